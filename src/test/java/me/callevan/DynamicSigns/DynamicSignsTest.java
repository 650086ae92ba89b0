package me.callevan.DynamicSigns;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.GameServer;

// every job through the stand-in server's console, as a server admin runs it
class DynamicSignsTest {

	/**
	 * This must equal DynamicSigns.prefix, because the chat assertions compare whole strings.
	 */
	private static final String PREFIX = "§8[§bDynamicSigns§8] ";

	@TempDir
	File folder;
	private GameServer waiting;
	private GameServer running;
	private Console console;
	private Player steve;

	@BeforeEach
	void startGameServers() throws Exception {
		// Port 0 lets the OS pick a free port, and start() reads the real port back with
		// getPort().
		waiting = new GameServer(0);
		waiting.set("Waiting", 3, 12);
		running = new GameServer(0);
		running.set("InGame", 8, 12);
	}

	@AfterEach
	void stopGameServers() throws Exception {
		waiting.close();
		running.close();
	}

	/**
	 * The config is only written when it is missing. A test can therefore edit it and call start()
	 * again to re-enable the plugin with those edits.
	 */
	private void start() throws Exception {
		File config = new File(folder, "plugins/DynamicSigns/config.yml");
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), ("gametypes:\n- SkyWars\nservers:\n- SkyWars-1;localhost;" + waiting.getPort()
					+ "\n- SkyWars-2;localhost;" + running.getPort() + "\nsigns: []\n").getBytes(StandardCharsets.UTF_8));
		}
		console = new Console(folder);
		steve = console.getSteve();
	}

	private void run(String... lines) throws Exception {
		for (String line : lines) {
			console.run(line);
		}
	}

	private Block block(int x) {
		return console.getServer().getWorld("world").getBlockAt(x, 64, 0);
	}

	private String[] lines(int x) {
		return ((Sign) block(x).getState()).getLines();
	}

	private List<String> proxy() {
		return console.getServer().getProxy().getReceived();
	}

	/**
	 * Returns null when Steve has received no message, which the permission test relies on.
	 */
	private String lastChat() {
		List<String> messages = steve.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/DynamicSigns/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void startEnablesPluginWithDefaultConfig() throws Exception {
		// No config is written first, so the plugin's saveDefaultConfig must copy the shipped
		// resource unchanged. That resource must list exactly two servers.
		console = new Console(folder);
		InputStream shipped = getClass().getClassLoader().getResourceAsStream("config.yml");
		assertEquals(new Scanner(shipped, "UTF-8").useDelimiter("\\A").next(), config());
		assertEquals(2, DynamicSigns.servers.size());
	}

	@Test
	void dynamicSignIsSaved() throws Exception {
		start();
		// The first sign leaves the third line empty and is saved as true; the second is saved as
		// false. Coordinates are saved as doubles, and the created sign ends up blank.
		run("write 10 64 0 [DynamicSign]|SkyWars||", "write 11 64 0 [dynamicsign]|SkyWarsSolo|false|");
		assertTrue(config().contains("- SkyWars;true;world;10.0;64.0;0.0\n- SkyWarsSolo;false;world;11.0;64.0;0.0\n"), config());
		assertArrayEquals(new String[] {"", "", "", ""}, lines(10));
		assertEquals(PREFIX + "§7You have created a dynamic sign for §eSkyWars§7!", lastChat());
	}

	@Test
	void spectateSign() throws Exception {
		start();
		run("write 12 64 0 [Spectate]|skywarsSolo||");
		// The game type is typed as "skywarsSolo", but the sign shows the configured spelling
		// "SkyWars".
		assertArrayEquals(new String[] {"§1[Spectate]", "§8Click to view", "SkyWars", "§1[Spectate]"}, lines(12));
		assertEquals(PREFIX + "§7You have successfully created a spectator sign for §eSkyWars§7!", lastChat());
	}

	@Test
	void maintenanceSign() throws Exception {
		start();
		run("write 14 64 0 [Maintenance]|skywars||");
		assertArrayEquals(new String[] {"§4[Maintenance]", "§8Click toggles", "SkyWars", "§4[Maintenance]"}, lines(14));
		assertEquals(PREFIX + "§7You have created a maintenance sign for §eSkyWars§7!", lastChat());
	}

	@Test
	void updateCycleLoadsSavedSignsAndShowsFreeServer() throws Exception {
		start();
		run("write 10 64 0 [DynamicSign]|SkyWars||");
		console.getServer().shutdown();
		// Backlog 50 lets connections in without an accept, so the ping connects and then waits
		// out its read timeout on SkyWars-3.
		ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Files.write(new File(folder, "plugins/DynamicSigns/config.yml").toPath(),
				config().replace("signs:", "- SkyWars-3;localhost;" + silent.getLocalPort() + "\nsigns:").getBytes(StandardCharsets.UTF_8));
		start();
		long begin = System.nanoTime();
		// The update at tick 20 must return in under 400 ms, which is less than one 500 ms ping
		// timeout, so it must not wait for the pings. The following "tick 100" first waits for
		// those pings, then runs the update at tick 120 that shows them.
		run("tick 20");
		assertTrue(System.nanoTime() - begin < 400000000L, "the update waits for a server that does not answer");
		run("tick 100");
		silent.close();
		assertArrayEquals(new String[] {"SkyWars-1", "Waiting", "3/12", ""}, lines(10));
		assertEquals("SkyWars-2", DynamicSigns.ingame.get("SkyWars").get(0).getName());
		// SkyWars-3 never answered and so counts as offline, leaving SkyWars-2 as the only server
		// in game.
		assertEquals(1, DynamicSigns.ingame.get("SkyWars").size());
	}

	@Test
	void clickOnDynamicSignSendsPlayerToItsServer() throws Exception {
		start();
		// "tick 200" covers the updates at ticks 20 and 120. The first sees no ping results yet,
		// and the second shows SkyWars-1, which the click then connects to.
		run("write 10 64 0 [DynamicSign]|SkyWars||", "tick 200", "click 10 64 0");
		assertEquals(Arrays.asList("Steve on BungeeCord: Connect SkyWars-1"), proxy());
	}

	@Test
	void spectateSignOpensMenuOfRunningServers() throws Exception {
		start();
		run("write 12 64 0 [Spectate]|SkyWars||", "tick 200", "click 12 64 0");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§8Spectate SkyWars", menu.getTitle());
		assertEquals(Material.STAINED_GLASS, menu.getItem(0).getType());
		// Damage value 7 on the glass marks a running server in the menu; one running server fills
		// only slot 0.
		assertEquals(7, menu.getItem(0).getDurability());
		assertEquals("§7SkyWars-2", menu.getItem(0).getItemMeta().getDisplayName());
		assertNull(menu.getItem(1));
	}

	@Test
	void menuClickSendsPlayerToThatServer() throws Exception {
		start();
		run("write 12 64 0 [Spectate]|SkyWars||", "tick 200", "click 12 64 0");
		InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenInventory(), 0);
		console.getServer().getPluginManager().callEvent(click);
		// The plugin must cancel the click, and it must send Steve to the server named on the
		// clicked item.
		assertTrue(click.isCancelled());
		assertEquals(Arrays.asList("Steve on BungeeCord: Connect SkyWars-2"), proxy());
	}

	@Test
	void maintenanceSignTogglesGameType() throws Exception {
		start();
		// The first "tick" pings at tick 20. The click made with the permission off must do
		// nothing, and the one with it on turns maintenance on. The second "tick" runs the update
		// at tick 120, which skips maintenance signs, so sign 10 keeps the maintenance text and
		// clicking it sends nobody.
		run("write 10 64 0 [DynamicSign]|SkyWars||", "write 14 64 0 [Maintenance]|SkyWars||", "tick", "perm off", "click 14 64 0", "perm on", "click 14 64 0", "tick", "click 10 64 0");
		assertArrayEquals(new String[] {"§4-------------", "§4Maintenance", "§cPlease wait", "§4-------------"}, lines(10));
		// Exactly one message is expected, so neither the click without permission nor the click
		// on sign 10 during maintenance may reach the proxy.
		assertEquals(Arrays.asList("Steve on DynamicSigns: Maintenance SkyWars"), proxy());
		assertEquals(PREFIX + "§7Game type §eSkyWars §7is now in maintenance mode.", lastChat());
		run("click 14 64 0");
		assertArrayEquals(new String[] {"§2-------------", "§2Maintenance", "§2is over", "§2-------------"}, lines(10));
		assertEquals(PREFIX + "§7Game type §eSkyWars §7is no longer in maintenance mode.", lastChat());
		// The update at tick 220 covers the dynamic sign again with the server from the ping
		// results.
		run("tick");
		assertEquals("SkyWars-1", lines(10)[0]);
	}

	@Test
	void withoutPermissionNothingHappens() throws Exception {
		start();
		run("perm off", "write 10 64 0 [DynamicSign]|SkyWars||", "write 12 64 0 [Spectate]|SkyWars||");
		assertTrue(config().contains("signs: []"));
		// Without the permission, the spectate sign keeps the lines as typed, the config keeps
		// "signs: []" and Steve gets no chat.
		assertArrayEquals(new String[] {"[Spectate]", "SkyWars", "", ""}, lines(12));
		assertNull(lastChat());
	}

	@Test
	void unknownGameTypeBreaksTheSign() throws Exception {
		start();
		// Each of the three sign kinds must break its block and report the typed game type.
		// SkyWarsSolo counts as unknown for a maintenance sign even though it starts with SkyWars.
		for (String line : new String[] {"[DynamicSign]|Foo", "[Spectate]|Foo", "[Maintenance]|SkyWarsSolo"}) {
			run("write 10 64 0 " + line + "||");
			assertEquals(Material.AIR, block(10).getType(), line);
			assertEquals(PREFIX + "§cThe game type §e" + line.split("\\|")[1] + "§c does not exist!", lastChat());
		}
		assertTrue(config().contains("signs: []"));
	}

	@Test
	void signWithoutTeleportSendsNobody() throws Exception {
		start();
		// The third line "false" still lets the sign show a server, but a click on it must send
		// nobody.
		run("write 10 64 0 [DynamicSign]|SkyWars|false|", "tick 200", "click 10 64 0");
		assertEquals("SkyWars-1", lines(10)[0]);
		assertTrue(proxy().isEmpty());
	}

	@Test
	void signsShareFreeServersAndFallBack() throws Exception {
		// Both servers start free, so the two signs take different servers.
		running.set("Waiting", 1, 12);
		start();
		run("write 10 64 0 [DynamicSign]|SkyWars||", "write 11 64 0 [DynamicSign]|SkyWars||", "tick 200");
		assertEquals("SkyWars-1", lines(10)[0]);
		assertEquals("SkyWars-2", lines(11)[0]);
		waiting.set("InGame", 12, 12);
		// Two updates fall in these 200 ticks (220 and 320). The ping at 220 sees SkyWars-1 in
		// game, and the update at 320 shows it, moving sign 10 to SkyWars-2 and leaving sign 11
		// searching.
		run("tick 200");
		assertEquals("SkyWars-2", lines(10)[0]);
		assertArrayEquals(new String[] {"", "Searching for", "a free server", ""}, lines(11));
		running.close();
		run("tick 200", "click 10 64 0");
		assertArrayEquals(new String[] {"", "Searching for", "a free server", ""}, lines(10));
		assertTrue(proxy().isEmpty());
	}

	@Test
	void spectateMenuWithoutRunningServers() throws Exception {
		running.set("Waiting", 1, 12);
		start();
		// Before the first update the in-game lists are empty, and the click must open no menu.
		run("write 12 64 0 [Spectate]|SkyWars||", "click 12 64 0");
		assertNull(steve.getOpenInventory());
		// After the update at tick 20 the SkyWars list exists but is empty. The menu then shows
		// red glass (damage 14) in slot 13, and clicking it sends nobody.
		run("tick", "click 12 64 0", "slot 13");
		ItemStack red = steve.getOpenInventory().getItem(13);
		assertEquals(14, red.getDurability());
		assertEquals("§cThere are no running games right now.", red.getItemMeta().getDisplayName());
		assertTrue(proxy().isEmpty());
	}
}
