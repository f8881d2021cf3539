// Stand-in for Minecraft's ArmorMaterial (plain, for running the mod without the game).
package net.minecraft;

public class class_1741 {
    public int method_7699() { return 0; }  // getEnchantability
    public int method_48402(net.minecraft.class_1738.class_8051 arg0) { return 0; }  // getDurability
    public net.minecraft.class_3414 method_7698() { return null; }  // getEquipSound
    public int method_48403(net.minecraft.class_1738.class_8051 arg0) { return 0; }  // getProtection
    public net.minecraft.class_1856 method_7695() { return null; }  // getRepairIngredient
    public java.lang.String method_7694() { return null; }  // getName
    public float method_7700() { return 0; }  // getToughness
    public float method_24355() { return 0; }  // getKnockbackResistance
}
