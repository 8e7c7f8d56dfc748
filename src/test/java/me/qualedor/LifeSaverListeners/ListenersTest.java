/*
 * Checks what happens when the player falls too low or dies. With a LifeSaver in the inventory,
 * the player is told the items were saved and keeps the rest. Without one, the inventory and
 * armour are emptied. Either way the player ends at spawn. Each test joins Steve as an op, gives
 * items through console lines and compares the chat and show output.
 */
package me.qualedor.LifeSaverListeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import me.qualedor.ConsoleTest;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class ListenersTest extends ConsoleTest {
	
	static final String SAVED = "[Steve] §4LifeSaver saved your items!\n";
	static final String LOST = "[Steve] §4You have lost your items!\n";
	/**
	 * The spawn block 0,64,0, with x and z at the block centre.
	 */
	static final String AT_SPAWN = "Steve at 0.5 64.0 0.5 yaw 0.0\n";
	static final String GIVE = "Steve /givesaver Steve";
	
	PlayerInventory join(String... lines) throws Exception {
		run("join Steve op");
		run(lines);
		PlayerInventory inventory = server.getPlayer("Steve").getInventory();
		// Armour is set after the given lines so that each test can see whether it gets cleared.
		inventory.setArmorContents(new ItemStack[]{new ItemStack(Material.STONE)});
		return inventory;
	}
	
	@Test
	void fallUsesALifeSaverElseClears() throws Exception {
		PlayerInventory inventory = join(GIVE, GIVE, "Steve give STONE 5");
		// -5 is the default LowestLevel, so reaching it exactly does nothing, while -10 is below
		// it.
		assertEquals("", run("Steve move 0 -5 0"));
		assertEquals(SAVED, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN + "BLAZE_ROD 1 §e§lLifeSaver\nSTONE 5 null\n", run("Steve show"));
		assertEquals(SAVED, run("Steve move 0 -10 0"));
		// Two LifeSavers cover two falls, and the third fall finds none.
		assertEquals(LOST, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN, run("Steve show"));
		assertNull(inventory.getArmorContents()[0]);
	}
	
	@Test
	void deathUsesALifeSaverElseClears() throws Exception {
		PlayerInventory inventory = join(GIVE, "Steve give STONE 5");
		assertEquals(SAVED, run("Steve move 5 70 5", "Steve die"));
		assertEquals(AT_SPAWN + "STONE 5 null\n", run("Steve show"));
		assertEquals(Material.STONE, inventory.getArmorContents()[0].getType());
		assertEquals(LOST, run("Steve move 5 70 5", "Steve die"));
		assertEquals(AT_SPAWN, run("Steve show"));
		assertNull(inventory.getArmorContents()[0]);
	}
	
	@Test
	void aSaveUsesOneLifeSaver() throws Exception {
		PlayerInventory inventory = join(GIVE, GIVE, GIVE);
		assertEquals(SAVED, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN + "BLAZE_ROD 2 §e§lLifeSaver\n", run("Steve show"));
		ItemStack single = inventory.getContents()[0];
		single.setAmount(1);
		ItemStack second = new ItemStack(Material.BLAZE_ROD);
		second.setItemMeta(single.getItemMeta());
		// The two LifeSavers now sit in separate slots, and one save still removes only one of
		// them.
		inventory.setContents(new ItemStack[]{single, second});
		assertEquals(SAVED, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN + "BLAZE_ROD 1 §e§lLifeSaver\n", run("Steve show"));
	}
	
	@Test
	void onlyALifeSaverSavesAndPlainRodsStay() throws Exception {
		// Rods without the LifeSaver name do not count.
		join("Steve give BLAZE_ROD 4");
		assertEquals(LOST, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN, run("Steve show"));
		run(GIVE, "Steve give BLAZE_ROD 4");
		assertEquals(SAVED, run("Steve move 0 -10 0"));
		assertEquals(AT_SPAWN + "BLAZE_ROD 4 null\n", run("Steve show"));
	}
}
