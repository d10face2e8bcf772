/* Stand-in for the game server API. */
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	public double health = 20;
	public int foodLevel = 20;
	public boolean allowFlight;
	public float flySpeed = 0.1f;
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public Location location;

	public Player(String name, Location location) {
		super(name);
		op = false;
		this.location = location;
	}

	/**
	 * Bukkit throws for health below 0 or above the maximum, while this stub accepts any value.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

	public void setFlySpeed(float speed) {
		if (speed < -1 || speed > 1) throw new IllegalArgumentException(speed + " is not between -1 and 1");
		flySpeed = speed;
	}

	public void addPotionEffect(PotionEffect effect) { effects.put(effect.type, effect); }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public boolean isOnline() { return true; }
}
