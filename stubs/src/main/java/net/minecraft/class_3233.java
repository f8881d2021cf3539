// Stand-in for Minecraft's ChunkRegion (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

// The world as seen while a chunk generates: blocks of that chunk go straight into it, the rest to the world.
public class class_3233 implements class_5281 {
    private final class_3218 world;
    private final class_2791 chunk;

    public class_3233(class_3218 world, class_2791 chunk) { this.world = world; this.chunk = chunk; }

    private boolean inChunk(class_2338 pos) {
        return pos.method_10263() >> 4 == chunk.method_12004().field_9181 && pos.method_10260() >> 4 == chunk.method_12004().field_9180;
    }

    @Override public class_2680 method_8320(class_2338 pos) { return inChunk(pos) ? chunk.method_8320(pos) : world.method_8320(pos); }
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Writes outside this one chunk go straight to the world in this stub, whereas Minecraft's
        // ChunkRegion covers a region of generating chunks and refuses writes outside it.
        if (!inChunk(pos)) return world.method_8652(pos, state, flags);
        chunk.method_12010(pos, state, false);
        return true;
    }
    @Override public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    @Override public boolean method_8651(class_2338 pos, boolean drop, class_1297 entity) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    /**
     * Block entities come from the world even inside the generating chunk in this stub, unlike
     * Minecraft's ChunkRegion, which reads them from the chunk.
     */
    @Override public class_2586 method_8321(class_2338 pos) { return world.method_8321(pos); }
    @Override public boolean method_8649(class_1297 entity) { return world.method_8649(entity); }
    @Override public int method_31607() { return world.method_31607(); }
    @Override public int method_31605() { return world.method_31605(); }
    @Override public long method_8412() { return world.method_8412(); }
    @Override public class_2791 method_8402(int cx, int cz, class_2806 status, boolean create) { return world.method_8402(cx, cz, status, create); }
    @Override public boolean method_8608() { return false; }
    @Override public class_5455 method_30349() { return world.method_30349(); }
    @Override public class_6880<class_1959> method_23753(class_2338 pos) { return world.method_23753(pos); }
    @Override public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> p) { return world.method_8333(except, box, p); }
    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> p) { return world.method_8390(type, box, p); }
    @Override public List<? extends class_1657> method_18456() { return world.method_18456(); }
    @Override public class_6756<class_2248> method_8397() { return world.method_8397(); }
    @Override public class_1267 method_8407() { return world.method_8407(); }
    @Override public MinecraftServer method_8503() { return world.method_8503(); }
    @Override public class_5819 method_8409() { return world.method_8409(); }
    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }
    @Override public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) { }
    @Override public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) { }
    @Override public void method_8408(class_2338 pos, class_2248 block) { }
}
