/*
 * Supplies a single COPPER tool material with fixed values: 200, 5.5, 1.5, 2 and 8 from its
 * numeric getters, and the same class_1802.field_27022 repair ingredient as CopperArmorMaterial.
 */
package com.renbevo.item;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public enum CopperToolMaterial implements class_1832 {

    COPPER;

    public int method_8025() {
        return 200;
    }

    public float method_8027() {
        return 5.5f;
    }

    public float method_8028() {
        return 1.5f;
    }

    @Override
    public int method_8024() {
        return 2;
    }

    public int method_8026() {
        return 8;
    }

    public class_1856 method_8023() {
        return class_1856.method_8091(class_1802.field_27022);
    }
}
