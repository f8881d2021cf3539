// Stand-in for Minecraft's BlockSoundGroup (plain, for running the mod without the game).
package net.minecraft;

public class class_2498 {
    public static net.minecraft.class_2498 field_22150;  // NETHERITE
    public static net.minecraft.class_2498 field_27197;  // AMETHYST_BLOCK
    public static net.minecraft.class_2498 field_11547;  // WOOD
    public static net.minecraft.class_2498 field_11535;  // GRASS
    public static net.minecraft.class_2498 field_11537;  // GLASS
    public static net.minecraft.class_2498 field_11543;  // WOOL
}
