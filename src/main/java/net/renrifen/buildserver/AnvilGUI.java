/*
 * Shows a player a three-slot anvil inventory and reports each click in it to a callback. The
 * constructor creates the inventory and registers this object as an event listener; setSlot fills
 * slots by AnvilSlot position, and open displays the inventory. A click in this inventory is
 * cancelled, then wrapped in an AnvilClickEvent that carries the clicked slot and the output
 * item's display name, and passed to the handler. The handler's setWillClose and setWillDestroy
 * calls then decide whether the view closes and whether the listener is unregistered.
 */
package net.renrifen.buildserver;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class AnvilGUI implements Listener {
	private final Player player;
	private final AnvilClickEventHandler handler;
	private final Inventory inv;

	public AnvilGUI(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		inv = Bukkit.createInventory(player, InventoryType.ANVIL);
		Bukkit.getPluginManager().registerEvents(this, Core.plugin);
	}

	public void setSlot(AnvilSlot slot, ItemStack item) {
		inv.setItem(slot.ordinal(), item);
	}

	public void open() {
		player.openInventory(inv);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!inv.equals(event.getInventory())) {
			return;
		}
		event.setCancelled(true);
		int slot = event.getRawSlot();
		// Raw slots outside 0 to 2, and a click on an empty output slot, return after the cancel,
		// so no event reaches the handler.
		if (slot < 0 || slot > 2 || slot == 2 && event.getCurrentItem() == null) {
			return;
		}
		ItemStack output = inv.getItem(2);
		AnvilClickEvent click = new AnvilClickEvent(AnvilSlot.values()[slot], output == null ? null : output.getItemMeta().getDisplayName());
		handler.onAnvilClick(click);
		if (click.willClose) {
			player.closeInventory();
		}
		if (click.willDestroy) {
			HandlerList.unregisterAll(this);
		}
	}

	// In the order of the anvil's slots 0, 1 and 2.
	public enum AnvilSlot {
		INPUT_LEFT, INPUT_RIGHT, OUTPUT
	}

	public interface AnvilClickEventHandler {
		void onAnvilClick(AnvilClickEvent event);
	}

	public static class AnvilClickEvent {
		private final AnvilSlot slot;
		private final String name;
		private boolean willClose;
		private boolean willDestroy;

		AnvilClickEvent(AnvilSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public AnvilSlot getSlot() {
			return slot;
		}

		public String getName() {
			return name;
		}

		public void setWillClose(boolean willClose) {
			this.willClose = willClose;
		}

		public void setWillDestroy(boolean willDestroy) {
			this.willDestroy = willDestroy;
		}
	}
}
