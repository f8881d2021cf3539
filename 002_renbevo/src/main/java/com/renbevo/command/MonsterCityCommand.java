/*
 * Adds a /monstercity command with enter, exit and info subcommands, plus a /mc_enter shortcut
 * that acts like enter. enter looks up the city world in MonsterCityRegistry and teleports the
 * player there on the server thread. exit checks that the player's current dimension is the
 * registry's WORLD_KEY and then sends the player to the overworld spawn point. The bare command
 * and info both print the same fixed description.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.monstercity.dimension.MonsterCityRegistry;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 怪物之城传送命令
 */
public class MonsterCityCommand {
    /**
     * Every branch returns 1 whatever its helper did. Failures are reported only as feedback
     * messages.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("monstercity")
                .executes(ctx -> { showInfo(ctx.getSource()); return 1; })
                .then(class_2170.method_9247("enter").executes(ctx -> { enter(ctx.getSource()); return 1; }))
                .then(class_2170.method_9247("exit").executes(ctx -> { exit(ctx.getSource()); return 1; }))
                .then(class_2170.method_9247("info").executes(ctx -> { showInfo(ctx.getSource()); return 1; })));

        // 快捷命令
        dispatcher.register(class_2170.method_9247("mc_enter").executes(ctx -> { enter(ctx.getSource()); return 1; }));
    }

    private static void enter(class_2168 source) {
        // Any exception thrown while getting the player or the world is caught below, and its
        // message is sent back as a failure.
        try {
            class_3222 player = source.method_9207();
            class_3218 cityWorld = MonsterCityRegistry.getWorld(source.method_9211());
            // A null world means the registry returned no city world for this server. In that case
            // nothing is scheduled.
            if (cityWorld == null) {
                source.method_9226(() -> class_2561.method_43470("§c✗ 怪物之城维度未初始化，请重启服务器"), false);
                return;
            }
            // The teleport and the two messages are queued on the server's executor instead of
            // running inline. The target is always x 0, y 64, z 0, with yaw and pitch zero.
            source.method_9211().execute(() -> {
                player.method_14251(cityWorld, 0.0, 64.0, 0.0, 0.0f, 0.0f);
                player.method_7353(class_2561.method_43470("§4§l⚠ 欢迎来到怪物之城！§r§c当心——这里的怪物比原版大数倍！"), false);
                player.method_7353(class_2561.method_43470("§7  /monstercity exit §8— 返回主世界"), false);
            });
        } catch (Exception e) {
            source.method_9226(() -> class_2561.method_43470("§c✗ 传送失败: " + e.getMessage()), false);
        }
    }

    private static void exit(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            // Only a player whose current world key equals the registry key may leave. Anywhere
            // else, the player gets an error and is not teleported.
            if (!player.method_37908().method_27983().equals(MonsterCityRegistry.WORLD_KEY)) {
                source.method_9226(() -> class_2561.method_43470("§c✗ 你不在怪物之城中！"), false); return;
            }
            class_3218 overworld = source.method_9211().method_30002();
            class_2338 spawn = source.method_9211().method_30002().method_43126();
            // The spawn's integer block coordinates are passed as doubles, so the player lands on
            // the block's corner and not its center.
            player.method_14251(overworld, spawn.method_10263(), spawn.method_10264(), spawn.method_10260(), 0.0f, 0.0f);
            player.method_7353(class_2561.method_43470("§a✓ 已安全返回主世界！"), false);
        } catch (Exception e) {
            source.method_9226(() -> class_2561.method_43470("§c✗ 传送失败: " + e.getMessage()), false);
        }
    }

    private static void showInfo(class_2168 source) {
        // One multi-line message is built with embedded newlines. Both info and the bare command
        // reach it.
        source.method_9226(() -> class_2561.method_43470(
            "§4§l════ 怪物之城 Monster City ════\n" +
            "§c  一个充满超巨型怪物的黑暗城市维度\n" +
            "§7  ▸ 5 种巨型 Boss，HP 是原版数十倍\n" +
            "§7  ▸ 特殊掉落：混沌矿石、城市钥匙、传说武器\n" +
            "§7  ▸ 城市建筑内隐藏宝箱\n" +
            "§4§l  Boss 列表:\n" +
            "§c    #1 城市暴君    — HP 2000 | 召唤术\n" +
            "§5    #2 暗影巨神    — HP 3000 | 虚空传送\n" +
            "§7    #3 钢铁城主    — HP 5000 | 护盾+傀儡\n" +
            "§2    #4 毒化女王    — HP 4000 | 蜘蛛军团\n" +
            "§e    #5 黑暗主宰    — HP 10000 | 三阶段终Boss\n" +
            "§4§l  传送命令:\n" +
            "§7    /monstercity enter  §8进入\n" +
            "§7    /monstercity exit   §8返回主世界"
        ), false);
    }
}
