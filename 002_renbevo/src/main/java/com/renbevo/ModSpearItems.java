/*
 * Registers six spear items, one for each SpearItem.SpearMaterial constant used, through static
 * field initializers that call the two-argument register as the class initializes. The no-argument
 * register() overload only logs, so calling it is what forces those registrations to happen.
 */
package com.renbevo;

import com.renbevo.item.SpearItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 长枪系列
 */
public class ModSpearItems {
    /**
     * Rarity climbs with material: wood and stone use field_8906, iron and golden field_8907,
     * diamond field_8903 and netherite field_8904. Netherite is the only spear that is also
     * fireproof.
     */
    public static final class_1792 WOODEN_SPEAR = register("wooden_spear", new SpearItem(SpearItem.SpearMaterial.WOOD, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8906)));
    public static final class_1792 STONE_SPEAR = register("stone_spear", new SpearItem(SpearItem.SpearMaterial.STONE, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8906)));
    public static final class_1792 IRON_SPEAR = register("iron_spear", new SpearItem(SpearItem.SpearMaterial.IRON, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907)));
    public static final class_1792 GOLDEN_SPEAR = register("golden_spear", new SpearItem(SpearItem.SpearMaterial.GOLDEN, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907)));
    public static final class_1792 DIAMOND_SPEAR = register("diamond_spear", new SpearItem(SpearItem.SpearMaterial.DIAMOND, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));
    public static final class_1792 NETHERITE_SPEAR = register("netherite_spear", new SpearItem(SpearItem.SpearMaterial.NETHERITE, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Overloads register(). The field initializers select this version by its two arguments, and
     * it returns the item registered as renbevo:<name>.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    public static void register() {
        RenbeVoMod.LOGGER.info("长矛系列注册完成! (木/石/铁/金/钻石/下界合金)");
    }
}
