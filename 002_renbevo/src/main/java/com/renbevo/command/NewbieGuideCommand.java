/*
 * Registers the /new chat command on a Brigadier dispatcher and routes each subcommand to a
 * private handler that acts on the player who ran it. The daily-guide handlers read and change
 * per-player progress (subscribed, completed, currentDay, plan) through NewbieGuideManager, which
 * looks records up by the player's method_5667 value. The topic handlers build a book through one
 * of the four guide-book classes and hand it to the player. The menu helpers print chat lines
 * whose labels are clickable and run or suggest further /new commands, so players can move through
 * the system by clicking. Every handler returns 0 when the source is not a player or when it
 * catches an exception, and returns 1 on success.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.system.DiamondCommandBuildGuideBooks;
import com.renbevo.system.EnchantNetherGuideBooks;
import com.renbevo.system.FarmPvpGuideBooks;
import com.renbevo.system.NewbieGuideBooks;
import com.renbevo.system.NewbieGuideManager;
import com.renbevo.system.RedstoneSpeedrunQuirkGuideBooks;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

/**
 * 新手冒险指南命令系统
 * 
 * 设计理念: "每日一本"分发制
 *   - 第1天用 /new 订阅，此后自动追踪节奏
 *   - 每天早晨自动收到一本冒险指南书
 *   - 两套方案: A(标准) / B(灵活，附近没羊时)
 *   - 万一忘了读前面的，可以手动按天数拿书补读
 *
 * 命令树:
 *   /new                      → 菜单 + 订阅每日引导
 *   /new no                   → 停止每日引导
 *   /new <day>                → 手动获取指定天的引导书
 *   /new plan <A/B>           → 切换方案
 *   /new status               → 查看进度
 *   /new reset                → 重置进度
 *   /new red                  → 红石与自动化教程书
 *   /new diamond              → 挖矿技巧教程书
 *   /new speedrun             → 速通技巧教程书
 *   /new bug                  → MC特性大全教程书
 *   /new command              → 命令教程大全书
 *   /new build                → 建筑教程书
 *   /new farm                 → 自动化农场教程书
 *   /new pvp                  → 战斗技巧教程书
 *   /new enchant              → 附魔详解教程书
 *   /new nether               → 下界生存指南
 *   /new list                 → 查看全部教程
 */
public class NewbieGuideCommand {

    /**
     * Builds a single literal root "new". The bare form, the fixed-word children and a trailing
     * integer child each lead to one handler below. Each topic literal passes a fixed key rather
     * than the typed word, so the upper-case "Diamond" reaches giveTopicBook as "diamond".
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Brigadier checks for a matching literal child before it tries argument children, so
        // "/new list" reaches showFullList while "/new 7" falls through to the day argument. The
        // integer(1, 30) bound makes the parser reject inputs such as 0 or 31 before giveDayBook
        // runs. "plan" on its own has no executes, so it only runs when a single word follows it.
        dispatcher.register(
            class_2170.method_9247("new")
                // /new → 订阅引导 + 显示菜单
                .executes(ctx -> showMenuAndSubscribe(ctx))
                // /new no → 停止每日引导
                .then(class_2170.method_9247("no").executes(ctx -> unsubscribe(ctx)))
                // /new <主题> → 手动获取教程书
                .then(class_2170.method_9247("red").executes(ctx -> giveTopicBook(ctx, "red")))
                .then(class_2170.method_9247("speedrun").executes(ctx -> giveTopicBook(ctx, "speedrun")))
                .then(class_2170.method_9247("bug").executes(ctx -> giveTopicBook(ctx, "bug")))
                .then(class_2170.method_9247("diamond").executes(ctx -> giveTopicBook(ctx, "diamond")))
                .then(class_2170.method_9247("Diamond").executes(ctx -> giveTopicBook(ctx, "diamond")))  // 兼容大写
                .then(class_2170.method_9247("command").executes(ctx -> giveTopicBook(ctx, "command")))
                .then(class_2170.method_9247("build").executes(ctx -> giveTopicBook(ctx, "build")))
                .then(class_2170.method_9247("farm").executes(ctx -> giveTopicBook(ctx, "farm")))
                .then(class_2170.method_9247("pvp").executes(ctx -> giveTopicBook(ctx, "pvp")))
                .then(class_2170.method_9247("enchant").executes(ctx -> giveTopicBook(ctx, "enchant")))
                .then(class_2170.method_9247("nether").executes(ctx -> giveTopicBook(ctx, "nether")))
                .then(class_2170.method_9247("list").executes(ctx -> showFullList(ctx)))
                // /new plan <A|B> → 切换方案
                .then(class_2170.method_9247("plan")
                    .then(class_2170.method_9244("plan", StringArgumentType.word())
                        .executes(ctx -> switchPlan(ctx))))
                // /new status → 查看进度
                .then(class_2170.method_9247("status").executes(ctx -> showStatus(ctx)))
                // /new reset → 重置进度
                .then(class_2170.method_9247("reset").executes(ctx -> resetProgress(ctx)))
                // /new <day> → 手动获取指定天的引导书(1-30)
                .then(class_2170.method_9244("day", IntegerArgumentType.integer(1, 30))
                    .executes(ctx -> giveDayBook(ctx)))
        );
    }

    // ==================== /new 主菜单 + 自动订阅 ====================
    
    private static int showMenuAndSubscribe(CommandContext<class_2168> ctx) {
        // Handles bare /new and picks one of three cases from the stored record. A record that is
        // neither subscribed nor completed is subscribed on plan A and gets the day-1 book at
        // once. A completed record only gets a pointer to /new reset. A subscribed record just has
        // its current day echoed. The topic menu is printed after all three cases.
        try {
            class_3222 player = ctx.getSource().method_44023();
            // A null player means the command did not come from a player. The reply therefore goes
            // to the command source, because there is no player to message.
            if (player == null) {
                ctx.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                return 0;
            }
            
            // 自动订阅每日引导（如果还没订阅）
            var data = NewbieGuideManager.getOrCreate(player.method_5667());
            // This branch also covers a player who stopped with /new no. Running /new again passes
            // plan A to subscribe, whatever plan was stored before, and hands out the day-1 book
            // again instead of the book for their stored day.
            if (!data.subscribed && !data.completed) {
                NewbieGuideManager.subscribe(player, "A");
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§6§l✦ ═══ 新手冒险引导系统 ═══ ✦"), false);
                player.method_7353(class_2561.method_43470("§a§l已开启每日冒险引导！"), false);
                player.method_7353(class_2561.method_43470("§e每天早晨你会自动收到一本冒险指南书,"), false);
                player.method_7353(class_2561.method_43470("§e教你从零开始,30天成为Minecraft大师!"), false);
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43470("§7当前方案: §bA (标准路线)"), false);
                // 点击后把命令填入聊天栏
                class_5250 bText = class_2561.method_43470("§7没找到羊? 输入 ")
                        .method_10852(class_2561.method_43470("§b§n/new plan B")
                            .method_27694(s -> s.method_10958(new class_2558(
                                class_2558.class_2559.field_11745, "/new plan B"))
                                .method_10949(new class_2568(
                                    class_2568.class_5247.field_24342,
                                    class_2561.method_43470("§a切换到灵活路线")))))
                        .method_10852(class_2561.method_43470("§7 切换灵活路线"));
                // The clickable plan-B hint is built and sent only on the new-subscription path;
                // already-subscribed and completed players never see it here.
                player.method_7353(bText, false);
                player.method_7353(class_2561.method_43470(""), false);
                
                // 立即给第1天的书
                var book = NewbieGuideBooks.createDailyBook(1, "A");
                // A null book is skipped silently, so the player ends up subscribed but sees no
                // delivery line.
                if (book != null) {
                    // If the inventory insert reports failure, the same stack goes to method_7328
                    // instead. Unlike giveDayBook and giveTopicBook, this path prints no notice
                    // that the inventory was full.
                    if (!player.method_31548().method_7394(book)) {
                        player.method_7328(book, false);
                    }
                    player.method_7353(class_2561.method_43470("§6☀ §e第1天的冒险指南已送达！打开背包查看吧!"), false);
                }
            } else if (data.completed) {
                player.method_7353(class_2561.method_43470("§a你已经完成了30天冒险引导！"), false);
                player.method_7353(class_2561.method_43470("§7输入 §b/new reset §7可以重新开始"), false);
            } else {
                player.method_7353(class_2561.method_43470("§e你已经在进行每日引导了 (第" + data.currentDay + "天)"), false);
            }
            
            // 显示专题菜单
            showTopicMenu(player);
            return 1;
        } catch (Exception e) {
            // Any exception raised by the manager, the book builders or the messaging lands here.
            // Its message text goes back to the command source, and 0 marks the command as failed.
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== 专题教程菜单 ====================
    
    private static void showTopicMenu(class_3222 player) {
        // Prints ten clickable topic lines through sendClickable. Their order and wording differ
        // from showFullList, but both list the same ten commands, and the "Diamond" spelling
        // appears in neither.
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("§6§l═══ 专题教程书 ═══"), false);
        
        sendClickable(player, "/new red", "红石与自动化", "§c红石", "学习红石电路和自动农场");
        sendClickable(player, "/new diamond", "挖矿技巧", "§b钻石", "各矿物最佳层数和挖矿方法");
        sendClickable(player, "/new speedrun", "速通技巧", "§a速通", "最快通关MC的策略");
        sendClickable(player, "/new bug", "MC特性(Bug)", "§d特性", "利用游戏特性提高效率");
        sendClickable(player, "/new command", "命令教程", "§e命令", "各种实用命令用法");
        sendClickable(player, "/new build", "建筑入门", "§f建筑", "从丑房子到漂亮建筑");
        sendClickable(player, "/new farm", "自动化农场", "§2农场", "全自动收割,解放双手");
        sendClickable(player, "/new pvp", "战斗技巧", "§4PvP", "打怪打人的进阶技巧");
        sendClickable(player, "/new enchant", "附魔详解", "§5附魔", "附魔组合和最优路线");
        sendClickable(player, "/new nether", "下界生存", "§6下界", "下界探索完全指南");
        
        // 操作提示
        player.method_7353(class_2561.method_43470("§6§l═════════════════"), false);
        // This footer is plain text, so these commands must be typed rather than clicked.
        player.method_7353(class_2561.method_43470("§7输入 §b/new no §7停止每日引导 | §b/new status §7查看进度 | §b/new list §7全部教程"), false);
    }

    private static int showFullList(CommandContext<class_2168> ctx) {
        // Prints a fixed catalogue. It reads no progress data and changes nothing, so the output
        // is the same for subscribed, unsubscribed and completed players. A non-player source gets
        // 0 with no message, unlike bare /new.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6§l✦ ═══ 全部教程列表 ═══ ✦"), false);
            player.method_7353(class_2561.method_43470(""), false);
            
            // 每日引导
            player.method_7353(class_2561.method_43470("§e§l▌ 每日冒险引导 (30天)"), false);
            player.method_7353(class_2561.method_43470("§7  输入 §b/new §7开始订阅 | §b/new <1-30> §7获取指定天"), false);
            player.method_7353(class_2561.method_43470("§7  两套方案: §bA标准 §7/ §bB灵活(没找到羊时)"), false);
            player.method_7353(class_2561.method_43470(""), false);
            
            // 主题教程书
            player.method_7353(class_2561.method_43470("§e§l▌ 专题教程书 (点击获取)"), false);
            sendClickable(player, "/new red", "红石与自动化 - 电路/自动农场/活塞门", "§c◆ 红石", "从基础到进阶的红石教程");
            sendClickable(player, "/new diamond", "挖矿技巧 - 各矿最佳层数/安全守则", "§b◆ 挖矿", "1.20矿物分布完全指南");
            sendClickable(player, "/new build", "建筑教程 - 材质搭配/设计原则", "§f◆ 建筑", "让你的建筑告别火柴盒");
            sendClickable(player, "/new farm", "自动化农场 - 刷铁/刷怪/自动收割", "§2◆ 农场", "全自动化,解放双手");
            sendClickable(player, "/new enchant", "附魔详解 - 最优路线/组合推荐", "§5◆ 附魔", "打造终极装备的必修课");
            sendClickable(player, "/new nether", "下界生存 - 怪物/要塞/资源", "§6◆ 下界", "下界生存完全攻略");
            sendClickable(player, "/new pvp", "战斗技巧 - 走位/暴击/装备", "§4◆ PvP", "生存战斗实用技巧");
            sendClickable(player, "/new speedrun", "速通技巧 - 快速通关策略", "§a◆ 速通", "从出生到击龙的最短路线");
            sendClickable(player, "/new bug", "MC特性(Bug) - 实用游戏特性", "§d◆ 特性", "老手才知道的游戏技巧");
            sendClickable(player, "/new command", "命令教程 - 指令大全", "§e◆ 命令", "常用命令和模组命令");
            
            player.method_7353(class_2561.method_43470(""), false);
            // The feature notes below are fixed strings, and nothing in this method looks up or
            // checks the items they describe.
            player.method_7353(class_2561.method_43470("§e§l▌ v1.3.26 新功能"), false);
            player.method_7353(class_2561.method_43470("§7  §6重锤(Mace)§7: 用熔岩棒+烈焰棒合成，下落越高伤害越强"), false);
            player.method_7353(class_2561.method_43470("§7  §b矿车连接器§7: 用铁链+矿车合成，最多链接10辆矿车"), false);
            player.method_7353(class_2561.method_43470("§7  §d中性附魔§7: 后坐力/摇晃/吸血/共情/磁力/月步/连锁 等15种"), false);
            player.method_7353(class_2561.method_43470("§7  §c违规方块§7: 6种OP方块 + 光源方块1-15级"), false);
            
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§7§o每本教程书都可以反复获取,放心阅读!"), false);
            player.method_7353(class_2561.method_43470("§6§l✦ ════════════════════════ ✦"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Builds one chat line in three parts: a two-space indent, a styled label segment and an
     * unstyled grey description. Only the label carries the click and hover events, so clicking
     * the description does nothing. The "\n" in the hover text splits the tooltip into the given
     * hint and a fixed "click to get" line.
     */
    private static void sendClickable(class_3222 player, String command, String desc, String label, String hover) {
        // 点击后直接执行命令
        class_5250 text = class_2561.method_43470("  ")
            .method_10852(class_2561.method_43470("§f▶ " + label + " ")
                .method_27694(s -> s
                    .method_10958(new class_2558(
                        class_2558.class_2559.field_11750, command))
                    .method_10949(new class_2568(
                        class_2568.class_5247.field_24342,
                        class_2561.method_43470("§a" + hover + "\n§7点击获取")))))
            .method_10852(class_2561.method_43470("§7- " + desc));
        player.method_7353(text, false);
    }

    // ==================== /new no - 停止引导 ====================
    
    private static int unsubscribe(CommandContext<class_2168> ctx) {
        // Returns 1 even when the player was not subscribed, because that case is treated as
        // information rather than an error.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            var data = NewbieGuideManager.getOrCreate(player.method_5667());
            
            if (!data.subscribed) {
                player.method_7353(class_2561.method_43470("§7你当前没有订阅每日引导。"), false);
                return 1;
            }
            
            // data was fetched before this call, so the day printed two lines below is read from
            // that same object. The change to the subscription itself happens inside
            // NewbieGuideManager.unsubscribe.
            NewbieGuideManager.unsubscribe(player);
            player.method_7353(class_2561.method_43470("§e已停止每日冒险引导。"), false);
            player.method_7353(class_2561.method_43470("§7你停在了第 §6" + data.currentDay + " §7天。"), false);
            player.method_7353(class_2561.method_43470("§7想继续? 随时输入 §b/new §7重新开启!"), false);
            player.method_7353(class_2561.method_43470("§7专题教程依然可用: §b/new red §b/new diamond §7等"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== /new <day> - 手动获取指定天引导书 ====================
    
    private static int giveDayBook(CommandContext<class_2168> ctx) {
        // Lets any player fetch any day's book out of order. It only reads the stored plan, calls
        // no method that changes progress, does not advance currentDay and does not require a
        // subscription.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            int day = IntegerArgumentType.getInteger(ctx, "day");
            var data = NewbieGuideManager.getOrCreate(player.method_5667());
            // A null plan falls back to A, so a book can still be built for a record that has no
            // plan set.
            String plan = data.plan != null ? data.plan : "A";
            
            // day is already within 1..30 because of the argument bound. A null here means the
            // builder produced no book for that day and plan pair, and it is reported as a failure
            // with 0.
            var book = NewbieGuideBooks.createDailyBook(day, plan);
            if (book == null) {
                player.method_7353(class_2561.method_43470("§c找不到第" + day + "天的引导书"), false);
                return 0;
            }
            
            // If the insert fails, the book goes through method_7328 and the player is told it
            // landed on the ground. The success line below is printed in both cases.
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
                player.method_7353(class_2561.method_43470("§e背包已满，书掉在了地上"), false);
            }
            // The "(B)" suffix is added only for plan B. For example, day 5 on plan B prints
            // 第5天(B), while on plan A it prints just 第5天.
            player.method_7353(class_2561.method_43470("§a已获得 §f【新手日记·第" + day + "天" + (plan.equals("B") ? "(B)" : "") + "】"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== 教程书获取 ====================
    
    private static int giveTopicBook(CommandContext<class_2168> ctx, String topic) {
        // Maps the topic key to one builder method and a display name. The display name is used
        // only in the success message. Nothing limits how often a topic is requested, so repeating
        // a command gives another book each time.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            class_1799 book;
            String bookName;
            
            switch (topic) {
                case "red":
                    book = RedstoneSpeedrunQuirkGuideBooks.createRedstoneBook();
                    bookName = "红石与自动化教程";
                    break;
                case "speedrun":
                    book = RedstoneSpeedrunQuirkGuideBooks.createSpeedrunBook();
                    bookName = "速通技巧教程";
                    break;
                case "bug":
                    book = RedstoneSpeedrunQuirkGuideBooks.createBugBook();
                    bookName = "MC特性(Bug)大全";
                    break;
                case "diamond":
                    book = DiamondCommandBuildGuideBooks.createDiamondBook();
                    bookName = "挖矿技巧教程";
                    break;
                case "command":
                    book = DiamondCommandBuildGuideBooks.createCommandBook();
                    bookName = "命令教程大全";
                    break;
                case "build":
                    book = DiamondCommandBuildGuideBooks.createBuildBook();
                    bookName = "建筑教程";
                    break;
                case "farm":
                    book = FarmPvpGuideBooks.createFarmBook();
                    bookName = "自动化农场教程";
                    break;
                case "pvp":
                    book = FarmPvpGuideBooks.createPvpBook();
                    bookName = "战斗技巧教程";
                    break;
                case "enchant":
                    book = EnchantNetherGuideBooks.createEnchantBook();
                    bookName = "附魔详解教程";
                    break;
                case "nether":
                    book = EnchantNetherGuideBooks.createNetherBook();
                    bookName = "下界生存指南";
                    break;
                // Reached only when a key outside these ten cases is passed. Every call made from
                // register passes one of the ten, so this branch does not run through the command
                // tree.
                default:
                    player.method_7353(class_2561.method_43470("§c未知的教程主题: " + topic), false);
                    return 0;
            }
            
            // Uses the same inventory-then-drop fallback as giveDayBook, with the same notice when
            // the book is dropped.
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
                player.method_7353(class_2561.method_43470("§e背包已满，书掉在了地上"), false);
            }
            player.method_7353(class_2561.method_43470("§a已获得 §f【" + bookName + "】§a！"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== /new plan <A|B> - 切换方案 ====================
    
    private static int switchPlan(CommandContext<class_2168> ctx) {
        // Accepts both a and b in any case, because the word is upper-cased before the check; for
        // example, "/new plan b" switches to B. Any other word, such as "C", prints the two valid
        // options and returns 0 without calling the manager.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            String plan = StringArgumentType.getString(ctx, "plan").toUpperCase();
            if (!plan.equals("A") && !plan.equals("B")) {
                player.method_7353(class_2561.method_43470("§c方案只能是 A 或 B"), false);
                player.method_7353(class_2561.method_43470("§7A = 标准路线(适合附近有羊的情况)"), false);
                player.method_7353(class_2561.method_43470("§7B = 灵活路线(附近没羊/地形差)"), false);
                return 0;
            }
            
            // Runs even if the player is not subscribed or is already on this plan. This handler
            // checks neither state; it only validates the letter.
            NewbieGuideManager.switchPlan(player, plan);
            player.method_7353(class_2561.method_43470("§a已切换到方案 §6" + plan + 
                (plan.equals("A") ? " §7(标准路线)" : " §7(灵活路线)")), false);
            player.method_7353(class_2561.method_43470("§7之后发放的每日引导书将使用新方案"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== /new status - 查看进度 ====================
    
    private static int showStatus(CommandContext<class_2168> ctx) {
        // Checks three states in order, and completed wins over subscribed, so a record flagged as
        // both shows as finished. Only the subscribed branch reads the plan and draws the progress
        // bar.
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            var data = NewbieGuideManager.getOrCreate(player.method_5667());
            
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43470("§6§l═══ 冒险引导状态 ═══"), false);
            
            if (data.completed) {
                player.method_7353(class_2561.method_43470("§a§l状态: ✓ 已完成!"), false);
                player.method_7353(class_2561.method_43470("§7你已经毕业了，恭喜！"), false);
            } else if (data.subscribed) {
                player.method_7353(class_2561.method_43470("§e§l状态: 进行中"), false);
                player.method_7353(class_2561.method_43470("§7当前天数: §f第 " + data.currentDay + " 天 / 30 天"), false);
                player.method_7353(class_2561.method_43470("§7当前方案: §b" + data.plan + 
                    (data.plan.equals("A") ? " (标准)" : " (灵活)")), false);
                
                // 20格进度条，每格代表5%
                int progress = (int)((data.currentDay - 1) * 100.0 / 30);
                // progress is the share of days before the current one, truncated to a whole
                // percent, and each of the 20 cells stands for 5%. For example, day 16 gives 15 ×
                // 100.0 / 30 = 50%, which fills 10 cells. Day 30 gives 96%, which fills 19 cells,
                // so a subscribed player on day 30 never sees a full bar.
                int filled = progress / 5;
                StringBuilder bar = new StringBuilder("§a");
                // Filled cells come first and use the green code set at the start of the builder.
                // Every empty cell carries its own grey code, so the colour changes once, at the
                // boundary between filled and empty cells.
                for (int i = 0; i < 20; i++) {
                    bar.append(i < filled ? "█" : "§8░");
                }
                player.method_7353(class_2561.method_43470("§7进度: " + bar + " §f" + progress + "%"), false);
            } else {
                player.method_7353(class_2561.method_43470("§7§l状态: 未订阅"), false);
                // currentDay > 0 separates a record that has some stored progress from a blank
                // one, and the stored day is shown as the last point reached.
                if (data.currentDay > 0) {
                    player.method_7353(class_2561.method_43470("§7上次停在: 第 " + data.currentDay + " 天"), false);
                }
                player.method_7353(class_2561.method_43470("§7输入 §b/new §7开始冒险引导!"), false);
            }
            player.method_7353(class_2561.method_43470("§6§l═════════════════"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    // ==================== /new reset - 重置进度 ====================
    
    private static int resetProgress(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            
            // Runs without confirmation and without checking the current state, so it returns 1
            // for subscribed, unsubscribed and completed players alike. What gets cleared is
            // decided by NewbieGuideManager.reset.
            NewbieGuideManager.reset(player);
            player.method_7353(class_2561.method_43470("§a进度已重置！输入 §b/new §a重新开始冒险引导。"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }
}
