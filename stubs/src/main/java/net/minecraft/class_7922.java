// Stand-in for Minecraft's DefaultedRegistry (plain, for running the mod without the game).
package net.minecraft;

// A registry whose get/getId fall back to a default entry (air, pig); implemented by StandInRegistry.
public interface class_7922<T> extends class_2378<T> {
}
