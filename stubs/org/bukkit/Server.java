// Stand-in for the Minecraft server: loads the plug-in from plugin.yml and plays the server's part from a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private JavaPlugin plugin;
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			server.run(line);
		}
		server.stop();
	}
	
	public void start() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.load(this, description);
		plugin.onEnable();
	}
	
	public void stop(){
		plugin.onDisable();
	}
	
	public void run(String line){
		String[] w = line.trim().split("\\s+");
		if(w[0].startsWith("/")){
			command(console, w, 0);
		}else if(w[0].equals("join")){
			players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation()));
		}else{
			Player player = players.get(w[0]);
			if(player == null){
				System.out.println("No player " + w[0]);
			}else if(w[1].startsWith("/")){
				command(player, w, 1);
			}else if(w[1].equals("move")){
				Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), player.getLocation().getYaw(), 0);
				player.teleport(to);
				pluginManager.callEvent(new PlayerMoveEvent(player, to));
			}else if(w[1].equals("die")){
				pluginManager.callEvent(new EntityDeathEvent(player));
			}else if(w[1].equals("give")){
				ItemStack item = new ItemStack(Material.valueOf(w[2]));
				item.setAmount(Integer.parseInt(w[3]));
				player.getInventory().addItem(item);
			}else if(w[1].equals("show")){
				Location l = player.getLocation();
				System.out.println(w[0] + " at " + l.getX() + " " + l.getY() + " " + l.getZ() + " yaw " + l.getYaw());
				for(ItemStack item : player.getInventory().getContents()){
					if(item != null){
						System.out.println(item.getType() + " " + item.getAmount() + " " + item.getItemMeta().getDisplayName());
					}
				}
			}
		}
	}
	
	private void command(CommandSender sender, String[] w, int at){
		Command cmd = plugin.getCommand(w[at].substring(1));
		if(cmd == null){
			sender.sendMessage("Unknown command.");
		}else{
			cmd.execute(sender, Arrays.copyOfRange(w, at + 1, w.length));
		}
	}
	
	public List<World> getWorlds(){
		return Collections.singletonList(world);
	}
	
	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}
	
	/**
	 * Without an exact match, this returns the first joined player whose name starts with the
	 * text, ignoring case. Bukkit instead picks the prefix match with the closest length.
	 */
	public Player getPlayer(String name){
		if(players.containsKey(name)){
			return players.get(name);
		}
		for(Player player : players.values()){
			if(player.getName().toLowerCase().startsWith(name.toLowerCase())){
				return player;
			}
		}
		return null;
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
}
