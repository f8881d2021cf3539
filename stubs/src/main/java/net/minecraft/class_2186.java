// Stand-in for Minecraft's EntityArgumentType (plain, for running the mod without the game).
package net.minecraft;

public class class_2186 {
    public static net.minecraft.class_2186 method_9309() { return null; }  // entity
    public static net.minecraft.class_1297 method_9313(com.mojang.brigadier.context.CommandContext arg0, java.lang.String arg1) { return null; }  // getEntity
    public static net.minecraft.class_2186 method_9305() { return null; }  // player
    public static net.minecraft.class_3222 method_9315(com.mojang.brigadier.context.CommandContext arg0, java.lang.String arg1) { return null; }  // getPlayer
}
