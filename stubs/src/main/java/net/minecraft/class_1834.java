// Stand-in for Minecraft's ToolMaterials (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Supplier;

public enum class_1834 implements class_1832 {
    /**
     * Each repair here is one item; the game repairs wood tools with any planks and stone tools
     * with any stone tool material, such as blackstone.
     */
    field_8922(0, 59, 2.0f, 0.0f, 15, () -> class_1856.method_8091(class_1802.field_8118)),  // WOOD (planks)
    field_8927(1, 131, 4.0f, 1.0f, 5, () -> class_1856.method_8091(class_1802.field_20412)),  // STONE
    field_8923(2, 250, 6.0f, 2.0f, 14, () -> class_1856.method_8091(class_1802.field_8620)),  // IRON
    field_8930(3, 1561, 8.0f, 3.0f, 10, () -> class_1856.method_8091(class_1802.field_8477)),  // DIAMOND
    field_8929(0, 32, 12.0f, 0.0f, 22, () -> class_1856.method_8091(class_1802.field_8695)),  // GOLD
    field_22033(4, 2031, 9.0f, 4.0f, 15, () -> class_1856.method_8091(class_1802.field_22020));  // NETHERITE

    private final int miningLevel, durability, enchantability;
    private final float speed, attackDamage;
    private final Supplier<class_1856> repair;

    class_1834(int miningLevel, int durability, float speed, float attackDamage, int enchantability, Supplier<class_1856> repair) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.speed = speed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repair = repair;
    }

    @Override public int method_8025() { return durability; }
    @Override public float method_8027() { return speed; }
    @Override public float method_8028() { return attackDamage; }
    @Override public int method_8024() { return miningLevel; }
    @Override public int method_8026() { return enchantability; }
    @Override public class_1856 method_8023() { return repair.get(); }
}
