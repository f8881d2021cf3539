/*
 * Defines a three-level enchantment for class_1829 or class_1743 items, with power rising 12 per
 * level and a conflict only with itself.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * 抢劫 (Robbery)
 *
 * 宝藏附魔，最高3级，可附加在剑或斧上。
 */
public class RobberyEnchantment extends class_1887 {

    public RobberyEnchantment() {
        super(class_1887.class_1888.field_9091, class_1886.field_9074,
                new class_1304[]{class_1304.field_6173});
    }

    /**
     * Level 1 gives 15, level 2 gives 27, level 3 gives 39, and method_20742 adds 50, so level 3
     * spans 39 to 89.
     */
    @Override public int method_8182(int level) { return 15 + (level - 1) * 12; }
    @Override public int method_20742(int level) { return method_8182(level) + 50; }
    @Override public int method_8183() { return 3; }
    @Override public boolean method_8193() { return true; }
    @Override public boolean method_25949() { return true; }

    /** 可附加在剑或斧上 */
    @Override
    public boolean method_8192(class_1799 stack) {
        // Any item of either class qualifies; nothing else about the item is checked.
        return stack.method_7909() instanceof class_1829
                || stack.method_7909() instanceof class_1743;
    }

    /**
     * 与除自身外的所有附魔兼容。
     */
    @Override
    public boolean method_8180(class_1887 other) {
        // Returns true for every argument except this enchantment itself.
        return this != other;
    }
}
