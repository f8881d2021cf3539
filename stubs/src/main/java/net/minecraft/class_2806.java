// Stand-in for Minecraft's ChunkStatus (plain, for running the mod without the game).
package net.minecraft;

public class class_2806 {
    public static final class_2806 field_12803 = new class_2806("full");  // FULL
    private final String id;
    private class_2806(String id) { this.id = id; }
    @Override public String toString() { return id; }
}
