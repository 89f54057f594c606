/*
 * Uses the beam's hit only to add effects and always returns false, so the beam runs out past 30
 * blocks; Main.stunc holds the caster for 100 ticks.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Slows what the beam meets to a stop for 60 ticks. */
public class Stunray extends WandSpell {
	public Stunray() {
		super(ChatColor.GRAY + "Stunray", Main.stunc, 100);
	}
	
	@Override
	void cast(Player player) {
		beam(player, (point, near, last) -> {
			for (LivingEntity e : near) {
				e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 100), true);
			}
			return false;
		});
	}
}
