// Stand-in for the Bukkit 1.8 API (stubs/): what the plugin manager hands to the listeners.
package org.bukkit.event;

public abstract class Event {
}
