/*
 * Registers the zombieworld command with status, exit and enter branches that act on the calling
 * player through ZombieDimension and ZombieSurvivalSystem. status reports survival days against a
 * fixed target of 50, exit calls teleportToOverworld, and enter calls teleportPlayer. The exit
 * force branch is gated by a requires predicate on method_9259(2). Each handler wraps its work in
 * try/catch, so a thrown exception becomes a message and still returns 1.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.zombie.dimension.ZombieDimension;
import com.renbevo.zombie.system.ZombieSurvivalSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ZombieWorldCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("zombieworld")
                .then(class_2170.method_9247("status").executes(ctx -> showStatus(ctx.getSource())))
                .then(class_2170.method_9247("exit")
                        .executes(ctx -> exitZombie(ctx.getSource(), false))
                        .then(class_2170.method_9247("force").requires(source -> source.method_9259(2))
                                .executes(ctx -> exitZombie(ctx.getSource(), true))))
                .then(class_2170.method_9247("enter").executes(ctx -> enterZombie(ctx.getSource())))
        );
    }

    private static int showStatus(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            // Days are read before the dimension check, so the lookup runs even for a player who
            // then gets the not-in-dimension message.
            int days = ZombieSurvivalSystem.getPlayerDays(player.method_5667());
            boolean inZombie = ZombieDimension.isInZombieWorld(player);
            if (!inZombie) {
                source.method_9226(() -> class_2561.method_43470("§7你当前不在僵尸维度中。"), false);
                return 0;
            }

            // Progress is days over 50 as a percentage: 12 days gives 12/50*100 = 24.0% and the
            // line "还需继续生存 38 天". At 50 or more the exit hint shows instead, and the value is not
            // capped, so 60 days shows 120.0%.
            source.method_9226(() -> class_2561.method_43470(String.format(
                    "§c§l=== 僵尸维度生存状态 ===\n" +
                            "§7生存天数: §e%d §7/ §e%d\n" +
                            "§7进度: §a%.1f%%\n%s",
                    days, 50,
                    days / 50.0F * 100.0F,
                    days >= 50
                            ? "§a✓ 已达到50天！可以使用 /zombieworld exit 离开！"
                            : "§c✗ 还需继续生存 " + (50 - days) + " 天..."
            )), false);
        } catch (Exception e) {
            source.method_9226(() -> class_2561.method_43470("§c无法获取状态。"), false);
        }
        // Reached on success and after the catch alike, so only the not-in-dimension case returns
        // 0.
        return 1;
    }

    private static int exitZombie(class_2168 source, boolean force) {
        try {
            class_3222 player = source.method_9207();
            if (!ZombieDimension.isInZombieWorld(player)) {
                source.method_9226(() -> class_2561.method_43470("§7你不在僵尸维度中。"), false);
                return 0;
            }
            // The force flag is passed through unchanged and any day requirement is left to
            // teleportToOverworld; no day count is checked in this method.
            ZombieDimension.teleportToOverworld(player, force);
        } catch (Exception e) {
            source.method_9226(() -> class_2561.method_43470("§c传送失败。"), false);
        }
        return 1;
    }
    private static int enterZombie(class_2168 source) {
        try {
            class_3222 player = source.method_9207();
            if (ZombieDimension.isInZombieWorld(player)) {
                source.method_9226(() -> class_2561.method_43470("§c你已经在僵尸维度中了！"), false);
                return 0;
            }
            ZombieDimension.teleportPlayer(player);
        } catch (Exception e) {
            // Unlike the other two handlers, the failure message includes the exception's message
            // text.
            source.method_9226(() -> class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
        }
        return 1;
    }
}
