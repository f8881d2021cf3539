// Stand-in for Minecraft's Enchantment (plain, for running the mod without the game).
package net.minecraft;

public class class_1887 {
    public int method_8183() { return 0; }  // getMaxLevel
    public int method_8182(int arg0) { return 0; }  // getMinPower
    public boolean method_8192(net.minecraft.class_1799 arg0) { return false; }  // isAcceptableItem
    public boolean method_8180(net.minecraft.class_1887 arg0) { return false; }  // canAccept
    public boolean method_8193() { return false; }  // isTreasure
    public int method_20742(int arg0) { return 0; }  // getMaxPower
    public net.minecraft.class_2561 method_8179(int arg0) { return null; }  // getName
    public int method_8187() { return 0; }  // getMinLevel
    public boolean method_25949() { return false; }  // isAvailableForEnchantedBookOffer
    public boolean method_25950() { return false; }  // isAvailableForRandomSelection
    public static class class_1888 {
        public static net.minecraft.class_1887.class_1888 field_9090;  // UNCOMMON
        public static net.minecraft.class_1887.class_1888 field_9088;  // RARE
        public static net.minecraft.class_1887.class_1888 field_9091;  // VERY_RARE
    }
}
