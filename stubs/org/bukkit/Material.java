// Stand-in for the host: the materials the plug-in names, with their numeric ids.
package org.bukkit;

public enum Material {
	WALL_SIGN(68), ARROW(262);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
