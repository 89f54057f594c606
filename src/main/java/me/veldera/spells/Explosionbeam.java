package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/** The beam explodes with power 4 where it first meets something, or at its end. */
public class Explosionbeam extends WandSpell {
	public Explosionbeam() {
		super(ChatColor.YELLOW + "Explosionbeam", Main.explodec, 100);
	}
	
	@Override
	void cast(Player player) {
		beam(player, (point, near, last) -> {
			// Empty points are passed over until the last, so the explosion lands at the first
			// point with an entity near, else at the end.
			if (near.isEmpty() && !last) {
				return false;
			}
			point.getWorld().createExplosion(point, 4);
			// Stopping here keeps each cast to one explosion.
			return true;
		});
	}
}
