// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Only five of Bukkit's HumanEntity methods are declared here.
 */
public interface HumanEntity extends Entity, InventoryHolder {
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	void setGameMode(GameMode mode);
}
