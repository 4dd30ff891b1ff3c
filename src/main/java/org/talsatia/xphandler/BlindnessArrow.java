/*
 * Blinds a struck living entity and tells a struck player so, while a ground hit does nothing.
 */
package org.talsatia.xphandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Blindness effect for arrow hits.
 */
public class BlindnessArrow implements ArrowHit {

	@Override
	public void onPlayerHit(Arrow arrow, Entity player){
		// The cast throws ClassCastException if the struck entity is not a LivingEntity.
		LivingEntity target = (LivingEntity) player;
		// Lasts 200 ticks, about ten seconds, at amplifier 0, the lowest level.
		target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 0));
		// Only a Player can receive the message.
		if (target instanceof Player) {
			Player thePlayer = (Player) target;
			thePlayer.sendMessage(ChatColor.RED + "You have been blinded!");
		}
	}
	
	@Override
	public void onGroundHit(Arrow arrow){
	}
}
