// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's Location, this stub keeps no yaw or pitch.
 */
public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}
}
