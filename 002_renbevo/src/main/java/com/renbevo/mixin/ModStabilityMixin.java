package com.renbevo.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stability hooks for server players
 */
@Mixin(value = class_3222.class, priority = 500)
public abstract class ModStabilityMixin {
    
    /**
     * No-op hook at the end of player tick
     */
    @Inject(method = "tick", at = @At("RETURN"))
    private void safeTickReturn(CallbackInfo ci) {
    }
    
    /**
     * Ensure safe entity dimension changes
     */
    @Inject(method = "moveToWorld", at = @At("HEAD"), cancellable = true)
    private void safeMoveToWorld(class_3218 destination, CallbackInfoReturnable<class_1297> cir) {
        // Abort dimension transitions without a destination
        if (destination == null) {
            // Returns null and skips the transfer, so callers must accept a null entity result.
            cir.setReturnValue(null);
            return;
        }
    }
}
