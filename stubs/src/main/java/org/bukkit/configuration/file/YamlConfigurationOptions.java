// Bukkit stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	/**
	 * Only stored; nothing here copies defaults as Bukkit does.
	 */
	boolean copyDefaults;

	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
