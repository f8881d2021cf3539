// Stand-in for Minecraft's Hand (plain, for running the mod without the game).
package net.minecraft;

public class class_1268 {
    public static net.minecraft.class_1268 field_5808;  // MAIN_HAND
    public static net.minecraft.class_1268 field_5810;  // OFF_HAND
}
