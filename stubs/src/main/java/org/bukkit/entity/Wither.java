// Part of the stand-in for the Bukkit server: a wither.
package org.bukkit.entity;

public class Wither extends LivingEntity {
}
