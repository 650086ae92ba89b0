// Stand-in for the lobby server's console (stubs/): sets the server up in target/server with the world "world" and
// the player Steve, enables the plugin from plugin.yml, then runs one command a line from standard input as Steve.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Console {
	private static final String PERMISSION = "dynamicsigns.create";
	private final Server server;
	private final World world;
	private final Player steve;
	private final Map<Integer, GameServer> games = new HashMap<Integer, GameServer>();

	public Console(File folder) throws Exception {
		server = new Server(folder);
		world = server.getWorld("world");
		steve = new Player("Steve", new Location(world, 0, 64, 0));
		steve.setPermission(PERMISSION, true);
		server.enablePlugin();
	}

	public Server getServer() {
		return server;
	}

	public Player getSteve() {
		return steve;
	}

	public void run(String line) throws IOException {
		String[] args = line.trim().split(" ", 5);
		String command = args[0];
		if (command.equals("write")) {
			Block block = block(args);
			block.setType(Material.SIGN_POST);
			String[] lines = Arrays.copyOf((args.length > 4 ? args[4] : "").split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				if (lines[i] == null) {
					lines[i] = "";
				}
			}
			SignChangeEvent event = new SignChangeEvent(block, steve, lines);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled() && block.getState() instanceof Sign) {
				Sign sign = (Sign) block.getState();
				for (int i = 0; i < 4; i++) {
					sign.setLine(i, event.getLines()[i] == null ? "" : event.getLines()[i]);
				}
				sign.update();
			}
		} else if (command.equals("click")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, block(args)));
		} else if (command.equals("slot")) {
			if (steve.getOpenInventory() == null) {
				System.out.println("Steve has no inventory open");
				return;
			}
			server.getPluginManager().callEvent(new InventoryClickEvent(steve, steve.getOpenInventory(), Integer.parseInt(args[1])));
		} else if (command.equals("look")) {
			BlockState state = block(args).getState();
			System.out.println("[sign " + state.getLocation() + "] " + (state instanceof Sign ? String.join(" | ", ((Sign) state).getLines()) : "no sign"));
		} else if (command.equals("tick")) {
			server.tick(args.length > 1 ? Integer.parseInt(args[1]) : 100);
		} else if (command.equals("game")) {
			int port = Integer.parseInt(args[1]);
			if (!games.containsKey(port)) {
				games.put(port, new GameServer(port));
			}
			games.get(port).set(args[2], Integer.parseInt(args[3]), Integer.parseInt(args[4]));
		} else if (command.equals("perm")) {
			steve.setPermission(PERMISSION, args[1].equals("on"));
		} else {
			System.out.println("Unknown command: " + command);
		}
	}

	private Block block(String[] args) {
		return world.getBlockAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(new File("target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().isEmpty()) {
				continue;
			}
			System.out.println("> " + line);
			try {
				console.run(line);
			} catch (Throwable t) {
				for (Throwable cause = t; cause != null; cause = cause.getCause()) {
					System.out.println("[error] " + cause);
				}
			}
		}
		console.server.shutdown();
	}
}
