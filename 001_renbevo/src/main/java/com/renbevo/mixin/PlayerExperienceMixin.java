/*
 * Turns per-tick readings of a server player's level and total experience into level-up and
 * experience-gain callbacks on PlayerEventHandler. Each player entity carries its own last-seen
 * values in unique fields. The hook at the head of every tick compares the current values against
 * them, then overwrites them so that each change is reported once.
 */
package com.renbevo.mixin;

import com.renbevo.event.PlayerEventHandler;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 玩家经验变化 Mixin
 * 拦截玩家经验和等级变化事件
 */
@Mixin(class_3222.class)
public abstract class PlayerExperienceMixin {
    
    /**
     * These snapshots hold no meaningful value until baselineSet turns true on the first tick.
     */
    @Unique
    private int lastLevel = 0;
    
    @Unique
    private int lastTotalExp = 0;
    
    @Unique
    private boolean baselineSet = false;
    /**
     * 拦截玩家 tick，检查经验和等级变化
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        
        // 获取当前经验和等级
        int currentLevel = player.field_7520;
        int currentTotalExp = player.field_7495;
        
        // 首次 tick 只记录基线，不触发事件
        if (!baselineSet) {
            lastLevel = currentLevel;
            lastTotalExp = currentTotalExp;
            baselineSet = true;
            return;
        }
        
        // 检查等级提升
        if (currentLevel > lastLevel) {
            // The baseline is taken on the first tick, so existing level and experience are not
            // reported as a gain.
            PlayerEventHandler.checkLevelUp(player, lastLevel, currentLevel);
        }
        
        // 检查经验增加
        if (currentTotalExp > lastTotalExp) {
            // For example, total experience rising from 100 to 130 between ticks reports a gain of
            // 30. A decrease reports nothing but still resets the snapshot below.
            int expGained = currentTotalExp - lastTotalExp;
            PlayerEventHandler.onExpGain(player, expGained);
        }
        
        // 更新记录
        lastLevel = currentLevel;
        lastTotalExp = currentTotalExp;
    }
}
