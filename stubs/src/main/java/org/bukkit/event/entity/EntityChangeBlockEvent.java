// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityChangeBlockEvent extends Event implements Cancellable {
	private final Entity entity;

	/**
	 * Bukkit's event also carries the changed block and its new type.
	 */
	public EntityChangeBlockEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
