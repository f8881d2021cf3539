// Stand-in for Minecraft's EnchantedBookItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1772 {
    public static void method_7807(net.minecraft.class_1799 arg0, net.minecraft.class_1889 arg1) {  }  // addEnchantment
}
