// Stand-in for Minecraft's LootContextParameterSet (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// The world and the parameters (origin, tool, entity, block entity) a loot roll sees.
public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    class_8567(class_3218 world, Map<class_169<?>, Object> parameters) { this.world = world; this.parameters = Map.copyOf(parameters); }

    public class_3218 method_51863() { return world; }  // getWorld
    @SuppressWarnings("unchecked")
    public <T> T method_51868(class_169<T> p) { return (T) parameters.get(p); }  // getOptional (null when absent)
    public boolean method_51867(class_169<?> p) { return parameters.containsKey(p); }  // contains

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) { this.world = world; }

        public <T> class_8568 method_51874(class_169<T> p, T value) { parameters.put(p, value); return this; }  // add
        public <T> class_8568 method_51877(class_169<T> p, T value) {  // addOptional
            if (value == null) parameters.remove(p); else parameters.put(p, value);
            return this;
        }
        public class_3218 method_51863() { return world; }  // getWorld
        @SuppressWarnings("unchecked")
        public <T> T method_51868(class_169<T> p) { return (T) parameters.get(p); }  // getOptional
        // build(): the parameter set
        public class_8567 method_51875() { return new class_8567(world, parameters); }
    }
}
