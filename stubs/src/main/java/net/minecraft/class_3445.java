// Stand-in for Minecraft's Stat (plain, for running the mod without the game).
package net.minecraft;

// A stat: its type and the value it counts (an item, a block, a custom stat id).
public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    class_3445(class_3448<T> type, T value) { this.type = type; this.value = value; }

    @Override public String toString() { return type + ":" + value; }
}
