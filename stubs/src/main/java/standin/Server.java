// Bukkit stand-in.
package standin;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {
	public static Server it;
	public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
	private final ServerWorld world = new ServerWorld();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<?, ?> commands;
	private final JavaPlugin plugin;
	private final PrintStream out;

	public Server(PrintStream out) throws ReflectiveOperationException {
		it = this;
		this.out = out;
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.read(in.nextLine());
		}
	}

	static void say(Object line) {
		it.out.println(line);
	}

	public void read(String line) {
		String[] word = line.trim().split(" +");
		try {
			ServerPlayer player = players.get(word[0]);
			if (word[0].equals("join")) {
				players.put(word[1], world.spawn(new ServerPlayer(word[1], line.endsWith(" op"), new Location(world, 0, 64, 0))));
			} else if (word[0].equals("set")) {
				block(word, 1).setType(Material.valueOf(word[4]));
			} else if (word[0].equals("tick")) {
				tick();
			} else if (word[1].startsWith("/")) {
				String label = word[1].substring(1), name = label.toLowerCase();
				if (commands.containsKey(name)) {
					// Unlike Bukkit, plugin.yml aliases and permissions are not checked here, and
					// a false result prints no usage.
					plugin.onCommand(player, new Command(name) {
					}, label, Arrays.copyOfRange(word, 2, word.length));
				} else {
					player.sendMessage("Unknown command");
				}
			} else if (word[1].equals("click")) {
				int slot = Integer.parseInt(word[2]);
				player.view.getItem(slot);
				if (!fire(new InventoryClickEvent(player, player.view, slot))) {
					// An uncancelled click just empties the slot; Bukkit would move the item to
					// the cursor.
					player.view.setItem(slot, null);
				}
			} else if (word[1].equals("rename") && player.view.getName().equals("Repairing")) {
				ItemStack output = player.view.getItem(0).clone();
				ItemMeta meta = output.getItemMeta();
				meta.setDisplayName(line.substring(line.indexOf("rename ") + 7));
				output.setItemMeta(meta);
				player.view.setItem(2, output);
			} else if (word[1].equals("rightclick")) {
				fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(word, 2)));
			} else if (word[1].equals("break")) {
				Block block = block(word, 2);
				if (!fire(new BlockBreakEvent(block, player))) {
					block.setType(Material.AIR);
				}
			} else {
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			out.println("usage: join NAME [op] | NAME /COMMAND ARGS | NAME click SLOT | NAME rename TEXT"
					+ " | NAME rightclick|break X Y Z | set X Y Z MATERIAL | tick");
		}
	}

	private Block block(String[] word, int at) {
		return world.getBlockAt(new Location(world, Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2])));
	}

	private void tick() {
		for (Entity entity : new ArrayList<>(world.entities)) {
			if (entity instanceof ServerEntity.Falling) {
				Location at = entity.getLocation();
				if (at.clone().add(0, -1, 0).getBlock().getType() == Material.AIR) {
					((ServerEntity) entity).move(at.add(0, -1, 0));
				} else if (!fire(new EntityChangeBlockEvent(entity))) {
					at.getBlock().setType(((ServerEntity.Falling) entity).type);
					entity.remove();
				}
			}
		}
	}

	private boolean fire(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			// Every matching handler runs in registration order; Bukkit sorts handlers by priority
			// and can skip cancelled events.
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					out.println("Error: " + e.getCause());
				}
			}
		}
		return event.isCancelled();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count and the plugin is ignored; Bukkit also registers non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	public void unregister(Listener listener) {
		handlers.removeIf(handler -> handler[0] == listener);
	}
}
