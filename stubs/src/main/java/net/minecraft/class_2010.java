// Stand-in for Minecraft's ConsumeItemCriterion (plain, for running the mod without the game).
package net.minecraft;

public class class_2010 {
    public void method_8821(net.minecraft.class_3222 arg0, net.minecraft.class_1799 arg1) {  }  // trigger
}
