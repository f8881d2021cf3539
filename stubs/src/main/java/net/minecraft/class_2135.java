// Stand-in for Minecraft's TickCriterion (plain, for running the mod without the game).
package net.minecraft;

public class class_2135 {
    public void method_9141(net.minecraft.class_3222 arg0) {  }  // trigger
}
