// Stand-in for Minecraft's EntityType (plain, for running the mod without the game).
package net.minecraft;

public class class_1299 {
    public net.minecraft.class_1297 method_5883(net.minecraft.class_1937 arg0) { return null; }  // create
    public java.lang.String method_5882() { return null; }  // getTranslationKey
    public net.minecraft.class_2561 method_5897() { return null; }  // getName
    public static net.minecraft.class_1299 field_6116;  // "ender_dragon"
    public static net.minecraft.class_1299 field_6090;  // "evoker"
    public static net.minecraft.class_1299 field_21973;  // "hoglin"
    public static net.minecraft.class_1299 field_6071;  // "husk"
    public static net.minecraft.class_1299 field_6115;  // "sheep"
    public static net.minecraft.class_1299 field_6125;  // "silverfish"
    public static net.minecraft.class_1299 field_6137;  // "skeleton"
    public static net.minecraft.class_1299 field_6079;  // "spider"
    public static net.minecraft.class_1299 field_6147;  // "iron_golem"
    public static net.minecraft.class_1299 field_6112;  // "lightning_bolt"
    public static net.minecraft.class_1299 field_22281;  // "piglin"
    public static net.minecraft.class_1299 field_6105;  // "pillager"
    public static net.minecraft.class_1299 field_6077;  // "villager"
    public static net.minecraft.class_1299 field_6117;  // "vindicator"
    public static net.minecraft.class_1299 field_6076;  // "wither_skeleton"
    public static net.minecraft.class_1299 field_6051;  // "zombie"
    public static net.minecraft.class_1299 field_6054;  // "zombie_villager"
    public static net.minecraft.class_1299 field_6046;  // "creeper"
}
