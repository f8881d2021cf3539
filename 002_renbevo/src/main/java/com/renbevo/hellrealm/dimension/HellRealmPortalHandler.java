/*
 * Turns a right-click on soul sand or soul soil in the nether, with the held item checked below,
 * into a trip to the hell realm once at least 8 such blocks sit around the clicked one. Each
 * failed check returns the pass result so other handlers and normal block use continue. Only a
 * successful teleport returns success.
 */
package com.renbevo.hellrealm.dimension;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 注册地府维度传送门交互事件
 */
public class HellRealmPortalHandler {

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) return class_1269.field_5811;
            if (!(player instanceof class_3222 sp)) return class_1269.field_5811;

            // 只在下界触发传送门搭建提示
            if (!world.method_27983().equals(class_1937.field_25180)) return class_1269.field_5811;

            // 检查玩家是否手持骨头
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(class_1802.field_8606)) return class_1269.field_5811;

            // 检查点击位置是否是灵魂沙或灵魂土
            class_2680 clicked = world.method_8320(hitResult.method_17777());
            if (!clicked.method_27852(class_2246.field_10114) && !clicked.method_27852(class_2246.field_22090)) return class_1269.field_5811;

            // 检查周围灵魂沙数量（需要8块成框架）
            int count = countSoulSand((class_3218) world, hitResult.method_17777());
            // The clicked block lies inside the counted box, so it counts toward the 8 and only
            // seven more are needed around it.
            if (count >= 8) {
                // A refused teleport, including one already in progress for this player, passes
                // and keeps the item.
                if (!HellRealmDimension.teleportPlayer(sp)) return class_1269.field_5811;
                if (!player.method_31549().field_7477) {
                    // One item is consumed unless the abilities flag is set, only after the
                    // teleport succeeds.
                    stack.method_7934(1);
                }
                // Success is returned only when teleportPlayer reports success.
                return class_1269.field_5812;
            }

            // Below 8, the current count is shown as an overlay message and the click still
            // passes.
            player.method_7353(
                class_2561.method_43470("§8【地府传送门】§7需要 §c8块灵魂沙§7 围成框架！当前: §c" + count +
                    "§7/8\n§7手持骨头右键灵魂沙激活"), true);
            return class_1269.field_5811;
        });
    }

    /**
     * 统计周围 7×5×7 区域内灵魂沙/灵魂土数量（数到 8 即停止）
     */
    private static int countSoulSand(class_3218 world, class_2338 center) {
        int count = 0;
        // The box covers 7×5×7 = 245 positions, the centre included. Counting stops at 8 because
        // the caller only tests for at least 8.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    try {
                        class_2680 s = world.method_8320(center.method_10069(dx, dy, dz));
                        if (s.method_27852(class_2246.field_10114) || s.method_27852(class_2246.field_22090)) {
                            count++;
                            if (count >= 8) return count; // 提前退出
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        return count;
    }
}
