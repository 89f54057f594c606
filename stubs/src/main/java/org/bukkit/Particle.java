// Part of the stand-in for the Bukkit server: particle kinds; nothing is rendered.
package org.bukkit;

public enum Particle {
	REDSTONE, EXPLOSION_LARGE, EXPLOSION_NORMAL, SNOWBALL, DRAGON_BREATH, FLAME, HEART;

	public static class DustOptions {
		private final Color color;
		private final float size;

		public DustOptions(Color color, float size) {
			this.color = color;
			this.size = size;
		}
	}
}
