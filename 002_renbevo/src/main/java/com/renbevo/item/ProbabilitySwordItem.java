/*
 * Sword item whose hit handler picks one of five equally likely outcomes on each hit: it kills the
 * target, adds 6 to the target's health and gives it a strong effect, moves the target behind the
 * attacker, swaps the two positions, or only plays a sound. When the attacker is a class_1657,
 * each outcome sends it an action-bar message. Every outcome except the sound spawns particles
 * through spawnParticles on the server world. One shared Random makes the roll.
 */
package com.renbevo.item;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 概率之剑
 *
 * 每次命中，从 5 个事件中随机触发一个：
 */
public class ProbabilitySwordItem extends class_1792 {

    /**
     * Shared by all instances and all hits; it only picks the outcome, and the sound pitch in the
     * last branch.
     */
    private static final Random RNG = new Random();

    public ProbabilitySwordItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Sets the stack's damage back to 0 on every hit, before the side check, so the sword does
        // not wear down on either side.
        stack.method_7974(0);
        // Only the server-side pass runs the outcomes, and this guard is what makes the class_3218
        // casts below valid.
        if (attacker.method_37908().field_9236) return true;

        // nextInt(5) gives a value from 0 to 4, one per case, so each has a 1 in 5 chance; for
        // example, a roll of 2 takes the teleport-behind branch.
        int event = RNG.nextInt(5);
        class_1937 world = attacker.method_37908();

        switch (event) {
            case 0 -> {
                // Both calls run, so the target also ends with its health set to 0.
                target.method_5768();
                target.method_6033(0.0F);
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§c☠ 概率之剑: §f即死！"), true);
                }
                spawnParticles((class_3218) world, target.method_19538(),
                        class_2398.field_11221, 3);
            }
            case 1 -> {
                // Adds 6 to the current health, so this outcome heals the target. The effect runs
                // for 200 ticks at amplifier 4, which the message shows as level 5.
                target.method_6033(target.method_6032() + 6.0F);
                target.method_6092(
                        new class_1293(class_1294.field_5904, 200, 4));
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§a⚡ 概率之剑: §f完全无效！目标获得速度5！"), true);
                }
                spawnParticles((class_3218) world, target.method_19538(),
                        class_2398.field_11201, 8);
            }
            case 2 -> {
                // Subtracts the facing vector scaled by 2 from the attacker's position. For
                // example, an attacker at x=10 facing +X sends the target to x=8.
                class_243 behind = attacker.method_19538()
                        .method_1020(attacker.method_5828(1.0F).method_1021(2.0));
                target.method_20620(behind.field_1352, behind.field_1351, behind.field_1350);
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§e✦ 概率之剑: §f目标被传送到你身后！"), true);
                }
                spawnParticles((class_3218) world, behind,
                        class_2398.field_11214, 20);
            }
            case 3 -> {
                // Reads both positions before either teleport; a read after the first move would
                // send the target to its own spot.
                class_243 aPos = attacker.method_19538();
                class_243 tPos = target.method_19538();
                attacker.method_20620(tPos.field_1352, tPos.field_1351, tPos.field_1350);
                target.method_20620(aPos.field_1352, aPos.field_1351, aPos.field_1350);
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§d⇄ 概率之剑: §f与目标互换位置！"), true);
                }
                spawnParticles((class_3218) world, tPos,
                        class_2398.field_11214, 20);
            }
            case 4 -> {
                // Plays the sound at a pitch of 0.5 plus a value in [0, 1), so the pitch varies
                // from 0.5 up to just under 1.5.
                world.method_8396(null, attacker.method_24515(),
                        class_3417.field_15015.comp_349(),
                        class_3419.field_15248, 1.0F, 0.5F + RNG.nextFloat());
                if (attacker instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§7? 概率之剑: §f……什么都没发生。"), true);
                }
            }
        }
        return true;
    }

    /**
     * Returns false, which together with the damage reset in the hit handler keeps durability out
     * of play.
     */
    @Override
    public boolean method_7846() {
        return false;
    }

    /**
     * Spawns count particles one block above pos, with a 0.3 spread on each axis and a speed of
     * 0.1.
     */
    private void spawnParticles(class_3218 world, class_243 pos, class_2394 type, int count) {
        world.method_14199(type, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                count, 0.3, 0.3, 0.3, 0.1);
    }
}
