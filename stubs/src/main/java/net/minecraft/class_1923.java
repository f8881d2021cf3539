// Stand-in for Minecraft's ChunkPos (plain, for running the mod without the game).
package net.minecraft;

public class class_1923 {
    public final int field_9181;  // x
    public final int field_9180;  // z

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(class_2338 pos) { this(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public long method_8324() { return (long) field_9181 & 0xFFFFFFFFL | ((long) field_9180 & 0xFFFFFFFFL) << 32; }  // toLong
    public int method_8326() { return field_9181 << 4; }  // getStartX
    public int method_8328() { return field_9180 << 4; }  // getStartZ

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    /**
     * Hashes the packed long; Minecraft's ChunkPos mixes x and z with its own formula.
     */
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
