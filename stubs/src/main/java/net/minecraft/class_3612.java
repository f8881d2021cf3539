// Stand-in for Minecraft's Fluids (plain, for running the mod without the game).
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = new class_3611("empty", 0, false) { };  // EMPTY
    public static final class_3609 field_15909 = new class_3609("water", false);  // FLOWING_WATER
    public static final class_3609 field_15910 = new class_3609("water", true);  // WATER
    public static final class_3609 field_15907 = new class_3609("lava", false);  // FLOWING_LAVA
    public static final class_3609 field_15908 = new class_3609("lava", true);  // LAVA
}
