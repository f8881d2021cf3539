/*
 * Tests armour sets through scripted sessions. equip gives and wears the helmet, chestplate and
 * leggings of a set and leaves the boots to each test, so a test can compare three pieces with
 * four or put something else in a slot. Effects are read from hud output.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Armour: full-set bonuses (checked on all four slots) and wearable blocks (UniversalWearableMixin). */
class ArmorTest {
    private static String[] equip(String set, String... after) {
        java.util.List<String> l = new java.util.ArrayList<>(java.util.List.of("slot 0"));
        for (String[] p : new String[][] {{"helmet", "head"}, {"chestplate", "chest"}, {"leggings", "legs"}}) {
            l.add("/give Player renbevo:" + set + "_" + p[0]);
            l.add("/equip " + p[1]);
        }
        // The test's own steps go after the three pieces, and stop is always last.
        l.addAll(java.util.List.of(after));
        l.add("stop");
        return l.toArray(new String[0]);
    }

    @Test
    void fullSetGivesItsBonus() {
        Play.fresh();
        String out = Play.lines(equip("titan", "tick 40", "hud", "/give Player renbevo:titan_boots", "use", "tick 40", "hud"));
        // The output is cut at the first mention of titan_boots: before it only three pieces were
        // worn, after it all four.
        String three = out.substring(0, out.indexOf("titan_boots"));
        assertFalse(three.contains("effect minecraft:regeneration"), "three pieces: no set bonus");
        String four = out.substring(out.indexOf("titan_boots"));
        assertTrue(four.contains("effect minecraft:regeneration 1") && four.contains("effect minecraft:resistance 2"),
            "full titan set: regeneration I, resistance II");
        Play.fresh();
        out = Play.lines(equip("ocean", "/give Player renbevo:ocean_boots", "/equip feet", "tick 40", "hud",
            "/give Player minecraft:diamond_block", "/equip head", "/effect clear", "tick 40", "hud", "/equip sky"));
        String set = out.substring(0, out.indexOf("diamond_block"));
        String block = out.substring(out.indexOf("diamond_block"));
        assertTrue(set.contains("effect minecraft:water_breathing"), "full ocean set: water breathing");
        assertFalse(block.contains("effect minecraft:water_breathing"), "a block on the head breaks the set");
        assertTrue(block.contains("effect minecraft:absorption 2"),
            "diamond block worn on the head gives its buffs");
        assertTrue(out.contains("用法: /equip <head|chest|legs|feet>"), "unknown slot");
    }

    @Test
    void blazeSetSpeedsThePlayerInLava() {
        Play.fresh();
        String out = Play.lines(equip("blaze", "/give Player renbevo:blaze_boots", "/equip feet",
            "/setblock 0 65 0 minecraft:lava", "tick 2", "hud"));
        // With lava set at the feet, two ticks are enough for speed II to show.
        assertTrue(out.contains("effect minecraft:speed 2"), "full blaze set in lava: speed II");
    }

    @Test
    void fullWarriorSetTakesNoKnockback() {
        Play.fresh();
        String out = Play.lines(equip("warrior", "/give Player renbevo:warrior_boots", "/equip feet",
            "/summon minecraft:zombie 2.5 65 0.5", "tick 40", "where"));
        // The player must stay at the centre of its start block after 40 ticks beside a zombie at
        // 2.5 65 0.5.
        assertTrue(out.contains("[where] minecraft:overworld 0.50 65.00 0.50"), "the zombie's hits do not push the full warrior set");
    }

    @Test
    void teslaStrikeHitsOnlyTheMob() {
        Play.fresh();
        // Bob stands beside the zombie, as the wearer does (whose own hurt its absorption hides)
        String out = Play.lines(equip("tesla", "/give Player renbevo:tesla_boots", "/equip feet",
            "/summon minecraft:zombie 1.5 65 0.5 {NoAI:1b}", "join Bob", "/tp Bob 1.5 65 1.5", "tick 70", "entities"));
        // The zombie drops from 20 to 15 health, while Bob, one block away, keeps 20.
        assertTrue(out.contains("\"entity.minecraft.zombie\" 1.50 65.00 0.50 health 15.00/20.00")
            && out.contains("\"Bob\" 1.50 65.00 1.50 health 20.00/20.00"), "the bolt strikes the zombie, not the players beside it");
    }
}
