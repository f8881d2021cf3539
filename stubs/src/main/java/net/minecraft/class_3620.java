// Stand-in for Minecraft's MapColor (plain, for running the mod without the game).
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);  // CLEAR
    public static final class_3620 field_15994 = new class_3620(30, 16445005);  // GOLD
    public static final class_3620 field_16012 = new class_3620(35, 10040115);  // DARK_RED
    public static final class_3620 field_16014 = new class_3620(24, 8339378);  // PURPLE
    public static final class_3620 field_16029 = new class_3620(45, 7685698);  // TERRACOTTA_PURPLE

    public final int field_16021;  // id
    public final int field_16011;  // color (rgb)

    private class_3620(int id, int color) { this.field_16021 = id; this.field_16011 = color; }
}
