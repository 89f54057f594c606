// Part of the stand-in for the Bukkit server: an entity of the world; velocities are stored, not applied.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	String name;
	private World world;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private long born;

	/** Stand-in: what the world sets on an entity it takes in; one not named is named by its type and id. */
	public void place(World world, Location location, int id, long tick) {
		this.world = world;
		this.location = location.clone();
		this.born = tick;
		if (name == null) {
			name = getType().name().toLowerCase() + id;
		}
	}

	public String getName() {
		return name;
	}

	public EntityType getType() {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == getClass()) {
				return type;
			}
		}
		return null;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location.clone();
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public int getFireTicks() {
		return fireTicks;
	}

	/**
	 * Only stored here; in Bukkit fire ticks count down each tick and burn the entity.
	 */
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public int getTicksLived() {
		return (int) (Bukkit.getServer().getScheduler().getTick() - born);
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		Bukkit.getServer().print(name + " teleported to " + location);
		return true;
	}

	public void setRotation(float yaw, float pitch) {
		location = new Location(world, location.getX(), location.getY(), location.getZ(), yaw, pitch);
	}

	/** The other entities within x, y and z of this one along each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity entity : world.getEntities()) {
			Location other = entity.location;
			if (entity != this && Math.abs(other.getX() - location.getX()) <= x && Math.abs(other.getY() - location.getY()) <= y
					&& Math.abs(other.getZ() - location.getZ()) <= z) {
				near.add(entity);
			}
		}
		return near;
	}

	public void remove() {
		world.removeEntity(this);
	}

	@Override
	public String toString() {
		return getType() + " " + name + " at " + location + " velocity " + velocity + (fireTicks > 0 ? " fire ticks " + fireTicks : "");
	}
}
