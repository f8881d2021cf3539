// Stand-in for Minecraft's TagKey (plain, for running the mod without the game).
package net.minecraft;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

// A tag: registry key + tag id. Membership is decided by an id pattern (no data packs):
// the tag classes (BlockTags, ItemTags, ...) define one predicate per tag; other tags match ids named after them.
public final class class_6862<T> {
    private static final Map<String, class_6862<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private volatile Predicate<class_2960> rule;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) { this.registry = registry; this.id = id; }

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {  // of
        return (class_6862<T>) INSTANCES.computeIfAbsent(registry.method_29177() + "#" + id, k -> new class_6862<>(registry, id));
    }

    // Stand-in helper for the tag classes: a vanilla tag with its id pattern (on the entry's path).
    static <T> class_6862<T> define(class_5321<? extends class_2378<T>> registry, String path, Predicate<String> pathRule) {
        class_6862<T> t = method_40092(registry, new class_2960("minecraft", path));
        t.rule = id -> id.method_12836().equals("minecraft") && pathRule.test(id.method_12832());
        return t;
    }

    // Stand-in helper: is the entry with this id in the tag? (used by BlockState.isIn, ItemStack.isIn, FluidState.isIn, ...)
    public boolean matches(class_2960 entryId) {
        if (entryId == null) return false;
        Predicate<class_2960> r = rule;
        if (r != null) return r.test(entryId);
        // a tag without a defined pattern: ids named after it ("village" -> village_plains, "logs" -> oak_log)
        String p = entryId.method_12832(), t = id.method_12832();
        String single = t.endsWith("s") ? t.substring(0, t.length() - 1) : t;
        return p.equals(t) || p.equals(single) || p.startsWith(t + "_") || p.startsWith(single + "_") || p.endsWith("_" + single);
    }
    public static boolean matches(class_6862<?> tag, class_2960 entryId) { return tag != null && tag.matches(entryId); }

    @Override public boolean equals(Object o) { return o instanceof class_6862<?> t && t.registry == registry && t.id.equals(id); }
    @Override public int hashCode() { return Objects.hash(registry, id); }
    @Override public String toString() { return "TagKey[" + registry.method_29177() + " / " + id + "]"; }
}
