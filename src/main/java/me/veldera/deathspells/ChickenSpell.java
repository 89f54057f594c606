/*
 * Turns a player who left-clicks with an item named "Chicken" in red into a temporary form for 200
 * ticks. The inventory is saved under the player's name and swapped for two blaze rods, then put
 * back by a delayed task or on quit. The other click handlers recognise the rods only by display
 * name, and each ability is gated on the Main.Ragec or Main.Ragec2 set as its cooldown. Membership
 * in Main.Chicken is added on activation and removed on restore, and it is what turns on
 * fall-damage immunity and the sneak dash.
 */
package me.veldera.deathspells;

import java.util.HashMap;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ChickenSpell implements Listener {
    /**
     * Dust settings for the REDSTONE particles of the Shadowclone trail, since REDSTONE takes
     * DustOptions as its particle data; the last argument is the particle size.
     */
    Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(255, 156, 26), 1);
    
    /**
     * Saved inventory per player name, written on activation and read back by the restore task and
     * onQuit; a later activation by the same name overwrites the entry.
     */
    HashMap<String,ItemStack[]> chickeninv = new HashMap<>();
    
    
    /**
     * Every left click builds both ability rods, but they are only used when the held item is
     * named "Chicken" in red. toggle1 and toggle2 find these rods by matching the gray display
     * names, colour prefix included, so renaming a rod here means changing the match there too.
     */
    @EventHandler
    public void Activate(PlayerInteractEvent event) {
        Player player  = event.getPlayer();
     Location loc = player.getLocation();
     ItemStack chickenspell = new ItemStack(Material.BLAZE_ROD);
 		ItemMeta chickenspellMeta = chickenspell.getItemMeta();
 		chickenspellMeta.setDisplayName(ChatColor.GRAY + "Shadowclone");
 		chickenspell.setItemMeta(chickenspellMeta);

       ItemStack chickenspell1 = new ItemStack(Material.BLAZE_ROD);
		ItemMeta chickenspellMeta1 = chickenspell1.getItemMeta();
		chickenspellMeta1.setDisplayName(ChatColor.GRAY + "EggAttack");
		chickenspell1.setItemMeta(chickenspellMeta1);
          
       
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
             if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Chicken")) {
            	 
            	 // Added first so that fall immunity and the sneak dash apply from this tick on.
            	 Main.Chicken.add(player);
                // The hand is emptied before the snapshot below, so the saved contents no longer
                // hold the activating item and it is used up rather than given back at restore.
                player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
                
            	
                // Snapshot taken before clear() below, so the restore has the pre-transformation
                // items to put back.
                chickeninv.put(player.getName(), player.getInventory().getContents());

				
				player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, loc, 50);
				
				player.getInventory().clear();
			
				
				 player.getInventory().addItem(chickenspell);
				 player.getInventory().addItem(chickenspell1);
				
			
					// Durations are in ticks: fire resistance for 60 and nausea for 100, each
					// forced over an effect of the same type already active.
					player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 60, 400), true);
					player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 20), true);
				
				// After 200 ticks (ten seconds at the normal 20 ticks per second) the form ends:
				// Chicken membership is dropped and the saved contents replace the rods.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {
						player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE,player.getLocation(), 50);
						Main.Chicken.remove(player);
						player.getInventory().clear();
						 player.getInventory().setContents(chickeninv.get(player.getName()));
						
					}
				}, 200);
			
				
            	 
             }
		}
	}
    
    
	/**
	 * A player who quits in chicken form gets the saved inventory back before the server keeps it, as the
	 * restore task would only reach the departed player.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (Main.Chicken.contains(player)) {
			player.getInventory().clear();
			player.getInventory().setContents(chickeninv.get(player.getName()));
		}
	}

    /**
     * Cancels only fall damage, and only while the damaged entity is in Main.Chicken; every other
     * cause passes through.
     */
    @EventHandler
			
	public void playerfall(EntityDamageEvent e) {

		Entity player = e.getEntity();
		
		

		if (Main.Chicken.contains(player)) {
			
			if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
				e.setCancelled(true);

				return;
			   
			}

		}

	}
    
    
    
    
    /**
     * Shadowclone ability, using one Main.Ragec entry as its cooldown. The golem Berserk and
     * wither Summon rods check the same set, so using any of them blocks the others for that
     * player until the removal task of whichever added the entry runs.
     */
    @EventHandler
    public void toggle1(PlayerInteractEvent event) {
    	Player player = event.getPlayer();
        
        
        
   
		
        if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
            if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Shadowclone")) {
            
            	// Both checks read the set before anything changes it, so exactly one branch runs:
            	// a title while cooling down, otherwise the cast.
            	if (Main.Ragec.contains(player)) {
            		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
            		
            	} 
            	if (!Main.Ragec.contains(player)) {
            		Main.Ragec.add(player);	
            	
               




               
               Location loc = player.getLocation();
				 Vector direction = loc.getDirection().normalize();
        		 // Four wolves spawn at the player's position, each given the player as owner.
        		 Wolf guard1 = (Wolf) player.getWorld().spawnEntity(loc, EntityType.WOLF);
        		 guard1.setOwner(player);
        		 Wolf guard2 = (Wolf) player.getWorld().spawnEntity(loc, EntityType.WOLF);
            	 guard2.setOwner(player);
            	 Wolf guard3 = (Wolf) player.getWorld().spawnEntity(loc, EntityType.WOLF);
            	 guard3.setOwner(player);
            	 Wolf guard4 = (Wolf) player.getWorld().spawnEntity(loc, EntityType.WOLF);
        		 guard4.setOwner(player);
        		 
        		 
        		 
        		 
        		 // Moving beam: each tick t grows by 2, and the sample point is t blocks along the
        		 // look direction, raised 1.5. With t = 2, 4, ..., 32 it runs 16 times, the last
        		 // at 32 blocks out, because the stop test comes after the drawing.
        		 new BukkitRunnable() {
        			    double t = 0;

						public void run() {
        			        t += 2;
        			        double x = direction.getX() * t;
        			        double y = direction.getY() * t + 1.5;
        			        double z = direction.getZ() * t;
        			        loc.add(x, y, z);
        			       
        			        player.getWorld().spawnParticle(Particle.REDSTONE, loc, 50, dustOptions);
        			       
        			         
        			        player.getWorld().spawnParticle(Particle.SNOWBALL, loc, 50);
        			        
        			        // Every living entity in the world is tested. One within 2 blocks of
        			        // the sample point gets 60 ticks of blindness, slowness and poison,
        			        // and the same three effects are then stripped from the caster, so the
        			        // caster never keeps them from the beam.
        			        for (LivingEntity e: loc.getWorld().getLivingEntities()) {
        			        	if (e.getLocation().distance(loc) < 2) {
        			        		e.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 100), true);
									e.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 100), true);
									e.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 60, 100), true);
									e.getWorld().spawnParticle(Particle.EXPLOSION_NORMAL,loc, 50);
									player.removePotionEffect(PotionEffectType.BLINDNESS);
									player.removePotionEffect(PotionEffectType.SLOW);
									player.removePotionEffect(PotionEffectType.POISON);
        			        		
        			        	}
        			        }
        			        
        			        // Undoes the shift on the shared loc, so the next tick measures from
        			        // the original spot instead of adding onto this tick's offset.
        			        loc.subtract(x, y, z);
        			        
        			        if (t > 30) {
        			        	this.cancel();
        			        }

        			    }
        			}.runTaskTimer(Main.getInstance(), 0, 1);


				   // Cooldown of 100 ticks, counted from the cast, which is well past the 16-tick
				   // beam.
				   Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {


						Main.Ragec.remove(player);


						
					}
				}, 100);
				
            }

            }


}
    }

        
        
        /**
         * EggAttack ability, gated on Main.Ragec2, which the golem Launch and wither Drain rods
         * also use.
         */
        @EventHandler
        public void toggle2(PlayerInteractEvent event) {
        	Player player = event.getPlayer();
        	
        	if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
                if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "EggAttack")) {
                	
                	if (Main.Ragec2.contains(player)) {
                		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
                		
                	} 
                	if (!Main.Ragec2.contains(player)) {
                		Main.Ragec2.add(player);	
                
                	  

           // Throws an egg from the eyes every 5 ticks at 1.5 times the current look direction, so
           // turning while it runs steers the later eggs. t reaches 6 before the task cancels,
           // giving six eggs over 25 ticks.
           new BukkitRunnable() {
			    double t = 0;

				public void run() {
			        t += 1;
			        Egg ball = player.getWorld().spawn(player.getEyeLocation(), Egg.class);
			        ball.setShooter(player);
			        ball.setVelocity(player.getLocation().getDirection().multiply(1.5));
			        if (t > 5) {
			        	this.cancel();
			        }
			    }
			}.runTaskTimer(Main.getInstance(), 0, 5);

                

				   // Cooldown clears 100 ticks after the cast.
				   Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
					
					@Override
					public void run() {
						Main.Ragec2.remove(player);
						
					}
				}, 100);

        		
				   
                	}
                }
        	}
        }
	
               
              
                /**
                 * Spawns a creeper where any egg projectile lands, whoever threw it, because only
                 * the projectile type is checked.
                 */
                @EventHandler
                public void Eggthrow(ProjectileHitEvent event) {
                	Location loc = event.getEntity().getLocation();
                	
                	if (event.getEntityType() == EntityType.EGG) {
                		
                		loc.getWorld().spawnEntity(loc, EntityType.CREEPER);
                		
                	}
                	
                }
                
                 
     /**
      * The sneak event fires on both pressing and releasing sneak, and there is no isSneaking
      * check, so each press and each release starts its own dash: 26 ticks of velocity set to half
      * the current look direction.
      */
     @EventHandler
     public void chickjump(PlayerToggleSneakEvent event) {
    	 Player player = event.getPlayer();
    	if (Main.Chicken.contains(player)) {
    		
    		
    		new BukkitRunnable() {
			    double t = 0;

				public void run() {
			        t += 1;
			        
			        player.setVelocity(player.getLocation().getDirection().multiply(0.5));
			        
			        if (t > 25) {
			        	this.cancel();
			        }
			    }
			}.runTaskTimer(Main.getInstance(), 0, 1);


    	}
     }



}
