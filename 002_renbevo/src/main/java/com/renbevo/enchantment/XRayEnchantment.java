/*
 * Defines an enchantment with a fixed constructor configuration, a single equipment slot and a
 * maximum level of 1. Its stack test accepts two specific items, or any item whose string form
 * contains "pickaxe".
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class XRayEnchantment extends class_1887 {

    public XRayEnchantment() {
        super(class_1887.class_1888.field_9091, class_1886.field_9069, new class_1304[]{class_1304.field_6173});
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // The substring test is case-sensitive and runs only when neither fixed item matches.
        return item == class_1802.field_8377
                || item == class_1802.field_22024
                || item.toString().contains("pickaxe");
    }

    @Override
    public int method_8183() { return 1; }

    public boolean method_8193() { return true; }

    public int method_8182(int level) { return 9999; }

    public int method_20742(int level) { return 10000; }

    public int method_8187() { return 1; }
}
