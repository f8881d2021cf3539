// Stand-in for Minecraft's CraftingRecipe (plain, for running the mod without the game).
package net.minecraft;

public interface class_3955 extends class_1860<class_1715> {
    @Override default class_3956<?> method_17716() { return class_3956.field_17545; }
}
