/*
 * Defines an armor item whose material is one anonymous class_1741, built once as a static
 * constant and shared by every TwilightArmorItem. The constructor passes that material and the
 * caller's piece type to the superclass, and the material's per-piece tables are indexed by that
 * type's ordinal. The item also adds two fixed lines to its tooltip.
 */
package com.renbevo.item.weapon;

import com.renbevo.twilight.dimension.TwilightRegistry;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * 暮光护甲套装
 */
public class TwilightArmorItem extends class_1738 {

    private static final class_1741 TWILIGHT_MATERIAL = new class_1741() {
        @Override
        public int method_48402(class_1738.class_8051 type) {
            // 比钻石更高的耐久
            int[] baseDurability = {407, 592, 555, 481};
            // The lookup uses the ordinal directly, so type.ordinal() must be 0 to 3: ordinal 1
            // gives 592, and any higher ordinal would throw ArrayIndexOutOfBoundsException.
            return baseDurability[type.ordinal()];
        }

        @Override
        public int method_48403(class_1738.class_8051 type) {
            int[] protection = {3, 8, 6, 4};
            // This uses the same ordinal indexing as the durability table, so ordinal 2 gives 6.
            return protection[type.ordinal()];
        }

        @Override
        public int method_7699() {
            return 20; // 附魔能力
        }

        @Override
        public class_3414 method_7698() {
            return class_3417.field_21866;
        }

        @Override
        public class_1856 method_7695() {
            // 修复材料
            return class_1856.method_8091(TwilightRegistry.TWILIGHT_CRYSTAL);
        }

        @Override
        public String method_7694() {
            return "twilight";
        }

        @Override
        public float method_7700() {
            return 4.0f; // 韧性
        }

        @Override
        public float method_24355() {
            return 0.2f; // 击退抗性
        }
    };

    public TwilightArmorItem(class_1738.class_8051 type) {
        // Each piece gets fresh settings with rarity field_8904, while all pieces share the one
        // material instance.
        super(TWILIGHT_MATERIAL, type, new FabricItemSettings().rarity(class_1814.field_8904));
    }

    @Override
    public void method_7851(class_1799 stack,
            class_1937 world,
            List<class_2561> tooltip,
            class_1836 context) {
        // The § codes inside the text and the method_27692 formatting are both applied to each
        // line.
        tooltip.add(class_2561.method_43470("§5暮光护甲，抵御黑暗")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("§d套装效果: 25%概率触发暮光庇护")
                .method_27692(class_124.field_1080));
    }
}
