/*
 * Handles clicks in any inventory whose title starts with "§8Spectate ". Every such click is
 * cancelled, so nothing in the menu can be moved. A click on gray stained glass (damage value 7)
 * sends a BungeeCord "Connect" plugin message, which asks the proxy to move the player to the
 * server named on that item.
 */
package me.callevan.DynamicSigns.Listener;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import me.callevan.DynamicSigns.DynamicSigns;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickListener implements Listener {

	public static boolean ready;

	// the spectate menu that PlayerInteractListener opens: a gray glass for each running server
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (e.getInventory().getTitle().startsWith("§8Spectate ")) {
			e.setCancelled(true);
			ItemStack is = e.getCurrentItem();
			if (is != null && is.getType() == Material.STAINED_GLASS && is.getDurability() == 7) {
				ByteArrayDataOutput out = ByteStreams.newDataOutput();
				out.writeUTF("Connect");
				// Drops the first two characters, such as a leading colour code, so a display name
				// of "§flobby1" sends "lobby1".
				out.writeUTF(is.getItemMeta().getDisplayName().substring(2));
				((Player) e.getWhoClicked()).sendPluginMessage(DynamicSigns.plugin, "BungeeCord", out.toByteArray());
			}
		}
	}
}
