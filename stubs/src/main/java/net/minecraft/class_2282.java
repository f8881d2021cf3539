// Stand-in for Minecraft's CocoaBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2282 {
    public static net.minecraft.class_2758 field_10779;  // AGE
}
