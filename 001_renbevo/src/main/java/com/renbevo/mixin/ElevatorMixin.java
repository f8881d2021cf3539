/*
 * Turns per-tick player state into elevator events. On each server player tick it compares the
 * on-ground and sneaking flags with those stored from the previous tick, and calls ElevatorBlock's
 * jump or sneak handler when one changes. The three static maps are keyed by player UUID and
 * shared by all players. Each trigger records a wall-clock time that blocks further triggers for
 * 500 ms.
 */
package com.renbevo.mixin;

import com.renbevo.block.functional.ElevatorBlock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 电梯方块系统 Mixin
 * 监听玩家跳跃和潜行实现电梯功能
 */
@Mixin(class_3222.class)
public class ElevatorMixin {

    @Unique
    private static final Map<UUID, Boolean> renbevo$wasOnGround = new HashMap<>();
    @Unique
    private static final Map<UUID, Boolean> renbevo$wasSneaking = new HashMap<>();
    @Unique
    private static final Map<UUID, Long> renbevo$lastElevatorUse = new HashMap<>();

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        UUID playerId = player.method_5667();

        long currentTime = System.currentTimeMillis();

        // 冷却时间 500ms（防止频繁触发）
        Long lastUse = renbevo$lastElevatorUse.get(playerId);
        // The previous-state maps are still updated during the cooldown, so an edge that happens
        // inside it is not reported once it ends. E.g. with the last use at 1000 ms nothing fires
        // at 1400 ms (400 < 500); checks resume from 1500 ms.
        if (lastUse != null && currentTime - lastUse < 500) {
            renbevo$wasOnGround.put(playerId, player.method_24828());
            renbevo$wasSneaking.put(playerId, player.method_5715());
            return;
        }

        // A player not yet seen counts as on the ground and not sneaking, so a first tick spent
        // airborne and rising counts as a jump, and one spent sneaking counts as a sneak.
        boolean wasOnGround = renbevo$wasOnGround.getOrDefault(playerId, true);
        boolean wasSneaking = renbevo$wasSneaking.getOrDefault(playerId, false);

        // 检测跳跃：之前在地面，现在不在地面，且Y速度为正
        if (wasOnGround && !player.method_24828() && player.method_18798().field_1351 > 0) {
            ElevatorBlock.onPlayerJump(player, player.method_37908());
            renbevo$lastElevatorUse.put(playerId, currentTime);
        }

        // 检测潜行：之前没有潜行，现在开始潜行
        if (!wasSneaking && player.method_5715()) {
            // Jump and sneak are checked independently, so both handlers can run in the same tick.
            ElevatorBlock.onPlayerSneak(player, player.method_37908());
            renbevo$lastElevatorUse.put(playerId, currentTime);
        }

        renbevo$wasOnGround.put(playerId, player.method_24828());
        renbevo$wasSneaking.put(playerId, player.method_5715());
    }
}
