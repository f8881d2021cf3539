// Stand-in for Minecraft's DynamicRegistryManager (plain, for running the mod without the game).
package net.minecraft;

public interface class_5455 {
    public default net.minecraft.class_2378 method_30530(net.minecraft.class_5321 arg0) { return null; }  // get
}
