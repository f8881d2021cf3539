// Stand-in for Minecraft's Heightmap (plain, for running the mod without the game).
package net.minecraft;

public class class_2902 {
    public static class class_2903 {
        public static net.minecraft.class_2902.class_2903 field_13202;  // WORLD_SURFACE
        public static net.minecraft.class_2902.class_2903 field_13197;  // MOTION_BLOCKING
    }
}
