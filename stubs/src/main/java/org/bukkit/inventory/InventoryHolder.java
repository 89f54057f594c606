// Part of the stand-in for the Bukkit server: what owns an inventory.
package org.bukkit.inventory;

/**
 * Bukkit's InventoryHolder declares getInventory(); this stub declares nothing.
 */
public interface InventoryHolder {
}
