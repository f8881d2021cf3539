/*
 * Exposes SuperBackpackSystem as chat commands under two identical roots, "superbackpack" and the
 * short "sbp". The bare root opens the backpack, and sub-commands show info, upgrade by 1 to 10
 * chests, organize, rename and store items. Each handler resolves the calling player, hands off to
 * one SuperBackpackSystem method and wraps failures in a red error message that names the
 * operation. No state is held here; all backpack data stays behind SuperBackpackSystem.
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

public class SuperBackpackCommand {
    
    /**
     * Both dispatcher.register calls build the same tree, so a change to arguments, ranges or
     * handlers must be made in both blocks or the two roots will behave differently.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("superbackpack")
                .executes(SuperBackpackCommand::openBackpack)
                .then(class_2170.method_9247("info")
                    .executes(SuperBackpackCommand::showInfo))
                .then(class_2170.method_9247("upgrade")
                    .then(class_2170.method_9244("chests", IntegerArgumentType.integer(1, 10))
                        .executes(SuperBackpackCommand::upgradeBackpack)))
                .then(class_2170.method_9247("organize")
                    .executes(SuperBackpackCommand::organizeBackpack))
                .then(class_2170.method_9247("rename")
                    .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                        .executes(SuperBackpackCommand::renameBackpack)))
                .then(class_2170.method_9247("store")
                    .executes(SuperBackpackCommand::storeItems))
        );
        
        // Second root with the same sub-commands and handlers as "superbackpack".
        dispatcher.register(
            class_2170.method_9247("sbp")
                .executes(SuperBackpackCommand::openBackpack)
                .then(class_2170.method_9247("info")
                    .executes(SuperBackpackCommand::showInfo))
                .then(class_2170.method_9247("upgrade")
                    .then(class_2170.method_9244("chests", IntegerArgumentType.integer(1, 10))
                        .executes(SuperBackpackCommand::upgradeBackpack)))
                .then(class_2170.method_9247("organize")
                    .executes(SuperBackpackCommand::organizeBackpack))
                .then(class_2170.method_9247("rename")
                    .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                        .executes(SuperBackpackCommand::renameBackpack)))
                .then(class_2170.method_9247("store")
                    .executes(SuperBackpackCommand::storeItems))
        );
    }
    
    /**
     * Returns 1 once openSuperBackpack returns without throwing. An exception is reported with its
     * message and gives 0.
     */
    private static int openBackpack(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            SuperBackpackSystem.openSuperBackpack(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 无法打开超级背包 - " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Sends the text from getBackpackInfo through method_45068, prefixed with the green colour
     * code "§a".
     */
    private static int showInfo(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            String info = SuperBackpackSystem.getBackpackInfo(player);
            context.getSource().method_45068(class_2561.method_43470("§a" + info));
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 无法获取背包信息 - " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * The chest count has already been limited to 1–10 by the argument type, so
     * upgradeSuperBackpack never sees 0 or a negative value from this path. Its boolean becomes
     * the command result, 1 or 0.
     */
    private static int upgradeBackpack(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int addChests = IntegerArgumentType.getInteger(context, "chests");
            
            boolean success = SuperBackpackSystem.upgradeSuperBackpack(player, addChests);
            return success ? 1 : 0;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 升级失败 - " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Organizing always reports 1 unless organizeSuperBackpack throws.
     */
    private static int organizeBackpack(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            SuperBackpackSystem.organizeSuperBackpack(player);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 整理失败 - " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * The name comes from a greedy string argument, so it may hold spaces and takes the rest of
     * the input.
     */
    private static int renameBackpack(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            String newName = StringArgumentType.getString(context, "name");
            
            // Names longer than 32 chars are rejected here, before SuperBackpackSystem is called.
            // A name of exactly 32 is accepted.
            if (newName.length() > 32) {
                context.getSource().method_9213(class_2561.method_43470("§c错误: 名称太长！最多32个字符"));
                return 0;
            }
            
            SuperBackpackSystem.renameSuperBackpack(player, newName);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 重命名失败 - " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Store count and confirmation are sent even when the count is 0, and the result is still 1.
     */
    private static int storeItems(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            // The returned count is put into the confirmation text unchanged.
            int count = SuperBackpackSystem.storeItems(player, true);
            
            player.method_7353(class_2561.method_43470(
                String.format("§a[超级背包] 已存储 §e%d §a个物品到超级背包", count)), false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: 存储失败 - " + e.getMessage()));
            return 0;
        }
    }
}
