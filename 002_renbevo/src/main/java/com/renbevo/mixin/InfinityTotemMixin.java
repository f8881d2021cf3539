/*
 * Lets a totem with the infinity enchantment save a player without being used up. The handler runs
 * inside tryUseTotem just before the stack's decrement call. For a player holding such a totem it
 * restores health and effects itself, then sets the return value, which cancels the rest of the
 * method, decrement included. In every other case it changes nothing and the normal totem code
 * carries on.
 */
package com.renbevo.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 无限图腾 Mixin - 阻止图腾被消耗
 * 在 ItemStack.decrement 调用前注入，并提前返回
 */
@Mixin(class_1309.class)
public class InfinityTotemMixin {

    @Inject(method = "tryUseTotem", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;decrement(I)V"), cancellable = true)
    private void preventTotemConsumption(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657 player) {
            class_1799 totemStack = null;
            class_1268 totemHand = null;

            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            class_1799 offHand = player.method_5998(class_1268.field_5810);

            // The main hand is checked before the off hand, so with totems in both hands only the
            // main-hand one's enchantment counts.
            if (mainHand.method_7909() == class_1802.field_8288) {
                totemStack = mainHand;
                totemHand = class_1268.field_5808;
            } else if (offHand.method_7909() == class_1802.field_8288) {
                totemStack = offHand;
                totemHand = class_1268.field_5810;
            }

            if (totemStack != null) {
                // 检查是否有无限附魔
                int infinityLevel = class_1890.method_8225(class_1893.field_9125, totemStack);

                // Level 0 means not enchanted; every level from 1 up has the same effect.
                if (infinityLevel > 0) {
                    // 阻止图腾被消耗
                    // 设置玩家生命值
                    player.method_6033(1.0F);
                    player.method_6012();

                    // 应用效果
                    player.method_6092(new class_1293(class_1294.field_5924, 900, 1));
                    player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
                    player.method_6092(new class_1293(class_1294.field_5918, 800, 0));

                    // 播放效果
                    player.method_37908().method_8421(player, (byte) 35);

                    // 统计
                    player.method_7259(class_3468.field_15372.method_14956(class_1802.field_8288));
                    player.method_5783(class_3417.field_14931, 1.0F, 1.0F);

                    // 发送消息
                    player.method_7353(class_2561.method_43470("§b✦ §3无限图腾 §b已触发!"), true);

                    cir.setReturnValue(true); // 消耗图腾逻辑，但不扣除物品
                }
            }
        }
    }
}
