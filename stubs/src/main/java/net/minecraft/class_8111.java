// Stand-in for Minecraft's DamageTypes (plain, for running the mod without the game).
package net.minecraft;

public class class_8111 {
    public static net.minecraft.class_5321 field_42331;  // EXPLOSION
    public static net.minecraft.class_5321 field_42332;  // PLAYER_EXPLOSION
    public static net.minecraft.class_5321 field_42335;  // IN_FIRE
    public static net.minecraft.class_5321 field_42337;  // ON_FIRE
    public static net.minecraft.class_5321 field_42349;  // MAGIC
}
