// Part of the stand-in for the Bukkit server: slots of items; a menu also has its title.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.StringJoiner;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] contents;
	final String title;

	public Inventory(int size, String title) {
		contents = new ItemStack[size];
		this.title = title;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Puts each item into the first empty slot; what finds none is lost. */
	public void addItem(ItemStack... items) {
		// Bukkit merges matching stacks and returns leftovers; here each item takes a whole slot.
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] == null || contents[slot].getType() == Material.AIR) {
					contents[slot] = item;
					break;
				}
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		for (int slot = 0; slot < contents.length; slot++) {
			contents[slot] = slot < items.length ? items[slot] : null;
		}
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	@Override
	public String toString() {
		StringJoiner items = new StringJoiner(", ", "[", "]");
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null && contents[slot].getType() != Material.AIR) {
				items.add(slot + ": " + contents[slot]);
			}
		}
		return items.toString();
	}
}
