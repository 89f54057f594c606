// Part of the stand-in for the Bukkit server: loads plug-ins by their plugin.yml, keeps the players,
// the world, the commands and the ticks, and prints what happens.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, ItemStack[]> inventories = new HashMap<>();
	private final List<String> output = new ArrayList<>();

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public List<World> getWorlds() {
		return List.of(world);
	}

	/**
	 * Exact name only here; Bukkit also matches without regard to case and by name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Loads a plug-in jar or class folder by its plugin.yml, with its declared commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Object> declared = (Map<String, Object>) description.getOrDefault("commands", Map.of());
		for (String command : declared.keySet()) {
			commands.put(command, new Command(command));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name), loader);
		plugin.onEnable();
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		// The label must match exactly here; Bukkit's command map ignores case.
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage("Usage: /" + words[0]);
		}
		return true;
	}

	/** Stand-in: a player joins (once, at the spawn, with the inventory kept when they quit) and PlayerJoinEvent is raised. */
	public Player join(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = world.add(new Player(name), world.getSpawnLocation());
			player.getInventory().setContents(inventories.getOrDefault(name, new ItemStack[0]));
			players.put(name, player);
		}
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** Stand-in: PlayerQuitEvent is raised, then the inventory is kept for the next join and the player leaves. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		inventories.put(player.getName(), player.getInventory().getContents());
		players.remove(player.getName());
		player.remove();
	}

	/** Stand-in: one tick; due tasks run, then each projectile from an earlier tick hits and is removed. */
	public void tick() {
		scheduler.tick();
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Projectile && entity.getTicksLived() > 0) {
				pluginManager.callEvent(new ProjectileHitEvent((Projectile) entity));
				entity.remove();
			}
		}
	}

	/** Stand-in: prints a line of what happens, and keeps it. */
	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	public List<String> getOutput() {
		return output;
	}
}
