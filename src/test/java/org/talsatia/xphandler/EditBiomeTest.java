/*
 * Exercises the biome damage task from a config of three sets. Each joined player gets a repeating
 * task that adds up the damage and hunger of every set whose biome list and time windows match.
 * The task also adds armour, held item, nearby block, weather and roof terms. It runs first after
 * StartDelay seconds and then every Delay seconds until the player quits.
 */
package org.talsatia.xphandler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class EditBiomeTest extends PluginTest {

	@Override
	String config() {
		// Set2 is anchored as plain. Set3 and Set1 merge it with <<: and override only their own
		// keys, while *none and *zero reuse empty armour and zero weather entries.
		return """
				StartDelay: 1
				Delay: 2
				Set2: &plain
				  Biomes: [FOREST]
				  Time: [0, 24000]
				  Base: {Damage: 3.0, Hunger: 2.0}
				  Armor: {Helm: &none {Ids: [], Damage: [], Hunger: []}, Chest: *none, Pants: *none, Boots: *none}
				  Hands: *none
				  Weather: {Sun: &zero {Damage: 0.0, Hunger: 0.0}, Rain: *zero, Storm: *zero}
				  Near: {Ids: [], Damage: [], Hunger: [], Radius: 0}
				  Roof: {Height: 0, Damage: 0.0, Hunger: 0.0}
				Set3:
				  <<: *plain
				  Biomes: [Any]
				  Time: [20000, 21000]
				  Base: {Damage: 4.0, Hunger: 0.0}
				Set1:
				  <<: *plain
				  Biomes: [DESERT]
				  Time: [0, 1000, 5000, 6000]
				  Base: {Damage: 1.0, Hunger: 1.0}
				  Armor: {Helm: {Ids: [306], Damage: [1.0], Hunger: [0.0]}, Chest: {Ids: [307], Damage: [2.0], Hunger: [1.0]}, Pants: *none, Boots: *none}
				  Hands: {Ids: [276], Damage: [1.0], Hunger: [2.0]}
				  Weather: {Sun: *zero, Rain: {Damage: 1.0, Hunger: 0.0}, Storm: {Damage: 2.0, Hunger: 1.0}}
				  Near: {Ids: [10], Damage: [1.0], Hunger: [0.0], Radius: 1}
				  Roof: {Height: 3, Damage: -5.0, Hunger: -5.0}
				""";
	}

	/**
	 * The player is named after the biome, and the biome is written into the block at its feet, y
	 * 64.
	 */
	Player in(Biome biome, double x) {
		Player player = player(biome.name(), x, 0.5);
		player.getLocation().getBlock().biome = biome;
		return player;
	}

	/** Damage and hunger taken so far. */
	int[] taken(Player player) {
		// Counts down from 20 for both health and food, so 20 minus each value is what the task
		// took.
		return new int[] { 20 - player.health, 20 - player.foodLevel };
	}

	/** Damage and hunger of the first run of the task that joining schedules. */
	int[] firstRun(Player player) {
		// 20 ticks is the one-second StartDelay, so exactly the first run lands before the quit
		// stops the task.
		call(new PlayerJoinEvent(player));
		server.getScheduler().tick(20);
		call(new PlayerQuitEvent(player));
		return taken(player);
	}

	@Test
	void joinedPlayersTakeTheirSetsTotalsEveryDelayUntilTheyQuit() {
		// Time 500 falls in Set1's 0-1000 window and in Set2's 0-24000, but not in Set3's.
		world.time = 500;
		Player desert = in(Biome.DESERT, 0.5);
		Player forest = in(Biome.FOREST, 100.5);
		call(new PlayerJoinEvent(desert));
		call(new PlayerJoinEvent(forest));
		server.getScheduler().tick(19);
		assertArrayEquals(new int[] { 0, 0 }, taken(desert));
		server.getScheduler().tick(1);
		// The desert takes Set1's base of 1,1 at the 20th tick and nothing one tick earlier; the
		// forest takes Set2's 3,2.
		assertArrayEquals(new int[] { 1, 1 }, taken(desert));
		assertArrayEquals(new int[] { 3, 2 }, taken(forest));
		// Forty more ticks is the two-second Delay, so each total doubles.
		server.getScheduler().tick(40);
		assertArrayEquals(new int[] { 2, 2 }, taken(desert));
		assertArrayEquals(new int[] { 6, 4 }, taken(forest));

		call(new PlayerQuitEvent(desert));
		call(new PlayerQuitEvent(forest));
		// After the quits, eighty ticks add nothing.
		server.getScheduler().tick(80);
		assertArrayEquals(new int[] { 6, 4 }, taken(forest));
	}

	@Test
	void timeWindowsPairTheFlatListWithInclusiveEnds() {
		// The flat list 0,1000,5000,6000 is read as the pairs 0-1000 and 5000-6000, and both ends
		// are included.
		for (int time : new int[] { 0, 1000, 5000, 6000 }) {
			assertTrue(plugin.check.time(time, 0), "time " + time);
		}
		for (int time : new int[] { 1001, 4999, 6001 }) {
			assertFalse(plugin.check.time(time, 0), "time " + time);
		}
	}

	@Test
	void anyMatchesEveryBiomeAndAListOnlyItsOwn() {
		world.time = 500;
		// Worked totals: plains at 500 matches no set. At 20500 only Set3 (Any, 4,0) matches
		// plains and desert. Forest adds Set2 and gets 3+4,2+0 = 7,2.
		assertArrayEquals(new int[] { 0, 0 }, firstRun(in(Biome.PLAINS, 0.5)));
		world.time = 20500;
		assertArrayEquals(new int[] { 4, 0 }, firstRun(in(Biome.PLAINS, 0.5)));
		assertArrayEquals(new int[] { 4, 0 }, firstRun(in(Biome.DESERT, 20.5)));
		assertArrayEquals(new int[] { 7, 2 }, firstRun(in(Biome.FOREST, 40.5)));
	}

	@Test
	void armourHeldItemNearBlocksAndRoofAddUp() {
		Player player = in(Biome.DESERT, 0.5);
		assertArrayEquals(new double[] { 0, 0 }, plugin.check.clothes(player, 0));
		player.inventory.helmet = new ItemStack(306, 1);
		player.inventory.chestplate = new ItemStack(307, 1);
		// Helmet 306 gives 1,0 and chestplate 307 gives 2,1, so the sum is 3,1.
		assertArrayEquals(new double[] { 3, 1 }, plugin.check.clothes(player, 0));

		assertArrayEquals(new double[] { 0, 0 }, plugin.check.arms(player, 0));
		player.itemInHand = new ItemStack(276, 1);
		// Item 276 in hand gives 1,2.
		assertArrayEquals(new double[] { 1, 2 }, plugin.check.arms(player, 0));

		// radius 1 scans x and z from -1 to 0 and y from 63 to 64
		world.getBlockAt(0, 63, 0).typeId = 10;
		// Two id-10 blocks lie inside the scan at 1 damage each, giving 2,0. The one at x 1 is
		// outside x -1..0, and the id-1 block at y 65 is outside y 63..64.
		world.getBlockAt(-1, 64, -1).typeId = 10;
		world.getBlockAt(1, 64, 0).typeId = 10;
		world.getBlockAt(0, 65, 0).typeId = 1;
		assertArrayEquals(new double[] { 2, 0 }, plugin.check.near(player, 0));

		world.getBlockAt(0, 68, 0).typeId = 1;
		// The player stands in column 1, so a block above column 0 is no roof. The block at 1,67
		// is three above y 64, which is within Height 3.
		assertFalse(plugin.check.roof(in(Biome.DESERT, 1.5), 0));
		world.getBlockAt(1, 67, 0).typeId = 1;
		assertTrue(plugin.check.roof(in(Biome.DESERT, 1.5), 0));
	}

	@Test
	void weatherTakesStormOverRainOverSunAndTotalsStopAtZero() {
		world.time = 500;
		// Sun adds 0 to Set1's base 1,1. Rain adds 1,0 to give 2,1, and a storm replaces rain with
		// 2,1 to give 3,2. A roof block at 0,66 adds -5,-5, and 3-5 is clipped to 0.
		assertArrayEquals(new int[] { 1, 1 }, firstRun(in(Biome.DESERT, 0.5)));
		call(new WeatherChangeEvent(true));
		assertArrayEquals(new int[] { 2, 1 }, firstRun(in(Biome.DESERT, 0.5)));
		call(new ThunderChangeEvent(true));
		assertArrayEquals(new int[] { 3, 2 }, firstRun(in(Biome.DESERT, 0.5)));
		world.getBlockAt(0, 66, 0).typeId = 1;
		assertArrayEquals(new int[] { 0, 0 }, firstRun(in(Biome.DESERT, 0.5)));
	}

	@Test
	void creativePlayersOnlyWithCreativeDamage() {
		world.time = 500;
		Player creative = in(Biome.DESERT, 0.5);
		creative.gameMode = GameMode.CREATIVE;
		// A creative player is skipped until conf.creative is set; then it takes the same 1,1 as
		// anyone.
		assertArrayEquals(new int[] { 0, 0 }, firstRun(creative));
		plugin.conf.creative = true;
		assertArrayEquals(new int[] { 1, 1 }, firstRun(creative));
	}
}
