// Stand-in for Minecraft's ItemTags (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Predicate;

/**
 * Tag members are chosen by a rule on the item's path here, not by data-pack tag files as in
 * Minecraft, and the ore rules are reused from class_3481.
 */
public class class_3489 {
    private static final class_5321<class_2378<class_1792>> ITEM = class_5321.method_29180(new class_2960("minecraft", "item"));

    public static final class_6862<class_1792> field_23065 = tag("gold_ores", p -> p.equals("gold_ore") || p.endsWith("_gold_ore"));  // GOLD_ORES
    public static final class_6862<class_1792> field_28994 = tag("iron_ores", class_3481.ore("iron"));  // IRON_ORES
    public static final class_6862<class_1792> field_28995 = tag("diamond_ores", class_3481.ore("diamond"));  // DIAMOND_ORES
    public static final class_6862<class_1792> field_28996 = tag("redstone_ores", class_3481.ore("redstone"));  // REDSTONE_ORES
    public static final class_6862<class_1792> field_28997 = tag("lapis_ores", class_3481.ore("lapis"));  // LAPIS_ORES
    public static final class_6862<class_1792> field_29197 = tag("coal_ores", class_3481.ore("coal"));  // COAL_ORES
    public static final class_6862<class_1792> field_29198 = tag("emerald_ores", class_3481.ore("emerald"));  // EMERALD_ORES
    public static final class_6862<class_1792> field_29199 = tag("copper_ores", class_3481.ore("copper"));  // COPPER_ORES
    public static final class_6862<class_1792> field_42611 = tag("swords", p -> p.endsWith("_sword"));  // SWORDS
    public static final class_6862<class_1792> field_42612 = tag("axes", p -> p.endsWith("_axe") && !p.endsWith("_pickaxe"));  // AXES
    public static final class_6862<class_1792> field_42613 = tag("hoes", p -> p.endsWith("_hoe"));  // HOES
    public static final class_6862<class_1792> field_42614 = tag("pickaxes", p -> p.endsWith("_pickaxe"));  // PICKAXES
    public static final class_6862<class_1792> field_42615 = tag("shovels", p -> p.endsWith("_shovel"));  // SHOVELS
    public static final class_6862<class_1792> field_42616 = tag("tools", p ->
            p.endsWith("_sword") || p.endsWith("_axe") || p.endsWith("_hoe") || p.endsWith("_shovel") || p.equals("trident"));  // TOOLS

    private static class_6862<class_1792> tag(String path, Predicate<String> rule) { return class_6862.define(ITEM, path, rule); }
}
