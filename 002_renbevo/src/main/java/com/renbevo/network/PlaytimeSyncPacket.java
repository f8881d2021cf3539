/*
 * Sends a player's day count and total tick count from the server to that player's client, where
 * the receiver stores them in PlaytimeTracker's two client-side static fields.
 */
package com.renbevo.network;

import com.renbevo.system.PlaytimeTracker;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * 游戏时间同步数据包
 * 服务端 → 客户端：发送游戏天数和总 tick 数
 */
public class PlaytimeSyncPacket {

    public static final class_2960 ID = new class_2960("renbevo", "playtime_sync");

    /**
     * 服务端：将游戏时间发送给指定玩家
     */
    public static void send(class_3222 player, long days, long ticks) {
        class_2540 buf = PacketByteBufs.create();
        // Two longs, days then ticks; registerClient reads them back in the same order.
        buf.writeLong(days);
        buf.writeLong(ticks);
        ServerPlayNetworking.send(player, ID, buf);
    }

    /**
     * 客户端：注册数据包接收器
     */
    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(ID, (client, handler, buf, responseSender) -> {
            long days = buf.readLong();
            long ticks = buf.readLong();
            // 更新客户端本地时间
            client.execute(() -> {
                // Both fields are assigned in one task on the client thread, so code running on
                // that thread sees days and ticks from the same packet.
                PlaytimeTracker.clientDaysPlayed = days;
                PlaytimeTracker.clientTotalTicks = ticks;
            });
        });
    }
}
