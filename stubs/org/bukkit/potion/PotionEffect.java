// Stand-in for the host: a potion effect of one type, for a number of ticks.
package org.bukkit.potion;

public class PotionEffect {

	public final PotionEffectType type;
	public final int duration;
	public final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
