/*
 * Returns a fixed per-tick break progress from calcBlockBreakingDelta, depending on the main-hand
 * item, so some otherwise unbreakable blocks can be mined. With the bedrock pickaxe, any block of
 * negative hardness gets 0.01. With the lucky block pickaxe, only bedrock gets 0.002. Every other
 * case falls through to the vanilla calculation.
 */
package com.renbevo.mixin;

import com.renbevo.item.BedrockPickaxeItem;
import com.renbevo.item.LuckyBlockPickaxeItem;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 基岩挖掘Mixin
 * 
 * 功能：
 * 1. 手持基岩镐时，可挖掘硬度为负（原本无法挖掘）的方块
 * 2. 手持幸运方块镐时，可缓慢挖掘基岩
 * 
 * 原理：
 * - player.method_6047() 获取主手物品判断是否是镐
 * - 返回固定的破坏进度增量（越大越快）
 */
@Mixin(class_4970.class_4971.class)
public class BedrockMiningMixin {

    /**
     * 修改方块破坏进度计算
     */
    @Inject(method = "calcBlockBreakingDelta", at = @At("HEAD"), cancellable = true)
    private void allowBedrockMining(class_1657 player, class_1922 world, class_2338 pos, 
                                     CallbackInfoReturnable<Float> cir) {
        // With a null player the override is skipped and vanilla decides.
        if (player == null) return;

        class_2680 state = (class_2680)(Object)this;
        class_1792 item = player.method_6047().method_7909();

        // 手持基岩镐时，可挖掘所有无法挖掘的方块
        if (item instanceof BedrockPickaxeItem) {
            float hardness = state.method_26214(world, pos);
            if (hardness < 0) { // 无法挖掘的方块
                // Progress adds up each tick until it reaches 1, so 0.01 takes 100 ticks, about 5
                // seconds at 20 ticks per second.
                cir.setReturnValue(0.01F);
            }
        }
        // 手持幸运方块镐时，可挖掘基岩
        else if (item instanceof LuckyBlockPickaxeItem) {
            if (state.method_27852(class_2246.field_9987)) {
                // 0.002 takes 500 ticks, about 25 seconds.
                cir.setReturnValue(0.002F); // 比基岩镐慢5倍
            }
        }
    }
}
