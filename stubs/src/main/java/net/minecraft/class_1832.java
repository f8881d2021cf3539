// Stand-in for Minecraft's ToolMaterial (plain, for running the mod without the game).
package net.minecraft;

public class class_1832 {
    public int method_8025() { return 0; }  // getDurability
    public float method_8027() { return 0; }  // getMiningSpeedMultiplier
    public float method_8028() { return 0; }  // getAttackDamage
    public int method_8024() { return 0; }  // getMiningLevel
    public int method_8026() { return 0; }  // getEnchantability
    public net.minecraft.class_1856 method_8023() { return null; }  // getRepairIngredient
}
