// Stand-in for Minecraft's EntityModelLayers (plain, for running the mod without the game).
package net.minecraft;

public class class_5602 {
    public static net.minecraft.class_5601 field_27577;  // ?
    public static net.minecraft.class_5601 field_27614;  // ?
}
