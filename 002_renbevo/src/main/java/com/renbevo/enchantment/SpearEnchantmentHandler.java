/*
 * Adds one attack listener that, when field_9236 is false, can run two independent spear effects
 * on the same hit. If the stack in the attacking hand is a SpearItem with PIERCE_THROUGH, extra
 * living entities along the player's look direction take decaying damage. If the attack uses
 * class_1268.field_5808 and the off hand holds a SpearItem with TRIGGER_MAIN_HAND, fire and
 * knockback levels are read from the attacking stack and applied to the target by hand. The
 * listener returns the same result on every path.
 */
package com.renbevo.enchantment;

import com.renbevo.item.SpearItem;

import java.util.List;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_238;

/**
 * Z型魔剑 - 矛类附魔事件处理器
 *
 * 【刺穿】
 * 在 AttackEntityCallback 中捕获攻击事件，
 * 沿玩家视线方向找最多 N 个目标造成穿透伤害。
 *
 * 【主手触发副手】
 * 副手持有带该附魔的矛并用主手攻击生物时，
 * 将主手武器的火焰附加/击退附魔效果施加给目标。
 */
public class SpearEnchantmentHandler {

    public static void register() {
        // ─── 攻击事件（刺穿 + 主手触发副手） ───────────────────────
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Effects run only when field_9236 is false, and the early return gives the same
            // result as the normal end.
            if (world.field_9236) return class_1269.field_5811;

            class_1799 handStack = player.method_5998(hand);

            // ── 刺穿逻辑：检测攻击所用的物品是否为矛，并且带有刺穿附魔
            if (handStack.method_7909() instanceof SpearItem) {

                // 刺穿
                int pierceLevel = class_1890.method_8225(
                        SpearEnchantments.PIERCE_THROUGH, handStack);
                if (pierceLevel > 0 && entity instanceof class_1309 target) {
                    // Non-living targets get no pierce, even when the spear has the enchantment.
                    applyPierceThrough(player, world, target, handStack, pierceLevel);
                }
            }

            // ── 主手触发副手逻辑：如果副手是矛
            class_1799 offHand = player.method_6079();
            // Only an attack with class_1268.field_5808 counts, so an attack from the off hand
            // never triggers this.
            if (hand == class_1268.field_5808 && offHand.method_7909() instanceof SpearItem) {
                int triggerLevel = class_1890.method_8225(
                        SpearEnchantments.TRIGGER_MAIN_HAND, offHand);
                if (triggerLevel > 0 && entity instanceof class_1309 target) {
                    // 将主手武器的火焰/击退附魔施加给目标
                    applyMainHandEnchantEffects(player, world, target, handStack);
                }
            }

            return class_1269.field_5811;
        });
    }

    /**
     * 刺穿：沿玩家视线方向，在6格内找出最多 maxTargets-1 个额外目标造成穿透伤害。
     */
    private static void applyPierceThrough(class_1657 player, class_1937 world,
                                            class_1309 primaryTarget,
                                            class_1799 spear, int level) {
        // When getMaxTargets returns 1 or less there are no extra targets, so nothing is searched.
        int maxExtra = SpearEnchantments.PierceThroughEnchantment.getMaxTargets(level) - 1;
        if (maxExtra <= 0) return;

        float decayRate = SpearEnchantments.PierceThroughEnchantment.getDamageDecay(level);

        // 查找视线上的后续目标
        class_238 searchBox = player.method_5829()
                .method_18804(player.method_5720().method_1021(6.0))
                .method_1014(1.5);

        // Entities are hit in the order this list gives, not by distance, and only those passing
        // method_5805 are included.
        List<class_1309> nearbyEntities = world.method_8390(
                class_1309.class, searchBox,
                e -> e != player && e != primaryTarget && e.method_5805()
        );

        int hitCount = 0;
        // With a decay of 0.2 the multipliers run 0.8, 0.64, 0.512; on a base of 4 that deals 3.2,
        // 2.56 and 2.048.
        float damageMultiplier = 1.0f - decayRate; // 第二个目标的伤害倍率

        for (class_1309 extraTarget : nearbyEntities) {
            if (hitCount >= maxExtra) break;

            // 对后续目标造成穿透伤害
            float baseDamage = 4.0f; // 基础矛伤害
            if (spear.method_7909() instanceof SpearItem si) {
                // 4.0 is used only if the stack is not a SpearItem; otherwise the material's
                // attackDamage replaces it.
                baseDamage = si.getMaterial().attackDamage;
            }
            float pierceD = baseDamage * damageMultiplier;
            // method_48802(player) is the source used for each extra target.
            extraTarget.method_5643(world.method_48963().method_48802(player), pierceD);
            hitCount++;
            damageMultiplier *= (1.0f - decayRate);
        }
    }

    /**
     * 主手触发副手：将主手火焰/击退附魔的效果施加给目标。
     */
    private static void applyMainHandEnchantEffects(class_1657 player, class_1937 world,
                                                      class_1309 target,
                                                      class_1799 mainHand) {
        // 火焰附魔
        int fireAspect = class_1890.method_8225(class_1893.field_9124, mainHand);
        if (fireAspect > 0) {
            // Level 2 passes 8 to method_5639.
            target.method_5639(fireAspect * 4);
        }
        // 击退附魔
        int knockback = class_1890.method_8225(class_1893.field_9121, mainHand);
        if (knockback > 0) {
            // 手动近似击退：沿远离玩家的水平方向推开目标
            double dx = player.method_23317() - target.method_23317();
            double dz = player.method_23321() - target.method_23321();
            double len = Math.sqrt(dx * dx + dz * dz);
            if (len > 0) {
                // dx and dz point from the target toward the player, so negating them pushes the
                // target away. Level 2 gives a horizontal push of 1.0 plus 0.1 upward; when the
                // positions share x and z, len is 0 and the push is skipped instead of dividing by
                // zero.
                target.method_5762(-dx / len * knockback * 0.5, 0.1, -dz / len * knockback * 0.5);
            }
        }
    }
}
