/*
 * Registers three commands that move the calling player between the overworld and two custom
 * dimensions, leaving every check and teleport to LingxiaoDimension and SkyDimension. lingxiao and
 * skyrealm each toggle: a player inside leaves, and anyone else enters. return leaves whichever of
 * the two dimensions the player is in.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.sky.dimension.SkyDimension;
import com.renbevo.world.dimension.LingxiaoDimension;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** /lingxiao 命令 - 快速进入/退出领霄仙境 */
public class LingxiaoCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // /lingxiao 切换进入/退出领霄仙境
        dispatcher.register(class_2170.method_9247("lingxiao")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                // The membership check alone decides the direction, so a player already inside is
                // sent back rather than re-entering.
                if (LingxiaoDimension.isInLingxiao(player)) {
                    LingxiaoDimension.teleportToOverworld(player);
                } else {
                    LingxiaoDimension.teleportPlayer(player);
                }
                return 1;
            })
        );

        // 天空领域 /skyrealm
        dispatcher.register(class_2170.method_9247("skyrealm")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                if (SkyDimension.isInSkyRealm(player)) {
                    SkyDimension.teleportToOverworld(player);
                } else {
                    SkyDimension.teleportPlayer(player);
                }
                return 1;
            })
        );

        // /return 从领霄仙境或天空领域返回主世界
        dispatcher.register(class_2170.method_9247("return")
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                // Lingxiao is tested before the sky realm, so if both checks held, only the
                // Lingxiao exit would run.
                if (LingxiaoDimension.isInLingxiao(player)) {
                    LingxiaoDimension.teleportToOverworld(player);
                } else if (SkyDimension.isInSkyRealm(player)) {
                    SkyDimension.teleportToOverworld(player);
                } else {
                    player.method_7353(class_2561.method_43470("§e你当前已在主世界！"), false);
                }
                // Every branch returns 1, so the already-in-overworld message still counts as
                // success.
                return 1;
            })
        );
    }
}
