/*
 * Implements a glove item that moves living entities on the server side. A plain use throws every
 * living entity in a box 16 blocks around the user up and outward. A sneaking use pulls those
 * entities toward a point one block above the user, and a hit lifts the target and pushes it away
 * from the attacker. Both use paths share one item cooldown of COOLDOWN ticks, which is checked
 * before any effect and set after it. Durability stays at zero because damage is reset on every
 * hit and every inventory tick, and the tooltip only describes these effects.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 重力手套 - 反重力武器
 *
 * 机制:
 * - 右键: 以玩家为中心16格范围内所有生物向上抛射
 * - Shift+右键: 将所有生物吸引到玩家身边
 * - 普通攻击: 目标被"托起"短暂漂浮
 * - 无限耐久 + 冷却
 */
public class GravityGauntletItem extends class_1792 {

    /**
     * Measured in ticks: at 20 ticks per second, 100 gives the 5 seconds the tooltip states.
     */
    private static final int COOLDOWN = 100;

    public GravityGauntletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7846() {
        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // The client reports success at once without any effect, so entity motion, sounds and
        // messages all come from the server path below.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }

        // While the cooldown runs, the use fails after showing a status message, and the cooldown
        // is not restarted.
        if (player.method_7357().method_7904(this)) {
            player.method_7353(class_2561.method_43470("§7重力充能中..."), true);
            return class_1271.method_22431(stack);
        }

        // The cast relies on the client case having already returned, so this world is the server
        // world.
        class_3218 sw = (class_3218) world;

        if (player.method_5715()) {
            // Shift+右键: 吸引所有生物到玩家身边
            class_238 box = player.method_5829().method_1014(16.0);
            // The pull target is one block above the user's position. Each entity's velocity is
            // replaced by a unit vector toward it, scaled to 2.5, so the pull speed is the same at
            // 2 or at 16 blocks.
            class_243 center = player.method_19538().method_1031(0.0, 1.0, 0.0);
            // The search area is the user's bounding box grown by 16 on every side, a cuboid
            // rather than a sphere. The filter drops the user and entities that are not alive.
            sw.method_8390(class_1309.class, box, e -> e != player && e.method_5805())
                    .forEach(e -> {
                        class_243 dir = center.method_1020(e.method_19538()).method_1029();
                        e.method_18799(dir.method_1021(2.5));
                        e.field_6037 = true;
                    });

            sw.method_8396(null, player.method_24515(), class_3417.field_15228, class_3419.field_15248, 1.5F, 0.5F);
            player.method_7353(class_2561.method_43470("§7🌀 引力汇聚！"), true);
        } else {
            // 右键: 向上抛射所有生物
            class_238 box = player.method_5829().method_1014(16.0);
            sw.method_8390(class_1309.class, box, e -> e != player && e.method_5805())
                    .forEach(e -> {
                        // dir is the full 3D unit vector from user to entity, but only its x and z
                        // parts are used, so an entity far above or below gets less sideways push.
                        // For example, 3 east and 4 up gives dir (0.6, 0.8, 0) and an x velocity
                        // of 0.9, while the vertical velocity is always 3.5.
                        class_243 dir = e.method_19538().method_1020(player.method_19538()).method_1029();
                        e.method_18800(dir.field_1352 * 1.5, 3.5, dir.field_1350 * 1.5);
                        e.field_6037 = true;
                    });

            sw.method_14199(class_2398.field_11236, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    5, 2.0, 2.0, 2.0, 0.1);
            sw.method_8396(null, player.method_24515(), class_3417.field_15203, class_3419.field_15248, 1.5F, 2.0F);
            // Unlike the other messages in this class, this one passes false as the second
            // argument.
            player.method_7353(class_2561.method_43470("§7🌀 重力反转！"), false);
        }

        // Reached only after one of the two effects has run, so a use rejected by the cooldown
        // check never restarts the timer.
        player.method_7357().method_7906(this, COOLDOWN);
        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Resets damage on each hit, which together with the inventory-tick reset keeps the stack
        // at zero wear.
        stack.method_7974(0); // 无限耐久

        // On the client the hit still returns true but leaves the target unmoved.
        if (!attacker.method_37908().field_9236) {
            // 目标被"托起"
            class_243 away = target.method_19538().method_1020(attacker.method_19538()).method_1029();
            // Same shape as the plain use but weaker: a horizontal push away from the attacker at
            // scale 1.0 and a fixed vertical velocity of 3.0.
            target.method_18800(away.field_1352 * 1.0, 3.0, away.field_1350 * 1.0);
            target.field_6037 = true;

            // 粒子
            if (attacker.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11236, target.method_23317(), target.method_23318(), target.method_23321(),
                        3, 0.3, 0.3, 0.3, 0.05);
            }
        }
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs for the stack every inventory tick, so any damage from other sources is cleared
        // again at once.
        stack.method_7974(0); // 无限耐久
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7§l🌀 重力手套"));
        tooltip.add(class_2561.method_43470("§e右键: §7将16格内所有生物向上抛射（冷却5秒）"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7将所有生物吸引到跟前"));
        tooltip.add(class_2561.method_43470("§7攻击: 目标向上弹射3格"));
        tooltip.add(class_2561.method_43470("§c无限耐久"));
    }
}
