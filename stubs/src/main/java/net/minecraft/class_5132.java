// Stand-in for Minecraft's DefaultAttributeContainer (plain, for running the mod without the game).
package net.minecraft;

public class class_5132 {
    public static class class_5133 {
        public net.minecraft.class_5132.class_5133 method_26868(net.minecraft.class_1320 arg0, double arg1) { return null; }  // add
    }
}
