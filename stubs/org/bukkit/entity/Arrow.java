// Stand-in for the host: an arrow in flight or on the ground.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {

	public boolean removed;

	public Arrow(Location location) {
		super(location);
	}

	public void remove() {
		removed = true;
	}
}
