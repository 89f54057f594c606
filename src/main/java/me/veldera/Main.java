/*
 * Bootstraps the plugin. Bukkit constructs this class, which stores itself as a static singleton.
 * Then onEnable makes sure a config file exists, registers this class and every feature listener
 * it creates, and binds the wizardwands command. The public static Player lists are the state
 * those listeners share: being in a list marks a player as holding that spell or state. Other
 * classes such as Moments and AdminTestSpells add and clear the entries.
 */
package me.veldera;

import java.io.File;
import java.util.ArrayList;

import me.veldera.admin.AdminTestSpells;
import me.veldera.deathspells.ChickenSpell;
import me.veldera.deathspells.DeathwandGui;
import me.veldera.deathspells.IronGolemSpell;
import me.veldera.deathspells.Witherspell;
import me.veldera.spells.Arrows;
import me.veldera.spells.Bodyguard;
import me.veldera.spells.Dome;
import me.veldera.spells.Explosionbeam;
import me.veldera.spells.Firebeam;
import me.veldera.spells.Fly;
import me.veldera.spells.Glow;
import me.veldera.spells.Icelaunch;
import me.veldera.spells.Pathway;
import me.veldera.spells.Regeneration;
import me.veldera.spells.Stunray;
import me.veldera.spells.Teleport;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Set by the constructor, so getInstance returns null only before the server has created the
	 * plugin object.
	 */
	private static Main instance;
	
	/**
	 * Runs when the server instantiates the plugin, before onEnable, so static callers can reach
	 * it through getInstance from then on.
	 */
	public Main() {
		instance = this;
	}
	
	public static Main getInstance() {
		return instance;
	}
	
    /**
     * Spell ownership lists. Moments.addspell and AdminTestSpells append a player here, and
     * Moments clears these on join and respawn. ArrayList keeps duplicates, so a player who gains
     * the same spell twice appears twice, which is why Moments clears these with removeAll.
     */
    public static ArrayList<Player> fire = new ArrayList<Player>();
    public static ArrayList<Player> explode = new ArrayList<Player>();
    public static ArrayList<Player> track = new ArrayList<Player>();
    public static ArrayList<Player> stun = new ArrayList<Player>();
    public static ArrayList<Player> Icelaunch = new ArrayList<Player>();
    public static ArrayList<Player> Teleport = new ArrayList<Player>();
    public static ArrayList<Player> Fly = new ArrayList<Player>();
    public static ArrayList<Player> pathway = new ArrayList<Player>();
    public static ArrayList<Player> Dome = new ArrayList<Player>();
    public static ArrayList<Player> Regeneration = new ArrayList<Player>();
    public static ArrayList<Player> Guard = new ArrayList<Player>();
    
    /**
     * One list per spell list above, paired by name with a trailing c. Unlike the spell lists,
     * Moments does not clear these on join or respawn.
     */
    public static ArrayList<Player> firec = new ArrayList<Player>();
    public static ArrayList<Player> explodec = new ArrayList<Player>();
    public static ArrayList<Player> trackc = new ArrayList<Player>();
    public static ArrayList<Player> stunc = new ArrayList<Player>();
    public static ArrayList<Player> Icelaunchc = new ArrayList<Player>();
    public static ArrayList<Player> Teleportc = new ArrayList<Player>();
    public static ArrayList<Player> Flyc = new ArrayList<Player>();
    public static ArrayList<Player> pathwayc = new ArrayList<Player>();
    public static ArrayList<Player> Domec = new ArrayList<Player>();
    public static ArrayList<Player> Regenerationc = new ArrayList<Player>();
    public static ArrayList<Player> guardc = new ArrayList<Player>();
    
    /**
     * Death-wand spell lists. Moments clears them with remove, which takes out only the first
     * occurrence of a player.
     */
    public static ArrayList<Player> Chicken = new ArrayList<Player>();
    public static ArrayList<Player> IronGolem = new ArrayList<Player>();
    public static ArrayList<Player> Wither = new ArrayList<Player>();
    
    /**
     * Cleared on join and respawn the same way as the death-wand lists, with a single remove.
     */
    public static ArrayList<Player> Ragec = new ArrayList<Player>();
    public static ArrayList<Player> Ragec2 = new ArrayList<Player>();
    
    /**
     * Moments does not clear these two lists or start on join or respawn.
     */
    public static ArrayList<Player> zcooldown = new ArrayList<Player>();
    public static ArrayList<Player> rcooldown = new ArrayList<Player>();
    
    public static ArrayList<Player> start = new ArrayList<Player>();
    
    /**
     * Registers each given listener against the given plugin in argument order, and with no
     * listeners it does nothing. onEnable registers through its own PluginManager reference
     * instead.
     */
    public static void registerEvents(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) {
            Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
        }
    }

    /**
     * Config creation runs first so config.yml exists before any listener is registered. The
     * command binding at the end needs wizardwands declared in plugin.yml; otherwise getCommand
     * returns null and enabling fails with a NullPointerException.
     */
    public void onEnable() {
    	this.createConfig();
    	PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this, this);
        pm.registerEvents(new Firebeam(), this);
        pm.registerEvents(new Stunray(), this);
        pm.registerEvents(new Icelaunch(), this);
        pm.registerEvents(new Regeneration(), this);
        pm.registerEvents(new Explosionbeam(), this);
        pm.registerEvents(new Dome(), this);
        pm.registerEvents(new Teleport(), this);
        pm.registerEvents(new Fly(), this);
        pm.registerEvents(new Glow(), this);
        pm.registerEvents(new Bodyguard(), this);
        pm.registerEvents(new Moments(), this);
        pm.registerEvents(new Gui(), this);
        pm.registerEvents(new Arrows(),this);
        pm.registerEvents(new Pathway(), this);
        pm.registerEvents(new DeathwandGui(), this);
        pm.registerEvents(new ChickenSpell(), this);
        pm.registerEvents(new IronGolemSpell(), this);
        pm.registerEvents(new Witherspell(), this);
        this.getCommand("wizardwands").setExecutor(new AdminTestSpells());
        
    }

    public void onDisable() {
    	
    }
    
    /**
     * Creates the data folder if needed, then copies the bundled default config.yml only when no
     * file is present, so an existing config is never overwritten. Any exception is printed and
     * swallowed so plugin enabling carries on.
     */
    private void createConfig() {

		try {

			if (!getDataFolder().exists()) {

				getDataFolder().mkdirs();

			}

			File file = new File(getDataFolder(), "config.yml");

			if (!file.exists()) {

				getLogger().info("Config.yml not found, creating!");

				saveDefaultConfig();

			} else {

				getLogger().info("Config.yml found, loading!");

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}
}
