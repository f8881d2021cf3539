package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** Universal TNT, turned on in the config that the first start of this JVM loads: the block's hardness sets the blast. */
class UniversalTntTest {
    @Test
    void universalTntBlastsWithTheBlocksPower() throws IOException {
        Play.fresh();
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/xztx127.json"), "{\"enableUniversalTNT\": true}");
        String out = Play.lines("/give Player minecraft:flint_and_steel", "/setblock 0 64 4 minecraft:obsidian", "use_on 0 64 4",
            "tick 45", "block 6 64 4", "stop");
        assertTrue(out.contains("爆炸力 8.0") && out.contains("[block] 6 64 4: minecraft:air"), "obsidian blasts with power 8, not 4");
    }
}
