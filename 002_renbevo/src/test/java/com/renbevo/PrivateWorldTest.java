/*
 * Drives the mod through scripted command lines with Play and checks the transcript for the
 * private-world commands. Each test calls Play.fresh once and then Play.lines more than once, so a
 * later run starts from what the earlier run left behind after its stop line. Probe lines such as
 * where, block, hurt and attack print the values the assertions read. A command's own output is
 * cut out with reply; other checks search the whole transcript.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** /world create|config|info|tp|back and /worldpp turn|flash|visit; the data outlives a restart. Entity ids count per JVM, so the method that names them runs first. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PrivateWorldTest {
    /**
     * Takes the first echo of exactly "> line" followed by a newline, and runs to the next prompt
     * or to the end. The newline keeps "/world" from matching "/world tp", and keeps "/world
     * create" from matching the create line that carries a name. If the line was never echoed, i
     * is -1 and substring throws, which fails the test.
     */
    static String reply(String out, String line) {
        int i = out.indexOf("> " + line + "\n");
        int j = out.indexOf("\n> ", i + 1);
        return out.substring(i, j < 0 ? out.length() : j);
    }

    /**
     * Where a player stands inside the private world: the mod's dimension id and the spawn point
     * 0.5, 64, 0.5.
     */
    static final String OWN = "[where] renbevo:world_a01e3843e5213998958af459800e4d11 0.50 64.00 0.50";

    @Test
    void createConfigTeleportAndRestart() {
        Play.fresh();
        // hurt 4 works as a game-mode probe: "no damage" means creative, and a health drop means
        // survival.
        String out = Play.lines("/world", "/world tp", "/world create \"My Land\"", "/world create",
            "/world config seed abc", "/world config gamemode creative", "/world config", "/world tp", "where",
            "/gamemode creative", "/world back", "tick 10", "hurt 4", "stop");
        assertTrue(reply(out, "/world").contains("/world create"), "help");
        assertTrue(reply(out, "/world tp").contains("还没有创建私人世界"), "no world yet");
        assertTrue(reply(out, "/world create \"My Land\"").contains("私人世界创建成功"));
        assertTrue(reply(out, "/world create").contains("世界名称: My Land"), "second create refused");
        assertTrue(reply(out, "/world config").contains("Unknown command"));
        // In the first run the new dimension is not there yet, so /world tp sends the player to
        // the overworld spawn.
        assertTrue(out.contains("私人世界尚未加载，已传送到主世界"), "loaded only at the next start: the overworld");
        assertTrue(out.contains("[where] minecraft:overworld 0.50 64.00 0.50"), "at the world's spawn point");
        assertTrue(out.contains("[hurt] no damage"), "never in a private world: /world back leaves his creative mode");
        String again = Play.lines("/world info", "/tp Player 5 70 -3", "/world tp", "where", "block 0 63 0", "hurt 4",
            "/world back", "where", "tick 10", "hurt 4", "/world tp", "/sky", "tick 10", "hurt 4", "stop");
        assertTrue(reply(again, "/world info").contains("世界名称: My Land"), "kept across a restart");
        // 96354 is what Java's String.hashCode gives for "abc": 97*961 + 98*31 + 99.
        assertTrue(reply(again, "/world info").contains("世界种子: 96354"), "a text seed becomes its hash");
        assertTrue(again.contains(OWN), "its own dimension after the restart, at its spawn point");
        assertTrue(again.contains("[block] 0 63 0: minecraft:dirt"), "ground from its chunk generator");
        assertTrue(again.contains("[where] minecraft:overworld 5.00 70.00 -3.00"), "back at the saved position");
        // The no-damage line must be followed directly by the /world back prompt, which ties it to
        // the hurt 4 inside the world. The drop to 16/20, 20 minus 4, comes after going back.
        assertTrue(again.contains("[hurt] no damage, health 20.00/20.00\n> /world back") && again.contains("[hurt] hurt, health 16.00/20.00"),
            "creative in the world, the server's survival back home");
        assertTrue(again.substring(again.indexOf("> /sky")).contains("[hurt] hurt"), "left by /sky: survival again");
    }

    @Test
    void aFlatPresetShapesTheWorld() {
        Play.fresh();
        Play.lines("/world create", "/world config flat minecraft:bedrock,2*minecraft:sandstone;minecraft:desert", "stop");
        String again = Play.lines("/world tp", "where", "block 0 -62 0", "block 0 -61 0", "stop");
        // The preset lists its layers from the bottom up, starting at y -64: bedrock at -64,
        // sandstone at -63 and -62, so -61 is the first air block.
        assertTrue(again.contains("[block] 0 -62 0: minecraft:sandstone") && again.contains("[block] 0 -61 0: minecraft:air"),
            "its layers from the bottom up, after the restart");
        assertTrue(again.contains("[where] renbevo:world_a01e3843e5213998958af459800e4d11 0.50 -61.00 0.50"), "on its ground, not 125 blocks above it");
    }

    @Test
    @Order(1)
    void visitNeedsTheOwnersGrant() {
        Play.fresh();
        // Bob is refused before the owner grants him access with /worldpp Bob turn. Granting
        // access to yourself, or to a name no player has, fails.
        String out = Play.lines("join Bob", "/world create", "/world config pvp false", "/worldpp Player turn", "/worldpp Nobody turn",
            "as Bob", "/worldpp visit Player", "as Player", "/worldpp Bob turn", "stop");
        assertTrue(reply(out, "/worldpp Player turn").contains("你已经拥有这个世界"));
        assertTrue(reply(out, "/worldpp Nobody turn").contains("No player was found"));
        assertTrue(reply(out, "/worldpp visit Player").contains("你没有权限访问"), "no grant yet");
        assertTrue(reply(out, "/worldpp Bob turn").contains("访问权限已授予"));
        // This second run does no reset, so Bob's grant is still in place. Carol never gets one.
        // "flash" takes Bob's grant away before he tries to visit a second time.
        String again = Play.lines("join Bob", "join Carol", "as Bob", "/worldpp visit Player", "where",
            "as Player", "/world tp", "/give Player minecraft:iron_sword", "/enchant Player renbevo:stagger 2", "/enchant Player renbevo:empathy 1",
            "attack 8", "as Bob", "/box info", "entities", "hud", "as Carol", "/worldpp visit Player", "as Player", "/worldpp Bob flash", "as Bob", "/world back",
            "/worldpp visit Player", "stop");
        assertTrue(again.contains("已传送到 Player 的世界") && again.contains(OWN), "granted: Bob lands in the owner's world");
        assertTrue(reply(again, "/worldpp Bob flash").contains("访问权限已撤销"));
        assertTrue(again.contains("[attack] 8 minecraft:player \"Bob\" 0.50 64.00 0.50 health 20.00/20.00"), "pvp false: Bob is not hurt");
        assertTrue(again.contains("受伤:0"), "the refused hit is not counted");
        assertTrue(again.contains("\"Player\" 0.50 64.00 0.50 health 20.00/20.00") && !again.contains("minecraft:nausea"),
            "the refused hit runs no neutral enchantment: no empathy cost to the attacker, no stagger on Bob");
        // split with limit -1 keeps trailing empty parts, so the part count minus one equals the
        // number of occurrences, even when one sits at the very end.
        assertEquals(2, again.split("你没有权限访问", -1).length - 1, "Carol and the revoked Bob are refused");
    }
}
