// Stand-in for Minecraft's ArmorItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1738 {
    public net.minecraft.class_1741 method_7686() { return null; }  // getMaterial
    public int method_7687() { return 0; }  // getProtection
    public float method_26353() { return 0; }  // getToughness
    public net.minecraft.class_1738.class_8051 field_41933;  // type
    public static class class_8051 {
        public net.minecraft.class_1304 method_48399() { return null; }  // getEquipmentSlot
        public static net.minecraft.class_1738.class_8051 field_41934;  // HELMET
        public static net.minecraft.class_1738.class_8051 field_41935;  // CHESTPLATE
        public static net.minecraft.class_1738.class_8051 field_41936;  // LEGGINGS
        public static net.minecraft.class_1738.class_8051 field_41937;  // BOOTS
    }
}
