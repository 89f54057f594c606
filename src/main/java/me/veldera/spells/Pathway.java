/*
 * Lays a straight line of blocks one below the caster's feet, along the level part of the look,
 * through placeForAWhile; Main.pathwayc holds the caster for 200 ticks.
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
import org.bukkit.util.Vector;

/** A path of packed ice under the feet, 20 blocks along the look, for 200 ticks. */
public class Pathway extends WandSpell {
	public Pathway() {
		super(ChatColor.BLUE + "Pathway", Main.pathwayc, 200);
	}
	
	@Override
	void cast(Player player) {
		Location loc = player.getLocation().subtract(0, 1, 0);
		Vector look = loc.getDirection();
		// Dropping y and normalizing keeps the path level with one block a step: a look along +z
		// gives (0,0,1), so the blocks run z 0 to 19.
		Vector step = new Vector(look.getX(), 0, look.getZ()).normalize();
		List<Block> path = new ArrayList<Block>();
		for (int i = 0; i < 20; i++) {
			path.add(loc.clone().add(step.getX() * i, 0, step.getZ() * i).getBlock());
		}
		placeForAWhile(path, Material.PACKED_ICE);
	}
}
