/*
 * Connects Fabric server events to the box systems and the flight ring. Kills made by a server
 * player and damage taken by one are forwarded to both PlayerBoxSystem and CBoxSystem. After every
 * server tick, each online player gets CBoxSystem's boundary check and the ring's tick. Each call
 * to register adds another set of listeners, so it should run only once.
 */
package com.renbevo.event;

import com.renbevo.item.FlightRingItem;
import com.renbevo.system.CBoxSystem;
import com.renbevo.system.PlayerBoxSystem;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 玩家事件处理器
 * 监听与盒子系统相关的玩家事件
 */
public class PlayerEventHandler {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PlayerEvents");
    
    /**
     * 注册所有事件监听器
     */
    public static void register() {
        LOGGER.info("注册玩家事件监听器...");
        
        // 监听实体死亡事件
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // The killer is the damage source's attacker; kills by mobs or with no attacker are
            // ignored.
            class_1297 attacker = damageSource.method_5529();
            if (attacker instanceof class_3222 player) {
                PlayerBoxSystem.onPlayerKillEntity(player);
                CBoxSystem.onPlayerKillEntity(player);
            }
        });
        
        // 监听玩家受到伤害事件
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // The listener always allows the damage, so it only observes and never cancels
            // anything.
            if (entity instanceof class_3222 player) {
                PlayerBoxSystem.onPlayerTakeDamage(player);
                CBoxSystem.onPlayerTakeDamage(player);
            }
            return true; // 允许伤害
        });
        
        // 每tick检查边界
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // For each online player, the boundary check runs before the ring's tick.
            for (class_3222 player : server.method_3760().method_14571()) {
                CBoxSystem.checkBoundary(player);
                FlightRingItem.onPlayerTick(player);
            }
        });
        
        LOGGER.info("✓ 玩家事件监听器注册完成");
    }
    
    /**
     * 检测玩家升级
     */
    public static void checkLevelUp(class_3222 player, int oldLevel, int newLevel) {
        // Only a rising level notifies PlayerBoxSystem; an equal or lower level is ignored.
        if (newLevel > oldLevel) {
            PlayerBoxSystem.onPlayerLevelUp(player, newLevel);
        }
    }
    
    /**
     * 玩家获得经验时调用
     */
    public static void onExpGain(class_3222 player, int amount) {
        // The amount is passed unchanged, and only to CBoxSystem.
        CBoxSystem.onPlayerGainExp(player, amount);
    }
}
