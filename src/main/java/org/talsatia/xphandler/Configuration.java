/*
 * Loads the plugin config into per-set fields: top-level switches and delays first, then one entry
 * for each consecutive Set1, Set2 and so on, stopping at the first missing number. Scalars go into
 * arrays and lists into ArrayLists, both filled in set order. The Ids, Damage and Hunger lists of
 * each group are parallel, so position i of each describes the same item. The no-argument
 * constructor leaves every array null and every list empty.
 */
package org.talsatia.xphandler;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public class Configuration {

	boolean enable;
	boolean debug;
	boolean creative;
	double[] basedamage;
	double[] basestamina;
	/**
	 * Per set, biome names compared with the player's biome name; a first entry of "Any" matches
	 * all biomes.
	 */
	ArrayList<String[]> biomes = new ArrayList<String[]>();
	/**
	 * Per set, item type ids, read in step with helmsdamage and helmstamina at the same position.
	 */
	ArrayList<Integer[]> helms = new ArrayList<Integer[]>();
	ArrayList<Double[]> helmsdamage = new ArrayList<Double[]>();
	ArrayList<Double[]> helmstamina = new ArrayList<Double[]>();
	ArrayList<Integer[]> chests = new ArrayList<Integer[]>();
	ArrayList<Double[]> chestsdamage = new ArrayList<Double[]>();
	ArrayList<Double[]> cheststamina = new ArrayList<Double[]>();
	ArrayList<Integer[]> pants = new ArrayList<Integer[]>();
	ArrayList<Double[]> pantsdamage = new ArrayList<Double[]>();
	ArrayList<Double[]> pantstamina = new ArrayList<Double[]>();
	ArrayList<Integer[]> boots = new ArrayList<Integer[]>();
	ArrayList<Double[]> bootsdamage = new ArrayList<Double[]>();
	ArrayList<Double[]> bootstamina = new ArrayList<Double[]>();
	/**
	 * EditBiome picks one pair per set, with storm taking precedence over rain and rain over sun.
	 */
	double[] sundamage, sunstamina, raindamage, rainstamina, stormdamage, stormstamina;
	ArrayList<Integer[]> near = new ArrayList<Integer[]>();
	ArrayList<Double[]> neardamage = new ArrayList<Double[]>();
	ArrayList<Double[]> nearstamina = new ArrayList<Double[]>();
	ArrayList<Integer[]> hands = new ArrayList<Integer[]>();
	ArrayList<Double[]> handsdamage = new ArrayList<Double[]>();
	ArrayList<Double[]> handstamina = new ArrayList<Double[]>();
	Integer[] nearradius;
	/**
	 * Per set, inclusive [start, end] world-time pairs built from the flat Time list.
	 */
	ArrayList<Integer[][]> time = new ArrayList<Integer[][]>();
	/**
	 * Per set, how many blocks above the player Check.roof inspects.
	 */
	int[] roof;
	double[] roofdamage;
	double[] roofstamina;
	/**
	 * Both delays are in seconds; EditBiome multiplies them by 20 to get ticks.
	 */
	int StartDelay;
	int Delay;
	XpHandlerInstance plugin;
	Logger logger = Logger.getLogger("Minecraft");

	public Configuration(XpHandlerInstance plugin) {
		initialize(plugin);
	}

	/**
	 * The ArrayLists are appended to rather than cleared, while the arrays are reallocated to the
	 * new set count.
	 */
	public void initialize(XpHandlerInstance plugin) {

		FileConfiguration conf = plugin.getNewConfig();
		// A missing boolean key reads as false under the Bukkit getter's default.
		enable = conf.getBoolean("Enable");
		debug = conf.getBoolean("Debug");
		creative = conf.getBoolean("CreativeDamage");

		StartDelay = conf.getInt("StartDelay");
		Delay = conf.getInt("Delay");

		// empty type templates so every toArray call returns a fresh array
		Integer[] ints = new Integer[0];
		Double[] doubs = new Double[0];
		String[] strs = new String[0];

		// Probes Set1, Set2 and so on until one is unset; e.g. with Set1 and Set2 present and Set3
		// absent the loop stops at i = 3, so n = 2, and any set after a gap is never read.
		int i = 1;
		String s = String.format("Set%s", i);
		int n = 0;
		while (conf.isSet(s)) {
			i++;
			s = String.format("Set%s", i);
		}
		// The count of sets is saved in n because i is reused below for the time pairs.
		n = i - 1;
		// Set k+1 is held at index k of both the arrays and the ArrayLists, as EditBiome and
		// Check read them.
		basedamage = new double[n];
		basestamina = new double[n];
		nearradius = new Integer[n];
		roof = new int[n];
		roofdamage = new double[n];
		roofstamina = new double[n];
		sundamage = new double[n];
		sunstamina = new double[n];
		raindamage = new double[n];
		rainstamina = new double[n];
		stormdamage = new double[n];
		stormstamina = new double[n];

		// Each pass reads section Set(k+1), so the section name and the array index stay one
		// apart.
		for (int k = 0; k < n; k++) {

			s = ("Set".concat(String.valueOf(k + 1)));

			if (debug)
				logger.log(Level.INFO,
						"[KedBiomes] Succesfully loaded variables, moving on to concatenation");

			basedamage[k] = conf.getDouble(s.concat(".Base.Damage"));
			basestamina[k] = conf.getDouble(s.concat(".Base.Hunger"));

			// toArray with a typed template needs every element to be of that type, or it throws
			// ArrayStoreException; the same holds for the Integer and Double lists below.
			biomes.add(conf.getList(s.concat(".Biomes")).toArray(strs));

			// The Time list is flat start, end, start, end; e.g. [0, 6000, 18000, 24000] gives m =
			// 2 and the pairs {0, 6000} and {18000, 24000}, while an odd trailing value is dropped
			// by the integer division.
			Integer[] t = conf.getList(s.concat(".Time")).toArray(ints);
			int m = t.length / 2;
			Integer[][] tt = new Integer[m][2];
			// Reusing i is possible only because n already holds the set count.
			for (i = 0; i < m; i++) {
				tt[i][0] = t[i + i];
				tt[i][1] = t[(i + i + 1)];
			}
			time.add(tt);

			// Ids, Damage and Hunger lists of a group must be equally long, or Check's lookups go
			// out of range.
			helms.add(conf.getList(s.concat(".Armor.Helm.Ids")).toArray(ints));
			helmsdamage
					.add(conf.getList(s.concat(".Armor.Helm.Damage")).toArray(doubs));
			helmstamina
					.add(conf.getList(s.concat(".Armor.Helm.Hunger")).toArray(doubs));
			chests.add(conf.getList(s.concat(".Armor.Chest.Ids")).toArray(ints));
			chestsdamage.add(conf.getList(s.concat(".Armor.Chest.Damage"))
					.toArray(doubs));
			cheststamina.add(conf.getList(s.concat(".Armor.Chest.Hunger"))
					.toArray(doubs));
			pants.add(conf.getList(s.concat(".Armor.Pants.Ids")).toArray(ints));
			pantsdamage.add(conf.getList(s.concat(".Armor.Pants.Damage"))
					.toArray(doubs));
			pantstamina.add(conf.getList(s.concat(".Armor.Pants.Hunger"))
					.toArray(doubs));
			boots.add(conf.getList(s.concat(".Armor.Boots.Ids")).toArray(ints));
			bootsdamage.add(conf.getList(s.concat(".Armor.Boots.Damage"))
					.toArray(doubs));
			bootstamina.add(conf.getList(s.concat(".Armor.Boots.Hunger"))
					.toArray(doubs));
			hands.add(conf.getList(s.concat(".Hands.Ids")).toArray(ints));
			handsdamage
					.add(conf.getList(s.concat(".Hands.Damage")).toArray(doubs));
			handstamina
					.add(conf.getList(s.concat(".Hands.Hunger")).toArray(doubs));

			// A missing numeric key reads as 0 under the Bukkit getters' default, so an unset
			// weather or roof amount adds nothing.
			sundamage[k] = conf.getDouble(s.concat(".Weather.Sun.Damage"));
			sunstamina[k] = conf.getDouble(s.concat(".Weather.Sun.Hunger"));
			raindamage[k] = conf.getDouble(s.concat(".Weather.Rain.Damage"));
			rainstamina[k] = conf.getDouble(s.concat(".Weather.Rain.Hunger"));
			stormdamage[k] = conf.getDouble(s.concat(".Weather.Storm.Damage"));
			stormstamina[k] = conf.getDouble(s.concat(".Weather.Storm.Hunger"));

			near.add(conf.getList(s.concat(".Near.Ids")).toArray(ints));
			neardamage.add(conf.getList(s.concat(".Near.Damage")).toArray(doubs));
			nearstamina.add(conf.getList(s.concat(".Near.Hunger")).toArray(doubs));
			// Half the side of the cube that Check.near scans.
			nearradius[k] = conf.getInt(s.concat(".Near.Radius"));

			roof[k] = conf.getInt(s.concat(".Roof.Height"));
			roofdamage[k] = conf.getDouble(s.concat(".Roof.Damage"));
			roofstamina[k] = conf.getDouble(s.concat(".Roof.Hunger"));
		}

		if (debug) {
			logger.log(Level.INFO,
					"[KedBiomes] Succesfully Loaded Variables; Concatenated.");
		}
	}

	/**
	 * Leaves every field at its default and reads no config.
	 */
	public Configuration() {
	}
}
