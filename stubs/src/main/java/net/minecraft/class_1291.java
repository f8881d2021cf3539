// Stand-in for Minecraft's StatusEffect (plain, for running the mod without the game).
package net.minecraft;

public class class_1291 {
    public net.minecraft.class_2561 method_5560() { return null; }  // getName
}
