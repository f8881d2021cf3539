// Stand-in for Minecraft's LootContextParameterSet (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// The world and the parameters (origin, tool, entity, block entity) a loot roll sees.
public class class_8567 {
    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) { this.world = world; }

        public <T> class_8568 method_51874(class_169<T> p, T value) { parameters.put(p, value); return this; }  // add
        public <T> class_8568 method_51877(class_169<T> p, T value) {  // addOptional
            if (value == null) parameters.remove(p); else parameters.put(p, value);
            return this;
        }
    }
}
