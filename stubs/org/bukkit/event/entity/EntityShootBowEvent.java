// Stand-in for the host: a shot from a bow, with the shooter and the projectile.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {

	private final LivingEntity shooter;
	private final Entity projectile;

	public EntityShootBowEvent(LivingEntity shooter, Entity projectile) {
		this.shooter = shooter;
		this.projectile = projectile;
	}

	public LivingEntity getEntity() {
		return shooter;
	}

	public Entity getProjectile() {
		return projectile;
	}
}
