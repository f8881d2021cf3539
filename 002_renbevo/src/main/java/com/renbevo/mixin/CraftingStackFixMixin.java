/*
 * Registers a head injection into onContentChanged of class_1714 whose handler body is empty, so
 * each call continues into the target method with nothing read or modified.
 */
package com.renbevo.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1714;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class CraftingStackFixMixin {
    
    @Inject(method = "onContentChanged", at = @At("HEAD"))
    private void fixCraftingOutput(class_1263 inventory, CallbackInfo ci) {
    }
}
