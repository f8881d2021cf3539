/*
 * Defines a single-level enchantment with fixed power bounds of 30 to 80 that only a class_1810
 * item made of one of two class_1834 materials accepts, and that conflicts only with enchantments
 * of its own class.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * 矿透附魔
 *
 * 宝藏附魔，最高1级，只能附加在钻石镐或下界合金镐上。
 */
public class OreVisionEnchantment extends class_1887 {

    public OreVisionEnchantment() {
        super(class_1887.class_1888.field_9091, class_1886.field_9069,
                new class_1304[]{class_1304.field_6173});
    }

    @Override public int method_8182(int level) { return 30; }
    @Override public int method_20742(int level) { return 80; }
    @Override public int method_8183() { return 1; }
    @Override public boolean method_8193() { return true; }
    @Override public boolean method_25949() { return false; }
    @Override public boolean method_25950() { return false; }

    /** 只能附加在钻石镐或下界合金镐上 */
    @Override
    public boolean method_8192(class_1799 stack) {
        // Items of any other class fail the instanceof and never reach the method_8022 comparison.
        return stack.method_7909() instanceof class_1810 pi
                && (pi.method_8022() == class_1834.field_8930
                || pi.method_8022() == class_1834.field_22033);
    }

    /** 仅与自身冲突 */
    @Override
    public boolean method_8180(class_1887 other) {
        // Any OreVisionEnchantment instance counts as a conflict, not only this one, unlike the
        // identity checks in the other classes.
        return !(other instanceof OreVisionEnchantment);
    }
}
