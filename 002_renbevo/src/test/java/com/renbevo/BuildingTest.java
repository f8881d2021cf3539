/*
 * Tests /build: payment by voucher or by 30 levels, refusal when neither is held, and buildings
 * that rise over ticks rather than at once, with spot checks on blocks of several structures.
 * Every test reads per-command replies through reply, which slices the output between a command's
 * echo and the next prompt.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /build charges a voucher or 30 levels, then the building rises over ticks. */
class BuildingTest {
    static String reply(String out, String line) {
        int i = out.indexOf("> " + line + "\n");
        int j = out.indexOf("\n> ", i + 1);
        return out.substring(i, j < 0 ? out.length() : j);
    }

    @Test
    void voucherBuildRisesOverTicks() {
        Play.fresh();
        Play.lines("stop"); // the first join's free house (2 s later) is then skipped and not queued again
        String out = Play.lines("/build", "/give Player renbevo:building_voucher", "/build cabin", "inv",
            "tick 3", "block 2 65 2", "tick 200", "block 2 65 2", "stop");
        assertTrue(reply(out, "/build").contains("[山间木屋]"), "menu");
        assertTrue(reply(out, "/build cabin").contains("消耗了一张"), "voucher spent");
        assertTrue(reply(out, "/build cabin").contains("生成: 山间木屋 (地面Y=64)"));
        assertFalse(reply(out, "inv").contains("building_voucher"), "voucher gone");
        assertTrue(reply(out, "block 2 65 2").contains("minecraft:air"), "not built at once");
        assertTrue(reply(out, "tick 200").contains("山间木屋 生成完毕"), "done message");
        // The crafting table must appear in the output after the done message, that is, in the
        // last block query.
        assertTrue(out.lastIndexOf("minecraft:crafting_table") > out.indexOf("生成完毕"), "built after the ticks");
    }

    @Test
    void levelsChargedOnlyWhenEnough() {
        Play.fresh();
        Play.lines("stop");
        // With no voucher and no levels at first, grinder end is refused. Three wisdom bottles,
        // each followed by 40 ticks, reach 1500 points, which is level 30; xptower spends those
        // levels, so small is refused again.
        String out = Play.lines("/build grinder end", "/build grinder", "/build foo",
            "/give Player renbevo:buff_bottle_wisdom 3", "use", "tick 40", "use", "tick 40", "use", "tick 40",
            "/build xptower", "/build small", "stop");
        assertTrue(reply(out, "/build grinder end").contains("30 级经验"), "refused without voucher or levels");
        assertFalse(reply(out, "/build grinder end").contains("生成:"));
        // Without a world argument, grinder has no matching command.
        assertTrue(reply(out, "/build grinder").contains("Unknown command"), "grinder needs a world");
        assertTrue(reply(out, "/build foo").contains("Incorrect argument"));
        assertTrue(reply(out, "/build xptower").contains("消耗了 30 级经验"), "1500 points = level 30, charged");
        assertTrue(reply(out, "/build small").contains("30 级经验"), "levels spent: refused again");
        assertFalse(reply(out, "/build small").contains("生成:"));
    }

    @Test
    void grinderSpawnersSpawnTheirMob() {
        Play.fresh();
        Play.lines("stop");
        String out = Play.lines("/give Player renbevo:building_voucher", "/build grinder overworld", "tick 60", "entities", "stop");
        assertTrue(reply(out, "tick 60").contains("主世界刷怪塔 生成完毕"));
        assertTrue(reply(out, "entities").contains("minecraft:zombie"), "zombies from the grinder's spawners");
    }

    @Test
    void smallHouseDoorwayLeadsOut() {
        Play.fresh();
        Play.lines("stop");
        String out = Play.lines("/give Player renbevo:building_voucher", "/build small", "tick 100",
            "/tp Player 6.5 65 -3.5", "walk 20", "stop");
        assertTrue(reply(out, "tick 100").contains("新手小屋 生成完毕"));
        // Starting from 6.5 65 -3.5, the walk must end with x 6.50, y 65.00 and a z that starts
        // with a digit, so z is 0 or more, past the doorway at z 0.
        assertTrue(reply(out, "walk 20").matches("(?s).*at 6\\.50 65\\.00 \\d.*"), "in past the porch and through the doorway (z 0)");
    }

    @Test
    void xpFarmKeepsAllNineSpawners() {
        Play.fresh();
        Play.lines("stop");
        java.util.List<String> in = new java.util.ArrayList<>(java.util.List.of("/give Player renbevo:building_voucher", "/build xpfarm", "tick 60"));
        // Queries the 3x3 of blocks at y 62 around the origin, two below the ground at 64.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) in.add("block " + x + " 62 " + z);
        in.add("stop");
        String out = Play.lines(in.toArray(new String[0]));
        assertTrue(reply(out, "tick 60").contains("生成完毕"));
        // Counts the spawner lines with split limit -1: nine matches give ten pieces.
        assertTrue(out.split(" 62 -?\\d: minecraft:spawner", -1).length - 1 == 9, "the nine spawners at y -2 stay");
    }

    @Test
    void volcanoBaseRoomOpensInItsWall() {
        Play.fresh();
        Play.lines("stop");
        // 400 ticks let the volcano base finish before the block query.
        String out = Play.lines("/give Player renbevo:building_voucher", "/build volcano", "tick 400", "block 0 62 5", "stop");
        assertTrue(reply(out, "tick 400").contains("火山基地 生成完毕"));
        assertTrue(out.contains("[block] 0 62 5: minecraft:air"), "the opening is in the room's wall (z 5)");
    }
}
