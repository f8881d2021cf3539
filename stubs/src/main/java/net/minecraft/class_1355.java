// Stand-in for Minecraft's GoalSelector (plain, for running the mod without the game).
package net.minecraft;

public class class_1355 {
    public void method_6277(int arg0, net.minecraft.class_1352 arg1) {  }  // add
}
