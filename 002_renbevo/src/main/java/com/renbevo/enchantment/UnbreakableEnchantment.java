/*
 * Defines a single-level enchantment registered for every value of class_1304, with a power window
 * of 25 to 75. It accepts items whose method_7846 is true, except class_1753 items, and it refuses
 * to combine with field_9119 or with another UnbreakableEnchantment.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

/**
 * 无限附魔 - 终极完美中立附魔
 */
public class UnbreakableEnchantment extends class_1887 {

    public UnbreakableEnchantment() {
        super(
                class_1887.class_1888.field_9091,
                class_1886.field_9082, // 适用于所有可破坏物品
                class_1304.values() // 适用于所有装备槽
        );
    }

    @Override
    public int method_8182(int level) {
        return 25;
    }

    @Override
    public int method_20742(int level) {
        return 75;
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public boolean method_8193() {
        return true;
    }

    @Override
    public boolean method_25949() {
        return true;
    }

    @Override
    public boolean method_25950() {
        return false;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        // Both conditions must hold, so an item that is a class_1753 is refused even when
        // method_7846 is true.
        return stack.method_7909().method_7846() && !(stack.method_7909() instanceof class_1753);
    }

    @Override
    public boolean method_8180(class_1887 other) {
        // The instanceof test also refuses any subclass of UnbreakableEnchantment, not only this
        // exact class.
        return other != class_1893.field_9119 && !(other instanceof UnbreakableEnchantment);
    }
}
