// Stand-in for Minecraft's InputUtil (plain, for running the mod without the game).
package net.minecraft;

public class class_3675 {
    public static class class_307 {
        public static net.minecraft.class_3675.class_307 field_1668;  // KEYSYM
    }
}
