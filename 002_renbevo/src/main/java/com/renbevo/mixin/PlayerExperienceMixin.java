/*
 * Samples each player's level and total experience once every 20 ticks and reports increases to
 * PlayerEventHandler. State lives in per-instance fields, and the first sample only records a
 * baseline. Any exception is swallowed so the tick continues.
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
 * 玩家经验Mixin
 * 
 * 作用: 监听玩家等级和经验变化
 * - 每秒检查一次玩家等级
 * - 等级提升或获得经验时通知 PlayerEventHandler
 */
@Mixin(class_3222.class)
public abstract class PlayerExperienceMixin {
    /**
     * -1 means no baseline yet, and lastTotalExp is always assigned together with lastLevel.
     */
    @Unique
    private int lastLevel = -1;
    
    @Unique
    private int lastTotalExp = -1;
    
    @Unique
    private int checkCounter = 0;
    
    /**
     * 每20tick检查一次玩家等级
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // Counts to 20 and then resets, so samples are taken on calls 20, 40, 60 and so on.
        checkCounter++;
        
        if (checkCounter < 20) return;
        checkCounter = 0;
        
        try {
            class_3222 player = (class_3222) (Object) this;
            
            int currentLevel = player.field_7520;
            int currentTotalExp = player.field_7495;
            
            // The first sample seeds both values and fires no event.
            if (lastLevel == -1) {
                lastLevel = currentLevel;
                lastTotalExp = currentTotalExp;
                return;
            }
            
            // Level and experience are compared independently, so one sample can fire both events.
            // Decreases only move the baseline. For example, a total going from 100 to 130 reports
            // 30.
            if (currentLevel > lastLevel) {
                PlayerEventHandler.checkLevelUp(player, lastLevel, currentLevel);
            }
            
            if (currentTotalExp > lastTotalExp) {
                int expGained = currentTotalExp - lastTotalExp;
                PlayerEventHandler.onExpGain(player, expGained);
            }
            
            lastLevel = currentLevel;
            lastTotalExp = currentTotalExp;
            
        } catch (Exception e) {
        }
    }
}
