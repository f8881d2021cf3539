/*
 * Uses each staff or artifact from its own hotbar slot: once with nothing to act on, and once with
 * a target or saved state. Then reads replies, entity listings, the hud and the inventory's NBT.
 * Cooldowns are checked by counting messages after back-to-back uses.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Staffs and artifacts: what they do, with nothing to act on, and their cooldowns. */
class StaffTest {
    @Test
    void staffsAndArtifactsAct() {
        Play.fresh();
        // The dummy sits 4.5 blocks ahead, where the blaze staff's fireball can reach it. tick 20
        // gives the fireball time to hit before the second listing.
        String out = Play.lines("/give Player renbevo:time_freeze_staff", "use", "/give Player renbevo:blaze_staff",
            "slot 1", "/summon renbevo:dummy 0.5 66 4.5", "use", "entities", "tick 20", "entities",
            "/give Player renbevo:life_staff", "slot 2", "use", "hud", "/give Player renbevo:regret_pill", "slot 3",
            "use", "tick 40", "stop");
        assertTrue(out.contains("时间停止！ 0 个敌人被冻结"), "time freeze with no enemy near");
        assertTrue(out.contains("minecraft:small_fireball"), "blaze staff shoots a fireball");
        // The dummy's 1024 health minus the fireball's 5.
        assertTrue(out.contains("health 1019.00/1024.00"), "the fireball hits the training dummy for 5");
        assertTrue(out.contains("effect minecraft:regeneration"), "life staff heals");
        assertTrue(out.contains("后悔药无效"), "regret pill with no saved memory");
    }

    @Test
    void timeStampRestoresOnlyInTheWorldOfItsSnapshot() {
        Play.fresh();
        // The snapshot is taken in the overworld. The sneak-use in the deep dark must not restore
        // it there. The plain use after returning home does.
        String out = Play.lines("/give Player renbevo:time_stamp", "use", "/wd deepdark", "sneak on", "use", "block 0 63 0",
            "/wd deepdark return", "use", "stop");
        // Covers only the output from entering the deep dark until the return.
        String away = out.substring(out.indexOf("> /wd deepdark\n"), out.indexOf("> /wd deepdark return"));
        assertTrue(away.contains("没有可用的快照") && away.contains("[block] 0 63 0: minecraft:sculk"),
            "an overworld snapshot is not written into the deep dark");
        assertTrue(out.substring(out.indexOf("> /wd deepdark return")).contains("已还原 4913 个方块"), "back home it restores");
    }

    @Test
    void cooldownsAndToggles() {
        Play.fresh();
        // The zombie stands 4.5 blocks ahead. The second use follows at once, inside the freeze
        // staff's cooldown. The pauser is used twice so it is switched on and then off.
        String out = Play.lines("/give Player renbevo:time_freeze_staff", "/summon minecraft:zombie 0.5 65 5",
            "use", "use", "/give Player renbevo:time_pauser", "slot 1", "use", "use", "inv", "stop");
        assertTrue(out.contains("时间停止！ 1 个敌人被冻结"), "the zombie is frozen");
        // Part count minus one gives the number of freeze messages: one.
        assertEquals(1, out.split("时间停止！", -1).length - 1, "60 s cooldown");
        assertTrue(out.contains("时间暂停! 世界已冻结") && out.contains("时间恢复! 世界已解冻"), "pauser toggles");
        assertTrue(out.contains("TimePauseActive:0b"), "toggled back off");
    }

    @Test
    void xpAmuletStoresOnlyTheExperienceLeft() {
        Play.fresh();
        // 1500 points (level 30 and 105 of 112), then /build xptower spends 30 levels: 6 points are left
        String out = Play.lines("/give Player renbevo:xp_amulet", "/give Player renbevo:buff_bottle_wisdom 3", "slot 1",
            "use", "tick 40", "use", "tick 40", "use", "tick 40", "/build xptower", "slot 0", "use", "use", "inv", "stop");
        assertTrue(out.contains("消耗了 30 级经验"), "30 levels spent");
        assertTrue(out.contains("存入了 6 点经验") && out.contains("你没有经验可存"), "what is left, not the 1500 earned");
        // The amulet's NBT keeps the 6 points. The second use found nothing left to store.
        assertTrue(out.contains("renbevo:xp_amulet x1 {StoredXP:6}"));
    }
}
