/*
 * Registers three items and two block-and-item pairs under the renbevo namespace, all from static
 * field initializers that run in declaration order when the class first initializes. registerBlock
 * puts a block into the block registry and then a class_1747 wrapping it into the item registry
 * under the same name, returning only the item. register() only logs; calling it forces the
 * initialization.
 */
package com.renbevo;

import com.renbevo.block.functional.AdvancedEnchantingTableBlock;
import com.renbevo.block.functional.RuneAltarBlock;
import com.renbevo.item.FoldingBoxItem;
import com.renbevo.item.LavaShieldItem;
import com.renbevo.item.WaterBootsItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * v1.3.17 新物品注册
 * Lava Shield (Eternal), Water Boots, Folding Box, Rune Altar, Advanced Enchanting Table
 */
public class ModV1317Items {
    
    // Eternal Lava Shield - 672 durability
    public static final class_1792 LAVA_SHIELD = registerItem("lava_shield", 
        new LavaShieldItem(new FabricItemSettings().maxCount(1).maxDamage(672).rarity(class_1814.field_8904).fireproof()));
    
    // Water Boots
    public static final class_1792 WATER_BOOTS = registerItem("water_boots",
        new WaterBootsItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));
    
    // Folding Box
    public static final class_1792 FOLDING_BOX = registerItem("folding_box",
        new FoldingBoxItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903)));
    
    /**
     * Built with no-argument constructors and not registered on this line; registration happens
     * when the item fields below pass them to registerBlock, so these two lines must stay above
     * those fields.
     */
    public static final class_2248 RUNE_ALTAR_BLOCK = new RuneAltarBlock();
    public static final class_2248 ADVANCED_ENCHANTING_TABLE_BLOCK = new AdvancedEnchantingTableBlock();
    
    // Rune Altar
    public static final class_1792 RUNE_ALTAR_ITEM = registerBlock("rune_altar", 
        RUNE_ALTAR_BLOCK,
        new FabricItemSettings().rarity(class_1814.field_8904));
    
    // Advanced Enchanting Table
    public static final class_1792 ADVANCED_ENCHANTING_TABLE_ITEM = registerBlock("advanced_enchanting_table",
        ADVANCED_ENCHANTING_TABLE_BLOCK,
        new FabricItemSettings().rarity(class_1814.field_8904));
    
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    private static class_1792 registerBlock(String name, class_2248 block, class_1792.class_1793 itemSettings) {
        // The block is registered first, under the same id the item gets next. The block
        // registry's return value is dropped, since the block fields already hold the instances.
        class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), 
            new class_1747(block, itemSettings));
    }
    
    public static void register() {
        RenbeVoMod.LOGGER.info("v1.3.17 Registering new items...");
        // Both lines only log; everything they name was registered by the static initializers,
        // which the first call to register() triggers.
        RenbeVoMod.LOGGER.info("v1.3.17 Items registered: Lava Shield, Water Boots, Folding Box, Rune Altar, Advanced Enchanting Table");
    }
}
