// Stand-in for Minecraft's ChunkPos (plain, for running the mod without the game).
package net.minecraft;

public class class_1923 {
    public long method_8324() { return 0; }  // toLong
    public int method_8326() { return 0; }  // getStartX
    public int method_8328() { return 0; }  // getStartZ
    public int field_9181;  // x
    public int field_9180;  // z
}
