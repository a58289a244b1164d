// Bukkit stand-in.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public class ServerWorld implements World {
	final List<Entity> entities = new ArrayList<>();
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	public Block getBlockAt(Location location) {
		return new Cell(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		return spawn(new ServerEntity.Falling(location.clone(), material, data));
	}

	<T extends ServerEntity> T spawn(T entity) {
		entities.add(entity);
		Server.say(entity + " spawned");
		return entity;
	}

	/**
	 * Only logs the value, unlike Bukkit, where setTime changes the world's time.
	 */
	public void setTime(long time) {
		Server.say("world time " + time);
	}

	/**
	 * A fixed name, whereas Bukkit returns each world's own name.
	 */
	public String getName() {
		return "world";
	}

	private class Cell implements Block {
		private final List<Integer> at;

		Cell(int x, int y, int z) {
			at = Arrays.asList(x, y, z);
		}

		public Material getType() {
			Material type = blocks.get(at);
			return type == null ? Material.AIR : type;
		}

		public Location getLocation() {
			return new Location(ServerWorld.this, at.get(0), at.get(1), at.get(2));
		}

		public World getWorld() {
			return ServerWorld.this;
		}

		public void setType(Material type) {
			blocks.put(at, type);
			Server.say("block " + at + " " + type);
		}
	}
}
