package me.veldera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The wand menu: a right click with a GOLDEN_AXE lists the spells on the wand, and a click on one
 * puts that spell's item into the main hand.
 */
public class Gui implements Listener {
	
	/** Main's wand spell lists, in their order, and the item name each spell is cast with. */
	List<ArrayList<Player>> spells = Arrays.asList(Main.fire, Main.explode, Main.track, Main.stun, Main.Icelaunch,
			Main.Teleport, Main.Fly, Main.pathway, Main.Dome, Main.Regeneration, Main.Guard);
	/**
	 * names[i] labels spells.get(i), so both keep the same length and order; the loop below runs
	 * over names.length and reads spells by that index.
	 */
	String[] names = { ChatColor.RED + "Firebeam", ChatColor.YELLOW + "Explosionbeam", ChatColor.GREEN + "Glow",
			ChatColor.GRAY + "Stunray", ChatColor.BLUE + "Icelaunch", ChatColor.LIGHT_PURPLE + "Teleport",
			ChatColor.GREEN + "Levitate", ChatColor.BLUE + "Pathway", ChatColor.DARK_PURPLE + "Dome",
			ChatColor.WHITE + "Regeneration", ChatColor.LIGHT_PURPLE + "Guard" };
	
	/**
	 * The menu is built anew on every right click, from the spell lists the player is in at that
	 * moment.
	 */
	@EventHandler
	public void open(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) &&
				player.getInventory().getItemInMainHand().getType() == Material.GOLDEN_AXE) {
			// 18 slots leave room for all 11 spells.
			Inventory menu = Bukkit.createInventory(null, 18, ChatColor.GOLD + "WAND");
			// Skipped spells leave no gap, since addItem fills the first free slot, so a slot
			// number matches the spell index only when the player has every spell.
			for (int i = 0; i < names.length; i++) {
				if (spells.get(i).contains(player)) {
					menu.addItem(named(Material.GOLDEN_AXE, names[i]));
				}
			}
			player.openInventory(menu);
		}
	}
	
	@EventHandler
	public void click(InventoryClickEvent event) {
		pick(event, ChatColor.GOLD + "WAND");
	}
	
	public static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Every click in the menu of that title is cancelled; a click on an item puts it into the main
	 * hand and closes the menu.
	 */
	public static void pick(InventoryClickEvent event, String title) {
		// The menu is known by its title alone.
		if (event.getView().getTitle().equals(title)) {
			// Cancelling keeps the item from being moved, even on an empty slot.
			event.setCancelled(true);
			// An empty slot gives null; then the menu stays open and the hand keeps its item.
			if (event.getCurrentItem() != null) {
				Player player = (Player) event.getWhoClicked();
				// Whatever was in the main hand, the wand included, is replaced by the clicked
				// item.
				player.getInventory().setItemInMainHand(event.getCurrentItem());
				player.closeInventory();
			}
		}
	}
}
