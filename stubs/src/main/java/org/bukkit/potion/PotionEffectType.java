// Part of the stand-in for the Bukkit server: the potion effect types that the plug-in uses.
package org.bukkit.potion;

/**
 * An enum here, unlike Bukkit's PotionEffectType, which is not one.
 */
public enum PotionEffectType {
	FIRE_RESISTANCE, CONFUSION, BLINDNESS, SLOW, POISON, REGENERATION, DAMAGE_RESISTANCE, INVISIBILITY, SPEED, HEAL, GLOWING
}
