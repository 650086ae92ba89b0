/*
 * Runs the lobby side of dynamic signs. On enable it reads the configured servers into a map kept
 * in config order, registers two outgoing plugin channels and three listeners, and schedules
 * update() to repeat. Each update loads new sign entries from the "signs" list once their block is
 * a sign, starts an async ping of every server, and rebuilds the per-game-type lists of in-game
 * servers. It then gives each non-maintenance sign the first free server of its type that no
 * earlier sign took in the same pass. All state lives in public static fields, which onEnable
 * reassigns each time it runs.
 */
package me.callevan.DynamicSigns;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.callevan.DynamicSigns.Listener.InventoryClickListener;
import me.callevan.DynamicSigns.Listener.PlayerInteractListener;
import me.callevan.DynamicSigns.Listener.SignChangeListener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DynamicSigns extends JavaPlugin {

	public static DynamicSigns plugin;
	public static String prefix = "§8[§bDynamicSigns§8] ";
	public static FileConfiguration cfg;
	public static File file;
	public static List<DynamicSign> dynamicSigns;
	/**
	 * Keyed by server name in config order, and that order decides which free server a sign is
	 * offered first. A duplicate name replaces the earlier value but keeps the earlier position.
	 */
	public static Map<String, ServerInfo> servers;
	/**
	 * Maps each name from the "gametypes" list, spelled as written there, to its servers that are
	 * in game. update() replaces every entry on each pass.
	 */
	public static Map<String, List<ServerInfo>> ingame;
	public static boolean extraReady;

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		cfg = getConfig();
		file = new File(getDataFolder(), "config.yml");
		dynamicSigns = new ArrayList<DynamicSign>();
		servers = new LinkedHashMap<String, ServerInfo>();
		ingame = new HashMap<String, List<ServerInfo>>();
		// Each entry is "name;host;port", for example "SkyWars-1;localhost;25566". With fewer than
		// three parts the code throws ArrayIndexOutOfBoundsException, and a port that is not a
		// number throws NumberFormatException; either one aborts onEnable before the listeners and
		// timer are registered.
		for (String s : cfg.getStringList("servers")) {
			String[] parts = s.split(";");
			servers.put(parts[0], new ServerInfo(parts[0], parts[1], Integer.parseInt(parts[2])));
		}
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getServer().getMessenger().registerOutgoingPluginChannel(this, "DynamicSigns");
		getServer().getPluginManager().registerEvents(new SignChangeListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
		// The delay and period are in ticks. At the usual 20 ticks a second, the first update
		// comes after about 1 s and then one comes every 5 s.
		getServer().getScheduler().runTaskTimer(this, new Runnable() {
			public void run() {
				update();
			}
		}, 20L, 100L);
	}

	/**
	 * The match ignores case and only checks the start of the name. Type "SkyWars" therefore
	 * matches both "SkyWars-1" and "SkyWarsSolo-1".
	 */
	private static boolean isOfType(ServerInfo server, String gameType) {
		return server.getName().toLowerCase().startsWith(gameType.toLowerCase());
	}

	private void update() {
		// Each entry is "gameType;teleport;world;x;y;z", for example
		// "SkyWars;true;world;10.0;64.0;0.0". The coordinates are parsed as doubles and cast to
		// int, so 10.0 becomes block 10.
		for (String s : cfg.getStringList("signs")) {
			String[] parts = s.split(";");
			World world = Bukkit.getWorld(parts[2]);
			// If the world is not loaded, the entry is skipped for now and tried again on the next
			// update.
			if (world == null) {
				continue;
			}
			Block block = world.getBlockAt((int) Double.parseDouble(parts[3]), (int) Double.parseDouble(parts[4]), (int) Double.parseDouble(parts[5]));
			boolean loaded = false;
			// This check keeps a sign that is already loaded from being added a second time on
			// later updates, so each location holds at most one DynamicSign.
			for (DynamicSign ds : dynamicSigns) {
				if (ds.getSign().getLocation().equals(block.getLocation())) {
					loaded = true;
				}
			}
			// An entry whose block is not a sign right now is skipped and retried on every later
			// update.
			if (!loaded && (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN)) {
				dynamicSigns.add(new DynamicSign((Sign) block.getState(), parts[0], Boolean.parseBoolean(parts[1])));
			}
		}
		// pinged off the main thread, so the signs show what the servers answered one update earlier
		getServer().getScheduler().runTaskAsynchronously(this, new Runnable() {
			public void run() {
				for (ServerInfo server : servers.values()) {
					server.ping();
				}
			}
		});
		// A server whose name fits several game types is listed under each of them.
		for (String gameType : cfg.getStringList("gametypes")) {
			List<ServerInfo> running = new ArrayList<ServerInfo>();
			for (ServerInfo server : servers.values()) {
				if (isOfType(server, gameType) && server.isInGame()) {
					running.add(server);
				}
			}
			ingame.put(gameType, running);
		}
		// The taken list makes signs of one type show different servers. Suppose SkyWars-1 and
		// SkyWars-2 are both free: the first sign gets SkyWars-1 and the second gets SkyWars-2. If
		// SkyWars-1 then goes in game, the first sign gets SkyWars-2 and the second sign searches.
		List<ServerInfo> taken = new ArrayList<ServerInfo>();
		for (DynamicSign ds : dynamicSigns) {
			// Maintenance signs keep both their lines and their server untouched.
			if (ds.isMaintenance()) {
				continue;
			}
			ServerInfo free = null;
			for (ServerInfo server : servers.values()) {
				// The free == null test keeps the first match in map order; later matches are
				// ignored.
				if (free == null && isOfType(server, ds.getGameType()) && server.isOnline() && !server.isInGame() && !taken.contains(server)) {
					free = server;
				}
			}
			// The server is also set when it is null, so a sign that has lost its server no longer
			// holds the old one.
			ds.setServer(free);
			Sign sign = ds.getSign();
			if (free != null) {
				taken.add(free);
				sign.setLine(0, free.getName());
				sign.setLine(1, free.getMotd());
				sign.setLine(2, free.getPlayers() + "/" + free.getMaxPlayers());
				sign.setLine(3, "");
			} else {
				sign.setLine(0, "");
				sign.setLine(1, "Searching for");
				sign.setLine(2, "a free server");
				sign.setLine(3, "");
			}
			// setLine only changes the BlockState snapshot, and update() writes the lines back to
			// the block in the world.
			sign.update();
		}
	}
}
