// Stand-in for Minecraft's SmeltingRecipe (plain, for running the mod without the game).
package net.minecraft;

/**
 * Stores the experience and cook time but has no getters for them, while Minecraft's cooking
 * recipes expose both.
 */
public class class_3861 implements class_1860<class_1263> {
    private final class_2960 id;
    private final class_1856 input;
    private final class_1799 output;
    private final float experience;
    private final int cookTime;

    public class_3861(class_2960 id, class_1856 input, class_1799 output, float experience, int cookTime) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.experience = experience;
        this.cookTime = cookTime;
    }

    @Override public boolean method_8115(class_1263 inventory, class_1937 world) { return input.method_8093(inventory.method_5438(0)); }
    @Override public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) { return output.method_7972(); }
    @Override public boolean method_8113(int width, int height) { return true; }
    @Override public class_1799 method_8110(class_5455 registryManager) { return output; }
    @Override public class_3956<?> method_17716() { return class_3956.field_17546; }
    @Override public class_2371<class_1856> method_8117() { class_2371<class_1856> l = class_2371.method_10211(); l.add(input); return l; }
}
