/*
 * Declares a material item whose only behaviour is three fixed tooltip lines and an enchantment
 * glint shown on every stack.
 */
package com.renbevo.item.celestial;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * 天界材料
 * 可用于强化彩虹神剑
 */
public class CelestialMaterialItem extends class_1792 {

    public CelestialMaterialItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7凌霄幻域中仙阶矿脉产出"));
        tooltip.add(class_2561.method_43470("§d可用于强化彩虹神剑"));
        tooltip.add(class_2561.method_43470("§b§o蕴含天地灵气的仙界矿物"));
    }

    /**
     * Always returns true, so the glint shows whatever the stack's NBT or enchantments.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
