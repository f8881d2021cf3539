package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Job 4: /renbevo config|performance|minecart|timerewind|autobuild|language (op only). */
class AdminCommandTest {
    @Test
    void opSetsAndShowsValuesAndFilesFollow() throws Exception {
        Play.fresh();
        String out = Play.lines("tick", "/renbevo performance stats", "/renbevo config set monitoring false", "/renbevo config show",
            "/renbevo performance stats", "/renbevo minecart fix false", "/renbevo minecart stats",
            "/renbevo timerewind stats", "/renbevo autobuild list", "/renbevo language set en_us", "stop");
        assertTrue(out.contains("已设置 monitoring = 禁用") && out.contains("性能监控: 禁用"));
        assertTrue(out.contains("矿车崩溃修复已禁用") && out.contains("矿车修复统计"));
        assertTrue(out.contains("实体: 1 |"), "the player is counted");
        assertTrue(out.contains("=== 性能统计 ===") && out.contains("时空快照统计") && out.contains("=== 建筑蓝图列表 ==="));
        assertTrue(out.contains("语言已设置为: en_us"));
        String cfg = Files.readString(Path.of("config/renbevo_performance.json"));
        assertTrue(cfg.contains("\"enablePerformanceMonitoring\": false") && cfg.contains("\"enableMinecartCrashFix\": false"));
        assertTrue(Play.lines("/renbevo config show", "stop").contains("性能监控: 禁用"), "kept across a restart");
    }

    @Test
    void wrongArgumentsAndNonOpAreRefused() throws Exception {
        Play.fresh();
        String out = Play.lines("/renbevo config set nosuchkey true", "/renbevo config set monitoring maybe",
            "/renbevo language set xx", "join Bob", "as Bob", "/renbevo config set monitoring false", "stop");
        assertTrue(out.contains("未知的配置项: nosuchkey"));
        assertTrue(out.contains("Invalid bool"));
        assertTrue(out.contains("不支持的语言: xx"));
        assertFalse(out.contains("已设置 monitoring"), "Bob (not op) cannot set");
        assertTrue(out.contains("Unknown command at position 0"));
    }
}
