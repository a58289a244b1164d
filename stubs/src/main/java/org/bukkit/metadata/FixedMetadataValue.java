// Bukkit stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

// Nothing reads the value.
public class FixedMetadataValue implements MetadataValue {
	public FixedMetadataValue(Plugin owningPlugin, Object value) {
	}
}
