/*
 * Handles a set of chat commands that either hand the player a guide book or print a multi-page
 * help text in chat. register binds three command names to giveGuideBook and a fourth to showHelp.
 * Both handlers get the player from the command source and stop early when there is none. Both
 * return 1 when they finish and 0 on failure. No state is shared between calls, so each run builds
 * its book or help text from scratch.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.item.GuideBook;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 指南书命令
 * /guide        - 获取快速指南书
 * /guidebook    - 同上
 * /book         - 同上
 * /help         - 显示命令说明
 */
public class GuideCommand {

    /**
     * Call this once with the dispatcher before the commands are used. Each command is a bare
     * literal with no arguments, so a call such as /guide extra will not match any of them.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("guide")
                        .executes(GuideCommand::giveGuideBook)
        );
        dispatcher.register(
                class_2170.method_9247("guidebook")
                        .executes(GuideCommand::giveGuideBook)
        );
        dispatcher.register(
                class_2170.method_9247("book")
                        .executes(GuideCommand::giveGuideBook)
        );
        // /help 直接显示命令说明
        dispatcher.register(
                class_2170.method_9247("help")
                        .executes(GuideCommand::showHelp)
        );
    }

    /**
     * Returns 1 when the book reaches the player, whether it went into the inventory or was
     * dropped. Returns 0 when the source is not a player or an exception is thrown.
     */
    private static int giveGuideBook(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_44023();

            // The source has no player, for example when the command is run from the console. The
            // error goes back to the source and no book is created.
            if (player == null) {
                context.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                return 0;
            }

            // A new stack is built on every call, so running the command again gives another copy
            // rather than reusing an earlier one.
            class_1799 guideBook = GuideBook.createGuideBook();

            // 给玩家，背包满时掉落在脚下
            if (!player.method_31548().method_7394(guideBook)) {
                // The insert call returned false. The stack is handed to method_7328 instead, and
                // the message tells the player it landed at their feet. Returning 1 here skips the
                // three success lines below.
                player.method_7328(guideBook, false);
                player.method_7353(
                        class_2561.method_43470("§e背包已满，指南书已掉落在你脚下！").method_27692(class_124.field_1054),
                        false
                );
                return 1;
            }

            // These three chat lines are sent only after a successful insert. The last one points
            // to the other book commands.
            player.method_7353(
                    class_2561.method_43470("§a已获得 §6【快速指南书】§a！").method_27692(class_124.field_1060),
                    false
            );
            player.method_7353(
                    class_2561.method_43470("§7打开背包查看这本书，了解模组的所有功能！").method_27692(class_124.field_1080),
                    false
            );
            player.method_7353(
                    class_2561.method_43470("§e其他指令书: §b/recipe §7(配方大全) §b/modcommands §7(命令大全) §b/modinfo §7(生存信息)").method_27692(class_124.field_1054),
                    false
            );
            return 1;

        } catch (Exception e) {
            // The text comes from concatenation, so an exception without a message shows the word
            // null. The stack trace is also printed, which showHelp does not do.
            context.getSource().method_9213(
                    class_2561.method_43470("获取指南书时出错：" + e.getMessage())
            );
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 显示所有可用命令的帮助
     */
    private static int showHelp(CommandContext<class_2168> context) {
        try {
            // A non-player source returns 0 without any message, unlike giveGuideBook, which
            // reports the error to the source.
            class_3222 player = context.getSource().method_44023();
            if (player == null) return 0;

            // Each array entry is sent as one chat message with embedded newlines. A new page is
            // added by adding another entry to this array.
            String[] pages = {
                    "§6§l══ CoreTweaker127 Mod v1.4.4 ══\n"
                    + "§e§l📚 指南书命令\n"
                    + "§b  /guide §7——获取快速指南书\n"
                    + "§b  /recipe §7——配方大全书\n"
                    + "§b  /modcommands §7——命令大全书\n"
                    + "§b  /modinfo §7——生存信息宝典\n"
                    + "§b  /help §7——显示此帮助（当前页）\n"
                    + "§e§l🌍 维度命令（/dimensions 查看总览）\n"
                    + "§b  /lingxiao §7——凌霄幻域（仙侠维度）\n"
                    + "§b  /twilight §7——暮光森林\n"
                    + "§b  /chaos §7——混沌裂界\n"
                    + "§b  /inferno §7——炼狱界（危险！）\n"
                    + "§b  /sky §7——天之域（浮空岛）\n"
                    + "§b  /deepdark §7——深暗之域\n"
                    + "§b  /voidabyss §7——虚空深渊\n"
                    + "§b  /timerift §7——时间裂缝\n"
                    + "§b  /woodenman §7——木头人维度\n"
                    + "§b  /monstercity enter §7——怪物之城\n"
                    + "§b  /zombieworld enter §7——僵尸维度\n"
                    + "§b  /xxx return §7——从维度返回主世界（怪物之城、僵尸维度用 /xxx exit）",

                    "§6§l══ 建筑与工具命令 ══\n"
                    + "§b  /build §7——查看所有一键建筑\n"
                    + "§b  /build <名称> §7——一键生成建筑\n"
                    + "§b  /sortinv §7——一键整理背包\n"
                    + "§b  /pullfromchest §7——一键从箱子拿取所有物品\n"
                    + "§b  /pushtochest §7——一键将背包物品推入箱子\n"
                    + "§e§l🔬 微观世界\n"
                    + "§7  持放大镜右键任意方块或生物进入其内部\n"
                    + "§7  支持60+种方块: 矿石/深板岩/海晶石/绯红/竹子等\n"
                    + "§7  支持25+种生物: 牛/猫/狐狸/美西螈/幽灵等\n"
                    + "§b  /microreturn §7——从微观世界返回\n"
                    + "§e§l🎯 成就与任务\n"
                    + "§b  /achievements §7——查看英雄成就（100+个）\n"
                    + "§b  /quest §7——查看日常任务\n"
                    + "§b  /meme §7——查看梗图成就",

                    "§6§l══ 战斗与装备命令 ══\n"
                    + "§b  /equip <head|chest|legs|feet> §7——把手持物品装备到该部位\n"
                    + "§b  /pvp <1-10> | arena <1-10> | stop §7——PVP敌人、竞技场、停止\n"
                    + "§e§l💡 功能方块（创意模式获取）\n"
                    + "§7  超级信标: 60格范围4种BUFF模式\n"
                    + "§7  刷怪场增效器: 让怪物虚弱缓慢\n"
                    + "§7  自动繁殖器: 16格内动物自动繁殖\n"
                    + "§7  自动熔炉/合成台: 无需燃料自动处理\n"
                    + "§7  区块加载器: 离线保持区块加载\n"
                    + "§7  时间/天气控制器: 右键切换\n"
                    + "§e§l🏪 交易系统\n"
                    + "§b  /systrade §7——系统商店（500+物品）\n"
                    + "§b  /trade §7——玩家间交易\n"
                    + "§b  /shop §7——村民商店",

                    "§6§l══ 红石科技物品 ══\n"
                    + "§7  红石魔杖: 激活射线/临时信号\n"
                    + "§7  红石扫描仪: 统计15格内红石元件\n"
                    + "§7  红石时钟: 可配置脉冲(5-60tick)\n"
                    + "§7  红石升级器: 升级活塞/中继器等\n"
                    + "§7  电路断路器: 紧急关断回路\n"
                    + "§7  无线发射/接收器: 无线红石配对\n"
                    + "§7  信号放大器: 将信号强度放大为15\n"
                    + "§7  气动发射器: 气流推飞/吸引实体\n"
                    + "§7  存储链接器: 远程箱子物品转移\n"
                    + "§7  红石喷气靴: 消耗红石粉飞行\n"
                    + "§e§l📋 其他命令\n"
                    + "§b  /dimensions §7——所有维度总览\n"
                    + "§b  /lingxiao §7——凌霄幻域\n"
                    + "§b  /claim §7——领地保护系统\n"
                    + "§b  /npc summon §7——NPC系统\n"
                    + "§7传送门也可物理搭建触发，详见/guide书"
            };

            // The page count is taken from pages.length, so the header stays correct when pages
            // change. With the four entries below it reads 共4页.
            player.method_7353(class_2561.method_43470("§6§l══ CoreTweaker127 Mod v1.4.4 帮助 (共" + pages.length + "页) ══"), false);
            // The divider is sent after every page, including the last one. Four pages therefore
            // produce 1 header, 8 page-and-divider messages and 1 footer, for 10 messages in
            // total.
            for (String page : pages) {
                player.method_7353(class_2561.method_43470(page), false);
                player.method_7353(class_2561.method_43470("\u00a78\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"), false);
            }
            // The footer points back to /guide and /dimensions, after all pages and dividers have
            // been sent.
            player.method_7353(class_2561.method_43470("§e输入 §b/guide §e获取详细指南书 | §b/dimensions §e查看维度总览"), false);
            return 1;

        } catch (Exception e) {
            // Any failure while building or sending the help is reported to the source and returns
            // 0. No stack trace is printed.
            context.getSource().method_9213(
                    class_2561.method_43470("显示帮助时出错：" + e.getMessage()));
            return 0;
        }
    }
}
