/*
 * Checks both menus through what the player sees: menu reads the item names in the open menu's top
 * inventory. The tests open a menu with a right click, then click a slot either by a console
 * action or by firing an InventoryClickEvent directly, so that its cancelled flag can be read
 * afterwards.
 */
package me.veldera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {

	static List<String> menu(Player player) {
		List<String> names = new ArrayList<>();
		for (ItemStack item : player.getOpenInventory().getTopInventory().getContents()) {
			// Empty slots come back null and are skipped, so the list is just the items in slot
			// order.
			if (item != null) {
				names.add(name(item));
			}
		}
		return names;
	}

	@Test
	void theWandMenuListsEverySpellOnTheWandAndGivesTheOneClicked() {
		Player steve = wizard("steve");
		run("steve right");
		assertEquals(ChatColor.GOLD + "WAND", steve.getOpenInventory().getTitle());
		// 18 slots: the smallest multiple of 9 that holds all eleven spells.
		assertEquals(18, steve.getOpenInventory().getTopInventory().getContents().length);
		assertEquals(List.of(ChatColor.RED + "Firebeam", ChatColor.YELLOW + "Explosionbeam", ChatColor.GREEN + "Glow",
				ChatColor.GRAY + "Stunray", ChatColor.BLUE + "Icelaunch", ChatColor.LIGHT_PURPLE + "Teleport",
				ChatColor.GREEN + "Levitate", ChatColor.BLUE + "Pathway", ChatColor.DARK_PURPLE + "Dome",
				ChatColor.WHITE + "Regeneration", ChatColor.LIGHT_PURPLE + "Guard"), menu(steve));
		// Slot 3 is Stunray, the fourth spell in Gui's order; the click closes the menu and puts
		// it in the main hand.
		run("steve click 3");
		assertNull(steve.getOpenInventory());
		assertEquals(ChatColor.GRAY + "Stunray", name(steve.getInventory().getItemInMainHand()));
		run("steve left");
		// A left click with the picked item casts it, which puts steve in Stunray's cooldown list.
		assertTrue(Main.stunc.contains(steve));
	}

	@Test
	void theWandMenuListsJustTheDyeAddedSpellsAndAnEmptySlotDoesNothing() {
		Player steve = join("steve");
		// The second left after RED_DYE finds the dye used up; the hoe's right click turns it into
		// the WAND and opens the menu, which lists Firebeam before Teleport, Gui's order rather
		// than the order added.
		run("steve hold PINK_DYE", "steve left", "steve hold RED_DYE", "steve left", "steve left", "steve hold GOLDEN_HOE", "steve right");
		assertEquals(List.of(ChatColor.RED + "Firebeam", ChatColor.LIGHT_PURPLE + "Teleport"), menu(steve));
		// Slot 2 is empty, so the click is cancelled but does nothing else: the WAND stays in hand
		// and the menu stays open.
		InventoryClickEvent click = new InventoryClickEvent(steve.getOpenInventory(), 2);
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		assertEquals(ChatColor.GOLD + "WAND", name(steve.getInventory().getItemInMainHand()));
		assertEquals(ChatColor.GOLD + "WAND", steve.getOpenInventory().getTitle());
	}

	@Test
	void theDeathWandMenuPutsTheFormClickedInTheDeathWandsPlace() {
		Player steve = wizard("steve");
		run("steve slot 0", "steve right");
		assertEquals(ChatColor.GRAY + "DEATH WAND", steve.getOpenInventory().getTitle());
		assertEquals(9, steve.getOpenInventory().getTopInventory().getContents().length);
		assertEquals(List.of(ChatColor.RED + "Chicken", ChatColor.RED + "Golem", ChatColor.RED + "Wither"), menu(steve));
		// The very ItemStack in menu slot 1 must land in slot 0, where the DEATH WAND was, while
		// the WAND stays in slot 1.
		ItemStack golem = steve.getOpenInventory().getTopInventory().getItem(1);
		InventoryClickEvent click = new InventoryClickEvent(steve.getOpenInventory(), 1);
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		assertNull(steve.getOpenInventory());
		assertSame(golem, steve.getInventory().getItem(0));
		assertEquals(ChatColor.GOLD + "WAND", name(steve.getInventory().getItem(1)));
	}
}
