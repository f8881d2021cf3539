/*
 * Runs one scripted session in which Player claims chunk (0, 0) and Bob tries to take it, free it,
 * break blocks in it and use blocks in it, both before and after he is trusted. A second session
 * then runs on the same saved world and checks that the claim and its protection are still there.
 * Each assertion looks for an exact output fragment, usually a command echo followed by its result
 * line.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Claims keep an untrusted second player from breaking or using blocks, and survive a restart. */
class ClaimTest {
    @Test
    void claimTrustAndRestart() {
        Play.fresh();
        // The bare "/claim trust" has no name, so the command parser rejects it. Bob is trusted as
        // lowercase "bob" and untrusted as "Bob", and the later break results show both spellings
        // take effect.
        String out = Play.lines("/claim info", "/claim", "/claim add", "/claim trust", "join Bob", "as Bob",
            "/claim", "/claim remove", "break 2 64 2", "use_on 2 64 2", "break 20 64 20",
            "as Player", "/claim trust bob", "/claim trustlist", "as Bob", "break 3 64 3",
            "as Player", "/claim untrust Bob", "as Bob", "break 4 64 4", "stop");
        assertTrue(out.contains("成功认领区块 (0, 0)") && out.contains("这里已是你的领地了"), "claim, claim again");
        assertTrue(out.contains("Unknown command at position 11: ...laim trust<--[HERE]"), "trust needs a name");
        assertTrue(out.contains("此区块已被其他玩家认领") && out.contains("你不是此区块的主人"), "Bob cannot take or free it");
        assertTrue(out.contains("> break 2 64 2\n[break] not broken\n[actionbar] 此区块已被保护"), "Bob cannot break");
        assertTrue(out.contains("> use_on 2 64 2\n[use_on] fail"), "Bob cannot use");
        // With 16-block chunks, x 20 and z 20 fall in chunk (1, 1), outside the claimed chunk (0,
        // 0), so protection does not apply there.
        assertTrue(out.contains("> break 20 64 20\n[break] broken"), "outside the claim Bob can break");
        assertTrue(out.contains(" • bob") && out.contains("> break 3 64 3\n[break] broken"), "trusted Bob can break");
        assertTrue(out.contains("> break 4 64 4\n[break] not broken"), "untrusted again");

        // No Play.fresh comes before this call, so the session loads the world the first one
        // stopped. Bob joins again and is never trusted in this run.
        String again = Play.lines("/claim list", "join Bob", "as Bob", "break 5 64 5", "stop");
        assertTrue(again.contains(" • minecraft:overworld:0,0"), "claim kept over a restart");
        assertTrue(again.contains("> break 5 64 5\n[break] not broken"), "protection kept over a restart");
        assertFalse(again.contains("[error]"));
    }
}
