/*
 * Subclasses class_1887 with fixed superclass constants, two class_1304 values and a cap of 3 from
 * method_8183; each boolean override returns true, so method_8192 accepts any stack and
 * method_8180 accepts any other instance.
 */
package com.renbevo.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

/**
 * 乞怜附魔
 */
public class BeggingEnchantment extends class_1887 {
    
    public BeggingEnchantment() {
        super(class_1887.class_1888.field_9091, class_1886.field_23747, 
              new class_1304[]{class_1304.field_6173, class_1304.field_6171});
    }
    
    public int method_8182(int level) {
        // Grows by 10 per level: level 1 gives 10 and level 3 gives 30, and method_20742 adds 50
        // to reach 80 at level 3.
        return 10 + (level - 1) * 10;
    }
    
    public int method_20742(int level) {
        return method_8182(level) + 50;
    }
    
    @Override
    public int method_8183() {
        return 3;
    }
    
    public boolean method_8193() {
        return true;
    }
    
    public boolean method_25949() {
        return true;
    }
    
    @Override
    public boolean method_8192(class_1799 stack) {
        return true;
    }
    
    public boolean method_8180(class_1887 other) {
        return true;
    }
}
