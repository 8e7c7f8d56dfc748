// Stand-in for the Minecraft server's Material: the types LifeSaver and the console use.
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD, STONE
}
