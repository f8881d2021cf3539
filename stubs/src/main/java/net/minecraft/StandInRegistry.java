// Stand-in for Minecraft's SimpleRegistry / DefaultedRegistry / DynamicRegistryManager (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

// One plain id <-> entry map. Every registry (static and dynamic) is one of these, found by its registry key.
public final class StandInRegistry<T> implements class_7922<T>, class_7225.class_7226<T> {
    private static final Map<class_5321<?>, StandInRegistry<?>> ALL = new ConcurrentHashMap<>();

    private final class_5321<? extends class_2378<T>> key;
    private class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<T, Integer> rawIds = new IdentityHashMap<>();

    private StandInRegistry(class_5321<? extends class_2378<T>> key) { this.key = key; }

    // The registry with this key (created empty on first use, e.g. dynamic worldgen registries).
    @SuppressWarnings("unchecked")
    public static <T> StandInRegistry<T> of(class_5321<? extends class_2378<? extends T>> key) {
        return (StandInRegistry<T>) ALL.computeIfAbsent(key, k -> new StandInRegistry<>((class_5321<class_2378<Object>>) k));
    }
    private static <T> StandInRegistry<T> create(String id, String defaultId) {
        StandInRegistry<T> r = of(class_5321.<T>method_29180(new class_2960("minecraft", id)));
        if (defaultId != null) r.defaultId = new class_2960("minecraft", defaultId);
        return r;
    }

    // Static registries (class_7923 holds the table's ones; the rest live here).
    public static final StandInRegistry<class_2248> BLOCK = create("block", "air");
    public static final StandInRegistry<class_1792> ITEM = create("item", "air");
    public static final StandInRegistry<class_1299<?>> ENTITY_TYPE = create("entity_type", "pig");
    public static final StandInRegistry<class_1887> ENCHANTMENT = create("enchantment", null);
    public static final StandInRegistry<class_2591<?>> BLOCK_ENTITY_TYPE = create("block_entity_type", null);
    public static final StandInRegistry<class_3917<?>> SCREEN_HANDLER = create("menu", null);
    public static final StandInRegistry<class_1761> ITEM_GROUP = create("item_group", null);
    public static final StandInRegistry<Codec<? extends class_2794>> CHUNK_GENERATOR = create("worldgen/chunk_generator", null);
    public static final StandInRegistry<class_3414> SOUND_EVENT = create("sound_event", null);
    public static final StandInRegistry<class_2400> PARTICLE_TYPE = create("particle_type", null);
    public static final StandInRegistry<class_1291> STATUS_EFFECT = create("mob_effect", null);
    public static final StandInRegistry<class_1842> POTION = create("potion", "empty");
    public static final StandInRegistry<class_1320> ATTRIBUTE = create("attribute", null);
    public static final StandInRegistry<class_3448<?>> STAT_TYPE = create("stat_type", null);
    public static final StandInRegistry<class_2960> CUSTOM_STAT = create("custom_stat", null);

    // The registry manager of every world, and the builtin wrapper lookup.
    public static final class_5455 MANAGER = new class_5455() {
        // Unlike Minecraft's registry manager, which throws for a registry key it does not hold,
        // any key here yields a registry, created empty if new, so a wrong key gives an empty
        // registry instead of an error.
        @Override public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> k) { return of(k); }
    };
    public static final class_7225.class_7874 WRAPPER_LOOKUP = new class_7225.class_7874() {
        @Override public <E> class_7225.class_7226<E> method_46762(class_5321<? extends class_2378<? extends E>> k) { return of(k); }
    };

    // ---- registering ----
    public synchronized class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        class_2960 id = entryKey.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.method_29177());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(entryKey, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        rawIds.put(value, byRawId.size());
        byRawId.add(value);
        return ref;
    }
    public class_6880.class_6883<T> add(class_2960 id, T value) { return add(class_5321.method_29179(key, id), value); }

    // ---- the table's members ----
    @Override public T method_10223(class_2960 id) {  // get
        class_6880.class_6883<T> r = id == null ? null : byId.get(id);
        if (r == null && defaultId != null) r = byId.get(defaultId);
        return r == null ? null : r.value;
    }
    @Override public class_2960 method_10221(T value) {  // getId
        class_6880.class_6883<T> r = byValue.get(value);
        return r != null ? r.registryKey().method_29177() : defaultId;
    }
    @Override public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return Optional.ofNullable(byId.get(k.method_29177())); }  // getEntry
    @Override public class_6880.class_6883<T> method_47983(T value) {  // getEntry(value)
        class_6880.class_6883<T> r = byValue.get(value);
        return r != null ? r : new class_6880.class_6883<>(null, value);
    }
    @Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> k) { return method_40264(k); }  // getOptional
    @Override public class_6880.class_6883<T> method_46747(class_5321<T> k) {  // getOrThrow: an unbound key gets a reference with no value yet
        // Unlike Minecraft, whose getOrThrow throws IllegalStateException for a missing key, this
        // never throws; callers must check the returned reference's value, which stays null for an
        // unregistered key.
        class_6880.class_6883<T> r = byId.get(k.method_29177());
        return r != null ? r : new class_6880.class_6883<>(k, null);
    }
    @Override public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {  // getEntryList
        // The result is always present, even when nothing matches, where Minecraft gives an empty
        // Optional for a tag it does not have; membership is decided only by tag.matches on each
        // id, in registration order.
        List<class_6880<T>> list = new ArrayList<>();
        for (class_6880.class_6883<T> r : byId.values()) if (tag.matches(r.registryKey().method_29177())) list.add(r);
        return Optional.of(new class_6885.class_6888<>(tag, list));
    }
    @Override public T method_10200(int rawId) { return rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : method_10223(null); }  // get
    @Override public int method_10206(T value) {  // getRawId
        Integer i = rawIds.get(value);
        if (i == null && defaultId != null && byId.get(defaultId) != null) i = rawIds.get(byId.get(defaultId).value);
        return i == null ? -1 : i;
    }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableList(byRawId).iterator(); }

    // ---- stand-in helpers ----
    public class_5321<? extends class_2378<T>> getKey() { return key; }
    public T getOrNull(class_2960 id) { class_6880.class_6883<T> r = byId.get(id); return r == null ? null : r.value; }
    public Collection<class_6880.class_6883<T>> entries() { return Collections.unmodifiableCollection(byId.values()); }
    public int size() { return byRawId.size(); }

    // The entity type registered under minecraft:<path>, or null (entities built by convenience constructors).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <E extends class_1297> class_1299<E> entityType(String path) { return (class_1299) ENTITY_TYPE.getOrNull(new class_2960("minecraft", path)); }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
