/*
 * Calls SkyDimension.handleFallThroughVoid for each class_3222 at the start of every tick, before
 * the original tick body runs.
 */
package com.renbevo.mixin;

import com.renbevo.sky.dimension.SkyDimension;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 天空领域Mixin
 * 
 * 作用: 处理玩家在天空领域掉入虚空的情况
 */
@Mixin(class_3222.class)
public class SkyRealmMixin {
    
    /**
     * 每次玩家Tick时检查是否在天空领域虚空
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        // No dimension or position filter is applied here; every player is passed on every tick.
        SkyDimension.handleFallThroughVoid(player);
    }
}
