/*
 * Carries a damage number and a critical flag from the server to one player's client, where
 * DamageIndicator.addDamage receives them.
 */
package com.renbevo.network;

import com.renbevo.client.DamageIndicator;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class DamageIndicatorPacket {
    public static final class_2960 CHANNEL = new class_2960("renbevo", "damage_indicator");

    /** 服务端发送伤害跳字 */
    public static void send(class_3222 player, float damage, boolean isCrit) {
        class_2540 buf = PacketByteBufs.create();
        // Field order here, float then boolean, must match the reads in registerClientReceiver, or
        // the values come out garbled.
        buf.writeFloat(damage);
        buf.writeBoolean(isCrit);
        ServerPlayNetworking.send(player, CHANNEL, buf);
    }

    /** 客户端注册接收器 */
    @SuppressWarnings("deprecation")
    public static void registerClientReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(CHANNEL,
            (client, handler, buf, responseSender) -> {
                float damage = buf.readFloat();
                boolean isCrit = buf.readBoolean();
                // Reading happens in the receiver callback, but addDamage is deferred to the
                // client thread through execute.
                client.execute(() -> DamageIndicator.addDamage(damage, isCrit));
            });
    }
}
