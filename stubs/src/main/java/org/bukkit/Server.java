/* Stand-in for the game server, with its console (see README). */
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	public final CommandSender console = new CommandSender("console");
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
		plugin.onEnable();
	}

	/**
	 * Only an exact name, in any case, finds a player here, while Bukkit's getPlayer also matches
	 * a name prefix.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }

	// false once stopped
	public boolean run(String line) throws Exception {
		String[] w = line.trim().split(" +", 3);
		if (w[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		String name = w[0].equals("op") ? w[1] : w[0];
		CommandSender sender = name.equals("console") ? console
				: players.computeIfAbsent(name.toLowerCase(), k -> new Player(name, new Location(world, 0, 64, 0, 0, 0)));
		String[] a = w.length > 2 ? w[2].split(" +") : new String[0];
		if (w[0].equals("op")) sender.op = true;
		else if (w[1].startsWith("/")) command(sender, w[1].substring(1), a);
		else {
			Player p = (Player) sender;
			switch (w[1]) {
			case "hurt" -> {
				int n = Integer.parseInt(a[0]);
				p.health -= n;
				p.foodLevel -= n;
			}
			case "move" -> p.location = new Location(world, Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0, 0);
			case "sign" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(new Sign(w[2].split("\\|", -1)))));
			case "status" -> System.out.println(p.getName() + ": health " + p.health + ", food " + p.foodLevel + ", flight " + p.allowFlight
					+ ", fly speed " + p.flySpeed + ", effects " + p.effects.values() + ", at " + p.location);
			default -> System.out.println("Unknown line");
			}
		}
		return true;
	}

	private void command(CommandSender sender, String label, String[] args) {
		// Only command names are matched here, while Bukkit also accepts the aliases declared in
		// plugin.yml.
		String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
		if (name == null) {
			sender.sendMessage("Unknown command: /" + label);
			return;
		}
		Map<String, Object> declared = commands.get(name);
		Command cmd = new Command(name, declared == null ? null : (String) declared.get("usage"));
		try {
			// Bukkit checks the command's declared permission before calling onCommand and
			// replaces <command> in the usage with the label, but this stub does neither.
			if (!plugin.onCommand(sender, cmd, label, args)) sender.sendMessage(cmd.getUsage());
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while performing /" + label + ": " + e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.run(line)) return;
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.run("stop");
	}
}
