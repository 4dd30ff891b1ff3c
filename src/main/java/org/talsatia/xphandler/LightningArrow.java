/*
 * Arrow effect that calls lightning down at the arrow's location on both entity and ground hits,
 * then removes the arrow; the two handlers do the same thing.
 */
package org.talsatia.xphandler;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class LightningArrow implements ArrowHit {


	@Override
	public void onPlayerHit(Arrow arrow, Entity player) {

		Location playerhit = arrow.getLocation();
		// strikeLightning, unlike the effect-only call, can damage and ignite what stands there.
		arrow.getWorld().strikeLightning(playerhit);
		arrow.remove();
	}

	@Override
	public void onGroundHit(Arrow arrow) {

		Location groundhit = arrow.getLocation();
		arrow.getWorld().strikeLightning(groundhit);
		arrow.remove();


	}

}
