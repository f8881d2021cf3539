// Stand-in for Minecraft's NamedScreenHandlerFactory (plain, for running the mod without the game).
package net.minecraft;

public interface class_3908 {
    public default net.minecraft.class_2561 method_5476() { return null; }  // getDisplayName
}
