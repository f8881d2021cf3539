package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 32: the miner, golems, bosses, TNT entities. Entity ids count per JVM, so the method that names one runs first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EntityTest {
    @Test
    @Order(1)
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

    @Test
    @Order(2)
    void summonedGolemsBossesAndTnt() {
        Play.fresh();
        String out = Play.lines("/setblock -5 64 -4 minecraft:iron_ore", "/summon renbevo:mining_tnt_entity -5 65 -5",
            "tick 100", "block -5 64 -4", "/summon renbevo:diamond_golem 4 65 0", "/summon renbevo:shadow_colossus 0 65 8", "entities", "stop");
        assertTrue(out.contains("renbevo:diamond_golem \"钻石傀儡\" 4.00 65.00 0.00 health 600.00/600.00"), "golem");
        assertTrue(out.contains("renbevo:shadow_colossus \"暗影巨神\" 0.00 65.00 8.00 health 1024.00/1024.00"), "boss");
        assertTrue(out.contains("采矿TNT一级") && out.contains("发现矿石: 1") && out.contains("[block] -5 64 -4: minecraft:air"), "mining TNT takes the ore");
    }
}
