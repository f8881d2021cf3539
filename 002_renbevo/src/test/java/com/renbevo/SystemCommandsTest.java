/*
 * Runs the pet, skill tree, teleport stone and vending machine commands, each in its own fresh
 * session. It checks the replies to good and bad arguments, and checks that a second player
 * without op rights is refused the op-only subcommands. The pet test carries the pet's id from one
 * Play.lines run into the next.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** /pet, /skilltree, /teleportstone and /vendingmachine reach their systems; op-only parts refused to a non-op. */
class SystemCommandsTest {
    @Test
    void petTamedListedSummonedFed() {
        Play.fresh();
        // The sheep is refused and the zombie is tamed, so /pet list shows only Rex.
        String out = Play.lines("/summon minecraft:zombie 3 65 0", "/summon minecraft:sheep 5 65 0",
            "/pet tame @e[type=sheep,limit=1] Dolly", "/pet tame @e[type=zombie,limit=1] Rex", "/pet list", "stop");
        assertTrue(out.contains("该生物无法驯服") && out.contains("成功驯服 Rex [僵尸]"), "tame");
        // Pulls the first 36-character UUID after "ID: " from the list output. That id is used to
        // summon the pet in the next run.
        Matcher id = Pattern.compile("ID: ([0-9a-f-]{36})").matcher(out);
        assertTrue(id.find(), "list shows the pet and its id");
        // The all-zero UUID belongs to no pet and is refused. Feeding then lifts Rex's loyalty to
        // 55/100.
        out = Play.lines("/pet summon " + id.group(1), "/pet summon 00000000-0000-0000-0000-000000000000", "/pet feed", "stop");
        assertTrue(out.contains("已召唤 Rex") && out.contains("宠物不存在") && out.contains("已喂食 Rex！忠诚度: 55/100"), "summon, feed");
    }

    @Test
    void skillLearntOnlyAfterPointsGiven() {
        Play.fresh();
        // Learning is tried before any point is given, then with one point. Bob's /skilltree
        // points fails to parse for him.
        String out = Play.lines("/skilltree learn warrior_strength", "/skilltree points @s 1", "/skilltree learn nope",
            "/skilltree learn warrior_strength", "/skilltree show warrior", "/skilltree info warrior_strength", "/skilltree reset",
            "join Bob", "as Bob", "/skilltree points Bob 1", "stop");
        assertTrue(out.contains("无法学习该技能") && out.contains("获得 1 个技能点！当前: 1") && out.contains("技能不存在: nope"), "refused, points, bad id");
        assertTrue(out.contains("学会技能: 力量强化 Lv.1") && out.contains("✓ Lv.1/5 力量强化") && out.contains("伤害: +5.0%"), "learnt");
        // Position 10 is just after "skilltree ", where "points" begins. The parse stops there for
        // Bob.
        assertTrue(out.contains("技能已重置") && out.contains("Incorrect argument for command at position 10"), "reset; points refused to Bob");
    }

    @Test
    void teleportPointSetHereUsedFromAnotherWorld() {
        Play.fresh();
        // The point is set in the overworld. /sky moves the player elsewhere before the jump home.
        // upgrade 5 raises the limit from 10 to 15.
        String out = Play.lines("/tp Player 5 65 7", "/teleportstone set home false", "/teleportstone favorite home", "/sky",
            "/teleportstone tp nope", "/teleportstone tp home", "where", "/teleportstone list", "/teleportstone upgrade @s 5",
            "/teleportstone delete home", "stop");
        assertTrue(out.contains("私人传送点 home 已设置！ (1/10)") && out.contains("传送点不存在: nope"), "set, bad name");
        assertTrue(out.contains("已传送到: home") && out.contains("[where] minecraft:overworld 5.50 65.00 7.50"), "from the sky realm back");
        assertTrue(out.contains("使用次数: 1次") && out.contains("⭐") && out.contains("上限已升级: 10 → 15")
            && out.contains("私人传送点已删除: home"), "list, upgrade, delete");
    }

    @Test
    void ownPrivatePointWinsOverAnotherPlayersPublicOneOfTheSameName() {
        Play.fresh();
        // Carol sets a private "base" at 5, 65, 7. Bob sets a public "base" at -5, 65, -7. Carol
        // is then moved to 0, 65, 0, so her where line shows which of the two she reached.
        String out = Play.lines("join Bob", "join Carol", "/tp Carol 5 65 7", "/tp Bob -5 65 -7", "as Carol", "/teleportstone set base false",
            "as Bob", "/teleportstone set base true", "as Player", "/tp Carol 0 65 0", "as Carol", "/teleportstone tp base", "where", "stop");
        assertTrue(out.contains("公共传送点 base 已设置") && out.contains("已传送到: base"), "both set, teleported");
        // Bob's public point would give -5.50 65.00 -7.50.
        assertTrue(out.contains("[where] minecraft:overworld 5.50 65.00 7.50"), "to Carol's own point, not Bob's public one");
    }

    @Test
    void machinePlacedStockedAndBoughtFrom() {
        Play.fresh();
        // The Player places the machine and stocks apples at 3 diamonds each. Bob's add is
        // refused, his carrot purchase finds no such item, and he buys 2 apples. His removal
        // attempt fails before the Player removes the machine. After that, info finds no machine
        // at the spot.
        String out = Play.lines("/vendingmachine place", "/vendingmachine add apple 10 3",
            "join Bob", "/give Bob diamond 10", "as Bob", "/vendingmachine add apple 1 0", "/vendingmachine buy carrot 1",
            "/vendingmachine buy apple 2", "inv", "/vendingmachine nearby 5", "/vendingmachine remove", "as Player", "/vendingmachine remove", "/vendingmachine info", "stop");
        // Position 15 is just after "vendingmachine ", where "add" begins. The add subcommand does
        // not parse for Bob.
        assertTrue(out.contains("售货机放置成功") && out.contains("已上架 apple") && out.contains("at position 15"), "place, stock; stock refused to Bob");
        // 2 apples at 3 diamonds each cost 6, so 10 - 6 leaves 4.
        assertTrue(out.contains("该商品不存在") && out.contains("花费 6 钻石购买了 2x apple") && out.contains("minecraft:diamond x4"), "bad id, bought, price taken");
        assertTrue(out.contains("只有售货机主人或OP可以移除"), "Bob cannot remove the Player's machine");
        assertTrue(out.contains("总销售额: 6钻石") && out.contains("售货机已移除") && out.contains("该位置没有售货机"), "sales, remove");
    }
}
