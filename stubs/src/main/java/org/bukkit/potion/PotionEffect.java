/* Stand-in for the game server API. */
package org.bukkit.potion;

public class PotionEffect {
	public final PotionEffectType type;
	public final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/**
	 * Bukkit formats a PotionEffect's text differently.
	 */
	public String toString() {
		return type + " " + duration + " ticks, amplifier " + amplifier;
	}
}
