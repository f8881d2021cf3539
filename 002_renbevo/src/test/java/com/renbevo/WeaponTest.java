/*
 * Tests weapon effects in scripted sessions: hits, skills, cooldowns, charged and released shots,
 * and kills credited to the player. The methods run in a fixed order because entity ids keep
 * counting across every session in one JVM. Each test's "attack N" or "use_entity" ids are worked
 * out from the sessions that ran before it.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** On-hit effects, active skills and their cooldowns, charged shots (railgun, rainbow trident). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WeaponTest {
    @Test
    @Order(1)
    void thunderSwordStrikesAndBlackHoleCoolsDown() {
        Play.fresh();
        // entity ids count from 1 per JVM: the zombie is 3 in this first run
        String out = Play.lines("/summon minecraft:zombie 0.5 65 2.5", "/give Player renbevo:thunder_sword",
            "attack 3", "entities", "/give Player renbevo:black_hole_sword", "slot 1", "use", "use", "stop");
        assertTrue(out.contains("minecraft:lightning_bolt"), "thunder sword calls lightning on hit");
        assertTrue(out.contains("黑洞激活"), "black hole skill");
        // Splitting with limit -1 gives one more part than there are matches, so 1 means the
        // message appeared exactly once.
        assertEquals(1, out.split("黑洞激活", -1).length - 1, "the second use is on cooldown");
    }

    @Test
    @Order(2)
    void chargedRailgunAndTridentFireOnRelease() {
        Play.fresh();
        // The first railgun "use" starts charging and the second, 30 ticks later, releases. The
        // third "use" and the trident's use and release after 20 ticks follow, and "inv" comes at
        // the end.
        String out = Play.lines("/give Player renbevo:railgun", "use", "entities", "tick 30", "use", "entities",
            "use", "/give Player renbevo:rainbow_trident", "slot 1", "use", "tick 20", "use", "entities", "inv", "stop");
        // There is only one "> tick 30", so shots[0] covers the charging part and shots[1]
        // everything after it.
        String[] shots = out.split("> tick 30");
        assertTrue(!shots[0].contains("railgun_projectile"), "nothing flies while charging");
        assertTrue(shots[1].contains("renbevo:railgun_projectile"), "released: the railgun fires");
        assertTrue(out.contains("minecraft:trident"), "released: the trident is thrown");
        assertTrue(out.contains("renbevo:railgun x1 {Damage:1}"), "one shot costs one durability");
        // Only the last inventory listing is checked, taken after the trident was thrown.
        assertTrue(!out.substring(out.lastIndexOf("> inv")).contains("renbevo:rainbow_trident"), "a survival throw uses up the held trident");
    }

    @Test
    @Order(3)
    void windChargeCoolsDown() {
        Play.fresh();
        // The second "use" right after the first must pass. After 11 ticks the third throw works,
        // which leaves one of the three charges.
        String out = Play.lines("/give Player renbevo:wind_charge 3", "use", "use", "entities", "tick 11", "use", "inv", "stop");
        assertTrue(out.contains("renbevo:wind_charge \"") && out.contains("[use] pass"), "thrown, then on cooldown");
        assertTrue(out.contains("renbevo:wind_charge x1"), "two thrown, two used up");
    }

    @Test
    @Order(4)
    void maceBreachAndDebtSickleReflection() {
        Play.fresh();
        // ids go on from the methods above: the Player is 13, Bob 15, Carol 18
        String out = Play.lines("join Bob", "/give Bob minecraft:iron_chestplate", "as Bob", "use", "as Player", "/give Player renbevo:mace",
            "/enchant Player renbevo:breach 4", "/tp Player 1 70 0", "tick 11", "attack 15", "tick 20", "/give Player renbevo:debt_sickle", "slot 1",
            "join Carol", "attack 18", "tick 20", "entities", "as Carol", "entities", "attack 13", "as Player", "entities", "stop");
        assertTrue(out.contains("\"Bob\" 0.50 65.00 0.50 health 11.18/20.00"), "smash through armour: 11.41 without breach");
        // Carol (no armour), marked by the sickle, hits the Player: half of what the Player loses comes back to her
        Matcher carol = Pattern.compile("18 minecraft:player \"Carol\" .* health ([0-9.]+)/20").matcher(out.substring(out.lastIndexOf("> tick 20")));
        // Player's health is read from Carol's listing before the hit and from Player's listing
        // after it.
        Matcher player = Pattern.compile("13 minecraft:player \"Player\" .* health ([0-9.]+)/20").matcher(out.substring(out.indexOf("> as Carol")));
        assertTrue(carol.find() && player.find(), "both before Carol's hit");
        float carolBefore = Float.parseFloat(carol.group(1)), playerBefore = Float.parseFloat(player.group(1));
        assertTrue(carol.find() && player.find(), "both after Carol's hit");
        float playerLost = playerBefore - Float.parseFloat(player.group(1));
        assertTrue(playerLost > 0, "Carol's hit lands");
        // The check allows 0.01 for float rounding in the printed health values.
        assertEquals(playerLost * 0.5f, carolBefore - Float.parseFloat(carol.group(1)), 0.01f, "half of the hit comes back");
    }

    @Test
    @Order(5)
    void causalGrenadeReplaysTheHitsOfItsWindow() {
        Play.fresh();
        // the window is 5 s of real time: the console waits for its next line meanwhile
        String out = Play.lines(5500, new String[] {"/give Player renbevo:causal_grenade", "/summon minecraft:zombie 0.5 65 2.5", "use",
            "attack 23", "tick 15", "attack 23"}, "stop");
        assertTrue(out.contains("引爆！重现 2 次攻击！"), "both hits recorded, no dud");
    }

    @Test
    @Order(6)
    void causalGrenadeUsedTwiceDetonatesOnce() {
        Play.fresh();
        // the second use restarts the window; an arrow hits the still zombie within it; the console waits 5.5 s
        String out = Play.lines(5500, new String[] {"/give Player renbevo:causal_grenade 2", "/give Player minecraft:bow",
            "/give Player minecraft:arrow", "/summon minecraft:zombie 0.5 65 4.5 {NoAI:1b}", "use", "use",
            "slot 1", "use", "tick 20", "use", "tick 5"}, "tick 1", "stop");
        assertTrue(out.contains("引爆！重现 1 次攻击！"), "the hit is replayed");
        assertTrue(!out.contains("哑弹"), "the first use's timer does not take the window: no dud after it");
    }

    @Test
    @Order(7)
    void railgunFullChargeFiresOnce() {
        Play.fresh();
        // held: the charge completes at 60 ticks and the railgun fires by itself
        String out = Play.lines("/give Player renbevo:railgun", "use", "tick 61", "entities", "inv", "stop");
        assertEquals(1, out.split("renbevo:railgun_projectile \"", -1).length - 1, "one projectile");
        // Damage:1 shows a single point of durability was spent, even though the charge ended on
        // its own.
        assertTrue(out.contains("renbevo:railgun x1 {Damage:1}"), "one shot costs one durability, not a second one on the stop");
    }

    @Test
    @Order(8)
    void voidBladeAnnihilationCountsTheKill() {
        Play.fresh();
        // resistance V: only the 5% annihilation can kill the zombie (33), held by the wall behind it
        java.util.List<String> l = new java.util.ArrayList<>(java.util.List.of("/give Player renbevo:void_blade",
            "/setblock 0 65 3 minecraft:stone", "/setblock 0 66 3 minecraft:stone", "/summon minecraft:zombie 0.5 65 2.5 {NoAI:1b}",
            "/effect give @e[type=minecraft:zombie] minecraft:resistance 1000 4", "entities"));
        // Each 11-tick wait comes before an attack, 200 attacks in all. At 5% per hit, the chance
        // of no annihilation is 0.95^200, about 0.000035.
        for (int i = 0; i < 200; i++) { l.add("tick 11"); l.add("attack 33"); }
        String out = Play.lines(l.toArray(new String[0]));
        assertTrue(out.contains("湮灭!") && out.contains("[背包系统] 击杀生物!"), "the annihilated zombie counts as the player's kill");
    }
}
