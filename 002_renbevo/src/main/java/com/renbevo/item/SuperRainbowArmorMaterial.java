/*
 * Supplies armour stats for the super rainbow set through one shared `INSTANCE`. Durability and
 * protection come from two four-entry arrays indexed by the piece's `method_5927` value. The other
 * getters return constants.
 */
package com.renbevo.item;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * 超级彩虹盔甲材料
 * 
 * - 耐久: 11000-16000
 * - 防御: 每件 80-130
 * - 韧性: 40
 * - 附魔性: 50
 */
public class SuperRainbowArmorMaterial implements class_1741 {

    public static final SuperRainbowArmorMaterial INSTANCE = new SuperRainbowArmorMaterial();

    // 每个部件的基础耐久与防御值
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
    private static final int[] PROTECTION_VALUES = {80, 110, 130, 80}; // 总共 400 防御

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // The index must stay within 0 to 3, or the array lookup throws. Index 3 gives 11 * 1000 =
        // 11000, and index 2 gives 16000.
        return BASE_DURABILITY[type.method_48399().method_5927()] * 1000; // 11000-16000 耐久
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        // Uses the same index as durability: index 1 gives 110, paired with 15000 durability.
        return PROTECTION_VALUES[type.method_48399().method_5927()];
    }

    @Override
    public int method_7699() {
        return 50; // 超高附魔性
    }

    @Override
    public class_3414 method_7698() {
        return class_3417.field_21866;
    }

    @Override
    public class_1856 method_7695() {
        // Only the single item `class_1802.field_22020` is accepted as repair material.
        return class_1856.method_8091(class_1802.field_22020);
    }

    @Override
    public String method_7694() {
        // The string "super_rainbow" is returned as the material's name.
        return "super_rainbow";
    }

    @Override
    public float method_7700() {
        return 40.0f; // 超高硬度
    }

    @Override
    public float method_24355() {
        return 1.0f; // 完全击退抵抗
    }
}
