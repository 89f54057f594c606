// Part of the stand-in for the Bukkit server: a living entity that is not a player was spawned.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent<LivingEntity> {
	public CreatureSpawnEvent(LivingEntity entity) {
		super(entity);
	}
}
