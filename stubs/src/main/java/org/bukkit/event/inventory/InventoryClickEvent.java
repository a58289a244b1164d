// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int rawSlot;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		// Bukkit maps raw slots past the top inventory to the player's own.
		return inventory.getItem(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
