// Part of the stand-in for the Bukkit server: the start. Loads the plug-in jars named on the command line,
// then takes one typed action a line (see README) and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Builds a server that keeps plug-in data under the given folder, loads each jar named in the
 * arguments, then reads standard input a line at a time until it ends. A line is a server action
 * (tick, entities, block, console) or a player name and an action; join adds that player, and any
 * other action needs one who has joined, most of them becoming an event for the plug-ins'
 * handlers. When a line throws a runtime exception, main prints it and reads on.
 */
public class Console {
	private final Server server;
	private final World world;
	private final CommandSender console;

	/** A console on a new server whose plug-ins keep their data under folder/plugins. */
	public Console(File folder) {
		server = new Server(folder);
		world = server.getWorlds().get(0);
		console = message -> server.print("console reads: " + message);
	}

	public Server getServer() {
		return server;
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."));
		for (String jar : args) {
			console.server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.run(line);
			} catch (RuntimeException e) {
				console.server.print("error: " + e);
			}
		}
	}

	/** Runs one action. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "" -> {
		}
		case "tick" -> {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.tick();
			}
		}
		case "entities" -> world.getEntities().forEach(entity -> server.print(entity.toString()));
		case "block" -> server.print(world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).getType().name());
		case "console" -> server.dispatchCommand(console, line.trim().split("\\s+", 3)[2]);
		default -> {
			if (words[1].equals("join")) {
				server.join(words[0]);
			} else if (server.getPlayer(words[0]) == null) {
				server.print("no player " + words[0] + " has joined");
			} else {
				act(server.getPlayer(words[0]), words, line);
			}
		}
		}
	}

	private void act(Player player, String[] words, String line) {
		PluginManager events = server.getPluginManager();
		switch (words[1]) {
		case "op" -> player.setOp(true);
		case "slot" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
		case "hold" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
		case "left", "right" -> {
			ItemStack item = player.getInventory().getItemInMainHand();
			events.callEvent(new PlayerInteractEvent(player, words[1].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR,
					item.getType() == Material.AIR ? null : item));
		}
		case "click" -> {
			if (player.getOpenInventory() == null) {
				server.print(player.getName() + " has no menu open");
			} else {
				events.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
			}
		}
		case "sneak" -> events.callEvent(new PlayerToggleSneakEvent(player));
		case "shoot" -> {
			float force = Float.parseFloat(words[2]);
			Arrow arrow = world.spawn(player.getEyeLocation(), Arrow.class);
			arrow.setShooter(player);
			arrow.setVelocity(player.getLocation().getDirection().multiply(3 * force));
			events.callEvent(new EntityShootBowEvent(player, arrow, force));
		}
		case "look" -> player.setRotation(Float.parseFloat(words[2]), Float.parseFloat(words[3]));
		case "fall" -> {
			EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL);
			events.callEvent(damage);
			server.print(player.getName() + (damage.isCancelled() ? " takes no fall damage: a plug-in cancelled it" : " takes fall damage"));
		}
		case "die" -> {
			List<ItemStack> drops = new ArrayList<>();
			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null && item.getType() != Material.AIR) {
					drops.add(item);
				}
			}
			server.print(player.getName() + " died");
			events.callEvent(new PlayerDeathEvent(player, drops));
			for (ItemStack drop : drops) {
				world.dropItemNaturally(player.getLocation(), drop);
			}
			player.getInventory().clear();
		}
		case "respawn" -> {
			player.teleport(world.getSpawnLocation());
			events.callEvent(new PlayerRespawnEvent(player));
		}
		case "quit" -> server.quit(player);
		case "inv" -> server.print(player.getName() + " holds slot " + player.getInventory().getHeldItemSlot() + " of " + player.getInventory());
		case "cmd" -> server.dispatchCommand(player, line.trim().split("\\s+", 3)[2]);
		default -> server.print("unknown action " + words[1]);
		}
	}
}
