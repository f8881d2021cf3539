/*
 * Registers a /golem command tree with three kinds of request: a bare /golem prints a clickable
 * menu, /golem info prints a stat table, and /golem <type> creates one of eight golem entities at
 * the caller's block. The menu's buttons run "/golem <type>" when clicked, so they go through the
 * same permission check as typing the command. spawnGolem maps the type string to a constructor
 * and reports success or failure back through the command source.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.ModEntities;
import com.renbevo.entity.golem.CustomGolems;

import net.minecraft.class_1439;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;

/**
 * /golem 刷怪指令
 *
 * 用法:
 *   /golem             → 打印点击菜单
 *   /golem bedrock     → 在玩家脚下召唤基岩傀儡
 *   /golem diamond     → 召唤钻石傀儡
 *   /golem emerald     → 召唤绿宝石傀儡
 *   /golem gold        → 召唤黄金傀儡
 *   /golem lava        → 召唤熔岩傀儡
 *   /golem obsidian    → 召唤黑曜石傀儡
 *   /golem ice         → 召唤冰霜傀儡
 *   /golem netherite   → 召唤下界合金傀儡
 *   /golem info        → 打印所有属性详情
 */
public class GolemCommand {

    /**
     * Builds the whole tree first and hands it to the dispatcher only at the end, after every
     * child has been attached.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        var cmd = class_2170.method_9247("golem")
            .executes(ctx -> { showMenu(ctx.getSource());    return 1; })
            .then(class_2170.method_9247("info")
                .executes(ctx -> { showInfo(ctx.getSource()); return 1; }));

        // Only these eight type literals carry requires(method_9259(2)), so the menu and info stay
        // open to everyone while spawning is gated. This list must match the cases in spawnGolem.
        for (String type : new String[]{"bedrock","diamond","emerald","gold","lava","obsidian","ice","netherite"}) {
            final String t = type;
            // then returns the builder, so reassigning cmd chains each new child onto the same
            // root node.
            cmd = cmd.then(class_2170.method_9247(t)
                .requires(s -> s.method_9259(2))
                .executes(ctx -> { spawnGolem(ctx.getSource(), t); return 1; }));
        }

        dispatcher.register(cmd);
    }

    // ─── 点击菜单（系统消息，可点击执行指令）─────────────────────────────────
    private static void showMenu(class_2168 src) {
        src.method_9226(() -> class_2561.method_43470("§e§l════ 自定义傀儡系统 v1.5.3 ════"), false);
        src.method_9226(() -> class_2561.method_43470("§7点击召唤对应傀儡（需OP权限）"), false);

        // Each row holds the command name, display name and summary in that order; the loop below
        // reads the first three columns.
        Object[][] golems = {
            {"bedrock",   "§8§l基岩傀儡",     "HP 2000 | 无敌·地震",  "§8"},
            {"diamond",   "§b§l钻石傀儡",     "HP 600  | 冰冻·高防",  "§b"},
            {"emerald",   "§a§l绿宝石傀儡",   "HP 450  | 治愈·召唤",  "§a"},
            {"gold",      "§e§l黄金傀儡",     "HP 350  | 金币·致盲",  "§e"},
            {"lava",      "§c§l熔岩傀儡",     "HP 800  | 点火·爆炸",  "§c"},
            {"obsidian",  "§5§l黑曜石傀儡",   "HP 1200 | 传送·虚空",  "§5"},
            {"ice",       "§f§l冰霜傀儡",     "HP 500  | 冰封·雪暴",  "§f"},
            {"netherite", "§8§l下界合金傀儡", "HP 1500 | 终极·暴走",  "§4"},
        };

        for (Object[] g : golems) {
            String type    = (String)g[0];
            String name    = (String)g[1];
            String desc    = (String)g[2];
            // The click event runs "/golem " plus the row's name, so the diamond row runs "/golem
            // diamond" and is checked for permission again.
            var btn = class_2561.method_43470("  " + name + " §8— §7" + desc)
                .method_27694(s -> s.method_10958(
                    new class_2558(class_2558.class_2559.field_11750, "/golem " + type)));
            src.method_9226(() -> btn, false);
        }
        src.method_9226(() -> class_2561.method_43470("§8  /golem info — 查看所有属性详情"), false);
    }

    // ─── 召唤指定类型傀儡 ────────────────────────────────────────────────────
    private static void spawnGolem(class_2168 src, String type) {
        try {
            var player = src.method_9207();
            var world  = player.method_51469();
            var pos    = player.method_24515();

            // Each type string is paired with its matching ModEntities entry. A string that
            // matches no case gives null.
            class_1439 golem = switch(type) {
                case "bedrock"   -> new CustomGolems.BedrockGolem(ModEntities.BEDROCK_GOLEM, world);
                case "diamond"   -> new CustomGolems.DiamondGolem(ModEntities.DIAMOND_GOLEM, world);
                case "emerald"   -> new CustomGolems.EmeraldGolem(ModEntities.EMERALD_GOLEM, world);
                case "gold"      -> new CustomGolems.GoldGolem(ModEntities.GOLD_GOLEM, world);
                case "lava"      -> new CustomGolems.LavaGolem(ModEntities.LAVA_GOLEM, world);
                case "obsidian"  -> new CustomGolems.ObsidianGolem(ModEntities.OBSIDIAN_GOLEM, world);
                case "ice"       -> new CustomGolems.IceGolem(ModEntities.ICE_GOLEM, world);
                case "netherite" -> new CustomGolems.NetheriteGolem(ModEntities.NETHERITE_GOLEM, world);
                default -> null;
            };

            // Reached only if the switch and register's list disagree, since register offers
            // exactly these eight names.
            if (golem == null) {
                src.method_9226(() -> class_2561.method_43470("§c✗ 未知傀儡类型: " + type), false);
                return;
            }

            // Adds 0.5 to x and z to centre the golem on the player's block, so block (10, 64, -3)
            // gives (10.5, 64, -2.5). y stays at the block floor, and yaw and pitch are zero.
            golem.method_5808(
                pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0f, 0f);
            // Called after positioning and before method_8649 adds the entity to the world.
            golem.method_5971();
            world.method_8649(golem);

            // The HP shown is method_6063 cast to int, so any fractional part is truncated.
            String name = golem.method_5477().getString();
            src.method_9226(() -> class_2561.method_43470(
                "§a✓ 已召唤 " + name + " §7(HP: " + (int)golem.method_6063() + ")"), false);
        } catch (Exception e) {
            // Any exception from the steps above, including the player lookup, is reported as a
            // message instead of propagating.
            src.method_9226(() -> class_2561.method_43470("§c✗ 召唤失败: " + e.getMessage()), false);
        }
    }

    // ─── 属性一览 ─────────────────────────────────────────────────────────────
    private static void showInfo(class_2168 src) {
        // These figures are literal text, not read from the golem classes. A stat change there
        // must also be made here and in the menu table.
        src.method_9226(() -> class_2561.method_43470(
            "§e§l════ 自定义傀儡属性一览 ════\n" +
            "§8§l基岩傀儡    §fHP:2000 攻:80  甲:50 §8无敌(爆炸/火/魔法) 地震震荡\n" +
            "§b§l钻石傀儡    §fHP:600  攻:40  甲:40 §b冰冻攻击 范围冰封\n" +
            "§a§l绿宝石傀儡  §fHP:450  攻:25  甲:20 §a定期治愈周围玩家 召唤村民\n" +
            "§e§l黄金傀儡    §fHP:350  攻:35  甲:15 §e致盲攻击 死亡掉金块\n" +
            "§c§l熔岩傀儡    §fHP:800  攻:55  甲:25 §c持续燃烧 死亡爆炸\n" +
            "§5§l黑曜石傀儡  §fHP:1200 攻:65  甲:45 §5虚空引力 凋零攻击\n" +
            "§f§l冰霜傀儡    §fHP:500  攻:35  甲:22 §f全范围冰封 脚下生雪\n" +
            "§8§l下界合金傀儡§fHP:1500 攻:90  甲:50 §4终极组合技 HP50%进入暴走\n\n" +
            "§7召唤: /golem <类型>  |  合成: 4个对应材料方块+雪傀儡刷怪蛋"
        ), false);
    }
}
