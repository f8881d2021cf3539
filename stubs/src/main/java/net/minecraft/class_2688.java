// Stand-in for Minecraft's State (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

// A state is an owner plus one value per property; the StateManager interns them, so equal states are ==.
public abstract class class_2688<O, S> {
    protected final O field_24739;  // owner
    private final ImmutableMap<class_2769<?>, Comparable<?>> entries;
    @SuppressWarnings("rawtypes") class_2689 manager;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries) {
        this.field_24739 = owner;
        this.entries = entries;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {  // with
        Comparable<?> cur = entries.get(property);
        if (cur == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        if (cur.equals(value)) return (S) this;
        if (!property.getValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(entries);
        m.put(property, value);
        return (S) manager.intern(m);
    }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }  // contains

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {  // get
        Comparable<?> v = entries.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        return property.getType().cast(v);
    }

    // Stand-in helpers: the property map, and cycling a property to its next value.
    public ImmutableMap<class_2769<?>, Comparable<?>> getEntries() { return entries; }

    @Override public String toString() {
        String s = String.valueOf(field_24739);
        if (entries.isEmpty()) return s;
        return s + entries.entrySet().stream().map(e -> e.getKey().getName() + "=" + nameOf(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(class_2769<T> p, Comparable<?> v) { return p.name((T) v); }
}
