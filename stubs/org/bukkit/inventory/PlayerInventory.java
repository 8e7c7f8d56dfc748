// Stand-in for the Minecraft server's player inventory: 36 slots and 4 armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	
	private ItemStack[] items = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];
	
	public ItemStack[] getContents(){
		return items.clone();
	}
	
	/**
	 * A shorter array shrinks the inventory here; Bukkit keeps all 36 slots and empties those past
	 * the array's end.
	 */
	public void setContents(ItemStack[] contents){
		items = contents.clone();
	}
	
	public ItemStack[] getArmorContents(){
		return armor.clone();
	}
	
	public void setArmorContents(ItemStack[] contents){
		armor = contents == null ? new ItemStack[4] : contents.clone();
	}
	
	public void addItem(ItemStack item){
		for(ItemStack stack : items){
			if(item.isSimilar(stack) && stack.getAmount() + item.getAmount() <= 64){
				stack.setAmount(stack.getAmount() + item.getAmount());
				return;
			}
		}
		for(int slot = 0; slot < items.length; slot++){
			if(items[slot] == null){
				items[slot] = item;
				return;
			}
		}
	}
	
	public boolean contains(Material type){
		for(ItemStack stack : items){
			if(stack != null && stack.getType() == type){
				return true;
			}
		}
		return false;
	}
	
	public void removeItem(ItemStack item){
		int left = item.getAmount();
		for(int slot = 0; slot < items.length && left > 0; slot++){
			if(item.isSimilar(items[slot])){
				int taken = Math.min(left, items[slot].getAmount());
				left -= taken;
				items[slot].setAmount(items[slot].getAmount() - taken);
				if(items[slot].getAmount() == 0){
					items[slot] = null;
				}
			}
		}
	}
	
	public void clear(){
		items = new ItemStack[36];
	}
}
