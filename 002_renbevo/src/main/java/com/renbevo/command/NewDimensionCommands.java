/*
 * Registers three top-level commands, /twilight, /woodenman and /voidabyss, that each send the
 * executing player into a dimension, plus a "return" subcommand on each that sends the player back
 * to the Overworld through the matching dimension class. Every handler gets the player with
 * method_9207, which throws when the source is not a player, and catches any exception to show a
 * failure message. Only /twilight and /voidabyss first check whether the player is already there.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.twilight.dimension.TwilightDimension;
import com.renbevo.voidabyss.dimension.VoidAbyssDimension;
import com.renbevo.woodenman.dimension.WoodenManDimension;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 新维度命令
 * 暮光森林、木人位面、虚空深渊传送命令
 */
public class NewDimensionCommands {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // 暮光森林
        dispatcher.register(class_2170.method_9247("twilight")
            .executes(ctx -> {
                try {
                    class_3222 player = ctx.getSource().method_9207();
                    
                    // A player already in the Twilight Forest gets a message and a result of 0,
                    // and no teleport is attempted.
                    if (TwilightDimension.isInTwilightForest(player)) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§7你已经在暮光森林中了！"), false);
                        return 0;
                    }
                    
                    TwilightDimension.teleportPlayer(player);
                } catch (Exception e) {
                    ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                    return 0;
                }
                // A caught exception returns 0, so the result count shows a failed
                // teleport.
                return 1;
            })
            .then(class_2170.method_9247("return")
                .executes(ctx -> {
                    try {
                        class_3222 player = ctx.getSource().method_9207();
                        TwilightDimension.teleportToOverworld(player);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败"), false);
                    }
                    // The result is 1 whether or not the catch above ran, and the failure message
                    // omits the exception text.
                    return 1;
                })
            )
        );

        // 木人位面
        dispatcher.register(class_2170.method_9247("woodenman")
            .executes(ctx -> {
                try {
                    class_3222 player = ctx.getSource().method_9207();
                    // The wooden man dimension has no already-there check, so the teleport is
                    // attempted from anywhere, including from inside it.
                    WoodenManDimension.teleportPlayer(player);
                } catch (Exception e) {
                    ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败"), false);
                }
                return 1;
            })
            .then(class_2170.method_9247("return")
                .executes(ctx -> {
                    try {
                        class_3222 player = ctx.getSource().method_9207();
                        WoodenManDimension.teleportToOverworld(player);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败"), false);
                    }
                    return 1;
                })
            )
        );

        // 虚空深渊
        dispatcher.register(class_2170.method_9247("voidabyss")
            .executes(ctx -> {
                try {
                    class_3222 player = ctx.getSource().method_9207();
                    
                    // This is the same guard as /twilight: a player already in the void abyss gets
                    // a message and a result of 0.
                    if (VoidAbyssDimension.isInVoidAbyss(player)) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§5你已经在虚空深渊中了！"), false);
                        return 0;
                    }
                    
                    VoidAbyssDimension.teleportPlayer(player);
                } catch (Exception e) {
                    ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                }
                // A caught exception is reported with its message, but unlike /twilight the result
                // stays 1.
                return 1;
            })
            .then(class_2170.method_9247("return")
                .executes(ctx -> {
                    try {
                        class_3222 player = ctx.getSource().method_9207();
                        VoidAbyssDimension.teleportToOverworld(player);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() -> class_2561.method_43470("§c传送失败"), false);
                    }
                    return 1;
                })
            )
        );
    }
}
