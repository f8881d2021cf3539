/*
 * Supplies a single COPPER armour material, picking durability and protection per piece from two
 * parallel four-entry tables indexed by method_5927 of the piece's method_48399.
 */
package com.renbevo.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum CopperArmorMaterial implements class_1741 {

    COPPER;

    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
    private static final int[] PROTECTION_VALUES = {1, 4, 3, 2};

    public int method_48402(class_1738.class_8051 type) {
        // Durability is the table entry times 9. For example, entry 15 gives 135 and entry 11
        // gives 99.
        return BASE_DURABILITY[type.method_48399().method_5927()] * 9;
    }

    public int method_48403(class_1738.class_8051 type) {
        return PROTECTION_VALUES[type.method_48399().method_5927()];
    }

    public int method_7699() {
        return 8;
    }

    public class_3414 method_7698() {
        return class_3417.field_14862;
    }

    public class_1856 method_7695() {
        // This is the same repair ingredient CopperToolMaterial returns.
        return class_1856.method_8091(class_1802.field_27022);
    }

    public String method_7694() {
        return "copper";
    }

    public float method_7700() {
        return 0.0f;
    }

    public float method_24355() {
        return 0.0f;
    }
}
