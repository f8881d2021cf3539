/*
 * Lets a player holding the registry's wooden igniter move between the overworld and the wooden
 * man dimension by using the main hand on a block with enough of six accepted block types nearby.
 * The callback counts those blocks in the 7×7×7 cube around the clicked position. It needs 6 to
 * leave the dimension but 8 to enter it. On success it takes one igniter unless method_7337 is
 * true and calls WoodenManDimension; otherwise it reports the count against the threshold for the
 * player's side.
 */
package com.renbevo.event;

import com.renbevo.woodenman.dimension.WoodenManDimension;
import com.renbevo.woodenman.dimension.WoodenManRegistry;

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

public class WoodenManPortalHandler {
    
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            
            class_1799 held = player.method_5998(hand);
            // Any exception raised while comparing against the registry item ends the callback
            // with field_5811.
            try {
                if (held.method_7909() != WoodenManRegistry.WOODEN_IGNITER) {
                    return class_1269.field_5811;
                }
            } catch (Exception e) {
                return class_1269.field_5811;
            }
            
            class_3222 serverPlayer = (class_3222) player;
            class_2338 clickedPos = hitResult.method_17777();
            
            if (WoodenManDimension.isInWoodenManDimension(serverPlayer)) {
                int count = countLogs(world, clickedPos);
                // The return threshold is 6, lower than the 8 needed in the other branch. For
                // example, a count of 7 is enough to leave but not to enter.
                if (count >= 6) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                    }
                    WoodenManDimension.teleportToOverworld(serverPlayer);
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§6需要6个原木搭建返回传送门！当前: " + count + "/6"), false);
            } else {
                int count = countLogs(world, clickedPos);
                if (count >= 8) {
                    if (!player.method_7337()) {
                        held.method_7934(1);
                    }
                    WoodenManDimension.teleportPlayer(serverPlayer);
                    return class_1269.field_5812;
                }
                player.method_7353(class_2561.method_43470("§6需要8个原木搭建传送门框架！当前: " + count + "/8"), false);
            }
            
            return class_1269.field_5811;
        });
    }
    
    /**
     * Visits offsets −3 to 3 on each axis, 343 positions including the clicked block, and returns
     * the full count with no cap.
     */
    private static int countLogs(class_1937 world, class_2338 center) {
        int count = 0;
        for (int dx = -3; dx <= 3; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -3; dz <= 3; dz++) {
                    class_2248 b = world.method_8320(center.method_10069(dx, dy, dz)).method_26204();
                    // Any mix of the six listed block types counts, so a frame can combine them
                    // freely.
                    if (b == class_2246.field_10431 || b == class_2246.field_10010 || b == class_2246.field_10511 || b == class_2246.field_10037 || b == class_2246.field_10306 || b == class_2246.field_10533) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
