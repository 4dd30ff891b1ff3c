// Stand-in for the host: a living entity, which holds its potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {

	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public LivingEntity(Location location) {
		super(location);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}
}
