/*
 * Blocks hostile dark spawns inside a peace lantern's protected area in server worlds.
 * HostileSpawnMixin injects the same lantern check into the same method, so both hooks can return
 * false for one position.
 */
package com.renbevo.mixin;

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
public class PeaceLanternMixin {

    @Inject(method = "canSpawnInDark", at = @At("HEAD"), cancellable = true)
    private static void preventSpawnInPeaceArea(
            class_1299<? extends class_1588> type, 
            class_5425 world, 
            class_3730 spawnReason, 
            class_2338 pos, 
            class_5819 random, 
            CallbackInfoReturnable<Boolean> cir) {
        // Outside a server world, or when the position is unprotected, nothing is set and the
        // vanilla check proceeds; unlike HostileSpawnMixin, exceptions from the check are not
        // caught here.
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            if (PeaceLanternBlock.isInProtectedArea(serverWorld, pos)) {
                cir.setReturnValue(false);
            }
        }
    }
}
