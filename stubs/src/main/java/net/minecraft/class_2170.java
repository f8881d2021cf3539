// Stand-in for Minecraft's CommandManager (plain, for running the mod without the game).
package net.minecraft;

public class class_2170 {
    public static com.mojang.brigadier.builder.LiteralArgumentBuilder method_9247(java.lang.String arg0) { return null; }  // literal
    public static com.mojang.brigadier.builder.RequiredArgumentBuilder method_9244(java.lang.String arg0, com.mojang.brigadier.arguments.ArgumentType arg1) { return null; }  // argument
}
