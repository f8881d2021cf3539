/*
 * Drives the op-only /renbevo subcommands through scripted sessions, checking the console replies
 * and the JSON config file written under config/. A second Play.lines call without Play.fresh acts
 * as a restart, which is how persistence is checked. The snapshot tests spell out long command
 * lists because snapshot ids are random.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** /renbevo config|performance|minecart|timerewind|autobuild|language (op only). */
class AdminCommandTest {
    @Test
    void opSetsAndShowsValuesAndFilesFollow() throws Exception {
        Play.fresh();
        // The zombie is summoned and ticked first so that the first stats line counts it; stats
        // are asked for again after monitoring is turned off.
        String out = Play.lines("/summon minecraft:zombie 2 65 0", "tick", "/renbevo performance stats", "/renbevo config set monitoring false", "/renbevo config show",
            "/renbevo performance stats", "/renbevo minecart fix false", "/renbevo minecart stats",
            "/renbevo timerewind stats", "/renbevo autobuild list", "/renbevo language set en_us", "stop");
        assertTrue(out.contains("已设置 monitoring = 禁用") && out.contains("性能监控: 禁用"));
        assertTrue(out.contains("矿车崩溃修复已禁用") && out.contains("矿车修复统计"));
        assertTrue(out.contains("实体: 2 |"), "the player and the zombie are counted");
        assertTrue(out.contains("=== 性能统计 ===") && out.contains("时空快照统计") && out.contains("=== 建筑蓝图列表 ==="));
        assertTrue(out.contains("语言已设置为: en_us"));
        String cfg = Files.readString(Path.of("config/renbevo_performance.json"));
        // The saved JSON must hold both changed flags, written with a space after each colon.
        assertTrue(cfg.contains("\"enablePerformanceMonitoring\": false") && cfg.contains("\"enableMinecartCrashFix\": false"));
        assertTrue(Play.lines("/renbevo config show", "stop").contains("性能监控: 禁用"), "kept across a restart");
    }

    @Test
    void emptyPerformanceConfigGivesTheDefaults() throws Exception {
        Play.fresh();
        Files.createDirectories(Path.of("config"));
        // An empty file, as opposed to a missing one, must load as the defaults and then be
        // rewritten with them.
        Files.writeString(Path.of("config/renbevo_performance.json"), "");
        // read at the first start in this JVM; the reload reads it again whichever test ran first
        String out = Play.lines("/renbevo config reload", "/renbevo config show", "/renbevo performance stats", "stop");
        assertTrue(out.contains("配置已重新加载") && out.contains("性能监控: 启用") && out.contains("=== 性能统计 ==="),
            "the defaults, no NullPointerException");
        assertTrue(Files.readString(Path.of("config/renbevo_performance.json")).contains("\"enablePerformanceMonitoring\": true"), "saved back");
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
        // Without op, Bob is not offered /renbevo at all, so parsing fails at its first word.
        assertTrue(out.contains("Unknown command at position 0"));
    }

    @Test
    void timeRewindRecordsBreaksAndPlacesRestoresAndDeletes() {
        Play.fresh();
        // Records a break at 0 64 3 and a stone placed on top of 1 64 3, at 1 65 3, then breaks a
        // block in the sky realm, which the snapshot must not include.
        List<String> l = new ArrayList<>(List.of("/renbevo timerewind clear", "/renbevo timerewind create", "break 0 64 3",
            "/give Player minecraft:stone", "use_on 1 64 3 up", "/sky", "break 1 121 0", "/renbevo timerewind list"));
        for (String c : "0123456789abcdef".split("")) l.add("/renbevo timerewind restore " + c);  // the id is random; its first digit matches
        l.addAll(List.of("block 1 121 0", "/sky return", "block 0 64 3", "block 1 65 3"));  // restored from the sky realm
        // The same sixteen-prefix sweep is used for delete, so the manual snapshot is gone before
        // the ticks run.
        for (String c : "0123456789abcdef".split("")) l.add("/renbevo timerewind delete " + c);
        // After the deletes, 100 ticks should leave exactly one automatic snapshot.
        l.addAll(List.of("tick 100", "/renbevo timerewind stats", "stop"));
        String out = Play.lines(l.toArray(String[]::new));
        assertTrue(out.contains("已创建快照") && out.contains("Manual snapshot - 2个方块"), "a break and a place recorded, not the sky realm's break");
        assertTrue(out.contains("已恢复快照") && out.contains("[block] 1 121 0: minecraft:air"), "the sky realm is left as it is");
        assertTrue(out.contains("[block] 0 64 3: minecraft:grass_block") && out.contains("[block] 1 65 3: minecraft:air"), "restored into the overworld");
        assertTrue(out.contains("已删除快照"));
        assertTrue(out.contains("时空快照统计: 1个快照"), "one auto snapshot per 100 server ticks, not per world tick");
    }

    @Test
    void manualSnapshotOutlivesAHundredAutoSnapshots() {
        Play.fresh();
        // 10000 ticks at one auto snapshot per 100 ticks make 100 of them, enough to force
        // trimming, while the manual snapshot must remain.
        String out = Play.lines("/renbevo timerewind clear", "/renbevo timerewind create", "tick 10000",
            "/renbevo timerewind list", "stop");
        assertTrue(out.contains("Manual snapshot - "), "the auto snapshots are trimmed, not the player's");
    }
}
