// Stand-in for the host: a player's death, with the experience it drops and whether the level is kept.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {

	public int droppedExp;
	public boolean keepLevel;

	public PlayerDeathEvent(int droppedExp) {
		this.droppedExp = droppedExp;
	}

	public void setDroppedExp(int droppedExp) {
		this.droppedExp = droppedExp;
	}

	public void setKeepLevel(boolean keepLevel) {
		this.keepLevel = keepLevel;
	}
}
