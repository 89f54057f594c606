/*
 * Casts each wand spell from a wizard and checks its effect on creepers, other players or blocks
 * placed at known spots, advancing ticks where a spell works over time. Creepers meant to be hit
 * stand on the x = 0.5 line the beam follows, at ground height 64, so the beam's points at height
 * 65.5 come within its 2-block reach; those set aside are farther off the line.
 */
package me.veldera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The nine wand spells, each picked from the wand menu and cast by a left click; steve looks along +z. */
class SpellTest extends PluginTest {

	@Test
	void firebeamSetsWhatItMeetsOnFire() {
		Player steve = wizard("steve");
		Creeper inBeam = creeper(0.5, 10.5), aside = creeper(5.5, 10.5);
		cast("steve", 0);
		// 16 ticks carry the beam, 2 blocks a tick, past its 30-block end.
		run("tick 16");
		assertEquals(100, inBeam.getFireTicks());
		// The creeper at x 5.5 is 5 blocks off the beam, beyond its 2-block reach, and the caster
		// is never counted.
		assertEquals(0, aside.getFireTicks() + steve.getFireTicks());
	}

	@Test
	void explosionbeamExplodesAtTheFirstEntityElseAtItsEnd() {
		wizard("steve");
		creeper(0.5, 10.5);
		cast("steve", 1);
		run("tick 16");
		// Points fall every 2 blocks from z 0.5; at t 8 the creeper is 2.5 away, at t 10 only 1.5,
		// so the explosion sits at z 10.5, height 64 + 1.5.
		assertEquals(1, printed("explosion at (0.5, 65.5, 10.5) of power 4.0"));
		// tick 100 waits out Explosionbeam's 100-tick cooldown; facing -z with nothing in the way,
		// the beam ends at t 32, the first step past 30, so z = 0.5 - 32 = -31.5.
		run("tick 100", "steve look 180 0", "steve left", "tick 16");
		assertEquals(1, printed("explosion at (0.5, 65.5, -31.5) of power 4.0"));
		assertEquals(2, printed("explosion"));
	}

	@Test
	void glowLightsUpOtherPlayersWithin50Blocks() {
		Player steve = wizard("steve"), alex = join("alex"), bob = join("bob");
		// bob is moved 60 blocks away, past the 50-block box, and steve as caster is left out.
		bob.teleport(bob.getLocation().add(0, 0, 60));
		cast("steve", 2);
		assertEquals(200, alex.getPotionEffect(PotionEffectType.GLOWING).getDuration());
		assertNull(bob.getPotionEffect(PotionEffectType.GLOWING));
		assertNull(steve.getPotionEffect(PotionEffectType.GLOWING));
	}

	@Test
	void stunrayStopsWhatItMeets() {
		Player steve = wizard("steve");
		// At z 20.5 the creeper is met at t 20, well inside the beam's range.
		Creeper inBeam = creeper(0.5, 20.5);
		cast("steve", 3);
		run("tick 16");
		assertEquals(100, inBeam.getPotionEffect(PotionEffectType.SLOW).getAmplifier());
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void icelaunchThrowsUpAndSlowsWhatIsWithin5Blocks() {
		Player steve = wizard("steve");
		// The near creeper is 3 blocks off, inside the 5-block box; the far one is 8 off.
		Creeper near = creeper(3.5, 0.5), far = creeper(8.5, 0.5);
		cast("steve", 4);
		assertEquals("(0.00, 2.00, 0.00)", near.getVelocity().toString());
		assertEquals(100, near.getPotionEffect(PotionEffectType.SLOW).getDuration());
		assertNull(far.getPotionEffect(PotionEffectType.SLOW));
		assertNull(steve.getPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void teleportPutsTheCasterOnTopOfTheBlockLookedAt() {
		Player steve = wizard("steve");
		// A pitch of 1 degree down still targets the stone at (0, 65, 12); steve lands at its top
		// centre, y 66, and keeps the pitch.
		world.getBlockAt(0, 65, 12).setType(Material.STONE);
		run("steve look 0 1");
		cast("steve", 5);
		assertEquals("(0.5, 66.0, 12.5)", steve.getLocation().toString());
		assertEquals(1, steve.getLocation().getPitch());
	}

	@Test
	void pathwayLaysIceUnderTheFeetForAWhile() {
		Player steve = wizard("steve");
		// Lifted 6 to y 70, steve's path lies at y 69; the stone at z 5 is not air, so it is
		// neither replaced nor cleared, and the 20 blocks run z 0 to 19.
		steve.teleport(steve.getLocation().add(0, 6, 0));
		world.getBlockAt(0, 69, 5).setType(Material.STONE);
		cast("steve", 7);
		assertEquals(Material.PACKED_ICE, world.getBlockAt(0, 69, 0).getType());
		assertEquals(Material.PACKED_ICE, world.getBlockAt(0, 69, 19).getType());
		assertEquals(Material.AIR, world.getBlockAt(0, 69, 20).getType());
		run("tick 200");
		assertEquals(Material.AIR, world.getBlockAt(0, 69, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(0, 69, 5).getType());
	}

	@Test
	void domeIsAHollowHalfSphereOfGlassForAWhile() {
		wizard("steve");
		// The stone at (-5, 64, 0) lies on the shell but is skipped for not being air, so it
		// survives the clean-up; (0, 66, 0) is inside the hollow and (0, 63, 5) below the dome's
		// lowest layer.
		world.getBlockAt(-5, 64, 0).setType(Material.STONE);
		cast("steve", 8);
		assertEquals(Material.GLASS, world.getBlockAt(5, 64, 0).getType());
		assertEquals(Material.GLASS, world.getBlockAt(0, 69, 0).getType());
		assertEquals(Material.AIR, world.getBlockAt(0, 66, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(0, 63, 5).getType());
		run("tick 200");
		assertEquals(Material.AIR, world.getBlockAt(5, 64, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(-5, 64, 0).getType());
	}

	@Test
	void regenerationHealsTheCasterAndCoolsDown() {
		Player steve = wizard("steve");
		cast("steve", 9);
		assertEquals(2, steve.getPotionEffect(PotionEffectType.REGENERATION).getAmplifier());
		steve.removePotionEffect(PotionEffectType.REGENERATION);
		// 199 ticks into the 200-tick cooldown a left click is refused with the Cooling Down title
		// and gives nothing; one tick later it casts again.
		run("tick 199", "steve left");
		assertEquals(1, printed("Cooling Down"));
		assertNull(steve.getPotionEffect(PotionEffectType.REGENERATION));
		run("tick 1", "steve left");
		assertEquals(100, steve.getPotionEffect(PotionEffectType.REGENERATION).getDuration());
	}
}
