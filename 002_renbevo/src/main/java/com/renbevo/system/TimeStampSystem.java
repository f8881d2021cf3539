/*
 * Saves, for each player UUID, the blocks in a cube around that player, and writes them back later
 * in the same dimension. snapshot fills the three static maps under the player's UUID and replaces
 * any earlier entry. restore reads the block map and the dimension map, and clearAll empties all
 * three. The maps are plain static HashMaps shared by every caller.
 */
package com.renbevo.system;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_5321;

/**
 * 时空回溯系统 - 按玩家 UUID 存储周围方块快照
 */
public class TimeStampSystem {

    /**
     * Offsets run from -8 to 8, which is 17 per axis, so a snapshot holds 4,913 positions and
     * snapshot returns that count.
     */
    private static final int RADIUS = 8;
    private static final Map<UUID, Map<class_2338, class_2680>> snapshots = new HashMap<>();
    private static final Map<UUID, class_2338> snapOrigins = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> snapDimensions = new HashMap<>();

    public static int snapshot(class_1657 player, class_1937 world) {
        class_2338 center = player.method_24515();
        Map<class_2338, class_2680> snap = new LinkedHashMap<>();

        for (int x = -RADIUS; x <= RADIUS; x++)
            for (int y = -RADIUS; y <= RADIUS; y++)
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    class_2338 p = center.method_10069(x, y, z);
                    snap.put(p.method_10062(), world.method_8320(p));
                }

        snapshots.put(player.method_5667(), snap);
        snapOrigins.put(player.method_5667(), center.method_10062());
        snapDimensions.put(player.method_5667(), world.method_27983());
        return snap.size();
    }

    /**
     * Returns -1 if the player has no snapshot in this dimension. It writes back to the captured absolute positions
     * wherever the player now stands, and it keeps the snapshot so it can be restored again.
     */
    public static int restore(class_1657 player, class_1937 world) {
        Map<class_2338, class_2680> snap = snapshots.get(player.method_5667());
        if (snap == null || !world.method_27983().equals(snapDimensions.get(player.method_5667()))) {
            return -1;
        }

        int count = 0;
        for (var e : snap.entrySet()) {
            // Every stored entry is written, so the count returned equals the snapshot's size.
            world.method_8652(e.getKey(), e.getValue(), 3);
            count++;
        }
        return count;
    }

    public static void clearAll() {
        snapshots.clear();
        snapOrigins.clear();
        snapDimensions.clear();
    }
}
