// Bukkit stand-in.
package org.bukkit;

/**
 * Only nine of Bukkit's materials exist here.
 */
public enum Material {
	AIR, STONE, WOOL, PISTON_MOVING_PIECE, FENCE, COBBLE_WALL, FEATHER, PAPER, SKULL_ITEM
}
