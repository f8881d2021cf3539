// Stand-in for Minecraft's EntityDimensions (plain, for running the mod without the game).
package net.minecraft;

public class class_4048 {
    public static net.minecraft.class_4048 method_18385(float arg0, float arg1) { return null; }  // fixed
}
