// Stand-in for the host: the item stacks something holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	public final List<ItemStack> items = new ArrayList<ItemStack>();

	public void addItem(ItemStack item) {
		items.add(item);
	}
}
