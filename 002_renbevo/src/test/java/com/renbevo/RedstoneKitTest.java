/*
 * Uses each redstone kit item on blocks placed with /setblock, then reads block states, item
 * replies and the player's height from the transcript. Slot switches pick the item: the order of
 * the give lines puts upgrader, analyzer and remote in slots 0 to 2, or breaker and jetpack in
 * slots 0 and 1.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Redstone tech kit: upgrader, analyzer, remote, circuit breaker, jetpack. */
class RedstoneKitTest {
    @Test
    void kitWorksOnBlocks() {
        Play.fresh();
        // The upgrader is tried on a piston, then on grass. Sneaking lets use_on reach the
        // repeater's upgrade instead of the repeater's own use. The remote is used unbound, bound
        // with a sneak-use on the remote block, then fired. The block is checked right away and
        // again after 12 ticks, which covers the 10-tick pulse.
        String out = Play.lines("/give Player renbevo:redstone_upgrader", "/give Player renbevo:redstone_analyzer",
            "/give Player renbevo:redstone_remote",
            "slot 0", "/setblock 3 65 2 minecraft:piston", "use_on 3 65 2", "block 3 65 2", "use_on 0 64 0",
            "/setblock 2 65 2 minecraft:repeater", "sneak on", "use_on 2 65 2", "sneak off",
            "slot 1", "/setblock 4 65 4 minecraft:redstone_block", "use_on 4 65 4",
            "slot 2", "use", "/setblock 7 65 7 renbevo:remote_redstone_block", "sneak on", "use_on 7 65 7", "sneak off",
            "use", "block 7 65 7", "tick 12", "block 7 65 7", "stop");
        assertTrue(out.contains("minecraft:sticky_piston[extended=false,facing=north]"), "piston upgraded, facing kept");
        assertTrue(out.contains("该方块不支持升级"), "grass is not upgradable");
        assertTrue(out.contains("中继器延迟: 1→2 ticks"), "repeater delay +1 (sneaking, past the repeater's own use)");
        assertTrue(out.contains("接收信号强度: 0 / 发射最高: 15"), "analyzer reads a redstone block");
        assertTrue(out.contains("未绑定远程红石块"), "unbound remote");
        assertTrue(out.contains("已绑定远程红石块") && out.contains("remote_redstone_block[powered=true]")
            && out.contains("remote_redstone_block[powered=false]"), "remote pulse of 10 ticks");
    }

    @Test
    void breakerCooldownAndJetpackFuel() {
        Play.fresh();
        String out = Play.lines("/give Player renbevo:circuit_breaker", "/give Player renbevo:redstone_jetpack",
            "slot 0", "/setblock 5 65 5 minecraft:redstone_torch", "use", "block 5 65 5", "use",
            "slot 1", "use", "tick 1", "jump", "tick 25", "where", "tick 180", "stop");
        assertTrue(out.contains("关断了 1 个有源元件") && out.contains("[block] 5 65 5: minecraft:air"), "torch cut");
        // The second use comes right after the first, inside the breaker's 100-tick cooldown, so
        // the item use passes.
        assertTrue(out.contains("> use\n[use] pass"), "second use within the 100-tick cooldown does nothing");
        // The pattern accepts any height from 70.00 to 89.99 after 25 ticks of thrust from y 64.
        // (?s) lets .* match across lines.
        assertTrue(out.matches("(?s).*\\[where\\] minecraft:overworld 0.50 (7\\d|8\\d)\\.\\d\\d 0.50.*"), "jetpack thrust lifts the player");
        // Nothing in the script gives redstone, so by tick 180 the fuel check has switched the
        // jetpack off.
        assertTrue(out.contains("燃料耗尽"), "no redstone: the jetpack turns off at the fuel check");
    }
}
