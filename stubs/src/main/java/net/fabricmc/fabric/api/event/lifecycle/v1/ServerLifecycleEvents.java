// Stand-in for Fabric API's ServerLifecycleEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {}

    public static final Event<ServerStarting> SERVER_STARTING = new Event<>(l -> s -> { for (ServerStarting c : Event.copy(l)) c.onServerStarting(s); });
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(l -> s -> { for (ServerStarted c : Event.copy(l)) c.onServerStarted(s); });
    public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(l -> s -> { for (ServerStopping c : Event.copy(l)) c.onServerStopping(s); });
    public static final Event<ServerStopped> SERVER_STOPPED = new Event<>(l -> s -> { for (ServerStopped c : Event.copy(l)) c.onServerStopped(s); });

    @FunctionalInterface public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    @FunctionalInterface public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopping { void onServerStopping(MinecraftServer server); }
    @FunctionalInterface public interface ServerStopped { void onServerStopped(MinecraftServer server); }
}
