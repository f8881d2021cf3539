// Stand-in for Minecraft's RegistryWrapper (plain, for running the mod without the game).
package net.minecraft;

public interface class_7225 {
    public static interface class_7226 {
    }
    public static interface class_7874 {
        public default net.minecraft.class_7225.class_7226 method_46762(net.minecraft.class_5321 arg0) { return null; }  // getWrapperOrThrow
    }
}
