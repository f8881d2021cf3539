/*
 * Builds the peach wood sword and its ultimate variant as fireproof, unstackable items with
 * durability 2000 and 5000. register() registers both under the renbevo namespace and must run
 * only once.
 */
package com.renbevo;

import com.renbevo.item.PeachWoodSwordItem;
import com.renbevo.item.UltimatePeachWoodSwordItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModPeachWoodSword {

    /**
     * maxCount(1) comes before maxDamage in both builders because Item.Settings.maxCount throws
     * once a damage value is set. maxDamage alone would already cap the stack at one.
     */
    public static final class_1792 PEACH_WOOD_SWORD = new PeachWoodSwordItem(
            new FabricItemSettings()
                    .maxCount(1)
                    .maxDamage(2000)
                    .rarity(class_1814.field_8904)
                    .fireproof()
    );

    // 究极桃木剑
    public static final class_1792 ULTIMATE_PEACH_WOOD_SWORD = new UltimatePeachWoodSwordItem(
            new FabricItemSettings()
                    .maxCount(1)
                    .maxDamage(5000)
                    .rarity(class_1814.field_8904)
                    .fireproof()
    );

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "peach_wood_sword"), PEACH_WOOD_SWORD);
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "ultimate_peach_wood_sword"), ULTIMATE_PEACH_WOOD_SWORD);
        RenbeVoMod.LOGGER.info("桃木剑系统注册完成!");
    }
}
