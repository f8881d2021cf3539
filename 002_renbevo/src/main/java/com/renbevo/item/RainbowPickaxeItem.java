/*
 * Pickaxe item that overrides three behaviors. For slot field_6173 it returns its own attribute
 * modifier map instead of the superclass map. method_7865 reports 100 for every stack and state,
 * and method_7856 accepts every state. The modifier map is built once in the constructor and
 * returned unchanged on each call.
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
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 彩虹镐 - 可以挖掘一切方块，挖掘效率100
 * 伤害也非常高
 */
public class RainbowPickaxeItem extends class_1810 {
    /**
     * Holds a Guava ImmutableMultimap, so handing the same instance out from method_7844 cannot
     * let callers change it.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public RainbowPickaxeItem(class_1792.class_1793 settings) {
        // 基础攻击伤害 0, 攻击速度 -2.8
        super(class_1834.field_22033, 0, -2.8f, settings);
        
        // Adds the values 50.0 and -1.0 with operation field_6328, keyed by the inherited
        // field_8006 and field_8001.
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        
        // 超高伤害
        builder.put(class_5134.field_23721,
            new class_1322(field_8006, "Tool modifier", 50.0D, class_1322.class_1323.field_6328));
        
        // 快速攻击
        builder.put(class_5134.field_23723,
            new class_1322(field_8001, "Tool modifier", -1.0D, class_1322.class_1323.field_6328));
        
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Every other slot falls back to the superclass map, so the 50.0 and -1.0 modifiers apply
        // only for field_6173.
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    /**
     * 挖掘效率100 - 超级挖矿速度
     */
    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        return 100.0f;
    }

    /**
     * 可以挖掘任何方块
     */
    @Override
    public boolean method_7856(class_2680 state) {
        return true; // 什么方块都能挖
    }

    /**
     * 显示彩虹镐信息
     */
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 彩虹文字 - "彩虹之镐"
        tooltip.add(class_2561.method_43470("§c§l彩§6§l虹§e§l之§a§l镐"));
        tooltip.add(class_2561.method_43470("§7挖掘效率: §a100"));
        tooltip.add(class_2561.method_43470("§7可以挖掘一切方块"));
        // The 50 shown is a literal, not read from modifiers, and the 100 above is likewise a
        // literal copy of the method_7865 value, so change each pair together.
        tooltip.add(class_2561.method_43470("§7攻击力: §c50"));
    }
}
