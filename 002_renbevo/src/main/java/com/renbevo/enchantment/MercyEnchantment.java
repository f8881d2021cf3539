/*
 * Subclasses class_1887 with a cap of one from method_8183, and its costs from method_8182 and
 * method_20742 ignore the level, staying at 15 and 65. method_8193 returns false, while
 * method_25949 and method_8180 return true.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * 仁慈附魔
 */
public class MercyEnchantment extends class_1887 {
    
    public MercyEnchantment() {
        super(class_1887.class_1888.field_9088, class_1886.field_9074, 
              new class_1304[]{class_1304.field_6173});
    }
    
    public int method_8182(int level) {
        return 15;
    }
    
    public int method_20742(int level) {
        return 65;
    }
    
    @Override
    public int method_8183() {
        return 1;
    }
    
    public boolean method_8193() {
        return false;
    }
    
    public boolean method_25949() {
        return true;
    }
    
    /**
     * Tests the item from method_7909 against class_1829 and class_1743; any other item type is
     * refused, though method_8180 still accepts every other instance.
     */
    @Override
    public boolean method_8192(class_1799 stack) {
        // 可附在剑或斧上
        return stack.method_7909() instanceof class_1829 || stack.method_7909() instanceof class_1743;
    }
    
    public boolean method_8180(class_1887 other) {
        return true;
    }
}
