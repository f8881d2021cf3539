// Stand-in for Minecraft's ServerChunkManager (plain, for running the mod without the game).
package net.minecraft;

public class class_3215 {
    private final class_3218 world;
    private final class_2794 generator;

    public class_3215(class_3218 world, class_2794 generator) { this.world = world; this.generator = generator; }

    // addTicket: the chunks within radius are generated (loaded) now
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++)
            world.chunkAt(pos.field_9181 + dx, pos.field_9180 + dz);
    }

    public class_2794 method_12129() { return generator; }  // getChunkGenerator
}
