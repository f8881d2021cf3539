// Stand-in for Minecraft's MobSpawnerBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2636 {
    public net.minecraft.class_1917 method_11390() { return null; }  // getLogic
}
