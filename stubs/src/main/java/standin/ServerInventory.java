// Bukkit stand-in.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ServerInventory implements PlayerInventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;

	public ServerInventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public String getName() {
		return title;
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < added.length; i++) {
			// Each item takes a whole empty slot; Bukkit first merges it into like stacks.
			int slot = Arrays.asList(items).indexOf(null);
			if (slot < 0) {
				left.put(i, added[i]);
				continue;
			}
			items[slot] = added[i].clone();
			if (holder instanceof ServerPlayer && ((ServerPlayer) holder).getInventory() == this) {
				Server.say(((ServerPlayer) holder).name + " receives " + describe(items[slot]));
			}
		}
		return left;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append("\n  slot ").append(i).append(": ").append(describe(items[i]));
			}
		}
		return text.toString();
	}

	private static String describe(ItemStack item) {
		return item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + item.getItemMeta();
	}
}
