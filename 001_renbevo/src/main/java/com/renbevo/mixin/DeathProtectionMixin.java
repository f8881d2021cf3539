/*
 * Sends player deaths to DeathProtectionSystem from two hooks on living entities: the start of
 * onDeath, and the end of damage when the player is dead afterwards. One death can pass both
 * hooks, so handlePlayerDeath has to cope with repeat calls for the same player. Any exception in
 * either hook is caught and dropped so the game's own death and damage code keeps running.
 */
package com.renbevo.mixin;

import com.renbevo.system.DeathProtectionSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 死亡保护系统 - 玩家死亡时安抚周围生物
 */
@Mixin(class_1309.class)
public class DeathProtectionMixin {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void renbevo$beforeDeath(class_1282 damageSource, CallbackInfo ci) {
        // 安全检查：确保我们处理的是玩家
        try {
            class_1309 entity = (class_1309) (Object) this;

            if (entity instanceof class_1657 player) {
                DeathProtectionSystem.getInstance().handlePlayerDeath(player, damageSource);
            }
        } catch (Exception e) {
            // 静默处理错误，避免崩溃
        }
    }

    @Inject(method = "damage", at = @At("RETURN"))
    private void renbevo$beforeDamage(class_1282 source,
                                           float amount, CallbackInfoReturnable<Boolean> cir) {
        // 安全检查：监听伤害事件
        try {
            class_1309 entity = (class_1309) (Object) this;

            if (entity instanceof class_1657 player) {
                // 伤害结算后确实死亡时才处理（onDeath 已处理的由死亡冷却跳过）
                if (player.method_29504()) {
                    DeathProtectionSystem.getInstance().handlePlayerDeath(player, source);
                }
            }
        } catch (Exception e) {
            // 静默处理错误
        }
    }
}
