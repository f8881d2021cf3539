package com.renbevo.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1856;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 配方原料匹配 Mixin
 * <p>
 * 在 class_1856.test(class_1799) 开头检查传入的物品堆。
 */
@Mixin(class_1856.class)
public abstract class RecipeMatchFixMixin {

    /**
     * 在原版 test(ItemStack) 方法开头检查物品数量
     * <p>
     * 当传入的 ItemStack 数量 > 64 时,
     * 创建一个 count 为 1 的副本 (不影响原始物品)
     */
    @Inject(method = "test(Lnet/minecraft/item/ItemStack;)Z", at = @At("HEAD"), cancellable = true)
    private void normalizeCountForRecipeTest(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Null and empty stacks go straight to vanilla matching.
        if (stack == null || stack.method_7960()) {
            return;
        }
        // The count-1 copy stays local. Vanilla still tests the original stack, so matching of
        // stacks over 64 is unchanged.
        if (stack.method_7947() > 64) {
            class_1799 normalized = stack.method_7972();
            normalized.method_7939(1);
            // 副本不会传给原版方法, 调用不取消, 原版逻辑照常执行
        }
    }
}
