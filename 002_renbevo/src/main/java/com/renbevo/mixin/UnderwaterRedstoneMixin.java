/*
 * Two nested mixins give class_2457 and class_2312 a head injection on canPlaceAt that forces true
 * when the state below pos passes method_26212. When that test fails nothing is set and the
 * original canPlaceAt decides, so these injections can only widen where the blocks may go, never
 * narrow it.
 */
package com.renbevo.mixin;

import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class UnderwaterRedstoneMixin {

    @Mixin(class_2457.class)
    public static abstract class RedstoneMixin {
        @Inject(method = "canPlaceAt", at = @At("HEAD"), cancellable = true)
        private void allowUnderwaterRedstone(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
            class_2338 below = pos.method_10074();
            // Both nested mixins repeat this same test, so changing the condition in one leaves
            // the other as it was.
            if (world.method_8320(below).method_26212(world, below)) {
                cir.setReturnValue(true);
            }
        }
    }

    @Mixin(class_2312.class)
    public static abstract class RedstoneGateMixin {
        @Inject(method = "canPlaceAt", at = @At("HEAD"), cancellable = true)
        private void allowUnderwaterGate(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
            class_2338 below = pos.method_10074();
            if (world.method_8320(below).method_26212(world, below)) {
                cir.setReturnValue(true);
            }
        }
    }
}
