// Stand-in for Minecraft's BoatEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1690 {
    public net.minecraft.class_1792 method_7557() { return null; }  // asItem
    public net.minecraft.class_1690.class_1692 method_47885() { return null; }  // getVariant (override)
    public static class class_1692 {
    }
}
