/*
 * Gives a struck living entity nausea for 200 ticks at amplifier 0; a ground hit does nothing.
 */
package org.talsatia.xphandler;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConfusionArrow implements ArrowHit{

	@Override
	public void onPlayerHit(Arrow arrow, Entity player) {

		// Throws ClassCastException if the struck entity is not living.
		LivingEntity target = (LivingEntity) player;
		target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 0));
		
	}

	@Override
	public void onGroundHit(Arrow arrow) {
		
	}

}
