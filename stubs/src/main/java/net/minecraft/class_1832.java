// Stand-in for Minecraft's ToolMaterial (plain, for running the mod without the game).
package net.minecraft;

public interface class_1832 {
    int method_8025();  // getDurability
    float method_8027();  // getMiningSpeedMultiplier
    float method_8028();  // getAttackDamage
    int method_8024();  // getMiningLevel
    int method_8026();  // getEnchantability
    class_1856 method_8023();  // getRepairIngredient
}
