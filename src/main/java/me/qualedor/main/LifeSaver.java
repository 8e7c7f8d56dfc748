/*
 * Plugin entry point: on enable it registers config defaults, the event listener and both
 * commands, then publishes itself in the static main field the other classes read. Locations are
 * kept in config as comma-separated strings, written by setLocation and parsed by returnLocation.
 */
package me.qualedor.main;

import java.util.HashMap;
import java.util.Map;

import me.qualedor.LifeSaverListeners.Listeners;
import me.qualedor.commands.GiveSaver;
import me.qualedor.commands.SaveLife;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class LifeSaver extends JavaPlugin {

	public static LifeSaver main;
	public static Player player;
	
	public static Map<String, ItemStack[]> inv = new HashMap<>();
	public static Map<String, ItemStack[]> armor = new HashMap<>();

	public void onEnable() {
		
		this.getConfig().options().copyDefaults(true);
		
        this.getConfig().addDefault("LowestLevel", -5);
		
		this.getConfig().addDefault("RespawnMessageWithoutItems", "&4You have lost your items!");
		
		this.getConfig().addDefault("RespawnMessageWithItems", "&4LifeSaver saved your items!");
		
		this.getConfig().addDefault("TeleportPoint", "&a&lTeleport point set!");
		
		this.getConfig().addDefault("LifeSaver", "&e&lLifeSaver");
		
		this.getConfig().addDefault("PlayerNotExists", "&4&lThe player you are trying to give the LifeSaver doesn't exists.");
		
		this.getConfig().addDefault("GiveYourself", "&4&l/givesaver <player>");
		
		this.getConfig().addDefault("GivePlayer", "&e&lYou gave %target% &e&la LifeSaver.");
		
		this.getConfig().addDefault("SenderToPlayer", "&e&l%sender% &e&lgave you a LifeSaver.");
		
        // The default Spawn is the spawn point of the first world the server lists.
        this.getConfig().addDefault("Spawn", setLocation(getServer().getWorlds().get(0).getSpawnLocation()));
		
		getServer().getPluginManager().registerEvents(new Listeners(this), this);

		getCommand("savelife").setExecutor(new SaveLife(this));
		getCommand("givesaver").setExecutor(new GiveSaver(this));
		

		// This is set after registration; the listener and commands read main only when an event
		// or command runs, which happens after onEnable returns.
		this.main = this;
		this.saveConfig();
	}


	@Override
	public void onDisable() {
		// Reloading first discards in-memory changes that were never saved, so what is written
		// back is the file's contents plus defaults.
		this.reloadConfig();
		this.saveConfig();
	}

	public String setLocation(Location l) {
		// Coordinates are stored as block integers and pitch is always 0: a player at 10.7, 64,
		// -3.2 with yaw 90 becomes "world,10,64,-4,90.0,0".
		String s = l.getWorld().getName() + "," + l.getBlockX() + "," + l.getBlockY()
				+ "," + l.getBlockZ() + "," + l.getYaw() + "," + 0;
		return s;
	}

	public Location returnLocation(String path) {
		String s = this.getConfig().getString(path);
		String[] as = s.split(",", 6);
		World world = getServer().getWorld(as[0]);
		double x = Double.parseDouble(as[1]);
		double y = Double.parseDouble(as[2]);
		double z = Double.parseDouble(as[3]);
		// Yaw is stored as a float string such as "90.0", so it is parsed as a double and then
		// cast.
		int yaw = (int) Double.parseDouble(as[4]);
		int pitch = (int) Double.parseDouble(as[5]);
		// The +0.5 centres the player in the stored block. The fourth constructor argument is yaw
		// and the fifth is pitch, each as stored in the setting and truncated to an
		// int.
		Location l = new Location(world, x + 0.5, y, z + 0.5, yaw, pitch);
		return l;
	}

}
