/*
 * Gives nearby players the glowing effect when cast; the caster then waits 200 ticks in
 * Main.trackc.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Every other player within 50 blocks glows for 200 ticks. */
public class Glow extends WandSpell {
	public Glow() {
		super(ChatColor.GREEN + "Glow", Main.trackc, 200);
	}
	
	@Override
	void cast(Player player) {
		// getNearbyEntities leaves out the caster, and the instanceof test skips mobs, so only
		// other players glow.
		for (Entity entity : player.getNearbyEntities(50, 50, 50)) {
			if (entity instanceof Player) {
				((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 200, 0), true);
			}
		}
	}
}
