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
	
	public static Map<String, ItemStack[]> inv = new HashMap<>();
	public static Map<String, ItemStack[]> armor = new HashMap<>();
	
	public Listeners(LifeSaver plugin){
		plugin.getConfig();
		
	}
	
	public void onPlayerDeath(EntityDeathEvent p){
		if(p.getEntity() instanceof Player){
			final Player player = (Player) p.getEntity();
			
			String LS = LifeSaver.main.getConfig().getString("LifeSaver");
			LS = ChatColor.translateAlternateColorCodes('&', LS);
			
			// hasLifeSaver already removes one blaze rod, so the in-hand decrement below takes a
			// second item when the held stack has more than one.
			if(hasLifeSaver(player, new ItemStack(Material.BLAZE_ROD))){
				if(player.getInventory().getItemInHand().getAmount() > 1){
					int Amount = player.getInventory().getItemInHand().getAmount();
					player.getInventory().getItemInHand().setAmount(--Amount);
				}
				// Snapshots are taken after the consumption above, so the restored inventory
				// already lacks the used item.
				inv.put(player.getName(), player.getInventory().getContents());
				armor.put(player.getName(), player.getInventory().getArmorContents());
				
				String RMWI =  LifeSaver.main.getConfig().getString("RespawnMessageWithItems");
				RMWI = ChatColor.translateAlternateColorCodes('&', RMWI);
				
				player.sendMessage(RMWI);
				
				Location location = LifeSaver.main.returnLocation("Spawn");

				player.teleport(location);
				
				// Restores the same arrays just stored, keyed by player name; each death
				// overwrites the previous entry.
				player.getInventory().setContents(inv.get(player.getName()));
				player.getInventory().setArmorContents(armor.get(player.getName()));
				
			}else{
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
		// Compares block Y with LowestLevel (default -5); the check reruns on every move while the
		// player stays below that level.
		int toY = event.getTo().getBlockY();
		if (toY < LifeSaver.main.getConfig().getInt("LowestLevel")) {
			// When no blaze rod is held anywhere, this branch clears and teleports, then the else
			// branch below runs too, so the player gets two loss messages.
			if(!player.getInventory().contains(Material.BLAZE_ROD)){
				player.getInventory().setArmorContents(null);
				player.getInventory().clear();
				
				String RMWOI =  LifeSaver.main.getConfig().getString("RespawnMessageWithoutItems");
				RMWOI = ChatColor.translateAlternateColorCodes('&', RMWOI);
				
				player.sendMessage(RMWOI);
				
				// Resetting fall distance before teleporting keeps the accumulated fall from
				// dealing damage after arrival.
				player.setFallDistance(0.0f);
				
				Location location = LifeSaver.main.returnLocation("Spawn");
				
				player.teleport(location);
			}
			
			String LS = LifeSaver.main.getConfig().getString("LifeSaver");
			LS = ChatColor.translateAlternateColorCodes('&', LS);
			
			if(hasLifeSaver(player, new ItemStack(Material.BLAZE_ROD))){
				if(player.getInventory().getItemInHand().getAmount() > 1){
					int Amount = player.getInventory().getItemInHand().getAmount();
					player.getInventory().getItemInHand().setAmount(--Amount);
				}
				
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
	 * Matches on material only: the display name set on i is never compared, so any blaze rod
	 * counts. Returns true after consuming one from the first matching stack.
	 */
	public boolean hasLifeSaver(Player p, ItemStack i){
		String LS = LifeSaver.main.getConfig().getString("LifeSaver");
		LS = ChatColor.translateAlternateColorCodes('&', LS);
		
		ItemStack[] inv = p.getInventory().getContents();
		
		ItemMeta meta = i.getItemMeta();
		
		meta.setDisplayName(LS);
		
        i.setItemMeta(meta);
		
		// Consumes one matching item from the first stack found
		for(ItemStack item : inv){
			if(item != null && item.getType().equals(i.getType())){
				if(item.getAmount() > 1){
					int Amount = item.getAmount();
					item.setAmount(--Amount);
				}else{
					// Removes every blaze rod stack, not just the one found, when that stack holds
					// a single item.
					p.getInventory().remove(Material.BLAZE_ROD);
				}
				return true;
			}
		}
		return false;
	}
}
