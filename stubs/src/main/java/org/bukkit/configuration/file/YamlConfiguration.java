// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					config.values.putAll(read);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Paths are flat keys here; Bukkit splits dotted paths into nested sections.
	 */
	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		Map<String, Object> saved = new LinkedHashMap<>();
		if (options.copyDefaults) {
			saved.putAll(defaults);
		}
		saved.putAll(values);
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(style).dump(saved, out);
		}
	}
}
