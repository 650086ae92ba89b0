// Stand-in for the Bukkit 1.8 API (stubs/): a position in a world.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z;
	}

	@Override
	public int hashCode() {
		return (int) (x * 31 * 31 + y * 31 + z);
	}

	@Override
	public String toString() {
		// Gives "x y z" in whole numbers, unlike Bukkit's Location{world=…,x=…} text.
		return (int) x + " " + (int) y + " " + (int) z;
	}
}
