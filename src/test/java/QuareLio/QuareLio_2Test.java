/*
 * Runs the QuareLio plug-in inside the Server from the stubs folder. It feeds the server console
 * lines whose first word names the sender, then checks each sender's exact messages and the player
 * fields that commands change. Each test starts from load, which builds a fresh server in a
 * temporary folder, makes Steve an operator and creates Alex already hurt by 5. The restart test
 * calls load again over the same folder to see whether saved points come back.
 */
package QuareLio;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The stand-in server loads the plug-in as its console does
class QuareLio_2Test {
	@TempDir
	File dir;
	Server server;
	Player steve, alex;

	@BeforeEach
	void load() throws Exception {
		server = new Server(dir);
		// Players start without operator rights, so only Steve passes the plug-in's permission
		// checks.
		server.run("op Steve");
		// Creates Alex and lowers both health and food from 20 to 15, so a refused heal leaves
		// Alex's health at 15.
		server.run("Alex hurt 5");
		steve = server.getPlayer("steve");
		alex = server.getPlayer("Alex");
	}

	// Runs a line and checks what it told its sender
	void said(String line, String... messages) throws Exception {
		// The sender must be "console" or a player that load already created, because getPlayer
		// gives null for any other name.
		String name = line.split(" ")[0];
		CommandSender sender = name.equals("console") ? server.console : server.getPlayer(name);
		sender.messages.clear();
		server.run(line);
		// Order and count must match, and an empty list of expected messages means the line must
		// send nothing.
		assertEquals(List.of(messages), sender.messages);
	}

	@Test
	void pingAndPongAnswerPlayersOnly() throws Exception {
		said("Steve /ping", GREEN + "Pong!");
		said("Steve /pong", GREEN + "Ping!");
		// The console gets only the usage text, which the server sends when onCommand returns
		// false.
		said("console /ping", "/ping");
	}

	@Test
	void healHealsTheSenderWithPermissionOnly() throws Exception {
		said("Steve hurt 5");
		said("Steve /heal", GREEN + "Doctor Dentz! You have been healed.");
		assertEquals(20, steve.health);
		assertEquals(20, steve.foodLevel);
		said("Alex /heal");
		assertEquals(15, alex.health);
		said("console /heal", "/heal [player]");
	}

	@Test
	void healHealsAnotherPlayer() throws Exception {
		said("Steve /heal alex", GREEN + "You successfully healed Alex.");
		assertEquals(20, alex.health);
		assertEquals(20, alex.foodLevel);
		// Alex's list was never cleared, but load sent Alex nothing, so it holds only this
		// message.
		assertEquals(List.of(GREEN + "Doctor Dentz! You have been healed by Steve."), alex.messages);
		said("Alex /heal steve", "/heal [player]");
		said("console /heal alex", GREEN + "You successfully healed Alex.");
		// An unknown name gives the red error followed by the usage, so the plug-in also returns
		// false here.
		said("Steve /heal Nobody", RED + "This player cannot be found on this server.", "/heal [player]");
		said("Steve /heal a b", "Too many arguments; Correct usage: /heal", "/heal [player]");
	}

	@Test
	void flyTogglesFlightWithPermissionOnly() throws Exception {
		said("Steve /fly", GREEN + "Enabled your flymode.");
		assertTrue(steve.allowFlight);
		said("Steve /fly", GREEN + "Disabled your flymode.");
		assertFalse(steve.allowFlight);
		said("Alex /fly", "/fly");
		assertFalse(alex.allowFlight);
	}

	@Test
	void locateTellsWhereAPlayerIs() throws Exception {
		said("Alex move 1 2 3");
		// The reply repeats the name as typed, "alex" here, not the player's own name "Alex".
		said("Steve /locate alex", BLUE + "alex is at the coordinates: " + GREEN + "world 1.0, 2.0, 3.0");
		said("Steve /locate Nobody", "/locate <player>");
		said("Steve /locate a b", "/locate <player>");
	}

	@Test
	void flySpeedIsScaledAndChecked() throws Exception {
		said("Steve /flyspeed 5", GREEN + "Set your flying speed to 0.5.");
		assertEquals(0.5f, steve.flySpeed);
		said("Steve /flyspeed fast", "/flyspeed <-10 to 10>");
		// 11 would scale to 1.1, beyond what setFlySpeed accepts. The plug-in sends usage rather
		// than the internal-error line, which shows it rejects the value first.
		said("Steve /flyspeed 11", "/flyspeed <-10 to 10>");
		assertEquals(0.5f, steve.flySpeed);
		said("console /flyspeed 5", "/flyspeed <-10 to 10>");
		said("Steve /flyspeeddefault", GREEN + "Set your flying speed to default.");
		assertEquals(0.1f, steve.flySpeed);
	}

	@Test
	void effectsLastHalfAMinute() throws Exception {
		said("Steve /fireResistance", GREEN + "Gave you half a minute of fire resistance.");
		said("Steve /vanish", GREEN + "Woosh - You're gone.");
		said("Steve /fish", GREEN + "You got gills for 1/2 minute!");
		said("Steve /nightvision", GREEN + "See what others cant see! But only for half a minute.");
		// The map holds one effect per type in insertion order, so the list follows the command
		// order. 600 ticks is 30 seconds at 20 ticks a second.
		assertEquals("[FIRE_RESISTANCE 600 ticks, amplifier 2, INVISIBILITY 600 ticks, amplifier 1, "
				+ "WATER_BREATHING 600 ticks, amplifier 2, NIGHT_VISION 600 ticks, amplifier 2]", steve.effects.values().toString());
	}

	/**
	 * Not a test by itself: Steve, the operator, saves the shop at 10 70 -3 and the spawn at -5 64
	 * 8.
	 */
	void saveShopAndSpawn() throws Exception {
		said("Steve move 10 70 -3");
		said("Steve /setshop", GREEN + "Saved Shop Location.");
		said("Steve move -5 64 8");
		said("Steve /setspawn", GREEN + "Saved Spawn Location.");
	}

	@Test
	void shopAndSpawnPointsTeleportAndSurviveARestart() throws Exception {
		said("Steve /spawn", RED + "Error: Couldn't teleport. Make sure you really saved a location.");
		saveShopAndSpawn();
		// delete returns true only if the saves wrote config.yml, and once it is gone, the points
		// read after the restart cannot come from that file.
		assertTrue(new File(dir, "plugins/QuareLio/config.yml").delete());
		server.run("stop");
		load();
		said("Alex /shop", GREEN + "Teleported you to shop.");
		assertEquals("world 10.0, 70.0, -3.0", alex.getLocation().toString());
		said("Alex /spawn", GREEN + "Teleported you to spawn.");
		assertEquals("world -5.0, 64.0, 8.0", alex.getLocation().toString());
	}

	@Test
	void signsTeleportOnARightClick() throws Exception {
		saveShopAndSpawn();
		// The text after "sign" splits on | into four lines, which puts the lowercase tag on the
		// second line.
		said("Alex sign |[shop]||", GREEN + "Teleported you to shop.");
		assertEquals(10, alex.getLocation().getX());
		said("Alex sign |[Spawn]||", GREEN + "Teleported you to spawn.");
		said("Alex sign [Shop]|Welcome||");
		server.getPluginManager().callEvent(new PlayerInteractEvent(alex, Action.LEFT_CLICK_BLOCK, new Block(new Sign("", "[Shop]"))));
		// Alex is still at spawn's x, so neither the first-line sign nor the left click teleported
		// Alex.
		assertEquals(-5, alex.getLocation().getX());
	}
}
