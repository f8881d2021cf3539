// Stand-in for Minecraft's HoverEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_2568 {
    public static class class_5247 {
        public static net.minecraft.class_2568.class_5247 field_24342;  // ?
    }
}
