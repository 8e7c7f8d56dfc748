/*
 * Lets a player with lifesaver.set store their current position as the Spawn setting the listeners
 * teleport to, and writes the config to disk at once.
 */
package me.qualedor.commands;

import me.qualedor.main.LifeSaver;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SaveLife implements CommandExecutor{
	
	private LifeSaver plugin;
	
	public SaveLife(LifeSaver plugin) {
        this.plugin = plugin;
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] arg)
	{
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// /savelife
			if(cmd.getName().equalsIgnoreCase("savelife")){
				if (sender.hasPermission("lifesaver.set")) {
					// The position is kept as the comma-joined string from setLocation, which is
					// the format returnLocation parses back.
					LifeSaver.main.getConfig().set("Spawn", LifeSaver.main.setLocation(player.getLocation()));
			        String TP = LifeSaver.main.getConfig().getString("TeleportPoint");
			        TP = ChatColor.translateAlternateColorCodes('&', TP);
			        sender.sendMessage(TP);
			        LifeSaver.main.saveConfig();
				}else{
					player.sendMessage(ChatColor.RED + "You don't have permission for this command!");
					return true;
				}
			}	
			return true;
		}
		plugin.getLogger().info("You must be a player to use this command!");
		return true;
	}
}
