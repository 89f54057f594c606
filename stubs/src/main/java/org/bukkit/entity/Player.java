// Part of the stand-in for the Bukkit server: a joined player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name + " reads: " + message);
	}

	/**
	 * This stub ignores fadeIn, stay and fadeOut and only prints the title.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		Bukkit.getServer().print(name + " sees title \"" + title + "\" subtitle \"" + subtitle + "\"");
	}
}
