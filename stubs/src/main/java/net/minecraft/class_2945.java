// Stand-in for Minecraft's DataTracker (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The per-entity values of its TrackedData (client and server share the entity in-process, so no syncing). */
public class class_2945 {
    private static final Map<Class<?>, Integer> MAX_IDS = new HashMap<>();

    private final class_1297 trackedEntity;
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 trackedEntity) { this.trackedEntity = trackedEntity; }

    /** A new TrackedData id for the entity class: one above the highest id of the class and its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {  // registerData
        int max = -1;
        for (Class<?> c = entityClass; c != null; c = c.getSuperclass()) {
            Integer m = MAX_IDS.get(c);
            if (m != null) max = Math.max(max, m);
        }
        int id = max + 1;
        MAX_IDS.put(entityClass, id);
        return new class_2940<>(id, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {  // startTracking
        if (values.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
        values.put(key.method_12713(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {  // get
        if (!values.containsKey(key.method_12713())) throw new IllegalArgumentException("Could not find key " + key + " for entity of type " + trackedEntity.method_5864());
        return (T) values.get(key.method_12713());
    }

    public <T> void method_12778(class_2940<T> key, T value) {  // set
        if (!values.containsKey(key.method_12713())) throw new IllegalArgumentException("Could not find key " + key + " for entity of type " + trackedEntity.method_5864());
        values.put(key.method_12713(), value);
    }
}
