// Part of the stand-in for the Bukkit server: primed TNT; it does not go off.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
}
