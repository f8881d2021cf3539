/*
 * Each test empties the saved state with Play.fresh, plays one console session through Play.lines
 * and checks the printed text, reading results back through inspection commands such as inv,
 * block, where and screen.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The game rules that only the mixins change, each through the console. */
class MixinRuleTest {
    @Test
    void stacksPistonAndTimeAdd() {
        Play.fresh();
        // Stone comes in two gives of 60 so the inventory shows whether they merge into one stack
        // of 120, and 5000 dirt is more than one stack may hold; /time add 100 is under one day of
        // 24000 ticks, while 48000 is exactly two.
        List<String> l = new ArrayList<>(List.of("/give Player minecraft:stone 60", "/give Player minecraft:stone 60",
            "/give Player minecraft:dirt 5000", "inv", "/time add 100", "/time add 48000",
            "slot 3", "/give Player minecraft:piston 1", "use_on 0 64 2", "/tp Player 5 65 5"));
        for (int z = 1; z >= -13; z--) l.add("/setblock 0 65 " + z + " minecraft:stone");  // 15 blocks, over the limit of 12
        // Pushing the row from z 1 to -13 one block along -z leaves stone at -14; the two ticks
        // give the piston time to extend.
        l.addAll(List.of("/setblock 0 65 3 minecraft:redstone_block", "tick 2", "block 0 65 -14", "stop"));
        String out = Play.lines(l.toArray(String[]::new));
        assertTrue(out.contains("minecraft:stone x120"), "ItemStackSizeMixin: two stacks of 60 merge past 64");
        assertTrue(out.contains("minecraft:dirt x4096"), "a stack holds up to 4096");
        // Exactly one day message means the 100-tick add printed none.
        assertEquals(1, out.split("累计天数", -1).length - 1, "/time add counts whole days only");
        assertTrue(out.contains("累计天数 +2"), "TimeCommandMixin: 48000 ticks are 2 days");
        assertTrue(out.contains("[block] 0 65 -14: minecraft:stone"), "PistonNoLimitMixin: 15 blocks pushed");
    }

    @Test
    void portalSkyRealmAndMinecarts() {
        Play.fresh();
        // Teleporting to y -20 in the sky realm puts the player below it; the cart summoned at x
        // 40000000 gets two ticks to be fixed.
        String out = Play.lines("/setblock 3 65 3 minecraft:nether_portal", "/tp Player 3.5 65 3.5", "tick 3", "where",
            "/sky", "/tp Player 0 -20 0", "tick 2", "where",
            "/give Player renbevo:speed_rail_60 2", "/give Player minecraft:minecart 1", "use_on 0 64 3", "use_on 1 64 3",
            "block 0 65 3", "slot 1", "use_on 0 65 3", "/summon minecraft:minecart 40000000 65 0", "tick 2", "stop");
        // Part 0 is the text before the first report, so where[1] is the position after the portal
        // and where[2] the one after the fall.
        String[] where = out.split("\\[where\\] ");
        assertTrue(where[1].startsWith("minecraft:the_nether"), "NetherPortalSpeedMixin: a survival player crosses in 3 ticks, not 80");
        assertTrue(out.contains("你从天之域跌落"), "SkyRealmMixin: falling out of the sky realm");
        assertTrue(where[2].startsWith("minecraft:overworld"), "back in the overworld");
        assertTrue(out.contains("renbevo:speed_rail_60[shape=east_west"), "RailAutoCorrectMixin: the first rail turned to its neighbour");
        assertTrue(out.contains("已修复矿车"), "MinecartCrashFixMixin: a cart beyond the world border is fixed on its tick");
        assertTrue(out.contains("修复=1, 铁轨校正=2"), "the fix and both rail corrections are counted");
    }

    @Test
    void anvilCostCappedAt39() {
        Play.fresh();
        // In the anvil screen slots 0 to 2 are the two inputs and the output and 30 onward is the
        // hotbar, so the plain second sword (31) goes into the left input and the enchanted first
        // one (30) into the right.
        String out = Play.lines("/setblock 2 65 0 minecraft:anvil", "/give Player minecraft:diamond_sword", "/enchant Player minecraft:looting 3",
            "/enchant Player minecraft:sweeping 3", "/enchant Player minecraft:fire_aspect 2", "/enchant Player minecraft:sharpness 5",
            "/enchant Player minecraft:unbreaking 3", "/give Player minecraft:diamond_sword", "use_on 2 65 0",
            "click_slot 31", "click_slot 0", "click_slot 30", "click_slot 1", "screen", "stop");
        assertTrue(out.contains("slot 2: minecraft:diamond_sword") && out.contains("level cost: 39"), "AnvilTooExpensiveFixMixin: a 43-level merge costs 39, not too expensive");
    }

    @Test
    void sleepAdvancesTheHudDay() {
        Play.fresh();
        // Time 13000 falls in the night, so using the bed starts sleep.
        String out = Play.lines("/time set 13000", "/setblock 2 65 0 minecraft:red_bed", "use_on 2 65 0", "tick 2", "hud", "stop");
        assertTrue(out.contains("06:00 🌅  第2天"), "SleepDayMixin: sleeping through the night shows day 2");
    }
}
