// Stand-in for Minecraft's RegistryEntryLookup (plain, for running the mod without the game).
package net.minecraft;

public interface class_7871 {
    public default net.minecraft.class_6880.class_6883 method_46747(net.minecraft.class_5321 arg0) { return null; }  // getOrThrow
}
