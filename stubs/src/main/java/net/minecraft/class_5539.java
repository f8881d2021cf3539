// Stand-in for Minecraft's HeightLimitView (plain, for running the mod without the game).
package net.minecraft;

public interface class_5539 {
    public default int method_31607() { return 0; }  // getBottomY
    public default int method_31605() { return 0; }  // getHeight
    public default int method_31600() { return 0; }  // getTopY
}
