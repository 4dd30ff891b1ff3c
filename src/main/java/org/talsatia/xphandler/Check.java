/*
 * Evaluates one config set k against a player: whether the world time falls in a window of k, the
 * damage and hunger added by the held item, armor and nearby blocks, and whether anything sits
 * overhead. Each lookup scans set k's id list and uses the matching index into its parallel damage
 * and hunger lists, returning {damage, hunger} pairs. The config field must be assigned before any
 * instance method runs, since each one reads it.
 */
package org.talsatia.xphandler;

import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Check {

	XpHandlerInstance instance;
	Configuration config;
	
	public static Biome biome(Player player) {

		return player.getLocation().getBlock().getBiome();

	}

	/**
	 * True when time lies inside any inclusive [start, end] pair of set k; e.g. the pair {0,
	 * 12000} gives true for 6000 and 12000 and false for 13000, and an empty pair list gives
	 * false.
	 */
	public boolean time(int time, int k) {
		for (int i = 0; i < config.time.get(k).length; i++) {
			if (config.time.get(k)[i][0] <= time
					&& time <= config.time.get(k)[i][1])
				return true;
		}
		return false;
	}

	/**
	 * The first matching id wins and its index picks both amounts, and no match gives {0, 0}; a
	 * damage or hunger list shorter than the id list throws here, with no local catch.
	 */
	public double[] arms(Player player, int k) {

		int t = player.getItemInHand().getTypeId();
		for (int i = 0; i < config.hands.get(k).length; i++)

			if (config.hands.get(k)[i] == t) {
				return new double[] { config.handsdamage.get(k)[i],
						config.handstamina.get(k)[i] };
			}

		return new double[] { 0, 0 };

	}

	/**
	 * Every matching index in a slot adds, so a duplicated id counts twice, and an empty slot is
	 * read as id 0; each slot has its own try, so an index error keeps the amounts added before it
	 * and skips only the rest of that slot.
	 */
	public double[] clothes(Player player, int k) {
		double d = 0;
		double s = 0;
		ItemStack Helm = player.getInventory().getHelmet();
		int helm = Helm != null ? Helm.getTypeId() : 0;
		ItemStack Chest = player.getInventory().getChestplate();
		int chest = Chest != null ? Chest.getTypeId() : 0;
		ItemStack Pants = player.getInventory().getLeggings();
		int pants = Pants != null ? Pants.getTypeId() : 0;
		ItemStack Boots = player.getInventory().getBoots();
		int boots = Boots != null ? Boots.getTypeId() : 0;
		try {
			for (int i = 0; i < config.helms.get(k).length; i++)

				if (config.helms.get(k)[i] == helm) {
					d += config.helmsdamage.get(k)[i];
					s += config.helmstamina.get(k)[i];
				}
		} catch (Exception e) {
		}
		try {
			for (int i = 0; i < config.chests.get(k).length; i++)

				if (config.chests.get(k)[i] == chest) {
					d += config.chestsdamage.get(k)[i];
					s += config.cheststamina.get(k)[i];
				}
		} catch (Exception e) {
		}
		try {
			for (int i = 0; i < config.pants.get(k).length; i++)

				if (config.pants.get(k)[i] == pants) {
					d += config.pantsdamage.get(k)[i];
					s += config.pantstamina.get(k)[i];
				}
		} catch (Exception e) {
		}
		try {
			for (int i = 0; i < config.boots.get(k).length; i++)

				if (config.boots.get(k)[i] == boots) {
					d += config.bootsdamage.get(k)[i];
					s += config.bootstamina.get(k)[i];
				}
		} catch (Exception e) {
		}
		return new double[] { d, s };
	}

	/**
	 * Scans a cube of side 2*radius, from position minus radius up to but excluding position plus
	 * radius on each axis; e.g. radius 2 at x 10.5 visits x 8.5, 9.5, 10.5 and 11.5, and radius 0
	 * visits nothing and returns {0, 0}.
	 */
	public double[] near(Player player, int k) {

		Location PlayerPosition = player.getLocation();
		double d = 0;
		double s = 0;
		int radius = config.nearradius[k];
		double x = PlayerPosition.getX() + radius;
		double y = PlayerPosition.getY() + radius;
		double z = PlayerPosition.getZ() + radius;
		radius *= 2;
		for (double iy = y - radius; iy < y; iy += 1) {
			for (double ix = x - radius; ix < x; ix += 1) {
				for (double iz = z - radius; iz < z; iz += 1)

				{
					int id = new Location(PlayerPosition.getWorld(), ix, iy, iz).getBlock().getTypeId();
					for (int i = 0; i < config.near.get(k).length; i++)

						if (config.near.get(k)[i] == id) {
							d += config.neardamage.get(k)[i];
							s += config.nearstamina.get(k)[i];
							// One block adds at most once even if its id is listed twice, so the
							// total grows with the count of matching blocks in the cube.
							break;
						}
				}
			}
		}
		return new double[] { d, s };
	}

	/**
	 * Walks upward from the feet block for config.roof[k] blocks and returns true at the first
	 * non-air block (id 0 is air); e.g. height 3 at y 64 checks y 65, 66 and 67, and a height of 0
	 * or less checks nothing and returns false.
	 */
	public boolean roof(Player player, int k) {

		Block PlayerBlock = player.getLocation().getBlock();
		int height = PlayerBlock.getY();
		int maxheight = config.roof[k];
		maxheight += height;
		for (; height < maxheight; height++) {
			PlayerBlock = PlayerBlock.getRelative(BlockFace.UP);
			if (PlayerBlock.getTypeId() != 0)
				return true;
		}
		return false;
	}
}
