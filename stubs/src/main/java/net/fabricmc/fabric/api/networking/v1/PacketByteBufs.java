// Stand-in for Fabric API's PacketByteBufs (plain, for running the mod without the game).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.*;

public final class PacketByteBufs {
    private PacketByteBufs() {}

    /** A new empty buffer. */
    public static class_2540 create() { return new class_2540(); }
}
