/*
 * Builds small generated villages in the world whose key equals class_1937.field_25180, driven by
 * repeated tick calls. A saved-data object records which chunks have already been drawn and how
 * many villages were built, so both survive restarts. At most once every 6000 game ticks, tick
 * scans the 11 by 11 chunks around each player and gives each undrawn chunk a 1.5% chance.
 * generateVillage seeds a Random from the center, so the same center always yields the same
 * layout. It builds houses, a plaza and mobs through findSurface and setBlock.
 */
package com.renbevo.system;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1299;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4760;
import net.minecraft.class_4836;

/**
 * 下界村庄生成器
 */
public class NetherVillageGenerator {

    /**
     * 已抽中的区块与已建村庄数，随下界世界保存：重启后不再重复生成，总数也不超过上限
     */
    private static class VillageState extends class_18 {
        /**
         * Keys are chunk coordinates packed as in tick: x in the high 32 bits and z in the low 32.
         */
        private final Set<Long> generatedChunks = ConcurrentHashMap.newKeySet();
        private int totalGenerated = 0;

        /**
         * Each packed key is written as a decimal tag name with a true value, next to the village
         * count; fromNbt reverses this with Long.parseLong.
         */
        @Override
        public class_2487 method_75(class_2487 nbt) {
            class_2487 chunks = new class_2487();
            for (long key : generatedChunks) chunks.method_10556(Long.toString(key), true);
            nbt.method_10566("chunks", chunks);
            nbt.method_10569("total", totalGenerated);
            return nbt;
        }

        /**
         * Keys must be the decimal strings written above, or parseLong throws.
         */
        private static VillageState fromNbt(class_2487 nbt) {
            VillageState state = new VillageState();
            for (String key : nbt.method_10562("chunks").method_10541()) state.generatedChunks.add(Long.parseLong(key));
            state.totalGenerated = nbt.method_10550("total");
            return state;
        }
    }

    /**
     * Only the scan timer is reset whenever a different world instance starts ticking.
     */
    private static WeakReference<class_3218> lastWorld = new WeakReference<>(null);
    /**
     * totalGenerated is never lowered, so after 8 successful villages tick returns immediately
     * for that world, also after a restart.
     */
    private static final int MAX_VILLAGES = 8;
    /**
     * Game time of the last scan, shared by all worlds. After a reset to 0, the first tick in a
     * new world scans at once if that world's time is at least 6000.
     */
    private static long lastScanTick = 0;
    private static final long SCAN_INTERVAL = 6000;

    public static void tick(class_3218 world) {
        // Every other world returns at once.
        if (!world.method_27983().equals(class_1937.field_25180)) return;
        // The comparison is by identity. The weak reference lets an unloaded world be collected,
        // after which get() returns null and the next tick resets the timer.
        if (lastWorld.get() != world) {
            lastWorld = new WeakReference<>(world);
            lastScanTick = 0;
        }
        // Loads the state saved under renbevo_nether_villages, or creates an empty one when
        // nothing is stored.
        VillageState state = world.method_17983().method_17924(VillageState::fromNbt, VillageState::new, "renbevo_nether_villages");
        if (state.totalGenerated >= MAX_VILLAGES) return;

        long now = world.method_8510();
        if (now - lastScanTick < SCAN_INTERVAL) return;
        // The timer moves forward before the scan, so a scan that builds nothing still waits the
        // full interval.
        lastScanTick = now;

        for (class_3222 player : world.method_18456()) {
            int cx = player.method_31476().field_9181;
            int cz = player.method_31476().field_9180;

            // 121 chunks per player. A chunk near two players is not recorded until a draw
            // succeeds, so it can get one draw per player in the same scan.
            for (int dx = -5; dx <= 5; dx++) {
                for (int dz = -5; dz <= 5; dz++) {
                    int nx = cx + dx;
                    int nz = cz + dz;
                    // 区块坐标打包为long键
                    long key = ((long) nx << 32) | (nz & 0xFFFFFFFFL);
                    if (state.generatedChunks.contains(key)) continue;

                    // 低概率生成
                    if (world.method_8409().method_43057() >= 0.015f) continue;
                    // The chunk is recorded as soon as the draw succeeds, before the surface
                    // search and the build, so a chunk whose build fails is not retried.
                    state.generatedChunks.add(key);
                    state.method_80();

                    // The search runs in the middle column of the chunk; chunk (2, -3) gives x =
                    // 40, z = -40.
                    class_2338 origin = findSurface(world, nx * 16 + 8, nz * 16 + 8);
                    if (origin == null) continue;

                    try {
                        // The count rises only when generateVillage returns normally. Reaching 8
                        // here ends the scan for all remaining players and chunks.
                        generateVillage(world, origin);
                        state.totalGenerated++;
                        if (state.totalGenerated >= MAX_VILLAGES) return;
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    private static class_2338 findSurface(class_3218 world, int x, int z) {
        // The default search starts at y = 70.
        return findSurface(world, x, z, 70);
    }

    private static class_2338 findSurface(class_3218 world, int x, int z, int topY) {
        // Searches downward from y = topY to 32 and returns the position above the first block that
        // passes the ground test and has an air-test block on top. Returns null if none is found
        // in that range.
        for (int y = topY; y >= 32; y--) {
            class_2338 p = new class_2338(x, y, z);
            try {
                class_2680 s1 = world.method_8320(p);
                class_2680 s2 = world.method_8320(p.method_10084());
                // Ground must satisfy method_51367 and must not be class_2246.field_10164.
                boolean isGround = s1.method_51367() && !s1.method_27852(class_2246.field_10164);
                boolean isAir = s2.method_26215();
                if (isGround && isAir) return p.method_10084();
            } catch (Exception ignored) {}
        }
        return null;
    }

    private static void generateVillage(class_3218 world, class_2338 center) {
        // Seeded from the packed center position, so a repeated call at the same center repeats
        // every random choice.
        Random rng = new Random(center.method_10063());
        // 3 to 5 houses.
        int houseCount = 3 + rng.nextInt(3);
        List<class_2338> housePoses = new ArrayList<>();

        // 房屋
        for (int i = 0; i < houseCount; i++) {
            // Offsets run from -20 to 19 on each axis. A house whose column has no surface is
            // skipped, not replaced.
            int ox = rng.nextInt(40) - 20;
            int oz = rng.nextInt(40) - 20;
            class_2338 surface = findSurface(world, center.method_10263() + ox, center.method_10260() + oz);
            if (surface != null) {
                housePoses.add(surface);
                generateNetherHouse(world, surface, rng);
            }
        }

        // 广场
        if (!housePoses.isEmpty()) {
            // The plaza is built only when at least one house was placed.
            generatePlaza(world, center, rng);
        }

        // 猪灵
        for (class_2338 hp : housePoses) {
            int piglinCount = 1 + rng.nextInt(2);
            for (int i = 0; i < piglinCount; i++) {
                spawnPiglin(world, hp.method_10069(rng.nextInt(5)-2, 0, rng.nextInt(5)-2));
            }
        }

        // 疣猪兽
        for (int i = 0; i < 1 + rng.nextInt(2); i++) {
            spawnHoglin(world, center.method_10069(rng.nextInt(20)-10, 0, rng.nextInt(20)-10));
        }
    }

    private static void generateNetherHouse(class_3218 world, class_2338 base, Random rng) {
        class_2680 wall = rng.nextBoolean() ? class_2246.field_23869.method_9564() : class_2246.field_10266.method_9564();
        class_2680 roof = rng.nextBoolean() ? class_2246.field_22126.method_9564() : class_2246.field_22127.method_9564();
        class_2680 floor = class_2246.field_10266.method_9564();
        class_2680 light = class_2246.field_10171.method_9564();

        // Footprint of 5 to 7 blocks per side, walls 4 high, and the roof at y + 4.
        int w = 5 + rng.nextInt(3);
        int d = 5 + rng.nextInt(3);
        int h = 4;

        // 底面
        for (int x = 0; x < w; x++) for (int z = 0; z < d; z++)
            setBlock(world, base.method_10069(x, -1, z), floor);

        // 墙壁（前墙中间留出门洞）
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) for (int z = 0; z < d; z++) {
            boolean edge = x == 0 || x == w-1 || z == 0 || z == d-1;
            // Door gap: the front wall (z = 0) at x = w/2 stays open for y = 0 and 1; for example,
            // w = 6 leaves x = 3 open.
            if (edge && (y >= 2 || x != w/2 || z != 0))
                setBlock(world, base.method_10069(x, y, z), wall);
        }

        // 屋顶
        for (int x = 0; x < w; x++) for (int z = 0; z < d; z++)
            setBlock(world, base.method_10069(x, h, z), roof);

        // 照明
        setBlock(world, base.method_10069(1, h-1, 1), light);
        // Both lights hang one block below the roof, near the front corners.
        setBlock(world, base.method_10069(w-2, h-1, 1), light);

        // 装饰
        setBlock(world, base.method_10069(1, 0, 2), class_2246.field_10181.method_9564());
        setBlock(world, base.method_10069(w-2, 0, 2), class_2246.field_10552.method_9564());
        setBlock(world, base.method_10069(w/2, 0, d-2), class_2246.field_10034.method_9564());
    }

    private static void generatePlaza(class_3218 world, class_2338 center, Random rng) {
        class_2680 plaza = class_2246.field_10390.method_9564();
        // A 9 by 9 floor one block below the center; the middle 3 by 3 is then overwritten with a
        // second block type.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++)
            setBlock(world, center.method_10069(x, -1, z), plaza);

        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++)
            setBlock(world, center.method_10069(x, -1, z), class_2246.field_10092.method_9564());

        // One post on each corner of the plaza.
        placeStreetLight(world, center.method_10069(4, 0, 4));
        placeStreetLight(world, center.method_10069(-4, 0, 4));
        placeStreetLight(world, center.method_10069(4, 0, -4));
        placeStreetLight(world, center.method_10069(-4, 0, -4));

        setBlock(world, center.method_10069(3, 0, 0), class_2246.field_10535.method_9564());
    }

    private static void placeStreetLight(class_3218 world, class_2338 base) {
        setBlock(world, base, class_2246.field_23869.method_9564());
        setBlock(world, base.method_10084(), class_2246.field_23869.method_9564());
        setBlock(world, base.method_10086(2), class_2246.field_23869.method_9564());
        // Three stacked blocks with a field_10171 block on top at y + 3.
        setBlock(world, base.method_10086(3), class_2246.field_10171.method_9564());
    }

    // 生成猪灵
    private static void spawnPiglin(class_3218 world, class_2338 pos) {
        try {
            class_4836 entity = class_1299.field_22281.method_5883(world);
            if (entity == null) return;
            class_2338 surface = findSurface(world, pos.method_10263(), pos.method_10260(), pos.method_10264() + 3);
            // The search starts at y + 3, under a house roof (y + 4), so the mob stands inside or
            // beside the house. When no surface is found, the entity is placed at the given
            // position unchanged.
            if (surface == null) surface = pos;
            entity.method_23327(surface.method_10263() + 0.5, surface.method_10264(), surface.method_10260() + 0.5);
            // Called on piglins only; the hoglin spawn below omits it.
            entity.method_30240(true);
            world.method_8649(entity);
        } catch (Exception ignored) {}
    }

    private static void spawnHoglin(class_3218 world, class_2338 pos) {
        try {
            class_4760 entity = class_1299.field_21973.method_5883(world);
            if (entity == null) return;
            class_2338 surface = findSurface(world, pos.method_10263(), pos.method_10260(), pos.method_10264() + 3);
            if (surface == null) surface = pos;
            entity.method_23327(surface.method_10263() + 0.5, surface.method_10264(), surface.method_10260() + 0.5);
            world.method_8649(entity);
        } catch (Exception ignored) {}
    }

    private static void setBlock(class_3218 world, class_2338 pos, class_2680 state) {
        // Exceptions are swallowed so that one failed block does not stop a whole building.
        try { world.method_8652(pos, state, 2); } catch (Exception ignored) {}
    }
}
