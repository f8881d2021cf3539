// Stand-in for Minecraft's GenerationShapeConfig (plain, for running the mod without the game).
package net.minecraft;

// the height range of a noise generator; the mod's WorldHeightMixin targets this class
public class class_5309 {
    private final int minimumY, height;
    public class_5309(int minimumY, int height) { this.minimumY = minimumY; this.height = height; }
    public int minimumY() { return minimumY; }
    public int height() { return height; }
}
