// Stand-in for Minecraft's RecipeType (plain, for running the mod without the game).
package net.minecraft;

public class class_3956 {
    public static net.minecraft.class_3956 field_17545;  // ?
    public static net.minecraft.class_3956 field_17546;  // ?
}
