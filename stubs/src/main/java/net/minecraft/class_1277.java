// Stand-in for Minecraft's SimpleInventory (plain, for running the mod without the game).
package net.minecraft;

public class class_1277 {
    public void method_5489(net.minecraft.class_1265 arg0) {  }  // addListener
}
