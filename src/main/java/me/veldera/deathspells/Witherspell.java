/*
 * A left click with the item named "Wither" in red gives a wither form for 200 ticks, with the
 * same save, swap and restore of the inventory as the other forms; its "Summon" and "Drain" rods
 * are later matched by their gray names. Summon throws an obsidian item and, 25 ticks later,
 * spawns a Wither where the item is and pushes it for 100 ticks. Drain spawns a wither skull in
 * front of the caster. Main.Wither membership enables fall-damage immunity and healing on sneak,
 * and the Main.Ragec and Main.Ragec2 cooldowns are shared with the other forms.
 */
package me.veldera.deathspells;

import java.util.HashMap;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Witherspell implements Listener {
	
	/**
	 * Saved inventory per player name, read by the restore task and by onQuit.
	 */
	HashMap<String,ItemStack[]> Witherinv = new HashMap<>();
	@EventHandler
	public void ACTIVATESPELL(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Location loc = player.getLocation();
		ItemStack Wither1 = new ItemStack(Material.BLAZE_ROD);
 		ItemMeta Wither1Meta = Wither1.getItemMeta();
 		Wither1Meta.setDisplayName(ChatColor.GRAY + "Summon");
 		Wither1.setItemMeta(Wither1Meta);
 		 ItemStack Wither2 = new ItemStack(Material.BLAZE_ROD);
  		ItemMeta Wither2Meta = Wither2.getItemMeta();
  		Wither2Meta.setDisplayName(ChatColor.GRAY + "Drain");
  		Wither2.setItemMeta(Wither2Meta);
          
       
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
        if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Wither")) {
            Main.Wither.add(player);
            // Hand emptied before the snapshot, so the activating item is consumed rather than
            // saved.
            player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
            Witherinv.put(player.getName(), player.getInventory().getContents());
            player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, loc, 50);
            
            
            player.getInventory().clear();
			
			
			 player.getInventory().addItem(Wither1);
			 player.getInventory().addItem(Wither2);
		
			// Speed lasts 400 ticks, past the end of the 200-tick form; nausea lasts 80.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 400, 10), true);
			player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 80, 20), true);

			// After 200 ticks, wither membership is dropped and the saved contents replace the
			// rods.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE,player.getLocation(), 50);
					Main.Wither.remove(player);
				
					player.getInventory().clear();
					 player.getInventory().setContents(Witherinv.get(player.getName()));
					
				}
			}, 200);
		
			

       	 
        }
	}
}

	/**
	 * A player who quits in wither form gets the saved inventory back before the server keeps it, as the
	 * restore task would only reach the departed player.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (Main.Wither.contains(player)) {
			player.getInventory().clear();
			player.getInventory().setContents(Witherinv.get(player.getName()));
		}
	}

	/**
	 * Summon, gated on Main.Ragec with a 200-tick cooldown.
	 */
	@EventHandler
	public void toggle1(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (event.getItem() != null) {
                if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Summon")) {
                	
                	if (Main.Ragec.contains(player)) {
                		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
                		
                	} 
                	if (!Main.Ragec.contains(player)) {
                		Main.Ragec.add(player);	
                		
                		
                
                		// The dropped obsidian acts as a marker: the particle trail below follows
                		// its flight, and its location 25 ticks later decides where the Wither
                		// appears.
                		Entity drop = player.getWorld().dropItemNaturally(player.getEyeLocation(), new ItemStack(Material.OBSIDIAN));

                	    drop.setVelocity(player.getLocation().getDirection().multiply(1));

                	    // Runs 25 ticks after the cast. The push vector is read from the player's
                	    // look at that moment, not at the cast, and stays fixed for the whole
                	    // push.
                	    Main.getInstance().getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

                	      @Override
                	      public void run() {
                	    	  Vector playerDirection = event.getPlayer().getLocation().getDirection();
                	          Vector velocity = playerDirection.multiply(.5);

                	          Wither wither = player.getWorld().spawn(drop.getLocation(), Wither.class);
                	          
                	         
                	          


                	          // Every 2 ticks this sets the Wither's velocity to that fixed
                	          // vector; t counts from 1 to 51, so there are 51 pushes spread over
                	          // 100 ticks.
                	          new BukkitRunnable() {
		        			    double t = 0;

								public void run() {
		        			        t += 1;
		        			        wither.setVelocity(velocity);
		        			       
		        			        
		        			        
		        			        if (t > 50) {
		        			        	this.cancel();
		        			        }
		        			    }
		        			}.runTaskTimer(Main.getInstance(), 0, 2);
                	          
                	      }
                	    }, 25);
                	    
                	    // Dragon breath particles follow the drop every tick for 31 runs (t from 1
                	    // to 31), covering its flight up to the moment the Wither appears.
                	    new BukkitRunnable() {
		        			    double t = 0;

								public void run() {
		        			        t += 1;
		        			        
		        			        
		        			        
		        			        Location lo = drop.getLocation();
		        			        
		        			        player.getWorld().spawnParticle(Particle.DRAGON_BREATH, lo, 50);
		        			        
		        			        if (t > 30) {
		        			        	this.cancel();
		        			        }
		        			    }
		        			}.runTaskTimer(Main.getInstance(), 0, 1);
                	    
                	    
                	    
                		
								Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
									
									@Override
									public void run() {
										Main.Ragec.remove(player);
														
									}
								}, 200);
				
                	
                	
                	

                	

                	
                	
                	  

				
					

	        			}
				           
	                	}
				}
       }
	}
	
	/**
	 * Drain, gated on Main.Ragec2 with a 40-tick cooldown.
	 */
	@EventHandler
	public void toggle2(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (event.getItem() != null) {
                if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Drain")) {
                	
                	if (Main.Ragec2.contains(player)) {
                		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
                		
                	} 
                	if (!Main.Ragec2.contains(player)) {
                		Main.Ragec2.add(player);	
                
                	  // The spawn point is the eye position plus twice the look direction, two
                	  // blocks ahead, and it takes the player's yaw and pitch so the skull faces
                	  // where the player looks.
                	  Location loc = player.getEyeLocation().toVector().add(player.getLocation().getDirection().multiply(2)).toLocation(player.getWorld(), player.getLocation().getYaw(), player.getLocation().getPitch());
                	  
                	  player.getWorld().spawn(loc, WitherSkull.class);
				
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
									
									@Override
									public void run() {
										Main.Ragec2.remove(player);
														
									}
								}, 40);
	        			}
				           
	                	}
				}
       }
	}
	
	/**
	 * Cancels only fall damage, and only for entities in Main.Wither.
	 */
	@EventHandler			
		public void playerfall(EntityDamageEvent e) {

			Entity player = e.getEntity();
			
			

			if (Main.Wither.contains(player)) {
				
				if (e.getCause() == EntityDamageEvent.DamageCause.FALL) { e.setCancelled(true);

					return;
				   
				}

			}

		}
	
	/**
	 * Applies instant health with amplifier 20 on both pressing and releasing sneak, but only in
	 * wither form.
	 */
	@EventHandler
	public void withersneak(PlayerToggleSneakEvent event) {
		Player player = event.getPlayer();
		  if (Main.Wither.contains(player)) {
			  
			  player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 80, 20), true);
			  
		  
	}

}
}
