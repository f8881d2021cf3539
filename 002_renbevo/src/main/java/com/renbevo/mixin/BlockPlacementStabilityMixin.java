/*
 * Hooks the start of getPlacementState on class_1747 to run a check before the placement state is
 * computed, and never changes the value returned. It does nothing when world.field_9236 is set,
 * when the player is null, or when the player's method_7337 returns true; otherwise it reads the
 * block state at the context position.
 */
package com.renbevo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public abstract class BlockPlacementStabilityMixin {
    
    @Inject(method = "getPlacementState", at = @At("HEAD"))
    private void onGetPlacementState(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        class_1937 world = ctx.method_8045();
        if (world.field_9236) return;
        
        class_2338 pos = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        if (player == null || player.method_7337()) return;
        
        try {
            class_2680 current = world.method_8320(pos);
            // A write happens only when the read returns null, storing the default state of
            // class_2246.field_10124 with flag value 3; any exception from the read or write is
            // swallowed, so placement proceeds.
            if (current == null) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            }
        } catch (Exception ignored) {
        }
    }
}
