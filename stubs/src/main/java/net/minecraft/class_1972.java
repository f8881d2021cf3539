// Stand-in for Minecraft's BiomeKeys (plain, for running the mod without the game).
package net.minecraft;

public class class_1972 {
    public static net.minecraft.class_5321 field_9415;  // "badlands"
    public static net.minecraft.class_5321 field_35115;  // "frozen_peaks"
    public static net.minecraft.class_5321 field_9463;  // "frozen_river"
    public static net.minecraft.class_5321 field_22077;  // "crimson_forest"
    public static net.minecraft.class_5321 field_9411;  // "the_end"
    public static net.minecraft.class_5321 field_35117;  // "snowy_plains"
    public static net.minecraft.class_5321 field_9453;  // "ice_spikes"
    public static net.minecraft.class_5321 field_9424;  // "desert"
    public static net.minecraft.class_5321 field_9471;  // "swamp"
    public static net.minecraft.class_5321 field_38748;  // "mangrove_swamp"
    public static net.minecraft.class_5321 field_35119;  // "old_growth_pine_taiga"
    public static net.minecraft.class_5321 field_35113;  // "old_growth_spruce_taiga"
    public static net.minecraft.class_5321 field_9420;  // "taiga"
    public static net.minecraft.class_5321 field_9454;  // "snowy_taiga"
    public static net.minecraft.class_5321 field_9449;  // "savanna"
    public static net.minecraft.class_5321 field_9430;  // "savanna_plateau"
    public static net.minecraft.class_5321 field_35114;  // "windswept_savanna"
    public static net.minecraft.class_5321 field_9417;  // "jungle"
    public static net.minecraft.class_5321 field_35118;  // "sparse_jungle"
    public static net.minecraft.class_5321 field_9440;  // "bamboo_jungle"
}
