/*
 * Handles the wizardwands command. An operator who is a player receives both the death wand and
 * the wand, named the same way Moments names them, and is added to each regular spell list in Main
 * but not to the death-spell lists. Non-player senders and non-operators get nothing and no
 * message. True is always returned, so Bukkit never shows usage text.
 */
package me.veldera.admin;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminTestSpells implements CommandExecutor{
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			ItemStack dwand = new ItemStack(Material.GOLDEN_SWORD);
			ItemMeta dwandMeta = dwand.getItemMeta();
			dwandMeta.setDisplayName(ChatColor.GRAY + "DEATH WAND");
			dwand.setItemMeta(dwandMeta);
			ItemStack wand = new ItemStack(Material.GOLDEN_AXE);
			ItemMeta wandMeta = wand.getItemMeta();
			wandMeta.setDisplayName(ChatColor.GOLD + "WAND");
			wand.setItemMeta(wandMeta);
			
		if(p.isOp()) {
			p.getInventory().addItem(dwand, wand);
			// Running the command again adds duplicate entries, which Moments clears with
			// removeAll on join or respawn.
			Main.fire.add(p);
	    	Main.explode.add(p);
	    	Main.track.add(p);
	    	Main.stun.add(p);
	    	Main.Icelaunch.add(p);
	    	Main.Teleport.add(p);
	    	Main.Fly.add(p);
	    	Main.pathway.add(p);
	    	Main.Dome.add(p);
	    	Main.Regeneration.add(p);
	    	Main.Guard.add(p);
			}
		}
		return true;
	}

}
