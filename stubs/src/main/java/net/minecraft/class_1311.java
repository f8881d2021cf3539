// Stand-in for Minecraft's SpawnGroup (plain, for running the mod without the game).
package net.minecraft;

public class class_1311 {
    public static net.minecraft.class_1311 field_6302;  // MONSTER
    public static net.minecraft.class_1311 field_6294;  // CREATURE
    public static net.minecraft.class_1311 field_17715;  // MISC
}
