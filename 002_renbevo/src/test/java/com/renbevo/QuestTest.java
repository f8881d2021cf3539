package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Job 12: daily quests; kills, mining, breaking and placing count towards the quests that name them. */
class QuestTest {
    @Test
    void deedsCountAndCompletedQuestsPay() {
        Play.fresh();
        List<String> in = new ArrayList<>(List.of("/quest", "/quest claim", "/quest bogus", "/give Player minecraft:dirt 64",
            "/give Player minecraft:diamond_sword 1", "slot 1", "/effect give Player minecraft:strength 600 100"));
        for (int i = 0; i < 20; i++) in.add("/summon minecraft:zombie 2 65 0");
        for (int id = 1; id <= 40; id++) in.add("attack " + id);                                  // kill the 20, whatever their ids
        in.add("slot 0");
        for (int i = 0; i < 50; i++) in.add("use_on " + (2 + i % 10) + " 64 " + (2 + i / 10));   // place 50
        for (int i = 0; i < 50; i++) in.add("break " + (2 + i % 10) + " 65 " + (2 + i / 10));    // break 50
        for (int i = 0; i < 30; i++) in.addAll(List.of("/setblock " + i + " 64 -5 minecraft:iron_ore", "break " + i + " 64 -5"));
        for (int i = 0; i < 20; i++) in.add("break " + i + " 64 -8");                               // 100 breaks in all
        in.addAll(List.of("/quest progress", "/quest claim", "/quest claim", "stop"));
        String out = Play.lines(in.toArray(String[]::new));

        assertTrue(out.contains("没有可领取的奖励，请先完成任务"), "nothing to claim before the deeds");
        assertTrue(out.contains("Incorrect argument for command at position 6: quest <--[HERE]"), "bad subcommand");
        String today = out.substring(out.indexOf("═══ 每日任务 ═══"), out.indexOf("使用 /quest claim"));
        assertEquals(3, today.split("任务\\d: ", -1).length - 1, "three quests a day");
        for (Map.Entry<String, Integer> q : Map.of("击杀怪物", 20, "采集矿石", 30, "挖掘方块", 100, "放置方块", 50).entrySet()) {
            if (!today.contains(": " + q.getKey())) continue;
            assertTrue(today.contains("进度: 0/" + q.getValue()), q.getKey() + " starts at 0");
            assertTrue(out.contains("[chat] " + q.getKey() + " ████████████████████ 100%"), q.getKey() + " done");
            assertEquals(1, out.split(q.getKey() + " 奖励已领取！", -1).length - 1, q.getKey() + " paid once");
        }
    }
}
