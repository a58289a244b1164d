// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.ServerItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short damage;
	private ServerItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
		this.meta = type == Material.SKULL_ITEM ? new ServerItemMeta.Skull() : new ServerItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return damage;
	}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Null throws here and the result is always true; Bukkit clears the meta on null and
		// refuses meta unfit for the type.
		meta = ((ServerItemMeta) itemMeta).copy();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.meta = meta;
		return copy;
	}
}
