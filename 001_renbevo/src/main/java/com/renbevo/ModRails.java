/*
 * Declares the speed rail blocks, their block items and three minecart items, which are registered
 * at two different times. The rail blocks and rail items are registered inside their own static
 * field initializers through registerBlock() and registerItem(), so loading the class registers
 * all fourteen. The minecart items are only constructed at load time and are registered when
 * register() runs. Field order matters: each rail item is built from its block field, which must
 * already be initialized above it.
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
 * 轨道系统注册器 v1.3.1
 * 
 * 注册：
 * - 7 种高速铁轨（速度等级 60 到 800）
 * - 3 种高级矿车（越野车/多座矿车/飞行矿车）
 */
public class ModRails {
    
    // ==================== 铁轨注册表 ====================
    
    // 低速铁轨
    public static final class_2248 SPEED_RAIL_60 = registerBlock("speed_rail_60",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(), 60));
    
    /**
     * Each rail copies the settings of class_2246.field_10425, drops collision and passes an
     * integer equal to the number in its identifier. The 60, 80 and 100 rails add no luminance of
     * their own.
     */
    public static final class_2248 SPEED_RAIL_80 = registerBlock("speed_rail_80",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(), 80));
    
    // 普通铁轨
    public static final class_2248 SPEED_RAIL_100 = registerBlock("speed_rail_100",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision(), 100));
    
    /**
     * Luminance rises with the rail number: 3 at 200, 5 at 300, 7 at 350 and 10 at 800.
     */
    public static final class_2248 SPEED_RAIL_200 = registerBlock("speed_rail_200",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(3), 200));
    
    // 高速铁轨
    public static final class_2248 SPEED_RAIL_300 = registerBlock("speed_rail_300",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(5), 300));
    
    public static final class_2248 SPEED_RAIL_350 = registerBlock("speed_rail_350",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(7), 350));
    
    // 极限速度铁轨（800）
    public static final class_2248 SPEED_RAIL_800 = registerBlock("speed_rail_800",
        new SpeedRailBlock(FabricBlockSettings.copyOf(class_2246.field_10425).noCollision().luminance(10), 800));
    
    // ==================== 铁轨物品 ====================
    
    public static final class_1792 SPEED_RAIL_60_ITEM = registerItem("speed_rail_60",
        new class_1747(SPEED_RAIL_60, new FabricItemSettings()));
    
    /**
     * Rail item identifiers reuse the block names. This works only because registerBlock() and
     * registerItem() write to different registry fields.
     */
    public static final class_1792 SPEED_RAIL_80_ITEM = registerItem("speed_rail_80",
        new class_1747(SPEED_RAIL_80, new FabricItemSettings()));
    
    public static final class_1792 SPEED_RAIL_100_ITEM = registerItem("speed_rail_100",
        new class_1747(SPEED_RAIL_100, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    public static final class_1792 SPEED_RAIL_200_ITEM = registerItem("speed_rail_200",
        new class_1747(SPEED_RAIL_200, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    /**
     * Item rarity steps up with speed. The 60 and 80 rails have none, 100 and 200 share one rarity
     * value, 300 and 350 share a second, and 800 alone uses a third.
     */
    public static final class_1792 SPEED_RAIL_300_ITEM = registerItem("speed_rail_300",
        new class_1747(SPEED_RAIL_300, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    public static final class_1792 SPEED_RAIL_350_ITEM = registerItem("speed_rail_350",
        new class_1747(SPEED_RAIL_350, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    public static final class_1792 SPEED_RAIL_800_ITEM = registerItem("speed_rail_800",
        new class_1747(SPEED_RAIL_800, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    // ==================== 高级矿车注册表 ====================
    
    public static final class_1792 OFFROAD_MINECART_ITEM = new AdvancedMinecartItem(
        AdvancedMinecartItem.MinecartTier.TIER_1, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));
    
    /**
     * The minecart items are only constructed here. If register() is never called, they exist but
     * have no identifier.
     */
    public static final class_1792 MULTISEAT_MINECART_ITEM = new AdvancedMinecartItem(
        AdvancedMinecartItem.MinecartTier.TIER_2, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    
    public static final class_1792 FLYING_MINECART_ITEM = new AdvancedMinecartItem(
        AdvancedMinecartItem.MinecartTier.TIER_3, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    
    // ==================== 注册辅助方法 ====================
    
    private static class_2248 registerBlock(String name, class_2248 block) {
        // The field initializers store whatever this registry call returns, so each block field
        // holds the object that was registered.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    // ==================== 注册方法 ====================
    
    public static void register() {
        // Calling this static method first loads the class if it is not loaded yet, so the rail
        // registrations in the field initializers have already run before this line logs.
        RenbeVoMod.LOGGER.info("注册超速铁轨和高级矿车... (v1.3.1)");
        
        // 注册矿车（铁轨已在上面注册）
        registerItem("offroad_minecart", OFFROAD_MINECART_ITEM);
        registerItem("multiseat_minecart", MULTISEAT_MINECART_ITEM);
        registerItem("flying_minecart", FLYING_MINECART_ITEM);
        
        RenbeVoMod.LOGGER.info("超速铁轨注册完成! (7种铁轨, 3种矿车)");
    }
}
