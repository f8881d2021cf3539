/*
 * Watches a player who carries this item and places water in the path of a long fall. FALL_DATA
 * keeps per-player state keyed by UUID and is shared by every stack of the item. The inventory
 * tick updates that state each call. When a fall qualifies, findGround scans downward for a solid
 * block and placeWater sets water next to it, plays effects and charges durability.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class AutoWaterBucketItem extends class_1792 {

    private static final Map<UUID, FallData> FALL_DATA = new HashMap<>();

    private static class FallData {
        /**
         * lastY is the height at the last check where the player was not falling, and acts as the
         * reference point for the fall.
         */
        double lastY;
        boolean isFalling;
        int fallTicks;

        FallData(double y) {
            this.lastY = y;
            this.isFalling = false;
            this.fallTicks = 0;
        }
    }

    public AutoWaterBucketItem(class_1792.class_1793 settings) {
        super(settings.method_7895(64));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only players are tracked, and only when field_9236 is false, so the map is filled from
        // one side only.
        if (entity instanceof class_1657 player && !world.field_9236) {
            UUID playerId = player.method_5667();
            // The first time a player is seen, their current height becomes the reference.
            FallData data = FALL_DATA.computeIfAbsent(playerId, k -> new FallData(player.method_23318()));

            double currentY = player.method_23318();

            // 检测是否在下落
            boolean isCurrentlyFalling = player.method_18798().field_1351 < -0.5 && !player.method_24828();

            if (isCurrentlyFalling) {
                data.isFalling = true;
                data.fallTicks++;

                // 计算下落距离
                double fallDistance = data.lastY - currentY;

                // 如果下落超过3格且持续超过0.5秒，触发自动放水
                if (fallDistance > 3.0 && data.fallTicks > 10) {
                    // 检查脚下是否有可放置的位置
                    class_2338 belowPos = player.method_24515().method_10074();
                    class_2338 groundPos = findGround(world, belowPos);

                    if (groundPos != null) {
                        // Example: a player at 68.2 with ground found at 64 gives 4.2, which is
                        // inside the (1, 5] window, so water is placed.
                        double distanceToGround = player.method_23318() - groundPos.method_10264();
                        // 如果距离地面较近（5格以内），放置水
                        if (distanceToGround <= 5.0 && distanceToGround > 1.0) {
                            placeWater(world, groundPos.method_10084(), player, stack);
                            // The counters are reset whether or not placeWater actually set a
                            // block, but lastY is kept.
                            data.isFalling = false;
                            data.fallTicks = 0;
                        }
                    }
                }
            } else {
                // 不在下落了，重置状态
                if (data.isFalling && player.method_24828()) {
                    data.isFalling = false;
                    data.fallTicks = 0;
                }
                data.lastY = currentY;
            }
        }
    }

    private class_2338 findGround(class_1937 world, class_2338 start) {
        // 向下查找地面
        for (int i = 0; i < 50; i++) {
            class_2338 checkPos = start.method_10087(i);
            if (!world.method_8320(checkPos).method_26215() && !world.method_8320(checkPos).method_51176()) {
                return checkPos;
            }
        }
        return null;
    }

    private void placeWater(class_1937 world, class_2338 pos, class_1657 player, class_1799 stack) {
        // 检查位置是否可以放置水
        if (world.method_8320(pos).method_26215() || world.method_8320(pos).method_45474()) {
            world.method_8652(pos, class_2246.field_10382.method_9564(), 3);
            world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15248, 1.0f, 1.0f);

            // 生成特效
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11202,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    20, 0.3, 0.3, 0.3, 0.1);
            }

            player.method_7353(class_2561.method_43470("§b✓ 自动落地水！"), true);

            // 消耗耐久
            if (!player.method_7337()) {
                // Durability is skipped when method_7337 is true.
                stack.method_7956(1, player, p -> {});
                // Once damage reaches the maximum, a scheduled tick for the placed water is queued
                // 100 ticks ahead.
                if (stack.method_7919() >= stack.method_7936()) {
                    // 耐久耗尽时，为该位置的水安排一次计划刻
                    world.method_39279(pos, class_2246.field_10382, 100);
                }
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l不普通的水").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7自动落地水保护"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e功能:"));
        tooltip.add(class_2561.method_43470("§7- 从高处落下时自动在脚下放水"));
        tooltip.add(class_2561.method_43470("§7- 距离地面5格时触发"));
        tooltip.add(class_2561.method_43470("§7- 需要下落超过3格"));
        tooltip.add(class_2561.method_43470(""));
        // The remaining uses are the maximum minus the damage. For example, 64 − 10 shows "54/64".
        tooltip.add(class_2561.method_43470("§c耐久: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()));
        tooltip.add(class_2561.method_43470("§7每次使用消耗1点耐久"));
    }
}
