package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The stop backup copies world/ into backups/backup_<ts>_shutdown; never more than 10 are kept. */
class BackupTest {
    private static long count(String glob) throws Exception {
        try (var s = Files.newDirectoryStream(Path.of("backups"), glob)) { long n = 0; for (Path p : s) n++; return n; }
    }

    @Test
    void stopBacksUpWorldAndPrunesToTen() throws Exception {
        Play.fresh();
        Play.lines("stop");  // the stop waits for the copy on the backup thread
        try (var s = Files.newDirectoryStream(Path.of("backups"), "backup_*_shutdown")) {
            Path b = s.iterator().next();
            assertTrue(Files.exists(b.resolve("cbox_data.dat")), "a copy of world/");
        }
        for (int i = 0; i < 12; i++) {
            Path old = Files.createDirectories(Path.of("backups/backup_2000-01-01_00-00-" + (10 + i) + "_auto"));
            Files.setLastModifiedTime(old, java.nio.file.attribute.FileTime.fromMillis(946684800000L + i * 1000L));
        }
        Play.lines("stop");  // start again: initialize prunes 13 to 10
        Thread.sleep(1500);
        assertEquals(10, count("backup_*"), "at most 10 kept");
        assertEquals(0, count("backup_2000-01-01_00-00-1[0-2]_auto"), "the oldest went first");
    }
}
