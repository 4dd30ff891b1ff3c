package org.talsatia.xphandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class XpHandler implements Listener{

	Player player = null;

	/**
	 * Acts only while xp.enabled is true in the shared config.
	 */
	@EventHandler
	public void playerDeath(PlayerDeathEvent event) {
		
	if (!XpHandlerInstance.config.getBoolean("xp.enabled")) return;
	// Drops a fixed 5 experience and keeps the level, whatever the player had.
	event.setDroppedExp(5);
	event.setKeepLevel(true);
	
	}
	
}
