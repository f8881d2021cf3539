/*
 * Corrects the rails around each minecart once, early in its life. At the start of a tick where
 * the cart's age counter reads exactly 1, it asks MinecartCrashFixSystem to correct the rails
 * around the block the cart is in.
 */
package com.renbevo.mixin;

import com.renbevo.system.MinecartCrashFixSystem;

import net.minecraft.class_1688;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 矿车生成修正 Mixin
 *
 * 此 Mixin 在矿车生成时添加铁轨形状验证。
 */
@Mixin(class_1688.class)
abstract class MinecartSpawnRailFixMixin {

    /**
     * 矿车 tick 开始时检查并修复
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onFirstTick(CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;

        // 只在存在时间为 1 时检查一次
        if (minecart.field_6012 == 1) {
            MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();
            // This is the block the cart occupies, not the clicked block that placement uses.
            class_2338 pos = minecart.method_24515();
            class_1937 world = minecart.method_37908();

            // 检查并修正生成位置的铁轨
            fixSystem.correctSurroundingRails(world, pos);
        }
    }
}
