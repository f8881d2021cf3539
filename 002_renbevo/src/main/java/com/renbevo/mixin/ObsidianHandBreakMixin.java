/*
 * Reacts to obsidian broken with an empty main hand on the server by handing the player one
 * primitive rainbow sword, sending two chat lines and playing a sound at the broken block. Each
 * guard returns early, so only the bare-handed obsidian case reaches the reward.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin 监听徒手挖掘黑曜石
 * 徒手挖掘黑曜石时给予初级彩虹之剑
 */
@Mixin(class_2248.class)
public class ObsidianHandBreakMixin {
    
    /**
     * 拦截方块被破坏事件
     */
    @Inject(method = "onBreak", at = @At("HEAD"))
    private void onBreakObsidian(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfo ci) {
        if (world.field_9236) return;
        
        // 检查是否是黑曜石
        if (!state.method_27852(class_2246.field_10540)) return;
        
        // 检查是否徒手挖掘（主手为空气）
        class_1799 mainHandStack = player.method_6047();
        // Bare-handed breaking is decided by an empty-stack test, not by an item comparison, so
        // any empty main-hand stack qualifies.
        if (!mainHandStack.method_7960()) return;
        
        // 100% 给予初级彩虹之剑
        class_1799 renbeVo = new class_1799(ModItems.PRIMITIVE_RAINBOW_SWORD);
        
        // 给予玩家物品
        player.method_7270(renbeVo);
        
        // 发送消息
        player.method_7353(class_2561.method_43470("§d§l★ 恭喜! §r§7你的耐心获得了回报!"), false);
        // After this message, the sound is played at the block position with a null player, so no
        // one is excluded from hearing it, at volume 1.0 and pitch 1.0.
        player.method_7353(class_2561.method_43470("§7获得了 §c初级彩虹之剑§7!"), false);
        
        // 播放音效
        world.method_8396(
            null,
            pos,
            class_3417.field_15195,
            class_3419.field_15248,
            1.0f,
            1.0f
        );
    }
}
