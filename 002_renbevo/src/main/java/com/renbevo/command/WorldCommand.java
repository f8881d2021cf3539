/*
 * Registers the /world command tree on a Brigadier dispatcher and handles each branch with a
 * static method that first reads the calling player from the command source. Every handler returns
 * 0 at once when the source has no player. The create, tp, config and info handlers then look up
 * that player's world in MultiWorldManager by the method_5667 value, and either print an error or
 * act and print a multi-line reply. This class keeps no state of its own; tp, config and info
 * refuse until create has stored a world for the player, while back and help do not need one.
 * Return values follow Brigadier's convention: 1 for success and 0 otherwise.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.world.MultiWorldManager;

import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 世界命令
 * `/world create` - 创建私人世界
 * `/world tp` - 传送到自己的世界
 * `/world config <key> <value>` - 配置世界参数
 */
public class WorldCommand {
    
    /**
     * The key argument uses StringArgumentType.word(), so it is a single unquoted word. The value
     * argument uses greedyString(), which takes the rest of the input, so it may contain spaces
     * and must stay the last argument. The create name uses string(), which accepts one word or a
     * quoted phrase.
     */
    public static void register(CommandDispatcher<net.minecraft.class_2168> dispatcher, net.minecraft.class_7157 registryAccess) {
        // Each .then adds a literal child under the root, and the trailing .executes is attached
        // to the root node itself. Typing only /world therefore runs executeHelp, while a known
        // sub-word routes to its own handler. No executes is attached to the config or key nodes,
        // so only the full three-part config form runs a handler.
        dispatcher.register(class_2170.method_9247("world")
            // /world create [名称]
            .then(class_2170.method_9247("create")
                .executes(ctx -> executeCreate(ctx, null))
                .then(class_2170.method_9244("name", StringArgumentType.string())
                    .executes(ctx -> executeCreate(ctx, StringArgumentType.getString(ctx, "name")))
                )
            )
            // /world tp - 传送到自己的世界
            .then(class_2170.method_9247("tp")
                .executes(WorldCommand::executeTeleport)
            )
            // /world back - 返回主世界
            .then(class_2170.method_9247("back")
                .executes(WorldCommand::executeTeleportBack)
            )
            // /world config <key> <value>
            .then(class_2170.method_9247("config")
                .then(class_2170.method_9244("key", StringArgumentType.word())
                    .then(class_2170.method_9244("value", StringArgumentType.greedyString())
                        .executes(ctx -> executeConfig(ctx, 
                            StringArgumentType.getString(ctx, "key"), 
                            StringArgumentType.getString(ctx, "value")))
                    )
                )
            )
            // /world info
            .then(class_2170.method_9247("info")
                .executes(WorldCommand::executeInfo)
            )
            // /world - 显示帮助
            .executes(WorldCommand::executeHelp)
        );
    }
    
    // /world create [名称]
    private static int executeCreate(CommandContext<net.minecraft.class_2168> ctx, String name) {
        net.minecraft.class_2168 source = ctx.getSource();
        // method_44023 yields the player behind the source, or null when the command did not come
        // from a player; every handler checks this first.
        class_3222 player = source.method_44023();
        // Returns without a message because there is no player to send one to.
        if (player == null) return 0;
        
        // 检查是否已有世界
        MultiWorldManager.WorldData existingWorld = MultiWorldManager.getPlayerWorld(player.method_5667());
        // Limits each id to one world. When the manager already holds a world, the handler shows
        // its name and returns before createPlayerWorld, so a second create never replaces the
        // first.
        if (existingWorld != null) {
            player.method_7353(
                class_2561.method_43470("你已经有一个私人世界了！").method_27692(class_124.field_1061),
                false
            );
            player.method_7353(
                class_2561.method_43470("世界名称: " + existingWorld.worldName).method_27692(class_124.field_1054),
                false
            );
            return 0;
        }
        
        // 生成默认名称
        String worldName = name;
        // The name is null when the bare create branch ran. It is empty when a quoted empty string
        // was typed, as in /world create "", which string() accepts. Either way the player's name
        // plus a fixed suffix is used, so a player named Alex gets "Alex的世界".
        if (worldName == null || worldName.isEmpty()) {
            worldName = player.method_5477().getString() + "的世界";
        }
        
        // 创建世界
        MultiWorldManager.WorldData worldData = MultiWorldManager.createPlayerWorld(player.method_5667(), worldName);
        
        // 显示创建成功消息
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        // This point is reached only after createPlayerWorld has returned. The seed shown below
        // comes from the WorldData it returned, because create takes no seed from input.
        player.method_7353(
            class_2561.method_43470("✨ 私人世界创建成功！")
                .method_27695(new class_124[] {class_124.field_1060, class_124.field_1067}),
            false
        );
        
        // An empty literal sends a blank spacer line between blocks of the reply.
        player.method_7353(class_2561.method_43470(""), false);
        // The label and the value are joined with method_10852, so each half keeps its own
        // formatting: field_1054 for the label and field_1068 for the value. Every key–value line
        // in this class follows this pattern.
        player.method_7353(
            class_2561.method_43470("世界名称: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(worldName).method_27692(class_124.field_1068)),
            false
        );
        player.method_7353(
            class_2561.method_43470("世界种子: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(String.valueOf(worldData.seed)).method_27692(class_124.field_1068)),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(
            class_2561.method_43470("💡 使用提示:").method_27695(new class_124[] {class_124.field_1075, class_124.field_1067}),
            false
        );
        player.method_7353(
            class_2561.method_43470("  • /world tp - 传送到你的世界").method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  • /world config - 配置世界参数").method_27692(class_124.field_1080),
            false
        );
        // The register method in this class does not add /worldpp; this line is text only.
        player.method_7353(
            class_2561.method_43470("  • /worldpp <玩家> turn - 邀请朋友来做客").method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  • /world back - 返回主世界").method_27692(class_124.field_1080),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        // The 1 reports success to the dispatcher after the full banner has been sent.
        return 1;
    }
    
    // /world tp - 传送到自己的世界
    private static int executeTeleport(CommandContext<net.minecraft.class_2168> ctx) {
        net.minecraft.class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        // The world is looked up before teleporting so that a player without one gets a pointer to
        // /world create instead of the generic failure message.
        MultiWorldManager.WorldData world = MultiWorldManager.getPlayerWorld(player.method_5667());
        if (world == null) {
            player.method_7353(
                class_2561.method_43470("你还没有创建私人世界！").method_27692(class_124.field_1061),
                false
            );
            player.method_7353(
                class_2561.method_43470("使用 /world create 创建你的世界").method_27692(class_124.field_1054),
                false
            );
            return 0;
        }
        
        // The player's own id is passed as the owner argument, so this command only ever targets
        // the caller's world. The boolean returned by the manager alone picks the reply.
        if (MultiWorldManager.teleportToWorld(player, player.method_5667())) {
            player.method_7353(
                class_2561.method_43470("✨ 已传送到你的私人世界").method_27692(class_124.field_1060),
                false
            );
            player.method_7353(
                class_2561.method_43470("使用 /world back 可返回主世界").method_27692(class_124.field_1080),
                false
            );
            return 1;
        } else {
            // Any false result from the manager ends here with a single generic message, and the
            // cause is not reported to the player.
            player.method_7353(
                class_2561.method_43470("传送失败！").method_27692(class_124.field_1061),
                false
            );
            return 0;
        }
    }
    
    // /world back - 返回主世界
    private static int executeTeleportBack(CommandContext<net.minecraft.class_2168> ctx) {
        net.minecraft.class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        // No world lookup happens first, because going back to the main world does not depend on
        // owning a private world. teleportToMainWorld alone decides success.
        if (MultiWorldManager.teleportToMainWorld(player)) {
            player.method_7353(
                class_2561.method_43470("✨ 已返回主世界").method_27692(class_124.field_1060),
                false
            );
            return 1;
        } else {
            player.method_7353(
                class_2561.method_43470("传送失败！").method_27692(class_124.field_1061),
                false
            );
            return 0;
        }
    }
    
    // /world config <key> <value>
    private static int executeConfig(CommandContext<net.minecraft.class_2168> ctx, String key, String value) {
        net.minecraft.class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        MultiWorldManager.WorldData world = MultiWorldManager.getPlayerWorld(player.method_5667());
        // The existence check ensures that configureWorld is only called for players who already
        // have a world.
        if (world == null) {
            player.method_7353(
                class_2561.method_43470("你还没有创建私人世界！").method_27692(class_124.field_1061),
                false
            );
            return 0;
        }
        
        // Key and value reach the manager as raw strings, with no parsing, validation or case
        // change here. Whatever the keys listed in the help mean is decided inside configureWorld,
        // and its result is not checked before the success lines are sent.
        MultiWorldManager.configureWorld(player.method_5667(), key, value);
        
        player.method_7353(
            class_2561.method_43470("✅ 世界配置已更新").method_27692(class_124.field_1060),
            false
        );
        // The pair is echoed exactly as typed. For example, /world config seed 12345 prints "seed
        // = 12345".
        player.method_7353(
            class_2561.method_43470(key + " = " + value).method_27692(class_124.field_1054),
            false
        );
        // This line is only a notice to the player; nothing in this handler re-enters or reloads
        // the world.
        player.method_7353(
            class_2561.method_43470("重新进入世界后生效").method_27692(class_124.field_1080),
            false
        );
        
        return 1;
    }
    
    // /world info
    private static int executeInfo(CommandContext<net.minecraft.class_2168> ctx) {
        net.minecraft.class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;
        
        MultiWorldManager.WorldData world = MultiWorldManager.getPlayerWorld(player.method_5667());
        // Same guard as in executeTeleport, so info never reads fields of a null WorldData.
        if (world == null) {
            player.method_7353(
                class_2561.method_43470("你还没有创建私人世界！").method_27692(class_124.field_1061),
                false
            );
            player.method_7353(
                class_2561.method_43470("使用 /world create 创建你的世界").method_27692(class_124.field_1054),
                false
            );
            return 0;
        }
        
        // The same banner string opens and closes the create, info and help replies.
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("🌍 私人世界信息").method_27695(new class_124[] {class_124.field_1075, class_124.field_1067}),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(
            class_2561.method_43470("世界名称: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.worldName).method_27692(class_124.field_1068)),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("世界种子: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(String.valueOf(world.seed)).method_27692(class_124.field_1068)),
            false
        );
        
        // gameMode and difficulty are objects, turned into display strings by method_8381 and
        // method_5460. worldType, by contrast, is already a String and is shown as stored.
        player.method_7353(
            class_2561.method_43470("游戏模式: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.gameMode.method_8381()).method_27692(class_124.field_1068)),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("难度: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.difficulty.method_5460()).method_27692(class_124.field_1068)),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("世界类型: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.worldType).method_27692(class_124.field_1068)),
            false
        );
        
        // The boolean picks both the word and its formatting: field_1060 for true and field_1061
        // for false. This is the same pair used for success and error messages elsewhere in this
        // class.
        player.method_7353(
            class_2561.method_43470("允许作弊: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.allowCheats ? "是" : "否").method_27692(world.allowCheats ? class_124.field_1060 : class_124.field_1061)),
            false
        );
        
        // pvpEnabled follows the same true/false mapping as allowCheats, with a different pair of
        // words.
        player.method_7353(
            class_2561.method_43470("PVP: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(world.pvpEnabled ? "开启" : "关闭").method_27692(world.pvpEnabled ? class_124.field_1060 : class_124.field_1061)),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(
            class_2561.method_43470("💡 使用 /world config <参数> <值> 修改配置").method_27692(class_124.field_1080),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        // Info only reads the stored WorldData and changes nothing, so it returns 1 whenever a
        // world exists.
        return 1;
    }
    
    // /world - 显示帮助
    private static int executeHelp(CommandContext<net.minecraft.class_2168> ctx) {
        net.minecraft.class_2168 source = ctx.getSource();
        class_3222 player = source.method_44023();
        // Help is also limited to player sources, so running bare /world from a non-player source
        // returns 0 with no output.
        if (player == null) return 0;
        
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("🌍 多世界系统帮助").method_27695(new class_124[] {class_124.field_1075, class_124.field_1067}),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        
        // Section headers use method_27695 with two formats, while the entries below use a single
        // format through method_27692.
        player.method_7353(
            class_2561.method_43470("基础命令:").method_27695(new class_124[] {class_124.field_1054, class_124.field_1067}),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world create [名称] - 创建私人世界").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world tp - 传送到你的世界").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world back - 返回主世界").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world info - 查看世界信息").method_27692(class_124.field_1068),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(
            class_2561.method_43470("配置命令:").method_27695(new class_124[] {class_124.field_1054, class_124.field_1067}),
            false
        );
        // These config keys are help text only. Because executeConfig passes the key unchanged,
        // the names listed here must match what configureWorld accepts, or players will be told to
        // use keys it does not handle.
        player.method_7353(
            class_2561.method_43470("  /world config seed <数字> - 设置种子").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config gamemode <模式> - 游戏模式").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config difficulty <难度> - 难度").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config type <类型> - 世界类型").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config flat <预设码> - 超平坦预设").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config cheats <true/false> - 作弊").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /world config pvp <true/false> - PVP").method_27692(class_124.field_1068),
            false
        );
        
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(
            class_2561.method_43470("权限管理:").method_27695(new class_124[] {class_124.field_1054, class_124.field_1067}),
            false
        );
        // The turn and flash sub-words are listed only as text; no /worldpp node is added in this
        // register method.
        player.method_7353(
            class_2561.method_43470("  /worldpp <玩家> turn - 邀请玩家访问").method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("  /worldpp <玩家> flash - 取消访问权限").method_27692(class_124.field_1068),
            false
        );
        
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27695(new class_124[] {class_124.field_1065, class_124.field_1067}),
            false
        );
        
        // Help always returns 1 once a player is present, whether or not that player owns a world.
        return 1;
    }
}
