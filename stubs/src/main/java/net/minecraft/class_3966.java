// Stand-in for Minecraft's EntityHitResult (plain, for running the mod without the game).
package net.minecraft;

public class class_3966 {
    public net.minecraft.class_1297 method_17782() { return null; }  // getEntity
}
