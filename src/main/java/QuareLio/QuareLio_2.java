/*
 * Bukkit plugin main class that answers player chat commands: ping/pong replies, healing, toggling
 * flight and setting fly speed, reporting another player's position, timed potion effects, and
 * saving and teleporting to a spawn point and a shop point. The two points are written into the
 * plugin config under spawn.location and shop.location by the set commands. They are read back by
 * returnSpawnLocation and returnShopLocation, which the sign listener also calls. onEnable turns
 * on copying of config defaults and registers that listener, and onDisable writes the config to
 * disk.
 */
package QuareLio;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class QuareLio_2 extends JavaPlugin {
	
	//Enables and disables plugin
	public void onEnable() {
		// Turns on default copying before the sign listener is registered and before any command
		// reads the config.
		LoadConfig();
		System.out.println("GitUke's Plugin has been successfully enabled!");
		// The listener's constructor registers itself with the plugin manager, so no reference to
		// it needs to be kept here.
		new signEvent(this);
	}
	public void onDisable() {
		// Writes the in-memory config, including any saved spawn and shop points, to disk.
		saveConfig();
		System.out.println("GitUke's Plugin has been disabled!");
	}
	
	//Handles the plugin's commands
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		
		
		
		//Ping/Pong commands
		
		//Returns Pong
		if (cmd.getName().equalsIgnoreCase("Ping") && args.length == 0) {
			// A console sender gets this message on standard output rather than in chat, and
			// returning false makes Bukkit show the command's usage text.
			if (!(sender instanceof Player)) {
				System.out.println("Only Players can use the /ping command!");
				return false;
			}
			else if (args.length == 0) {
				sender.sendMessage(ChatColor.GREEN + "Pong!");
				return true;
			}
			else if (args.length != 0) {
				sender.sendMessage("Too many arguments; Correct use: /ping");
				return false;
			}
		}
		//Returns Ping
		if (cmd.getName().equalsIgnoreCase("Pong") && args.length == 0) {
			if (!(sender instanceof Player)) {
				System.out.println("Only Players can use the /pong command!");
				return false;
				}
			else if (args.length == 0) {
				sender.sendMessage(ChatColor.GREEN + "Ping!");
				return true;
			}
			else if (args.length != 0) {
				sender.sendMessage("Too many arguments; Correct use: /pong");
				return false;
				}
			}
		
		//Healing a Player
		
		//If no argument is passed, the player heals themselves
		if(cmd.getName().equalsIgnoreCase("heal") && args.length == 0) {
			if (!(sender instanceof Player)) {
				System.out.println("Only Players can use the /heal command!");
				return false;
			}
			else if (args.length == 0) {
				if (sender.hasPermission("Healing")) {
					sender.sendMessage(ChatColor.GREEN + "Doctor Dentz! You have been healed.");
					Player p = (Player)sender;
					// 20 is full health at the default maximum and also a full food bar.
					p.setHealth(20);
					p.setFoodLevel(20);  
					
					}
				
		}
		return true;
		}
		
		//Heals a player if an argument is passed
		
		if (cmd.getName().equalsIgnoreCase("heal") && args.length == 1 && sender.hasPermission("Healing")) {
			// getPlayer can match a name prefix, so "Ste" may heal a player called "Steve"; the
			// messages use the matched player's real name.
			if (getServer().getPlayer(args[0]) != null && getServer().getPlayer(args[0]).isOnline()) {
			Player z = getServer().getPlayer(args[0]);
			z.setHealth(20);
			z.setFoodLevel(20);
			z.sendMessage(ChatColor.GREEN + "Doctor Dentz! You have been healed by " + sender.getName() + ".");
			sender.sendMessage(ChatColor.GREEN + "You successfully healed " + z.getName() + ".");	
			return true;
				}
			
			
			else if(getServer().getPlayer(args[0]) == null || !getServer().getPlayer(args[0]).isOnline()){
				sender.sendMessage(ChatColor.RED + "This player cannot be found on this server.");
				return false;
			}}
		else if(cmd.getName().equalsIgnoreCase("heal") && args.length > 1) {
			sender.sendMessage("Too many arguments; Correct usage: /heal");
			return false;
		}
		
		
		//Enables/Disables flyMode
		
		if (cmd.getName().equalsIgnoreCase("fly") && args.length == 0) {
			
			if((sender instanceof Player) && (sender.hasPermission("Flying"))){
				// The current allow-flight flag decides which branch runs, so repeated /fly
				// alternates between on and off.
				if (((Player) sender).getAllowFlight() == false) {
					Player p = (Player)sender;
					p.setAllowFlight(true);
					p.sendMessage(ChatColor.GREEN + "Enabled your flymode.");
					return true;}
				else if (((Player) sender).getAllowFlight() == true) {
						Player p = (Player)sender;
						p.setAllowFlight(false);
						p.sendMessage(ChatColor.GREEN + "Disabled your flymode.");
					return true;
			}}
			else if (args.length != 0) {
				
				sender.sendMessage(ChatColor.RED + "Wrong usage.");
				return false;
			}}
		
		
		//Locate Command
		//Shows the player where another player is located
		
		if (cmd.getName().equalsIgnoreCase("locate") && (args.length == 1) && getServer().getPlayer(args[0]) != null && getServer().getPlayer(args[0]).isOnline()) {
			Player t = getServer().getPlayer(args[0]);
				// The location is printed in Location's own string form, which includes the world,
				// coordinates, yaw and pitch.
				sender.sendMessage(ChatColor.BLUE + args[0] + " is at the coordinates: " + ChatColor.GREEN + t.getLocation());
				return true;
		}
		else if (cmd.getName().equalsIgnoreCase("locate") && (args.length != 1)) {
			return false;
		}
		
		
		//Set flyspeed
		//The argument is scaled by 0.1
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("flyspeed") && (args.length == 1)) {
			
			Player p = (Player)sender;
			double speed = 1;
			try{
			// Input is scaled by 0.1: "5" gives 0.5, "10" gives 1.0 (the top of the accepted
			// range), and "1" gives 0.1, the default speed.
			speed = Float.parseFloat(args[0])*0.1;
			// A value outside -1 to 1 (for example "20", giving 2.0) makes setFlySpeed throw
			// IllegalArgumentException, and non-numeric input makes parseFloat throw
			// NumberFormatException; both end in the catch below.
			p.setFlySpeed((float)speed);
			p.sendMessage(ChatColor.GREEN + "Set your flying speed to " + speed + ".");
			
				return true;
			
			}
			
			catch (Exception e) {
				return false;
			}
		}
		else if (cmd.getName().equalsIgnoreCase("flyspeed") && (args.length != 1)) {
			return false;
		}
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("flyspeeddefault") && (args.length == 0)) {	
			Player p = (Player)sender;
				// 0.1 is the server's default flying speed.
				p.setFlySpeed((float)0.1);
				p.sendMessage(ChatColor.GREEN + "Set your flying speed to default.");
				return true;
		}
		
		
		//Fire Resistance
		//Gives you half a minute of fire resistance
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("fireResistance") && (args.length == 0)) {
			
			Player p = (Player)sender;
			// Duration is in ticks, so 600 at 20 ticks per second is 30 seconds; the amplifier is
			// zero-based, so 2 gives level III.
			p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 600, 2));
			p.sendMessage(ChatColor.GREEN + "Gave you half a minute of fire resistance.");
			return true;
			
		}
		
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("setshop") && (args.length == 0)) {
			
			Player p = (Player)sender;
				
				Location location = p.getLocation();
				// Only coordinates and angles are stored, not the world; the read methods always
				// use the world named "world".
				getConfig().set("shop.location.X", location.getX());
				getConfig().set("shop.location.Y", location.getY());
				getConfig().set("shop.location.Z", location.getZ());
				getConfig().set("shop.location.Yaw", location.getYaw());
				getConfig().set("shop.location.Pitch", location.getPitch());
				// Written to disk right away rather than waiting for onDisable.
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "Saved Shop Location.");
				
				return true;
			}
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("shop") && (args.length == 0)) {
			
			Player p = (Player)sender;
			try {
				 
				// returnShopLocation throws when no X was ever saved, so the catch below is how an
				// unset shop gets reported.
				p.teleport(returnShopLocation());
				p.sendMessage(ChatColor.GREEN + "Teleported you to shop.");
				return true;
			}
			
			catch(Exception e) {
				p.sendMessage(ChatColor.RED+"Error: Couldn't teleport. Make sure you really saved a location.");
				return false;
				
			}
		}
		
		//Save spawn location
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("setspawn") && (args.length == 0)) {
			
			Player p = (Player)sender;
				
				
				Location location = p.getLocation();
				getConfig().set("spawn.location.X", location.getX());
				getConfig().set("spawn.location.Y", location.getY());
				getConfig().set("spawn.location.Z", location.getZ());
				getConfig().set("spawn.location.Yaw", location.getYaw());
				getConfig().set("spawn.location.Pitch", location.getPitch());
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "Saved Spawn Location.");
				
				return true;
				
			
		}
		
		
		//Teleport to spawn location
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("spawn") && (args.length == 0)) {
			
			Player p = (Player)sender;
			
				try {
					p.teleport(returnSpawnLocation());
					p.sendMessage(ChatColor.GREEN + "Teleported you to spawn.");
				}		
			
				catch(Exception e) {
					p.sendMessage(ChatColor.RED+"Error: Couldn't teleport. Make sure you really saved a location.");
				

				}
				// Unlike /shop, this command returns true even when the teleport fails, so no
				// usage text follows the error message.
				return true;
			}
		
		//Invisibility
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("vanish") && (args.length == 0)) {

			Player p = (Player)sender;
			// Amplifier 1 here, one level lower than the other effects; 600 ticks again gives 30
			// seconds.
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 1));
			p.sendMessage(ChatColor.GREEN + "Woosh - You're gone.");
			
				
				return true;
			}
		
		// Water Breathing Effect
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("fish") && (args.length == 0)) {
			Player p = (Player)sender;
			p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 600, 2));
			p.sendMessage(ChatColor.GREEN + "You got gills for 1/2 minute!");
			return true;
		}
		
		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("nightvision") && (args.length == 0)) {
			
			Player p = (Player)sender;
				p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 2));
				p.sendMessage(ChatColor.GREEN + "See what others cant see! But only for half a minute.");
				return true;
		}
		
		// Any unmatched command name or argument count ends here, and Bukkit then shows that
		// command's usage text.
		return false;
		
	
	}


	
		
		
		//Sign Teleporter
				
		public Location returnSpawnLocation() {
			// X is read with get and cast to Double, so a missing key yields null and unboxing
			// throws NullPointerException, which each caller catches. Y, Z, yaw and pitch use
			// getDouble and fall back to 0.
			return new Location (getServer().getWorld("world"), (Double) getConfig().get("spawn.location.X"), getConfig().getDouble("spawn.location.Y"), getConfig().getDouble("spawn.location.Z"), (float) getConfig().getDouble("spawn.location.Yaw"), (float)  getConfig().getDouble("spawn.location.Pitch"));
		}
				
		public Location returnShopLocation() {
			// Same reading scheme as returnSpawnLocation, applied to the shop.location keys.
			return new Location(getServer().getWorld("world"), (Double) getConfig().get("shop.location.X"), getConfig().getDouble("shop.location.Y"), getConfig().getDouble("shop.location.Z"), (float) getConfig().getDouble("shop.location.Yaw"), (float)  getConfig().getDouble("shop.location.Pitch"));
			}
		public void LoadConfig() {
			//Copies default values into config.yml
			getConfig().options().copyDefaults(true);
		}
		
		
	}
