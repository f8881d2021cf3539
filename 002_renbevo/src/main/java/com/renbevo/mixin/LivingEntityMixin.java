/*
 * Runs after every accepted hit on a living entity by a player holding the rainbow sword. On the
 * server it spawns two particle bursts at the target's mid-height. If the hit left the target's
 * health at or below zero, it also sends that entity's last words to the player's chat. Rejected
 * hits, non-player attackers, other weapons and the client side all exit before any effect.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;
import com.renbevo.util.LastWords;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 生物实体Mixin
 * 处理特殊的生物死亡事件
 */
@Mixin(value = class_1309.class, priority = 2000)
public class LivingEntityMixin {

    /**
     * 监听实体受伤事件
     * 用于处理彩虹剑的命中粒子特效和击杀遗言显示
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void onDamaged(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // 只在伤害成功时处理
        if (!cir.getReturnValue()) {
            return;
        }

        class_1309 entity = (class_1309) (Object) this;

        // 检查攻击者是否为玩家
        if (!(source.method_5529() instanceof class_1657 player)) {
            return;
        }

        // 检查玩家是否使用彩虹剑
        class_1799 weapon = player.method_6047();
        if (!weapon.method_31574(ModItems.RAINBOW_SWORD)) {
            return;
        }

        // Particles are centred at y + height / 2, e.g. an entity at y = 64 with height 1.8 gets
        // 64.9.
        class_1937 world = entity.method_37908();

        // 只在服务器端处理特效
        if (world instanceof class_3218 serverWorld) {
            // 生成彩虹粒子效果
            serverWorld.method_14199(
                class_2398.field_11207,
                entity.method_23317(),
                entity.method_23318() + entity.method_17682() / 2,
                entity.method_23321(),
                30, // 粒子数量
                0.5, 0.5, 0.5, // 扩散范围
                0.1 // 速度
            );

            // A second, smaller burst at the same centre: 15 particles, a tighter 0.3 spread and
            // half the speed.
            serverWorld.method_14199(
                class_2398.field_11220,
                entity.method_23317(),
                entity.method_23318() + entity.method_17682() / 2,
                entity.method_23321(),
                15,
                0.3, 0.3, 0.3,
                0.05
            );

            // 检查实体是否死亡
            if (entity.method_6032() <= 0) {
                // 显示遗言给玩家
                if (player instanceof class_3222 serverPlayer) {
                    // Health is read after the damage call returns, so a killing blow reaches
                    // this. The text comes from LastWords per entity, whereas EntityDeathMixin
                    // looks it up by type in LastWordsRegistry.
                    class_2561 lastWords = LastWords.getLastWords(entity);
                    serverPlayer.method_7353(lastWords, false);
                }
            }
        }
    }
}
