package org.talsatia.xphandler;

import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Holds one instance of each arrow effect plus the shooting context fields, and wires the sign
 * shop and the bought arrows to events.
 */
public class ArrowCommands implements Listener {

	BlindnessArrow blind = new BlindnessArrow();
	ExplosiveArrow explosive = new ExplosiveArrow();
	LightningArrow lightning = new LightningArrow();
	PoisonArrow poison = new PoisonArrow();
	ConfusionArrow confusion = new ConfusionArrow();
	XpHandlerInstance plugin = new XpHandlerInstance();
	Arrow arrow;
	EntityShootBowEvent event;
	Entity player;
	SignConfigure configure = new SignConfigure();

	/**
	 * Hands SignConfigure the clicking player's context and runs each purchase; only the one
	 * whose tag is on the sign buys.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) throws UserDoesNotExistException, NoLoanPermittedException {
		Player buyer = event.getPlayer();
		SignConfigure.player = buyer;
		SignConfigure.name = buyer.getDisplayName();
		SignConfigure.block = event.getClickedBlock();
		SignConfigure.event = event;
		SignConfigure.inventory = buyer.getInventory();
		SignConfigure.setPoisonArrowSign();
		SignConfigure.setBlindnessArrowSign();
		SignConfigure.setLightningArrow();
		SignConfigure.setExplosiveArrow();
		SignConfigure.setConfusionArrow();
	}

	@EventHandler
	public void onBowShoot(EntityShootBowEvent event) {
		this.event = event;
		player = event.getEntity();
		arrow = (Arrow) event.getProjectile();
	}

	/**
	 * The bought kind acts where the arrow lands: on the entity hit, or on the ground.
	 */
	@EventHandler
	public void onArrowHit(ProjectileHitEvent hit) {
		SignConfigure.onArrowShoot(event, hit.getEntity(), hit.getHitEntity());
	}
	
}
