/*
 * On an empty client request, scans the cube within RADIUS of the player's block position on the
 * server and sorts each block with oreType. It then sends the player a count per type and the
 * coordinates of the closest match. NAMES, COLORS and counts are all indexed by the numbers
 * oreType returns.
 */
package com.renbevo.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

/**
 * 矿物透视数据包（L键）
 * 客户端 → 服务端：无内容，服务端扫描玩家周围的矿石，报告各类数量和最近的矿石位置
 */
public class OreDetectorPacket {
    private static final int RADIUS = 8;
    /**
     * COLORS and NAMES must keep the same length and the order of oreType's return values, because
     * index i picks both the colour code and the label.
     */
    private static final String[] COLORS = {"§8","§7","§6","§b","§c","§9","§a","§e","§f","§4"};
    private static final String[] NAMES = {"煤","铁","金","钻石","红石","青金石","绿宝石","铜","下界石英","古代残骸"};

    /** 客户端：创建空数据包 */
    public static class_2540 create() {
        return PacketByteBufs.create();
    }

    /** 服务端：扫描并发送报告 */
    public static void handle(class_3222 player) {
        class_1937 world = player.method_37908();
        class_2338 center = player.method_24515();
        int[] counts = new int[NAMES.length];
        class_2338 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        // With RADIUS 8 the corners lie 8 blocks out on each axis, so the loop visits 17 × 17 × 17
        // = 4913 positions.
        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-RADIUS, -RADIUS, -RADIUS),
                center.method_10069(RADIUS, RADIUS, RADIUS))) {
            int type = oreType(world.method_8320(pos));
            if (type < 0) continue;
            counts[type]++;
            // Distance is compared as method_10262 returns it. On a tie the earlier position is
            // kept, because the comparison is strict.
            double dist = pos.method_10262(center);
            if (dist < nearestDist) {
                nearestDist = dist;
                // The nearest position is stored through method_10062 rather than the loop
                // variable itself.
                nearest = pos.method_10062();
            }
        }

        StringBuilder sb = new StringBuilder("§6[矿物透视] §f半径" + RADIUS + "格:");
        for (int i = 0; i < NAMES.length; i++) {
            // Types with a zero count get no line, so the report lists only the types that were
            // found.
            if (counts[i] > 0) sb.append("\n").append(COLORS[i]).append(NAMES[i]).append(": ").append(counts[i]);
        }
        // nearest stays null only when no block in the cube matched any type.
        if (nearest == null) {
            sb.append("\n§7附近没有矿石");
        } else {
            sb.append(String.format("\n§e最近的矿石: §f%d, %d, %d",
                nearest.method_10263(), nearest.method_10264(), nearest.method_10260()));
        }
        player.method_7353(class_2561.method_43470(sb.toString()), false);
    }

    /** 与地质锤相同的分类，不是矿石返回 -1 */
    private static int oreType(class_2680 s) {
        // The first check that matches decides the type. Types 0 to 7 are tag checks, and types 8
        // and 9 compare against single blocks.
        if (s.method_26164(class_3481.field_29193)) return 0;
        if (s.method_26164(class_3481.field_28988)) return 1;
        if (s.method_26164(class_3481.field_23062)) return 2;
        if (s.method_26164(class_3481.field_28989)) return 3;
        if (s.method_26164(class_3481.field_28990)) return 4;
        if (s.method_26164(class_3481.field_28991)) return 5;
        if (s.method_26164(class_3481.field_29194)) return 6;
        if (s.method_26164(class_3481.field_29195)) return 7;
        if (s.method_26204() == class_2246.field_10213) return 8;
        if (s.method_26204() == class_2246.field_22109) return 9;
        return -1;
    }
}
