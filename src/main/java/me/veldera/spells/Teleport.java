package me.veldera.spells;

import java.util.HashSet;

import me.veldera.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/** Teleports the caster on top of the block looked at, up to 50 blocks away. */
public class Teleport extends WandSpell {
	public Teleport() {
		super(ChatColor.LIGHT_PURPLE + "Teleport", Main.Teleportc, 60);
	}
	
	@Override
	void cast(Player player) {
		// Only AIR counts as see-through; any other material stops the ray and becomes the target.
		HashSet<Material> transparent = new HashSet<Material>();
		transparent.add(Material.AIR);
		Location loc = player.getLocation();
		// +0.5 centres on the block and +1 stands on it: block (0, 65, 12) gives (0.5, 66, 12.5).
		Location top = player.getTargetBlock(transparent, 50).getLocation().add(0.5, 1, 0.5);
		// The caster's own yaw and pitch are kept, not the target's.
		player.teleport(top.toVector().toLocation(player.getWorld(), loc.getYaw(), loc.getPitch()));
	}
}
