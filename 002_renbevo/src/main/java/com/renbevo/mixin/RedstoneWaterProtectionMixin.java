/*
 * Changes class_2457 in two places. When the fluid at its position matches class_3486.field_15517,
 * neighbour updates return the current state unchanged and skip the rest of the original method.
 * Placement is accepted outright when the block below passes method_26212. Every other input falls
 * through to the original logic.
 */
package com.renbevo.mixin;

import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 红石水保护机制Mixin
 * 
 * 作用:
 * - 防止水破坏红石线
 * - 下方为实心方块时允许放置红石线
 * 
 * 原理:
 * 1. 拦截邻居更新事件,所在位置有水时保持红石线状态
 * 2. 修改放置条件,下方为实心方块时直接允许放置
 */
@Mixin(class_2457.class)
public class RedstoneWaterProtectionMixin {
    
    /**
     * 拦截getStateForNeighborUpdate方法
     * 如果红石线所在位置有水,保持红石线当前状态不变
     */
    @Inject(
        method = "getStateForNeighborUpdate",
        at = @At("HEAD"),
        cancellable = true
    )
    private void preventWaterDestroy(
        class_2680 state,
        class_2350 direction,
        class_2680 neighborState,
        class_1936 world,
        class_2338 pos,
        class_2338 neighborPos,
        CallbackInfoReturnable<class_2680> cir
    ) {
        // 获取红石线所在位置的流体状态
        class_3610 fluidState = world.method_8316(pos);
        
        // 如果所在位置有水,不破坏红石线
        if (fluidState.method_15767(class_3486.field_15517)) {
            // 取消原方法执行,保持红石线状态
            cir.setReturnValue(state);
        }
    }
    
    /**
     * 修改canPlaceAt方法,下方为实心方块时允许放置红石线
     */
    @Inject(
        method = "canPlaceAt",
        at = @At("HEAD"),
        cancellable = true
    )
    private void allowPlaceInWater(
        class_2680 state,
        class_4538 world,
        class_2338 pos,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // 获取下方方块
        class_2338 below = pos.method_10074();
        // The state below is read and then tested against that same below position.
        class_2680 belowState = world.method_8320(below);
        
        // 如果下方是实心方块,允许放置
        if (belowState.method_26212(world, below)) {
            // Setting true cancels canPlaceAt, so none of its other checks run; when the test
            // fails nothing is set and the original method decides.
            cir.setReturnValue(true);
        }
    }
}
