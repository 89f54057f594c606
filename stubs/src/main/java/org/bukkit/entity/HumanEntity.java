// Part of the stand-in for the Bukkit server: an entity with an inventory and, at times, an open menu.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view;

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public InventoryView openInventory(Inventory menu) {
		view = new InventoryView(this, menu);
		Bukkit.getServer().print(name + " opened menu \"" + view.getTitle() + "\": " + menu);
		return view;
	}

	/**
	 * No InventoryCloseEvent is raised here, unlike Bukkit.
	 */
	public void closeInventory() {
		if (view != null) {
			Bukkit.getServer().print(name + " closed menu \"" + view.getTitle() + "\"");
		}
		view = null;
	}
}
