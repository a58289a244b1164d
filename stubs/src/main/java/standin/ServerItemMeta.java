// Bukkit stand-in.
package standin;

import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ServerItemMeta implements ItemMeta, Cloneable {
	private String name;

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name == null ? "" : " \"" + name + "\"";
	}

	public ServerItemMeta copy() {
		try {
			return (ServerItemMeta) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public static class Skull extends ServerItemMeta implements SkullMeta {
		private String owner;

		/**
		 * Accepts any owner, null included, and always returns true.
		 */
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}

		public String getOwner() {
			return owner;
		}

		@Override
		public String toString() {
			return super.toString() + " owner " + owner;
		}
	}
}
