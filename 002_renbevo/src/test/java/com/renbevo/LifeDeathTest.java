package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 35: elixirs give their effect; three within 1000 ticks are an overdose. */
class LifeDeathTest {
    @Test
    void elixirEffectsAndOverdose() {
        Play.fresh();
        String out = Play.lines("/give Player minecraft:golden_apple 3", "use", "use", "hud", "use", "hurt 0", "stop");
        String two = out.substring(0, out.indexOf("> hud")), three = out.substring(out.indexOf("> hud"));
        assertTrue(two.contains("长生丹"), "the elixir's effect");
        assertTrue(three.contains("effect minecraft:regeneration 3"), "regeneration III");
        assertFalse(two.contains("仙丹过量"), "two are no overdose");
        assertTrue(three.contains("仙丹过量"), "the third within the window");
        assertTrue(three.contains("health 0.50/20.00"), "overdose drops health to 0.5");
    }
}
