// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;

/**
 * Declares only four of Bukkit's World methods.
 */
public interface World {
	Block getBlockAt(Location location);

	FallingBlock spawnFallingBlock(Location location, Material material, byte data);

	void setTime(long time);

	String getName();
}
