/*
 * Covers two ways to make a golem. One is the /golem command, with its menu, info, a diamond
 * summon and the rejection of an unknown type. The other is building by placing a carved pumpkin
 * on a T of blocks. reply cuts one command's output out of the session text, so each assertion
 * sees only what that command printed.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /golem summons; a head on a T of one material builds that golem (GolemPlacementMixin). */
class GolemTest {
    /** The reply to one typed line: from its echo to the next echo. */
    static String reply(String out, String line) {
        // The line must have been echoed in out, otherwise i is -1 and substring throws. j is the
        // next echo, found as a newline followed by "> ".
        int i = out.indexOf("> " + line + "\n");
        int j = out.indexOf("\n> ", i + 1);
        // When no echo follows, the reply runs to the end of the output.
        return out.substring(i, j < 0 ? out.length() : j);
    }

    @Test
    void commandSummonsAndRejectsUnknownType() {
        Play.fresh();
        String out = Play.lines("/golem", "/golem info", "/golem diamond", "entities", "/golem foo", "stop");
        assertTrue(reply(out, "/golem").contains("/golem info"), "menu");
        assertTrue(reply(out, "/golem info").contains("HP:600"), "info");
        assertTrue(reply(out, "/golem diamond").contains("已召唤 钻石傀儡 (HP: 600)"));
        assertTrue(reply(out, "entities").contains("renbevo:diamond_golem"));
        assertTrue(reply(out, "/golem foo").contains("Incorrect argument"));
    }

    @Test
    void lastHeadOnTBuildsGolemMixedBodyDoesNot() {
        Play.fresh();
        // The magma blocks form a full T: two body blocks at 3 65 3 and 3 66 3, plus a crossbar at
        // y 67 from x 2 to x 4. The gold T at x 8 has a diamond block as its middle body block.
        String out = Play.lines(
            "/setblock 3 65 3 minecraft:magma_block", "/setblock 3 66 3 minecraft:magma_block",
            "/setblock 3 67 3 minecraft:magma_block", "/setblock 2 67 3 minecraft:magma_block",
            "/setblock 4 67 3 minecraft:magma_block",
            "/setblock 8 65 8 minecraft:gold_block", "/setblock 8 66 8 minecraft:diamond_block",
            "/setblock 8 67 8 minecraft:gold_block", "/setblock 7 67 8 minecraft:gold_block",
            "/setblock 9 67 8 minecraft:gold_block",
            "/give Player minecraft:carved_pumpkin 2", "use_on 8 67 8", "block 8 68 8",
            "use_on 3 67 3", "block 3 68 3", "block 2 67 3", "entities", "stop");
        // On the mixed frame, the pumpkin stays in place at 8 68 8.
        assertTrue(reply(out, "block 8 68 8").contains("minecraft:carved_pumpkin"), "mixed body: the head stays");
        assertFalse(reply(out, "use_on 8 67 8").contains("已苏醒"), "mixed body: no golem");
        // One of the two pumpkins went to the gold frame, so this use places the last one in hand.
        assertTrue(reply(out, "use_on 3 67 3").contains("熔岩傀儡 已苏醒"), "the last pumpkin in hand still builds");
        assertTrue(reply(out, "block 3 68 3").contains("minecraft:air"), "head cleared");
        assertTrue(reply(out, "block 2 67 3").contains("minecraft:air"), "arm cleared");
        assertTrue(reply(out, "entities").contains("renbevo:lava_golem"));
        assertFalse(reply(out, "entities").contains("gold_golem"));
    }
}
