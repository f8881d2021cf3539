/*
 * Rewards a player who breaks obsidian with an empty main hand with one primitive rainbow sword
 * and two chat messages. The hook runs at the start of every block's break callback on the server.
 * The block-type and empty-hand tests therefore screen out all other breaks before any item is
 * created.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 方块破坏 Mixin
 * 徒手挖掘黑曜石时给予初级彩虹之剑
 **/
@Mixin(class_2248.class)
public class ObsidianBreakMixin {
    
    /**
     * 监听方块被破坏的回调
     */
    @Inject(method = "onBreak", at = @At("HEAD"))
    private void onObsidianBreak(
        class_1937 world, 
        class_2338 pos, 
        class_2680 state, 
        class_1657 player, 
        CallbackInfo ci
    ) {
        // 仅在服务端执行
        if (world.field_9236) {
            return;
        }
        
        // 检查是否为黑曜石
        if (!state.method_27852(class_2246.field_10540)) {
            return;
        }
        
        // 检查玩家是否用拳头(空手)破坏
        class_1799 mainHandStack = player.method_6047();
        // Only the main hand is tested, so the off hand may hold anything.
        if (!mainHandStack.method_7960()) {
            return; // 手持物品，不是拳头
        }
        
        // 拳头破坏黑曜石成功！
        // 给予初级彩虹之剑，背包放不下时掉落在地上
        class_1799 newSword = new class_1799(ModItems.PRIMITIVE_RAINBOW_SWORD);
        // The insertion attempt decides the path: on failure the same stack object is dropped by
        // the player, with false as the second argument.
        if (!player.method_31548().method_7394(newSword)) {
            player.method_7328(newSword, false);
        }
        
        // 发送回报消息
        player.method_7353(
            class_2561.method_43470("§d§l✦ §e徒手挖掘黑曜石的毅力得到了回报!"),
            false
        );
        // The false flag on each message sends it to chat rather than the action bar, and this
        // second message names the item.
        player.method_7353(
            class_2561.method_43470("§a获得了 §6初级彩虹之剑§a!"),
            false
        );
    }
}
