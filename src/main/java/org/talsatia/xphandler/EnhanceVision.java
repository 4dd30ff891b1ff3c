package org.talsatia.xphandler;

import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class EnhanceVision {

	Player player, target;
	PerformanceTweaks tweaks;

	ChunkPersistance chunk;

	Vector speed = new Vector();
	Logger log = Logger.getLogger("Minecraft");

	/**
	 * loc1 is null unless the player can see the given target, so the chunk is cleared only then.
	 */
	public void siteFix(Player target) {

		this.target = target;
		Location loc1 = isInCorrectVision(player);

		if (loc1 != null) {

			chunk.clear();

		}
	}

	public Location isInCorrectVision(Player player) {

		Location mylocation = player.getLocation();
		Location yourlocation = target.getLocation();

		Location finalLocation = null;

		if (player.canSee(target)) {

			// Location.subtract changes mylocation in place and returns it, so the result is the
			// player's own location object shifted.
			finalLocation = mylocation.subtract(yourlocation);

		}
		return finalLocation;
	}

}
