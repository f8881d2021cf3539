// Stand-in for Minecraft's RecipeType (plain, for running the mod without the game).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3955> field_17545 = create("crafting");  // CRAFTING
    class_3956<class_3861> field_17546 = create("smelting");  // SMELTING

    static <T extends class_1860<?>> class_3956<T> create(String id) {
        return new class_3956<T>() { @Override public String toString() { return id; } };
    }
}
