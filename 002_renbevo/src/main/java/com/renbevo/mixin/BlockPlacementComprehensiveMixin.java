/*
 * Hooks block-item placement at three points. A HEAD guard fails placement when the context or
 * world is null. A second HEAD hook records the block already at the target position in the
 * overworld for TimeRewindSystem. A RETURN hook reports accepted placements by server players to
 * QuestCommand. Each HEAD hook catches its own exceptions, so a failure there does not stop the
 * placement.
 */
package com.renbevo.mixin;

import com.renbevo.system.TimeRewindSystem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 方块放置安全检查
 * - 放置上下文或世界为空时直接放置失败
 */
@Mixin(class_1747.class)
public abstract class BlockPlacementComprehensiveMixin {

    /**
     * 更安全的place方法处理
     */
    @Inject(
            method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void safePlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        try {
            // 验证基本条件
            if (context == null) {
                // FAIL cancels place before the vanilla code uses the context.
                cir.setReturnValue(class_1269.field_5814);
                return;
            }

            class_1657 player = context.method_8036();
            class_1937 world = context.method_8045();

            if (world == null) {
                cir.setReturnValue(class_1269.field_5814);
                return;
            }

            // 非创造模式玩家
            if (player != null && !player.method_7337()) {
                // 检查物品数量是否超出堆叠上限（不做处理）
                class_1799 stack = context.method_8041();
                if (!stack.method_7960() && stack.method_7947() > stack.method_7914()) {
                }
            }
        } catch (Exception e) {
            // 吞下异常，不影响其他逻辑
        }
    }

    /**
     * 时空回溯：放置前记录该位置原来的方块（只记录主世界）
     */
    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;", at = @At("HEAD"))
    private void recordPlaced(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        try {
            // Only server worlds in the overworld are recorded. Client worlds and other dimensions
            // are skipped.
            if (context.method_8045() instanceof class_3218 sw && sw.method_27983() == class_1937.field_25179) {
                // The state is read before vanilla places anything, so it is the block present
                // before placement. It is logged even when the placement is then refused.
                TimeRewindSystem.getInstance().recordBlockChange(sw, context.method_8037(), sw.method_8320(context.method_8037()), null);
            }
        } catch (Exception e) {
            // 吞下异常，不影响其他逻辑
        }
    }

    @Inject(method = "place(Lnet/minecraft/item/ItemPlacementContext;)Lnet/minecraft/util/ActionResult;", at = @At("RETURN"))
    private void countPlaced(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        // Only accepted results count, and only server players match, so client-side calls are
        // never reported.
        if (cir.getReturnValue().method_23665() && context.method_8036() instanceof net.minecraft.class_3222 sp) com.renbevo.command.QuestCommand.onPlaceBlock(sp);
    }

    /**
     * 检查放置状态是否为空（不做修改）
     */
    @Inject(
            method = "getPlacementState",
            at = @At("RETURN"),
            cancellable = true
    )
    private void ensurePlacementState(class_1750 context, CallbackInfoReturnable<class_2680> cir) {
        if (cir.getReturnValue() == null) {
        }
    }
}
