/*
 * Scripted sessions that reset with Play.fresh, feed commands through Play.lines and assert on the
 * captured console text.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Hero achievements unlocked by the deeds the mod reports; /meme and its op-only unlock. */
class AchievementTest {
    @Test
    void deedUnlocksHeroAchievementOnce() {
        Play.fresh();
        String out = Play.lines("/give Player minecraft:netherite_pickaxe 1",
            "/setblock 1 65 0 renbevo:chaos_ore_block", "break 1 65 0",
            "/setblock 1 65 0 renbevo:chaos_ore_block", "break 1 65 0", "/achievements 16", "/achievements 0", "stop");
        // Counts occurrences: split with limit -1 keeps trailing empty pieces, so one message
        // gives two pieces and a count of 1, even though the ore is broken twice.
        assertEquals(1, out.split("解锁英雄成就", -1).length - 1, "unlocked once");
        assertTrue(out.contains("✔ 混沌矿石") && out.contains("英雄成就 1/"));
        // /achievements 0 is refused by the integer argument's minimum of 1.
        assertTrue(out.contains("Integer must not be less than 1"));
    }

    @Test
    void memeCommandsAndOpOnlyUnlock() {
        Play.fresh();
        String out = Play.lines("/meme", "/meme list game", "/meme list nosuch", "/meme unlock shoe_polish",
            "/meme unlock shoe_polish", "/meme stats", "join Bob", "as Bob", "/meme unlock no_talk", "stop");
        assertTrue(out.contains("梗成就系统") && out.contains("游戏系列"));
        assertTrue(out.contains("无效的分类名称"));
        // The second unlock of shoe_polish must fail, because the achievement is already unlocked.
        assertTrue(out.contains("【成就解锁】") && out.contains("解锁失败: 成就不存在或已解锁"));
        assertTrue(out.contains("已解锁: 1") && out.contains("成就点: 10"));
        // Bob joined without op, so parsing stops before unlock.
        assertTrue(out.contains("Incorrect argument for command at position 5: meme"), "Bob is not op");
    }
}
