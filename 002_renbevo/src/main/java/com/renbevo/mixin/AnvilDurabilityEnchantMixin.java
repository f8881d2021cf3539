/*
 * Lets the player take the anvil output whenever output slot 2 holds a stack, by setting the
 * return value of canTakeOutput before the vanilla body runs. When the output is empty, the method
 * falls through and the vanilla check decides.
 */
package com.renbevo.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 铁砧结果槽中有物品时，始终允许取出
 */
@Mixin(class_1706.class)
public abstract class AnvilDurabilityEnchantMixin {

    @Inject(method = "canTakeOutput", at = @At("HEAD"), cancellable = true)
    private void allowLowDurabilityEnchant(class_1657 player, boolean present, CallbackInfoReturnable<Boolean> cir) {
        class_1706 self = (class_1706)(Object)this;
        // 如果结果槽里有东西，允许取出
        if (!self.method_7611(2).method_7677().method_7960()) {
            cir.setReturnValue(true);
        }
    }
}
