/*
 * Hands out wand items and spells in response to player events. A death drops a named golden
 * sword, right-clicking with a golden hoe swaps it for the named golden axe wand, and
 * left-clicking with a coloured dye uses up the dye and adds the player to the matching spell list
 * in Main. Joining or respawning removes the player from the spell, death-spell and Rage lists, so
 * gained spells do not carry over. Bukkit passes each PlayerInteractEvent to both toggle and
 * addspell, but toggle reacts only to right clicks and addspell only to left clicks.
 */
package me.veldera;

import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Moments implements Listener{
	
	public void run() {
		Main.getInstance();
	}
	
	 /**
	  * These stacks and metas are built once per Moments instance and reused by every event, so
	  * each handler sets the display name again before handing the stack out.
	  */
	 ItemStack wand = new ItemStack(Material.GOLDEN_AXE);
	ItemMeta wandMeta = wand.getItemMeta();
	ItemStack dwand = new ItemStack(Material.GOLDEN_SWORD);
	ItemMeta dwandMeta = dwand.getItemMeta();
	/**
	 * Putting an AIR stack in the main hand empties it, which is how a used dye is taken away.
	 */
	ItemStack use = new ItemStack(Material.AIR);
	
	/**
	 * Adds the death wand to the drops of every player death, whatever the cause or the player's
	 * inventory.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		dwandMeta.setDisplayName(ChatColor.GRAY + "DEATH WAND");
		dwand.setItemMeta(dwandMeta);
		e.getDrops().add(dwand);
		
	}
	
	/**
	 * Only a golden hoe held in the main hand on a right click is converted. The whole stack is
	 * replaced by one wand, so a stack of several hoes gives a single wand.
	 */
	@EventHandler
	public void toggle(PlayerInteractEvent k) {
		wandMeta.setDisplayName(ChatColor.GOLD + "WAND");
		wand.setItemMeta(wandMeta);
	
      Player player = k.getPlayer();
      if (k.getAction() == Action.RIGHT_CLICK_AIR || k.getAction() == Action.RIGHT_CLICK_BLOCK) {
  		if(player.getInventory().getItemInMainHand().getType() == Material.GOLDEN_HOE) {
    		player.getInventory().setItemInMainHand(wand);
    }
      }
	}
	
	/**
	 * The dye checks run in sequence against the current main-hand item. The first match replaces
	 * it with air, so every later check fails and at most one spell is added per click. Example:
	 * left-clicking while holding five red dyes removes all five and adds the player to fire once.
	 */
	@EventHandler
	public void addspell(PlayerInteractEvent e) {
		Player player = e.getPlayer();
    if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
    	if(player.getInventory().getItemInMainHand().getType() == Material.RED_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.fire.add(player);
    		// Title timings are in ticks: 1 in, 10 shown, 1 out, so at 20 ticks per second the
    		// message lasts about 0.6 seconds.
    		player.sendTitle("",ChatColor.RED + "Spell added to wand",1,10,1); 
  	      	      
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.YELLOW_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.explode.add(player);
    		 player.sendTitle("",ChatColor.YELLOW + "Spell added to wand",1,10,1); 
  	      	      
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.LIME_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.track.add(player);
    		 player.sendTitle("",ChatColor.GREEN + "Spell added to wand",1,10,1); 
  	      	
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.LIGHT_GRAY_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.stun.add(player); 
    		player.sendTitle("",ChatColor.GRAY + "Spell added to wand",1,10,1); 	
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.LIGHT_BLUE_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Icelaunch.add(player);
    		player.sendTitle("",ChatColor.BLUE + "Spell added to wand",1,10,1); 
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.PINK_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Teleport.add(player);
    		player.sendTitle("",ChatColor.LIGHT_PURPLE + "Spell added to wand",1,10,1); 
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.GREEN_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Fly.add(player);
    		player.sendTitle("",ChatColor.DARK_GREEN + "Spell added to wand",1,10,1); 
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.PURPLE_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Dome.add(player);
    		player.sendTitle("",ChatColor.DARK_PURPLE + "Spell added to wand",1,10,1); 
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.WHITE_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Regeneration.add(player);
    		 player.sendTitle("",ChatColor.WHITE + "Spell added to wand",1,10,1); 
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.MAGENTA_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.Guard.add(player);
    		player.sendTitle("",ChatColor.LIGHT_PURPLE + "Spell added to wand",1,10,1);     	
    	}
    	if(player.getInventory().getItemInMainHand().getType() == Material.BLUE_DYE) {
    		player.getInventory().setItemInMainHand(use);
    		Main.pathway.add(player);
    		player.sendTitle("",ChatColor.BLUE + "Spell added to wand",1,10,1);     	
    	}
    }
}
	
	/**
	 * removeAll with a singleton clears every duplicate entry from the spell lists. The
	 * death-spell and Rage lists use remove, which takes out only the first occurrence.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		final Player p = e.getPlayer();
		
			Main.fire.removeAll(Collections.singleton(p));
			Main.explode.removeAll(Collections.singleton(p));
			Main.track.removeAll(Collections.singleton(p));
			Main.stun.removeAll(Collections.singleton(p));
			Main.Icelaunch.removeAll(Collections.singleton(p));
			Main.Teleport.removeAll(Collections.singleton(p));
			Main.Fly.removeAll(Collections.singleton(p));
			Main.pathway.removeAll(Collections.singleton(p));
			Main.Dome.removeAll(Collections.singleton(p));
			Main.Regeneration.removeAll(Collections.singleton(p));
			Main.Guard.removeAll(Collections.singleton(p));
			
			Main.Chicken.remove(p);
			Main.IronGolem.remove(p);
			Main.Wither.remove(p);
			
			Main.Ragec.remove(p);
			Main.Ragec2.remove(p);
		
		}
	
	/**
	 * Does the same clearing as onRespawn, so a player starts each session with no spells. The
	 * c-suffixed lists, the cooldown lists and start are left as they are.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		
			Main.fire.removeAll(Collections.singleton(p));
			Main.explode.removeAll(Collections.singleton(p));
			Main.track.removeAll(Collections.singleton(p));
			Main.stun.removeAll(Collections.singleton(p));
			Main.Icelaunch.removeAll(Collections.singleton(p));
			Main.Teleport.removeAll(Collections.singleton(p));
			Main.Fly.removeAll(Collections.singleton(p));
			Main.pathway.removeAll(Collections.singleton(p));
			Main.Dome.removeAll(Collections.singleton(p));
			Main.Regeneration.removeAll(Collections.singleton(p));
			Main.Guard.removeAll(Collections.singleton(p));
			
			Main.Chicken.remove(p);
			Main.IronGolem.remove(p);
			Main.Wither.remove(p);
			
			Main.Ragec.remove(p);
			Main.Ragec2.remove(p);
	}
	
}
