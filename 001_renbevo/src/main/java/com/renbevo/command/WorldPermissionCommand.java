/*
 * Registers the /worldpp command tree and carries out invitations between players and their
 * private worlds, working on the data held by MultiWorldManager. Each handler takes the executing
 * player from the command source and returns 0 without any message when there is none. It then
 * looks up the owner's WorldData by the player's id before anything else. Grant and revoke pass
 * the owner's and target's ids to MultiWorldManager.grantAccess and revokeAccess, and both players
 * get chat messages. Visit calls hasAccess with the same owner-then-visitor order before
 * teleportToWorld, so a visit only works after the owner has run turn for that visitor.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.world.MultiWorldManager;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * 世界权限管理命令系统
 * 管理玩家之间的世界访问权限
 * 
 * 命令列表：
 * /worldpp <玩家名> turn - 授予玩家访问自己世界的权限
 * /worldpp <玩家名> flash - 撤销玩家的访问权限
 * /worldpp visit <玩家名> - 访问拥有权限的玩家的私人世界
 */
public class WorldPermissionCommand {

    /**
     * Builds one root literal with two branches: a player argument followed by the literals turn
     * or flash, and the literal visit followed by an owner argument. Only the leaves and the root
     * have executes, so Brigadier rejects partial input such as "/worldpp visit" or "/worldpp
     * <player>" as incomplete instead of running a handler.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess) {
        // The executes attached last belongs to the root literal, so a bare /worldpp prints the
        // help text.
        dispatcher.register(class_2170.method_9247("worldpp")
                // /worldpp <玩家名> turn - 授予访问权限
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .then(class_2170.method_9247("turn")
                                .executes(context -> {
                                    // The string key must match the name given to the argument
                                    // node above ("player"), or the lookup fails when the command
                                    // runs.
                                    class_3222 targetPlayer = class_2186.method_9315(context, "player");
                                    return executeGrant(context, targetPlayer);
                                }))
                        // /worldpp <玩家名> flash - 撤销访问权限
                        .then(class_2170.method_9247("flash")
                                .executes(context -> {
                                    class_3222 targetPlayer = class_2186.method_9315(context, "player");
                                    return executeRevoke(context, targetPlayer);
                                })))
                // /worldpp visit <玩家名> - 访问他人的私人世界
                .then(class_2170.method_9247("visit")
                        .then(class_2170.method_9244("owner", class_2186.method_9305())
                                .executes(context -> {
                                    // This branch reads the key "owner", not "player", because its
                                    // argument node was declared under that name.
                                    class_3222 owner = class_2186.method_9315(context, "owner");
                                    return executeVisit(context, owner);
                                })))
                // 默认帮助
                .executes(context -> executeHelp(context)));
    }

    /**
     * 授予玩家访问权限
     */
    private static int executeGrant(CommandContext<class_2168> context, class_3222 targetPlayer) {
        // A null player means the command came from a source that is not a player; returning 0
        // without a message is deliberate, since there is no player to tell.
        class_2168 source = context.getSource();
        class_3222 owner = source.method_44023();

        if (owner == null) {
            return 0;
        }

        // 检查玩家是否有自己的世界
        MultiWorldManager.WorldData ownerWorld = MultiWorldManager.getPlayerWorld(owner.method_5667());
        // Owning a world is required before granting, because the messages below need
        // ownerWorld.worldName and an invitation without a world would lead nowhere.
        if (ownerWorld == null) {
            owner.method_7353(class_2561.method_43470("你还没有创建私人世界！")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        // 不能给自己设置权限（自己本来就有）
        if (targetPlayer.method_5667().equals(owner.method_5667())) {
            owner.method_7353(class_2561.method_43470("你已经拥有这个世界了！")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        // 授予权限
        MultiWorldManager.grantAccess(owner.method_5667(), targetPlayer.method_5667());

        // 给世界主人发送确认
        owner.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        // Each message is sent as its own chat line, and the runs of ━ characters frame the block.
        // The order of the calls is the order players see. The same banner layout is repeated in
        // revoke, visit and help.
        owner.method_7353(class_2561.method_43470("✅ 访问权限已授予")
                .method_27695(class_124.field_1060, class_124.field_1067), false);
        // An empty text sends a blank line as a spacer inside the banner.
        owner.method_7353(class_2561.method_43470(""), false);
        owner.method_7353(class_2561.method_43470("玩家: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(targetPlayer.method_5477().getString())
                        .method_27692(class_124.field_1068)), false);
        owner.method_7353(class_2561.method_43470("世界: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(ownerWorld.worldName)
                        .method_27692(class_124.field_1068)), false);
        owner.method_7353(class_2561.method_43470(""), false);
        owner.method_7353(class_2561.method_43470("该玩家现在可以访问你的世界了！")
                .method_27692(class_124.field_1080), false);
        owner.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);

        // 通知目标玩家
        targetPlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        // The target is an online player resolved from the argument, so it can be told about the
        // invitation right away, in the same command run.
        targetPlayer.method_7353(class_2561.method_43470("📨 世界邀请")
                .method_27695(class_124.field_1075, class_124.field_1067), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        targetPlayer.method_7353(class_2561.method_43470(owner.method_5477().getString())
                .method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(" 邀请你访问他的世界！")
                        .method_27692(class_124.field_1068)), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        targetPlayer.method_7353(class_2561.method_43470("世界名称: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(ownerWorld.worldName)
                        .method_27692(class_124.field_1068)), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        // The hint uses the owner's display name, which is what the owner argument of the visit
        // branch resolves, so the suggested command can be typed as shown.
        targetPlayer.method_7353(class_2561.method_43470("💡 使用 /worldpp visit " + owner.method_5477().getString() + " 访问")
                .method_27692(class_124.field_1080), false);
        targetPlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);

        // Returning 1 reports one success to Brigadier, while every early exit above returns 0.
        return 1;
    }

    /**
     * 撤销玩家访问权限
     */
    private static int executeRevoke(CommandContext<class_2168> context, class_3222 targetPlayer) {
        class_2168 source = context.getSource();
        class_3222 owner = source.method_44023();

        // As in grant, a source that is not a player ends the command silently with result 0.
        if (owner == null) {
            return 0;
        }

        // 检查玩家是否有自己的世界
        MultiWorldManager.WorldData ownerWorld = MultiWorldManager.getPlayerWorld(owner.method_5667());
        // Revoking is only offered to players who own a world; the check uses the same
        // getPlayerWorld lookup as grant.
        if (ownerWorld == null) {
            owner.method_7353(class_2561.method_43470("你还没有创建私人世界！")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        // 撤销权限
        MultiWorldManager.revokeAccess(owner.method_5667(), targetPlayer.method_5667());

        // Unlike grant, there is no check here that the target differs from the owner, and nothing
        // checks whether access had been granted before. revokeAccess and the confirmation run for
        // any resolved target.
        owner.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        owner.method_7353(class_2561.method_43470("🚫 访问权限已撤销")
                .method_27695(class_124.field_1061, class_124.field_1067), false);
        owner.method_7353(class_2561.method_43470(""), false);
        owner.method_7353(class_2561.method_43470("玩家: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(targetPlayer.method_5477().getString())
                        .method_27692(class_124.field_1068)), false);
        owner.method_7353(class_2561.method_43470("世界: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(ownerWorld.worldName)
                        .method_27692(class_124.field_1068)), false);
        owner.method_7353(class_2561.method_43470(""), false);
        owner.method_7353(class_2561.method_43470("该玩家已无法访问你的世界")
                .method_27692(class_124.field_1080), false);
        owner.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);

        // 通知目标玩家
        targetPlayer.method_7353(class_2561.method_43470("⚠️ ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(owner.method_5477().getString())
                        .method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(" 撤销了你访问他世界的权限")
                        .method_27692(class_124.field_1054)), false);

        // The target gets a single warning line, and 1 is returned once both players have been
        // told.
        return 1;
    }

    /**
     * 访问他人世界
     */
    private static int executeVisit(CommandContext<class_2168> context, class_3222 ownerPlayer) {
        class_2168 source = context.getSource();
        class_3222 visitor = source.method_44023();

        // The visitor is the executing player and ownerPlayer comes from the argument; a source
        // that is not a player returns 0 silently.
        if (visitor == null) {
            return 0;
        }

        // 检查拥有者是否有世界
        MultiWorldManager.WorldData ownerWorld = MultiWorldManager.getPlayerWorld(ownerPlayer.method_5667());
        // The world check comes before the permission check, so a visitor to a player without a
        // world sees "no world yet", even if an access entry exists for that pair.
        if (ownerWorld == null) {
            visitor.method_7353(class_2561.method_43470(ownerPlayer.method_5477().getString() + " 还没有创建私人世界！")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        // 检查是否有权限访问
        if (!MultiWorldManager.hasAccess(ownerPlayer.method_5667(), visitor.method_5667())) {
            // Reached when hasAccess(owner id, visitor id) is false; the argument order mirrors
            // grantAccess(owner, target), so only grants made by this owner count for this
            // visitor.
            visitor.method_7353(class_2561.method_43470("你没有权限访问 ")
                    .method_27692(class_124.field_1061)
                    .method_10852(class_2561.method_43470(ownerPlayer.method_5477().getString())
                            .method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" 的世界！")
                            .method_27692(class_124.field_1061)), false);
            visitor.method_7353(class_2561.method_43470("请先获得对方的邀请")
                    .method_27692(class_124.field_1080), false);
            return 0;
        }

        // 传送玩家
        boolean teleported = MultiWorldManager.teleportToWorld(visitor, ownerPlayer.method_5667());
        // teleportToWorld reports success as a boolean. Only on true does the visitor get the
        // arrival banner and the owner get a notice, so a failed teleport never tells the owner
        // that someone arrived.
        if (teleported) {
            visitor.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                    .method_27695(class_124.field_1065, class_124.field_1067), false);
            visitor.method_7353(class_2561.method_43470("✨ 已传送到 ")
                    .method_27692(class_124.field_1060)
                    .method_10852(class_2561.method_43470(ownerPlayer.method_5477().getString())
                            .method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" 的世界")
                            .method_27692(class_124.field_1060)), false);
            visitor.method_7353(class_2561.method_43470(""), false);
            // worldName is read from the WorldData fetched before the teleport, so the name shown
            // is the one that passed the world check.
            visitor.method_7353(class_2561.method_43470("世界名称: " + ownerWorld.worldName)
                    .method_27692(class_124.field_1068), false);
            visitor.method_7353(class_2561.method_43470(""), false);
            visitor.method_7353(class_2561.method_43470("💡 使用 /world back 返回主世界")
                    .method_27692(class_124.field_1080), false);
            visitor.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                    .method_27695(class_124.field_1065, class_124.field_1067), false);

            // 通知世界主人
            ownerPlayer.method_7353(class_2561.method_43470("👤 ")
                    .method_27692(class_124.field_1075)
                    .method_10852(class_2561.method_43470(visitor.method_5477().getString())
                            .method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" 来到了你的世界")
                            .method_27692(class_124.field_1075)), false);

            return 1;
        }

        // Reached only when the teleport returned false; the visitor alone is told and the result
        // is 0.
        visitor.method_7353(class_2561.method_43470("传送失败！")
                .method_27692(class_124.field_1061), false);
        return 0;
    }

    /**
     * 执行帮助命令
     */
    private static int executeHelp(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();

        // Help also needs a player to send the lines to; without one it returns 0.
        if (player == null) {
            return 0;
        }

        // The help text lists turn, flash and visit in the same forms the register tree accepts,
        // so it must be kept in step when that tree changes.
        player.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("🔑 世界权限管理帮助")
                .method_27695(class_124.field_1075, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("权限管理:").method_27695(class_124.field_1054, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("  /worldpp <玩家> turn").method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 邀请玩家访问你的世界").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("  /worldpp <玩家> flash").method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 取消玩家的访问权限").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("访问世界:").method_27695(class_124.field_1054, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("  /worldpp visit <玩家>").method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 访问其他玩家的世界").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("    → 需要对方先邀请你").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("💡 提示:").method_27695(class_124.field_1075, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("  • 末影箱在所有世界间共享").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  • 你可以通过末影箱转移物品").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  • 使用 /world back 返回主世界").method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);

        // Help always counts as a success once it has been sent to a player.
        return 1;
    }
}
