/*
 * Sends a player back to the configured Spawn point on death, or when a move takes them below the
 * LowestLevel setting, and decides whether they keep their items. The choice rests on
 * hasLifeSaver: if it finds a blaze rod carrying the LifeSaver display name, it consumes one and
 * the inventory is kept. Otherwise armour and inventory are cleared. Spawn is read through
 * LifeSaver.main.returnLocation, so the plugin must have set that static field before any event
 * arrives.
 */
package me.qualedor.LifeSaverListeners;

import java.util.HashMap;
import java.util.Map;

import me.qualedor.main.LifeSaver;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Listeners implements Listener{
	
	/**
	 * onPlayerDeath stores each dying player's contents here by name and reads them straight back,
	 * so a later death overwrites that player's entry.
	 */
	public static Map<String, ItemStack[]> inv = new HashMap<>();
	public static Map<String, ItemStack[]> armor = new HashMap<>();
	
	public Listeners(LifeSaver plugin){
		plugin.getConfig();
		
	}
	
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent p){
		if(p.getEntity() instanceof Player){
			final Player player = (Player) p.getEntity();
			
			String LS = LifeSaver.main.getConfig().getString("LifeSaver");
			LS = ChatColor.translateAlternateColorCodes('&', LS);
			
			// The rod is consumed before the snapshot is taken, so the stored contents already
			// lack it.
			if(hasLifeSaver(player, new ItemStack(Material.BLAZE_ROD))){
				inv.put(player.getName(), player.getInventory().getContents());
				armor.put(player.getName(), player.getInventory().getArmorContents());
				
				String RMWI =  LifeSaver.main.getConfig().getString("RespawnMessageWithItems");
				RMWI = ChatColor.translateAlternateColorCodes('&', RMWI);
				
				player.sendMessage(RMWI);
				
				Location location = LifeSaver.main.returnLocation("Spawn");

				player.teleport(location);
				
				player.getInventory().setContents(inv.get(player.getName()));
				player.getInventory().setArmorContents(armor.get(player.getName()));
				
			}else{
				// Without a LifeSaver, armour and main inventory are both emptied before the
				// player is sent to spawn.
				player.getInventory().setArmorContents(null);
				player.getInventory().clear();
				
				String RMWOI =  LifeSaver.main.getConfig().getString("RespawnMessageWithoutItems");
				RMWOI = ChatColor.translateAlternateColorCodes('&', RMWOI);
				
				player.sendMessage(RMWOI);
				
				Location location = LifeSaver.main.returnLocation("Spawn");

				player.teleport(location);
			}
		}
	}
	
	@EventHandler
	public void onPlayerFall(PlayerMoveEvent event){
		Player player = event.getPlayer();
		int toY = event.getTo().getBlockY();
		// This runs on every move, but only a destination block Y strictly below LowestLevel acts:
		// with the default -5, Y -6 triggers and Y -5 does not.
		if (toY < LifeSaver.main.getConfig().getInt("LowestLevel")) {
			// Any blaze rod passes this quick check, named or not. An unnamed rod then fails
			// hasLifeSaver and ends in the clearing branch below.
			if(!player.getInventory().contains(Material.BLAZE_ROD)){
				player.getInventory().setArmorContents(null);
				player.getInventory().clear();
				
				String RMWOI =  LifeSaver.main.getConfig().getString("RespawnMessageWithoutItems");
				RMWOI = ChatColor.translateAlternateColorCodes('&', RMWOI);
				
				player.sendMessage(RMWOI);
				
				// Fall distance is reset before the teleport so the accumulated drop is not
				// counted as fall damage after arrival.
				player.setFallDistance(0.0f);
				
				Location location = LifeSaver.main.returnLocation("Spawn");
				
				player.teleport(location);
				return;
			}
			
			String LS = LifeSaver.main.getConfig().getString("LifeSaver");
			LS = ChatColor.translateAlternateColorCodes('&', LS);
			
			if(hasLifeSaver(player, new ItemStack(Material.BLAZE_ROD))){
				String RMWI =  LifeSaver.main.getConfig().getString("RespawnMessageWithItems");
				RMWI = ChatColor.translateAlternateColorCodes('&', RMWI);
				
				player.sendMessage(RMWI);
				
				player.setFallDistance(0.0f);
				
				Location location = LifeSaver.main.returnLocation("Spawn");
				
				player.teleport(location);
				
			}else{
				player.getInventory().setArmorContents(null);
				player.getInventory().clear();
				
				String RMWOI =  LifeSaver.main.getConfig().getString("RespawnMessageWithoutItems");
				RMWOI = ChatColor.translateAlternateColorCodes('&', RMWOI);
				
				player.sendMessage(RMWOI);
				
				player.setFallDistance(0.0f);
				
				Location location = LifeSaver.main.returnLocation("Spawn");
				
				player.teleport(location);
			}
		}
	}
	
	/**
	 * Matches a blaze rod named by the LifeSaver setting, as /givesaver makes it. Returns true
	 * after consuming one from the first matching stack.
	 */
	public boolean hasLifeSaver(Player p, ItemStack i){
		String LS = LifeSaver.main.getConfig().getString("LifeSaver");
		LS = ChatColor.translateAlternateColorCodes('&', LS);
		
		ItemStack[] inv = p.getInventory().getContents();
		
		// The stack passed in is renamed here, so the caller's stack is changed. isSimilar
		// compares type and meta but ignores amount, so a matching stack of any size counts.
		ItemMeta meta = i.getItemMeta();
		
		meta.setDisplayName(LS);
		
        i.setItemMeta(meta);
		
		// Consumes one matching item from the first stack found
		for(ItemStack item : inv){
			if(item != null && item.isSimilar(i)){
				// A stack of 3 becomes 2, while a stack of exactly 1 is removed from the inventory
				// rather than set to zero.
				if(item.getAmount() > 1){
					int Amount = item.getAmount();
					item.setAmount(--Amount);
				}else{
					p.getInventory().removeItem(item);
				}
				return true;
			}
		}
		return false;
	}
}
