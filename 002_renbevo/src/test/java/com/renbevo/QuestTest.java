package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Daily quests; each deed counts towards the quest that names it. The date draws 3 of the 8 kinds: each test
 * plays its deeds on two dates (the test mod's QuestDateMixin) whose draws hold all four kinds it does.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class QuestTest {
    /** Plays the deeds on each date and checks the drawn quests; every quest named must be drawn on one of the dates. */
    private static String drawnQuestsDone(List<String> in, Map<String, Integer> quests, String... dates) {
        Set<String> drawn = new HashSet<>();
        String out = "";
        for (String date : dates) {
            System.setProperty("quest.date", date);
            Play.fresh();
            Play.lines("stop");  // the first join's free house (2 s later) is then skipped: it would be built over the deeds
            out = Play.lines(in.toArray(String[]::new));
            assertTrue(out.contains("没有可领取的奖励，请先完成任务"), "nothing to claim before the deeds");
            drawn.addAll(drawnQuestsDone(out, quests));
        }
        assertEquals(quests.keySet(), drawn, "the dates draw every quest kind");
        return out;
    }

    private static Set<String> drawnQuestsDone(String out, Map<String, Integer> quests) {
        Set<String> drawn = new HashSet<>();
        String today = out.substring(out.indexOf("═══ 每日任务 ═══"), out.indexOf("使用 /quest claim"));
        assertEquals(3, today.split("任务\\d: ", -1).length - 1, "three quests a day");
        for (Map.Entry<String, Integer> q : quests.entrySet()) {
            if (!today.contains(": " + q.getKey())) continue;
            drawn.add(q.getKey());
            assertTrue(today.contains("进度: 0/" + q.getValue()), q.getKey() + " starts at 0");
            assertTrue(out.contains("[chat] " + q.getKey() + " ████████████████████ 100%"), q.getKey() + " done");
            assertEquals(1, out.split(q.getKey() + " 奖励已领取！", -1).length - 1, q.getKey() + " paid once");
        }
        return drawn;
    }

    @Test
    @Order(1)
    void killsMiningBreakingAndPlacingCount() {
        List<String> in = new ArrayList<>(List.of("/quest", "/quest claim", "/quest bogus", "/give Player minecraft:dirt 64",
            "/give Player minecraft:diamond_sword 1", "slot 1", "/effect give Player minecraft:strength 600 100"));
        for (int i = 0; i < 20; i++) in.add("/summon minecraft:zombie 2 65 0");
        for (int id = 1; id <= 60; id++) in.add("attack " + id);  // kill the 20, whatever their ids (the JVM's first entities: this test runs first)
        in.add("slot 0");
        for (int i = 0; i < 50; i++) in.add("use_on " + (2 + i % 10) + " 64 " + (2 + i / 10));   // place 50
        for (int i = 0; i < 50; i++) in.add("break " + (2 + i % 10) + " 65 " + (2 + i / 10));    // break 50
        for (int i = 0; i < 30; i++) in.addAll(List.of("/setblock " + i + " 64 -5 minecraft:iron_ore", "break " + i + " 64 -5"));
        for (int i = 0; i < 20; i++) in.add("break " + i + " 64 -8");                               // 100 breaks in all
        in.addAll(List.of("/quest progress", "/quest claim", "/quest claim", "stop"));
        String out = drawnQuestsDone(in, Map.of("击杀怪物", 20, "采集矿石", 30, "挖掘方块", 100, "放置方块", 50), "2026-01-04", "2026-05-03");  // kills: the first date only
        assertTrue(out.contains("Incorrect argument for command at position 6: quest <--[HERE]"), "bad subcommand");
    }

    @Test
    void craftingEatingWalkingAndFishingCount() {
        List<String> in = new ArrayList<>(List.of("/quest", "/quest claim", "/give Player minecraft:oak_log 15", "click_slot 36", "click_slot 1",
            "click_slot 0 quick",                                                                  // 15 logs into the grid: craft 15
            "/give Player minecraft:bread 10", "slot 0", "/effect give Player minecraft:hunger 30 255", "tick 60"));
        for (int i = 0; i < 10; i++) in.addAll(List.of("use", "tick 32"));                            // eat 10
        in.addAll(List.of("/effect give Player minecraft:speed 60 100", "walk 250", "tick 20", "/tp Player 0.5 65 0.5",   // walk 1000+
            "/give Player renbevo:buff_bottle_wisdom", "use", "tick 40", "/setblock 2 65 0 renbevo:advanced_enchanting_table",
            "/give Player minecraft:fishing_rod", "/give Player minecraft:lapis_lazuli 5", "/rench lure 5"));
        for (int z = 2; z <= 6; z++) in.add("/setblock 0 64 " + z + " minecraft:water");
        // cast, wait, reel in: with lure 5 about 3 casts in 10 have a bite on the hook at 140 ticks, so 60 catch 5 or more
        for (int i = 0; i < 60; i++) in.addAll(List.of("use", "tick 140", "use"));
        in.addAll(List.of("/quest progress", "/quest claim", "/quest claim", "stop"));
        drawnQuestsDone(in, Map.of("制作物品", 15, "美食家", 10, "探索世界", 1000, "钓鱼达人", 5), "2026-06-01", "2026-01-22");
    }
}
