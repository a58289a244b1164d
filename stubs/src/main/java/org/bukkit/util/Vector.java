// Bukkit stand-in.
package org.bukkit.util;

// No motion is simulated.
public class Vector {
	public Vector(int x, int y, int z) {
	}
}
