/*
 * Arrow effect that blows up wherever the arrow ends, whether it struck an entity or the ground,
 * then removes the arrow.
 */
package org.talsatia.xphandler;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class ExplosiveArrow implements ArrowHit {

	/**
	 * Passed to createExplosion as the explosion power, which sets the blast's radius.
	 */
	int compression = 4;

	@Override
	public void onGroundHit(Arrow arrow) {

		Location groundhit = arrow.getLocation();
		arrow.getWorld().createExplosion(groundhit, compression);
		arrow.remove();

	}

	@Override
	public void onPlayerHit(Arrow arrow, Entity player) {

		Location playerhit = arrow.getLocation();
		arrow.getWorld().createExplosion(playerhit, compression);
		arrow.remove();

	}

}
