/*
 * Moves a player between the Lingxiao dimension and the overworld when they right-click a
 * field_22423 block holding the field_8705 item in the main hand. At least ten such blocks must
 * lie in the 9×9×9 cube around the clicked one. The listener runs its guards and calls
 * countCryingObsidian. It then either plays spawnPortalEffect and hands off to LingxiaoDimension,
 * or tells the player how many blocks it found.
 */
package com.renbevo.event;

import com.renbevo.world.dimension.LingxiaoDimension;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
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

public class LingxiaoPortalHandler {

    public static void register() {
        // 监听玩家使用水桶右键方块
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }

            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }

            // 检查手持水桶
            if (player.method_5998(hand).method_7909() != class_1802.field_8705) {
                return class_1269.field_5811;
            }

            // 检查目标方块是否是哭泣的黑曜石
            class_2338 clickedPos = hitResult.method_17777();
            if (world.method_8320(clickedPos).method_26204() != class_2246.field_22423) {
                return class_1269.field_5811;
            }

            class_3222 serverPlayer = (class_3222) player;

            // 检查周围哭泣的黑曜石数量
            int count = countCryingObsidian(world, clickedPos);
            // Ten is both the threshold here and the early-stop cap in countCryingObsidian. The
            // clicked block counts itself, so the hint only ever shows counts from 1 to 9.
            if (count >= 10) {
                spawnPortalEffect(world, clickedPos);

                // 直接切换维度，不传递消息
                if (LingxiaoDimension.isInLingxiao(serverPlayer)) {
                    // The player's current dimension decides the direction, so the same frame and
                    // click serve both trips.
                    LingxiaoDimension.teleportToOverworld(serverPlayer);
                } else {
                    LingxiaoDimension.teleportPlayer(serverPlayer);
                }

                return class_1269.field_5812;
            } else {
                // After the hint, the listener falls through to the same result the guards return,
                // not the success value.
                player.method_7353(
                    class_2561.method_43470("§5【凌霄传送门】§7需要10个哭泣的黑曜石围成框架 + 水桶激活\n§7当前检测到: §e" + count + "§7/§e10"),
                    false
                );
            }

            return class_1269.field_5811;
        });
    }

    private static void spawnPortalEffect(class_1937 world, class_2338 pos) {
        // Particles are spawned only on a class_3218, while the two sounds below play for any
        // world.
        if (world instanceof class_3218 serverWorld) {
            // Spawns 200 particles spread 1.5 blocks per axis, plus 80 of a second kind spread
            // 0.8, all centred one block above the clicked block.
            serverWorld.method_14199(class_2398.field_11214,
                pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                200, 1.5, 1.5, 1.5, 0.5);

            serverWorld.method_14199(class_2398.field_23114,
                pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5,
                80, 0.8, 0.8, 0.8, 0.3);
        }

        world.method_8396(null, pos, class_3417.field_14669, class_3419.field_15245, 1.0f, 0.8f);
        world.method_8396(null, pos, class_3417.field_14792, class_3419.field_15245, 0.5f, 2.0f);
    }

    private static int countCryingObsidian(class_1937 world, class_2338 center) {
        int count = 0;
        // Covers offsets -4 to 4 on each axis, 729 positions, and stops at the tenth match; with
        // twelve such blocks nearby it returns 10.
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    if (world.method_8320(checkPos).method_26204() == class_2246.field_22423) {
                        count++;
                        if (count >= 10) return count;
                    }
                }
            }
        }
        return count;
    }
}
