// Stand-in for the host: a direction from a block.
package org.bukkit.block;

public enum BlockFace {
	UP(1);

	final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}
}
