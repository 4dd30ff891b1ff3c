// Stand-in for the host: one block of a world, with its type id, biome and state.
package org.bukkit.block;

import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	public int typeId;
	public Biome biome;
	public BlockState state = new BlockState();

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		biome = world.biome;
	}

	public Biome getBiome() {
		return biome;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getY() {
		return y;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x, y + face.modY, z);
	}

	public BlockState getState() {
		return state;
	}
}
