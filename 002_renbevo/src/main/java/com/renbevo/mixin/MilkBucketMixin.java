/*
 * Adds food, particles and a sound when a player finishes drinking milk on the server.
 */
package com.renbevo.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1805;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1805.class)
public class MilkBucketMixin {
    /**
     * Runs at HEAD without cancelling, so the bucket's normal finishUsing still runs afterwards;
     * non-player users get nothing extra.
     */
    @Inject(method = "finishUsing", at = @At("HEAD"))
    private void onFinishDrinkingMilk(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        if (world.field_9236) return;
        if (user instanceof class_1657) {
            class_1657 player = (class_1657)user;
            // Adds food value 5 with saturation factor 0.8.
            player.method_7344().method_7585(5, 0.8f);
            if (world instanceof class_3218) {
                class_3218 serverWorld = (class_3218)world;
                serverWorld.method_14199(class_2398.field_11211,
                    player.method_23317(), player.method_23318() + 1.0,
                    player.method_23321(), 8, 0.3, 0.3, 0.3, 0.05);
            }
            // Passing a null player lets every nearby listener, the drinker included, hear the
            // sound.
            world.method_8396(null, player.method_24515(),
                class_3417.field_19149, class_3419.field_15248, 0.5f, 1.0f);
        }
    }
}
