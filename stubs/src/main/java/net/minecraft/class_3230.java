// Stand-in for Minecraft's ChunkTicketType (plain, for running the mod without the game).
package net.minecraft;

public class class_3230<T> {
    public static final class_3230<class_1923> field_14031 = new class_3230<>("forced");  // FORCED
    public static final class_3230<Integer> field_19347 = new class_3230<>("post_teleport");  // POST_TELEPORT
    private final String name;
    private class_3230(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
