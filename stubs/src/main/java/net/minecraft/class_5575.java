// Stand-in for Minecraft's TypeFilter (plain, for running the mod without the game).
package net.minecraft;

public interface class_5575<B, T extends B> {
    T method_31796(B obj);  // downcast: obj as T, or null when it is not one
}
