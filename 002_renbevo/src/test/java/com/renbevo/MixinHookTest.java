package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Mixins that hook a player's action: a bare-hand obsidian break, bedrock mining. */
class MixinHookTest {
    @Test
    void obsidianByHandAndBedrockPickaxe() {
        Play.fresh();
        String out = Play.lines("/setblock 0 65 5 minecraft:obsidian", "break 0 65 5",
            "/give Player renbevo:bedrock_pickaxe 1", "slot 1", "break 0 -64 0", "block 0 -64 0", "inv", "stop");
        assertEquals(1, out.split("renbevo:primitive_rainbow_sword", -1).length - 1, "ObsidianBreakMixin: one sword, not two");
        assertTrue(out.contains("徒手挖掘黑曜石"), "the reward message");
        assertTrue(out.contains("[block] 0 -64 0: minecraft:air"), "BedrockMiningMixin: bedrock mined");
    }
}
