// Stand-in for Fabric API's WorldRenderEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    /** Fired by the world renderer after entities were drawn. */
    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(l -> ctx -> { for (AfterEntities c : Event.copy(l)) c.afterEntities(ctx); });

    @FunctionalInterface public interface AfterEntities { void afterEntities(WorldRenderContext context); }
}
