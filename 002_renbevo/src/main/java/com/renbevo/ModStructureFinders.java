/*
 * Registers eleven structure finder items. Each is a StructureFinderBase given a durability cap, a
 * rarity, a Chinese and an English name, a §-prefixed formatting code and a target. The village
 * finder targets a structure tag built from minecraft:village, while every other finder passes a
 * single minecraft structure id, so two constructor overloads are in use. VILLAGE_TAG must stay
 * declared above VILLAGE_FINDER because static initializers run in textual order. As in the other
 * registration classes, register() only logs and exists to force class initialization.
 */
package com.renbevo;

import com.renbevo.item.StructureFinderBase;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * 结构寻找器系列
 *
 * 村庄使用结构标签, 其余使用结构 ID
 */
public class ModStructureFinders {

    // ========== 村庄标签 ==========
    private static final class_6862<class_3195> VILLAGE_TAG =
            class_6862.method_40092(class_7924.field_41246, new class_2960("minecraft", "village"));

    // ========== 主世界 ==========
    public static final class_1792 VILLAGE_FINDER = registerItem("village_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(32).rarity(class_1814.field_8903),
                    "村庄", "Village", "§a", VILLAGE_TAG));

    /**
     * Durability is set through maxDamage: the village finder gets 32, most finders 16, and the
     * mansion and end city finders only 8. How much each use consumes is decided inside
     * StructureFinderBase.
     */
    public static final class_1792 IGLOO_FINDER = registerItem("igloo_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "雪屋", "Igloo", "§f", new class_2960("minecraft", "igloo")));

    /**
     * The mansion, fortress, bastion and end city finders use rarity field_8904; the rest use
     * field_8903.
     */
    public static final class_1792 MANSION_FINDER = registerItem("mansion_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(8).rarity(class_1814.field_8904),
                    "林地府邸", "Woodland Mansion", "§4", new class_2960("minecraft", "mansion")));

    public static final class_1792 PILLAGER_OUTPOST_FINDER = registerItem("pillager_outpost_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "掠夺者哨塔", "Pillager Outpost", "§8", new class_2960("minecraft", "pillager_outpost")));

    // ========== 下界 ==========
    public static final class_1792 NETHER_FORTRESS_FINDER = registerItem("nether_fortress_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8904),
                    "下界要塞", "Nether Fortress", "§c", new class_2960("minecraft", "fortress")));

    /**
     * Target ids use the minecraft namespace and can differ from the item name: bastion_finder
     * points at bastion_remnant, nether_fortress_finder at fortress and ocean_monument_finder at
     * monument.
     */
    public static final class_1792 BASTION_FINDER = registerItem("bastion_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8904),
                    "堡垒遗迹", "Bastion Remnant", "§6", new class_2960("minecraft", "bastion_remnant")));

    // ========== 末地 ==========
    public static final class_1792 END_CITY_FINDER = registerItem("end_city_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(8).rarity(class_1814.field_8904),
                    "末地城", "End City", "§d", new class_2960("minecraft", "end_city")));

    // ========== 海洋 ==========
    public static final class_1792 OCEAN_MONUMENT_FINDER = registerItem("ocean_monument_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "海底神殿", "Ocean Monument", "§3", new class_2960("minecraft", "monument")));

    // ========== 神殿 ==========
    public static final class_1792 DESERT_TEMPLE_FINDER = registerItem("desert_temple_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "沙漠神殿", "Desert Temple", "§e", new class_2960("minecraft", "desert_pyramid")));

    /**
     * The desert and jungle temple finders map to the desert_pyramid and jungle_pyramid ids, so
     * the item name is no guide to the id passed.
     */
    public static final class_1792 JUNGLE_TEMPLE_FINDER = registerItem("jungle_temple_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "丛林神殿", "Jungle Temple", "§2", new class_2960("minecraft", "jungle_pyramid")));

    // ========== 古迹废墟 ==========
    public static final class_1792 TRAIL_RUINS_FINDER = registerItem("trail_ruins_finder",
            new StructureFinderBase(new FabricItemSettings().maxDamage(16).rarity(class_1814.field_8903),
                    "古迹废墟", "Trail Ruins", "§7", new class_2960("minecraft", "trail_ruins")));

    /**
     * Each finder is registered as renbevo:<name> in class_7923.field_41178, the registry the
     * other item helpers also use, so names here must stay unique across all of them.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Only logs. The eleven listed names are fixed text and must be edited by hand when a finder
     * is added or removed.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("结构寻找器注册完成! " +
                "(村庄/雪屋/府邸/哨塔/下界要塞/堡垒/末地城/海底神殿/沙漠神殿/丛林神殿/古迹废墟)");
    }
}
