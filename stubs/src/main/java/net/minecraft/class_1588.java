// Stand-in for Minecraft's HostileEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1588 {
    public static net.minecraft.class_5132.class_5133 method_26918() { return null; }  // createHostileAttributes
}
