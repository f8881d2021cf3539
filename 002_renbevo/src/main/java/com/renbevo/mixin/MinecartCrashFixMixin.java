package com.renbevo.mixin;

import com.renbevo.system.MinecartCrashFixSystem;

import net.minecraft.class_1688;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Minecart crash fix system
 * Intercepts Minecart tick to add stability and safety
 */
@Mixin(class_1688.class)
public class MinecartCrashFixMixin {
    
    /**
     * Inject at the beginning of tick to validate and stabilize the minecart
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void onMinecartTick(CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;
        MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
        
        // Validate the minecart
        boolean isValid = fixSystem.validateMinecart(minecart);
        
        // Once a fix succeeds, the vanilla tick still runs on the same tick.
        if (!isValid) {
            // Attempt to fix the instability
            if (fixSystem.fixMinecart(minecart)) {
                // Successfully fixed
                return;
            }
            
            // Could not fix - remove the minecart
            if (fixSystem.removeInvalidMinecart(minecart)) {
                // The tick is skipped only when removal reports success. If both fixing and
                // removal fail, vanilla ticks the minecart as usual.
                ci.cancel();  // Cancel the original tick method
                return;
            }
        }
    }
    
    /**
     * Add hook to save minecart state for better stability
     */
    @Inject(method = "writeCustomDataToNbt", at = @At("RETURN"))
    private void onWriteNbt(class_2487 nbt, CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;
        MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
        
        // Save safe position and motion to NBT
        class_2487 safeNbt = fixSystem.safeWriteNbt(minecart);
        // A null result, or a missing key, leaves vanilla's own Pos or Motion in place.
        if (safeNbt != null) {
            if (safeNbt.method_10545("Pos")) {
                nbt.method_10566("Pos", safeNbt.method_10580("Pos"));
            }
            if (safeNbt.method_10545("Motion")) {
                nbt.method_10566("Motion", safeNbt.method_10580("Motion"));
            }
        }
    }
}
