/*
 * Vetoes hostile-mob spawn checks inside areas that PeaceLanternBlock reports as protected, by
 * answering false before the normal dark-spawn test runs. Outside those areas, the original check
 * proceeds untouched.
 */
package com.renbevo.mixin;

import com.renbevo.block.functional.PeaceLanternBlock;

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

@Mixin(class_1588.class)
public class PeaceLanternMixin {
    
    /**
     * 拦截怪物生成检查
     */
    @Inject(
        method = "canSpawnInDark",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void preventSpawnInPeaceArea(
        class_1299<? extends class_1588> type,
        class_5425 world,
        class_3730 spawnReason,
        class_2338 pos,
        class_5819 random,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Only a server world can be passed to the area lookup. Any other accessor type falls
        // through, and the original method decides the spawn.
        if ((Object) world instanceof class_3218 serverWorld) {
            // 检查是否在保护区域内
            if (PeaceLanternBlock.isInProtectedArea(serverWorld, pos)) {
                // 取消生成
                cir.setReturnValue(false);
            }
        }
    }
}
