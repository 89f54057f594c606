// Part of the stand-in for the Bukkit server: a projectile hit where it is.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent<Projectile> {
	public ProjectileHitEvent(Projectile projectile) {
		super(projectile);
	}
}
