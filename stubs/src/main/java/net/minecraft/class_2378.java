// Stand-in for Minecraft's Registry (plain, for running the mod without the game).
package net.minecraft;

import java.util.Optional;

// Implemented by StandInRegistry (the one plain id <-> entry map).
public interface class_2378<T> extends class_2359<T> {
    T method_10223(class_2960 id);  // get
    class_2960 method_10221(T value);  // getId
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);  // getEntry
    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);  // getEntryList
    // getEntry(value): the value's reference (stand-in: one without a key when the value is not registered)
    class_6880.class_6883<T> method_47983(T value);

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {  // register
        ((StandInRegistry<V>) registry).add(key, entry);
        return entry;
    }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {  // register
        StandInRegistry<V> r = (StandInRegistry<V>) registry;
        r.add(class_5321.method_29179(r.getKey(), id), entry);
        return entry;
    }
}
