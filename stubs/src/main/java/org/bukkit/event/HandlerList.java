// Bukkit stand-in.
package org.bukkit.event;

import standin.Server;

public class HandlerList {
	/**
	 * Calls Server.it instead of clearing Bukkit's per-event handler lists.
	 */
	public static void unregisterAll(Listener listener) {
		Server.it.unregister(listener);
	}
}
