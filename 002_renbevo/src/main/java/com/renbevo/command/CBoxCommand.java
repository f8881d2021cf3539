/*
 * Registers /cbox with the subcommands enter, exit, info and reset, and a bare /cbox acts as info.
 * Each handler resolves the executing player and delegates to the matching CBoxSystem method.
 * Success returns 1. Any exception, including a source with no player, is sent back as a red error
 * and returns 0.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.system.CBoxSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * C_BOX系统指令
 */
public class CBoxCommand {

    /**
     * Both the root literal and the info literal point at showInfo, so "/cbox" and "/cbox info"
     * behave the same.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("cbox")
                        // /cbox - 显示信息
                        .executes(CBoxCommand::showInfo)
                        // /cbox enter - 进入C_BOX
                        .then(class_2170.method_9247("enter")
                                .executes(CBoxCommand::enterCBox))
                        // /cbox exit - 退出C_BOX
                        .then(class_2170.method_9247("exit")
                                .executes(CBoxCommand::exitCBox))
                        // /cbox info - 查看C_BOX信息
                        .then(class_2170.method_9247("info")
                                .executes(CBoxCommand::showInfo))
                        // /cbox reset - 重置C_BOX状态
                        .then(class_2170.method_9247("reset")
                                .executes(CBoxCommand::resetCBox))
        );
    }

    /**
     * 显示C_BOX信息
     */
    private static int showInfo(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            CBoxSystem.showInfo(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 传送到C_BOX空间
     */
    private static int enterCBox(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();

            // 检查是否已在C_BOX中
            if (CBoxSystem.isInCBox(player.method_5667())) {
                player.method_7353(class_2561.method_43470("§c[CBox] 你已经在CBox空间中了！"), false);
                // Returning 0 marks the command as unsuccessful while still sending the
                // explanation to the player.
                return 0;
            }

            CBoxSystem.enterCBox(player);
            return 1;
        } catch (Exception e) {
            // The message goes to the command source rather than the player, because the failure
            // may be that no player could be resolved.
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 退出C_BOX空间
     */
    private static int exitCBox(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            CBoxSystem.exitCBox(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 重置C_BOX状态
     */
    private static int resetCBox(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            CBoxSystem.resetCBox(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
}
