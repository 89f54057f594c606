// Part of the stand-in for the Bukkit server: a projectile; it hits on the tick after it was spawned.
package org.bukkit.entity;

public class Projectile extends Entity {
	private LivingEntity shooter;

	public LivingEntity getShooter() {
		return shooter;
	}

	public void setShooter(LivingEntity shooter) {
		this.shooter = shooter;
	}

	@Override
	public String toString() {
		return super.toString() + (shooter == null ? "" : " shooter " + shooter.getName());
	}
}
