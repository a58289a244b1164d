// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.Server;
import standin.ServerInventory;

public final class Bukkit {
	public static PluginManager getPluginManager() {
		return Server.it;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.it.players.values();
	}

	/**
	 * There is no check that size is a multiple of nine, which Bukkit requires.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new ServerInventory(owner, size, title);
	}

	// Only anvils.
	public static Inventory createInventory(InventoryHolder owner, InventoryType type) {
		return new ServerInventory(owner, 3, "Repairing");
	}

	public static Player getPlayer(String name) {
		return Server.it.players.get(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : () -> name;
	}
}
