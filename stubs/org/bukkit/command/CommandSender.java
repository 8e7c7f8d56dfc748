// Stand-in for the Minecraft server's command sender: an op has every permission, others none.
package org.bukkit.command;

public class CommandSender {
	
	private final String name;
	private final boolean op;
	
	public CommandSender(String name, boolean op){
		this.name = name;
		this.op = op;
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * An op has every permission here, unlike Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission){
		return op;
	}
	
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
