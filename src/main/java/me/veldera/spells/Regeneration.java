/*
 * Heals the caster with heart particles and a regeneration effect whose amplifier 2 means level
 * III; Main.Regenerationc blocks a recast for 200 ticks, twice the effect's length.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Regeneration III for 100 ticks on the caster. */
public class Regeneration extends WandSpell {
	public Regeneration() {
		super(ChatColor.WHITE + "Regeneration", Main.Regenerationc, 200);
	}
	
	@Override
	void cast(Player player) {
		player.getWorld().spawnParticle(Particle.HEART, player.getLocation(), 50);
		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2), true);
	}
}
