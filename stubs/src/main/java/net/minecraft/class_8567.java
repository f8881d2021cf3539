// Stand-in for Minecraft's LootContextParameterSet (plain, for running the mod without the game).
package net.minecraft;

public class class_8567 {
    public static class class_8568 {
        public net.minecraft.class_8567.class_8568 method_51874(net.minecraft.class_169 arg0, java.lang.Object arg1) { return null; }  // add
        public net.minecraft.class_8567.class_8568 method_51877(net.minecraft.class_169 arg0, java.lang.Object arg1) { return null; }  // addOptional
    }
}
