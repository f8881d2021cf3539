// Stand-in for Fabric API's ServerTickEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    private ServerTickEvents() {}

    public static final Event<StartTick> START_SERVER_TICK = new Event<>(l -> s -> { for (StartTick c : Event.copy(l)) c.onStartTick(s); });
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(l -> s -> { for (EndTick c : Event.copy(l)) c.onEndTick(s); });
    public static final Event<StartWorldTick> START_WORLD_TICK = new Event<>(l -> w -> { for (StartWorldTick c : Event.copy(l)) c.onStartTick(w); });
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(l -> w -> { for (EndWorldTick c : Event.copy(l)) c.onEndTick(w); });

    @FunctionalInterface public interface StartTick { void onStartTick(MinecraftServer server); }
    @FunctionalInterface public interface EndTick { void onEndTick(MinecraftServer server); }
    @FunctionalInterface public interface StartWorldTick { void onStartTick(class_3218 world); }
    @FunctionalInterface public interface EndWorldTick { void onEndTick(class_3218 world); }
}
