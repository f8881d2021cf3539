/*
 * Declares five channel identifiers in the renbevo namespace and binds each one to a server-side
 * receiver. Every receiver hands its game work to server.execute, so the handlers run as server
 * tasks instead of inside the receiver callback. Three channels carry no payload and pass only the
 * player. The effect-config and dragon-skill receivers decode their buffer first and pass the
 * decoded value along.
 */
package com.renbevo;

import com.renbevo.network.CreativeModePacket;
import com.renbevo.network.DragonSkillPacket;
import com.renbevo.network.EffectConfigPacket;
import com.renbevo.network.OreDetectorPacket;
import com.renbevo.network.SpawnTNTPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

/**
 * 客户端 → 服务端数据包的通道ID与服务端接收器
 */
public class ModNetworking {
    /**
     * Each path string is the channel name within the renbevo namespace, so a sender has to use
     * the same identifier for its packet to reach the matching receiver below.
     */
    public static final class_2960 CREATIVE_MODE_ID = new class_2960("renbevo", "creative_mode");
    public static final class_2960 ORE_DETECTOR_ID = new class_2960("renbevo", "ore_detector");
    public static final class_2960 SPAWN_TNT_ID = new class_2960("renbevo", "spawn_tnt");
    public static final class_2960 EFFECT_CONFIG_ID = new class_2960("renbevo", "effect_config");
    public static final class_2960 DRAGON_SKILL_ID = new class_2960("renbevo", "dragon_skill");

    /** 注册服务端接收器，处理交给服务端线程 */
    public static void registerPackets() {
        ServerPlayNetworking.registerGlobalReceiver(CREATIVE_MODE_ID,
            (server, player, handler, buf, responseSender) -> server.execute(() -> CreativeModePacket.handle(player)));
        ServerPlayNetworking.registerGlobalReceiver(ORE_DETECTOR_ID,
            (server, player, handler, buf, responseSender) -> server.execute(() -> OreDetectorPacket.handle(player)));
        ServerPlayNetworking.registerGlobalReceiver(SPAWN_TNT_ID,
            (server, player, handler, buf, responseSender) -> server.execute(() -> SpawnTNTPacket.handle(player)));
        ServerPlayNetworking.registerGlobalReceiver(EFFECT_CONFIG_ID, (server, player, handler, buf, responseSender) -> {
            // 在接收线程读取，再交给服务端线程
            var levels = EffectConfigPacket.read(buf);
            server.execute(() -> EffectConfigPacket.handle(player, levels));
        });
        ServerPlayNetworking.registerGlobalReceiver(DRAGON_SKILL_ID, (server, player, handler, buf, responseSender) -> {
            // This uses the same read-then-defer order as the effect-config receiver: the skill
            // string is taken out of the buffer now and only the string goes into the task.
            String skill = DragonSkillPacket.read(buf);
            server.execute(() -> DragonSkillPacket.handle(player, skill));
        });
    }
}
