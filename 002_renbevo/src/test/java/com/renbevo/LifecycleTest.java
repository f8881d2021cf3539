/*
 * Starts one server on a freshly emptied working directory, types only stop, and checks both the
 * printed console text and the config, log and world files that load and shutdown leave behind.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Load shows the banner once, writes the configs and the log, both main entrypoints and the client run; stop saves the data. */
class LifecycleTest {
    @Test
    void loadsAndStopsSavingData() {
        Play.fresh();
        String out = Play.lines("stop");
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one counts
        // matches even at the very end: text with the banner twice splits into three parts, giving
        // 2 and failing.
        assertEquals(1, out.split("SampleMaker's Mod v1.5.1 正在加载", -1).length - 1, "the banner, once");
        assertFalse(out.contains("注册失败"), "no registration failure");
        assertTrue(out.contains("RenbeVo v1.3.2-REFACTORED 初始化完成"), "RenbeVoModIntegration ran");
        assertTrue(out.contains("客户端初始化完成"), "client entrypoint ran");
        assertTrue(Files.exists(Path.of("config/xztx127.json")) && Files.exists(Path.of("config/renbevo_performance.json")), "configs");
        // The listing stream is closed by try-with-resources, and its IOException becomes an
        // AssertionError so the test needs no throws clause.
        try (var logs = Files.list(Path.of("logs/renbevo"))) {
            assertTrue(logs.anyMatch(p -> p.getFileName().toString().matches("renbevo-\\d{4}-\\d\\d-\\d\\d\\.log")), "mod log");
        } catch (java.io.IOException e) { throw new AssertionError(e); }
        assertTrue(out.contains("模组数据清理完成"), "cleanup at stop");
        assertTrue(Files.exists(Path.of("world/cbox_data.dat")) && Files.exists(Path.of("world/disguise_data.dat")), "data saved");
        // Play prints this line after Main.run returns, so it must come last and carry code 0.
        assertTrue(out.endsWith("[exit] 0\n"), "exit code 0");
    }
}
