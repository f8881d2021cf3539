package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 32: the miner works for its owner (golems: GolemTest, TNT entities: TntTest). */
class EntityTest {
    @Test
    void minerWorksForItsOwner() {
        Play.fresh();
        String out = Play.lines("/setblock 3 65 3 minecraft:stone", "/setblock 1 65 1 minecraft:stone",
            "/summon renbevo:miner 2 65 2", "use_entity 3", "join Bob", "as Bob", "use_entity 3", "as Player",
            "sneak on", "use_entity 3", "sneak off", "tick 40", "block 3 65 3", "block 1 65 1", "stop");
        assertTrue(out.contains("你雇佣了一名矿工"), "hired");
        assertTrue(out.contains("这不是你的矿工"), "someone else's miner");
        assertTrue(out.contains("工作中心已设置"), "work centre");
        assertTrue(out.contains("[block] 3 65 3: minecraft:air") && out.contains("[block] 1 65 1: minecraft:air"), "stone mined");
    }
}
