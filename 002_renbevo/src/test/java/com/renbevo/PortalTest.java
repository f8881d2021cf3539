/*
 * Ordered tests each build a portal frame or enter a dimension by command, then read the dimension
 * back from where lines; the order fixes which test runs first, which matters for the numeric
 * entity ids that attack 3 and use_entity 10 address.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Portal frames and activators move the player; the dimensions' effects. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PortalTest {
    /**
     * Places n blocks in rows of three along x, stacking rows upward in y at one z: for n 10 at 10
     * 65 10, rows at y 65, 66 and 67 take nine and the tenth goes to 10 68 10.
     */
    private static void frame(List<String> l, String block, int n, int x, int y, int z) {
        for (int i = 0; i < n; i++) l.add("/setblock " + (x + i % 3) + " " + (y + i / 3) + " " + z + " " + block);
    }

    @Test @Order(2)
    void portalsCountTheirFrameAndTakeTheirActivator() {
        Play.fresh();
        List<String> l = new ArrayList<>();
        l.add("/give Player minecraft:snowball");
        frame(l, "minecraft:sea_lantern", 9, 10, 65, 10);
        l.add("use_on 10 65 10");                              // 9 of 10
        // Rebuilt from the same corner, this overwrites the nine and adds the tenth.
        frame(l, "minecraft:sea_lantern", 10, 10, 65, 10);
        l.add("use_on 10 65 10"); l.add("where");
        // Leaves the sky realm before the soul sand frame is built.
        l.add("/sky return");
        l.add("/give Player renbevo:zombie_igniter");
        frame(l, "minecraft:soul_sand", 6, 10, 65, 50);
        l.add("use_on 10 65 50"); l.add("where");
        l.add("/give Player renbevo:zombie_igniter"); l.add("use_on 0 60 0");  // the 50-day lock
        l.add("/wd return"); l.add("/give Player renbevo:magnifying_glass"); l.add("slot 1");
        // Using the glass on a block enters the micro world, and a plain use zooms back out.
        l.add("use_on 0 64 0"); l.add("where"); l.add("use"); l.add("where"); l.add("stop");
        String out = Play.lines(l.toArray(String[]::new));
        assertTrue(out.contains("当前检测到: 9/10"), "9 sea lanterns are not enough");
        assertTrue(out.contains("[where] renbevo:sky_realm"), "10 sea lanterns + snowball");
        assertTrue(out.contains("[where] renbevo:zombie_world"), "6 soul sand + zombie igniter");
        assertTrue(out.contains("你被困在了僵尸维度！生存50天才能离开！"), "no way out before 50 days");
        assertTrue(out.contains("[where] renbevo:micro_grass"), "magnifying glass into the micro world");
        assertTrue(out.contains("已放大回到正常世界"), "and back");
    }

    @Test @Order(1)
    void endRealmBossDeathSpawnsTheTameDragon() {
        Play.fresh();
        String out = Play.lines("/endrealm", "/give Player minecraft:netherite_sword", "/tp Player 0 79 2",
            "attack 3", "tick 20", "attack 3", "tick 20", "attack 3", "tick 20", "attack 3", "tick 5", "entities", "stop");
        assertTrue(out.contains("末界裂域守护者已被击败"), "onBossDragonDeath runs");
        // Only the text after the last entities listing is searched, the one taken after the final
        // hit.
        assertTrue(out.substring(out.lastIndexOf("> entities")).contains("renbevo:tamed_ender_dragon \""), "the tame dragon is there");
    }

    @Test @Order(3)
    void magnifyingGlassTakesASubtypeToItsOwnWorld() {
        Play.fresh();
        String out = Play.lines("/give Player renbevo:magnifying_glass", "/summon minecraft:husk 0 65 2", "use_entity 10", "where", "stop");
        assertTrue(out.contains("[where] renbevo:micro_sand"), "a husk, not the zombie it extends");
    }

    @Test @Order(4)
    void heavenFloorIsNoQuartzFrame() {
        Play.fresh();
        String out = Play.lines("/heaven", "/give Player minecraft:water_bucket", "use", "where", "stop");
        assertTrue(out.contains("[where] renbevo:heaven"), "a water bucket on heaven's floor, with no frame, keeps the player there");
    }
}
