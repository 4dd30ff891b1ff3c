/*
 * Arrow effect that poisons the entity hit and does nothing on a ground hit; unlike the other
 * effects, it leaves the arrow in place.
 */
package org.talsatia.xphandler;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PoisonArrow implements ArrowHit{

	@Override
	public void onPlayerHit(Arrow arrow, Entity player) {
	
		// The cast requires the hit entity to be living.
		LivingEntity living = (LivingEntity)player;
		// 200 ticks is ten seconds at 20 ticks per second; amplifier 0 is Poison I.
		living.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 0));
		
		
	}

	@Override
	public void onGroundHit(Arrow arrow) {
		
	}
	

}
