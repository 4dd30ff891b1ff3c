package org.talsatia.xphandler;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

/**
 * Holds one instance of each arrow effect plus the shooting context fields; nothing here wires
 * them to events.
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
	
}
