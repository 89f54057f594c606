package me.veldera.spells;

import java.util.ArrayList;
import java.util.List;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * A wand spell cast as Fly and Bodyguard are: a left click with the item named after it casts it,
 * unless the player is in its cooldown list, which a delayed task leaves after the cooldown.
 */
public abstract class WandSpell implements Listener {
	/**
	 * Compared with the held item's display name, colour codes included.
	 */
	private final String itemName;
	/**
	 * The very list Main passes in, so other code sees who is cooling down.
	 */
	private final ArrayList<Player> cooldown;
	private final long cooldownTicks;
	
	WandSpell(String itemName, ArrayList<Player> cooldown, long cooldownTicks) {
		this.itemName = itemName;
		this.cooldown = cooldown;
		this.cooldownTicks = cooldownTicks;
	}
	
	/**
	 * Runs once per accepted left click, inside the interact event.
	 */
	abstract void cast(Player player);
	
	/**
	 * Each subclass instance sees every interact event and acts only on its own item name.
	 */
	@EventHandler
	public void toggle(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		// Left clicks only; right clicks are left to the menus.
		if ((event.getAction() == Action.LEFT_CLICK_AIR ||
				event.getAction() == Action.LEFT_CLICK_BLOCK) &&
				event.getItem() != null &&
				event.getItem().getItemMeta().getDisplayName().equals(itemName)) {
			
			// Still cooling down: a short title and no cast.
			if (cooldown.contains(player)) {
				player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
			} else {
				// Added before the cast, so the cooldown counts from this click.
				cooldown.add(player);
				cast(player);
				// With 200 ticks, a click 199 ticks later is refused and one at 200 casts again.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					@Override
					public void run() {
						// The player is added only when absent, so one remove clears them.
						cooldown.remove(player);
					}
				}, cooldownTicks);
			}
		}
	}
	
	/**
	 * Called once for each beam point.
	 */
	interface Hit {
		/** Returns true to stop the beam. */
		boolean at(Location point, List<LivingEntity> near, boolean last);
	}
	
	/**
	 * Shadowclone's beam: each tick t grows by 2 until it is past 30, and the point is t along the
	 * caster's look from where the cast began, raised 1.5. hit gets each point with the living
	 * entities other than the caster within 2 blocks of it.
	 */
	static void beam(Player player, Hit hit) {
		// Origin and direction are fixed at cast, so the caster moving later does not bend the
		// beam.
		Location loc = player.getLocation();
		Vector direction = loc.getDirection().normalize();
		new BukkitRunnable() {
			double t = 0;
			public void run() {
				// t runs 2, 4, ... 32; t > 30 ends it after 16 runs, one a tick from the cast
				// tick, so the last point is 32 away.
				t += 2;
				// From (0.5, 64, 0.5) looking along +z, t 10 gives (0.5, 65.5, 10.5).
				Location point = loc.clone().add(direction.getX() * t, direction.getY() * t + 1.5, direction.getZ() * t);
				List<LivingEntity> near = new ArrayList<LivingEntity>();
				// Every living entity of the world is checked each tick; the distance must be
				// under 2, and the caster is left out by identity.
				for (LivingEntity e : point.getWorld().getLivingEntities()) {
					if (e != player && e.getLocation().distance(point) < 2) {
						near.add(e);
					}
				}
				// hit runs before the length check, so the last point always reaches it with last
				// true, unless an earlier point stopped the beam.
				if (hit.at(point, near, t > 30) || t > 30) {
					this.cancel();
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 1);
	}
	
	/** Turns each of the blocks that is air into the type, and back into air after 200 ticks. */
	static void placeForAWhile(List<Block> blocks, Material type) {
		// Only blocks that were air are recorded, so existing blocks are neither replaced nor
		// removed later; a block listed twice is no longer air the second time and is recorded
		// once.
		List<Block> placed = new ArrayList<Block>();
		for (Block block : blocks) {
			if (block.getType() == Material.AIR) {
				block.setType(type);
				placed.add(block);
			}
		}
		// Always 200 ticks, whatever the spell's cooldown; each recorded block then becomes air,
		// whatever it is by that time.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for (Block block : placed) {
					block.setType(Material.AIR);
				}
			}
		}, 200);
	}
}
