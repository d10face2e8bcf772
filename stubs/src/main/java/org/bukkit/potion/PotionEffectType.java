/* Stand-in for the game server API. */
package org.bukkit.potion;

public enum PotionEffectType {
	FIRE_RESISTANCE, INVISIBILITY, NIGHT_VISION, WATER_BREATHING
}
