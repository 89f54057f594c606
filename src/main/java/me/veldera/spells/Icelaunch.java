/*
 * Knocks the nearby living entities straight up and slows them, after a burst of snowball
 * particles at the caster; Main.Icelaunchc holds the caster for 100 ticks.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** Launches the living entities within 5 blocks upwards and slows them for 100 ticks. */
public class Icelaunch extends WandSpell {
	public Icelaunch() {
		super(ChatColor.BLUE + "Icelaunch", Main.Icelaunchc, 100);
	}
	
	@Override
	void cast(Player player) {
		player.getWorld().spawnParticle(Particle.SNOWBALL, player.getLocation(), 50);
		for (Entity entity : player.getNearbyEntities(5, 5, 5)) {
			if (entity instanceof LivingEntity) {
				// Velocity is set, not added, so any sideways motion is dropped; the slowness
				// amplifier of 1 means level II.
				entity.setVelocity(new Vector(0, 2, 0));
				((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1), true);
			}
		}
	}
}
