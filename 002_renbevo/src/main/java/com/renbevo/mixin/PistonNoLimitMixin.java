package com.renbevo.mixin;

import net.minecraft.class_2674;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * 活塞推动方块数量上限 Mixin
 * <p>
 * 将 {@code calculatePush} 中的常量 {@code 12} (原版推动方块上限) 替换为 32767。
 * <p>
 * {@code require = 0} 使找不到目标时静默跳过 (保持原版 12 格上限),
 * {@code allow = 1} 限制最多替换一处常量。
 */
@Mixin(value = class_2674.class, priority = 1100)
public class PistonNoLimitMixin {

    /**
     * 修改推动方块数量上限常量: 12 → 32767。
     */
    @ModifyConstant(
        method = "calculatePush",
        constant = @Constant(intValue = 12),
        require = 0,
        allow = 1
    )
    private int expandPistonLimit(int original) {
        // 新的推动方块数量上限
        return 32767;
    }
}
