package org.talsatia.xphandler;

import java.util.Collection;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;

/**
 * Confusion effect for arrow hits; ground hits do nothing.
 */
public class ConfusionArrow implements ArrowHit{

	@Override
	public void onPlayerHit(Arrow arrow, Entity player) {

		// Throws ClassCastException if the hit entity is not living.
		LivingEntity target = (LivingEntity) player;
		target.addPotionEffects((Collection) PotionEffectType.CONFUSION);
		
	}

	@Override
	public void onGroundHit(Arrow arrow) {
		
	}

}
