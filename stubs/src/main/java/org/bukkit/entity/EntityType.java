// Part of the stand-in for the Bukkit server: the kinds of entity, each with its class.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class), WOLF(Wolf.class), CREEPER(Creeper.class), WITHER(Wither.class), ARROW(Arrow.class), EGG(Egg.class),
	WITHER_SKULL(WitherSkull.class), PRIMED_TNT(TNTPrimed.class), DROPPED_ITEM(Item.class);

	private final Class<? extends Entity> type;

	EntityType(Class<? extends Entity> type) {
		this.type = type;
	}

	public Class<? extends Entity> getEntityClass() {
		return type;
	}
}
