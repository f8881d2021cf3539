/*
 * The first test runs two servers on one directory, the second reading back the guide progress the
 * first saved; the second test checks arguments that the command parser refuses.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** /new subscribes and gives books; the next book comes at dawn; progress is kept in a file. */
class NewbieGuideTest {
    @Test
    void subscribeAdvanceAtDawnAndKeepAcrossRestart() throws Exception {
        Play.fresh();
        // 23990 plus 40 ticks crosses 24000, the next dawn, which brings the day's delivery.
        String out = Play.lines("/time set 1000", "/new", "/new 5", "/new red", "/new list", "/new plan B",
            "/time set 23990", "tick 40", "stop");
        assertTrue(out.contains("第1天的冒险指南已送达"));
        assertTrue(out.contains("已获得 【新手日记·第5天】") && out.contains("已获得 【红石与自动化教程】"));
        assertTrue(out.contains("全部教程列表"));
        assertTrue(out.contains("你的第 1 天冒险指南已送达") && out.contains("方案: B (灵活路线)"), "dawn delivery");
        assertTrue(Files.readString(Path.of("world/renbevo/newbie_guide_data.txt")).contains(",true,2,B,"));
        // No Play.fresh here, so this server loads the files the first one left.
        out = Play.lines("/new status", "/new reset", "/new status", "stop");
        assertTrue(out.contains("当前天数: 第 2 天 / 30 天") && out.contains("当前方案: B (灵活)"), "kept across a restart");
        assertTrue(out.contains("进度已重置") && out.contains("状态: 未订阅"));
    }

    @Test
    void wrongDayAndPlanAreRefused() {
        Play.fresh();
        String out = Play.lines("/new 0", "/new 31", "/new plan C", "/new foo", "stop");
        assertTrue(out.contains("Integer must not be less than 1") && out.contains("Integer must not be more than 30"));
        assertTrue(out.contains("方案只能是 A 或 B"));
        // foo matches no topic, so the parser falls through to the day's integer argument.
        assertTrue(out.contains("Expected integer"), "unknown topic");
    }
}
