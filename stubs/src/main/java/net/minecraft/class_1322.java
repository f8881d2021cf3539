// Stand-in for Minecraft's EntityAttributeModifier (plain, for running the mod without the game).
package net.minecraft;

public class class_1322 {
    public static class class_1323 {
        public static net.minecraft.class_1322.class_1323 field_6328;  // ADDITION
    }
}
