// Stand-in for the Bukkit 1.8 API (stubs/): a configuration read from and saved to YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Map<?, ?> map = (Map<?, ?>) new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			if (map != null) {
				for (Map.Entry<?, ?> entry : map.entrySet()) {
					// Keeps top-level keys with raw values; Bukkit turns nested maps into sections
					// reachable by dotted paths.
					config.values.put(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
		} catch (IOException e) {
			System.out.println("[server] Cannot load " + file + ": " + e);
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
