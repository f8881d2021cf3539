package com.renbevo.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)  // PlayerEntity overrides Entity's getMaxNetherPortalTime (80 ticks), so the player's own method is the one to change
public class NetherPortalSpeedMixin {
    /**
     * Cancels at HEAD, so the base computation never runs. Every wait is 1 tick.
     */
    @Inject(method = "getMaxNetherPortalTime", at = @At("HEAD"), cancellable = true)
    private void speedUpPortal(CallbackInfoReturnable<Integer> cir) {
        // Reduce portal wait time to 1 tick
        cir.setReturnValue(1);
    }
}
