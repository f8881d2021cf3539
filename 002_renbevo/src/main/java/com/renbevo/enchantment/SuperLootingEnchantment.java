/*
 * Defines an enchantment for method_8192-matching stacks, registered with one equipment slot
 * (field_6173). Its power window is a constant 20 to 70 whatever the level, it has a single level,
 * and it reports true both to method_8193 and to method_25949.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * [xztx] 便利附魔 - 超级抢夺 (Super Looting)
 * 仅适用于剑
 */
public class SuperLootingEnchantment extends class_1887 {

    public SuperLootingEnchantment() {
        super(
                class_1887.class_1888.field_9091,
                class_1886.field_9074,
                new class_1304[]{class_1304.field_6173}
        );
    }

    @Override
    public int method_8182(int level) {
        return 20;
    }

    @Override
    public int method_20742(int level) {
        return 70;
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
    public boolean method_8192(class_1799 stack) {
        // Only the item type is checked; the stack's count or damage plays no part.
        return stack.method_7909() instanceof class_1829;
    }

    @Override
    public boolean method_8180(class_1887 other) {
        // Returns true for any other enchantment, so this check never blocks a combination.
        return true;
    }
}
