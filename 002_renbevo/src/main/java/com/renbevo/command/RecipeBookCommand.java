/*
 * Registers the /recipe and /recipes commands, and both run the same handler, which builds a fixed
 * written book and gives it to the calling player. The handler first requires a player source. It
 * then tries to insert the book into the player's inventory, and if that insert reports failure it
 * drops the same stack at the player instead. createRecipeBook writes a title, an author, a
 * resolved flag and a list of pages into the book's tag. Each page goes through toJson, so it is
 * stored as a quoted JSON string literal rather than raw text.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_124;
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
 * 领取配方书命令 - 获取【配方大全】书
 */
public class RecipeBookCommand {

    /**
     * Both literal roots take no arguments and the shown builder chain adds no requirement. The
     * only gate is therefore the player check inside giveRecipeBook, and changing that handler
     * changes both commands.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // 注册 /recipe 命令，获取完整配方书
        dispatcher.register(class_2170.method_9247("recipe")
            .executes(RecipeBookCommand::giveRecipeBook));
        
        // 注册 /recipes 命令，别名
        dispatcher.register(class_2170.method_9247("recipes")
            .executes(RecipeBookCommand::giveRecipeBook));
    }

    /**
     * Returns the command result count: 1 when a book was given or dropped, and 0 when the source
     * is not a player or any step throws.
     */
    private static int giveRecipeBook(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_44023();
            // A null player means the source is not a player. The error goes back to the source
            // and no book is built.
            if (player == null) {
                context.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                return 0;
            }

            // 检查背包是否有空间
            class_1799 book = createRecipeBook();
            
            // A new book is built on every call, so each use of the command yields a fresh copy.
            // The boolean from the insert call picks the branch: true means the stack was taken,
            // and false sends it to the drop path.
            if (player.method_31548().method_7394(book)) {
                // The inline § codes colour parts of the text on top of the colour that
                // method_27692 applies to the whole message.
                player.method_7353(class_2561.method_43470("§a已获得 §6【配方大全】§a！").method_27692(class_124.field_1060), false);
                player.method_7353(class_2561.method_43470("§7包含所有违规方块、武器、工具、盔甲、功能方块的合成配方！").method_27692(class_124.field_1080), false);
                return 1;
            } else {
                // When insertion fails, the same book is dropped at the player instead, and the
                // command still reports success by returning 1.
                player.method_7328(book, false);
                player.method_7353(class_2561.method_43470("§e背包已满，配方书已掉落在你脚下！").method_27692(class_124.field_1054), false);
                return 1;
            }
        } catch (Exception e) {
            // Catches anything thrown while building or handing over the book. The message goes to
            // the source, the stack trace is printed, and 0 marks the command as failed.
            context.getSource().method_9213(class_2561.method_43470("获取配方书时出错：" + e.getMessage()));
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 创建配方大全书
     */
    public static class_1799 createRecipeBook() {
        // Builds a new stack each time, so callers outside this class can reuse the method without
        // sharing state.
        class_1799 book = new class_1799(class_1802.field_8360);
        // All metadata and the page list are written into this tag, which belongs to book, so the
        // method returns book rather than the tag.
        class_2487 nbt = book.method_7948();
        
        // 设置标题和作者
        nbt.method_10582("title", "§6配方大全 v1.3.11");
        nbt.method_10582("author", "SampleAuthor");
        nbt.method_10556("resolved", true);
        
        // 创建页面
        class_2499 pages = new class_2499();
        
        // 封面页
        pages.add(class_2519.method_23256(toJson(
            "§l§6配方大全 v1.3.11§r\n\n" +
            "§7本书包含模组所有配方\n\n" +
            "§e目录：\n" +
            "§b▸ P2-3 §7违规方块\n" +
            "§b▸ P4-5 §7违规物品\n" +
            "§b▸ P6 §7彩虹剑系列\n" +
            "§b▸ P7 §7新武器/工具\n" +
            "§b▸ P8 §7功能方块\n" +
            "§b▸ P9 §7盔甲\n" +
            "§b▸ P10 §7压缩系列\n" +
            "§b▸ P11 §7其他配方"
        )));
        
        // ===== 违规方块配方 (2页) =====
        // 第2页：违规方块 (1/2)
        pages.add(class_2519.method_23256(toJson(
            "§l§4违规方块配方 (1/2)§r\n\n" +
            "§6屏障方块§r\n§7玻璃x8+钻石 [工作台]\n\n" +
            "§6命令方块§r\n§7红石x8+下界之星\n\n" +
            "§6连锁命令方块§r\n§7红石x4+末影珍珠x4+下界之星\n\n" +
            "§6循环命令方块§r\n§7红石x4+末影之眼x4+下界之星\n\n" +
            "§6调试棒§r\n§7木棍+下界之星"
        )));
        
        // 第3页：违规方块 (2/2)
        pages.add(class_2519.method_23256(toJson(
            "§l§4违规方块配方 (2/2)§r\n\n" +
            "§6龙蛋§r\n§7黑曜石x8+末影之眼\n\n" +
            "§6拼图方块§r\n§7命令方块x4+末影珍珠x4+下界之星\n\n" +
            "§6知识之书§r\n§7书x8+附魔之瓶\n\n" +
            "§6光源方块§r\n§7萤石x4+玻璃x4+海晶灯\n\n" +
            "§6结构方块/虚空§r\n§7铁块x8+命令方块"
        )));
        
        // ===== 违规物品配方 (2页) =====
        // 第4页：违规物品 (1/2)
        pages.add(class_2519.method_23256(toJson(
            "§l§5违规物品配方 (1/2)§r\n\n" +
            "§6基岩§r\n§7黑曜石x8+下界合金块\n\n" +
            "§6不死图腾§r\n§7金块x4+绿宝石x4+下界之星\n\n" +
            "§6不死图腾x3§r\n§7下界之星x4+附魔金苹果x4+信标\n\n" +
            "§6鞘翅§r\n§7幻翼膜x4+下界之星+钻石x4\n\n" +
            "§6三叉戟§r\n§7海晶碎片x3+下界合金锭x2+木棍"
        )));
        
        // 第5页：违规物品 (2/2)
        pages.add(class_2519.method_23256(toJson(
            "§l§5违规物品配方 (2/2)§r\n\n" +
            "§6附魔金苹果§r\n§7金块x8+苹果\n\n" +
            "§6远古残骸§r\n§7下界合金碎片x4+金锭x4+岩浆块\n\n" +
            "§6鞍§r\n§7皮革x5+铁锭x2+线x1\n\n" +
            "§6命名牌§r\n§7纸x3+线x3+铁锭\n\n" +
            "§6刷怪笼§r\n§7铁栏杆x8+下界之星\n\n" +
            "§7更多刷怪蛋配方见工作台！"
        )));
        
        // ===== 彩虹剑系列 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§a彩虹剑系列§r\n\n" +
            "§6原始彩虹剑§r\n§7钻石x2+1级压缩木棍\n\n" +
            "§6彩虹之剑§r\n§7原始彩虹剑+绿宝石+金锭\n\n" +
            "§6彩虹之剑2-9§r\n§7前一级剑+对应材料\n§7(逐级升级)\n\n" +
            "§6彩虹之剑10(超级)§r\n§7彩虹之剑9+下界之星+信标\n\n" +
            "§4§l无尽贪婪彩虹之剑§r\n§7基岩+10级压缩木棍+\n§7下界合金块x3+锻造模版x2"
        )));
        
        // ===== 新武器/工具配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§b新武器/工具§r\n\n" +
            "§6彩虹之镐§r\n§7深层绿宝石矿+信标+下界合金块\n§7+5级压缩木棍x2\n\n" +
            "§6幸运方块之镐§r\n§7黑曜石+下界合金块+远古残骸\n§7+哭泣黑曜石+5级压缩木棍\n\n" +
            "§6基岩之镐§r\n§7基岩x3+下界合金块+5级压缩木棍\n\n" +
            "§6基岩之剑§r\n§7基岩x2+5级压缩木棍\n\n" +
            "§6幸运方块之剑§r\n§7基岩+黑曜石+下界合金块\n§7+5级压缩木棍"
        )));
        
        // ===== 功能方块配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§e功能方块§r\n\n" +
            "§6自动合成台§r\n§7工作台x4+红石x4+钻石\n\n" +
            "§6自动熔炉§r\n§7熔炉x4+红石x4+钻石\n\n" +
            "§6拆解台§r\n§7铁砧+工作台+红石x2\n\n" +
            "§6电梯方块§r\n§7末影珍珠+铁块x4+红石x4\n\n" +
            "§6经验存储器§r\n§7附魔之瓶x4+绿宝石x4+信标\n\n" +
            "§6物品收集器§r\n§7箱子x4+漏斗x4+钻石"
        )));
        
        // ===== 盔甲配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§d盔甲配方§r\n\n" +
            "§6彩虹盔甲§r\n§7彩虹之剑碎片+钻石(标准形状)\n\n" +
            "§6超级彩虹盔甲§r\n§7彩虹盔甲+下界之星升级\n\n" +
            "§6烈焰盔甲§r\n§7烈焰棒+烈焰粉(标准形状)\n\n" +
            "§6末影盔甲§r\n§7末影珍珠+黑曜石\n\n" +
            "§6幽灵盔甲§r\n§7幻翼膜+下界合金锭\n\n" +
            "§6海洋盔甲§r\n§7海晶碎片+海晶灯"
        )));
        
        // ===== 压缩系列 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§3压缩系列§r\n\n" +
            "§6压缩木棍(1-10级)§r\n§7每级=前一级x9\n§71级: 木棍x9\n§72级: 1级x9 ... 10级: 9级x9\n\n" +
            "§6压缩木板(1-10级)§r\n§7每级=前一级木板x9\n§71级: 木板x9 (可放置)\n\n" +
            "§6传送信标§r\n§7末影珍珠x4+信标+钻石x4\n\n" +
            "§6传送板§r\n§7末影珍珠x4+铁块x4+红石"
        )));
        
        // ===== 其他配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§9其他配方§r\n\n" +
            "§6结构寻找器§r\n§7指南针+对应材料\n§7(村庄/雪屋/府邸/哨塔等)\n\n" +
            "§6矿工刷怪蛋§r\n§7铁锄+铁块x4+红石x4\n\n" +
            "§6超级雷神之锤§r\n§7下界合金块x3+下界之星x2\n§7+5级压缩木棍\n\n" +
            "§6建造之杖§r\n§7烈焰棒x2+末影珍珠+\n§7铁块x2+金块x2+红石\n\n" +
            "§e提示: 所有配方均在工作台中可查看!"
        )));
        
        // ===== 刷怪蛋配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§c刷怪蛋配方§r\n\n" +
            "§6末影龙蛋§r\n§7龙蛋+下界之星x4+末影之眼x4\n\n" +
            "§6凋零蛋§r\n§7凋零骷髅头x3+灵魂沙x4+\n§7下界之星\n\n" +
            "§6铁傀儡蛋§r\n§7铁块x4+南瓜+红石\n\n" +
            "§6雪傀儡蛋§r\n§7雪块x4+南瓜+雪球\n\n" +
            "§6监守者蛋§r\n§7幽匿催发体x4+幽匿尖啸体x4\n§7+回响碎片"
        )));
        
        // ===== 药水配方 (1页) =====
        pages.add(class_2519.method_23256(toJson(
            "§l§5药水配方§r\n\n" +
            "§6急迫药水§r\n§7金镐+酿造台+水瓶\n\n" +
            "§6抗性药水§r\n§7铁块+钻石+水瓶\n\n" +
            "§6饱和药水§r\n§7金苹果+金萝卜+水瓶\n\n" +
            "§6生命提升药水§r\n§7不死图腾+金苹果+水瓶\n\n" +
            "§6幸运药水§r\n§7绿宝石x4+兔子脚+水瓶\n\n" +
            "§7§o所有配方均可在工作台中查看！"
        )));
        
        // The list is attached only after every page has been added, and the order of the adds is
        // the page order. The cover's contents refer to pages by position: the cover is page 1 and
        // the two violating-block pages are 2 and 3. Inserting or removing a page therefore shifts
        // every later number listed there.
        nbt.method_10566("pages", pages);
        return book;
    }
    
    /**
     * Turns text into a JSON string literal. Backslashes are escaped first so that the backslashes
     * added for quotes and newlines are not doubled again. For example, say "hi" followed by a
     * newline and ok becomes "say \"hi\"\nok", with \n as two characters. Other characters,
     * including §, pass through unchanged.
     */
    private static String toJson(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
