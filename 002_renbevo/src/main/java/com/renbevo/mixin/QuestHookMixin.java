/*
 * Sends daily-quest progress from eating, ground walking and fishing to QuestCommand, and passes
 * an eaten elixir to ElixirSystem. Each nested mixin hooks one game method. Each one forwards only
 * when the entity, or the bobber's owner, is a class_3222 instance, so other instances of these
 * classes add no progress.
 */
package com.renbevo.mixin;

import com.renbevo.command.QuestCommand;
import com.renbevo.heaven.ElixirSystem;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 每日任务进度：吃食物、行走、钓鱼；吃完仙丹时结算仙丹
 * Outer holder only; each nested class is its own mixin.
 */
public class QuestHookMixin {

    @Mixin(class_1657.class)
    public static abstract class PlayerMixin {
        /** 地面行走的距离（不足1格的部分留到下次） */
        @Unique
        private double walked;

        @Inject(method = "eatFood", at = @At("HEAD"))
        private void onEatFood(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir) {
            // Eating progress counts for every food, elixirs included, and it is reported before
            // the elixir check that follows.
            if ((Object) this instanceof class_3222 sp) QuestCommand.onEatFood(sp);
            // 仙丹吃完才结算（潜行右键只看预览）
            if ((Object) this instanceof class_3222 sp && !sp.method_5715() && ElixirSystem.isElixir(stack)) ElixirSystem.onElixirConsumed(sp, stack);
        }

        @Inject(method = "increaseTravelMotionStats", at = @At("HEAD"))
        private void onWalk(double dx, double dy, double dz, CallbackInfo ci) {
            // Only the horizontal parts dx and dz count, and only while method_24828 holds.
            // Vertical motion and skipped calls add nothing to walked.
            if (!((Object) this instanceof class_3222 sp) || !sp.method_24828()) return;
            walked += Math.sqrt(dx * dx + dz * dz);
            if (walked >= 1) {
                // Whole blocks are reported and the fraction is kept. For example, walked 2.7
                // sends 2 and leaves 0.7, and a later 0.4 step lifts it to 1.1, which reports 1
                // more.
                QuestCommand.onWalk(sp, (int) walked);
                walked -= (int) walked;
            }
        }
    }

    @Mixin(class_1536.class)
    public static abstract class FishingBobberMixin {
        /** use 返回 1 表示钓到了东西 */
        @Inject(method = "use", at = @At("RETURN"))
        private void onFish(class_1799 usedItem, CallbackInfoReturnable<Integer> cir) {
            // Progress counts only when use returns exactly 1 and the owner from method_24921 is a
            // server player. Other return values and other owners are ignored.
            if (cir.getReturnValue() == 1 && ((class_1536) (Object) this).method_24921() instanceof class_3222 sp) QuestCommand.onFish(sp);
        }
    }
}
