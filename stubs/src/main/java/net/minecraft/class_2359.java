// Stand-in for Minecraft's IndexedIterable (plain, for running the mod without the game).
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {
    T method_10200(int rawId);  // get
    int method_10206(T value);  // getRawId
}
