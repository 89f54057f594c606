// Part of the stand-in for the Bukkit server: an entity with potion effects; effects are stored, not applied.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public PotionEffect getPotionEffect(PotionEffectType type) {
		return effects.get(type);
	}

	/**
	 * The eye height is 1.62 for every kind here; Bukkit uses each entity's own eye height.
	 */
	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	/** The first block along the look from the eyes whose type is not transparent, or the last one within reach. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location point = getEyeLocation();
		Vector step = point.getDirection().multiply(0.1);
		Block block = point.getBlock();
		for (int i = 0; i < maxDistance * 10 && transparent.contains(block.getType()); i++) {
			block = point.add(step.getX(), step.getY(), step.getZ()).getBlock();
		}
		return block;
	}

	@Override
	public String toString() {
		return super.toString() + (effects.isEmpty() ? "" : " effects " + effects.values());
	}
}
