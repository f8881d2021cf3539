/*
 * Measures the health a player's attack actually removed and sends it to that player as a
 * DamageIndicatorPacket, tagged with whether the hit counted as special. The HEAD hook snapshots
 * target health and classifies the hit in per-player fields. The RETURN hook of the same attack
 * call takes the difference, resets the snapshot and sends the packet. A separate hook reports
 * full attack charge when ModConfig disables the cooldown.
 */
package com.renbevo.mixin;

import com.renbevo.config.ModConfig;
import com.renbevo.network.DamageIndicatorPacket;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 在攻击时：
 *  1. 记录攻击前目标HP（HEAD）
 *  2. 攻击后计算真实伤害，推送 S2C 包给客户端（RETURN）
 *  3. 配置开启时取消攻击冷却
 */
@Mixin(class_1657.class)
public class AttackDamageMixin {

    // ── 攻击前目标HP快照（-1 表示无）──
    private float renbevo$preHp = -1f;
    /**
     * This is set at HEAD together with the snapshot and read at RETURN. It is true for a
     * critical-style hit, or for a mace falling more than 1.5 blocks.
     */
    private boolean renbevo$specialHit = false;

    // 主手物品是否为权杖（mace）
    private boolean renbevo$isMaceHit = false;

    // ── HEAD：捕获攻击前目标HP与命中特征 ──────────────────────────────────────
    @Inject(method = "attack", at = @At("HEAD"))
    private void capturePreAttack(class_1297 target, CallbackInfo ci) {
        if (target instanceof class_1309 living) {
            renbevo$preHp = living.method_6032();
            
            class_1657 self = (class_1657)(Object)this;
            // 权杖攻击检测
            class_1799 held = self.method_6047();
            // An item without a registry key gives an empty id, so only the display-name test can
            // mark it as a mace.
            String itemId = held.method_7909().method_40131().method_40230()
                .map(k -> k.method_29177().toString()).orElse("");
            
            renbevo$isMaceHit = itemId.contains("mace") ||
                                     itemId.contains("renbevo:mace") ||
                                     held.method_7964().getString().contains("权杖");

            // The non-mace test calls getAttackCooldownProgress, so when bypassCooldown is active
            // its charge condition always holds.
            if (renbevo$isMaceHit) {
                // 权杖：下落距离超过1.5格视为特殊命中
                renbevo$specialHit = self.field_6017 > 1.5f;
            } else {
                // 原版暴击条件
                renbevo$specialHit = self.field_6017 > 0.0f
                    && !self.method_24828()
                    && !self.method_6101()
                    && !self.method_5799()
                    && self.method_5854() == null
                    && !self.method_6059(class_1294.field_5919)
                    && self.method_7261(0.5f) > 0.9f;
            }
        }
    }

    // ── RETURN：攻击后发包给客户端（真实伤害）────────────────────────────────
    @Inject(method = "attack", at = @At("RETURN"))
    private void sendDamageToClient(class_1297 target, CallbackInfo ci) {
        // A negative snapshot means HEAD saw no living target, so there is nothing to measure.
        if (renbevo$preHp < 0) return;
        if (target instanceof class_1309 living) {
            // For example, 20 health before and 14.5 after gives 5.5. A difference of 0.05 or less
            // is not sent.
            float actualDmg = renbevo$preHp - living.method_6032();
            // The snapshot is reset before the small-damage return, so a later attack cannot reuse
            // it.
            renbevo$preHp = -1f;
            if (actualDmg <= 0.05f) return;

            class_1657 self = (class_1657)(Object)this;
            if (self instanceof class_3222 spe) {
                if (!spe.method_37908().field_9236) {
                    DamageIndicatorPacket.send(
                        spe, actualDmg, renbevo$specialHit);
                }
            }
        }
    }

    // ── 配置开启时取消攻击冷却 ─────────────────────────────────────────────────
    @Inject(method = "getAttackCooldownProgress(F)F", at = @At("HEAD"), cancellable = true)
    private void bypassCooldown(float baseTime, CallbackInfoReturnable<Float> cir) {
        // Any exception from the config read falls back to the vanilla cooldown calculation.
        try {
            if (ModConfig.isAttackCooldownDisabled()) {
                cir.setReturnValue(1.0f);
            }
        } catch (Exception ignored) {}
    }
}
