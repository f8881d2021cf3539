/*
 * Registers the worldpp command tree and carries out its three actions against MultiWorldManager.
 * The turn and flash branches take the player argument first and the keyword second, visit takes
 * the keyword first and the owner second, and the bare command prints help. Grant and revoke both
 * require the caller to own a world through getPlayerWorld, then change the owner-to-target access
 * entry and send messages to both players. Visit checks the owner's world and hasAccess before
 * calling teleportToWorld. Each handler returns 1 on success and 0 when the source yields no
 * player or a check fails.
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
 * 多世界权限管理命令
 * 
 * 命令：
 * /worldpp <玩家> turn  - 允许该玩家访问你的世界
 * /worldpp <玩家> flash - 取消该玩家的访问权限
 * /worldpp visit <玩家> - 访问该玩家的世界（需要先获得对方允许）
 */
public class WorldPermissionCommand {
    
    /**
     * The player argument node is shared by turn and flash, so both read the resolved player from
     * the context under the name player, while visit resolves its own argument named owner. The
     * executes on the root node runs only when nothing follows worldpp.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247("worldpp")
            // 允许玩家访问你的世界
            .then(class_2170.method_9244("player", class_2186.method_9305())
                .then(class_2170.method_9247("turn")
                    .executes(context -> executeGrant(context, class_2186.method_9315(context, "player"))))
                // 取消玩家的访问权限
                .then(class_2170.method_9247("flash")
                    .executes(context -> executeRevoke(context, class_2186.method_9315(context, "player")))))
            // 访问其他玩家的世界
            .then(class_2170.method_9247("visit")
                .then(class_2170.method_9244("owner", class_2186.method_9305())
                    .executes(context -> executeVisit(context, class_2186.method_9315(context, "owner")))))
            // 显示帮助
            .executes(WorldPermissionCommand::executeHelp)
        );
    }
    
    /**
     * 授予访问权限
     */
    private static int executeGrant(CommandContext<class_2168> context, class_3222 targetPlayer) {
        class_2168 source = context.getSource();
        class_3222 sourcePlayer = source.method_44023();
        
        // A null result from method_44023 ends the handler with 0 and no message; the visit and
        // help handlers stop the same way.
        if (sourcePlayer == null) return 0;
        
        // 检查是否拥有世界
        MultiWorldManager.WorldData worldData = MultiWorldManager.getPlayerWorld(sourcePlayer.method_5667());
        // Granting needs the caller's own world, and worldData is kept for the world name shown in
        // both the confirmation and the invitation.
        if (worldData == null) {
            sourcePlayer.method_7353(class_2561.method_43470("你还没有创建私人世界！")
                .method_27692(class_124.field_1061), false);
            return 0;
        }
        
        // 不能给自己授权
        if (targetPlayer.method_5667().equals(sourcePlayer.method_5667())) {
            // Compares the same identifiers later passed to grantAccess, so naming yourself is
            // refused before any access entry is written.
            sourcePlayer.method_7353(class_2561.method_43470("你已经拥有这个世界了！")
                .method_27692(class_124.field_1061), false);
            return 0;
        }
        
        // 授予权限
        MultiWorldManager.grantAccess(sourcePlayer.method_5667(), targetPlayer.method_5667());
        
        // 发送确认消息给授权者
        sourcePlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        // These messages follow the grantAccess call with no check on whether the target already
        // had access, so repeating turn for the same player repeats the grant and resends both the
        // confirmation and the invitation.
        sourcePlayer.method_7353(class_2561.method_43470("✅ 访问权限已授予")
            .method_27695(class_124.field_1060, class_124.field_1067), false);
        // Empty text lines act as spacers between the header, the detail lines and the footer; the
        // same pattern is used in every block below.
        sourcePlayer.method_7353(class_2561.method_43470(""), false);
        sourcePlayer.method_7353(class_2561.method_43470("玩家: ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(targetPlayer.method_5477().getString()).method_27692(class_124.field_1068)), false);
        sourcePlayer.method_7353(class_2561.method_43470("世界: ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(worldData.worldName).method_27692(class_124.field_1068)), false);
        sourcePlayer.method_7353(class_2561.method_43470(""), false);
        sourcePlayer.method_7353(class_2561.method_43470("该玩家现在可以访问你的世界了！")
            .method_27692(class_124.field_1080), false);
        sourcePlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        
        // 发送邀请消息给被授权的玩家
        targetPlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        targetPlayer.method_7353(class_2561.method_43470("📨 世界邀请")
            .method_27695(class_124.field_1075, class_124.field_1067), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        // The inviter is shown by the same string that the hint below puts after visit, so the
        // target sees one name for the owner throughout.
        targetPlayer.method_7353(class_2561.method_43470(sourcePlayer.method_5477().getString())
            .method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(" 邀请你访问他的世界！")
                .method_27692(class_124.field_1068)), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        targetPlayer.method_7353(class_2561.method_43470("世界名称: ")
            .method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(worldData.worldName).method_27692(class_124.field_1068)), false);
        targetPlayer.method_7353(class_2561.method_43470(""), false);
        // The suggested command is built from the owner's string, which matches the visit branch
        // resolving an owner argument, giving the target a ready-to-type command for this world.
        targetPlayer.method_7353(class_2561.method_43470("💡 使用 /worldpp visit " + sourcePlayer.method_5477().getString() + " 访问")
            .method_27692(class_124.field_1080), false);
        targetPlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        
        // Returning 1 marks the command as successful to the dispatcher; every failure path above
        // returns 0.
        return 1;
    }
    
    /**
     * 撤销访问权限
     */
    private static int executeRevoke(CommandContext<class_2168> context, class_3222 targetPlayer) {
        class_2168 source = context.getSource();
        class_3222 sourcePlayer = source.method_44023();
        
        if (sourcePlayer == null) return 0;
        
        // 检查是否拥有世界
        MultiWorldManager.WorldData worldData = MultiWorldManager.getPlayerWorld(sourcePlayer.method_5667());
        // Only world ownership is checked here. There is no self-target check as in grant, and
        // revokeAccess is called whether or not the target held access, so both notices are sent
        // either way.
        if (worldData == null) {
            sourcePlayer.method_7353(class_2561.method_43470("你还没有创建私人世界！")
                .method_27692(class_124.field_1061), false);
            return 0;
        }
        
        // 撤销权限
        MultiWorldManager.revokeAccess(sourcePlayer.method_5667(), targetPlayer.method_5667());
        
        // 发送确认消息给授权者
        sourcePlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        sourcePlayer.method_7353(class_2561.method_43470("🚫 访问权限已撤销")
            .method_27695(class_124.field_1061, class_124.field_1067), false);
        sourcePlayer.method_7353(class_2561.method_43470(""), false);
        sourcePlayer.method_7353(class_2561.method_43470("玩家: ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(targetPlayer.method_5477().getString()).method_27692(class_124.field_1068)), false);
        sourcePlayer.method_7353(class_2561.method_43470("世界: ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(worldData.worldName).method_27692(class_124.field_1068)), false);
        sourcePlayer.method_7353(class_2561.method_43470(""), false);
        sourcePlayer.method_7353(class_2561.method_43470("该玩家已无法访问你的世界")
            .method_27692(class_124.field_1080), false);
        sourcePlayer.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        
        // 通知被撤销的玩家
        targetPlayer.method_7353(class_2561.method_43470("\u26a0\ufe0f ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(sourcePlayer.method_5477().getString()).method_27692(class_124.field_1068))
            .method_10852(class_2561.method_43470(" 撤销了你访问他世界的权限").method_27692(class_124.field_1054)), false);
        
        // The target is told by name who revoked access, and no world name is given, unlike the
        // owner's confirmation.
        return 1;
    }
    
    /**
     * 访问其他玩家的世界
     */
    private static int executeVisit(CommandContext<class_2168> context, class_3222 ownerPlayer) {
        class_2168 source = context.getSource();
        class_3222 visitor = source.method_44023();
        
        if (visitor == null) return 0;
        
        // 检查目标是否拥有世界
        MultiWorldManager.WorldData worldData = MultiWorldManager.getPlayerWorld(ownerPlayer.method_5667());
        // Looks up the owner's world, not the visitor's, and runs before hasAccess so that a
        // missing world gets its own message rather than a permission error.
        if (worldData == null) {
            visitor.method_7353(class_2561.method_43470(ownerPlayer.method_5477().getString() + " 还没有创建私人世界！")
                .method_27692(class_124.field_1061), false);
            return 0;
        }
        
        // 检查访问权限
        if (!MultiWorldManager.hasAccess(ownerPlayer.method_5667(), visitor.method_5667())) {
            // hasAccess is called owner first and visitor second, the same order in which
            // grantAccess and revokeAccess take owner and target.
            visitor.method_7353(class_2561.method_43470("你没有权限访问 ")
                .method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(ownerPlayer.method_5477().getString()).method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470(" 的世界！").method_27692(class_124.field_1061)), false);
            visitor.method_7353(class_2561.method_43470("请先获得对方的邀请")
                .method_27692(class_124.field_1080), false);
            return 0;
        }
        
        // 传送到目标世界
        if (MultiWorldManager.teleportToWorld(visitor, ownerPlayer.method_5667())) {
            // 发送欢迎消息
            visitor.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
            // All messages here are sent only when teleportToWorld returns true, so on failure
            // neither the visitor's welcome nor the owner's notice is sent.
            visitor.method_7353(class_2561.method_43470("✨ 已传送到 ")
                .method_27692(class_124.field_1060)
                .method_10852(class_2561.method_43470(ownerPlayer.method_5477().getString()).method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470(" 的世界").method_27692(class_124.field_1060)), false);
            visitor.method_7353(class_2561.method_43470(""), false);
            // worldData was read before the teleport and is only used for this display line.
            visitor.method_7353(class_2561.method_43470("世界名称: " + worldData.worldName).method_27692(class_124.field_1068), false);
            visitor.method_7353(class_2561.method_43470(""), false);
            // The return hint points to /world back, which is not part of the worldpp tree
            // registered here.
            visitor.method_7353(class_2561.method_43470("💡 使用 /world back 返回主世界")
                .method_27692(class_124.field_1080), false);
            visitor.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
            
            // 通知世界主人
            ownerPlayer.method_7353(class_2561.method_43470("👤 ").method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(visitor.method_5477().getString()).method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470(" 来到了你的世界").method_27692(class_124.field_1075)), false);
            
            return 1;
        } else {
            // A false result gives only this short message and a 0 result, and the owner is not
            // told of the attempt.
            visitor.method_7353(class_2561.method_43470("传送失败！").method_27692(class_124.field_1061), false);
            return 0;
        }
    }
    
    /**
     * 显示帮助
     */
    private static int executeHelp(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        
        // Help is shown only to a player source; any other source gets 0 and no output.
        if (player == null) return 0;
        
        player.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("🔑 世界权限管理帮助")
            .method_27695(class_124.field_1075, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(class_2561.method_43470("权限管理:")
            .method_27695(class_124.field_1054, class_124.field_1067), false);
        // The syntax lines are fixed strings and must be kept in step with the node order in
        // register by hand: player then keyword for turn and flash, keyword then player for visit.
        player.method_7353(class_2561.method_43470("  /worldpp <玩家> turn")
            .method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 邀请玩家访问你的世界")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(class_2561.method_43470("  /worldpp <玩家> flash")
            .method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 取消玩家的访问权限")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(class_2561.method_43470("访问世界:")
            .method_27695(class_124.field_1054, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("  /worldpp visit <玩家>")
            .method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("    → 访问其他玩家的世界")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("    → 需要对方先邀请你")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(class_2561.method_43470("💡 提示:")
            .method_27695(class_124.field_1075, class_124.field_1067), false);
        // The tips are static text and make no calls; nothing in this method checks the behaviour
        // they describe.
        player.method_7353(class_2561.method_43470("  • 末影箱在所有世界间共享")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  • 你可以通过末影箱转移物品")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  • 使用 /world back 返回主世界")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━")
            .method_27695(class_124.field_1065, class_124.field_1067), false);
        
        // Help always returns 1 once a player is present.
        return 1;
    }
}
