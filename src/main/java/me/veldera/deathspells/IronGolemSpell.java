/*
 * A left click with the item named "Golem" in red gives the player a golem form for 200 ticks. As
 * with the chicken form, the inventory is swapped for "Launch" and "Berserk" rods and restored
 * afterwards or on quit. Main.IronGolem membership marks the form and enables invisibility on
 * sneak. Berserk and Launch are matched by display name and gated on Main.Ragec and Main.Ragec2,
 * sets the other forms' abilities also use, so a cooldown from one form blocks the matching
 * ability of another.
 */
package me.veldera.deathspells;

import java.util.HashMap;

import me.veldera.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class IronGolemSpell implements Listener {
	
	/**
	 * Saved inventory per player name, overwritten on the next activation by the same name.
	 */
	HashMap<String,ItemStack[]> IrongolemInv = new HashMap<>();
	
	@EventHandler
	public void ACTIVATESPELL(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		
	     Location loc = player.getLocation();
	     ItemStack IronGolem1 = new ItemStack(Material.BLAZE_ROD);
	 		ItemMeta IronGolem1Meta = IronGolem1.getItemMeta();
	 		IronGolem1Meta.setDisplayName(ChatColor.GRAY + "Launch");
	 		IronGolem1.setItemMeta(IronGolem1Meta);

	       ItemStack IronGolem2 = new ItemStack(Material.BLAZE_ROD);
			ItemMeta IronGolem2Meta = IronGolem2.getItemMeta();
			IronGolem2Meta.setDisplayName(ChatColor.DARK_RED + "Berserk");
			IronGolem2.setItemMeta(IronGolem2Meta);
	          
	       
			if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
	             if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Golem")) {
	            	 
	            	 Main.IronGolem.add(player);
	            	 // Emptying the hand first keeps the activating item out of the snapshot taken
	            	 // next, so it is used up.
	            	 player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
	                
	            	
	            	IrongolemInv.put(player.getName(), player.getInventory().getContents());


					
					player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE, loc, 50);
					
					player.getInventory().clear();
				
					
					 player.getInventory().addItem(IronGolem1);
					 player.getInventory().addItem(IronGolem2);
					
				
						// Regeneration lasts 400 ticks, past the end of the 200-tick form; nausea
						// lasts 100.
						player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 400, 10), true);
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 20), true);

					
					// After 200 ticks, golem membership is dropped and the saved contents replace
					// the rods.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
						
						@Override
						public void run() {
							player.getWorld().spawnParticle(Particle.EXPLOSION_LARGE,player.getLocation(), 50);
							Main.IronGolem.remove(player);
						
							player.getInventory().clear();
							 player.getInventory().setContents(IrongolemInv.get(player.getName()));
							
						}
					}, 200);
				
					
	            	 
	             }
			}
		}
	
	
	
	/**
	 * A player who quits in golem form gets the saved inventory back before the server keeps it, as the
	 * restore task would only reach the departed player.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if (Main.IronGolem.contains(player)) {
			player.getInventory().clear();
			player.getInventory().setContents(IrongolemInv.get(player.getName()));
		}
	}

	/**
	 * Berserk: needs a non-null used item as well as the name match. The match includes the dark
	 * red colour prefix, so the rod built in ACTIVATESPELL must keep that colour.
	 */
	@EventHandler
	public void toggle1(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		World playerWorld = event.getPlayer().getWorld();
		if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (event.getItem() != null 
					&& player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Berserk")) {
				
			if (Main.Ragec.contains(player)) {
        		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
        		
        	} 
        	if (!Main.Ragec.contains(player)) {
        		Main.Ragec.add(player);	
				
				// Every 8 ticks this refreshes 40 ticks of blindness and resistance on the caster
				// and fires primed TNT from the caster's feet at twice the current look direction.
				// t runs from 1 to 16, so 16 TNT are fired over 120 ticks, and the 40-tick effects
				// overlap each 8-tick gap.
				new BukkitRunnable() {
					double t = 0;

					public void run() {
						t += 1;
						
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 100), true);
			
						player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 40, 100), true);
						
						
						TNTPrimed tnt = playerWorld.spawn(event.getPlayer().getLocation(),
								TNTPrimed.class);

					
					
						
						
						
						Vector playerDirection = event.getPlayer().getLocation().getDirection();
						Vector velocity = playerDirection.multiply(2);

					
						
						tnt.setVelocity(velocity);
						

						
						
						
						

						if (t > 15) {
							this.cancel();
						}
					}
				}.runTaskTimer(Main.getInstance(), 0, 8);
				

			

				// Cooldown of 200 ticks from the cast, longer than the 120-tick barrage.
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

		
		/**
		 * Launch sets the caster's velocity once to three times the look direction, with a 70-tick
		 * cooldown on Main.Ragec2.
		 */
		@EventHandler
		public void toggle2(PlayerInteractEvent event) {
			Player player = event.getPlayer();
			
			if (event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
				if (event.getItem() != null) {
	                if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.GRAY + "Launch")) {
	                	
	                	if (Main.Ragec2.contains(player)) {
	                		player.sendTitle("", ChatColor.BOLD + "Cooling Down", 1, 10, 1);
	                		
	                	} 
	                	if (!Main.Ragec2.contains(player)) {
	                		Main.Ragec2.add(player);	
	        				player.setVelocity(player.getLocation().getDirection().multiply(3));
	        				
	        				
	        				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
								
								@Override
								public void run() {
									Main.Ragec2.remove(player);
													
								}
							}, 70);

	        			}
				           
	                	}
				}

		       
		}

    }
	
	/**
	 * Each press and each release of sneak gives 40 ticks of invisibility, but only in golem form.
	 */
	@EventHandler
	public void ironsneak(PlayerToggleSneakEvent event) {
		Player player = event.getPlayer();
		if (Main.IronGolem.contains(player)) {
			player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 40, 100), true);
			
		}
	}

		
		
	
	
	
	
	
}
