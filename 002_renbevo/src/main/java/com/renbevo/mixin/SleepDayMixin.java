/*
 * Notifies PlaytimeTracker at the start of each wakeSleepingPlayers call on class_3218, before the
 * original method runs.
 */
package com.renbevo.mixin;

import com.renbevo.system.PlaytimeTracker;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 睡觉跳天 Mixin (SleepDayMixin)
 *
 * 在 wakeSleepingPlayers 开头通知 PlaytimeTracker 处理睡眠。
 * require = 0: 找不到目标方法时静默跳过。
 */
@Mixin(class_3218.class)
public abstract class SleepDayMixin {

    /** 获取所属的 MinecraftServer */
    @org.spongepowered.asm.mixin.Shadow
    public abstract net.minecraft.server.MinecraftServer method_8503();

    /**
     * Any class_3218 instance that calls wakeSleepingPlayers triggers a notification, so the
     * tracker may be called once per such world.
     */
    @Inject(
        method = "wakeSleepingPlayers",
        at = @At("HEAD"),
        require = 0
    )
    private void onWakeSleepingPlayers(CallbackInfo ci) {
        // The shadowed method_8503 supplies the owning server, so the tracker receives the server
        // rather than this world.
        try {
            PlaytimeTracker.onPlayerSleep(method_8503());
        } catch (Exception ignored) {
            // 保护原版游戏逻辑不被 Mod 异常中断
        }
    }
}
