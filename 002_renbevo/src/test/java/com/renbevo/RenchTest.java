/*
 * Checks /rench refusals in order: no table nearby, empty hand, too few levels, unknown
 * enchantment, level zero. Then it levels up with wisdom bottles and enchants the sword past the
 * normal cap.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /rench puts any level on the held item near the advanced table, for 2 levels and 1 lapis a level. */
class RenchTest {
    /**
     * Same helper as in the other command tests: the first exact echo of the line up to the next
     * prompt. It throws, and so fails the test, if the line never appears.
     */
    static String reply(String out, String line) {
        int i = out.indexOf("> " + line + "\n");
        int j = out.indexOf("\n> ", i + 1);
        return out.substring(i, j < 0 ? out.length() : j);
    }

    @Test
    void enchantsPastTheCapAtTheTable() {
        Play.fresh();
        Play.lines("stop"); // the first join's free house (2 s later) is then skipped and not queued again
        String out = Play.lines("/rench sharpness 10", "/setblock 2 65 0 renbevo:advanced_enchanting_table",
            "/rench efficiency 1", "/give Player minecraft:diamond_sword", "/rench sharpness 9",
            "/rench nope 5", "/rench sharpness 0",
            "/give Player renbevo:buff_bottle_wisdom 3", "slot 1", "use", "tick 40", "use", "tick 40", "use", "tick 40",
            "slot 0", "/give Player minecraft:lapis_lazuli 64", "/rench sharpness 10", "/rench renbevo:life_steal 3", "/rench sharpness 30", "inv",
            "stop");
        assertTrue(reply(out, "/rench sharpness 10").contains("需要在高级附魔台附近使用"), "no table near");
        assertTrue(reply(out, "/rench efficiency 1").contains("请手持要附魔的物品"));
        // Level 9 at 2 levels each needs 18, and the player has none.
        assertTrue(reply(out, "/rench sharpness 9").contains("需要 18 级经验! 当前: 0"));
        assertTrue(reply(out, "/rench nope 5").contains("找不到附魔: minecraft:nope"));
        assertTrue(reply(out, "/rench sharpness 0").contains("Integer must not be less than 1"));
        assertTrue(out.contains("成功附魔: enchantment.minecraft.sharpness enchantment.level.10"));
        // Sharpness 10 costs 20 levels and life_steal 3 costs 6, which leaves 4. Level 30 would
        // need 60.
        assertTrue(reply(out, "/rench sharpness 30").contains("需要 60 级经验! 当前: 4"), "26 of 30 levels spent");
        assertTrue(reply(out, "inv").contains("lvl:10s") && reply(out, "inv").contains("{id:\"renbevo:life_steal\",lvl:3s}"), "level 10 and the mod's own enchantment on the sword");
        // One lapis per level: 10 + 3 taken from 64 leaves 51.
        assertTrue(reply(out, "inv").contains("minecraft:lapis_lazuli x51"), "13 lapis spent");
    }
}
