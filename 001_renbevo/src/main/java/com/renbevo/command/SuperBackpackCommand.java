/*
 * Registers two command trees, superbackpack and its short alias sbp, with the same six
 * subcommands, and routes both trees to the same static handlers. Each handler takes the player
 * from the context's source, hands the work to SuperBackpackSystem, and returns 1 for success or 0
 * for failure. Any exception in a handler is caught and reported to the source as an error message
 * that ends with the exception's message. The class keeps no state of its own, so the handlers can
 * run in any order.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.system.SuperBackpackSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 超级背包命令类
 * 
 * 功能：
 * - 玩家可以通过 /superbackpack 或 /sbp 命令打开超级背包
 * - 提供超级背包相关的命令功能
 * 
 */
public class SuperBackpackCommand {
    
    /**
     * 注册命令
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // 注册 /superbackpack 命令
        dispatcher.register(class_2170.method_9247("superbackpack")
            // /superbackpack - 打开超级背包
            .executes(SuperBackpackCommand::openBackpack)
            // /superbackpack info - 查看超级背包信息
            .then(class_2170.method_9247("info")
                .executes(SuperBackpackCommand::showInfo))
            // /superbackpack upgrade <chests> - 升级超级背包容量
            .then(class_2170.method_9247("upgrade")
                .then(class_2170.method_9244("chests", IntegerArgumentType.integer(1, 10))
                    .executes(SuperBackpackCommand::upgradeBackpack)))
            // /superbackpack organize - 整理超级背包
            .then(class_2170.method_9247("organize")
                .executes(SuperBackpackCommand::organizeBackpack))
            // /superbackpack rename <name> - 重命名超级背包
            .then(class_2170.method_9247("rename")
                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                    .executes(SuperBackpackCommand::renameBackpack)))
            // /superbackpack store - 快速存储物品到超级背包
            .then(class_2170.method_9247("store")
                .executes(SuperBackpackCommand::storeItems))
        );
        
        // 注册 /sbp 命令（简化版本）
        dispatcher.register(class_2170.method_9247("sbp")
            // /sbp - 快速打开超级背包
            .executes(SuperBackpackCommand::openBackpack)
            // /sbp info - 快速查看信息
            .then(class_2170.method_9247("info")
                .executes(SuperBackpackCommand::showInfo))
            // /sbp upgrade <chests> - 快速升级
            .then(class_2170.method_9247("upgrade")
                .then(class_2170.method_9244("chests", IntegerArgumentType.integer(1, 10))
                    .executes(SuperBackpackCommand::upgradeBackpack)))
            // /sbp organize - 快速整理
            .then(class_2170.method_9247("organize")
                .executes(SuperBackpackCommand::organizeBackpack))
            // /sbp rename <name> - 快速重命名
            .then(class_2170.method_9247("rename")
                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                    .executes(SuperBackpackCommand::renameBackpack)))
            // /sbp store - 快速存储物品到超级背包
            .then(class_2170.method_9247("store")
                .executes(SuperBackpackCommand::storeItems))
        );
    }
    
    /**
     * 打开超级背包
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int openBackpack(CommandContext<class_2168> context) {
        // The try covers both the player lookup and the system call, so a failure in either one is
        // turned into a chat message instead of escaping to the dispatcher.
        try {
            // 获取执行命令的玩家
            class_3222 player = context.getSource().method_9207();
            
            // 打开超级背包 GUI
            SuperBackpackSystem.openSuperBackpack(player);
            
            // 返回成功
            return 1;
        } catch (Exception e) {
            // 发送错误消息
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u65e0\u6cd5\u6253\u5f00\u8d85\u7ea7\u80cc\u5305 - " + e.getMessage())
            );
            // A result of 0 tells the dispatcher the command did not succeed; only the normal path
            // returns 1.
            return 0;
        }
    }
    
    /**
     * 显示超级背包信息
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int showInfo(CommandContext<class_2168> context) {
        // The info text from SuperBackpackSystem is sent back through method_45068 after a fixed
        // prefix, so its wording and layout are decided entirely by getBackpackInfo.
        try {
            // 获取执行命令的玩家
            class_3222 player = context.getSource().method_9207();
            
            // 获取背包信息
            String info = SuperBackpackSystem.getBackpackInfo(player);
            
            // 发送信息消息
            context.getSource().method_45068(
                class_2561.method_43470("\u00a7a" + info)
            );
            
            // 返回成功
            return 1;
        } catch (Exception e) {
            // 发送错误消息
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u65e0\u6cd5\u83b7\u53d6\u80cc\u5305\u4fe1\u606f - " + e.getMessage())
            );
            // The failure path follows the same pattern as openBackpack: an error message through
            // method_9213, then 0.
            return 0;
        }
    }
    
    /**
     * 升级超级背包
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int upgradeBackpack(CommandContext<class_2168> context) {
        // The chests value is already limited to 1..10 by the argument type in register, so input
        // like "upgrade 11" is rejected while parsing and never reaches this method.
        try {
            // 获取执行命令的玩家
            class_3222 player = context.getSource().method_9207();
            
            // 获取要升级的箱子数量
            int addChests = IntegerArgumentType.getInteger(context, "chests");
            
            // 执行升级
            boolean success = SuperBackpackSystem.upgradeSuperBackpack(player, addChests);
            
            // 返回结果
            return success ? 1 : 0;
        } catch (Exception e) {
            // 发送错误消息
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u5347\u7ea7\u5931\u8d25 - " + e.getMessage())
            );
            // An exception here means no upgrade result was returned, so the command reports
            // failure with 0.
            return 0;
        }
    }
    
    /**
     * 整理超级背包
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int organizeBackpack(CommandContext<class_2168> context) {
        // This handler has the same shape as openBackpack, with no argument to read and the
        // sorting left entirely to organizeSuperBackpack.
        try {
            class_3222 player = context.getSource().method_9207();
            // Any result or message about the organize step has to come from the system call,
            // because this handler sends nothing on success.
            SuperBackpackSystem.organizeSuperBackpack(player);
            return 1;
        } catch (Exception e) {
            // This runs only when the player lookup or the organize call throws.
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u6574\u7406\u5931\u8d25 - " + e.getMessage())
            );
            return 0;
        }
    }
    
    /**
     * 重命名超级背包
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int renameBackpack(CommandContext<class_2168> context) {
        // The name comes from a greedy string, so it holds the rest of the input including spaces;
        // for example "sbp rename My Pack" gives "My Pack".
        try {
            // 获取执行命令的玩家
            class_3222 player = context.getSource().method_9207();
            
            // 获取新名称
            String newName = StringArgumentType.getString(context, "name");
            
            // 验证名称长度
            if (newName.length() > 32) {
                // A name of 33 characters (length counts UTF-16 units) fails here, while 32
                // passes. The command then stops before renameSuperBackpack runs, so the existing
                // name is kept.
                context.getSource().method_9213(
                    class_2561.method_43470("\u00a7c\u9519\u8bef: \u540d\u79f0\u592a\u957f\uff01\u6700\u591a32\u4e2a\u5b57\u7b26")
                );
                // This early return gives 0 so the dispatcher sees the same failure result as the
                // catch branch.
                return 0;
            }
            
            // 重命名背包
            SuperBackpackSystem.renameSuperBackpack(player, newName);
            
            // 返回成功
            return 1;
        } catch (Exception e) {
            // 发送错误消息
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u91cd\u547d\u540d\u5931\u8d25 - " + e.getMessage())
            );
            // Reached when the player lookup, the argument read or the rename call throws.
            return 0;
        }
    }
    
    /**
     * 快速存储物品到超级背包
     * 
     * @param context 命令上下文
     * @return 命令执行结果
     */
    private static int storeItems(CommandContext<class_2168> context) {
        // The number returned by storeItems is formatted into the %d slot of the message. The
        // command returns 1 even when that number is 0, because only an exception counts as
        // failure here.
        try {
            // 获取执行命令的玩家
            class_3222 player = context.getSource().method_9207();
            
            // 存储物品到超级背包
            int storedCount = SuperBackpackSystem.storeItems(player, true);
            
            // 发送结果消息
            player.method_7353(
                class_2561.method_43470(
                    String.format("\u00a7a[\u8d85\u7ea7\u80cc\u5305] \u5df2\u5b58\u50a8 \u00a7e%d \u00a7a\u4e2a\u7269\u54c1\u5230\u8d85\u7ea7\u80cc\u5305", storedCount)
                ),
                false
            );
            
            // 返回成功
            return 1;
        } catch (Exception e) {
            // 发送错误消息
            context.getSource().method_9213(
                class_2561.method_43470("\u00a7c\u9519\u8bef: \u5b58\u50a8\u5931\u8d25 - " + e.getMessage())
            );
            // As in the other handlers, a thrown exception leads to an error message through the
            // source and a result of 0.
            return 0;
        }
    }
}
