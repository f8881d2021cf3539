// Stand-in for Minecraft's GameOptions (plain, for running the mod without the game).
package net.minecraft;

public class class_315 {
    public net.minecraft.class_304 field_1832;  // sneakKey
    public boolean field_1866;  // debugEnabled
}
