// Stand-in for Minecraft's ServerWorld (plain, for running the mod without the game).
package net.minecraft;

import java.io.File;
import java.util.*;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final class_2794 generator;
    private final class_3215 chunkManager;
    private final class_26 persistentStateManager;
    private final long seed;
    private final Set<Long> forcedChunks = new HashSet<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private final Map<class_1297, Set<class_3222>> trackedBy = new HashMap<>();  // entity -> the players tracking it
    private final class_6756<class_2248> blockTicks = new class_6756<>() {
        public void schedule(class_2338 pos, class_2248 type, int delay) {
            if (!isQueued(pos, type)) scheduled.add(new ScheduledTick(pos.method_10062(), type, time + Math.max(1, delay)));
        }
        public boolean isQueued(class_2338 pos, class_2248 type) {
            for (ScheduledTick t : scheduled) if (t.pos.equals(pos) && t.block == type) return true;
            return false;
        }
    };
    public final class_5838 field_28859 = new class_5838();  // sleepManager
    private int clearTime, rainTime = 12000 + 24000, thunderTime = 48000;

    private record ScheduledTick(class_2338 pos, class_2248 block, long due) { }

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator, long seed) {
        super(key, false, server);
        this.generator = generator;
        this.seed = seed;
        if (generator != null) {
            this.bottomY = generator.method_33730();
            this.worldHeight = generator.method_12104();
        }
        this.chunkManager = new class_3215(this, generator);
        this.persistentStateManager = new class_26(new File(saveDir(), "data"));
    }

    // world/ for the overworld, world/DIM-1, world/DIM1, world/dimensions/<ns>/<path> for the others
    public File saveDir() {
        File root = server != null ? server.method_27050(class_5218.field_24188).toFile() : new File("world");
        if (registryKey == field_25179) return root;
        if (registryKey == field_25180) return new File(root, "DIM-1");
        if (registryKey == field_25181) return new File(root, "DIM1");
        return new File(root, "dimensions/" + registryKey.method_29177().toString().replace(':', '/'));
    }

    // ---- generation: a chunk is filled by this world's generator on first use
    @Override protected class_2791 createChunk(int cx, int cz) {
        class_2791 chunk = new class_2818(new class_1923(cx, cz), bottomY, worldHeight);
        chunks.put(chunkKey(cx, cz), chunk);
        if (generator == null) return chunk;
        try {
            class_3233 region = new class_3233(this, chunk);
            class_5138 structures = new class_5138();
            class_7138 noise = new class_7138(seed);
            // Only noise, surface, carving and entity population run here, unlike the game, which
            // also places features such as ores and trees, and structures, so chunks made here
            // have none of them.
            generator.method_12088(Runnable::run, new class_6748(), noise, structures, chunk).join();  // populateNoise
            generator.method_12110(region, structures, noise, chunk);  // buildSurface
            generator.method_12108(region, seed, noise, new class_4543(this), structures, chunk, class_2893.class_2894.field_12860);  // carve
            generator.method_12107(region);  // populateEntities
        } catch (Throwable t) {
            System.err.println("[world] generating chunk " + cx + "," + cz + " of " + registryKey.method_29177() + " failed: " + t);
        }
        for (class_2586 be : chunk.generatedBlockEntities()) addBlockEntity(be);
        chunk.generatedBlockEntities().clear();
        return chunk;
    }

    public class_3215 method_14178() { return chunkManager; }  // getChunkManager
    public class_26 method_17983() { return persistentStateManager; }  // getPersistentStateManager
    @Override public long method_8412() { return seed; }  // getSeed
    @Override public MinecraftServer method_8503() { return server; }  // getServer

    public boolean method_17988(int cx, int cz, boolean forced) {  // setChunkForced
        long k = chunkKey(cx, cz);
        boolean changed = forced ? forcedChunks.add(k) : forcedChunks.remove(k);
        if (forced) chunkAt(cx, cz);
        return changed;
    }

    // ---- entities
    @Override public boolean method_8649(class_1297 entity) {  // spawnEntity
        if (!super.method_8649(entity)) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_1297 method_14190(UUID uuid) {  // getEntity
        for (class_1297 e : entities) if (uuid.equals(e.method_5667())) return e;
        return null;
    }

    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }  // iterateEntities

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {  // getEntitiesByType
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            T t = filter.method_31796(e);
            if (t != null && !e.method_31481() && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override public List<class_3222> method_18456() {  // getPlayers
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481()) out.add(p);
        return out;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {  // spawnParticles
        // Every player in this world is counted, however far away, unlike the game, which counts
        // only the players near enough to be sent the particles.
        return method_18456().size();  // nothing is shown; the count of players it would reach
    }

    // ---- time & weather
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }  // setTimeOfDay

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {  // setWeather
        this.clearTime = clearDuration;
        this.rainTime = rainDuration;
        this.thunderTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    @Override public class_6756<class_2248> method_8397() { return blockTicks; }  // getBlockTickScheduler

    // ---- tick: time, weather, sleep, scheduled and random block ticks, block entities, entities
    public void tick() {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) timeOfDay++;
        tickWeather();
        List<class_3222> players = method_18456();
        field_28859.update(players);
        if (!players.isEmpty() && field_28859.canSkipNight() && method_8450().method_8355(class_1928.field_19396)) {
            // Skipping the night here only moves the clock to the next day and wakes the sleepers,
            // unlike the game, which also ends rain when the weather cycle is on.
            timeOfDay = (timeOfDay / 24000L + 1L) * 24000L;
            method_23660();
        }
        tickScheduled();
        tickRandom(players);
        if (time % 20 == 0) spawnHostiles(players);
        for (class_2586 be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        for (class_1297 e : new ArrayList<>(entities)) {
            // removed entities leave the world; players stay until they disconnect (PlayerManager.remove)
            if (e.method_31481() && !(e instanceof class_3222)) { entities.remove(e); continue; }
            if (!entities.contains(e)) continue;  // left during this tick (e.g. changed worlds)
            e.field_6012++;  // the world counts each entity's age before its tick, as the game's tickEntity does
            e.method_5773();
            if (e.method_31481() && !(e instanceof class_3222)) entities.remove(e);
        }
        updateTracking();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    // entity tracking, as the chunk storage does it: a player of this world within the entity type's range
    // (chunks * 16, horizontally) tracks the entity; it stops when out of range, when either leaves this world or is removed
    private void updateTracking() {
        List<class_3222> players = method_18456();
        for (Iterator<Map.Entry<class_1297, Set<class_3222>>> it = trackedBy.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<class_1297, Set<class_3222>> t = it.next();
            if (entities.contains(t.getKey()) && !t.getKey().method_31481()) continue;
            for (class_3222 p : t.getValue()) t.getKey().method_5742(p);
            it.remove();
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) continue;
            Set<class_3222> by = trackedBy.computeIfAbsent(e, k -> new LinkedHashSet<>());
            // The range here is only the entity type's tracking range in chunks times 16, unlike
            // the game, which also caps it by the server's view distance.
            double range = e.method_5864().method_18387() * 16.0;
            for (class_3222 p : new ArrayList<>(by))
                if (!players.contains(p) || !inRange(e, p, range)) { by.remove(p); e.method_5742(p); }
            for (class_3222 p : players)
                if (p != e && inRange(e, p, range) && by.add(p)) e.method_5837(p);
        }
    }
    private static boolean inRange(class_1297 e, class_3222 p, double range) {
        double dx = p.method_23317() - e.method_23317(), dz = p.method_23321() - e.method_23321();
        return dx * dx + dz * dz <= range * range;
    }

    private void tickWeather() {
        if (clearTime > 0) { clearTime--; return; }
        if (--rainTime <= 0) {
            raining = !raining;
            rainTime = raining ? 12000 + field_9229.method_43048(12000) : 12000 + field_9229.method_43048(168000);
        }
        if (--thunderTime <= 0) {
            thundering = !thundering;
            thunderTime = thundering ? 3600 + field_9229.method_43048(12000) : 12000 + field_9229.method_43048(168000);
        }
        if (!raining) thundering = false;
    }

    private void tickScheduled() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due <= time) { due.add(t); it.remove(); }
        }
        for (ScheduledTick t : due) {
            class_2680 st = method_8320(t.pos);
            if (st.method_26204() == t.block) t.block.method_9588(st, this, t.pos, field_9229);  // scheduledTick
        }
    }

    // plainly: 3 random blocks per non-empty section of the chunks around each player
    private void tickRandom(List<class_3222> players) {
        Set<Long> done = new HashSet<>();
        for (class_3222 p : players) {
            int pcx = ((int) Math.floor(p.method_23317())) >> 4, pcz = ((int) Math.floor(p.method_23321())) >> 4;
            for (int cx = pcx - 2; cx <= pcx + 2; cx++) for (int cz = pcz - 2; cz <= pcz + 2; cz++) {
                if (!done.add(chunkKey(cx, cz))) continue;
                class_2791 c = chunks.get(chunkKey(cx, cz));
                if (c == null) continue;
                for (int s = 0; s < c.sectionCount(); s++) {
                    if (c.sectionEmpty(s)) continue;
                    // The three tries per section are fixed here, unlike the game, which reads the
                    // count from the randomTickSpeed game rule each tick, so changing that rule
                    // has no effect in this world.
                    for (int i = 0; i < 3; i++) {
                        class_2338 pos = new class_2338((cx << 4) + field_9229.method_43048(16), bottomY + (s << 4) + field_9229.method_43048(16), (cz << 4) + field_9229.method_43048(16));
                        class_2680 st = c.method_8320(pos);
                        if (st.method_26229()) st.method_26204().method_9514(st, this, pos, field_9229);  // randomTick (hasRandomTicks)
                    }
                }
            }
        }
    }

    // natural spawning, plainly: every 20 ticks one try per player, 24-48 blocks away on the surface, when dark
    // (night in the overworld, always in the nether), up to 20 hostiles within 64 blocks; HostileEntity.canSpawnInDark decides
    private static final class_1299<?>[] HOSTILES = {class_1299.field_6051, class_1299.field_6137, class_1299.field_6079, class_1299.field_6046};
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void spawnHostiles(List<class_3222> players) {
        boolean night = timeOfDay % 24000 >= 13000 && timeOfDay % 24000 < 23000;
        if (!(registryKey == field_25180 || registryKey == field_25179 && night)) return;
        for (class_3222 p : players) {
            if (p.method_7325() || method_8390(class_1588.class, p.method_5829().method_1014(64), e -> true).size() >= 20) continue;
            double a = field_9229.method_43058() * Math.PI * 2, d = 24 + field_9229.method_43058() * 24;
            int x = (int) Math.floor(p.method_23317() + Math.cos(a) * d), z = (int) Math.floor(p.method_23321() + Math.sin(a) * d);
            class_2338 pos = new class_2338(x, method_8624(class_2902.class_2903.field_13197, x, z), z);
            class_1299 type = HOSTILES[field_9229.method_43048(HOSTILES.length)];
            if (!method_8320(pos).method_26215() || !class_1588.method_20680(type, this, class_3730.field_16459, pos, field_9229)) continue;
            class_1297 mob = type.method_5883(this);
            if (mob == null) continue;
            mob.method_5808(x + 0.5, pos.method_10264(), z + 0.5, field_9229.method_43057() * 360f, 0f);
            method_8649(mob);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(class_2586 be) {
        class_2338 pos = be.method_11016();
        if (blockEntities.get(pos) != be) return;
        class_2680 st = method_8320(pos);
        if (!(st.method_26204() instanceof class_2343 provider)) return;
        class_5558 ticker = provider.method_31645(this, st, (class_2591) be.method_11017());
        if (ticker != null) ticker.tick(this, pos, st, be);
    }

    // wakeSleepingPlayers (private in the game; the mod's SleepDayMixin injects at its HEAD)
    private void method_23660() {
        field_28859.wakeAll();
    }

    public void method_14176(class_3536 progressListener, boolean flush, boolean savingDisabled) {  // save
        // Only the persistent state is written here, and the progress listener and flush flag are
        // ignored, unlike the game, which also saves the world's chunks.
        if (!savingDisabled) persistentStateManager.save();
    }
}
