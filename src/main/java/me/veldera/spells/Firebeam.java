/*
 * Runs WandSpell's beam with a hit that always returns false, so flames show at every point out to
 * the beam's end and all living entities met burn; Main.firec holds the caster for 60 ticks.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/** Sets what the beam meets on fire for 100 ticks. */
public class Firebeam extends WandSpell {
	public Firebeam() {
		super(ChatColor.RED + "Firebeam", Main.firec, 60);
	}
	
	@Override
	void cast(Player player) {
		beam(player, (point, near, last) -> {
			point.getWorld().spawnParticle(Particle.FLAME, point, 50);
			for (LivingEntity e : near) {
				e.setFireTicks(100);
			}
			return false;
		});
	}
}
