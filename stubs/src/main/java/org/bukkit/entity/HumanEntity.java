// Stand-in for the Bukkit 1.8 API (stubs/): whoever clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
