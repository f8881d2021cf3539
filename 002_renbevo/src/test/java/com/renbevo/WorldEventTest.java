package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 36: bedrock drops from the mod's pickaxes. */
class WorldEventTest {
    @Test
    void bedrockDrops() {
        Play.fresh();
        String out = Play.lines("/gamemode creative", "/give Player renbevo:bedrock_pickaxe", "break 0 -64 0", "break 0 60 0",
            "/give Player renbevo:lucky_block_pickaxe", "slot 1", "break 1 -64 0", "slot 2", "break 2 -64 0", "entities", "stop");
        assertTrue(out.contains("✦ 掉落了 block.minecraft.bedrock x1"), "bedrock pickaxe");
        assertTrue(out.contains("掉落了 基岩 x1"), "lucky block pickaxe");
        assertFalse(out.substring(out.indexOf("> break 0 60 0"), out.indexOf("> /give Player renbevo:lucky")).contains("掉落了"), "a breakable block: no extra drop");
        assertFalse(out.substring(out.indexOf("> break 2 -64 0")).contains("掉落了"), "an empty hand: no drop");
    }
}
