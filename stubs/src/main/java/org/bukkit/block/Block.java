// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Declares only four of Bukkit's Block methods.
 */
public interface Block {
	Material getType();

	Location getLocation();

	World getWorld();

	void setType(Material type);
}
