// Stand-in for Minecraft's ChunkTicketType (plain, for running the mod without the game).
package net.minecraft;

public class class_3230 {
    public static net.minecraft.class_3230 field_14031;  // FORCED
    public static net.minecraft.class_3230 field_19347;  // POST_TELEPORT
}
