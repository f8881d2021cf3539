/*
 * Hooks block use so that a player holding a specific item who uses the main hand on a specific
 * block travels between the overworld and the sky realm. The callback counts matching blocks in
 * the 9×9×9 cube around the clicked block. At 10 or more it plays particles and sounds, takes one
 * item unless method_7337 is true, and teleports the player away from whichever side SkyDimension
 * reports. Below 10 it tells the player the count. Every rejected use returns field_5811, and only
 * a teleport returns field_5812.
 */
package com.renbevo.event;

import com.renbevo.sky.dimension.SkyDimension;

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
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SkyPortalHandler {
    
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            
            // Only the field_5808 hand triggers the portal, so using the other hand does nothing
            // even while holding the item.
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            
            class_1799 held = player.method_5998(hand);
            if (held.method_7909() != class_1802.field_8543) {
                return class_1269.field_5811;
            }
            
            class_2338 clickedPos = hitResult.method_17777();
            class_2680 clickedState = world.method_8320(clickedPos);
            
            // Check for Sea Lantern
            if (clickedState.method_26204() != class_2246.field_10174) {
                return class_1269.field_5811;
            }
            
            // The cast relies on the field_9236 check above having returned early for the other
            // worlds.
            class_3222 serverPlayer = (class_3222) player;
            
            // The clicked block lies at offset (0,0,0) and already matches, so it counts toward
            // the total: nine more in the cube are enough. No frame shape is checked; any
            // placement inside the cube counts.
            int laternCount = countSeaLanterns(world, clickedPos);
            
            if (laternCount >= 10) {
                spawnPortalEffect(world, clickedPos);
                
                // The item is taken before the teleport, so it is spent even if the teleport has
                // no effect.
                if (!player.method_7337()) {
                    held.method_7934(1);
                }
                
                // The same callback handles both directions, choosing by where the player
                // currently is.
                if (SkyDimension.isInSkyRealm(serverPlayer)) {
                    SkyDimension.teleportToOverworld(serverPlayer);
                } else {
                    SkyDimension.teleportPlayer(serverPlayer);
                }
                
                return class_1269.field_5812;
            } else {
                // Only counts from 1 to 9 can show here, because the clicked block itself always
                // counts.
                player.method_7353(class_2561.method_43470("§b【天之域传送门】§7需要10个海晶灯围成框架 + 雪球激活\n§7当前检测到: §e" + laternCount + "§7/§e10"), false);
                return class_1269.field_5811;
            }
        });
    }
    
    /**
     * Particles need a class_3218, but the two sounds play on any world passed in.
     */
    private static void spawnPortalEffect(class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_28013, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 150, 1.5, 1.5, 1.5, 0.3);
            sw.method_14199(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, 100, 0.8, 0.8, 0.8, 0.4);
        }
        world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1.0f, 1.5f);
        world.method_8396(null, pos, class_3417.field_14865, class_3419.field_15245, 0.3f, 2.0f);
    }
    
    /**
     * Scans offsets −4 to 4 on each axis, 729 positions with the centre included. It returns as
     * soon as the tenth match is found, so the result never exceeds 10.
     */
    private static int countSeaLanterns(class_1937 world, class_2338 center) {
        int count = 0;
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(checkPos);
                    if (state.method_26204() == class_2246.field_10174) {
                        count++;
                        if (count >= 10) {
                            return count;
                        }
                    }
                }
            }
        }
        return count;
    }
}
