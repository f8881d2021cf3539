// Stand-in for Minecraft's PersistentStateManager (plain, for running the mod without the game).
package net.minecraft;

public class class_26 {
    public net.minecraft.class_18 method_17924(java.util.function.Function arg0, java.util.function.Supplier arg1, java.lang.String arg2) { return null; }  // getOrCreate
}
