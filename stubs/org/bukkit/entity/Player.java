// Stand-in for the Minecraft server's player; the fall distance is not kept.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	
	public Player(String name, boolean op, Location location){
		super(name, op);
		this.location = location;
	}
	
	public String getDisplayName(){
		return getName();
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	public Location getLocation(){
		return location;
	}
	
	/**
	 * Only sets the location; Bukkit's teleport also fires a PlayerTeleportEvent and returns a
	 * boolean.
	 */
	public void teleport(Location location){
		this.location = location;
	}
	
	public void setFallDistance(float fallDistance){
	}
}
