/*
 * Tests mod mobs and bosses in scripted sessions. It covers the miner's hiring, owner check, work
 * centre and mining reach, and the iron city lord keeping exactly four golem guards. It also
 * covers the loot bosses list when killed and the stacks they drop, with count ranges read from
 * the inventory after the player collects them at the corpse.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The miner works for its owner (golems: GolemTest, TNT entities: TntTest). Entity ids count per JVM, so the tests run in order. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EntityTest {
    @Test
    @Order(1)
    void minerWorksForItsOwner() {
        Play.fresh();
        // The miner is id 3. Player hires it, Bob is refused, and a sneaking use sets the work
        // centre at its spot. After 40 ticks, both stones beside 2 65 2 are gone. Player then uses
        // it holding oak planks, and a plank two above the centre is placed to test reach.
        String out = Play.lines("/setblock 3 65 3 minecraft:stone", "/setblock 1 65 1 minecraft:stone",
            "/summon renbevo:miner 2 65 2", "use_entity 3", "join Bob", "as Bob", "use_entity 3", "as Player",
            "sneak on", "use_entity 3", "sneak off", "tick 40", "block 3 65 3", "block 1 65 1",
            "/give Player minecraft:oak_planks", "use_entity 3", "/setblock 2 67 2 minecraft:oak_planks", "tick 60", "block 2 67 2", "stop");
        assertTrue(out.contains("你雇佣了一名矿工"), "hired");
        assertTrue(out.contains("这不是你的矿工"), "someone else's miner");
        assertTrue(out.contains("工作中心已设置"), "work centre");
        assertTrue(out.contains("[block] 3 65 3: minecraft:air") && out.contains("[block] 1 65 1: minecraft:air"), "stone mined");
        assertTrue(out.contains("[block] 2 67 2: minecraft:air"), "a block two layers above the centre is in reach");
    }

    @Test
    @Order(3)
    void ironCityLordKeepsFourGuards() {
        Play.fresh();
        String out = Play.lines("/gamemode creative", "/summon renbevo:iron_city_lord 0 65 20", "tick 610", "entities", "stop");
        // One less than the number of limit -1 pieces is the count of iron golem mentions in the
        // entity list.
        assertEquals(4, out.split("minecraft:iron_golem", -1).length - 1, "three summons top the guards up to four, no more");
    }

    @Test
    @Order(2)
    void bossLootNamesWhatItGives() {
        Play.fresh();
        Play.lines("stop");
        // With 0.01 health, the boss at two blocks ahead dies from the single diamond sword hit on
        // id 11.
        String out = Play.lines("/summon renbevo:city_tyrant ~ ~ ~2 {Health:0.01f}", "/give Player minecraft:diamond_sword",
            "attack 11", "stop");
        assertTrue(out.contains("战利品 Boss Loot") && out.contains("额外奖励: "), "killed: loot listed");
        // item.minecraft.air in a loot line would mean the line named a stack after it had been
        // emptied.
        assertFalse(out.contains("item.minecraft.air"), "each line names the item given, not an emptied stack");
    }

    @Test
    @Order(4)
    void bossesDropStacksOfTheirCounts() {
        Play.fresh();
        // The boss is summoned at the player's position and removed with /kill. The 60 ticks let
        // the player pick up the drops before inv lists them.
        String out = Play.lines("/gamemode creative", "/summon renbevo:twilight_hydra ~ ~ ~", "/kill @e[type=renbevo:twilight_hydra]", "tick 60", "inv", "stop");
        // (?s) lets .* span lines, and the newline after the count stops a larger number from
        // matching.
        assertTrue(out.matches("(?s).*renbevo:twilight_essence x[5-8]\n.*"), "hydra: 5..8 essence at the corpse");
        assertTrue(out.matches("(?s).*renbevo:twilight_crystal x([89]|1[0-2])\n.*"), "hydra: 8..12 crystals at the corpse");
        Play.fresh();
        out = Play.lines("/gamemode creative", "/summon renbevo:twilight_lich ~ ~ ~", "/kill @e[type=renbevo:twilight_lich]", "tick 60", "inv", "entities", "stop");
        assertTrue(out.matches("(?s).*renbevo:twilight_crystal x[3-5]\n.*"), "lich: 3..5 crystals");
        // A lich still in the entity list would mean its totem had brought it back.
        assertFalse(out.contains("renbevo:twilight_lich \""), "the dead lich's totem does not bring it back");
        Play.fresh();
        out = Play.lines("/gamemode creative", "/summon renbevo:twilight_naga ~ ~ ~", "/kill @e[type=renbevo:twilight_naga]", "tick 60", "inv", "stop");
        assertTrue(out.matches("(?s).*renbevo:twilight_crystal x[5-8]\n.*"), "naga: 5..8 crystals");
        assertTrue(out.matches("(?s).*renbevo:twilight_essence x[23]\n.*"), "naga: 2..3 essence");
        Play.fresh();
        out = Play.lines("/gamemode creative", "/summon renbevo:wooden_dragon ~ ~ ~", "/kill @e[type=renbevo:wooden_dragon]", "tick 60", "inv", "stop");
        // The alternation covers 32 to 39, 40 to 49, and 50 to 51.
        assertTrue(out.matches("(?s).*minecraft:oak_log x(3[2-9]|4\\d|5[01])\n.*"), "wooden dragon: 32..51 oak logs at the corpse");
    }
}
