// Stand-in for Fabric API's ServerPlayNetworking (plain, for running the mod without the game).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * In-process play networking, server side. The launcher links the single client's player with
 * {@link #connect(MinecraftServer, class_3222)}; a packet sent to that player reaches the client
 * receivers (ClientPlayNetworking) at once; packets sent to any other player are dropped.
 */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static MinecraftServer server;
    private static class_3222 clientPlayer;

    /** Links the in-process client to this server player (null player: disconnected). */
    public static void connect(MinecraftServer srv, class_3222 player) { server = srv; clientPlayer = player; }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        if (RECEIVERS.containsKey(channel)) return false;
        RECEIVERS.put(channel, handler);
        return true;
    }

    /** Server -> client. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        if (player == null || player != clientPlayer) return;
        ClientPlayNetworking.deliver(channel, buf);
    }

    /** Called by ClientPlayNetworking.send: client -> server, run on the (single) server thread now. */
    public static void deliver(class_2960 channel, class_2540 buf) {
        PlayChannelHandler h = RECEIVERS.get(channel);
        class_3222 p = clientPlayer;
        if (h == null || p == null) return;
        h.receive(server, p, p.field_13987, buf, (ch, b) -> send(p, ch, b));
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
