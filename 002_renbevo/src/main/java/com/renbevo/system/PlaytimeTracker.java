/*
 * Counts server ticks and derives a day number from the overworld's time, then sends both values
 * to every online player once per 20 ticks, or at once when onPlayerSleep runs. The two server
 * fields are static and shared, written by serverTick, onPlayerSleep and reset. The two volatile
 * client fields are only zeroed here.
 */
package com.renbevo.system;

import com.renbevo.network.PlaytimeSyncPacket;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Tracks server playtime in days and syncs to clients. */
public class PlaytimeTracker {
    /**
     * Raised once per serverTick call and cleared only by reset, so it counts ticks since startup
     * or the last reset, not world time.
     */
    private static long serverTotalTicks = 0;
    private static long serverDaysPlayed = 0;
    /**
     * Declared volatile so that a write from one thread is visible to readers on another without
     * locking.
     */
    public static volatile long clientDaysPlayed = 0;
    public static volatile long clientTotalTicks = 0;

    /** Server tick - called once per tick. */
    public static void serverTick(MinecraftServer server) {
        serverTotalTicks++;
        // 每24000游戏刻(1游戏日) = 1天
        // 使用世界日期而非实时秒数
        try {
            class_3218 overworld = server.method_30002();
            // Days start at 1: a time of 0 to 23999 gives day 1, and 50000 gives 50000/24000 + 1 =
            // 3; if the lookup throws, the previous value is kept.
            serverDaysPlayed = overworld.method_8532() / 24000L + 1;
        } catch (Exception ignored) {}

        // 每秒(20tick)同步一次给所有玩家
        if (serverTotalTicks % 20L == 0) {
            // The counter is raised before this test, so syncs fall on ticks 20, 40, 60 and so on.
            syncToClients(server);
        }
    }

    /** Called when player sleeps - sync immediately. */
    public static void onPlayerSleep(MinecraftServer server) {
        try {
            class_3218 overworld = server.method_30002();
            serverDaysPlayed = overworld.method_8532() / 24000L + 1;
            syncToClients(server);
        } catch (Exception ignored) {}
    }

    private static void syncToClients(MinecraftServer server) {
        try {
            // The try wraps the whole loop, so an exception while sending to one player ends the
            // loop for the players after it.
            for (class_3222 player : server.method_3760().method_14571()) {
                PlaytimeSyncPacket.send(player, serverDaysPlayed, serverTotalTicks);
            }
        } catch (Exception ignored) {}
    }

    /** Reset playtime. */
    public static void reset() {
        serverTotalTicks = 0;
        serverDaysPlayed = 0;
        clientDaysPlayed = 0;
        clientTotalTicks = 0;
    }

    /** Announces added days to the server log. */
    public static void addDays(class_3218 world, int days) {
        MinecraftServer server = world.method_8503();
        server.method_43496(
            class_2561.method_43470("[龙系统] 累计天数 +" + days)
        );
    }
}
