/*
 * Registers /cbox with enter, exit, info and reset subcommands, each passing the calling player to
 * the matching static method of CBoxSystem. Bare /cbox and /cbox info both run showInfo. Only
 * enter checks state first, refusing when CBoxSystem already lists the player's ID as inside.
 * Every handler returns 1 when the call completes and 0 on refusal or exception, and an
 * exception's message is sent back as a red error.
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
 * CBox命令类
 * 提供CBox系统的命令接口
 */
public class CBoxCommand {
    
    /**
     * 注册命令
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Both the root executes and the info literal point to showInfo, so the two forms behave
        // the same.
        dispatcher.register(class_2170.method_9247("cbox")
            .executes(CBoxCommand::showInfo)
            .then(class_2170.method_9247("enter")
                .executes(CBoxCommand::enterCBox))
            .then(class_2170.method_9247("exit")
                .executes(CBoxCommand::exitCBox))
            .then(class_2170.method_9247("info")
                .executes(CBoxCommand::showInfo))
            .then(class_2170.method_9247("reset")
                .executes(CBoxCommand::resetCBox)));
    }
    
    /**
     * 显示CBox信息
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
     * 进入CBox
     */
    private static int enterCBox(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            
            // The check uses the player's ID from method_5667; without it, a repeated /cbox enter
            // would call CBoxSystem.enterCBox again for a player already inside.
            if (CBoxSystem.isInCBox(player.method_5667())) {
                player.method_7353(class_2561.method_43470("§c[CBox] 你已经在CBox空间中了！"), false);
                return 0;
            }
            
            CBoxSystem.enterCBox(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 离开CBox
     */
    private static int exitCBox(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            // Unlike enter, no in-CBox check is made here or in reset; the result is 1 whenever
            // CBoxSystem returns without throwing.
            CBoxSystem.exitCBox(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 重置CBox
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
