/*
 * Registers nine root commands for travel and inventory: "inferno" and "timerift" (each with a
 * "return" sub-command), "microenter"/"microreturn", "itemportal"/"portalreturn", and three
 * inventory actions, "sortinv", "pullfromchest" and "pushtochest". Each executes lambda resolves
 * the caller and calls one static method on InfernoDimension, TimeRiftDimension,
 * MicroWorldManager, ItemPortalManager or InventorySortSystem. The typed entry commands check
 * their word argument against that manager's key map before teleporting. Failures are reported
 * through method_9226 rather than the error channel used by the shop and backpack commands.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.renbevo.inferno.dimension.InfernoDimension;
import com.renbevo.magnify.dimension.MicroWorldManager;
import com.renbevo.portal.ItemPortalManager;
import com.renbevo.system.InventorySortSystem;
import com.renbevo.timerift.dimension.TimeRiftDimension;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class V151Commands {

    /**
     * Every lambda returns 1 even when its try block caught an exception. Only the "already there"
     * checks and the unknown-type checks return 0.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // ★ 炼狱界指令 /inferno
        dispatcher.register(class_2170.method_9247("inferno")
                .executes(ctx -> {
                    try {
                        class_3222 p = ctx.getSource().method_9207();
                        // Entering is refused while InfernoDimension.isInInferno reports the
                        // player is already there, which gives result 0 without calling
                        // teleportPlayer.
                        if (InfernoDimension.isInInferno(p)) {
                            ctx.getSource().method_9226(() ->
                                    class_2561.method_43470("§4你已经在炼狱界了！"), false);
                            return 0;
                        }
                        InfernoDimension.teleportPlayer(p);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                    }
                    // Reached after a successful teleport and also after a caught exception, so a
                    // failed transfer still returns 1.
                    return 1;
                })
                .then(class_2170.method_9247("return")
                        .executes(ctx -> {
                            try {
                                // The return path does no location check first; what happens when
                                // the player is not in the inferno is left to teleportToOverworld.
                                // Its failure message leaves out the exception text.
                                InfernoDimension.teleportToOverworld(
                                        ctx.getSource().method_9207());
                            } catch (Exception e) {
                                ctx.getSource().method_9226(() ->
                                        class_2561.method_43470("§c传送失败"), false);
                            }
                            return 1;
                        })));

        // ★ 微缩世界返回指令 /microreturn
        dispatcher.register(class_2170.method_9247("microreturn")
                .executes(ctx -> {
                    try {
                        class_3222 p = ctx.getSource().method_9207();
                        // No argument is needed to go back; teleportBack works from the player
                        // alone.
                        MicroWorldManager.teleportBack(p);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c返回失败"), false);
                    }
                    return 1;
                }));

        // ★ 指令 /microenter <type>
        dispatcher.register(class_2170.method_9247("microenter")
                .then(class_2170.method_9244("type", StringArgumentType.word())
                        .executes(ctx -> {
                            // The argument is read before the try block, so its value is available
                            // to the validation below.
                            String type = StringArgumentType.getString(ctx, "type");
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // Only exact keys of WORLD_KEYS are accepted, with case mattering
                                // as in any map lookup. The error lists every key joined by ", "
                                // so the player sees the valid choices.
                                if (!MicroWorldManager.WORLD_KEYS.containsKey(type)) {
                                    ctx.getSource().method_9226(() ->
                                            class_2561.method_43470("§c未知世界类型! 可用: " +
                                                    String.join(", ", MicroWorldManager.WORLD_KEYS.keySet())), false);
                                    return 0;
                                }
                                // Reached only with a type known to be a key of WORLD_KEYS.
                                MicroWorldManager.teleportToMicroWorld(p, type);
                            } catch (Exception e) {
                                ctx.getSource().method_9226(() ->
                                        class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                            }
                            return 1;
                        })));

        // ★ 传送门维度中的返回指令 /portalreturn
        dispatcher.register(class_2170.method_9247("portalreturn")
                .executes(ctx -> {
                    try {
                        // Mirrors /microreturn for the portal dimensions: no argument, and a
                        // generic failure message without the exception text.
                        ItemPortalManager.teleportBack(ctx.getSource().method_9207());
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c返回失败"), false);
                    }
                    return 1;
                }));

        // ★ 传送门指令 /itemportal <type>
        dispatcher.register(class_2170.method_9247("itemportal")
                .then(class_2170.method_9244("type", StringArgumentType.word())
                        .executes(ctx -> {
                            String type = StringArgumentType.getString(ctx, "type");
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // Same validation pattern as /microenter, against PORTAL_KEYS: an
                                // unknown type lists the available keys and returns 0 before any
                                // teleport.
                                if (!ItemPortalManager.PORTAL_KEYS.containsKey(type)) {
                                    ctx.getSource().method_9226(() ->
                                            class_2561.method_43470("§c未知传送门类型! 可用: " +
                                                    String.join(", ", ItemPortalManager.PORTAL_KEYS.keySet())), false);
                                    return 0;
                                }
                                ItemPortalManager.teleportToPortalDimension(p, type);
                            } catch (Exception e) {
                                ctx.getSource().method_9226(() ->
                                        class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                            }
                            return 1;
                        })));

        // ★ 时间裂缝指令 /timerift
        dispatcher.register(class_2170.method_9247("timerift")
                .executes(ctx -> {
                    try {
                        class_3222 p = ctx.getSource().method_9207();
                        // Like /inferno, a player already in the time rift gets a message and
                        // result 0, and teleportToTimeRift is not called.
                        if (TimeRiftDimension.isInTimeRift(p)) {
                            ctx.getSource().method_9226(() ->
                                    class_2561.method_43470("§5你已经在时间裂缝中了！"), false);
                            return 0;
                        }
                        TimeRiftDimension.teleportToTimeRift(p);
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
                    }
                    return 1;
                })
                .then(class_2170.method_9247("return")
                        .executes(ctx -> {
                            try {
                                // Return from the time rift, with the same unconditional call and
                                // generic failure message as "/inferno return".
                                TimeRiftDimension.teleportToOverworld(
                                        ctx.getSource().method_9207());
                            } catch (Exception e) {
                                ctx.getSource().method_9226(() ->
                                        class_2561.method_43470("§c返回失败"), false);
                            }
                            return 1;
                        })));

        // ★ 背包排序 /sortinv
        dispatcher.register(class_2170.method_9247("sortinv")
                .executes(ctx -> {
                    try {
                        // Sorting, pulling and pushing each make a single InventorySortSystem call
                        // with the resolved player. Whether a chest is open is left to those
                        // methods.
                        InventorySortSystem.sortInventory(ctx.getSource().method_9207());
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c整理失败: " + e.getMessage()), false);
                    }
                    return 1;
                }));

        // ★ 从箱子拉取 /pullfromchest
        dispatcher.register(class_2170.method_9247("pullfromchest")
                .executes(ctx -> {
                    try {
                        // Failure text for pull and push includes the exception message, unlike
                        // the return commands.
                        InventorySortSystem.pullFromOpenChest(ctx.getSource().method_9207());
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c失败: " + e.getMessage()), false);
                    }
                    return 1;
                }));

        // ★ 推送到箱子 /pushtochest
        dispatcher.register(class_2170.method_9247("pushtochest")
                .executes(ctx -> {
                    try {
                        // Same shape as /pullfromchest, calling pushToOpenChest instead.
                        InventorySortSystem.pushToOpenChest(ctx.getSource().method_9207());
                    } catch (Exception e) {
                        ctx.getSource().method_9226(() ->
                                class_2561.method_43470("§c失败: " + e.getMessage()), false);
                    }
                    return 1;
                }));
    }
}
