// Stand-in for the host's internals: the world class the server hands out, with its inner world.
package org.bukkit.craftbukkit;

import net.minecraft.server.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {

	private final WorldServer handle = new WorldServer();

	public CraftWorld(String name) {
		super(name);
	}

	public WorldServer getHandle() {
		return handle;
	}
}
