// Stand-in for Fabric API's ServerEntityEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerEntityEvents {
    private ServerEntityEvents() {}

    /** Fired when an entity is added to (or loaded into) a server world. */
    public static final Event<Load> ENTITY_LOAD = new Event<>(l -> (e, w) -> { for (Load c : Event.copy(l)) c.onLoad(e, w); });

    @FunctionalInterface public interface Load { void onLoad(class_1297 entity, class_3218 world); }
}
