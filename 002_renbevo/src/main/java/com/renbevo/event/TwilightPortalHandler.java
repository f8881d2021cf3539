/*
 * Lets a player holding the registry's igniter item move between the overworld and the twilight
 * forest by using the main hand on any block that has enough frame blocks around it. The callback
 * counts TWILIGHT_FRAME blocks in the 7×7×7 cube around the clicked position. With 8 or more it
 * takes one igniter unless method_7337 is true and teleports the player in the direction
 * TwilightDimension chooses. Otherwise it sends the count, plus a crafting hint when the player is
 * outside the forest. Only a teleport returns field_5812.
 */
package com.renbevo.event;

import com.renbevo.twilight.dimension.TwilightDimension;
import com.renbevo.twilight.dimension.TwilightRegistry;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TwilightPortalHandler {
    
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            
            class_1799 held = player.method_5998(hand);
            // 检查点火器
            try {
                if (held.method_7909() != TwilightRegistry.TWILIGHT_IGNITER) {
                    return class_1269.field_5811;
                }
            } catch (Exception e) {
                return class_1269.field_5811;
            }
            
            class_2338 clickedPos = hitResult.method_17777();
            // The cast relies on the field_9236 check having returned early for the other worlds.
            class_3222 serverPlayer = (class_3222) player;
            
            // Both branches use the same count and the same threshold of 8; they differ only in
            // the destination and the message.
            if (TwilightDimension.isInTwilightForest(serverPlayer)) {
                int count = countBlocks(world, clickedPos, TwilightRegistry.TWILIGHT_FRAME);
                if (count >= 8) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                    }
                    TwilightDimension.teleportToOverworld(serverPlayer);
                    return class_1269.field_5812;
                }
                // After the message, control falls through to the final field_5811 return.
                player.method_7353(class_2561.method_43470(String.format("§5需要8个暮光门框方块！当前: %d/8", count)), false);
            } else {
                int count = countBlocks(world, clickedPos, TwilightRegistry.TWILIGHT_FRAME);
                if (count >= 8) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                    }
                    TwilightDimension.teleportPlayer(serverPlayer);
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470(String.format("§5需要8个暮光门框方块组成传送门！当前: %d/8", count)), false);
                player.method_7353(class_2561.method_43470("§7合成暮光点火石: 3个暮光水晶 + 末影之眼"), false);
            }
            
            return class_1269.field_5811;
        });
    }
    
    /**
     * Scans offsets −3 to 3 on each axis, 343 positions including the clicked block, with no early
     * exit. The count can therefore exceed 8, and no frame shape is required.
     */
    private static int countBlocks(class_1937 world, class_2338 center, class_2248 target) {
        int count = 0;
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (world.method_8320(pos).method_26204() == target) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
