// Part of the stand-in for the Bukkit server: the colour and format codes that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c'),
	LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
