/*
 * Checks the commands that move the player between the overworld and the mod's dimensions, and the
 * replies they give. The helper reply cuts out the part of the transcript that answers one input
 * line, so each assertion looks only at its own command. Method order matters only for the dragon
 * test, which depends on entity ids counted per JVM.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The travel commands take the player to the mod's worlds and back. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TravelCommandTest {
    /**
     * Returns the transcript from the first echo "> line" up to the next echoed input, or to the
     * end. Because only the first echo counts, reply(out, "where") always reads the first "where",
     * in the sky realm. Later positions are checked with out.contains instead.
     */
    static String reply(String out, String line) {
        int i = out.indexOf("> " + line + "\n");
        // The search starts one past the echo so that its own "> " cannot end the section early.
        int j = out.indexOf("\n> ", i + 1);
        return out.substring(i, j < 0 ? out.length() : j);
    }

    @Test
    void dimensionCommandsGoAndReturn() {
        Play.fresh();
        // A single session visits the sky realm, deep dark, monster city, micro and item-portal
        // worlds in turn. Each assertion below uses only the reply to its own step.
        String out = Play.lines("/dimensions", "/sky", "where", "block 0 121 0", "/sky return", "where",
            "/deepdark", "/deepdark", "/wd monstercity", "where", "block 0 14 0", "block 1 14 0", "use_on 39 14 7", "screen", "key escape", "/wd return", "/skyrealm", "/return",
            "/wd nope", "/microenter foo", "/microenter stone", "where", "/microreturn",
            "/itemportal foo", "/itemportal diamond", "where", "/portalreturn", "where", "stop");
        assertTrue(reply(out, "/dimensions").contains("/chaos"), "overview");
        // The player lands at y 122.10, just above the island block checked at y 121.
        assertTrue(reply(out, "where").contains("renbevo:sky_realm 0.50 122.10 0.50"));
        assertTrue(reply(out, "block 0 121 0").contains("renbevo:paradise_grass_block"), "the sky generator's island");
        assertTrue(reply(out, "/sky return").contains("返回主世界"));
        // After "/sky return", the player must be back at the overworld spawn, 0.50 66.00 0.50.
        assertTrue(out.contains("[where] minecraft:overworld 0.50 66.00 0.50"));
        assertTrue(out.contains("你已经在深暗之域"), "a second /deepdark does not move");
        assertTrue(out.contains("[where] renbevo:monster_city"));
        assertTrue(reply(out, "block 0 14 0").contains("deepslate_bricks") && reply(out, "block 1 14 0").contains("deepslate_bricks"),
            "neighbouring columns share one building's floor");
        // The pattern needs at least one "slot N: minecraft:..." line in the screen opened on 39
        // 14 7, so the chest cannot be empty.
        assertTrue(reply(out, "screen").matches("(?s).*slot \\d+: minecraft:.*"), "the city's chest is filled");
        assertTrue(reply(out, "/skyrealm").contains("欢迎来到天之域"));
        assertTrue(reply(out, "/return").contains("已从天之域返回主世界"));
        // "Incorrect argument" is the command parser's own rejection of an unknown word. The
        // unknown names for /microenter and /itemportal instead reach the mod, which answers with
        // its own message.
        assertTrue(reply(out, "/wd nope").contains("Incorrect argument"));
        assertTrue(reply(out, "/microenter foo").contains("未知世界类型"));
        assertTrue(out.contains("[where] renbevo:micro_stone"));
        assertTrue(reply(out, "/itemportal foo").contains("未知传送门类型"));
        assertTrue(out.contains("[where] renbevo:portal_diamond"));
        assertTrue(reply(out, "/portalreturn").contains("已返回主世界"));
    }

    @Test
    void zombieWorldHoldsTillFiftyDaysForceIsOpOnly() {
        Play.fresh();
        // Bob joins without operator rights, so he cannot use "force". Player, the first player in
        // the session, goes through the same steps later and must leave.
        String out = Play.lines("join Bob", "as Bob", "/zombieworld enter", "/zombieworld exit",
            "/zombieworld exit force", "where", "as Player", "/zombieworld enter", "/zombieworld exit force", "where",
            "stop");
        assertTrue(reply(out, "/zombieworld exit").contains("还需要生存 50 天"));
        assertTrue(reply(out, "/zombieworld exit force").contains("Incorrect argument"), "not for a non-op");
        // The first "where" is Bob's, taken after both of his exit attempts.
        assertTrue(reply(out, "where").contains("renbevo:zombie_world"), "Bob is still held");
        assertTrue(out.contains("管理员强制传送"), "the op leaves");
        // The last "[where]" in the transcript is Player's, taken after the forced exit.
        assertTrue(out.substring(out.lastIndexOf("[where]")).startsWith("[where] minecraft:overworld"));
    }

    @Test
    void zombieHordeComesAtNightfall() {
        Play.fresh();
        // the survival system looks every 100 ticks; the night's first 100 ticks bring the horde
        String out = Play.lines("/zombieworld enter", "/time set 12950", "tick 100", "stop");
        // Setting the time to 12950 puts nightfall inside the next 100 ticks, so one survival
        // check falls in the night's start.
        assertTrue(reply(out, "tick 100").contains("僵尸浪潮来袭"), "nightfall brings the horde");
    }

    @Test
    void twilightLandsOnTopOfHighGround() {
        Play.fresh();
        // the twilight surface at (-37, 67) is above y 80
        String out = Play.lines("/tp Player -37 65 67", "/twilight", "where", "stop");
        String where = reply(out, "where");
        assertTrue(where.contains("renbevo:twilight_forest"));
        // A where line reads "[where] dimension x y z", so splitting on spaces makes field 3 the y
        // value. For example, "[where] renbevo:twilight_forest 0.50 82.00 0.50" gives 82.00, which
        // passes.
        assertTrue(Double.parseDouble(where.substring(where.indexOf("[where]")).split(" ")[3]) > 81, "not buried: " + where);
    }

    @Test
    @Order(1) // first in this JVM, so the summoned dragon is entity 3
    void tamedDragonTakesMdMylCommands() {
        Play.fresh();
        // The first "/md myl t" runs before any dragon exists. The enchanted golden apple, used on
        // entity 3, tames the summoned dragon so that the f and y orders reach it.
        String out = Play.lines("/md myl t", "/summon renbevo:tamed_ender_dragon 5 65 5",
            "/give Player minecraft:enchanted_golden_apple", "use_entity 3", "/md myl f", "/md myl y", "entities", "stop");
        assertTrue(reply(out, "/md myl t").contains("附近没有已驯服的末影龙"));
        assertTrue(reply(out, "/md myl f").contains("喷火"));
        assertTrue(reply(out, "/md myl y").contains("末影龙已传送至 the_nether"));
        // After the y order has sent the dragon to the Nether, the overworld listing must be
        // empty.
        assertTrue(reply(out, "entities").contains("(none"), "the dragon left the overworld");
    }
}
