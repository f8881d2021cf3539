package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /cbox enter|exit|info|reset; the space grows with hurts and XP; the wall pushes back; kept on restart. */
class CBoxTest {
    @Test
    void growsPushesBackAndIsKept() {
        Play.fresh();
        java.util.List<String> l = new java.util.ArrayList<>(java.util.List.of("/cbox", "/cbox exit", "/cbox enter",
            "/cbox enter", "/give Player minecraft:diamond_pickaxe 1", "tick 25"));
        for (int i = 0; i < 10; i++) l.add("hurt 1");
        for (int i = 0; i < 35; i++) { l.add("/setblock 9763501 65 667500 minecraft:diamond_ore"); l.add("break 9763501 65 667500"); }
        l.addAll(java.util.List.of("tick 40", "/tp Player 9763530 65 667500", "tick 11", "where", "/cbox reset", "/cbox exit", "stop"));
        String out = Play.lines(l.toArray(new String[0]));
        assertTrue(out.contains("你还没有CBox空间") && out.contains("你不在CBox空间中"));
        assertTrue(out.contains("当前尺寸: 8x8") && out.contains("你已经在CBox空间中了"));
        assertTrue(out.contains("尺寸: 8x8 → 9x9"), "10 hurts");
        assertTrue(out.contains("原因: 获得经验") && out.contains("尺寸: 9x9 → 11x11"), "100 XP");
        assertTrue(out.contains("超出边界") && out.contains("[where] minecraft:overworld 9763500.50 65.00 667500.50"));
        assertTrue(out.contains("请先离开CBox空间才能重置") && out.contains("已离开CBox空间"));
        out = Play.lines("/cbox info", "/cbox reset", "/cbox info", "stop");
        assertTrue(out.contains("当前尺寸: 11x11") && out.contains("状态: 不在CBox中"), "kept across a restart");
        assertTrue(out.contains("空间已重置") && out.contains("你还没有CBox空间"));
    }

    /** Exiting returns to the world the space was entered from, here a mod dimension. */
    @Test
    void exitReturnsToTheWorldEnteredFrom() {
        Play.fresh();
        String out = Play.lines("/wd deepdark", "where", "/cbox enter", "/cbox exit", "where", "stop");
        assertTrue(out.contains("[where] renbevo:deep_dark_realm 0.00 64.00 0.00"), "in the mod dimension");
        assertTrue(out.contains("已离开CBox空间") && out.contains("[where] renbevo:deep_dark_realm 0.50 64.00 0.50"), "back there, not in the overworld");
    }

    /** The space is in the overworld: the wall pulls a player who left it by command back there, not into his new world. */
    @Test
    void wallPullsBackIntoTheOverworld() {
        Play.fresh();
        String out = Play.lines("/cbox enter", "/wd deepdark", "tick 11", "where", "/cbox exit", "stop");
        assertTrue(out.contains("超出边界") && out.contains("[where] minecraft:overworld 9763500.50 65.00 667500.50"), "back in the space");
    }
}
