// Stand-in for Minecraft's HitResult (plain, for running the mod without the game).
package net.minecraft;

public class class_239 {
    public net.minecraft.class_239.class_240 method_17783() { return null; }  // getType
    public net.minecraft.class_243 method_17784() { return null; }  // getPos
    public static class class_240 {
        public static net.minecraft.class_239.class_240 field_1333;  // MISS
        public static net.minecraft.class_239.class_240 field_1332;  // BLOCK
        public static net.minecraft.class_239.class_240 field_1331;  // ENTITY
    }
}
