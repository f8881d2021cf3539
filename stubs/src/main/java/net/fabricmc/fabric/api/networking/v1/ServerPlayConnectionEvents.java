// Stand-in for Fabric API's ServerPlayConnectionEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    private ServerPlayConnectionEvents() {}

    /** A player joined and may receive packets (PlayerManager.onPlayerConnect, after the player is in the world). */
    public static final Event<Join> JOIN = new Event<>(l -> (h, s, srv) -> { for (Join c : Event.copy(l)) c.onPlayReady(h, s, srv); });
    /** A player is leaving (before the player is removed from the world). */
    public static final Event<Disconnect> DISCONNECT = new Event<>(l -> (h, srv) -> { for (Disconnect c : Event.copy(l)) c.onPlayDisconnect(h, srv); });

    @FunctionalInterface public interface Join { void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server); }
    @FunctionalInterface public interface Disconnect { void onPlayDisconnect(class_3244 handler, MinecraftServer server); }
}
