/*
 * Adds a workbench block with its item, plus eight single-stack tool items. The block and its item
 * are registered as soon as the class initializes, through registerBlock and registerItem in the
 * field initializers. The tool items are only constructed there and get their ids when register()
 * runs. So register() must be called for the tools to reach the registry, and it should run just
 * once, since each call registers the same eight ids again.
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
 * v1.2.10 新增物品/方块注册类
 */
public class ModV1210Items {

    // ==================== Blocks ====================
    public static final class_2248 RAINBOW_WORKBENCH = registerBlock("rainbow_workbench",
            new RainbowWorkbenchBlock(FabricBlockSettings.copyOf(class_2246.field_9980).luminance(10).strength(3.0f)));

    // ==================== Block Items ====================
    public static final class_1792 RAINBOW_WORKBENCH_ITEM = registerItem("rainbow_workbench",
            new class_1747(RAINBOW_WORKBENCH, new FabricItemSettings().rarity(class_1814.field_8904)));

    // ==================== Tool Items ====================
    public static final class_1792 ORGANIZER = new OrganizerItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));
    public static final class_1792 MAGNET = new MagnetItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 FLIGHT_RING = new FlightRingItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 INFINITE_WATER_BUCKET = new InfiniteWaterBucketItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 INFINITE_LAVA_BUCKET = new InfiniteLavaBucketItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903).fireproof());
    public static final class_1792 LIFE_AMULET = new LifeAmuletItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 XP_AMULET = new XpAmuletItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 ULTIMATE_RAINBOW_SWORD = new UltimateRenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    /**
     * Registers a block into class_7923.field_41175 under renbevo:<name> and returns the value
     * method_10230 gives back, which RAINBOW_WORKBENCH stores.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(RenbeVoMod.MOD_ID, name), block);
    }

    /**
     * Registers any item under renbevo:<name>. The field initializer above keeps its return value,
     * while register() ignores it because the tool fields already hold the instances.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(RenbeVoMod.MOD_ID, name), item);
    }

    /**
     * Calling this initializes the class first if needed, so the workbench block and its item are
     * registered before the eight tool registrations below. Ids used here must differ from any
     * others registered under the same namespace, such as the two named in the comment below.
     */
    public static void register() {
        // tnt_remote 和 wrench 由 ModNewItems 注册
        registerItem("organizer", ORGANIZER);
        registerItem("magnet", MAGNET);
        registerItem("flight_ring", FLIGHT_RING);
        registerItem("infinite_water_bucket", INFINITE_WATER_BUCKET);
        registerItem("infinite_lava_bucket", INFINITE_LAVA_BUCKET);
        registerItem("life_amulet", LIFE_AMULET);
        registerItem("xp_amulet", XP_AMULET);
        registerItem("ultimate_rainbow_sword", ULTIMATE_RAINBOW_SWORD);

        RenbeVoMod.LOGGER.info("v1.2.10新物品注册完成: 8个新物品/方块 (tnt_remote和wrench由ModNewItems注册)");
    }
}
