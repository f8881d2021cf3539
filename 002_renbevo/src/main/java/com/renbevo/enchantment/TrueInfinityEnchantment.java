/*
 * Defines an enchantment that is limited to one level and covers two slots, field_6173 and
 * field_6171. Its power window is a constant 9999 to 10000 whatever the level.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * 真无尽附魔
 * 适用于除弓、弩和盔甲以外的有耐久物品
 */
public class TrueInfinityEnchantment extends class_1887 {

    public TrueInfinityEnchantment() {
        super(
                class_1887.class_1888.field_9091,
                class_1886.field_9082,
                new class_1304[]{
                        class_1304.field_6173,
                        class_1304.field_6171
                }
        );
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // A stack passes only if its item is none of the three excluded types and method_7936 is
        // above zero. For example, an item of any other type with method_7936 equal to 0 is
        // rejected.
        return !(item instanceof class_1753)
                && !(item instanceof class_1764)
                && !(item instanceof class_1738)
                && stack.method_7936() > 0;
    }

    @Override
    public int method_8187() {
        // method_8187 and method_8183 both return 1, so the level range is exactly 1 to 1.
        return 1;
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public int method_8182(int level) {
        return 9999;
    }

    @Override
    public int method_20742(int level) {
        return 10000;
    }

    @Override
    public boolean method_8193() {
        return true;
    }
}
