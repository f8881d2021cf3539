/*
 * Stops hostile mobs from passing the dark-spawn check at positions covered by a peace lamp or a
 * peace lantern, as judged by those blocks' static checks. The lamp zone is tested first; either
 * hit sets the result to false and skips the vanilla body.
 */
package com.renbevo.mixin;

import com.renbevo.block.functional.PeaceLampBlock;
import com.renbevo.block.functional.PeaceLanternBlock;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1588.class)
public class HostileSpawnMixin {

    @Inject(method = "canSpawnInDark", at = @At("HEAD"), cancellable = true)
    private static void preventSpawnInPeaceZone(
            class_1299<? extends class_1588> type, 
            class_5425 world, 
            class_3730 spawnReason, 
            class_2338 pos, 
            class_5819 random, 
            CallbackInfoReturnable<Boolean> cir) {
        // Any exception from either check is caught and ignored, leaving the vanilla check to
        // decide.
        try {
            if (world instanceof class_3218 serverWorld && PeaceLampBlock.isInPeaceZone(serverWorld, pos)) {
                // Setting a return value on the cancellable callback also cancels, so the vanilla
                // rule never runs for this position.
                cir.setReturnValue(false);
                return;
            }
            // The lantern check, like the lamp check, needs a server world. In other world types the
            // vanilla result stands.
            if (world instanceof class_3218 serverWorld && PeaceLanternBlock.isInProtectedArea(serverWorld, pos)) {
                cir.setReturnValue(false);
                return;
            }
        } catch (Exception ignored) {}
    }
}
