// Stand-in for the Bukkit 1.8 API (stubs/): a world that keeps its blocks by position, AIR where nothing was placed,
// and keeps its signs in a file while the server is stopped.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.yaml.snakeyaml.Yaml;

public class World {
	private final String name;
	private final Map<Location, Block> blocks = new HashMap<Location, Block>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		Location location = new Location(this, x, y, z);
		Block block = blocks.get(location);
		if (block == null) {
			block = new Block(location);
			blocks.put(location, block);
		}
		return block;
	}

	void load(File file) throws IOException {
		if (!file.exists()) {
			return;
		}
		Map<?, ?> signs = (Map<?, ?>) new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		for (Map.Entry<?, ?> entry : signs.entrySet()) {
			String[] xyz = String.valueOf(entry.getKey()).split(" ");
			List<?> data = (List<?>) entry.getValue();
			Block block = getBlockAt(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
			block.setType(Material.valueOf((String) data.get(0)));
			Sign sign = (Sign) block.getState();
			for (int i = 0; i < 4; i++) {
				sign.setLine(i, (String) data.get(i + 1));
			}
			sign.update();
		}
	}

	void save(File file) throws IOException {
		Map<String, List<String>> signs = new LinkedHashMap<String, List<String>>();
		// Only sign blocks are written, so other block types set here are gone after a restart,
		// unlike a real world.
		for (Block block : blocks.values()) {
			if (block.getState() instanceof Sign) {
				List<String> data = new ArrayList<String>();
				data.add(block.getType().name());
				data.addAll(Arrays.asList(((Sign) block.getState()).getLines()));
				signs.put(block.getLocation().toString(), data);
			}
		}
		Files.write(file.toPath(), new Yaml().dump(signs).getBytes(StandardCharsets.UTF_8));
	}
}
