/*
 * Raises the maximum stack size reported for every item stack to 4096.
 */
package com.renbevo.mixin;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackSizeMixin {
    @Inject(method = "getMaxCount", at = @At("RETURN"), cancellable = true)
    private void onGetMaxCount(CallbackInfoReturnable<Integer> cir) {
        // Replaces whatever vanilla computed, so items normally limited to 1 or 16 also report
        // 4096.
        cir.setReturnValue(4096);
    }
}
