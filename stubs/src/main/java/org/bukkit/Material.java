// Stand-in for the Bukkit 1.8 API (stubs/): the materials that the plugin uses.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN, STAINED_GLASS
}
