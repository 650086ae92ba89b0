// Stand-in for the Bukkit 1.8 API (stubs/): a plugin's main class, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try {
				dataFolder.mkdirs();
				InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml");
				Files.copy(in, file.toPath());
				in.close();
			} catch (Exception e) {
				throw new RuntimeException("Could not save config.yml", e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads the file alone, without the jar's config.yml as defaults, which Bukkit adds.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
}
