// Part of the stand-in for the Bukkit server: a bow was shot with a force from 0 to 1 (full draw).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class EntityShootBowEvent extends EntityEvent<LivingEntity> {
	private final Entity projectile;
	private final float force;

	public EntityShootBowEvent(LivingEntity shooter, Entity projectile, float force) {
		super(shooter);
		this.projectile = projectile;
		this.force = force;
	}

	public Entity getProjectile() {
		return projectile;
	}

	public float getForce() {
		return force;
	}
}
