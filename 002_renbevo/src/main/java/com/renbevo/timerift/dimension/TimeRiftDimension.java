/*
 * Moves players into and out of the rift dimension and applies timed hazards while they are
 * inside. Both teleport methods use the TELEPORTING set as a per-player re-entry guard.
 * tickCounters is the clock that tickDangerEffects advances once per call: entering resets it to
 * 0, and leaving or cleanupPlayer removes it. tickDangerEffects returns at once for any world
 * other than the rift.
 */
package com.renbevo.timerift.dimension;

import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * 时间裂缝维度管理器
 * - 进出维度的传送
 * - 时间危险效果（随机加速/减速 + 时间跳跃）
 */
public class TimeRiftDimension {

    public static final class_5321<class_1937> TIME_RIFT_KEY =
            class_5321.method_29179(class_7924.field_41223,
                    new class_2960("renbevo", "time_rift"));

    /** 防重复传送（多线程安全） */
    private static final Set<UUID> TELEPORTING = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** 每个玩家的内部计时器，用于判断时间效果触发时机（ConcurrentHashMap 支持多线程） */
    private static final Map<UUID, Integer> tickCounters = new ConcurrentHashMap<>();

    public static boolean isInTimeRift(class_3222 player) {
        return player.method_37908().method_27983().equals(TIME_RIFT_KEY);
    }

    /* ===== 传送逻辑 ===== */

    public static void teleportToTimeRift(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;   // 服务器不可用时跳过
        UUID uuid = player.method_5667();
        // add returns false when the UUID is already present, so an overlapping call returns here.
        // The entry is removed only through server.execute, so the guard lasts until the server
        // runs that queued task.
        if (!TELEPORTING.add(uuid)) return;

        class_3218 target = server.method_3847(TIME_RIFT_KEY);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§c时间裂缝维度未加载！"), false);
            // The guard is released at once on this failure path so a later attempt is not
            // blocked.
            TELEPORTING.remove(uuid);
            return;
        }

        // At 0,0 both grid offsets are 0, which is a lane column with floor up to Y 17 and a roof
        // at 37–39. The player lands at Y 19.1, above the floor and any Y 18 soul sand or cobweb.
        class_2338 spawnPos = new class_2338(0, 19, 0); // 到达点位于悬浮地板上方
        player.field_6017 = 0;
        player.method_14251(
                target,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 0.1,
                spawnPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455()
        );

        // 丰富的到达提示
        player.method_7353(class_2561.method_43470("§8§l╔══════════════════════════════╗"), false);
        player.method_7353(class_2561.method_43470("§8§l║  §5⏳ §d§l时间裂缝 §5⏳  §8§l║"), false);
        player.method_7353(class_2561.method_43470("§8§l╚══════════════════════════════╝"), false);
        player.method_7353(class_2561.method_43470("§7§o时间在这里已经彻底破碎。"), false);
        player.method_7353(class_2561.method_43470("§7§o你会变得极速...然后猛然停下。"), false);
        player.method_7353(class_2561.method_43470("§7§o熔岩在脚下等待，迷宫没有尽头。"), false);
        player.method_7353(class_2561.method_43470("§c§l⚠ 极度危险 — 迷宫会让你迷失方向！§r"), false);
        player.method_7353(class_2561.method_43470("§8§o[/timerift return 逃离]"), false);

        player.method_6092(new class_1293(class_1294.field_5916, 300, 1, false, true)); // 反胃
        player.method_6092(new class_1293(class_1294.field_5919, 60, 0, false, true));   // 失明(到达瞬间)
        // Counting restarts here, so the first tickDangerEffects pass sees 1 and the first phase
        // switch comes at 200.
        tickCounters.put(uuid, 0);

        server.execute(() -> TELEPORTING.remove(uuid));
    }

    public static void teleportToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;   // 服务器不可用时跳过
        UUID uuid = player.method_5667();
        if (!TELEPORTING.add(uuid)) return;

        // The counter is dropped on exit; the next entry puts it back at 0.
        tickCounters.remove(uuid);
        class_3218 overworld = server.method_30002();
        class_2338 spawnPos = overworld.method_43126();
        player.method_14251(
                overworld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264() + 1.0,
                spawnPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455()
        );
        // 清除时间危险效果
        player.method_6016(class_1294.field_5916); // 反胃
        player.method_6016(class_1294.field_5909); // 缓慢
        player.method_6016(class_1294.field_5904); // 迅捷
        player.method_6016(class_1294.field_5919); // 失明
        player.method_7353(class_2561.method_43470("§a§l✦ 时间恢复正常...你逃出来了！✦"), false);

        server.execute(() -> TELEPORTING.remove(uuid));
    }

    /* ===== 危险效果 ===== */

    /**
     * 每 tick 调用，对维度内玩家施加时间危险效果
     * - Y < 15 时造成熔岩伤害
     * - 每 200 tick 切换极速/笨重状态
     * - 每 600 tick 施加凋零（时间腐蚀）
     * - 每 900 tick 随机传送到迷宫内某处（时间跳跃）
     */
    public static void tickDangerEffects(class_3218 world) {
        if (!world.method_27983().equals(TIME_RIFT_KEY)) return;

        for (class_3222 player : world.method_18456()) {
            // Players for whom method_7337 or method_7325 is true are skipped before their counter
            // is touched, so their schedule pauses.
            if (player.method_7337() || player.method_7325()) continue;

            // 用 merge 原子地递增并获取计数
            UUID uuid = player.method_5667();
            // merge stores 1 for a player with no entry and otherwise adds 1, so a player who
            // arrived without teleportToTimeRift still gets a counter.
            int ticks = tickCounters.merge(uuid, 1, Integer::sum);

            // 检测 Y < 15 熔岩洞穴危险（掉入熔岩洞穴！）
            if (player.method_31478() < 15) {
                // The 20 damage is applied on every call while block Y is below 15, the top of the
                // lava layers, not once per fall.
                player.method_5643(player.method_48923().method_48817(), 20f);
                player.method_7353(class_2561.method_43470("§4熔岩将你吞噬！"), true);
            }

            // 每 40 tick：反胃效果
            if (ticks % 40 == 0) {
                player.method_6092(new class_1293(class_1294.field_5916, 120, 0, false, false)); // 不显示粒子
            }

            // 每 200 tick：极速 ↔ 笨重交替
            if (ticks % 200 == 0) {
                player.method_6016(class_1294.field_5904);     // 清除迅捷
                player.method_6016(class_1294.field_5909);     // 清除缓慢
                // Example: at ticks 200, 200/200 = 1 is odd, so the slow phase comes first; 400
                // gives the fast phase, and so on. Both effects are removed first so the phases do
                // not stack.
                boolean isFastPhase = (ticks / 200) % 2 == 0;

                if (isFastPhase) {
                    // ⚡ 极速阶段：给予迅捷与跳跃提升
                    player.method_6092(new class_1293(class_1294.field_5904, 220, 3, false, true)); // 迅捷IV
                    player.method_6092(new class_1293(class_1294.field_5913, 220, 3, false, true)); // 跳跃提升IV
                    player.method_7353(class_2561.method_43470("§e⚡ 时间加速！你的速度骤增！"), true);
                } else {
                    // 🐌 笨重阶段：给予缓慢与失明
                    player.method_6092(new class_1293(class_1294.field_5909, 220, 4, false, true)); // 缓慢V
                    player.method_6092(new class_1293(class_1294.field_5919, 80, 0, false, true)); // 失明
                    player.method_7353(class_2561.method_43470("§8⏸ 时间凝固...你几乎无法动弹！"), true);
                }
            }

            // 每 600 tick：时间腐蚀（凋零）
            if (ticks % 600 == 0 && ticks > 0) {
                // At 600 the 200 rule fires too, and since 600/200 = 3 is odd, wither arrives
                // together with the slow phase.
                player.method_6092(new class_1293(class_1294.field_5920, 100, 1, false, true)); // 凋零II 5秒
                player.method_7353(class_2561.method_43470("§5💀 时间的腐蚀正在侵蚀你的灵魂..."), true);
            }

            // 每 900 tick：时间跳跃（随机传送到迷宫内某处）
            if (ticks % 900 == 0 && ticks > 0) {
                Random rng = new Random();
                // 随机传送到原点附近的迷宫区域
                int rx = rng.nextInt(41) - 20;
                int rz = rng.nextInt(41) - 20;
                // 落在悬浮地板高度 Y=19
                player.method_14251(
                        world,
                        rx + 0.5,
                        19.0,
                        rz + 0.5,
                        (float)(rng.nextDouble() * 360),
                        0f
                );
                player.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, true)); // 短暂失明
                player.method_7353(class_2561.method_43470("§d✦ 时间裂缝将你随机传送！"), true);
            }
        }
    }

    /** 玩家离开维度后清除其 tick 计数器 */
    public static void cleanupPlayer(UUID uuid) {
        // This is the same removal that teleportToOverworld does; without it the entry stays until
        // the player next enters, where it is reset to 0.
        tickCounters.remove(uuid);
    }
}
