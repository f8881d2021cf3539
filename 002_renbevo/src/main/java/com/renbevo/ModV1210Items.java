/*
 * Registers a workbench block and its item during static initialization, and constructs eight more
 * items whose registration waits until register() runs. Until then those eight fields hold
 * instances the item registry does not yet contain. register() adds each under a fixed renbevo
 * name, so it should run only once, since a second call would repeat the same ids.
 */
package com.renbevo;

import com.renbevo.block.functional.RainbowWorkbenchBlock;
import com.renbevo.item.FlightRingItem;
import com.renbevo.item.InfiniteLavaBucketItem;
import com.renbevo.item.InfiniteWaterBucketItem;
import com.renbevo.item.LifeAmuletItem;
import com.renbevo.item.MagnetItem;
import com.renbevo.item.OrganizerItem;
import com.renbevo.item.UltimateRenbeVoItem;
import com.renbevo.item.XpAmuletItem;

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
 * v1.2.10 新物品注册类 (8个新物品)
 * 注意: tnt_remote(遥控器)和wrench(扳手)已在ModNewItems中注册，这里只注册其他8个
 */
public class ModV1210Items {
    /**
     * Copies every setting from class_2246.field_9980 first, then luminance(10) and strength(3.0f)
     * overwrite those two values on the copy.
     */
    public static final class_2248 RAINBOW_WORKBENCH = registerBlock("rainbow_workbench",
        new RainbowWorkbenchBlock(FabricBlockSettings.copyOf(class_2246.field_9980).luminance(10).strength(3.0f)));
    /**
     * Reads RAINBOW_WORKBENCH, so this field must stay below the block field, whose initializer
     * has already registered it.
     */
    public static final class_1792 RAINBOW_WORKBENCH_ITEM = registerItem("rainbow_workbench",
        new class_1747(RAINBOW_WORKBENCH, new FabricItemSettings().rarity(class_1814.field_8904)));
    
    /**
     * Only constructed here; the item registry gets it when register() calls registerItem with the
     * name organizer, and the same holds for the seven items below.
     */
    public static final class_1792 ORGANIZER = new OrganizerItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));
    public static final class_1792 MAGNET = new MagnetItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 FLIGHT_RING = new FlightRingItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 INFINITE_WATER_BUCKET = new InfiniteWaterBucketItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 INFINITE_LAVA_BUCKET = new InfiniteLavaBucketItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903).fireproof());
    public static final class_1792 LIFE_AMULET = new LifeAmuletItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 XP_AMULET = new XpAmuletItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 ULTIMATE_RAINBOW_SWORD = new UltimateRenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    
    /**
     * Both helpers use the "renbevo" namespace, so the block and item named
     * "rainbow_workbench" share one id.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    public static void register() {
        // tnt_remote 和 wrench 已在 ModNewItems 中注册，这里跳过避免重复
        registerItem("organizer", ORGANIZER);
        registerItem("magnet", MAGNET);
        registerItem("flight_ring", FLIGHT_RING);
        registerItem("infinite_water_bucket", INFINITE_WATER_BUCKET);
        registerItem("infinite_lava_bucket", INFINITE_LAVA_BUCKET);
        registerItem("life_amulet", LIFE_AMULET);
        registerItem("xp_amulet", XP_AMULET);
        registerItem("ultimate_rainbow_sword", ULTIMATE_RAINBOW_SWORD);
        // Runs after all eight registerItem calls, whose return values are discarded while the
        // fields keep the instances built above.
        RenbeVoMod.LOGGER.info("v1.2.10新物品注册完成: 8个新物品/方块 (tnt_remote和wrench由ModNewItems注册)");
    }
}
