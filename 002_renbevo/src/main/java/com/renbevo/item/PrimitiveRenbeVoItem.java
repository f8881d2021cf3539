/*
 * Sword on class_1834.field_8930 whose main-hand modifiers are replaced with attack damage 24 and
 * attack speed -2. Its tooltip shows fixed text plus the stack's remaining durability.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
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
 * 初级彩虹之剑 — 基础武器
 */
public class PrimitiveRenbeVoItem extends class_1829 {

    private final Multimap<class_1320, class_1322> attributeModifiers;

    public PrimitiveRenbeVoItem(class_1792.class_1793 settings) {
        // The 0 and -2.4 given to the parent are bypassed for the main hand by method_7844.
        super(class_1834.field_8930, 0, -2.4f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 24, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot uses the parent's modifiers.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l初级彩虹之剑"));
        tooltip.add(class_2561.method_43470("§7通过手撸黑曜石获得"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e伤害: §c25"));
        // Remaining durability is max damage minus damage taken: a 2000-max stack with 150 damage
        // shows 1850/2000.
        tooltip.add(class_2561.method_43470("§e耐久: §a" + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d\"耐心的奖励\""));
    }
}
