/*
 * Spawns each mod TNT, either by lighting its block with flint and steel or by /summon. It ticks
 * past the fuse, then reads block states, entity listings and the hud near the blast. The summoned
 * TNTs are read after tick 81, one tick past the 80-tick fuse these checks need. The delayed
 * effects are read after waits measured from that blast.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Mod TNT blocks lit by flint and steel prime their own entity; summoned TNT fuse and radius; the TNT remote. */
class TntTest {
    @Test
    void litMiningTntPrimesItsEntityAndMinesTheOre() {
        Play.fresh();
        // use_on 0 64 0 first strikes the grass at the player's feet, then the TNT block at 0, 65,
        // 4 is lit. tick 100 is longer than the fuse.
        String out = Play.lines("/give Player minecraft:flint_and_steel", "/setblock 0 65 4 renbevo:mining_tnt",
            "/setblock 1 63 4 minecraft:diamond_ore", "use_on 0 64 0", "use_on 0 65 4", "entities", "tick 100",
            "block 1 63 4", "block 0 62 4", "inv", "stop");
        assertTrue(out.contains("renbevo:mining_tnt_entity"), "the block primes its own entity");
        assertTrue(out.contains("破坏方块: 1 | 发现矿石: 1 | 收集物品: 1"), "one ore mined and collected");
        assertTrue(out.contains("[block] 1 63 4: minecraft:air"), "the ore is gone");
        // 0, 62, 4 lies below the TNT and must still be dirt after the mining blast.
        assertTrue(out.contains("[block] 0 62 4: minecraft:dirt"), "mining TNT I leaves plain blocks");
        assertTrue(out.contains("minecraft:diamond_ore x1"), "the drop went to the player");
    }

    @Test
    void summonedFreezeTntFreezesWithinEight() {
        Play.fresh();
        // From the TNT at 0.5, 65, 4.5, the blocks at x 6 are about 5.5 to 6 away, so inside 8.
        // The water at x 10 is about 9.5 away, so outside 8.
        String out = Play.lines("/setblock 6 65 4 minecraft:water", "/setblock 6 65 5 minecraft:lava",
            "/setblock 10 65 4 minecraft:water", "/summon renbevo:freeze_tnt 0.5 65 4.5", "tick 81",
            "block 6 65 4", "block 6 65 5", "block 10 65 4", "stop");
        assertTrue(out.contains("[block] 6 65 4: minecraft:ice"), "water within 8 freezes");
        assertTrue(out.contains("[block] 6 65 5: minecraft:obsidian"), "lava within 8 turns to obsidian");
        assertTrue(out.contains("[block] 10 65 4: minecraft:water"), "water beyond 8 stays");
    }

    @Test
    void remoteMarksOnlyTntClearsOnSneakAndFires() {
        Play.fresh();
        // The first use_on hits grass. The sneak-use clears the marks. The plain use fires while
        // nothing is marked. The same TNT block is then marked twice before the final use fires
        // it.
        String out = Play.lines("/give Player renbevo:tnt_remote", "/setblock 0 65 4 minecraft:tnt",
            "use_on 0 64 0", "use_on 0 65 4", "sneak on", "use", "sneak off", "use", "use_on 0 65 4", "use_on 0 65 4",
            "use", "entities", "block 0 65 4", "stop");
        assertTrue(out.contains("[use_on] pass"), "grass is not marked");
        assertTrue(out.contains("已清除所有TNT标记"), "sneak-use clears");
        // Marking the same block twice counts up to 2, yet only one TNT fires.
        assertTrue(out.contains("TNT已标记! 总计: 2 个"), "marks count up");
        assertTrue(out.contains("引爆! 1 个TNT"), "the same block fires once");
        assertTrue(out.contains("minecraft:tnt \"entity.minecraft.tnt\""), "a primed TNT");
        assertTrue(out.contains("[block] 0 65 4: minecraft:air"), "the block is taken");
    }

    @Test
    void friendlyTntSparesBlocksBuilderBuildsRainbowChainSplits() {
        Play.fresh();
        // The friendly TNT is lit at 0, 65, 2, two blocks from the player. Builder and rainbow
        // chain TNT are summoned at the same moment. tick 79 plus tick 2 makes 81 ticks, and the
        // zombie is summoned just before the blast so it is still there when the TNT goes off.
        String out = Play.lines("/give Player minecraft:flint_and_steel", "/setblock 0 65 2 renbevo:friendly_tnt",
            "/setblock 1 65 2 minecraft:stone", "use_on 0 65 2", "entities",
            "/summon renbevo:builder_tnt 20.5 65 0.5", "/summon renbevo:rainbow_chain_tnt 0.5 65 -20.5", "tick 79",
            "/summon minecraft:zombie 1.5 65 4.5", "tick 2", "entities",
            "block 1 65 2", "block 23 65 3", "block 23 66 0", "block 20 65 -2", "stop");
        assertTrue(out.contains("renbevo:friendly_tnt \""), "the block primes the friendly TNT entity");
        // "death.attack" would appear if the player had died.
        assertTrue(out.contains("health 0.00/20.00") && out.contains("[block] 1 65 2: minecraft:stone")
            && !out.contains("death.attack"), "friendly TNT kills the zombie, spares the player 2 blocks away, breaks nothing");
        assertTrue(out.contains("23 65 3: minecraft:oak_log") && out.contains("23 66 0: minecraft:glass")
            && out.contains("20 65 -2: minecraft:torch"), "builder TNT builds its cabin");
        // Counts rainbow_chain_tnt entity lines in the listing after tick 2 only. Part count minus
        // one gives 2.
        assertEquals(2, out.split("> tick 2")[1].split("rainbow_chain_tnt \"", -1).length - 1, "rainbow chain throws two");
    }

    @Test
    void litHarvestTntSparesTheFieldAroundIt() {
        Play.fresh();
        // Wheat on farmland stands two blocks from the TNT. 1, 64, 4 is plain ground next to the
        // TNT.
        String out = Play.lines("/give Player minecraft:flint_and_steel", "/setblock 0 65 4 renbevo:harvest_tnt",
            "/setblock 2 64 4 minecraft:farmland", "/setblock 2 65 4 minecraft:wheat", "use_on 0 65 4", "tick 100",
            "block 2 65 4", "block 2 64 4", "block 1 64 4", "stop");
        assertTrue(out.contains("[block] 2 65 4: minecraft:wheat[age="), "young wheat is not blown away (a random tick may age it)");
        assertTrue(out.contains("[block] 2 64 4: minecraft:farmland"), "the farmland stays");
        assertTrue(out.contains("[block] 1 64 4: minecraft:grass_block"), "no ordinary TNT blast");
    }

    @Test
    void litMiningTntFourTurnsTheOreBesideItIntoABlock() {
        Play.fresh();
        // The ore at 1, 63, 4 lies next to the TNT block.
        String out = Play.lines("/give Player minecraft:flint_and_steel", "/setblock 0 65 4 renbevo:mining_tnt_4",
            "/setblock 1 63 4 minecraft:diamond_ore", "use_on 0 65 4", "tick 100", "stop");
        // The trailing space keeps a count such as 10 from matching.
        assertTrue(out.contains("发现矿石: 1 "), "the ore next to the TNT is found, not blown up by an ordinary blast first");
    }

    @Test
    void seasonCycleTntGrowsSugarCaneOneBlock() {
        Play.fresh();
        // The cane at x 10 stands about 9.5 blocks from the TNT.
        String out = Play.lines("/setblock 10 65 4 minecraft:sugar_cane", "/summon renbevo:season_cycle_tnt 0.5 65 4.5",
            "tick 81", "block 10 66 4", "block 10 67 4", "stop");
        assertTrue(out.contains("[block] 10 66 4: minecraft:sugar_cane"), "the cane grows one block");
        assertTrue(out.contains("[block] 10 67 4: minecraft:air"), "not a column to the top of the cube");
    }

    @Test
    void portalTntPortalCloses30SecondsAfterTheBlast() {
        Play.fresh();
        // 81 ticks reaches the blast, and 610 more ticks pass 30 s (600 ticks) after it. 0, 66, 4
        // is inside the portal, and -1, 64, 4 is part of its frame.
        String out = Play.lines("/summon renbevo:portal_tnt 0.5 65 4.5", "tick 81", "block 0 65 4", "tick 610",
            "block 0 66 4", "block -1 64 4", "stop");
        assertTrue(out.contains("[block] 0 65 4: minecraft:nether_portal"), "the blast opens a portal");
        assertTrue(out.contains("[block] 0 66 4: minecraft:air") && out.contains("[block] -1 64 4: minecraft:air"),
            "portal and frame are removed although the TNT entity is gone");
    }

    @Test
    void rewindTntRestoresTheBlocks10SecondsAfterTheBlast() {
        Play.fresh();
        // 81 ticks reaches the blast, and 210 more ticks pass 10 s (200 ticks) after it. 4, 64, 4
        // is ground the blast removes.
        String out = Play.lines("/summon renbevo:rewind_tnt 0.5 65 4.5", "tick 81", "block 4 64 4", "tick 210",
            "block 4 64 4", "block 0 64 4", "stop");
        assertTrue(out.contains("[block] 4 64 4: minecraft:air"), "the blast breaks the ground");
        assertTrue(out.contains("[block] 4 64 4: minecraft:grass_block"), "restored although the TNT entity is gone");
        // 0, 64, 4 is right under the TNT, so it would be gone if the snapshot came after the
        // blast.
        assertTrue(out.contains("[block] 0 64 4: minecraft:grass_block"), "the snapshot is taken before any blast");
    }

    @Test
    void slowTimeTntZoneSlowsThePlayerAfterTheBlast() {
        Play.fresh();
        // The TNT is summoned 12 blocks along z from the spawn point at 0.5, 64, 0.5. The hud is
        // read right after the blast.
        String out = Play.lines("/summon renbevo:slow_time_tnt 0.5 65 12.5", "tick 81", "hud", "stop");
        assertTrue(out.contains("[hud] effect minecraft:slowness 5"), "the zone works although the TNT entity is gone");
    }
}
