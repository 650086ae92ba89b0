// Stand-in for the Bukkit 1.8 API and the Minecraft server around it (stubs/): one world "world", kept in world.yml
// while stopped, the plugin named by plugin.yml's main with its data folder in plugins/, the managers and the ticks.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import standin.Proxy;

public class Server {
	private final File folder;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Proxy proxy = new Proxy();

	public Server(File folder) throws IOException {
		this.folder = folder;
		Bukkit.setServer(this);
		world.load(new File(folder, "world.yml"));
	}

	public void shutdown() throws IOException {
		folder.mkdirs();
		world.save(new File(folder, "world.yml"));
	}

	public JavaPlugin enablePlugin() throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml");
		Map<?, ?> description = (Map<?, ?>) new Yaml().load(in);
		in.close();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		System.out.println("[server] Enabled " + description.get("name") + " " + description.get("version"));
		return plugin;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Ignores the holder and checks no size, while Bukkit rejects sizes not a multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Proxy getProxy() {
		return proxy;
	}
}
