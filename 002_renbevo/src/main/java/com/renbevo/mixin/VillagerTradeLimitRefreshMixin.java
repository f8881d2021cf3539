/*
 * Hooks the end of the villager's restock method and, after the game's own restock has run, calls
 * method_19275 on every offer in the list returned by method_8264.
 */
package com.renbevo.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_1916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerTradeLimitRefreshMixin {

    @Inject(method = "restock", at = @At("TAIL"))
    private void forceRestockAllTrades(CallbackInfo ci) {
        class_1646 self = (class_1646)(Object)this;
        // Any exception while reading or updating the offers is swallowed, so a failure leaves the
        // game's restock result in place instead of aborting it.
        try {
            class_1916 offers = self.method_8264();
            for (class_1914 offer : offers) {
                offer.method_19275();
            }
        } catch (Exception ignored) {
        }
    }
}
