package com.renbevo.mixin;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Slot 堆叠上限 Mixin
 * <p>
 * 将 {@link class_1735} 的两个 getMaxItemCount 方法的返回值固定为 4096。
 */
@Mixin(class_1735.class)
public class SlotStackLimitMixin {

    /**
     * 修复无 ItemStack 参数的 getMaxItemCount 方法（用于计算 Slot 上限）。
     */
    @Inject(method = "getMaxItemCount()I", at = @At("RETURN"), cancellable = true)
    private void fixSlotMaxCount(CallbackInfoReturnable<Integer> cir) {
        // Overrides whatever vanilla returned, for every slot.
        cir.setReturnValue(4096);
    }

    /**
     * 修复带 ItemStack 参数的 getMaxItemCount 方法（用于计算 Slot 上限）。
     */
    @Inject(method = "getMaxItemCount(Lnet/minecraft/item/ItemStack;)I", at = @At("RETURN"), cancellable = true)
    private void fixSlotMaxCountWithStack(net.minecraft.class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        // Ignores the stack, so items with a lower vanilla limit also get 4096 through this path.
        cir.setReturnValue(4096);
    }
}
