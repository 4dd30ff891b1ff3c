// Stand-in for the host: a world held in memory; blocks and chunks are made when first asked for.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Location spawn;
	private final Map<String, Chunk> chunks = new HashMap<String, Chunk>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public Biome biome = Biome.PLAINS;
	public long time;
	/** Explosions and lightning strikes, in the order they happened. */
	public final List<String> log = new ArrayList<String>();

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public Chunk[] getLoadedChunks() {
		return chunks.values().toArray(new Chunk[0]);
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(x + ";" + z, key -> new Chunk(this, x, z));
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + ";" + y + ";" + z, key -> new Block(this, x, y, z));
	}

	public long getTime() {
		return time;
	}

	/**
	 * These only log; Bukkit's worlds really explode and strike.
	 */
	public void createExplosion(Location location, float power) {
		log.add("explosion " + power + " at " + location);
	}

	public void strikeLightning(Location location) {
		log.add("lightning at " + location);
	}
}
