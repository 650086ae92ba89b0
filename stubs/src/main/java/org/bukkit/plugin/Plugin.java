// Stand-in for the Bukkit 1.8 API (stubs/): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
}
