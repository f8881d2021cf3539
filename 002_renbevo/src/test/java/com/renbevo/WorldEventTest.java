/*
 * Checks two kinds of world events in scripted sessions. One is extra drops and fluid clearing
 * when the mod's pickaxes are used on bedrock. The other is villages built in the Nether after the
 * player arrives through a portal, counted from periodic scans. The helper builds the portal steps
 * as a list, and each Nether test adds its own waits and kill commands to it.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Bedrock drops from the mod's pickaxes and the bedrock pickaxe clearing fluids; villages in the Nether. */
class WorldEventTest {
    @Test
    void bedrockDrops() {
        Play.fresh();
        // The bedrock pickaxe breaks bedrock at 0 -64 0 and then ordinary ground at 0 60 0. Slot 1
        // holds the lucky block pickaxe. Slot 2 is empty, which makes the last break bare-handed.
        String out = Play.lines("/gamemode creative", "/give Player renbevo:bedrock_pickaxe", "break 0 -64 0", "break 0 60 0",
            "/give Player renbevo:lucky_block_pickaxe", "slot 1", "break 1 -64 0", "slot 2", "break 2 -64 0", "entities", "stop");
        assertTrue(out.contains("✦ 掉落了 block.minecraft.bedrock x1"), "bedrock pickaxe");
        assertTrue(out.contains("掉落了 基岩 x1"), "lucky block pickaxe");
        // Only the replies between the ordinary block's break and the next give are searched.
        assertFalse(out.substring(out.indexOf("> break 0 60 0"), out.indexOf("> /give Player renbevo:lucky")).contains("掉落了"), "a breakable block: no extra drop");
        assertFalse(out.substring(out.indexOf("> break 2 -64 0")).contains("掉落了"), "an empty hand: no drop");
    }

    @Test
    void bedrockPickaxeClearsTheFluidItLooksAt() {
        Play.fresh();  // from (0.5, 65, 0.5) looking straight down at water set into the ground
        // The mouse movement turns the view down, so the "use" targets the water at 0 64 0 under
        // the player.
        String out = Play.lines("/give Player renbevo:bedrock_pickaxe", "/setblock 0 64 0 minecraft:water", "mouse 0 600", "use",
            "block 0 64 0", "stop");
        assertTrue(out.contains("已清除流体方块") && out.contains("[block] 0 64 0: minecraft:air"), "the water is cleared");
    }

    @Test
    void netherVillage() {
        Play.fresh();
        List<String> in = throughANetherPortal();
        // After the portal, 5800 more ticks are run before the first kill and 30100 before the
        // second, so only the later kill comes after village scans.
        in.addAll(List.of("where", "tick 5800",
            "/kill @e[type=minecraft:piglin]", "tick 30100", "/kill @e[type=minecraft:piglin]", "/kill @e[type=minecraft:hoglin]", "stop"));
        String out = Play.lines(in.toArray(String[]::new));
        assertTrue(out.contains("[where] minecraft:the_nether"), "through the portal");
        // Splits the transcript at the first and second piglin kill commands.
        int before = out.indexOf("> /kill @e[type=minecraft:piglin]"), after = out.indexOf("> /kill @e[type=minecraft:piglin]", before + 1);
        assertTrue(out.substring(before, after).contains("No entity was found"), "no scan before 6000 ticks");
        // Three parts mean two "Killed" replies after the second kill marker. The piglin kill and
        // the hoglin kill must each find entities.
        assertEquals(3, out.substring(after).split("\\[chat\\] Killed ").length, "village piglins and hoglins");
    }

    @Test
    void netherVillagesStayAtEightAfterARestart() {
        Play.fresh();
        List<String> first = throughANetherPortal(), again = throughANetherPortal();
        first.addAll(List.of("tick 60000", "stop"));  // ten scans: the eight villages are built
        // The second run goes through a portal again and waits 18000 ticks, enough for several
        // scans. Any piglin found would come from a new village.
        again.addAll(List.of("where", "tick 18000", "/kill @e[type=minecraft:piglin]", "stop"));
        Play.lines(first.toArray(String[]::new));
        String out = Play.lines(again.toArray(String[]::new));
        assertTrue(out.contains("[where] minecraft:the_nether"), "through the portal");
        assertTrue(out.substring(out.indexOf("> /kill")).contains("No entity was found"), "the count outlives the restart: no ninth village");
    }

    /** Builds a Nether portal beside the player, lights it and steps in (a spectator from then on). */
    private static List<String> throughANetherPortal() {
        // The frame is obsidian at y 65 and y 69 for x 3 to 4, and at x 2 and x 5 for y 66 to 68.
        // That leaves an opening 2 wide and 3 high at z 2.
        List<String> in = new ArrayList<>(List.of("/give Player minecraft:flint_and_steel"));
        for (int i = 3; i <= 4; i++) { in.add("/setblock " + i + " 65 2 minecraft:obsidian"); in.add("/setblock " + i + " 69 2 minecraft:obsidian"); }
        for (int y = 66; y <= 68; y++) { in.add("/setblock 2 " + y + " 2 minecraft:obsidian"); in.add("/setblock 5 " + y + " 2 minecraft:obsidian"); }
        // Lighting the bottom obsidian at 3 65 2 starts the portal in the opening. The player then
        // stands in it for 100 ticks, long enough for the survival portal wait.
        in.addAll(List.of("use_on 3 65 2", "/tp Player 3.5 66 2.5", "tick 100", "/gamemode spectator"));
        return in;
    }
}
