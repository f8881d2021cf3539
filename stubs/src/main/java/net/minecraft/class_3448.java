// Stand-in for Minecraft's StatType (plain, for running the mod without the game).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

// A kind of stat (used, mined, custom...) over the entries of one registry; stats are created once per value.
public class class_3448<T> {
    private final class_2378<T> registry;
    private final String name;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(class_2378<T> registry, String name) { this.registry = registry; this.name = name; }

    public synchronized class_3445<T> method_14956(T value) { return stats.computeIfAbsent(value, v -> new class_3445<>(this, v)); }  // getOrCreateStat
    @Override public String toString() { return "minecraft:" + name; }
}
