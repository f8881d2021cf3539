/*
 * Tests three rainbow swords. Each test gives a sword, uses it, and uses sneak-use to change
 * skills, then reads the skill messages and the entity listing. The Order annotations keep the
 * greed test first, so the entity ids it attacks are the first ones the JVM hands out.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The rainbow swords' skills and their cooldowns (bare-hand obsidian: MixinHookTest). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RainbowSwordTest {
    @Test
    @Order(1)
    void greedSwordKillBonus() {
        Play.fresh();
        // entity ids count from 1 per JVM: the zombie is 3 in this first run
        String out = Play.lines("/summon minecraft:zombie 0.5 65 2.5", "/give Player renbevo:infinite_greed_rainbow_sword", "tick 20",
            "attack 3", "stop");
        assertTrue(out.contains("贪婪! 额外掉落"), "the greed sword's kill bonus");
    }

    @Test
    @Order(2)
    void superSwordSkillsSwitchAndCoolDown() {
        Play.fresh();
        // The two uses follow each other directly. tick 100 then waits out the slash cooldown
        // before the sneak-use switches the skill and the time stop is cast on the zombie 4 blocks
        // ahead.
        String out = Play.lines("/give Player renbevo:super_rainbow_sword", "use", "use",
            "/summon minecraft:zombie 0.5 65 4.5", "tick 100", "sneak on", "use", "sneak off", "use", "entities", "stop");
        assertTrue(out.contains("虹光斩! 击中 0 个目标"), "slash with nothing near");
        // The number of parts minus one counts the slash messages, so exactly one slash went off.
        assertEquals(1, out.split("虹光斩! 击中", -1).length - 1, "100-tick cooldown blocks the second use");
        assertTrue(out.contains("技能: 时停"), "sneak-use switches the skill");
        assertTrue(out.contains("时停! 冻结 1 个目标"), "time stop freezes the zombie");
    }

    @Test
    @Order(3)
    void ultimateBlinkWithoutTargetAndSlash() {
        Play.fresh();
        // Two sneak-uses switch the skill twice. The blink is tried with nothing summoned. After
        // tick 40, another sneak-use switches the skill again before the zombie at 3, 65, 3 is
        // summoned and slashed.
        String out = Play.lines("/give Player renbevo:ultimate_rainbow_sword", "sneak on", "use", "use", "sneak off",
            "use", "tick 40", "sneak on", "use", "sneak off", "/summon minecraft:zombie 3 65 3", "use", "entities", "stop");
        assertTrue(out.contains("技能切换: 瞬移斩"), "switched twice");
        assertTrue(out.contains("没有找到目标"), "blink with nothing ahead");
        assertTrue(out.contains("虹光斩! 秒杀 1 个敌人"), "slash sets the zombie to 0");
        assertTrue(out.contains("health 0.00/20.00"), "the zombie is dead");
        assertTrue(out.contains("[背包系统] 击杀生物!"), "the slain zombie counts as the player's kill");
    }
}
