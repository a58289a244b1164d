// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

/**
 * Declares a small subset of Bukkit's Entity methods.
 */
public interface Entity extends Metadatable {
	Location getLocation();

	World getWorld();

	List<Entity> getNearbyEntities(double x, double y, double z);

	void remove();

	void setVelocity(Vector velocity);

	void setFallDistance(float distance);

	void setTicksLived(int value);
}
