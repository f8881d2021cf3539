// Stand-in for Minecraft's AbstractClientPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player as the client sees it (the local player, and other players in a client world). */
public abstract class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        super(world, world.method_43126(), 0.0f, profile);
    }
}
