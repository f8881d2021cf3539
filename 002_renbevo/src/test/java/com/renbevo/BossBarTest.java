/*
 * Checks the boss bar in hud output while the boss is near, and again after the player leaves or
 * the boss dies. Splitting on "> hud" puts each reading in its own piece: huds[1] holds the first
 * reading and huds[2] the second.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A boss's bar shows to the players that track it and goes when they leave its range. */
class BossBarTest {
    @Test
    void barShowsWhileTrackedAndGoesFarAway() {
        Play.fresh();
        String[] huds = Play.lines("/summon renbevo:void_watcher ~ ~ ~5", "tick 5", "hud", "/tp @s 1000 65 0", "tick 2", "hud", "stop")
            .split("> hud");
        assertTrue(huds[1].contains("[hud] bossbar 👁 深渊守望者 👁 100%"), "tracked: the bar shows");
        assertFalse(huds[2].contains("bossbar"), "out of range: the bar goes");
    }

    @Test
    void monsterCityBarGoesWithTheKilledBoss() {
        // Each boss gets a fresh session, so one boss's bar cannot carry over into the next.
        for (String boss : new String[] {"dark_overlord", "iron_city_lord", "shadow_colossus", "venom_queen"}) {
            Play.fresh();
            String[] huds = Play.lines("/gamemode creative", "/summon renbevo:" + boss + " 0 65 8", "tick 5", "hud",
                "/kill @e[type=renbevo:" + boss + "]", "tick 25", "hud", "stop").split("> hud");
            assertTrue(huds[1].contains("[hud] bossbar "), boss + ": the bar shows in the fight");
            assertFalse(huds[2].contains("bossbar"), boss + ": the bar goes once the boss is removed");
        }
    }
}
