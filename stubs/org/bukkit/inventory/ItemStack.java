// Stand-in for the host: a stack of items of one type id.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	public final int typeId;
	public final int amount;

	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
		this.amount = amount;
	}

	public ItemStack(Material material, int amount) {
		this(material.getId(), amount);
	}

	public int getTypeId() {
		return typeId;
	}
}
