/*
 * Collects the shell blocks round where the caster stands and hands them to placeForAWhile, which
 * fills and later clears them; each cast keeps the caster in Main.Domec for 300 ticks.
 */
package me.veldera.spells;

import java.util.ArrayList;
import java.util.List;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** A hollow half sphere of glass, radius 5, round the caster, for 200 ticks. */
public class Dome extends WandSpell {
	public Dome() {
		super(ChatColor.DARK_PURPLE + "Dome", Main.Domec, 300);
	}
	
	@Override
	void cast(Player player) {
		Location loc = player.getLocation();
		List<Block> shell = new ArrayList<Block>();
		for (int x = -5; x <= 5; x++) {
			for (int y = 0; y <= 5; y++) {
				for (int z = -5; z <= 5; z++) {
					// Rounding keeps a shell one block thick: (3,3,3) lies about 5.20 away, rounds
					// to 5 and is kept, while (4,0,0) is left out.
					if (Math.round(Math.sqrt(x * x + y * y + z * z)) == 5) {
						shell.add(loc.clone().add(x, y, z).getBlock());
					}
				}
			}
		}
		placeForAWhile(shell, Material.GLASS);
	}
}
