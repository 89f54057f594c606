package me.veldera.deathspells;

import me.veldera.Gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * The death wand menu: a right click with the DEATH WAND offers the three forms, and a click on
 * one puts its item, which starts the form on a left click, in the death wand's place.
 */
public class DeathwandGui implements Listener {
	
	@EventHandler
	public void open(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Only the display name decides; the item's material is not checked.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) &&
				event.getItem() != null &&
				event.getItem().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "DEATH WAND")) {
			// This title must match the one given to pick below, or clicks in this menu go
			// unhandled.
			Inventory menu = Bukkit.createInventory(null, 9, ChatColor.GRAY + "DEATH WAND");
			// Added in this order, the forms sit in slots 0, 1 and 2.
			menu.addItem(Gui.named(Material.GOLDEN_SWORD, ChatColor.RED + "Chicken"),
					Gui.named(Material.GOLDEN_SWORD, ChatColor.RED + "Golem"),
					Gui.named(Material.GOLDEN_SWORD, ChatColor.RED + "Wither"));
			player.openInventory(menu);
		}
	}
	
	@EventHandler
	public void click(InventoryClickEvent event) {
		Gui.pick(event, ChatColor.GRAY + "DEATH WAND");
	}
}
