// Stand-in for the host: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), (int) Math.floor(y), getBlockZ());
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Location subtract(Location other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	@Override
	public String toString() {
		// Bukkit's Location prints Location{world=...,x=...}; this stub gives only x,y,z.
		return x + "," + y + "," + z;
	}
}
