/*
 * Registers two command names that share one handler, which builds a book listing the mod's
 * commands and gives it to the calling player. createCommandsBook writes a title, an author and
 * six pages into the stack's NBT, and each page is a JSON string literal produced by toJson. When
 * the inventory does not accept the book, it is dropped at the player instead and the message says
 * so.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /modcommands 和 /allcommands 命令
 * 给予玩家一本收录模组所有命令的成书（分类同 /modhelp）
 */
public class ModCommandsBookCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Both names use giveBook, so /modcommands and /allcommands behave the same way.
        dispatcher.register(class_2170.method_9247("modcommands")
            .executes(ModCommandsBookCommand::giveBook));
        dispatcher.register(class_2170.method_9247("allcommands")
            .executes(ModCommandsBookCommand::giveBook));
    }

    private static int giveBook(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
            return 0;
        }
        class_1799 book = createCommandsBook();
        // When method_7394 returns false, the book is passed to method_7328 so it is not simply
        // discarded, and the player is told it was dropped.
        if (!player.method_31548().method_7394(book)) {
            player.method_7328(book, false);
            player.method_7353(class_2561.method_43470("§e背包已满，命令书已掉落！"), false);
        } else {
            player.method_7353(class_2561.method_43470("§a§l已获得 【模组命令大全】§a！"), false);
        }
        return 1;
    }

    /**
     * This is public and builds a new stack on every call, so every caller gets its own book.
     */
    public static class_1799 createCommandsBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        // Title, author and pages are written straight into the compound returned here, so they
        // land on this stack's NBT.
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", "§6模组命令大全");
        nbt.method_10582("author", "RenbeVo Mod");

        // Each page is stored as an NBT string that holds a JSON string literal, which is why
        // every page text goes through toJson; the § codes pass through unchanged as part of the
        // text.
        class_2499 pages = new class_2499();
        pages.add(class_2519.method_23256(toJson(
            "§6§l模组命令大全\n\n§7本书收录模组的\n所有命令。\n\n§8在聊天框输入命令\n即可使用。\n\n§b/modhelp <分类>\n§7查看详细说明")));
        pages.add(class_2519.method_23256(toJson(
            "§a§l世界/维度\n\n§b/world create [名称]\n§b/world tp|back|info\n§b/worldpp <玩家> turn|flash\n§b/zombieworld enter\n§b/twilight\n§b/woodenman\n§b/monstercity enter\n§b/lingxiao\n§b/microreturn")));
        pages.add(class_2519.method_23256(toJson(
            "§2§l建筑\n\n§b/build §7查看所有建筑\n§b/build small §7新手小屋\n§b/blueprint save <名称>\n§b/blueprint list|paste|clear\n\n§6§l交易/经济\n\n§b/systrade\n§b/trade offer <玩家> <金额>\n§b/trade accept|deny\n§b/pay <玩家> <金额>\n§b/balance\n§b/shop")));
        pages.add(class_2519.method_23256(toJson(
            "§c§l战斗/附魔\n\n§b/pvp <难度>\n§b/rench <附魔> <等级>\n§b/equip head|chest|legs|feet\n§b/achievements §7英雄成就\n§b/meme\n§b/quest §7每日任务")));
        pages.add(class_2519.method_23256(toJson(
            "§b§l实用工具\n\n§b/box §7个人背包\n§b/cbox §7跨维度箱子\n§b/superbackpack\n§b/new §7新手引导\n§b/guide §7指南书\n§b/claim §7领地\n§b/npc summon §7NPC管理\n§b/recipe §7配方书\n§b/illegal §7违规配方\n§b/modinfo §7信息书")));
        pages.add(class_2519.method_23256(toJson(
            "§d§l配置\n\n§b/renbevo config show\n§b/renbevo config set <项> <true|false>\n\n§7§l按键\n\n§eC §7效果配置界面\n§eF §7创造模式切换\n§eL §7矿物透视\n§e- §7召唤TNT\n§eH §7信息HUD")));
        // The pages list is attached only after all six pages have been added to it.
        nbt.method_10566("pages", pages);
        return book;
    }

    private static String toJson(String text) {
        // Backslashes are escaped first so the ones added for quotes and line breaks are not
        // doubled again. For example, x"y followed by a line break becomes the literal "x\"y\n";
        // if quotes were escaped first, that \" would turn into \\" and end the string early.
        return "\"" + text
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n") + "\"";
    }
}
