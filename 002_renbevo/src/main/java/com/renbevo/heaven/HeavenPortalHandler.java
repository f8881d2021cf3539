/*
 * Handles water bucket use on the server as the switch for the portal. The callback filters by
 * side, player type, held item and dimension. It then asks countQuartz how many quartz-type blocks
 * surround the player's own block position, and on success calls one of the two HeavenDimension
 * teleports.
 */
package com.renbevo.heaven;

import com.renbevo.heaven.dimension.HeavenDimension;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/**
 * 天宫传送门触发器
 * 使用水桶时检测：主世界或天空维度内，周围（水平4格、垂直2格）石英方块达到8块
 * → 消耗道具，传送到对方维度
 *
 * 主世界 ↔ 天空维度 双向传送
 */
public class HeavenPortalHandler {

    public static void register() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.field_9236) return class_1271.method_22430(player.method_5998(hand));
            // Non-server player instances pass, and the pattern gives serverPlayer the type the
            // HeavenDimension calls need.
            if (!(player instanceof class_3222 serverPlayer)) {
                return class_1271.method_22430(player.method_5998(hand));
            }

            class_1799 stack = player.method_5998(hand);

            // 只响应水桶
            if (!stack.method_31574(class_1802.field_8705)) {
                return class_1271.method_22430(stack);
            }

            // 只有主世界或天空维度内才能立即生效
            class_5321<class_1937> dim = world.method_27983();
            boolean inOverworld = dim.equals(class_1937.field_25179);
            // Heaven is tested through the player rather than through dim, and it decides the
            // destination below.
            boolean inHeaven    = HeavenDimension.isInHeaven(serverPlayer);

            if (!inOverworld && !inHeaven) {
                return class_1271.method_22430(stack);
            }

            // 检测周围石英块数量
            class_3218 serverWorld = (class_3218) world;
            // The scan centers on the player's block position, since this callback carries no
            // targeted block.
            class_2338 center = player.method_24515();
            int quartzCount = countQuartz(serverWorld, center);

            if (quartzCount >= 8) {
                // 触发传送！
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                    player.method_31548().method_7394(class_1802.field_8550.method_7854());
                }
                if (inHeaven) {
                    HeavenDimension.teleportToOverworld(serverPlayer);
                } else {
                    HeavenDimension.teleportPlayer(serverPlayer);
                }
                // A teleport ends with method_22427, while every other exit returns method_22430
                // with the same stack.
                return class_1271.method_22427(stack);
            } else if (quartzCount > 0) {
                // 数量不足，给提示
                player.method_7353(class_2561.method_43470(
                    "§e【天宫传送门】§7需要 §68块石英块§7 围成框架！当前: §6"
                    + quartzCount + "§7/8\n§7手持水桶使用激活"), true);
            }

            return class_1271.method_22430(stack);
        });
    }

    /**
     * Scans offsets -4 to 4 horizontally and -2 to 2 vertically, 9×5×9 = 405 positions, counting
     * any of four block types. It returns once 8 are found, so the result never exceeds 8. An
     * exception at one position skips only that position.
     */
    private static int countQuartz(class_3218 world, class_2338 center) {
        int count = 0;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -4; dz <= 4; dz++) {
                    try {
                        class_2338 pos = center.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(pos);
                        if (state.method_27852(class_2246.field_10153)
                                || state.method_27852(class_2246.field_10437)
                                || state.method_27852(class_2246.field_23868)
                                || state.method_27852(class_2246.field_9978)) {
                            count++;
                            if (count >= 8) return count;
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        return count;
    }
}
