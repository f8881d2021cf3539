/*
 * Registers /guide and /guidebook, which both hand the calling player a new guide book, and /help,
 * which sends the player a fixed list of commands. giveGuideBook builds the book with
 * GuideBook.createGuideBook and offers it to the inventory through method_7394. When that call
 * returns false, it passes the book to method_7328 instead. Both handlers return 1 on success and
 * 0 when there is no player or an exception is caught.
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
 * 指南书命令 - /guide
 */
public class GuideCommand {

    /**
     * Both /guide and /guidebook point at the same handler, so a change to giveGuideBook affects
     * both; /help is a separate literal on the same dispatcher.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // 主命令 /guide
        dispatcher.register(class_2170.method_9247("guide")
            .executes(GuideCommand::giveGuideBook)
        );
        
        // 别名 /guidebook
        dispatcher.register(class_2170.method_9247("guidebook")
            .executes(GuideCommand::giveGuideBook)
        );
        
        // 帮助命令 /help
        dispatcher.register(class_2170.method_9247("help")
            .executes(GuideCommand::showHelp)
        );
    }

    /**
     * 给予玩家指南书
     */
    private static int giveGuideBook(CommandContext<class_2168> context) {
        // Any exception below becomes an error message to the source and a 0 result instead of
        // propagating out of the command.
        try {
            var source = context.getSource();
            
            // 检查是否是玩家执行
            if (source.method_44023() == null) {
                // With no player on the source, only this error is sent and no book is created.
                source.method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                return 0;
            }

            // Read again after the null check; the first call only decided whether to continue.
            class_3222 player = source.method_44023();
            
            // 获取指南书
            class_1799 guideBook = GuideBook.createGuideBook();

            // 尝试放入背包
            if (player.method_31548().method_7394(guideBook)) {
                // Reached when method_7394 accepted the stack; both confirmation lines go to this
                // player only.
                player.method_7353(
                    class_2561.method_43470("§a已获得 §6【快速指南书】§a！")
                        .method_27692(class_124.field_1060),
                    false
                );
                player.method_7353(
                    class_2561.method_43470("§7打开背包查看这本书，了解模组的所有功能！")
                        .method_27692(class_124.field_1080),
                    false
                );
            } else {
                // 背包满了，掉落在地
                player.method_7328(guideBook, false);
                // In the fallback branch only this warning is sent, not the two success lines.
                player.method_7353(
                    class_2561.method_43470("§e背包已满，指南书已掉落在你脚下！")
                        .method_27692(class_124.field_1054),
                    false
                );
            }

            // Returned from both branches, so a full inventory still counts as success.
            return 1;

        } catch (Exception e) {
            // The source is re-read because the variable from the try block is out of scope here.
            var source = context.getSource();
            source.method_9213(class_2561.method_43470("获取指南书时出错：" + e.getMessage()));
            // Unlike showHelp, this handler also prints the stack trace.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 显示帮助信息
     */
    private static int showHelp(CommandContext<class_2168> context) {
        try {
            var source = context.getSource();
            
            // Unlike giveGuideBook, a source with no player gets result 0 and no message at all.
            if (source.method_44023() == null) {
                return 0;
            }

            class_3222 player = source.method_44023();
            
            // Each line is its own method_7353 call, sent in this order; the entries holding only
            // "§7" serve as blank spacer lines.
            player.method_7353(
                class_2561.method_43470("§6§l═══════════════════════════════════════"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§e§l【sample42-ULTIMATE 模组帮助】"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§7"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/guide §7- 获取快速指南书"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/achievements §7- 查看成就系统"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/achievements list §7- 列出所有成就"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/rainbow help §7- 查看原版功能"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/tnt <类型> §7- 获取特殊TNT"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§b/totem §7- 图腾系统"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§7"),
                false
            );
            // The embedded \n splits this single message over two lines.
            player.method_7353(
                class_2561.method_43470("§e提示：§7获取指南书后打开阅读，\n了解模组的详细功能和150个英雄成就！"),
                false
            );
            player.method_7353(
                class_2561.method_43470("§6§l═══════════════════════════════════════"),
                false
            );

            return 1;

        } catch (Exception e) {
            var source = context.getSource();
            // Only the exception message is reported here, with no stack trace.
            source.method_9213(class_2561.method_43470("显示帮助时出错：" + e.getMessage()));
            return 0;
        }
    }
}
