package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 32: a boss's bar shows to the players that track it and goes when they leave its range. */
class BossBarTest {
    @Test
    void barShowsWhileTrackedAndGoesFarAway() {
        Play.fresh();
        String[] huds = Play.lines("/summon renbevo:void_watcher ~ ~ ~5", "tick 5", "hud", "/tp @s 1000 65 0", "tick 2", "hud", "stop")
            .split("> hud");
        assertTrue(huds[1].contains("[hud] bossbar 👁 深渊守望者 👁 100%"), "tracked: the bar shows");
        assertFalse(huds[2].contains("bossbar"), "out of range: the bar goes");
    }
}
