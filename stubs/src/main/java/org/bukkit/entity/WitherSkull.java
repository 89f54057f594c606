// Part of the stand-in for the Bukkit server: a projectile of its own kind.
package org.bukkit.entity;

public class WitherSkull extends Projectile {
}
