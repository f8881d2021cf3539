/*
 * Builds the /teleportstone command tree and forwards each branch to TeleportStoneSystem. set has
 * two endpoints, with and without a trailing description, and both go through setPoint; the
 * shorter one passes an empty string. tp, delete and set turn the system's boolean into 1 or 0,
 * while list, favorite and upgrade report 1. upgrade is only available when method_9259(2) holds
 * for the source.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renbevo.system.TeleportStoneSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;

/**
 * /teleportstone 传送石命令
 *
 * 用法:
 *   /teleportstone set <名字> <是否公开> [说明] → 在脚下设置传送点
 *   /teleportstone tp <名字>                  → 传送到传送点 (冷却10秒)
 *   /teleportstone delete <名字>              → 删除自己的传送点
 *   /teleportstone list                       → 查看传送点列表
 *   /teleportstone favorite <名字>            → 收藏/取消收藏
 *   /teleportstone upgrade <玩家> <数量>      → 提升传送点上限 (需OP权限)
 */
public class TeleportStoneCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("teleportstone")
            .executes(ctx -> {
                // The bare command only sends the usage line and reports 1.
                ctx.getSource().method_45068(class_2561.method_43470(
                    "§e用法: /teleportstone set <名字> <是否公开> [说明] | tp <名字> | delete <名字> | list | favorite <名字> | upgrade <玩家> <数量>"));
                return 1;
            })
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9244("name", StringArgumentType.string())
                    .then(class_2170.method_9244("public", BoolArgumentType.bool())
                        .executes(ctx -> setPoint(ctx, ""))
                        .then(class_2170.method_9244("description", StringArgumentType.greedyString())
                            .executes(ctx -> setPoint(ctx, StringArgumentType.getString(ctx, "description")))))))
            .then(class_2170.method_9247("tp")
                .then(class_2170.method_9244("name", StringArgumentType.string())
                    .executes(ctx -> TeleportStoneSystem.teleportTo(ctx.getSource().method_9207(),
                        StringArgumentType.getString(ctx, "name")) ? 1 : 0)))
            .then(class_2170.method_9247("delete")
                .then(class_2170.method_9244("name", StringArgumentType.string())
                    .executes(ctx -> TeleportStoneSystem.deleteTeleportPoint(ctx.getSource().method_9207(),
                        StringArgumentType.getString(ctx, "name")) ? 1 : 0)))
            .then(class_2170.method_9247("list")
                .executes(ctx -> { TeleportStoneSystem.listTeleportPoints(ctx.getSource().method_9207()); return 1; }))
            .then(class_2170.method_9247("favorite")
                .then(class_2170.method_9244("name", StringArgumentType.string())
                    .executes(ctx -> {
                        // favorite reports 1 whatever toggleFavorite does, so the command result
                        // does not show whether the point existed.
                        TeleportStoneSystem.toggleFavorite(ctx.getSource().method_9207(), StringArgumentType.getString(ctx, "name"));
                        return 1;
                    })))
            .then(class_2170.method_9247("upgrade")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            // method_9315 resolves the target player, and the amount argument is
                            // at least 1, so upgradeMaxPoints never receives zero or a negative
                            // count.
                            TeleportStoneSystem.upgradeMaxPoints(class_2186.method_9315(ctx, "player"),
                                IntegerArgumentType.getInteger(ctx, "amount"));
                            return 1;
                        }))))
        );
    }

    /**
     * This is shared by both set endpoints. It reads name and public from the context, so it only
     * works on nodes where both arguments have been parsed. The throws clause lets a
     * CommandSyntaxException raised inside it reach the dispatcher.
     */
    private static int setPoint(CommandContext<class_2168> ctx, String description) throws CommandSyntaxException {
        // For example, /teleportstone set "my home" true near the gate gives the name my home,
        // public true and the description "near the gate". string() accepts the quoted name with
        // its space, and greedyString takes the rest of the input.
        return TeleportStoneSystem.setTeleportPoint(ctx.getSource().method_9207(), StringArgumentType.getString(ctx, "name"),
            BoolArgumentType.getBool(ctx, "public"), description) ? 1 : 0;
    }
}
