/*
 * Lets a player teleport to a portal dimension by right-clicking a field_10540 block, which the
 * code's messages call obsidian. The player either holds the field_8884 item in the main hand and
 * a portal item in the off hand, or holds the portal item itself in the main hand. The use-block
 * listener picks which path applies and hands off to activatePortal. activatePortal counts the
 * surrounding blocks with countObsidian, plays spawnPortalEffect, asks ItemPortalManager to
 * teleport, and only after a successful teleport charges the player an item or durability.
 */
package com.renbevo.event;

import com.renbevo.portal.ItemPortalManager;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ItemPortalHandler {

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // These three guards return the same value used when nothing matches, leaving the
            // click to other listeners. The later casts of world to class_3218 are reached only
            // after the field_9236 guard has let the world through.
            if (world.field_9236) return class_1269.field_5811;
            if (hand != class_1268.field_5808) return class_1269.field_5811;
            if (!(player instanceof class_3222 sp)) return class_1269.field_5811;

            class_2338 clickedPos = hitResult.method_17777();
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            class_1799 offHand  = player.method_5998(class_1268.field_5810);

            // 主手燧石 + 副手物品传送门
            if (mainHand.method_31574(class_1802.field_8884)
                    && world.method_8320(clickedPos).method_27852(class_2246.field_10540)
                    && ItemPortalManager.isItemPortalItem(offHand)) {

                // This branch is tested first. When the main hand holds the field_8884 item and
                // the off hand holds a portal item, the off-hand item is used with consumeItem
                // false, and the second branch is never reached.
                String portalType = ItemPortalManager.getPortalTypeForItem(offHand);
                return activatePortal(sp, (class_3218) world, clickedPos, offHand, portalType, false);
            }

            // 主手物品直接右键黑曜石也可开启（消耗一个该物品）
            if (world.method_8320(clickedPos).method_27852(class_2246.field_10540)
                    && ItemPortalManager.isItemPortalItem(mainHand)) {

                String portalType = ItemPortalManager.getPortalTypeForItem(mainHand);
                // The main-hand stack itself is passed, so activatePortal shrinks the very stack
                // the player is holding.
                return activatePortal(sp, (class_3218) world, clickedPos, mainHand, portalType, true);
            }

            return class_1269.field_5811;
        });
    }

    private static class_1269 activatePortal(
            class_3222 player, class_3218 world, class_2338 obsidianPos,
            class_1799 portalItem, String portalType, boolean consumeItem) {

        // The clicked block is inside the scanned cube and counts itself, so three more
        // field_10540 blocks anywhere in the 7×7×7 cube pass the check. Their arrangement is not
        // examined.
        int obsidianCount = countObsidian(world, obsidianPos);
        if (obsidianCount < 4) {
            player.method_7353(
                class_2561.method_43470(
                    "§8[物品传送门] §7需要至少 §c4块黑曜石§7 组成框架"), false);
            return class_1269.field_5811;
        }

        // 视觉：传送门效果
        spawnPortalEffect(world, obsidianPos);

        // The effect has already played by this point, so a failed teleport still shows particles
        // and sound. On failure nothing is consumed, and a result different from both the pass and
        // success values is returned.
        boolean success = ItemPortalManager.teleportToPortalDimension(player, portalType);
        if (!success) {
            player.method_7353(
                class_2561.method_43470("§c传送门开启失败: 维度未加载"), false);
            return class_1269.field_5814;
        }

        // 消耗物品（主手物品传送才消耗）
        if (consumeItem && !player.method_7337()) {
            // Removes one portal item from the stack. This is skipped while method_7337 is true,
            // which the claim-protection code treats as creative mode.
            portalItem.method_7934(1);
        }
        // 消耗燧石耐久
        if (!consumeItem && !player.method_7337()) {
            // The main-hand stack is fetched again and loses one point of durability; the callback
            // is given the main hand.
            class_1799 flint = player.method_5998(class_1268.field_5808);
            flint.method_7956(1, player, p -> p.method_20236(class_1268.field_5808));
        }
        return class_1269.field_5812;
    }

    /**
     * Scans offsets -3 to 3 on each axis, 343 positions, counting every field_10540 block without
     * stopping early.
     */
    private static int countObsidian(class_1937 world, class_2338 center) {
        int count = 0;
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    if (world.method_8320(center.method_10069(dx, dy, dz)).method_27852(class_2246.field_10540)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private static void spawnPortalEffect(class_3218 world, class_2338 pos) {
        world.method_8396(null, pos, class_3417.field_14669, class_3419.field_15245, 1.0f, 0.8f);
        // 粒子效果
        for (int i = 0; i < 30; i++) {
            // With method_43058 drawing from [0,1), each particle lands up to 1.5 blocks either
            // side horizontally and 0 to 3 blocks above the block centre. Each call spawns one
            // particle with zero spread and speed 0.1.
            double ox = (world.field_9229.method_43058() - 0.5) * 3;
            double oy = world.field_9229.method_43058() * 3;
            double oz = (world.field_9229.method_43058() - 0.5) * 3;
            world.method_14199(class_2398.field_11214,
                pos.method_10263() + 0.5 + ox, pos.method_10264() + 0.5 + oy, pos.method_10260() + 0.5 + oz,
                1, 0, 0, 0, 0.1);
        }
    }
}
