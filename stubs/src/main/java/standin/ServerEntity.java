// Bukkit stand-in.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

// No motion but falling is simulated.
public class ServerEntity implements Entity {
	final String name;
	private Location at;
	private final Map<String, MetadataValue> metadata = new HashMap<>();

	ServerEntity(String name, Location at) {
		this.name = name;
		this.at = at;
	}

	public Location getLocation() {
		return at.clone();
	}

	public World getWorld() {
		return at.getWorld();
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		// Compares whole-block coordinates; Bukkit tests bounding boxes grown by these distances.
		List<Entity> near = new ArrayList<>();
		for (Entity other : ((ServerWorld) getWorld()).entities) {
			Location l = other.getLocation();
			if (other != this && Math.abs(l.getBlockX() - at.getBlockX()) <= x && Math.abs(l.getBlockY() - at.getBlockY()) <= y && Math.abs(l.getBlockZ() - at.getBlockZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	void move(Location to) {
		at = to;
		Server.say(this + " moved");
	}

	public void remove() {
		((ServerWorld) getWorld()).entities.remove(this);
		Server.say(this + " removed");
	}

	public void setVelocity(Vector velocity) {
	}

	/**
	 * Fall distance and ticks lived are ignored.
	 */
	public void setFallDistance(float distance) {
	}

	public void setTicksLived(int value) {
	}

	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		// One value per key; Bukkit keeps one per plugin, so other plugins' values survive.
		metadata.put(metadataKey, newMetadataValue);
	}

	public List<MetadataValue> getMetadata(String metadataKey) {
		MetadataValue value = metadata.get(metadataKey);
		return value == null ? Collections.emptyList() : Collections.singletonList(value);
	}

	@Override
	public String toString() {
		return name + " at [" + at.getBlockX() + ", " + at.getBlockY() + ", " + at.getBlockZ() + "]";
	}

	static class Falling extends ServerEntity implements FallingBlock {
		final Material type;

		Falling(Location at, Material type, byte data) {
			super("falling block " + type + ":" + data, at);
			this.type = type;
		}

		public void setDropItem(boolean drop) {
		}
	}

	static class Ball extends ServerEntity implements Fireball {
		Ball(Location at) {
			super("fireball", at);
		}
	}
}
