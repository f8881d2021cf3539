// Stand-in for Minecraft's ToolMaterials (plain, for running the mod without the game).
package net.minecraft;

public class class_1834 {
    public static net.minecraft.class_1834 field_8922;  // WOOD
    public static net.minecraft.class_1834 field_8930;  // DIAMOND
    public static net.minecraft.class_1834 field_22033;  // NETHERITE
}
