package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The start (issue 6): the load banner, help, the guide book, a mixin at work, the chaos world, the stop. */
class StartTest {
    @Test
    void startsPlaysAndStops() {
        Play.fresh();
        String out = Play.lines("/help", "/guide", "/give Player minecraft:diamond 100", "inv", "tick 20",
            "/wd list", "/chaos", "where", "block 0 47 0", "stop");
        assertTrue(out.contains("SampleMaker's Mod v1.5.1"), "load banner");
        assertFalse(out.contains("注册失败"), "no registration failure");
        assertTrue(out.contains("帮助"), "help text");
        assertTrue(out.contains("minecraft:written_book"), "guide book in the inventory");
        assertTrue(out.contains("minecraft:diamond x100"), "ItemStackSizeMixin lets a stack hold more than 64");
        assertTrue(out.contains("[where] renbevo:chaos_realm"), "the player is in the chaos world");
        assertTrue(out.contains("server stopped"), "the stop messages");
        assertTrue(out.endsWith("[exit] 0\n"), "exit code 0");
        assertTrue(Files.exists(Path.of("config/xztx127.json")), "config written");
        assertEquals(1, out.split("SampleMaker's Mod v1.5.1 正在加载", -1).length - 1);
    }
}
