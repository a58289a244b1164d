// Bukkit stand-in.
package org.bukkit.inventory.meta;

/**
 * Declares only display-name access from Bukkit's ItemMeta.
 */
public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);
}
