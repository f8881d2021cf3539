// Stand-in for Fabric API's ClientPlayNetworking (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

/** In-process play networking, client side: send() reaches ServerPlayNetworking's receiver for the linked player. */
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        if (RECEIVERS.containsKey(channel)) return false;
        RECEIVERS.put(channel, handler);
        return true;
    }

    /** Client -> server. */
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.deliver(channel, buf);
    }

    /** Called by ServerPlayNetworking.send: server -> client, handled now. */
    public static void deliver(class_2960 channel, class_2540 buf) {
        PlayChannelHandler h = RECEIVERS.get(channel);
        if (h == null) return;
        h.receive(class_310.method_1551(), null, buf, ClientPlayNetworking::send);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        /** handler: the client's play network handler; null in the stand-in (no connection object). */
        void receive(class_310 client, Object handler, class_2540 buf, PacketSender responseSender);
    }
}
