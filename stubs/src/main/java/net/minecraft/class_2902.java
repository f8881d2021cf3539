// Stand-in for Minecraft's Heightmap (plain, for running the mod without the game).
package net.minecraft;

public class class_2902 {
    public static enum class_2903 {  // Type
        field_13202,  // WORLD_SURFACE: any non-air block
        field_13197;  // MOTION_BLOCKING: solid blocks and liquids

        public boolean matches(class_2680 state) {
            if (state.method_26215()) return false;
            return this == field_13202 || state.method_51367() || state.method_51176();
        }
    }
}
