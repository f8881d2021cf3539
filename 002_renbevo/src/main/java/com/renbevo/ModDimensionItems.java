/*
 * Creates and registers one grouped listing of this mod's dimension items under the id
 * renbevo:dimension_items, and stores the result in the public static DIMENSION_GROUP, which stays
 * null until register() runs. The builder gets a fixed display text, an icon supplier made from
 * TwilightRegistry.TWILIGHT_CRYSTAL, and an entries callback that fills the group. That callback
 * adds items in two ways: by direct fields of TwilightRegistry, ZombieRegistry and
 * WoodenManRegistry, and by looking up renbevo ids in class_7923.field_41178 and wrapping each
 * result in a new class_1799. The id lookups sit in try blocks grouped by theme, so a failure in
 * one block leaves the other blocks untouched.
 */
package com.renbevo;

import com.renbevo.twilight.dimension.TwilightRegistry;
import com.renbevo.woodenman.dimension.WoodenManRegistry;
import com.renbevo.zombie.dimension.ZombieRegistry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Builds the one creative-tab group that holds the items of every dimension, registered under the
 * id renbevo:dimension_items.
 */
public class ModDimensionItems {

    // 维度物品分类
    public static class_1761 DIMENSION_GROUP;

    /**
     * Java runs the bodies of the icon and entries lambdas when they are invoked, not when
     * register() builds them, so TWILIGHT_CRYSTAL, the other registry fields and the id lookups
     * are all evaluated at that later moment rather than during this call.
     */
    public static void register() {
        // 创建维度物品分类
        DIMENSION_GROUP = class_2378.method_10230(
                class_7923.field_44687,
                new class_2960("renbevo", "dimension_items"),
                FabricItemGroup.builder()
                        .method_47321(class_2561.method_43470("维度物品"))
                        .method_47320(() -> new class_1799(TwilightRegistry.TWILIGHT_CRYSTAL))
                        .method_47317((context, entries) -> {
                            // ========== 暮光森林物品 ==========
                            entries.method_45421(TwilightRegistry.TWILIGHT_IGNITER);
                            // Unlike the id lookups further down, these direct field references
                            // have no try around them, so anything thrown in this list leaves the
                            // callback and every later entry, including all the guarded blocks, is
                            // never added.
                            entries.method_45421(TwilightRegistry.TWILIGHT_CRYSTAL);
                            entries.method_45421(TwilightRegistry.TWILIGHT_ESSENCE);
                            entries.method_45421(TwilightRegistry.TWILIGHT_CRYSTAL_ORE_ITEM);
                            entries.method_45421(TwilightRegistry.TWILIGHT_ESSENCE_ORE_ITEM);
                            entries.method_45421(TwilightRegistry.TWILIGHT_FRAME_ITEM);
                            entries.method_45421(TwilightRegistry.TWILIGHT_GRASS_ITEM);
                            entries.method_45421(TwilightRegistry.TWILIGHT_DIRT_ITEM);
                            entries.method_45421(TwilightRegistry.TWILIGHT_SWORD);
                            entries.method_45421(TwilightRegistry.TWILIGHT_BOW);
                            entries.method_45421(TwilightRegistry.TWILIGHT_HELMET);
                            entries.method_45421(TwilightRegistry.TWILIGHT_CHESTPLATE);
                            entries.method_45421(TwilightRegistry.TWILIGHT_LEGGINGS);
                            entries.method_45421(TwilightRegistry.TWILIGHT_BOOTS);

                            // 暮光森林生物生成蛋（如果有）
                            try {
                                // All four spawn-egg lookups share one guard, and entries are
                                // added in call order, so a throw drops only the rest of the
                                // block: if the naga lookup throws, the lich egg is already added,
                                // the naga, hydra and wolf eggs are skipped, and control resumes
                                // at ZOMBIE_IGNITER after the catch.
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "twilight_lich_spawn_egg"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "twilight_naga_spawn_egg"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "twilight_hydra_spawn_egg"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "forest_wolf_spawn_egg"))
                                ));
                            } catch (Exception e) {
                                // 如果生物蛋不存在，忽略
                            }

                            // ========== 盗尸者维度物品 ==========
                            entries.method_45421(ZombieRegistry.ZOMBIE_IGNITER);

                            // ========== 木人石化维度物品 ==========
                            entries.method_45421(WoodenManRegistry.WOODEN_IGNITER);
                            // WOODEN_HEART and WOODEN_STONE_ITEM are read straight from fields
                            // like the twilight list, so they sit outside any try and a failure
                            // here is not swallowed.
                            entries.method_45421(WoodenManRegistry.WOODEN_HEART);
                            entries.method_45421(WoodenManRegistry.WOODEN_STONE_ITEM);

                            // 木人石化生物蛋
                            try {
                                // The two wooden spawn eggs share one guard, so if the wooden_man
                                // lookup throws, the wooden_dragon egg is skipped too, while the
                                // items added before this block stay in the group.
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "wooden_man_spawn_egg"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "wooden_dragon_spawn_egg"))
                                ));
                            } catch (Exception e) {
                                // 如果不存在，忽略
                            }

                            // ========== 其他维度物品 ==========
                            // 放大镜
                            try {
                                // The magnifying glass has a try of its own, so its lookup failing
                                // never affects the super diamond or chaos entries that follow,
                                // and nothing they do can remove it.
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "magnifying_glass"))
                                ));
                            } catch (Exception e) {
                                // 如果放大镜还没注册，忽略
                            }

                            // 超级钻石系列
                            try {
                                // Ten super_diamond ids share this single guard and are added in
                                // order, so a throw partway keeps only what came before it: if the
                                // fourth lookup, super_diamond_axe, throws, the diamond, sword and
                                // pickaxe stay while axe, shovel, hoe, helmet, chestplate,
                                // leggings and boots, seven entries, are all skipped.
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_sword"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_pickaxe"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_axe"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_shovel"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_hoe"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_helmet"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_chestplate"))
                                ));
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_leggings"))
                                ));
                                // Boots is the last of the ten in this guard; the chaos block
                                // after this catch opens its own try, so a failure anywhere in the
                                // super diamond series does not stop the five chaos ids from being
                                // looked up and added.
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "super_diamond_boots"))
                                ));
                            } catch (Exception e) {
                                // 如果超级钻石还没注册，忽略
                            }

                            // ========== 混沌世界维度物品 ==========
                            try {
                                // 点火工具
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "chaos_igniter"))
                                ));
                                // 混沌核心
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "chaos_core"))
                                ));
                                // 混沌精华
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "chaos_essence"))
                                ));
                                // 混沌矿石
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "chaos_ore_block"))
                                ));
                                // 混沌石
                                entries.method_45420(new class_1799(
                                        class_7923.field_41178.method_10223(new class_2960("renbevo", "chaos_stone"))
                                ));
                            } catch (Exception e) {
                                // 如果混沌物品还没注册，忽略
                            }
                        })
                        .method_47324()
        );
    }
}
