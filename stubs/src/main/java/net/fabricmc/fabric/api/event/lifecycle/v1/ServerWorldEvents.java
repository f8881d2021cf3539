// Stand-in for Fabric API's ServerWorldEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

import net.minecraft.server.MinecraftServer;

public final class ServerWorldEvents {
    private ServerWorldEvents() {}

    public static final Event<Load> LOAD = new Event<>(l -> (s, w) -> { for (Load c : Event.copy(l)) c.onWorldLoad(s, w); });
    public static final Event<Unload> UNLOAD = new Event<>(l -> (s, w) -> { for (Unload c : Event.copy(l)) c.onWorldUnload(s, w); });

    @FunctionalInterface public interface Load { void onWorldLoad(MinecraftServer server, class_3218 world); }
    @FunctionalInterface public interface Unload { void onWorldUnload(MinecraftServer server, class_3218 world); }
}
