/* Stand-in for the game server API. */
package org.bukkit.command;

/**
 * Concrete here, whereas Bukkit's Command is abstract.
 */
public class Command {
	private final String name, usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage == null ? "/" + name : usage;
	}

	public String getName() { return name; }
	public String getUsage() { return usage; }
}
