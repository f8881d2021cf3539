package com.renbevo.mixin;

import com.renbevo.system.PlaytimeTracker;

import net.minecraft.class_2168;
import net.minecraft.class_3149;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 系统默认{@code /time add} 自动补偿 Mixin
 * <p>
 * 当玩家使用原版命令 {@code /time add} 快进时间时，自动统计对应的游戏天数，
 * 并调用 {@link PlaytimeTracker#addDays} 累加到“累计游戏天数”中。
 */
@Mixin(class_3149.class)
public class TimeCommandMixin {

    /**
     * 在 {@code /time add} 命令执行前触发。
     * <p>添加的 tick 数大于 0 时，
     * 按 24000 ticks = 1 天的比例将新增天数累加到统计中。
     *
     * @param source  命令源
     * @param time    添加的 tick 数
     */
    @Inject(
            method = "executeAdd(Lnet/minecraft/server/command/ServerCommandSource;I)I",
            at = @At("HEAD")
    )
    private static void onTimeAdd(class_2168 source, int time, CallbackInfoReturnable<Integer> cir) {
        // Runs at HEAD, so days are counted before vanilla applies the change.
        if (source == null) return;
        if (time <= 0) return;

        class_3218 world = source.method_9225();

        // Integer division drops the remainder: 30000 ticks count as 1 day, and two separate adds
        // of 12000 count as nothing.
        int days = time / 24000;
        if (days <= 0) return;   // tick 不足一天(小数天)不计入

        // 将新增天数累加到统计中
        PlaytimeTracker.addDays(world, days);
    }
}
