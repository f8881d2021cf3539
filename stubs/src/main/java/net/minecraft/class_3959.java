// Stand-in for Minecraft's RaycastContext (plain, for running the mod without the game).
package net.minecraft;

public class class_3959 {
    public static class class_242 {
        public static net.minecraft.class_3959.class_242 field_1348;  // NONE
    }
    public static class class_3960 {
        public static net.minecraft.class_3959.class_3960 field_17558;  // COLLIDER
    }
}
