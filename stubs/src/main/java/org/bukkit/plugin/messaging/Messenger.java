// Stand-in for the Bukkit 1.8 API (stubs/): the outgoing plugin channels each plugin has registered.
package org.bukkit.plugin.messaging;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Set<List<Object>> outgoing = new HashSet<List<Object>>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(Arrays.<Object>asList(plugin, channel));
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(Arrays.<Object>asList(plugin, channel));
	}
}
