/*
 * Hooks two points of every minecart into MinecartCrashFixSystem. Before each tick it validates
 * the cart, tries to repair it, and failing that removes it. After NBT is written it replaces the
 * saved Pos and Motion with the values from safeWriteNbt.
 */
package com.renbevo.mixin;

import com.renbevo.system.MinecartCrashFixSystem;

import net.minecraft.class_1688;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 矿车崩溃修复 Mixin
 *
 * 此 Mixin 在矿车 tick 和保存过程中添加验证和修复逻辑。
 */
@Mixin(class_1688.class)
public class MinecartCrashFixMixin {

    /**
     * 矿车 tick 开始时注入验证
     * 检查矿车数据有效性
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void onMinecartTick(CallbackInfo ci) {
        class_1688 minecart = (class_1688) (Object) this;
        // The steps run in order: validate, fix, remove. The tick is cancelled only when removal
        // reports success, so a cart that can be neither fixed nor removed still ticks as normal.
        MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();

        // 验证矿车数据
        if (!fixSystem.validateMinecart(minecart)) {
            // 如果数据无效，尝试修复
            if (!fixSystem.fixMinecart(minecart)) {
                // 无法修复，移除矿车
                if (fixSystem.removeInvalidMinecart(minecart)) {
                    // 取消本次 tick
                    ci.cancel();
                }
            }
        }
    }

    /**
     * 矿车写入数据后注入验证
     * 确保保存到磁盘的数据是有效的
     */
    @Inject(method = "writeNbt", at = @At("RETURN"))
    private void onWriteNbt(class_2487 nbt, CallbackInfoReturnable<class_2487> cir) {
        class_1688 minecart = (class_1688) (Object) this;
        MinecartCrashFixSystem fixSystem = MinecartCrashFixSystem.getInstance();

        // 确保数据有效
        class_2487 safeNbt = fixSystem.safeWriteNbt(minecart);
        // Only keys present in the safe copy replace the written ones; all other keys keep what
        // was written before. The nbt is changed in place, so the returned compound carries the
        // change.
        if (safeNbt.method_10545("Pos")) {
            nbt.method_10566("Pos", safeNbt.method_10580("Pos"));
        }
        if (safeNbt.method_10545("Motion")) {
            nbt.method_10566("Motion", safeNbt.method_10580("Motion"));
        }
    }
}
