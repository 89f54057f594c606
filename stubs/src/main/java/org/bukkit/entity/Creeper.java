// Part of the stand-in for the Bukkit server: a creeper.
package org.bukkit.entity;

public class Creeper extends LivingEntity {
}
