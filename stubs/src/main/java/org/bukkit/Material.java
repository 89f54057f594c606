// Part of the stand-in for the Bukkit server: the block and item types that the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STONE, GLASS, PACKED_ICE, OBSIDIAN, BLAZE_ROD, GOLDEN_AXE, GOLDEN_SWORD, GOLDEN_HOE,
	RED_DYE, YELLOW_DYE, LIME_DYE, LIGHT_GRAY_DYE, LIGHT_BLUE_DYE, PINK_DYE, GREEN_DYE, PURPLE_DYE, WHITE_DYE,
	MAGENTA_DYE, BLUE_DYE
}
