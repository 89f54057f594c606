/*
 * Drives the death wand forms end to end through console actions. form picks a form from the death
 * wand menu, starts it and records the scheduler tick; lastsFor200Ticks uses that tick to check
 * that the form's items last exactly 200 ticks. Each test then checks the form's abilities through
 * velocities, potion effects, spawned entities and the server's printed lines, and the last test
 * covers a player who quits while in a form.
 */
package me.veldera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The death wand's forms, each picked from its menu (0 Chicken, 1 Golem, 2 Wither) and started by a left click. */
class FormTest extends PluginTest {
	/**
	 * Tick at which the current form began; form sets it and lastsFor200Ticks reads it, so form
	 * must run first.
	 */
	long started;

	Player form(int slot) {
		Player steve = wizard("steve");
		// Slot 0 holds the DEATH WAND from wizard: right opens its menu, the click puts the form's
		// item in the wand's place, and left starts the form.
		run("steve slot 0", "steve right", "steve click " + slot, "steve left");
		started = server.getScheduler().getTick();
		return steve;
	}

	static List<String> inventory(Player player) {
		List<String> names = new ArrayList<>();
		for (ItemStack item : player.getInventory().getContents()) {
			// Empty slots can be null or AIR; both are skipped, so the list holds only named items
			// in slot order.
			if (item != null && item.getType() != Material.AIR) {
				names.add(name(item));
			}
		}
		return names;
	}

	/** The rods until 200 ticks after the start, then the inventory back without the form's item; a fall before and after. */
	void lastsFor200Ticks(Player steve, String... rods) {
		assertEquals(List.of(rods), inventory(steve));
		run("steve fall");
		// Advances to exactly started + 199, one tick short of the end, whatever ticks the test
		// has already spent: started 5 and now 125 gives tick 79.
		run("tick " + (started + 199 - server.getScheduler().getTick()));
		assertEquals(List.of(rods), inventory(steve));
		// The 200th tick ends the form; the second fall comes after the end, and callers count
		// both falls by the printed fall-damage lines.
		run("tick 1", "steve fall");
		assertEquals(List.of(ChatColor.GOLD + "WAND"), inventory(steve));
	}

	@Test
	void chickenFormDashesOnSneakAndSparesFalls() {
		Player steve = form(0);
		run("steve sneak", "tick 1");
		// Sneaking in chicken form pushes steve 0.5 along +z, his look.
		assertEquals(0.5, steve.getVelocity().getZ(), 1e-9);
		lastsFor200Ticks(steve, ChatColor.GRAY + "Shadowclone", ChatColor.GRAY + "EggAttack");
		assertEquals(1, printed("steve takes no fall damage"));
		assertEquals(1, printed("steve takes fall damage"));
	}

	@Test
	void chickenRodsSendFourWolvesAndABeamAndEggsThatHatchCreepers() {
		Player steve = form(0);
		Creeper inBeam = creeper(0.5, 10.5);
		run("tick 100");
		int wolves = all(Wolf.class).size();
		// 16 ticks let the beam, 2 blocks a tick, pass 30 and finish, so the creeper at z 10.5 has
		// been met.
		run("steve left", "tick 16");
		assertEquals(wolves + 4, all(Wolf.class).size());
		assertTrue(all(Wolf.class).stream().allMatch(wolf -> wolf.getOwner() == steve));
		assertEquals(100, inBeam.getPotionEffect(PotionEffectType.SLOW).getAmplifier());
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW));
		run("steve slot 1", "steve left", "tick 1");
		// One egg is thrown; 30 ticks later six creepers have hatched beside the test's own, and
		// six "removed egg" lines are printed.
		assertEquals(1, all(Egg.class).size());
		run("tick 30");
		assertEquals(7, all(Creeper.class).size());
		assertEquals(6, printed("removed egg"));
	}

	@Test
	void golemFormLaunchesBerserksAndHidesOnSneak() {
		Player steve = form(1);
		run("steve sneak");
		assertEquals(40, steve.getPotionEffect(PotionEffectType.INVISIBILITY).getDuration());
		run("steve left");
		// The first rod's left click throws steve 3 along +z.
		assertEquals(3, steve.getVelocity().getZ(), 1e-9);
		run("steve slot 1", "steve left", "tick 120");
		// Berserk has primed 15 TNT after 120 ticks, and one more appears before the form ends;
		// both falls in golem form hurt.
		assertEquals(15, all(TNTPrimed.class).size());
		lastsFor200Ticks(steve, ChatColor.GRAY + "Launch", ChatColor.DARK_RED + "Berserk");
		assertEquals(16, all(TNTPrimed.class).size());
		assertEquals(2, printed("steve takes fall damage"));
	}

	@Test
	void witherFormSummonsAWitherDrainsAndHealsOnSneak() {
		Player steve = form(2);
		run("steve left", "tick 24");
		// 24 ticks after the left click only a dropped obsidian item is there; a tick later the
		// wither stands at its exact location, and two ticks after that it moves 0.5 along +z.
		Item obsidian = all(Item.class).get(0);
		assertEquals(Material.OBSIDIAN, obsidian.getItemStack().getType());
		assertEquals(List.of(), all(Wither.class));
		run("tick 1");
		Wither wither = all(Wither.class).get(0);
		assertEquals(obsidian.getLocation().toString(), wither.getLocation().toString());
		run("tick 2");
		assertEquals(0.5, wither.getVelocity().getZ(), 1e-9);
		run("steve slot 1", "steve left");
		assertEquals(1, all(WitherSkull.class).size());
		run("steve sneak");
		// Sneaking in wither form gives instant health with amplifier 20.
		assertEquals(20, steve.getPotionEffect(PotionEffectType.HEAL).getAmplifier());
		lastsFor200Ticks(steve, ChatColor.GRAY + "Summon", ChatColor.GRAY + "Drain");
		assertEquals(1, printed("steve takes no fall damage"));
		assertEquals(1, printed("steve takes fall damage"));
	}

	@Test
	void aPlayerWhoQuitsInAFormGetsTheInventoryBackOnTheNextJoin() {
		// Each form in turn, with a new name each time so the players' lists stay apart: quitting
		// in the form and waiting 200 ticks still leaves the rejoining player holding only the
		// WAND.
		for (int slot = 0; slot < 3; slot++) {
			String name = "quitter" + slot;
			wizard(name);
			run(name + " slot 0", name + " right", name + " click " + slot, name + " left", name + " quit", "tick 200");
			assertEquals(List.of(ChatColor.GOLD + "WAND"), inventory(join(name)));
		}
	}
}
