/*
 * Registers seven speed rails as blocks, each with a matching block item, and builds three
 * advanced minecart items. The rail blocks and their items are registered by static field
 * initializers. These run in textual order the first time the class is initialized, so every block
 * exists before the item field that wraps it. The minecart items are only constructed at that
 * point. They reach a registry solely through the explicit calls in register(), so calling
 * register() both triggers the field-driven registrations and adds the minecarts.
 */
package com.renbevo;

import com.renbevo.block.rail.SpeedRailBlock;
import com.renbevo.item.minecart.AdvancedMinecartItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 超速铁轨系列 + 高级矿车系列
 * 
 * 铁轨：速度 60 / 80 / 100 / 200 / 300 / 350 / 800
 * 
 * 矿车：
 *   - 越野矿车 TIER_1
 *   - 联乘矿车 TIER_2
 *   - 飞行矿车 TIER_3
 */
public class ModRails {

    // ========================================
    // 速度铁轨方块注册
    // ========================================

    public static final class_2248 SPEED_RAIL_60 = registerBlock("speed_rail_60", 
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(),
                    60));

    /**
     * The 60, 80 and 100 rails differ only in the speed argument. All three copy settings from
     * class_2246.field_10425 and drop collision, and none sets luminance.
     */
    public static final class_2248 SPEED_RAIL_80 = registerBlock("speed_rail_80",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(),
                    80));

    public static final class_2248 SPEED_RAIL_100 = registerBlock("speed_rail_100",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(),
                    100));

    /**
     * From 200 upward each rail adds luminance, and it rises with speed: 3, 5, 7 and 10 for the
     * 200, 300, 350 and 800 rails.
     */
    public static final class_2248 SPEED_RAIL_200 = registerBlock("speed_rail_200",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(3),
                    200));

    public static final class_2248 SPEED_RAIL_300 = registerBlock("speed_rail_300",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(5),
                    300));

    public static final class_2248 SPEED_RAIL_350 = registerBlock("speed_rail_350",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(7),
                    350));

    public static final class_2248 SPEED_RAIL_800 = registerBlock("speed_rail_800",
            new SpeedRailBlock(
                    FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(10),
                    800));

    // ========================================
    // 铁轨物品注册
    // ========================================

    public static final class_1792 SPEED_RAIL_60_ITEM = registerItem("speed_rail_60",
            new class_1747(SPEED_RAIL_60, new FabricItemSettings()));

    /**
     * Item ids reuse each block's name, so speed_rail_80 names both the block and its item, in the
     * two different registries that registerBlock and registerItem write to.
     */
    public static final class_1792 SPEED_RAIL_80_ITEM = registerItem("speed_rail_80",
            new class_1747(SPEED_RAIL_80, new FabricItemSettings()));

    /**
     * Item rarity climbs with speed in pairs. The 60 and 80 items keep default settings, 100 and
     * 200 use field_8907, 300 and 350 use field_8903, and only 800 uses field_8904. The minecarts
     * reuse the same three levels in tier order.
     */
    public static final class_1792 SPEED_RAIL_100_ITEM = registerItem("speed_rail_100",
            new class_1747(SPEED_RAIL_100, new FabricItemSettings().rarity(class_1814.field_8907)));

    public static final class_1792 SPEED_RAIL_200_ITEM = registerItem("speed_rail_200",
            new class_1747(SPEED_RAIL_200, new FabricItemSettings().rarity(class_1814.field_8907)));

    public static final class_1792 SPEED_RAIL_300_ITEM = registerItem("speed_rail_300",
            new class_1747(SPEED_RAIL_300, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 SPEED_RAIL_350_ITEM = registerItem("speed_rail_350",
            new class_1747(SPEED_RAIL_350, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_1792 SPEED_RAIL_800_ITEM = registerItem("speed_rail_800",
            new class_1747(SPEED_RAIL_800, new FabricItemSettings().rarity(class_1814.field_8904)));

    // ========================================
    // 高级矿车注册
    // ========================================

    /** 越野矿车 TIER_1 */
    public static final class_1792 OFFROAD_MINECART_ITEM = new AdvancedMinecartItem(
            AdvancedMinecartItem.MinecartTier.TIER_1,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));

    /** 联乘矿车 TIER_2 */
    public static final class_1792 MULTISEAT_MINECART_ITEM = new AdvancedMinecartItem(
            AdvancedMinecartItem.MinecartTier.TIER_2,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));

    /** 飞行矿车 TIER_3 */
    public static final class_1792 FLYING_MINECART_ITEM = new AdvancedMinecartItem(
            AdvancedMinecartItem.MinecartTier.TIER_3,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));

    // ========================================
    // 注册方法
    // ========================================

    private static class_2248 registerBlock(String name, class_2248 block) {
        // Every registration helper in these classes hard-codes the "renbevo" namespace;
        // change them together or the mod's ids split across namespaces.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }

    /**
     * Same shape as registerBlock but targets class_7923.field_41178, returning the registered
     * item so each field holds it directly.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Invoking this static method initializes the class first, so every rail field is already
     * registered before the first log line runs. Only the three minecarts are added here, under
     * ids chosen in these calls rather than taken from their field names.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册超速铁轨和高级矿车... (v1.3.1)");
        // 速度铁轨通过上面的字段注册
        // 矿车单独注册
        registerItem("offroad_minecart", OFFROAD_MINECART_ITEM);
        // Each minecart item has maxCount 1 and is registered only through this method. The rail
        // items leave stack size at its default.
        registerItem("multiseat_minecart", MULTISEAT_MINECART_ITEM);
        registerItem("flying_minecart", FLYING_MINECART_ITEM);
        // The counts in this message are fixed text that happens to match the seven rail fields
        // and three minecart calls; nothing is computed.
        RenbeVoMod.LOGGER.info("超速铁轨注册完成! (7种铁轨, 3种矿车)");
    }
}
