// Stand-in for Minecraft's IronGolemEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1439 {
    public static net.minecraft.class_5132.class_5133 method_26886() { return null; }  // createIronGolemAttributes
}
