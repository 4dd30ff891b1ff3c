// Stand-in for the host: the biomes a block can lie in.
package org.bukkit.block;

public enum Biome {
	PLAINS, DESERT, FOREST
}
