/*
 * Opens the config screen with C, clicks the jump-boost slider at its middle, applies and closes.
 * Both Player and Bob then get a rainbow sword. Jump velocity shows that the applied level reaches
 * the server for Player only, while every other effect and Bob's sword stay at level 1.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** C opens the config screen; a slider's level goes to the server with Apply and the rainbow sword gives it, per player. */
class ClientScreenTest {
    @Test
    void sliderLevelReachesTheServerAndTheSword() {
        Play.fresh();
        String out = Play.lines("key C", "screen", "click jump_boost", "click apply", "key ESCAPE", "screen",
            "/give Player renbevo:rainbow_sword", "join Bob", "/give Bob renbevo:rainbow_sword", "tick 40",
            "jump", "hud", "as Bob", "jump", "stop");
        // Nine pieces from a limit -1 split mean eight sliders printed at level 1 with value
        // 0.000.
        assertTrue(out.contains("[screen] gui.renbevo.config.title (ConfigScreen)")
            && out.split("level\\[1\\]\" value=0.000", -1).length == 9, "eight sliders at level 1");
        // A click at the middle sets value 0.500, which shows as level 128.
        assertTrue(out.contains("[click] Slider \"gui.renbevo.config.jump_boost - gui.renbevo.config.level[128]\" value=0.500"),
            "a click at the middle sets level 128");
        assertTrue(out.contains("[actionbar] gui.renbevo.config.applied") && out.contains("[screen] (no screen open)"), "applied, escape closes");
        assertTrue(out.contains("[hud] effect minecraft:jump_boost 128 5s") && out.contains("[hud] effect minecraft:speed 1 5s"),
            "the sword gives the applied level and level 1 for the rest");
        // Jump velocity here is 0.42 plus 0.1 per jump-boost level, so level 128 gives 0.42 + 12.8
        // = 13.22.
        assertTrue(out.contains("> jump\n[jump] velocity y 13.22"), "jump boost 128 on the player who applied it");
        // Cutting from the last jump echo isolates Bob's jump, and level 1 gives 0.42 + 0.1 =
        // 0.52.
        assertTrue(out.substring(out.lastIndexOf("> jump")).startsWith("> jump\n[jump] velocity y 0.52"), "Bob's sword keeps level 1");
    }
}
