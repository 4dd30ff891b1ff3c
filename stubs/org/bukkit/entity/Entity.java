// Stand-in for the host: something that stands at a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	public Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public World getWorld() {
		return location.getWorld();
	}
}
