/*
 * One session summons an NPC helper, claims it, drives its commands as the op player, then joins
 * Bob and repeats some of them as him. Each command addresses the NPC through one shared selector.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The NPC helper's commands, the op-only ones refused to a non-op. */
class NpcTest {
    /**
     * Starts with a space so it can follow a subcommand word directly; limit=1 picks a single
     * npc_helper.
     */
    private static final String NPC = " @e[type=renbevo:npc_helper,limit=1]";

    @Test
    void summonOwnTaskSkillLevelTeleportChat() {
        Play.fresh();
        List<String> in = new ArrayList<>(List.of("/npc summon"));
        for (int id = 1; id <= 20; id++) in.add("use_entity " + id);  // own it with an empty hand, whatever its id
        // The first fortune comes before the level and exp are raised and is refused; the second
        // comes after them and costs 2 points.
        in.addAll(List.of("/npc chat hello", "/npc task" + NPC + " following", "/npc task" + NPC + " dancing",
            "/npc skill" + NPC + " fortune", "/npc level" + NPC + " 101", "/npc level" + NPC + " 10",
            "/npc exp" + NPC + " 500", "/npc skill" + NPC + " fortune", "/npc skill" + NPC + " flying",
            "/tp Player 10 65 10", "/npc teleport" + NPC, "entities", "join Bob", "as Bob",
            "/npc level" + NPC + " 5", "/npc exp" + NPC + " 5", "/npc stats" + NPC, "stop"));
        String out = Play.lines(in.toArray(String[]::new));
        assertTrue(out.contains("已召唤NPC助手"), "summon");
        assertTrue(out.contains("[NPC] Hello Master!"), "chat with one's own NPC");
        assertTrue(out.contains("已设置NPC任务为: 跟随") && out.contains("无效的任务: dancing"), "task and a bad task");
        assertTrue(out.contains("技能点不足或已学习") && out.contains("已学习技能: fortune (消耗 2 技能点)"), "skill points come with level and exp");
        assertTrue(out.contains("无效的技能: flying"), "bad skill");
        assertTrue(out.contains("Integer must not be more than 100, found 101") && out.contains("已设置NPC等级为: 10")
            && out.contains("已添加 500 经验"), "level bound, level, exp");
        assertTrue(out.contains("NPC已传送到你身边") && out.contains("renbevo:npc_helper \"entity.renbevo.npc_helper\" 10.00 65.00 10.00"), "teleport");
        // Three parts means two refusals, level and exp; the parser stops right after npc, so Bob
        // cannot reach those subcommands, while stats still runs for him.
        assertTrue(out.split("Incorrect argument for command at position 4: npc <--\\[HERE]", -1).length == 3, "level and exp refused to non-op Bob");
        assertTrue(out.contains("当前任务: 跟随"), "Bob can see the stats");
    }
}
