/*
 * Implements a heavy-hit weapon on the plain item base: the main hand gets +5 on field_23721 and
 * -3.4 on field_23723, and every hit costs one durability point. When a player lands a hit after
 * falling more than 1.5 blocks, method_7873 turns the fall distance into a tiered bonus through
 * calcSmashBonus, raises it for DENSITY and BREACH levels, and deals it as a second damage call.
 * doSmashAttack then plays effects, pushes nearby living entities away from the target and, with
 * WIND_BURST, launches the player upward. The player's fall distance is reset only after all of
 * these steps, so each one reads the fall that triggered the smash.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.renbevo.enchantment.MaceEnchantments;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 重锤 Mace — 模仿Minecraft 1.21重锤的攻击机制
 *
 * 攻击机制:
 *   - 基础攻击力 5，攻击速度 0.6/秒
 *   - 重击: 下落伤害>1.5格时，按距离阶梯增伤 (前3格+4/格, 4-8格+2/格, 9格+1/格)
 *   - 冲击波: 重击时击退2.5格范围内的周围生物
 *   - 重击消除下落时的普通伤害
 *
 * 附魔效果:
 *   - 密度: 重击伤害+0.5/级/格
 *   - 风爆: 重击后向上弹射自身
 */
public class MaceSword extends class_1792 {
    /**
     * Fixed identifiers give both modifiers the same identity on every stack and every run.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("5D24D9B2-2B00-4A39-BCEA-1D02DCBA3E8F");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private static final float BASE_DAMAGE = 5.0f;
    private static final float ATTACK_SPEED = -3.4f; // 0.6 attacks per second

    /**
     * Built once and shared by all stacks; handed out only for the main-hand slot.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public MaceSword(class_1792.class_1793 settings) {
        super(settings); // Not a SwordItem — has mace attack mechanics

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(ATTACK_DAMAGE_UUID, "Weapon modifier",
                        (double) BASE_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(ATTACK_SPEED_UUID, "Weapon modifier",
                        (double) ATTACK_SPEED, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Costs durability before the attacker check, so hits by non-players wear the item too;
        // the callback receives the attacker and the main-hand slot.
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));

        // Non-player attackers get only the normal hit, with no smash.
        if (!(attacker instanceof class_1657 player)) return true;

        // The fall distance is read before anything resets it.
        float fallDist = player.field_6017;
        if (fallDist <= 1.5f) return true; // Must fall > 1.5 blocks for smash

        // Calculate smash damage
        float smashBonus = calcSmashBonus(fallDist);

        // Density enchantment: extra damage per fall distance
        int densityLevel = class_1890.method_8225(MaceEnchantments.DENSITY, stack);
        // For example, a 5-block fall at level 3 adds 5 * 3 * 0.5 = 7.5, so the base 16 becomes
        // 23.5.
        if (densityLevel > 0) {
            smashBonus += fallDist * densityLevel * 0.5f;
        }

        // Breach enchantment: ignores getArmorBypass (15% per level) of the armour's cut. The cut is
        // the game's, min(20, max(armor - damage / (2 + toughness / 4), armor / 5)) / 25, and the
        // smash is raised so that after that cut it loses only the cut's remaining share.
        int breachLevel = class_1890.method_8225(MaceEnchantments.BREACH, stack);
        // Worked example with armor 20, toughness 0 and smash 16, taking getArmorBypass as 0.15:
        // cut = min(20, max(20 - 8, 4)) / 25 = 0.48, and the smash is multiplied by 1 + 0.48 *
        // 0.15 / 0.52 ≈ 1.138, giving about 18.2.
        if (breachLevel > 0) {
            float armor = target.method_6096();
            float toughness = (float) target.method_5996(class_5134.field_23725).method_6194();
            // The min of 20 caps cut at 0.8, so the divisor 1 - cut on the next line never drops
            // below 0.2.
            float cut = Math.min(20.0f, Math.max(armor - smashBonus / (2.0f + toughness / 4.0f), armor / 5.0f)) / 25.0f;
            smashBonus *= 1.0f + cut * MaceEnchantments.BreachEnchantment.getArmorBypass(breachLevel) / (1.0f - cut);
        }

        // Apply smash damage
        class_1282 source = player.method_48923().method_48802(player);
        // Clears the hurt cooldown left by the normal hit; otherwise the smash damage call on the
        // next line could be ignored.
        target.field_6008 = 0;
        // The smash is a separate damage amount on top of the weapon's regular hit, not a
        // replacement for it.
        target.method_5643(source, smashBonus);

        // Smash knockback wave: push nearby living entities
        doSmashAttack(player, target, stack);

        // Resetting after doSmashAttack means a WIND_BURST launch starts with a fresh fall count.
        player.field_6017 = 0.0f; // Consume fall damage

        // Returns without calling the parent.
        return true;
    }

    /**
     * 计算重击伤害 - 模仿原版mace的阶梯递增机制
     * 前3格: +4/格, 4-8格: +2/格, >=9格: +1/格
     */
    private static float calcSmashBonus(float fallDist) {
        // The tiers join without gaps: 2 blocks gives 8, 3 gives 12, 5 gives 16, 8 gives 22 and 10
        // gives 24.
        if (fallDist <= 3.0f) {
            return fallDist * 4.0f;
        } else if (fallDist <= 8.0f) {
            // 3*4 + (dist-3)*2
            return 12.0f + (fallDist - 3.0f) * 2.0f;
        } else {
            // 12 + 10 + (dist-8)*1
            return 22.0f + (fallDist - 8.0f);
        }
    }

    /**
     * 重击冲击波 - 击退周围生物
     * 如果有风爆附魔，玩家向上弹射自身
     */
    private void doSmashAttack(class_1657 attacker, class_1309 primaryTarget, class_1799 stack) {
        // The wave is centred on the struck target, not on the attacker.
        class_1937 world = attacker.method_37908();
        class_243 center = primaryTarget.method_19538();

        // Visual/sound effects
        if (world instanceof class_3218 sw) {
            // Particles are spawned only when the world is a class_3218; the sound below plays in
            // any world.
            sw.method_14199(class_2398.field_11227, center.field_1352, center.field_1351 + 1, center.field_1350,
                    8, 1.2, 0.3, 1.2, 0.2);
            sw.method_14199(class_2398.field_11204, center.field_1352, center.field_1351 + 0.5, center.field_1350,
                    12, 1.5, 0.5, 1.5, 0.1);
        }
        world.method_8396(null, attacker.method_24515(), class_3417.field_38830,
                class_3419.field_15248, 1.2f, 0.8f);

        // Knockback wave — 2.5 block radius
        class_238 knockbackBox = primaryTarget.method_5829().method_1014(2.5);
        // The attacker is excluded as the except-entity, and the filter drops the primary target
        // and any non-living entity.
        world.method_8333(attacker, knockbackBox, e -> e instanceof class_1309 && e != primaryTarget)
                .forEach(e -> {
                    class_243 dir = e.method_19538().method_1020(center).method_1029();
                    // Replaces the entity's velocity instead of adding to it: the horizontal
                    // direction is scaled by 2.5 and the vertical speed is always 0.7.
                    e.method_18800(dir.field_1352 * 2.5, 0.7, dir.field_1350 * 2.5);
                    e.field_6037 = true;
                });

        // Wind Burst enchantment: self-launch
        int windBurstLevel = class_1890.method_8225(MaceEnchantments.WIND_BURST, stack);
        if (windBurstLevel > 0) {
            // Vertical speed becomes 2.4 per level (2.4 at level 1, 7.2 at level 3), while
            // horizontal velocity is kept.
            double launchPower = 8.0 * windBurstLevel;
            attacker.method_18800(attacker.method_18798().field_1352, launchPower * 0.3, attacker.method_18798().field_1350);
            attacker.field_6037 = true;
            world.method_8396(null, attacker.method_24515(), class_3417.field_38830,
                    class_3419.field_15248, 1.0f, 1.0f);
        }
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // Only an ingredient matching field_22020 repairs the item.
        return ingredient.method_31574(class_1802.field_22020);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whereas MagnetItem ties the same method to its Active tag.
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7基础伤害: §c5  §7攻速: §e0.6/秒").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§6▶ 重击(下落>1.5格):").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("  §7前3格 §c+4/格 §7| 4-8格 §c+2/格 §7| 9格+ §c+1/格").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§6▶ 冲击波: §e2.5格半径击退").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("§6▶ 重击消除下落伤害").method_27692(class_124.field_1065));
        // The 15% per level listed here matches the per-level share described in the breach
        // comment.
        tooltip.add(class_2561.method_43470("§5附魔: §d密度§7(+0.5/级/格) §d穿甲§7(15%/级) §d风爆§7(弹射自身)").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470("§8— 仿官方1.21重锤 —").method_27692(class_124.field_1063));
    }
}
