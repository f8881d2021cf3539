// Stand-in for Minecraft's PotionUtil (plain, for running the mod without the game).
package net.minecraft;

public class class_1844 {
    public static net.minecraft.class_1799 method_8061(net.minecraft.class_1799 arg0, net.minecraft.class_1842 arg1) { return null; }  // setPotion
}
