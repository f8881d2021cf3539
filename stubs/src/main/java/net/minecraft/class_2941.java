// Stand-in for Minecraft's TrackedDataHandler (plain, for running the mod without the game).
package net.minecraft;

/** The type of a tracked value (the stand-in keeps the values in memory, so it needs no serializer). */
public interface class_2941<T> {
}
