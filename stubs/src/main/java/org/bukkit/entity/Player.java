// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * Declares only three methods of Bukkit's Player itself.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);

	void setFlySpeed(float value);

	void setWalkSpeed(float value);
}
