/*
 * Listener that turns right-clicked signs into teleporters. A sign whose second line reads [Spawn]
 * or [Shop], in any letter case, sends the clicking player to the point stored by /setspawn or
 * /setshop.
 */
package QuareLio;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class signEvent implements Listener {
	private QuareLio_2 plugin;



	signEvent(QuareLio_2 plugin) {
		
		this.plugin = plugin;
		// Registers itself, so constructing the object is all the plugin needs to do.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);

	}

	@EventHandler
	public void clicked(PlayerInteractEvent pie) {
		Player p = pie.getPlayer();
		Block b = pie.getClickedBlock();
		// Checking the action first ensures the clicked block is non-null before getState is
		// called.
		if (pie.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (b.getState() instanceof Sign) {
				Sign s = (Sign) b.getState();
				// getLine is zero-based, so index 1 is the sign's second line.
				if (s.getLine(1).equalsIgnoreCase("[Spawn]")) {
					try{
					p.teleport(plugin.returnSpawnLocation());
					p.sendMessage(ChatColor.GREEN+"Teleported you to spawn.");
					}catch(Exception e) {
						p.sendMessage(ChatColor.RED+"Error: Couldn't teleport. Make sure you really saved a location.");
					}
				} else if (s.getLine(1).equalsIgnoreCase("[Shop]")){
				try{
					p.teleport(plugin.returnShopLocation());
					p.sendMessage(ChatColor.GREEN+"Teleported you to shop.");
					}catch(Exception e) {
						p.sendMessage(ChatColor.RED+"Error: Couldn't teleport. Make sure you really saved a location.");
					}
					
				}
				}
			}

		}


	}
