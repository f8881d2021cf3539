// Stand-in for Minecraft's BlockTags (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Predicate;

/**
 * Tag members are chosen by a rule on the block's path in this stub, while Minecraft takes them
 * from the tag files in its data packs.
 */
public class class_3481 {
    public static final class_6862<class_2248> field_15463 = tag("rails", p -> p.equals("rail") || p.endsWith("_rail"));  // RAILS
    public static final class_6862<class_2248> field_23062 = tag("gold_ores", p -> p.equals("gold_ore") || p.endsWith("_gold_ore"));  // GOLD_ORES
    public static final class_6862<class_2248> field_28988 = tag("iron_ores", ore("iron"));  // IRON_ORES
    public static final class_6862<class_2248> field_28989 = tag("diamond_ores", ore("diamond"));  // DIAMOND_ORES
    public static final class_6862<class_2248> field_28990 = tag("redstone_ores", ore("redstone"));  // REDSTONE_ORES
    public static final class_6862<class_2248> field_28991 = tag("lapis_ores", ore("lapis"));  // LAPIS_ORES
    public static final class_6862<class_2248> field_29193 = tag("coal_ores", ore("coal"));  // COAL_ORES
    public static final class_6862<class_2248> field_29194 = tag("emerald_ores", ore("emerald"));  // EMERALD_ORES
    public static final class_6862<class_2248> field_29195 = tag("copper_ores", ore("copper"));  // COPPER_ORES
    public static final class_6862<class_2248> field_25806 = tag("base_stone_overworld", p ->
            p.equals("stone") || p.equals("granite") || p.equals("diorite") || p.equals("andesite") || p.equals("tuff") || p.equals("deepslate"));  // BASE_STONE_OVERWORLD
    public static final class_6862<class_2248> field_33715 = tag("mineable/pickaxe", class_3481::pickaxeMineable);  // PICKAXE_MINEABLE
    public static final class_6862<class_2248> field_15462 = tag("saplings", p -> p.endsWith("_sapling") || p.endsWith("_propagule"));  // SAPLINGS
    public static final class_6862<class_2248> field_15475 = tag("logs", p ->
            p.endsWith("_log") || p.endsWith("_wood") || p.endsWith("_stem") || p.endsWith("_hyphae"));  // LOGS

    private static class_6862<class_2248> tag(String path, Predicate<String> rule) { return class_6862.define(class_7924.field_41254, path, rule); }
    // an ore tag: "<x>_ore" and its deepslate variant
    static Predicate<String> ore(String x) { return p -> p.equals(x + "_ore") || p.equals("deepslate_" + x + "_ore"); }

    /**
     * A guess from substrings, not Minecraft's tag list: "stone_bricks" contains "stone" and gives
     * true, and "oak_planks" gives false at the first test.
     */
    private static boolean pickaxeMineable(String p) {
        if (p.contains("wood") || p.contains("planks") || p.endsWith("_log") || p.contains("powder")) return false;
        for (String s : new String[]{"stone", "ore", "deepslate", "brick", "obsidian", "terracotta", "concrete", "andesite", "diorite",
                "granite", "netherrack", "basalt", "tuff", "calcite", "quartz", "prismarine", "purpur", "anvil", "furnace", "smoker",
                "rail", "iron", "gold_block", "diamond_block", "emerald_block", "lapis_block", "redstone_block", "netherite_block",
                "copper", "amethyst", "dripstone", "spawner", "hopper", "cauldron", "lantern", "chain", "observer", "dispenser",
                "dropper", "bell", "end_stone", "magma_block", "coal_block", "ice", "enchanting_table", "brewing_stand", "lodestone",
                "respawn_anchor", "crying_obsidian", "glowstone"})
            if (p.contains(s)) return !p.equals("redstone_wire") && !p.equals("redstone_torch");
        return false;
    }
}
