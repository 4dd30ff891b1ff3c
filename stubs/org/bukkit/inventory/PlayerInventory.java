// Stand-in for the host: a player's inventory with its four armour slots, each empty when null.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public ItemStack helmet, chestplate, leggings, boots;

	public ItemStack getHelmet() {
		return helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}
}
