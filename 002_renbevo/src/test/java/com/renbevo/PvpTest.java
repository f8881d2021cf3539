/*
 * Checks the /pvp training command in one scripted session: enemy spawns by difficulty, the wave
 * arena, practice weapons and argument bounds. Entity listings are sliced out of the transcript
 * between prompts, so each check sees only one phase.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** PvP training enemies, arena, weapons, bounds. */
class PvpTest {
    @Test
    void enemiesArenaWeaponsAndBounds() {
        Play.fresh();
        // /pvp 0 and /pvp weapon 10 test the argument bounds. /kill followed by one tick clears
        // the arena's zombie, so its second wave starts.
        String out = Play.lines("/pvp help", "/pvp 3", "entities", "/pvp 0", "/pvp arena 2", "entities",
            "/kill @e[type=minecraft:zombie]", "tick 1", "/pvp arena 1", "entities", "/pvp stop", "tick 1", "entities",
            "/pvp weapon 2", "inv", "/pvp weapon 10", "join Bob", "as Bob", "/pvp 1", "stop");
        assertTrue(out.contains("/pvp arena <1-10>"), "help");
        assertTrue(out.contains("难度 3/10 — 1 个敌人已生成"), "difficulty 3 spawns one enemy");
        // Both expected healths fit 20 * (1 + 0.8 * (difficulty - 1)): 20 * 2.6 = 52 at difficulty
        // 3, and 20 * 1.8 = 36 at difficulty 2.
        assertTrue(out.contains("minecraft:skeleton \"entity.minecraft.skeleton\" 11.00 65.00 0.00 health 52.00/52.00"),
            "a skeleton 11 blocks away with 1 + 2 * 0.8 times its health");
        assertTrue(out.contains("Integer must not be less than 1, found 0"), "difficulty below 1");
        assertTrue(out.contains("PvP 竞技场开始！ 难度 2/10") && out.contains("minecraft:zombie \"entity.minecraft.zombie\" 10.00 65.00 0.00 health 36.00/36.00"), "arena wave");
        assertTrue(out.contains("第2波！\n[chat] ⚔ PvP 挑战！ 难度 2/10 — 1 个敌人已生成"), "the wave killed, the second comes");
        // Takes only the output between the second arena and /pvp stop, so the 36-health zombie
        // from the first arena must be missing from it.
        String second = out.substring(out.indexOf("> /pvp arena 1"), out.indexOf("> /pvp stop"));
        assertTrue(second.contains("health 20.00/20.00") && !second.contains("health 36.00/36.00"), "a second arena ends the first: its enemy removed");
        String stopped = out.substring(out.indexOf("PvP竞技场已停止"), out.indexOf("> /pvp weapon"));
        assertTrue(!stopped.contains("health 20.00/20.00") && !stopped.contains("第2波"), "stop: its enemy removed, no further wave");
        assertTrue(out.contains("minecraft:stone_sword x1 \"等级2 PvP之剑\"") && out.contains("minecraft:shield x1 \"等级2 PvP之盾\""), "weapon level 2");
        assertTrue(out.contains("Integer must not be more than 9, found 10"), "weapon level above 9");
        assertTrue(out.contains("难度 1/10 — 1 个敌人已生成"), "a non-op player can train too");
    }
}
