/*
 * Gives a summoning ability: left-clicking with an item named "Guard" in light purple spawns three
 * angry wolves owned by the player and keeps aiming them at nearby players. Main.guardc is a
 * shared cooldown set: the player is added on use, shown a title while present, and removed by a
 * delayed task. A separate listener removes every wolf some time after it spawns.
 */
package me.veldera.spells;

import java.util.List;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Bodyguard implements Listener{
	public void run() {
		Main.getInstance();
	}
	@EventHandler
	public void Cremove(CreatureSpawnEvent event) {
		if (event.getEntityType() == EntityType.WOLF) {
			// every spawned wolf is removed after about 400 ticks
			new BukkitRunnable() {
				double t = 0;
				public void run() {
					t++;
					// The counter passes 200 on the 201st run, and the timer is cancelled before
					// the wolf is removed.
					if (t > 200) {
						this.cancel();
						event.getEntity().remove();
					}
				}
			}.runTaskTimer(Main.getInstance(), 0, 2);
			
		}
	}
	@EventHandler
	public void toggle(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Location loc = player.getLocation();
		
		
		if ((event.getAction() == Action.LEFT_CLICK_AIR ||
				event.getAction() == Action.LEFT_CLICK_BLOCK) &&
				event.getItem() != null &&
				player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Guard")) {
			
			if (Main.guardc.contains(player)) {
				player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
			}
			if (!Main.guardc.contains(player)) {
				
				// The player is added before the wolves spawn, so a second click during the
				// cooldown reaches the branch above instead.
				Main.guardc.add(player);
				
				Wolf guard1 = player.getWorld().spawn(player.getLocation(), Wolf.class);
				guard1.setOwner(player);
				guard1.setAngry(true);
				Wolf guard2 = player.getWorld().spawn(player.getLocation(), Wolf.class);
				guard2.setOwner(player);
				guard2.setAngry(true);
				Wolf guard3 = player.getWorld().spawn(player.getLocation(), Wolf.class);
				guard3.setOwner(player);
				guard3.setAngry(true);
				
				new BukkitRunnable() {
					double t = 0;
					public void run() {
						t++;
						List<Entity> near = player.getNearbyEntities(50, 50, 50);
						
						// Each player found overwrites the target, so the wolves end up on the
						// last player in the list within 50 blocks.
						for (Entity entity: near) {
							if (entity instanceof Player) {
								Player nearPlayer = (Player) entity;
								guard1.setTarget(nearPlayer);
								guard2.setTarget(nearPlayer);
								guard3.setTarget(nearPlayer);
								
								
							}
						}
						// The timer runs every 60 ticks, and t passes 21 on the 22nd run, about
						// 1260 ticks after the first.
						if (t > 21) {
							this.cancel();
						}
					}
				}.runTaskTimer(Main.getInstance(), 0, 60);
				player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, loc, 50);
				// The cooldown clears after 400 ticks, whether or not the wolves still exist.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
		            @Override
		            public void run() {
		                Main.guardc.remove(player);
		            }
		        }, 400);
			} 
		} 
	}
}
