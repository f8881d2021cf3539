// Stand-in for Minecraft's RegistryWrapper (plain, for running the mod without the game).
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    // A registry's wrapper (StandInRegistry is its own wrapper).
    public static interface class_7226<T> extends class_7225<T> {
    }
    // Wrappers of all registries, by registry key.
    public static interface class_7874 {
        <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey);  // getWrapperOrThrow
    }
}
