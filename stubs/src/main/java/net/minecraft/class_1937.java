// Stand-in for Minecraft's World (plain, for running the mod without the game).
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));  // OVERWORLD
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));  // NETHER
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));  // END

    public final boolean field_9236;  // isClient
    public final class_5819 field_9229 = class_5819.method_43047();  // random

    protected final class_5321<class_1937> registryKey;
    protected MinecraftServer server;
    /**
     * Every dimension starts with these overworld bounds; in Minecraft the nether and end use y 0
     * up to 255, so a subclass must change them for those.
     */
    protected int bottomY = -64, worldHeight = 384;
    // blocks live in chunks (generated on first use); the map of BlockPos -> state, air where unset
    protected final Map<Long, class_2791> chunks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time, timeOfDay;
    protected boolean raining, thundering;
    protected class_2338 spawnPos;
    protected final class_1928 ownRules = new class_1928();
    private class_8109 damageSources;
    private int neighborDepth;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient, MinecraftServer server) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.server = server;
    }

    // ---- heights
    @Override public int method_31607() { return bottomY; }
    @Override public int method_31605() { return worldHeight; }
    public boolean isOutOfHeightLimit(int y) { return y < bottomY || y >= bottomY + worldHeight; }

    // ---- chunks
    protected class_2791 createChunk(int cx, int cz) { return new class_2818(new class_1923(cx, cz), bottomY, worldHeight); }

    static long chunkKey(int cx, int cz) { return ((long) cx << 32) ^ (cz & 0xffffffffL); }

    public class_2791 chunkAt(int cx, int cz) {
        long k = chunkKey(cx, cz);
        class_2791 c = chunks.get(k);
        if (c == null) c = createChunk(cx, cz);  // createChunk stores it before generating
        chunks.putIfAbsent(k, c);
        return chunks.get(k);
    }

    public class_2818 method_8500(class_2338 pos) { return (class_2818) chunkAt(pos.method_10263() >> 4, pos.method_10260() >> 4); }  // getWorldChunk: loaded (generated) on first use
    @Override public class_2791 method_8402(int cx, int cz, class_2806 status, boolean create) {  // getChunk
        class_2791 c = chunks.get(chunkKey(cx, cz));
        return c != null || !create ? c : chunkAt(cx, cz);
    }

    // ---- blocks
    @Override public class_2680 method_8320(class_2338 pos) {  // getBlockState
        if (isOutOfHeightLimit(pos.method_10264())) return class_2246.field_10243.method_9564();
        return chunkAt(pos.method_10263() >> 4, pos.method_10260() >> 4).method_8320(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }  // setBlockState

    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {  // setBlockState
        if (isOutOfHeightLimit(pos.method_10264())) return false;
        pos = pos.method_10062();
        class_2791 chunk = chunkAt(pos.method_10263() >> 4, pos.method_10260() >> 4);
        class_2680 old = chunk.method_8320(pos);
        if (old == state) return false;
        chunk.method_12010(pos, state, false);
        class_2248 oldBlock = old.method_26204(), newBlock = state.method_26204();
        boolean moved = (flags & 64) != 0;
        if (!field_9236) oldBlock.method_9536(old, this, pos, state, moved);  // onStateReplaced
        if (oldBlock != newBlock) removeBlockEntity(pos);
        else if (blockEntities.get(pos) != null) blockEntities.get(pos).method_31664(state);
        if (newBlock instanceof class_2343 provider && blockEntities.get(pos) == null) {
            class_2586 be = provider.method_10123(pos, state);
            if (be != null) addBlockEntity(be);
        }
        if (!field_9236) newBlock.method_9615(state, this, pos, old, moved);  // onBlockAdded
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) method_8452(pos, oldBlock);
        if ((flags & 16) == 0) updateNeighborShapes(pos, state, flags & ~33);
        return true;
    }

    // shape updates, as Minecraft's state.updateNeighbors: each neighbour's getStateForNeighborUpdate, put back (air: broken)
    private void updateNeighborShapes(class_2338 pos, class_2680 state, int flags) {
        // Recursion stops once more than 256 nested updates are running, counted in a field shared
        // with method_8452; Minecraft instead hands a depth limit, 512 by default, down each
        // setBlockState call.
        if (field_9236 || neighborDepth > 256) return;
        neighborDepth++;
        try {
            for (class_2350 d : DIRS) {
                class_2338 n = pos.method_10093(d);
                if (isOutOfHeightLimit(n.method_10264())) continue;
                class_2680 ns = method_8320(n), updated = ns.method_26191(class_2248.opposite(d), state, this, n, pos);
                if (updated == ns) continue;
                if (updated.method_26215()) method_8651(n, true, null); else method_8652(n, updated, flags);
            }
        } finally { neighborDepth--; }
    }

    @Override public boolean method_8650(class_2338 pos, boolean move) {  // removeBlock
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    @Override public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {  // breakBlock
        class_2680 st = method_8320(pos);
        if (st.method_26215()) return false;
        if (drop) {
            class_2586 be = method_8321(pos);
            class_2248.method_9511(st, this, pos, be, breakingEntity, class_1799.field_8037);
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    // neighbour updates, plainly: each of the 6 neighbours hears about the change
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {  // updateNeighborsAlways
        if (field_9236 || neighborDepth > 256) return;
        neighborDepth++;
        try {
            // Neighbours are visited in DIRS order (down, up, north, south, west, east);
            // Minecraft's updateNeighborsAlways goes west, east, down, up, north, south, so
            // order-sensitive results can differ.
            for (class_2350 d : DIRS) {
                class_2338 n = pos.method_10093(d);
                if (isOutOfHeightLimit(n.method_10264())) continue;
                class_2680 ns = method_8320(n);
                ns.method_26204().method_9612(ns, this, n, sourceBlock, pos, false);
            }
        } finally { neighborDepth--; }
    }
    @Override public void method_8408(class_2338 pos, class_2248 block) { method_8452(pos, block); }  // updateNeighbors
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { }  // updateListeners (no renderer)

    static final class_2350[] DIRS = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};

    // ---- block entities
    @Override public class_2586 method_8321(class_2338 pos) {  // getBlockEntity
        class_2586 be = blockEntities.get(pos);
        if (be == null) {  // a block with a block entity that was placed by generation
            class_2680 st = method_8320(pos);
            if (st.method_26204() instanceof class_2343 provider && !isOutOfHeightLimit(pos.method_10264())) {
                be = provider.method_10123(pos.method_10062(), st);
                if (be != null) addBlockEntity(be);
            }
        }
        return be;
    }
    public void addBlockEntity(class_2586 be) {
        be.method_31662(this);
        blockEntities.put(be.method_11016().method_10062(), be);
    }
    public void removeBlockEntity(class_2338 pos) { class_2586 be = blockEntities.remove(pos); if (be != null) be.method_11012(); }
    public Collection<class_2586> blockEntities() { return blockEntities.values(); }

    // ---- entities
    @Override public boolean method_8649(class_1297 entity) {  // spawnEntity
        if (entity == null || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }
    public void removeEntity(class_1297 entity) { entities.remove(entity); }
    public List<class_1297> entityList() { return entities; }

    @Override public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {  // getOtherEntities
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities))
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        return out;
    }

    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {  // getEntitiesByClass
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities))
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override public List<? extends class_1657> method_18456() {  // getPlayers
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        return out;
    }

    public void method_8421(class_1297 entity, byte status) { }  // sendEntityStatus (no client effects)

    // ---- time & weather
    public long method_8510() { return time; }  // getTime
    public long method_8532() { return timeOfDay; }  // getTimeOfDay
    public boolean method_8546() { return thundering; }  // isThundering
    public boolean method_8419() { return raining; }  // isRaining
    /**
     * Only rain and open sky are checked; Minecraft also requires the biome at pos to have rain
     * there rather than snow or no precipitation.
     */
    public boolean method_8520(class_2338 pos) { return raining && method_8311(pos); }  // hasRain

    // ---- explosions
    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 type) {  // createExplosion
        return method_8537(entity, x, y, z, power, false, type);
    }
    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 type) {  // createExplosion
        class_1927 ex = new class_1927(this, entity, x, y, z, power, createFire, type);
        if (!field_9236) ex.explode();
        return ex;
    }

    // ---- sounds / particles / events (no visible effect)
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }  // playSound
    @Override public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { }  // playSound
    @Override public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) { }  // addParticle
    @Override public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) { }  // syncWorldEvent

    // ---- misc accessors
    public class_5321<class_1937> method_27983() { return registryKey; }  // getRegistryKey
    @Override public MinecraftServer method_8503() { return server; }  // getServer
    @Override public class_5819 method_8409() { return field_9229; }  // getRandom
    @Override public boolean method_8608() { return field_9236; }  // isClient
    public class_1928 method_8450() { return server != null ? server.getGameRules() : ownRules; }  // getGameRules
    @Override public class_1267 method_8407() { return server != null ? server.getDifficulty() : class_1267.field_5802; }  // getDifficulty
    @Override public class_1266 method_8404(class_2338 pos) {  // getLocalDifficulty
        // Inhabited time is always 0 here, whereas Minecraft passes how long players have stayed
        // in that chunk, which raises local difficulty.
        return new class_1266(method_8407(), timeOfDay, 0L, new float[]{1f, 0.75f, 0.5f, 0.25f, 0f, 0.25f, 0.5f, 0.75f}[(int) (timeOfDay / 24000L % 8L + 8L) % 8]);  // moon size by phase
    }
    public class_8109 method_48963() {  // getDamageSources
        if (damageSources == null) damageSources = new class_8109(method_30349());
        return damageSources;
    }
    public class_1863 method_8433() { return server != null ? server.getRecipeManager() : new class_1863(); }  // getRecipeManager
    @Override public class_5455 method_30349() { return StandInRegistry.MANAGER; }  // getRegistryManager

    public class_2338 method_43126() {  // getSpawnPos
        // Spawn is taken once as the height method_8624 gives at x 0, z 0; Minecraft reads the
        // spawn point from the saved world properties.
        if (spawnPos == null) spawnPos = new class_2338(0, method_8624(class_2902.class_2903.field_13197, 0, 0), 0);
        return spawnPos;
    }

    @Override public class_6880<class_1959> method_23753(class_2338 pos) {  // getBiome: one biome per dimension
        return class_1972.entryFor(class_1972.forDimension(registryKey));
    }

    @Override public int method_8594() {  // getAmbientDarkness: darker at night and in rain
        // Darkness jumps in steps here: 11 for ticks 13000 to 22999 of each day, otherwise 0,
        // lifted to 5 in thunder or 3 in rain; Minecraft computes it smoothly from the sun angle
        // and the rain and thunder gradients.
        long t = timeOfDay % 24000;
        int d = (t >= 13000 && t < 23000) ? 11 : 0;
        if (thundering) d = Math.max(d, 5); else if (raining) d = Math.max(d, 3);
        return d;
    }

    @Override public class_6756<class_2248> method_8397() { return class_6756.none(); }  // getBlockTickScheduler

    @Override public void close() { }

    @Override public String toString() { return getClass().getSimpleName() + "[" + registryKey.method_29177() + "]"; }

    public static enum class_7867 {  // ExplosionSourceType
        field_40888,  // NONE
        field_40890,  // MOB
        field_40891;  // TNT
    }
}
