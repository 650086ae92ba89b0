// Stand-in for the Bukkit/Spigot 1.8 API (stubs/): a player on the lobby; what he sees is kept and printed,
// and his plugin messages go to the proxy stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Player implements HumanEntity {
	private final String name;
	private final Location location;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private Inventory openInventory;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void setPermission(String permission, boolean value) {
		if (value) {
			permissions.add(permission);
		} else {
			permissions.remove(permission);
		}
	}

	public boolean hasPermission(String permission) {
		// Only permissions granted through setPermission count; Bukkit also weighs operator status
		// and permission defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[chat] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	/**
	 * Only prints the sound name; location, volume and pitch are ignored and nothing is played.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[sound] " + sound);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[inventory] " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  slot " + slot + ": " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Attempt to send on unregistered channel " + channel);
		}
		Bukkit.getServer().getProxy().receive(this, channel, message);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public static class Spigot {
		public boolean getCollidesWithEntities() {
			return true;
		}
	}
}
