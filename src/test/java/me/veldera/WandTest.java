/*
 * Checks Main's behaviour outside the single spell effects: the config and command at enable,
 * listener registration, the wizardwands command, the hoe and dye items, clearing on join and
 * respawn, death drops, bow shots, and the Levitate and Guard spells. Most tests count a player's
 * membership across SPELLS, and several read the server's printed lines to see what happened.
 */
package me.veldera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.Console;

class WandTest extends PluginTest {
	/**
	 * The same lists in the same order as Gui's spells field, so index i here matches menu slot i.
	 */
	static final List<ArrayList<Player>> SPELLS = List.of(Main.fire, Main.explode, Main.track, Main.stun, Main.Icelaunch,
			Main.Teleport, Main.Fly, Main.pathway, Main.Dome, Main.Regeneration, Main.Guard);

	@Test
	void enableWritesTheConfigOnceAndRegistersTheCommand() throws Exception {
		// The load in start copied config.yml from resources and printed the creating line once;
		// after the file is overwritten, a second server on the same folder must load it as it is
		// and leave it unchanged.
		File config = new File(folder, "plugins/WizardWands/config.yml");
		assertEquals(Files.readString(new File("src/main/resources/config.yml").toPath()), Files.readString(config.toPath()));
		assertEquals(1, printed("Config.yml not found, creating!"));
		assertNotNull(server.getPluginCommand("wizardwands"));
		assertNull(server.getPluginCommand("other"));
		Files.writeString(config.toPath(), "kept: true\n");
		Console again = new Console(folder);
		again.getServer().load(new File("target/classes"));
		assertTrue(again.getServer().getOutput().contains("[WizardWands] Config.yml found, loading!"));
		assertEquals("kept: true\n", Files.readString(config.toPath()));
	}

	@Test
	void registerEventsRegistersTheListenersItIsGiven() {
		List<Player> joined = new ArrayList<>();
		// The listener is registered through Main.registerEvents; steve's join must then reach it
		// exactly once.
		Main.registerEvents(Main.getInstance(), new Listener() {
			@EventHandler
			public void onJoin(PlayerJoinEvent e) {
				joined.add(e.getPlayer());
			}
		});
		assertEquals(List.of(join("steve")), joined);
	}

	@Test
	void wizardwandsGivesAnOpBothWandsAndEverySpellAndNobodyElseAnything() {
		Player steve = wizard("steve");
		Player alex = join("alex");
		// Neither a non-op player nor the console gets anything, and no usage text is printed.
		run("alex cmd wizardwands", "console cmd wizardwands");
		assertEquals(ChatColor.GRAY + "DEATH WAND", name(steve.getInventory().getItem(0)));
		assertEquals(Material.GOLDEN_SWORD, steve.getInventory().getItem(0).getType());
		assertEquals(ChatColor.GOLD + "WAND", name(steve.getInventory().getItem(1)));
		assertEquals(Material.GOLDEN_AXE, steve.getInventory().getItem(1).getType());
		// Every spell list holds steve and none holds alex.
		assertTrue(SPELLS.stream().allMatch(spell -> spell.contains(steve) && !spell.contains(alex)));
		assertNull(alex.getInventory().getItem(0));
		assertEquals(0, printed("Usage"));
	}

	@Test
	void aRightClickTurnsTheGoldenHoeIntoTheWand() {
		Player steve = join("steve");
		run("steve hold GOLDEN_HOE", "steve right");
		assertEquals(Material.GOLDEN_AXE, steve.getInventory().getItemInMainHand().getType());
		assertEquals(ChatColor.GOLD + "WAND", name(steve.getInventory().getItemInMainHand()));
	}

	@Test
	void eachDyeAddsItsSpellAndIsUsedUp() {
		// Every dye but BLUE_DYE, mapped to the list it adds to; BLUE_DYE is checked first, by
		// hand.
		Map<Material, ArrayList<Player>> dyes = Map.of(Material.RED_DYE, Main.fire, Material.YELLOW_DYE, Main.explode,
				Material.LIME_DYE, Main.track, Material.LIGHT_GRAY_DYE, Main.stun, Material.LIGHT_BLUE_DYE, Main.Icelaunch,
				Material.PINK_DYE, Main.Teleport, Material.GREEN_DYE, Main.Fly, Material.PURPLE_DYE, Main.Dome,
				Material.WHITE_DYE, Main.Regeneration, Material.MAGENTA_DYE, Main.Guard);
		Player steve = join("steve");
		// The second left click finds the dye used up; no "Could not pass event" line may appear,
		// which the server prints when a listener throws.
		run("steve hold BLUE_DYE", "steve left", "steve left");
		assertEquals(0, printed("Could not pass event"));
		assertTrue(Main.pathway.contains(steve));
		assertEquals(Material.AIR, steve.getInventory().getItemInMainHand().getType());
		assertEquals(1, printed("subtitle \"" + ChatColor.BLUE + "Spell added to wand\""));
		dyes.forEach((dye, spell) -> {
			// Each dye must add to exactly one list: the number of lists holding steve rises by
			// one.
			long before = SPELLS.stream().filter(list -> list.contains(steve)).count();
			run("steve hold " + dye, "steve left");
			assertTrue(spell.contains(steve), dye.name());
			assertEquals(before + 1, SPELLS.stream().filter(list -> list.contains(steve)).count(), dye.name());
		});
	}

	@Test
	void joinAndRespawnClearTheSpellsAndForms() {
		Player steve = wizard("steve");
		// Dying and respawning must clear every spell list and the form lists Chicken and Ragec; a
		// later join must clear them again, Wither and Ragec2 included.
		run("steve cmd wizardwands");
		Main.Chicken.add(steve);
		Main.Ragec.add(steve);
		run("steve die", "steve respawn");
		assertTrue(SPELLS.stream().noneMatch(spell -> spell.contains(steve)));
		assertFalse(Main.Chicken.contains(steve) || Main.Ragec.contains(steve));
		run("steve cmd wizardwands", "steve cmd wizardwands");
		Main.Wither.add(steve);
		Main.Ragec2.add(steve);
		run("steve join");
		assertTrue(SPELLS.stream().noneMatch(spell -> spell.contains(steve)));
		assertFalse(Main.Wither.contains(steve) || Main.Ragec2.contains(steve));
	}

	@Test
	void deathDropsTheDeathWandWithTheOtherDrops() {
		Player steve = join("steve");
		// RED_DYE is held in slot 0 and the hoe in slot 3; death drops them in that order, with a
		// DEATH WAND after them, and leaves every slot empty.
		run("steve hold RED_DYE", "steve slot 3", "steve hold GOLDEN_HOE", "steve die");
		List<String> drops = all(Item.class).stream().map(item -> item.getItemStack().toString()).toList();
		assertEquals(List.of("RED_DYE", "GOLDEN_HOE", "GOLDEN_SWORD \"" + ChatColor.GRAY + "DEATH WAND\""), drops);
		assertTrue(Arrays.stream(steve.getInventory().getContents()).allMatch(item -> item == null));
	}

	@Test
	void aFullDrawFiresNineMoreArrowsForTheShooter() {
		Player steve = join("steve");
		// A half draw fires just the one arrow; a full draw a tick later adds nine, ten in all,
		// each shot by steve.
		run("steve shoot 0.5");
		assertEquals(1, all(Arrow.class).size());
		run("tick 1", "steve shoot 1");
		assertEquals(10, all(Arrow.class).size());
		assertTrue(all(Arrow.class).stream().allMatch(arrow -> arrow.getShooter() == steve));
	}

	@Test
	void levitatePushesAlongTheLookAndSparesFallsWhileItCoolsDown() {
		Player steve = wizard("steve");
		// Yaw -90 faces +x, so Levitate pushes steve 0.5 along x.
		run("steve look -90 0");
		cast("steve", 6);
		run("tick 1");
		assertEquals(0.5, steve.getVelocity().getX(), 1e-9);
		// A second left is refused with Cooling Down; a fall right after the cast is spared, while
		// one 60 ticks after the cast hurts.
		run("steve left", "steve fall");
		assertEquals(1, printed("Cooling Down"));
		assertEquals(1, printed("steve takes no fall damage"));
		run("tick 59", "steve fall");
		assertEquals(1, printed("steve takes fall damage"));
	}

	@Test
	void guardSendsThreeWolvesAtTheOtherPlayerForAbout400Ticks() {
		Player steve = wizard("steve");
		Player alex = join("alex");
		cast("steve", 10);
		// The three wolves are owned by steve and angry at alex; they are still there 400 ticks
		// after the cast and gone a tick later, and a new left click then sends three more.
		run("tick 1");
		List<Wolf> wolves = all(Wolf.class);
		assertEquals(3, wolves.size());
		assertTrue(wolves.stream().allMatch(wolf -> wolf.getOwner() == steve && wolf.toString().endsWith("target alex angry")));
		run("tick 399");
		assertEquals(3, all(Wolf.class).size());
		run("tick 1");
		assertEquals(List.of(), all(Wolf.class));
		run("steve left");
		assertEquals(3, all(Wolf.class).size());
	}
}
