// Bukkit stand-in.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ServerPlayer extends ServerEntity implements Player {
	private final boolean op;
	private final ServerInventory inventory = new ServerInventory(this, 36, "inventory");
	Inventory view;

	ServerPlayer(String name, boolean op, Location at) {
		super(name, at);
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String name) {
		// Ops get every permission and others none; Bukkit checks each node and its default.
		return op;
	}

	public void sendMessage(String message) {
		Server.say(name + " gets: " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		// Always slot 0; Bukkit uses the selected hotbar slot.
		ItemStack held = inventory.getItem(0);
		return held == null ? new ItemStack(Material.AIR) : held;
	}

	public InventoryView openInventory(Inventory inventory) {
		view = inventory;
		Server.say(name + " opens " + inventory);
		return new InventoryView() {
		};
	}

	public void closeInventory() {
		Server.say(name + " closes " + view.getName());
		view = null;
	}

	public void setGameMode(GameMode mode) {
		Server.say(name + " game mode " + mode);
	}

	// Only fireballs.
	@SuppressWarnings("unchecked")
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		return (T) ((ServerWorld) getWorld()).spawn(new Ball(getLocation()));
	}

	public void setFlySpeed(float value) {
		Server.say(name + " fly speed " + value);
	}

	public void setWalkSpeed(float value) {
		Server.say(name + " walk speed " + value);
	}
}
