// Stand-in for the host: an arrow that lands, on the entity it hit or, when that is null, on the ground.
package org.bukkit.event.entity;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {

	private final Arrow arrow;
	private final Entity hitEntity;

	public ProjectileHitEvent(Arrow arrow, Entity hitEntity) {
		this.arrow = arrow;
		this.hitEntity = hitEntity;
	}

	public Arrow getEntity() {
		return arrow;
	}

	public Entity getHitEntity() {
		return hitEntity;
	}
}
