package org.talsatia.xphandler;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class XpHandler implements Listener{

	Player player = null;

	/**
	 * Not marked with an event handler annotation, so Bukkit will not call it as a listener
	 * method.
	 */
	public void playerDeath(PlayerDeathEvent event) {
		
	// Drops a fixed 5 experience and keeps the level, whatever the player had.
	event.setDroppedExp(5);
	event.setKeepLevel(true);
	
	}
	
}
