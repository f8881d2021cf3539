// Stand-in for Fabric API's EntityRendererRegistry (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.*;

/** Stores the renderer factory per entity type; the client host may instantiate them. */
public final class EntityRendererRegistry {
    private EntityRendererRegistry() {}
    public static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }
}
