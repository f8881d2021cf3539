/*
 * Sword whose main-hand attribute modifiers are replaced with attack damage 9 and attack speed
 * -2.4. Its hit handler sets the target on fire for 5. When the attacker is a player and the
 * target's world is not client-side, it also deals the target's max health plus 1000 through a
 * player damage source. Each hit costs one durability.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 桃木剑
 *
 * 游戏机制:
 * - 基础攻击力: 9
 * - 攻速: -2.4
 * - 【秒杀】: 任意一击必杀，使敌方瞬间死亡
 * - 【火焰】: 自带火焰附加效果，点燃目标
 */
public class PeachWoodSwordItem extends class_1829 {

    /**
     * Read only by the tooltip, which prints it cast to int.
     */
    private static final double ATTACK_DAMAGE = 10.0;
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public PeachWoodSwordItem(class_1792.class_1793 settings) {
        // The parent gets 0 and -2.4, but method_7844 returns this class's own set for the main
        // hand.
        super(class_1834.field_8922, 0, -2.4f, settings);

        // 基础攻击力设为 9
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 9, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2.4, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot falls back to the parent's modifiers.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 秒杀效果：使目标瞬间死亡
        target.method_5639(5); // 同时点燃目标
        // The ignition above runs for any attacker on any side; the extra damage needs a player
        // attacker and a non-client target world.
        if (attacker instanceof class_1657 player && !target.method_37908().method_8608()) {
            // 使用致命伤害秒杀目标
            float deathDamage = target.method_6063() + 1000f;
            target.method_5643(target.method_48923().method_48802(player), deathDamage);
        }
        // Costs one durability; the lambda is what method_7956 calls on the attacker, passing its
        // method_6058 hand.
        stack.method_7956(1, attacker, e -> e.method_20236(e.method_6058()));
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l桃木剑"));
        tooltip.add(class_2561.method_43470("§7基础伤害: §c" + (int)ATTACK_DAMAGE));
        tooltip.add(class_2561.method_43470("§6⚔ 秒杀: §f击中任何生物即可一击必杀"));
        tooltip.add(class_2561.method_43470("§6🔥 火焰: §f自动附带火焰附加效果"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8合成: 下界合金锭 + 熔岩桶 + 2级压缩木剑"));
    }
}
