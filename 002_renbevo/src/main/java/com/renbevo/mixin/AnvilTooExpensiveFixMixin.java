package com.renbevo.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * 铁砧"太贵了"问题修复
 *
 * 修复方式：
 * - 输出费用上限39级
 * - 只限制输出费用，不修改输入物品
 * - 有输出且费用不大于0时，保证最低1级
 */
@Mixin(class_1706.class)
public abstract class AnvilTooExpensiveFixMixin {

    @Shadow private class_3915 field_7770;

    /**
     * Runs in updateResult just before the vanilla 40-level check, with the result stack (the second
     * ItemStack local). A cost of 0 or less becomes 1, and 45 becomes 39. 39 stays below the vanilla
     * 40-level limit, so the result is kept.
     */
    @ModifyVariable(method = "updateResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/screen/Property;get()I", ordinal = 1), ordinal = 1)
    private class_1799 fixTooExpensive(class_1799 result) {
        // 只处理有有效输出的情况
        if (result.method_7960()) return result;

        int currentCost = this.field_7770.method_17407();

        // 费用不大于0时，至少保证1级
        if (currentCost <= 0) {
            this.field_7770.method_17404(1);
            return result;
        }

        // 只限制上限，费用 > 39 时压到 39
        if (currentCost > 39) {
            this.field_7770.method_17404(39);
        }
        return result;
    }
}
