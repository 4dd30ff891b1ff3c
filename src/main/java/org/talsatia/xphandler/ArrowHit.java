/*
 * Contract for arrow effects, with one callback per entity hit and one per ground hit.
 */
package org.talsatia.xphandler;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public interface ArrowHit {

	public void onPlayerHit(Arrow arrow, Entity player);
	
	public void onGroundHit(Arrow arrow);
	
}
