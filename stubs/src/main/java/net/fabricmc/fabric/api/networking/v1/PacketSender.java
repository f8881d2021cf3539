// Stand-in for Fabric API's PacketSender (plain, for running the mod without the game).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

/** Sends a packet back to the other side of the connection. */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_2960 channel, class_2540 buf);
}
