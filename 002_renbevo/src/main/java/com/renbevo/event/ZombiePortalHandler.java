/*
 * Turns a main-hand right-click on a block, made on the server while holding
 * ZombieRegistry.ZOMBIE_IGNITER, into a trip to the zombie dimension. A player already in the
 * zombie world only gets a progress message from ZombieSurvivalSystem. Otherwise countBlocks
 * tallies the target block around the clicked position, and six or more call
 * ZombieDimension.teleportPlayer. Nothing happens until register is called.
 */
package com.renbevo.event;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ZombiePortalHandler {

    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) return class_1269.field_5811;
            if (hand != class_1268.field_5808) return class_1269.field_5811;

            class_1799 stack = player.method_5998(hand);
            try {
                // Any exception thrown while comparing the held item with ZOMBIE_IGNITER makes the
                // handler pass instead of failing the click.
                if (stack.method_7909() != com.renbevo.zombie.dimension.ZombieRegistry.ZOMBIE_IGNITER)
                    return class_1269.field_5811;
            } catch (Exception e) { return class_1269.field_5811; }

            class_3222 serverPlayer = (class_3222) player;
            class_2338 pos = hitResult.method_17777();

            // This is checked before the frame count, so inside the zombie world the igniter never
            // teleports the player and is never used up.
            if (com.renbevo.zombie.dimension.ZombieDimension.isInZombieWorld(serverPlayer)) {
                player.method_7353(class_2561.method_43470(
                    "§c你被困在了僵尸维度！生存50天才能离开！"), false);
                player.method_7353(class_2561.method_43470("§7当前进度: "
                    + com.renbevo.zombie.system.ZombieSurvivalSystem
                        .getPlayerDays(player.method_5667()) + "/50 天"), false);
                return class_1269.field_5812;
            }

            int soulCount = countBlocks(world, pos, class_2246.field_10114);
            // Only the total count matters, not the frame's shape: six matching blocks anywhere in
            // the cube are enough.
            if (soulCount >= 6) {
                // Players for whom method_7337 is true keep the igniter. Everyone else loses one
                // from the held stack before teleporting.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                com.renbevo.zombie.dimension.ZombieDimension
                    .teleportPlayer(serverPlayer);
                return class_1269.field_5812;
            } else {
                player.method_7353(class_2561.method_43470(
                    String.format("§c需要6个灵魂沙方块搭建传送门框架！当前: %d/6", soulCount)),
                    false);
                return class_1269.field_5811;
            }
        });
    }

    /**
     * Scans offsets -3 to 3 on each axis, which is 7×7×7 = 343 positions. Center itself is
     * included, so the clicked block counts if it matches. There is no early exit.
     */
    private static int countBlocks(class_1937 world, class_2338 center, class_2248 target) {
        int count = 0;
        for (int dx = -3; dx <= 3; dx++)
            for (int dy = -3; dy <= 3; dy++)
                for (int dz = -3; dz <= 3; dz++)
                    if (world.method_8320(center.method_10069(dx, dy, dz)).method_26204() == target) count++;
        return count;
    }
}
