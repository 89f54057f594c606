// Part of the stand-in for the Bukkit server: a loaded plug-in.
package org.bukkit.plugin;

/**
 * Bukkit's Plugin declares many more methods; this stub has only getName.
 */
public interface Plugin {
	String getName();
}
