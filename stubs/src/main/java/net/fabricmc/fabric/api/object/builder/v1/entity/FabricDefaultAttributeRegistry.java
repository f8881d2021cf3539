// Stand-in for Fabric API's FabricDefaultAttributeRegistry (plain, for running the mod without the game).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;

/** Default attributes of the mod's living entity types; LivingEntity reads them through {@link #get}. */
public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {}

    private static final Map<class_1299<?>, class_5132.class_5133> DEFAULTS = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        DEFAULTS.put(type, builder);
    }

    /** The builder registered for the type, or null. */
    public static class_5132.class_5133 get(class_1299<?> type) { return DEFAULTS.get(type); }
}
