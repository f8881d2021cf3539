// Stand-in for Minecraft's ItemCooldownManager (plain, for running the mod without the game).
package net.minecraft;

public class class_1796 {
    public boolean method_7904(net.minecraft.class_1792 arg0) { return false; }  // isCoolingDown
    public void method_7906(net.minecraft.class_1792 arg0, int arg1) {  }  // set
}
