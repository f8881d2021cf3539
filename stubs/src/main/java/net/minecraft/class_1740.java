// Stand-in for Minecraft's ArmorMaterials (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Supplier;

public enum class_1740 implements class_1741 {
    field_7897("leather", 5, new int[]{1, 3, 2, 1}, 15, () -> class_3417.field_14581, 0.0f, 0.0f, () -> class_1856.method_8091(class_1802.field_8745)),  // LEATHER
    field_7887("chainmail", 15, new int[]{2, 5, 4, 1}, 12, () -> class_3417.field_15191, 0.0f, 0.0f, () -> class_1856.method_8091(class_1802.field_8620)),  // CHAIN
    field_7892("iron", 15, new int[]{2, 6, 5, 2}, 9, () -> class_3417.field_14862, 0.0f, 0.0f, () -> class_1856.method_8091(class_1802.field_8620)),  // IRON
    field_7895("gold", 7, new int[]{2, 5, 3, 1}, 25, () -> class_3417.field_14761, 0.0f, 0.0f, () -> class_1856.method_8091(class_1802.field_8695)),  // GOLD
    field_7889("diamond", 33, new int[]{3, 8, 6, 3}, 10, () -> class_3417.field_15103, 2.0f, 0.0f, () -> class_1856.method_8091(class_1802.field_8477)),  // DIAMOND
    /**
     * Turtle armour gets an empty repair ingredient here, so no item repairs it; the game repairs
     * it with turtle scutes.
     */
    field_7890("turtle", 25, new int[]{2, 6, 5, 2}, 9, () -> class_3417.field_14684, 0.0f, 0.0f, () -> class_1856.method_8091()),  // TURTLE
    field_21977("netherite", 37, new int[]{3, 8, 6, 3}, 15, () -> class_3417.field_21866, 3.0f, 0.1f, () -> class_1856.method_8091(class_1802.field_22020));  // NETHERITE

    // base durability per type: helmet, chestplate, leggings, boots
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier, enchantability;
    private final int[] protection;  // helmet, chestplate, leggings, boots
    private final Supplier<class_3414> sound;
    private final float toughness, knockbackResistance;
    private final Supplier<class_1856> repair;

    class_1740(String name, int durabilityMultiplier, int[] protection, int enchantability, Supplier<class_3414> sound,
               float toughness, float knockbackResistance, Supplier<class_1856> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    @Override public int method_48402(class_1738.class_8051 type) { return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier; }
    @Override public int method_48403(class_1738.class_8051 type) { return protection[type.ordinal()]; }
    @Override public int method_7699() { return enchantability; }
    @Override public class_3414 method_7698() { return sound.get(); }
    /**
     * Calls the supplier on each request, so a new ingredient is built every time; the game caches
     * it lazily.
     */
    @Override public class_1856 method_7695() { return repair.get(); }
    @Override public String method_7694() { return name; }
    @Override public float method_7700() { return toughness; }
    @Override public float method_24355() { return knockbackResistance; }
}
