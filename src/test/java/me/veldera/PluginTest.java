package me.veldera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Starts the stand-in server in a new folder and loads the plug-in by its plugin.yml, as the host does. */
abstract class PluginTest {
	/**
	 * A new folder for each test, so each starts with no config.
	 */
	@TempDir
	File folder;
	Console console;
	Server server;
	World world;

	@BeforeEach
	void start() throws Exception {
		console = new Console(folder);
		server = console.getServer();
		// Loads the compiled classes together with their plugin.yml.
		server.load(new File("target/classes"));
		// all() and creeper() work in this first world.
		world = server.getWorlds().get(0);
	}

	/** Types console actions, one a line. */
	void run(String... actions) {
		for (String action : actions) {
			console.run(action);
		}
	}

	Player join(String name) {
		run(name + " join");
		return server.getPlayer(name);
	}

	/** An op who has run /wizardwands and holds the WAND (slot 1; the DEATH WAND is in slot 0). */
	Player wizard(String name) {
		// Op comes before the command, which gives nothing to non-ops.
		run(name + " join", name + " op", name + " cmd wizardwands", name + " slot 1");
		return server.getPlayer(name);
	}

	/** Picks the item in that slot of the menu that a right click opens, and left-clicks with it. */
	void cast(String name, int slot) {
		// With every spell, as wizard gives, the slot is the spell's index in the menu order.
		run(name + " right", name + " click " + slot, name + " left");
	}

	/**
	 * Counts output lines containing the text, so a broad text such as "explosion" counts every
	 * such line.
	 */
	long printed(String text) {
		return server.getOutput().stream().filter(line -> line.contains(text)).count();
	}

	<T extends Entity> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : world.getEntities()) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	Creeper creeper(double x, double z) {
		// Players stand at y 64 too, so the beam at +1.5 passes 1.5 above a creeper's feet.
		return world.spawn(new Location(world, x, 64, z), Creeper.class);
	}

	static String name(ItemStack item) {
		return item.getItemMeta().getDisplayName();
	}
}
