// Stand-in for Minecraft's DefaultAttributeContainer (plain, for running the mod without the game).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, class_1324> instances;

    class_5132(Map<class_1320, class_1324> instances) { this.instances = instances; }

    /** A fresh, mutable copy of each attribute instance (one per entity). */
    Map<class_1320, class_1324> copyInstancesForStandIn() {
        Map<class_1320, class_1324> m = new LinkedHashMap<>();
        instances.forEach((a, i) -> m.put(a, i.copyForStandIn()));
        return m;
    }

    public static class class_5133 {  // Builder
        private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double baseValue) {  // add
            instances.put(attribute, new class_1324(attribute, baseValue));
            return this;
        }
        public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.defaultValueForStandIn()); }  // add
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(instances)); }  // build
    }
}
