// Stand-in for Minecraft's VariantHolder (plain, for running the mod without the game).
package net.minecraft;

public interface class_7988<T> {
    Object method_47827();  // getVariant
}
