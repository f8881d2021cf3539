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
 * 避让魂灵灯 Mixin
 * 防止在避让魂灵灯范围内怪物生成
 */
@Mixin(class_1588.class)
public class PeaceLampMixin {
    
    /**
     * 阻止在避让魂灵灯范围内生成怪物
     * 
     * @param type 实体类型
     * @param world 服务端世界访问
     * @param spawnReason 生成原因
     * @param pos 生成位置
     * @param random 随机数生成器
     * @param cir 回调信息
     */
    @Inject(
        method = "canSpawnInDark",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void preventSpawnInPeaceZone(
        class_1299<? extends class_1588> type,
        class_5425 world,
        class_3730 spawnReason,
        class_2338 pos,
        class_5819 random,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // 检查是否处于避让魂灵灯范围内
        if (world instanceof class_3218 serverWorld && PeaceLampBlock.isInPeaceZone(serverWorld, pos)) {
            // 阻止生成
            cir.setReturnValue(false);
        }
    }
}
