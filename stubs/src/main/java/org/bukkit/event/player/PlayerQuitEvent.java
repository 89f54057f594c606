// Part of the stand-in for the Bukkit server: a player quit; the server keeps the inventory after the handlers ran.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
