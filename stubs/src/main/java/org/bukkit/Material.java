// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOL(35), PISTON_MOVING_PIECE(36), FENCE(85), COBBLE_WALL(139), FEATHER(288), PAPER(339), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
