/*
 * Registers the /box command. Bare /box opens the calling player's personal box through
 * PlayerBoxSystem, and /box info sends that player the box summary string. Each handler gets the
 * player from the command source and returns 1 on success. Any exception becomes a red error
 * message and a result of 0.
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
 * 背包命令 - /box开启个人背包
 */
public class BoxCommand {
    
    /**
     * 注册命令
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The executes on the root literal runs openBox, so /box needs no argument; info is a
        // child literal with its own handler.
        dispatcher.register(class_2170.method_9247("box")
            .executes(BoxCommand::openBox)
            .then(class_2170.method_9247("info")
                .executes(BoxCommand::showInfo)));
    }
    
    /**
     * 打开背包
     */
    private static int openBox(CommandContext<class_2168> context) {
        try {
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
            // §a colours the text green; the text itself comes unchanged from
            // PlayerBoxSystem.getBoxInfo.
            context.getSource().method_45068(class_2561.method_43470("§a" + info));
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 无法获取背包信息 - " + e.getMessage()));
            return 0;
        }
    }
}
