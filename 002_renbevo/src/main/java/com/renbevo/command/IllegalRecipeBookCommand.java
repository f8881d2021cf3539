/*
 * Registers chat commands that give the calling player a written book listing special crafting
 * recipes. register binds three command names to giveBook. giveBook checks that a player ran the
 * command, builds the book through createIllegalRecipeBook, and either puts it in the inventory or
 * drops it. Each page is plain text turned into a quoted JSON string by toJson before it is stored
 * in the item's NBT.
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
 * /illegal 命令
 * 给予玩家一本记录所有非自然获取合成配方的成书
 */
public class IllegalRecipeBookCommand {

    /**
     * All three names share one handler, so any change to giveBook affects every alias, including
     * the Chinese one.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("illegal")
            .executes(IllegalRecipeBookCommand::giveBook));
        dispatcher.register(class_2170.method_9247("illegalrecipe")
            .executes(IllegalRecipeBookCommand::giveBook));
        dispatcher.register(class_2170.method_9247("违规配方")
            .executes(IllegalRecipeBookCommand::giveBook));
    }

    /**
     * Returns 1 when the book reached the player, whether inserted or dropped, and 0 when there
     * was no player or something threw; the exception's message is echoed to the command source.
     */
    private static int giveBook(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            // A source with no player behind it gets an error reply, and no book is built.
            if (player == null) {
                ctx.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                return 0;
            }

            class_1799 book = createIllegalRecipeBook();
            // If the inventory insert reports false, the same stack is dropped at the player
            // instead and a yellow notice explains why; otherwise two confirmation lines are sent.
            if (!player.method_31548().method_7394(book)) {
                player.method_7328(book, false);
                player.method_7353(class_2561.method_43470("§e背包已满，配方书已掉落！"), false);
            } else {
                player.method_7353(class_2561.method_43470("§c§l已获得 【违规方块合成配方书】§c！"), false);
                player.method_7353(class_2561.method_43470("§7包含所有违规/特殊方块的合成配方！"), false);
            }
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("出错了: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 手动构建配方书，页面以 JSON 文本写入 NBT
     */
    public static class_1799 createIllegalRecipeBook() {
        // Starts from a fresh stack and fills its NBT: title and author as plain strings, then a
        // list of page strings whose insertion order is the reading order in the book.
        class_1799 book = new class_1799(class_1802.field_8360);
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", "§c违规方块合成配方书");
        nbt.method_10582("author", "ExampleAuthor Mod");
        
        class_2499 pages = new class_2499();

        // Page 1 - Cover
        pages.add(class_2519.method_23256(toJson(
            "§c§l违规方块\n合成配方书\n\n§r§7版本: 1.3.18\n§7作者: ExampleAuthor\n\n§8本书收录所有生存\n模式无法直接获得\n的违规/特殊方块\n的合成配方。\n\n§c所有配方均在\n工作台中合成！")));

        // Page 2 - 命令方块系列
        pages.add(class_2519.method_23256(toJson(
            "§c§l命令方块系列\n\n§6命令方块§r\n§7红石+铁块x4\n+钻石x4\n(九宫格：钻石在\n四角，铁块在四边，\n红石居中)\n\n§6链式命令方块§r\n§7命令方块+金块x4\n+铁链x4\n\n§6循环命令方块§r\n§7命令方块+铁块x4\n+红石块x4")));

        // Page 3
        pages.add(class_2519.method_23256(toJson(
            "§c§l结构与屏障\n\n§6结构方块§r\n§7铁块x4+红石x4\n+下界之星\n\n§6结构虚空§r\n§7玻璃x4+末地水晶x4\n+空气(不可合成,\n创造给予)\n\n§6屏障§r\n§7铁块x8+末影之眼\n\n§6拼图方块§r\n§7铁块x4+命令方块\n+红石x4")));

        // Page 4
        pages.add(class_2519.method_23256(toJson(
            "§c§l特殊方块\n\n§6刷怪笼§r\n§7铁锭x4+铁块x4\n+钻石\n(四角铁块，\n四边铁锭，钻石居中)\n\n§6基岩§r\n§7下界合金块x4+\n铁砧+下界之星x4\n\n§6末地传送门框架§r\n§7末影之眼x4+\n石英块x4+黑曜石")));

        // Page 5
        pages.add(class_2519.method_23256(toJson(
            "§c§l传送与维度\n\n§6地狱传送门§r\n§7黑曜石x4+打火石\n(用黑曜石围成门框\n并点燃,非合成)\n\n§6末地传送门§r\n§7末地传送门框架x12\n+末影之眼\n(放置成圈后激活)\n\n§6末地折跃门§r\n§7无合成(仅管理员)\n\n§c注: 传送门物品\n仅供观赏，无法\n直接放置使用")));

        // Page 6
        pages.add(class_2519.method_23256(toJson(
            "§c§l珍稀方块\n\n§6龙蛋§r\n§7末影龙头+下界之星\n+末影之眼x4\n+黑曜石x3\n\n§6强化深板岩§r\n§7远古残骸x4+\n深板岩x4+钻石\n\n§6岩浆方块(物品)§r\n§7岩浆桶x4+黑曜石x4\n+烈焰棒\n\n§6水方块(物品)§r\n§7水桶x4+青金石x4\n+海绵")));

        // Page 7
        pages.add(class_2519.method_23256(toJson(
            "§c§l调试与工具\n\n§6调试棒§r\n§7金块x4+末影珍珠x4\n+红石\n\n§6光源方块(最亮)§r\n§7萤石x4+红石x4\n+下界之星\n\n§6知识之书§r\n§7书+下界之星x4\n+金块x4\n\n§6移动的活塞/活塞臂§r\n§7无法合成(仅管理员)\n创造模式给予")));

        // Page 8
        pages.add(class_2519.method_23256(toJson(
            "§e§l幸运方块(新增)\n\n§6幸运方块§r\n§7配方(九宫格):\n§7 D G D\n§7 G * G\n§7 D G D\n\n§7D=钻石\n§7G=金块\n§7*=下界之星\n\n§c§l警告: §r§7挖开幸运\n方块有55%奖励，\n45%惩罚！包括\n击杀/中毒/监狱！")));

        // Page 9
        pages.add(class_2519.method_23256(toJson(
            "§6§l货币系统(新增)\n\n§6铜币§r §7= 1\n§6银币§r §7= 10\n§6金币§r §7= 100\n§6钻石币§r §7= 1000\n§6彩虹币§r §7= 10000\n\n§7指令:\n§b/balance §7查看余额\n§b/pay <玩家> <额> §7转账\n§b/trade offer §7交易申请\n§b/trade top §7富豪榜\n\n§7Shift+右键货币物品\n存入账户")));

        // Page 10 - 获取说明
        pages.add(class_2519.method_23256(toJson(
            "§c§l获取说明\n\n§7所有违规方块均\n可在§6工作台§7中\n按照配方合成。\n\n§6快速查看命令§r:\n§b/recipe §7- 所有配方书\n§b/illegal §7- 本书(违规)\n§b/modcommands §7- 命令书\n\n§6注意事项§r:\n§7·部分方块放置后\n可能产生特殊效果\n§7·传送门类物品\n仅供观赏\n§7·请合理使用，\n尊重服务器规则！")));

        // The pages are attached under the pages key as a list of string tags, each holding a JSON
        // string literal rather than raw text.
        nbt.method_10566("pages", pages);
        return book;
    }

    /**
     * Backslashes are escaped first so the backslashes added later for quotes and newlines are not
     * doubled again; for example, say "hi" followed by a line break becomes "say \"hi\"\n".
     * Section-sign colour codes pass through unchanged because only these three characters are
     * replaced.
     */
    private static String toJson(String text) {
        return "\"" + text
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n") + "\"";
    }
}
