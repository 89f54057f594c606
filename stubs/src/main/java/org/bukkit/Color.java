// Part of the stand-in for the Bukkit server: an RGB colour.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		// No 0 to 255 check here; Bukkit throws on a value out of range.
		return new Color(red << 16 | green << 8 | blue);
	}
}
