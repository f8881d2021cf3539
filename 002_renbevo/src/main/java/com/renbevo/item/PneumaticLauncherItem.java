/*
 * Defines a reusable item that, on the server, either pushes entities along the player's view or
 * pulls nearby entities toward the player, then puts itself on a 2-second cooldown. A normal use
 * walks a ray up to 20 blocks from a point one block above the player's feet, stops at the first
 * non-air block, and sets the velocity of live entities near each step. A sneaking use instead
 * gives every live entity in a box reaching 15 blocks past the player a velocity toward that same
 * point. Both paths play a sound and show an action-bar message.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 气动发射器
 * 右键：沿准星方向发射气流，推飞命中实体
 * Shift+右键：吸引15格内所有实体到跟前
 * 冷却：2秒
 */
public class PneumaticLauncherItem extends class_1792 {

    public PneumaticLauncherItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The client returns success without doing anything.
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));
        // While cooling down the use fails, so no work is done and no new cooldown starts.
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(player.method_5998(hand));

        class_3218 serverWorld = (class_3218) world;
        // Normalised look direction, so one step along it is one block.
        class_243 look   = player.method_5720().method_1029();
        // The ray starts 1.0 above the feet, and the pull aims at this same point.
        class_243 origin = player.method_19538().method_1031(0, 1.0, 0);

        if (!player.method_5715()) { // 发射
            // Steps from 1 to 20 blocks out. If step 4 lands inside a solid block, steps 4 to 20
            // are never scanned, so walls stop the blast.
            for (int i = 1; i <= 20; i++) {
                class_243 point = origin.method_1019(look.method_1021(i));
                class_2338 blockPos = class_2338.method_49637(
                        point.field_1352, point.field_1351, point.field_1350);
                if (!world.method_8320(blockPos).method_26215()) break;

                // A 3×3×3 box centred on the step point. Boxes for consecutive steps overlap, so
                // an entity can be caught on several steps, but each catch sets the same velocity.
                class_238 scanBox = new class_238(
                        point.field_1352 - 1.5, point.field_1351 - 1.5, point.field_1350 - 1.5,
                        point.field_1352 + 1.5, point.field_1351 + 1.5, point.field_1350 + 1.5);
                serverWorld.method_8390(class_1297.class, scanBox,
                                e -> e != player && e.method_5805())
                        .forEach(e -> {
                            // Replaces the velocity rather than adding to it: 2.5 along the look
                            // direction plus 0.3 upward.
                            e.method_18799(look.method_1021(2.5).method_1031(0, 0.3, 0));
                            e.field_6037 = true;
                        });
                // Spawns particles only on steps 3, 6, …, 18, for six puffs at most.
                if (i % 3 == 0)
                    serverWorld.method_14199(class_2398.field_11204,
                            point.field_1352, point.field_1351, point.field_1350,
                            3, 0.2, 0.2, 0.2, 0.05);
            }
            serverWorld.method_8396(null, player.method_24515(),
                    class_3417.field_14917, class_3419.field_15248, 1.0f, 2.0f);
            player.method_7353(class_2561.method_43470("§b💨 气流发射！"), true);
        } else { // 引力引导
            // The box grows by 15 on every side of the player's bounds, so the reach is a box
            // rather than a sphere.
            class_238 box = player.method_5829().method_1014(15.0);
            serverWorld.method_8390(class_1297.class, box, e -> e != player && e.method_5805())
                    .forEach(e -> {
                        // 方向：从实体指向玩家
                        class_243 dir = origin.method_1020(e.method_19538()).method_1029();
                        // Keeps 30% of the entity's current motion and adds 1.5 toward the origin.
                        // A still entity 10 blocks due east at the player's feet level gets about
                        // (-1.49, 0.15, 0).
                        e.method_18799(e.method_18798().method_1021(0.3).method_1019(dir.method_1021(1.5)));
                        e.field_6037 = true;
                    });
            serverWorld.method_8396(null, player.method_24515(),
                    class_3417.field_15228, class_3419.field_15248, 1.5f, 2.0f);
            player.method_7353(class_2561.method_43470("§b💨 气流吸引！"), true);
        }

        // Set after either branch; 40 ticks is 2 seconds.
        player.method_7357().method_7906(this, 40); // 2秒冷却
        return class_1271.method_22427(player.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§b§l💨 气动发射器"));
        tooltip.add(class_2561.method_43470("§e右键: §7沿准星方向发射气流推飞实体"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7吸引15格内实体到跟前"));
        tooltip.add(class_2561.method_43470("§8冷却: 2秒"));
    }
}
