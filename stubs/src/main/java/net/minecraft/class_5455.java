// Stand-in for Minecraft's DynamicRegistryManager (plain, for running the mod without the game).
package net.minecraft;

// The world's registries by key; StandInRegistry.MANAGER is the one instance (all registries, static and dynamic).
public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);  // get
}
