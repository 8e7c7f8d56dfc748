/*
 * Handles the givesaver command: a player with lifesaver.give names one online player, who
 * receives a blaze rod with the LifeSaver display name, the item hasLifeSaver looks for. All reply
 * texts are read from config and colour-translated before the argument count is checked.
 */
package me.qualedor.commands;

import me.qualedor.main.LifeSaver;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveSaver implements CommandExecutor {
	
	private LifeSaver plugin;
	
	public GiveSaver(LifeSaver plugin) {
        this.plugin = plugin;
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] arg)
	{
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// /givesaver <player>
			if(cmd.getName().equalsIgnoreCase("givesaver")){
				if(sender.hasPermission("lifesaver.give")) {
					// Server.getPlayer can match a name prefix, so the exact-name test below
					// rejects partial matches: "Ste" finding Steve still gets the PlayerNotExists
					// reply.
					final Player target = arg.length > 0 ? LifeSaver.main.getServer().getPlayer(arg[0]) : null;
				
					String STP = LifeSaver.main.getConfig().getString("SenderToPlayer");
					STP = ChatColor.translateAlternateColorCodes('&', STP).replace("%sender%", player.getDisplayName());
				
					String GP = LifeSaver.main.getConfig().getString("GivePlayer");
					// GP is built before the argument check, so with no target it substitutes an
					// empty name.
					GP = ChatColor.translateAlternateColorCodes('&', GP).replace("%target%", target == null ? "" : target.getDisplayName());
				
					String USAGE = LifeSaver.main.getConfig().getString("GiveYourself");
					USAGE = ChatColor.translateAlternateColorCodes('&', USAGE);
				
					String PL = LifeSaver.main.getConfig().getString("PlayerNotExists");
					PL = ChatColor.translateAlternateColorCodes('&', PL);
					
					String LS = LifeSaver.main.getConfig().getString("LifeSaver");
					LS = ChatColor.translateAlternateColorCodes('&', LS);
					
					ItemStack i = new ItemStack(Material.BLAZE_ROD);
					
					ItemMeta meta = i.getItemMeta();
					
					meta.setDisplayName(LS);
					
			        i.setItemMeta(meta);
				
					// Exactly one argument gives the item; none, or two or more, show the usage
					// text.
					if(arg.length == 1){
						if (target == null || !(target.getName().equalsIgnoreCase(arg[0]))){
							sender.sendMessage(PL);
						}else{
							target.getInventory().addItem(i);
							player.sendMessage(GP);
							target.sendMessage(STP);
						}
					}else{
						player.sendMessage(USAGE);
					}
				}else{
					player.sendMessage(ChatColor.RED + "You don't have permission for this command!");
				}
			}
			return true;
		}
		// Console and other non-player senders only get a log line. Returning true keeps Bukkit
		// from printing the plugin.yml usage.
		plugin.getLogger().info("You must be a player to use this command!");
		return true;
	}
}
