/*
 * Armor material singleton that takes per-piece durability and protection from arrays indexed by
 * the slot's method_5927 value. Enchantability is fixed at 30, the two float values at 5.0 and
 * 0.15, and the name at "rainbow", with repair by class_1802.field_22020.
 */
package com.renbevo.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * 彩虹盔甲材质定义
 */
public class RainbowArmorMaterial implements class_1741 {

    public static final RainbowArmorMaterial INSTANCE = new RainbowArmorMaterial();

    /**
     * Durability is the entry times 50: index 1 gives 750, index 2 gives 800.
     */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11}; // 靴子、护腿、胸甲、头盔
    private static final int[] PROTECTION_VALUES = {4, 6, 7, 4};  // 基础防护值

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // The index has to be 0..3, or the lookup throws ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[type.method_48399().method_5927()] * 50;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return PROTECTION_VALUES[type.method_48399().method_5927()];
    }

    @Override
    public int method_7699() {
        return 30;
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_21866;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(class_1802.field_22020);
    }

    @Override
    public String method_7694() {
        return "rainbow";
    }

    @Override
    public float method_7700() {
        return 5.0f;
    }

    @Override
    public float method_24355() {
        return 0.15f;
    }
}
