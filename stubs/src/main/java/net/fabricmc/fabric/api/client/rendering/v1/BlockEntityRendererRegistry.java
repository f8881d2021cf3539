// Stand-in for Fabric API's BlockEntityRendererRegistry (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.*;

/** Stores the renderer factory per block entity type; the client host may instantiate them. */
public final class BlockEntityRendererRegistry {
    private BlockEntityRendererRegistry() {}
    public static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    public static <E extends class_2586> void register(class_2591<? extends E> type, class_5614<? super E> factory) {
        FACTORIES.put(type, factory);
    }
}
