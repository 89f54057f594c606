/*
 * Gives a levitation ability: left-clicking with an item named "Levitate" in green pushes the
 * player along their look direction every tick for a short burst and leaves a trail of green dust.
 * The player is kept in Main.Flyc, which blocks reuse and also marks them for cancelled fall
 * damage, so they are protected only until the delayed task removes them.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Fly implements Listener{
	public void run() {
		Main.getInstance();
	}
	@EventHandler
	public void toggle(PlayerInteractEvent event) {
		Particle.DustOptions dustOptions1 = new Particle.DustOptions(Color.fromRGB(0, 255, 128), 1);
		Player player = event.getPlayer();
		
		if ((event.getAction() == Action.LEFT_CLICK_AIR ||
				event.getAction() == Action.LEFT_CLICK_BLOCK) &&
				event.getItem() != null &&
				player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Levitate")) {
			
			if (Main.Flyc.contains(player)) {
				player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
			}
			if (!Main.Flyc.contains(player)) {
			
			Main.Flyc.add(player);
			
			new BukkitRunnable() {
				double t = 0;
				public void run() {
					t++;
					Location loc = player.getLocation();
					player.getWorld().spawnParticle(Particle.REDSTONE, loc, 50, dustOptions1);
					// The velocity is replaced rather than added to, giving 0.5 blocks per tick in
					// the facing direction.
					player.setVelocity(player.getLocation().getDirection().multiply(0.5));
					// The timer starts at tick 0, and t exceeds 25 on the 26th run, so the push
					// lasts about 26 ticks.
					if (t > 25) {
						this.cancel();
					}
				}
			}.runTaskTimer(Main.getInstance(), 0, 1);
			
			// Removal at 60 ticks leaves about 35 ticks of fall protection after the last push.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
	            @Override
	            public void run() {
	                Main.Flyc.remove(player);
	            }
	        }, 60);
			}
		}
	}
	@EventHandler
	public void playerfall(EntityDamageEvent e){
		Entity player = e.getEntity();
		if(Main.Flyc.contains(player)) {
			if (e.getCause()==EntityDamageEvent.DamageCause.FALL){
				e.setCancelled(true);
				return;
			}
		}
	}
}
