/*
 * Defines a pickaxe subclass whose only change is its constructor values: tier field_22033, attack
 * damage 1 and attack speed -2.8.
 */
package com.renbevo.item;

import net.minecraft.class_1792;
import net.minecraft.class_1810;
import net.minecraft.class_1834;

/**
 * 幸运方块镐
 * 可缓慢挖掘基岩（见 BedrockMiningMixin，掉落见 BedrockDropHandler）
 */
public class LuckyBlockPickaxeItem extends class_1810 {
    public LuckyBlockPickaxeItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 1, -2.8f, settings);
    }
}
