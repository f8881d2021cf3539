package com.renbevo.mixin;

import com.renbevo.block.functional.PeaceLampBlock;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 敌对生物刷怪阻止 Mixin
 */
@Mixin(class_1588.class)
public class HostileSpawnMixin {

    /**
     * 检查是否可以在暗处生成（和平灯区域不能生成）
     */
    @Inject(method = "canSpawnInDark", at = @At("HEAD"), cancellable = true)
    private static void preventSpawnInPeaceZone(
            class_1299<? extends class_1588> type,
            class_5425 world,
            class_3730 spawnReason,
            class_2338 pos,
            class_5819 random,
            CallbackInfoReturnable<Boolean> cir) {
        
        // 检查是否在和平灯区域
        if (world instanceof class_3218 serverWorld && PeaceLampBlock.isInPeaceZone(serverWorld, pos)) {
            // Only ever forces false; outside a zone the original check runs and decides. The zone
            // lookup counts only lamps of the same world.
            cir.setReturnValue(false);
        }
    }
}
