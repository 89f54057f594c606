/*
 * Listens for bow shots and, when a player fires an arrow with a force of exactly 1, spawns more
 * arrows at the same spot and heading, each credited to that player as its shooter.
 */
package me.veldera.spells;

import me.veldera.Main;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

public class Arrows implements Listener {
	public void run() {
		Main.getInstance();
	}

	@SuppressWarnings("null")
	@EventHandler
	public void EntityShootBowEvent(EntityShootBowEvent e) {
		
		
		if(e.getProjectile() instanceof Arrow) {
			if(e.getEntity() instanceof Player) {
				if(e.getForce() == 1) {
					int count = 1;
					Entity arrow = e.getProjectile();
					// a fully drawn bow fires nine extra scattered arrows
					while (count < 10) {
						// Each copy starts at the original arrow and uses its velocity as a
						// direction, at speed 2 and spread 4, so the copies fan out.
						Arrow arrow2 = arrow.getWorld().spawnArrow(arrow.getLocation(), arrow.getVelocity(), 2, 4);
						arrow2.setShooter(e.getEntity());
						count++;
					}
					
					
				}
			}
		}
	}
}
