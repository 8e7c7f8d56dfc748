// Stand-in for the Minecraft server's JavaPlugin: its server, commands from plugin.yml, config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	
	private Server server;
	private File configFile;
	private FileConfiguration config;
	private Logger logger;
	private final Map<String, Command> commands = new HashMap<>();
	
	@SuppressWarnings("unchecked")
	public void load(Server server, Map<String, Object> description){
		this.server = server;
		String name = (String) description.get("name");
		configFile = new File(new File("plugins", name), "config.yml");
		logger = new Logger(name, null){
			public void info(String msg){
				System.out.println("[" + getName() + "] " + msg);
			}
		};
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for(String command : declared.keySet()){
			commands.put(command, new Command(command, declared.get(command).get("usage")));
		}
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public Command getCommand(String name){
		return commands.get(name);
	}
	
	public Logger getLogger(){
		return logger;
	}
	
	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}
	
	/**
	 * Only the file under plugins is read; Bukkit's reloadConfig also takes defaults from a
	 * config.yml inside the plugin jar.
	 */
	public void reloadConfig(){
		config = new FileConfiguration();
		config.load(configFile);
	}
	
	public void saveConfig(){
		getConfig().save(configFile);
	}
}
