// Stand-in for Minecraft's GameMode (plain, for running the mod without the game).
package net.minecraft;

public class class_1934 {
    public java.lang.String method_8381() { return null; }  // getName
    public static net.minecraft.class_1934 field_9215;  // SURVIVAL
    public static net.minecraft.class_1934 field_9220;  // CREATIVE
    public static net.minecraft.class_1934 field_9216;  // ADVENTURE
    public static net.minecraft.class_1934 field_9219;  // SPECTATOR
}
