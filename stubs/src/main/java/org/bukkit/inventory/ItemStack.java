// Part of the stand-in for the Bukkit server: an item; AIR has no meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type == Material.AIR ? null : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	/** A copy of the meta, or null for AIR. */
	public ItemMeta getItemMeta() {
		return meta == null ? null : meta.clone();
	}

	/** Whether the item has a meta with something set in it (here: a display name). */
	public boolean hasItemMeta() {
		return meta != null && !meta.getDisplayName().isEmpty();
	}

	public boolean setItemMeta(ItemMeta meta) {
		// Null throws here; Bukkit accepts it and clears the meta.
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + (meta == null || meta.getDisplayName().isEmpty() ? "" : " \"" + meta.getDisplayName() + "\"");
	}
}
