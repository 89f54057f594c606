// Part of the stand-in for the Bukkit server: one flat world; below y = 64 is STONE, the rest AIR, unless set.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class World {
	private final List<Entity> entities = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Random random = new Random();
	private int lastId;

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof LivingEntity) {
				living.add((LivingEntity) entity);
			}
		}
		return living;
	}

	public Block getBlockAt(int x, int y, int z) {
		// Unlike a Bukkit world, any block that was never set is STONE below y 64 and AIR from 64
		// up.
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return add(type.getDeclaredConstructor().newInstance(), location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type.getEntityClass());
	}

	/** An arrow along the direction at the given speed, scattered by the spread. */
	public Arrow spawnArrow(Location location, Vector direction, float speed, float spread) {
		Arrow arrow = spawn(location, Arrow.class);
		Vector scatter = new Vector(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).multiply(0.0075 * spread);
		arrow.setVelocity(direction.clone().normalize().add(scatter).multiply(speed));
		return arrow;
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item drop = new Item();
		drop.setItemStack(item);
		return add(drop, location);
	}

	/**
	 * Bukkit breaks blocks and damages entities here; this stub only prints the explosion and
	 * always returns true.
	 */
	public boolean createExplosion(Location location, float power) {
		Bukkit.getServer().print("explosion at " + location + " of power " + power);
		return true;
	}

	/**
	 * Both overloads have empty bodies, so no particle is shown, unlike Bukkit, which sends them
	 * to nearby players.
	 */
	public void spawnParticle(Particle particle, Location location, int count) {
	}

	public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
	}

	/** Stand-in: puts a new entity into this world; a living one that is not a player raises CreatureSpawnEvent. */
	public <T extends Entity> T add(T entity, Location location) {
		entity.place(this, location, ++lastId, Bukkit.getServer().getScheduler().getTick());
		entities.add(entity);
		Bukkit.getServer().print("spawned " + entity);
		if (entity instanceof LivingEntity && !(entity instanceof Player)) {
			Bukkit.getServer().getPluginManager().callEvent(new CreatureSpawnEvent((LivingEntity) entity));
		}
		return entity;
	}

	/** Stand-in: takes an entity out of this world. */
	public void removeEntity(Entity entity) {
		if (entities.remove(entity)) {
			Bukkit.getServer().print("removed " + entity.getName());
		}
	}
}
