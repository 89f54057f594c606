// Part of the stand-in for the Bukkit server: a wolf, tamed by an owner, angry at a target.
package org.bukkit.entity;

public class Wolf extends LivingEntity {
	private Player owner;
	private LivingEntity target;
	private boolean angry;

	public Player getOwner() {
		return owner;
	}

	public void setOwner(Player owner) {
		this.owner = owner;
	}

	public void setAngry(boolean angry) {
		this.angry = angry;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " owner " + owner.getName()) + (target == null ? "" : " target " + target.getName())
				+ (angry ? " angry" : "");
	}
}
