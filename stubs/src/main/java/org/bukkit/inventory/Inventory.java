// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Declares only five of Bukkit's Inventory methods.
 */
public interface Inventory {
	InventoryHolder getHolder();

	String getName();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void setItem(int index, ItemStack item);

	ItemStack getItem(int index);
}
