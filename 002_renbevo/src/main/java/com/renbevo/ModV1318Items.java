/*
 * Declares five renbevo items and one block as static final fields whose initializers register
 * them. All registration therefore happens the first time the class is initialized, in declaration
 * order. registerItem puts an item into the item registry under "renbevo:<name>". registerBlock
 * does the same for a block plus a class_1747 wrapping it. register() does no registration itself:
 * calling it triggers class initialization, and then it only writes two log lines.
 */
package com.renbevo;

import com.renbevo.block.LuckyBlock;
import com.renbevo.item.BuildingBlueprintItem;
import com.renbevo.item.MagnetBootsItem;
import com.renbevo.item.RainbowFishingRodItem;
import com.renbevo.item.minecart.MinecartLinkerItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModV1318Items {

    // ── 磁力靴 ──
    public static final class_1792 MAGNET_BOOTS = registerItem("magnet_boots",
        new MagnetBootsItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));

    // ── 彩虹钓鱼竿 ──
    public static final class_1792 RAINBOW_FISHING_ROD = registerItem("rainbow_fishing_rod",
        new RainbowFishingRodItem(new FabricItemSettings()
            .maxCount(1)
            .maxDamage(512)
            .rarity(class_1814.field_8904)
            .fireproof()));

    // ── 建筑蓝图 ──
    public static final class_1792 BLUEPRINT_TOOL = registerItem("blueprint_tool",
        new BuildingBlueprintItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));

    // ── 矿车连接器 ──
    public static final class_1792 MINECART_LINKER = registerItem("minecart_linker",
        new MinecartLinkerItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8907)));

    // ── 幸运方块 ──
    public static final class_2248 LUCKY_BLOCK_BLOCK = new LuckyBlock(class_4970.class_2251.method_9637()
        .method_31710(class_3620.field_15994)
        .method_9632(0.5f)
        .method_29292());

    /**
     * This must stay below LUCKY_BLOCK_BLOCK, because static fields initialize top to bottom and
     * this initializer passes that block to registerBlock, which registers it as
     * "renbevo:lucky_block" before the item of the same id.
     */
    public static final class_1792 LUCKY_BLOCK_ITEM = registerBlock("lucky_block",
        LUCKY_BLOCK_BLOCK,
        new FabricItemSettings()
            .rarity(class_1814.field_8904));

    // ── 注册辅助方法 ──
    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns the value given back by method_10230, so each field initializer can register and
        // assign in one expression.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * The block and its item share one id, "renbevo:<name>". The block is registered first,
     * then an item wrapping it is registered and returned.
     */
    private static class_1792 registerBlock(String name, class_2248 block, class_1792.class_1793 settings) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name),
            new class_1747(block, settings));
    }

    /**
     * Any first use of the class, including this call, runs all the registering initializers
     * above; calling it makes that happen at a chosen point during startup.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("v1.3.18 注册新物品: 磁力靴, 彩虹钓鱼竿, 幸运方块, 矿车连接器, 建筑蓝图");
        RenbeVoMod.LOGGER.info("v1.3.18 Items registered: Magnet Boots, Rainbow Fishing Rod, Lucky Block, Minecart Linker");
    }
}
