// Stand-in for the Minecraft server's plug-in command: runs its executor, and sends the usage when that returns false.
package org.bukkit.command;

public class Command {
	
	private final String name;
	private final String usage;
	private CommandExecutor executor;
	
	public Command(String name, String usage){
		this.name = name;
		this.usage = usage;
	}
	
	public String getName(){
		return name;
	}
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	public void execute(CommandSender sender, String[] args){
		// Sends usage as is; Bukkit replaces <command> with the label.
		if(!executor.onCommand(sender, this, name, args)){
			sender.sendMessage(usage);
		}
	}
}
