// Stand-in for Minecraft's ScreenHandlerType (plain, for running the mod without the game).
package net.minecraft;

public class class_3917 {
    public static net.minecraft.class_3917 field_17327;  // ?
    public static net.minecraft.class_3917 field_17333;  // ?
}
