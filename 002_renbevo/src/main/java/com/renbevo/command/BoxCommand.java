/*
 * Registers /box, which opens the caller's personal storage through PlayerBoxSystem, and /box
 * info, which sends back the text PlayerBoxSystem builds for that player. Both handlers return 1
 * on success, and 0 when an exception is caught, reporting its message to the source.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.system.PlayerBoxSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 背包指令系统
 * 用法：/box - 打开背包
 */
public class BoxCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("box")
                        .executes(BoxCommand::openBox)
                        .then(class_2170.method_9247("info")
                                .executes(BoxCommand::showInfo))
        );
    }

    /**
     * 打开个人背包
     */
    private static int openBox(CommandContext<class_2168> context) {
        try {
            // No null check is made on the player. Any exception from this lookup or from
            // PlayerBoxSystem is caught below and gives 0.
            class_3222 player = context.getSource().method_9207();
            PlayerBoxSystem.openPlayerBox(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 无法打开背包 - " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 显示背包信息
     */
    private static int showInfo(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            String info = PlayerBoxSystem.getBoxInfo(player);

            // The info text gets the green § colour code and is sent as feedback to the command
            // source.
            context.getSource().method_45068(class_2561.method_43470("§a" + info));
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 无法获取背包信息 - " + e.getMessage()));
            return 0;
        }
    }
}
