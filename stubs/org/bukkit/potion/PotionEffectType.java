// Stand-in for the host: the kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
	POISON, BLINDNESS, CONFUSION
}
