/*
 * Checks /savelife and /givesaver: who may run them, their replies, what /savelife writes to
 * config.yml and what /givesaver puts in the target's inventory. Steve joins as an op, Alex joins
 * without op, and a bare command line comes from the console.
 */
package me.qualedor.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.qualedor.ConsoleTest;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {
	
	@Test
	void saveLifeStoresThePositionOnlyWithPermission() throws Exception {
		run("join Steve op", "join Alex", "Steve move 3 70 -2");
		assertEquals("[Steve] §a§lTeleport point set!\n", run("Steve /savelife"));
		// The world name and block coordinates, followed by the yaw and a final field.
		assertEquals("world,3,70,-2,0.0,0", config().get("Spawn"));
		assertEquals("[Alex] §cYou don't have permission for this command!\n", run("Alex move 9 70 9", "Alex /savelife"));
		assertEquals("world,3,70,-2,0.0,0", config().get("Spawn"));
	}
	
	@Test
	void giveSaverGivesANamedBlazeRod() throws Exception {
		run("join Steve op", "join Alex");
		assertEquals("[Steve] §e§lYou gave Alex §e§la LifeSaver.\n[Alex] §e§lSteve §e§lgave you a LifeSaver.\n", run("Steve /givesaver Alex"));
		// The lower-case name still reaches Alex, and the second rod stacks onto the first.
		run("Steve /givesaver alex");
		ItemStack saver = server.getPlayer("Alex").getInventory().getContents()[0];
		assertEquals("BLAZE_ROD 2 §e§lLifeSaver", saver.getType() + " " + saver.getAmount() + " " + saver.getItemMeta().getDisplayName());
	}
	
	@Test
	void giveSaverErrors() throws Exception {
		run("join Steve op", "join Alex");
		assertEquals("[Steve] §4§l/givesaver <player>\n", run("Steve /givesaver"));
		String notExists = "[Steve] §4§lThe player you are trying to give the LifeSaver doesn't exists.\n";
		// Ste must be rejected, although the server's getPlayer returns Steve for that prefix.
		assertEquals(notExists + notExists, run("Steve /givesaver Nobody", "Steve /givesaver Ste"));
		assertEquals("[Alex] §cYou don't have permission for this command!\n", run("Alex /givesaver Alex"));
	}
	
	@Test
	void consoleIsToldToBeAPlayer() throws Exception {
		String told = "[LifeSaver] You must be a player to use this command!\n";
		// The LifeSaver prefix, not CONSOLE, shows that this reply goes through the plugin's
		// logger.
		assertEquals(told + told, run("join Steve", "/savelife", "/givesaver Steve"));
	}
}
