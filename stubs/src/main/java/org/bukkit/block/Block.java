// Stand-in for the Bukkit 1.8 API (stubs/): one block of a world, with the lines it holds while it is a sign.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	final String[] lines = {"", "", "", ""};

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		for (int i = 0; i < 4; i++) {
			lines[i] = "";
		}
	}

	boolean isSign() {
		return type == Material.SIGN_POST || type == Material.WALL_SIGN;
	}

	public BlockState getState() {
		return isSign() ? new Sign(this) : new BlockState(this);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean breakNaturally() {
		setType(Material.AIR);
		return true;
	}
}
