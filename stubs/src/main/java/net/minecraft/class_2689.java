// Stand-in for Minecraft's StateManager (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.*;

// Holds the properties of an owner (a block) and creates/interns its states on demand.
public class class_2689<O, S extends class_2688<O, S>> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final class_2691<O, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    // Creates the owner's states, e.g. in Block's constructor:
    // new class_2689.class_2690<class_2248, class_2680>(block) ... appendProperties(builder); builder.method_11668(class_2680::new)
    public interface class_2691<O, S> { S create(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries); }

    protected class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        List<class_2769<?>> props = new ArrayList<>(properties);
        props.sort(Comparator.comparing(class_2769::getName));
        this.properties = List.copyOf(props);
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> p : this.properties) first.put(p, p.valueList().get(0));
        this.defaultState = intern(first);
    }

    @SuppressWarnings("unchecked")
    S intern(Map<class_2769<?>, Comparable<?>> entries) {
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>();
        for (class_2769<?> p : properties) key.put(p, entries.get(p));
        S s = states.get(key);
        if (s == null) {
            s = factory.create(owner, ImmutableMap.copyOf(key));
            ((class_2688<O, S>) s).manager = this;
            states.put(key, s);
        }
        return s;
    }

    public S method_11664() { return defaultState; }  // getDefaultState

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) { this.owner = owner; }

        /**
         * Only duplicate names are rejected here; the game also rejects invalid names and
         * properties with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) {  // add
            for (class_2769<?> p : props) {
                if (properties.containsKey(p.getName())) throw new IllegalArgumentException(owner + " has duplicate property: " + p.getName());
                properties.put(p.getName(), p);
            }
            return this;
        }

        // build(factory)
        public class_2689<O, S> method_11668(class_2691<O, S> factory) {
            return new class_2689<>(owner, new ArrayList<>(properties.values()), factory);
        }
    }
}
