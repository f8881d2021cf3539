// Stand-in for Minecraft's RegistryKey (plain, for running the mod without the game).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Registry id + value id; interned, so equal keys are the same object.
public final class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private static final class_2960 ROOT = new class_2960("minecraft", "root");
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public class_2960 method_29177() { return value; }  // getValue

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {  // of
        return of(registry.value, value);
    }

    // ofRegistry(id): the key of a registry itself
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registryId) { return of(ROOT, registryId); }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
