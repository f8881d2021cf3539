/*
 * Registers two chat commands that both give the running player a written book of survival notes.
 * register binds both names to giveInfoBook, which builds the book through createInfoBook and then
 * either puts it in the player's inventory or drops it at the player's feet. createInfoBook writes
 * a title, an author and eight page strings into the book's tag. Each page string is made into a
 * JSON text object by toJson.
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
 * /modinfo — 获取生存信息宝典
 * /survivalguide — 同上别名
 */
public class ModInfoBookCommand {

    /**
     * Both literals share one executor that takes no arguments, so /modinfo and /survivalguide
     * behave the same. Changing giveInfoBook changes both commands.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("modinfo")
                .executes(ModInfoBookCommand::giveInfoBook));

        dispatcher.register(class_2170.method_9247("survivalguide")
                .executes(ModInfoBookCommand::giveInfoBook));
    }

    /**
     * Returns 1 when the book was given or dropped. Returns 0 when the source is not a player or
     * when any step threw, and then the exception's message is sent back to the source as an
     * error.
     */
    private static int giveInfoBook(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            // A source that is not a player yields null here, so the book is never built for it.
            if (player == null) {
                ctx.getSource().method_9213(class_2561.method_43470("只能由玩家使用"));
                return 0;
            }

            // Each call builds a fresh book, so every use of the command hands out a new copy.
            class_1799 book = createInfoBook();

            // When this insert returns false the book did not go into the inventory. The same book
            // is then dropped by the player instead, and the command still returns 1.
            if (player.method_31548().method_7394(book)) {
                player.method_7353(class_2561.method_43470("§a已获得 §6【生存信息宝典】§a！"), false);
            } else {
                player.method_7328(book, false);
                player.method_7353(class_2561.method_43470("§e背包已满,书掉落在脚下!"), false);
            }
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("获取失败: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 创建生存信息宝典书
     */
    public static class_1799 createInfoBook() {
        class_1799 book = new class_1799(class_1802.field_8360); // 成书
        // Title, author and pages all go into this one tag on the book.
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", "生存信息宝典");
        nbt.method_10582("author", "ModAuthor");
        nbt.method_10556("resolved", true);

        // Each entry is a string tag that holds one page as JSON text. The order of the add calls
        // is the page order, so there are eight pages, with the cover first.
        class_2499 pages = new class_2499();

        // 第1页: 封面+目录
        pages.add(class_2519.method_23256(toJson(
                "§l§6【生存信息宝典】§r\\n\\n" +
                        "§7本书包含:\\n\\n" +
                        "§e1. §7村民对应功能方块\\n" +
                        "§e2. §7钻石矿生成坐标\\n" +
                        "§e3. §7远古残骸坐标\\n" +
                        "§e4. §7实用生存技巧\\n" +
                        "§e5. §7模组特殊功能\\n" +
                        "§e6. §7所有命令汇总\\n\\n" +
                        "§8翻页查看详情 →"
        )));

        // 第2页: 村民功能方块
        pages.add(class_2519.method_23256(toJson(
                "§l§6【村民功能方块】§r\\n\\n" +
                        "§e盔甲匠 §7→ 高炉\\n" +
                        "§e屠夫 §7→ 烟熏炉\\n" +
                        "§e制图师 §7→ 制图台\\n" +
                        "§e牧师 §7→ 酿造台\\n" +
                        "§e农民 §7→ 堆肥桶\\n" +
                        "§e渔夫 §7→ 木桶\\n" +
                        "§e制箭师 §7→ 制箭台\\n" +
                        "§e皮匠 §7→ 炼药锅\\n" +
                        "§e图书管理员 §7→ 讲台"
        )));

        // 第3页: 村民功能方块续
        pages.add(class_2519.method_23256(toJson(
                "§l§6【村民功能方块(续)】§r\\n\\n" +
                        "§e石匠 §7→ 切石机\\n" +
                        "§e牧羊人 §7→ 织布机\\n" +
                        "§e工具匠 §7→ 锻造台\\n" +
                        "§e武器匠 §7→ 砂轮\\n\\n" +
                        "§7§o提示: 放置对应方块在\\n" +
                        "§7§o无职业村民旁边即可\\n" +
                        "§7§o让他获得对应职业!"
        )));

        // 第4页: 钻石矿坐标
        pages.add(class_2519.method_23256(toJson(
                "§l§b【钻石矿坐标】§r\\n\\n" +
                        "§e最佳高度: §aY = -59\\n" +
                        "§7(基岩层上方1格)\\n\\n" +
                        "§e高产范围: §aY -64 ~ -48\\n\\n" +
                        "§e挖矿技巧:\\n" +
                        "§7- 在Y=-59层做鱼骨矿道\\n" +
                        "§7- 每隔2格挖一条支道\\n" +
                        "§7- 总矿道宽3格效率最高\\n\\n" +
                        "§e注意: §c在暴露空气的地方\\n" +
                        "§c钻石生成概率降低!"
        )));

        // 第5页: 远古残骸坐标
        pages.add(class_2519.method_23256(toJson(
                "§l§4【远古残骸坐标】§r\\n\\n" +
                        "§e最佳高度: §aY = 15\\n" +
                        "§7(下界维度)\\n\\n" +
                        "§e生成范围: §aY 8 ~ 22\\n" +
                        "§e每区块: §a1-3个\\n\\n" +
                        "§e挖掘方法:\\n" +
                        "§7- 在Y=15用床爆炸开采\\n" +
                        "§7- TNT也可以(更安全)\\n" +
                        "§7- 本模组矿物TNT效率高\\n\\n" +
                        "§c远古残骸不会被爆炸摧毁!"
        )));

        // 第6页: 模组特殊功能
        pages.add(class_2519.method_23256(toJson(
                "§l§6【模组特殊功能】§r\\n\\n" +
                        "§eNPC助手:\\n" +
                        "§7/npc summon召唤\\n" +
                        "§7/npc chat聊天对话\\n" +
                        "§7自动优先挖钻石!\\n\\n" +
                        "§e矿工:\\n" +
                        "§7Shift右键设置工作中心\\n" +
                        "§7方块右键设目标\\n" +
                        "§7石头/圆石=刷石机高速!\\n\\n" +
                        "§e伪装方块:\\n" +
                        "§7方块右键=设伪装(仅主人)\\n" +
                        "§7空手右键=弹飞\\n" +
                        "§7Shift右键=切陷阱模式"
        )));

        // 第7页: 命令汇总
        pages.add(class_2519.method_23256(toJson(
                "§l§6【命令汇总】§r\\n\\n" +
                        "§b/guide §7- 指南书\\n" +
                        "§b/modcommands §7- 命令书\\n" +
                        "§b/modinfo §7- 本书\\n" +
                        "§b/npc summon §7- 召唤NPC\\n" +
                        "§b/npc chat §7- NPC对话\\n" +
                        "§b/achievements §7- 成就\\n" +
                        "§b/quest §7- 每日任务\\n" +
                        "§b/claim §7- 领地系统\\n" +
                        "§b/shop §7- 超市\\n" +
                        "§b/cbox enter §7- CBox\\n" +
                        "§b/lingxiao enter §7- 幻域"
        )));

        // 第8页: 结构寻找器
        pages.add(class_2519.method_23256(toJson(
                "§l§6【结构寻找器】§r\\n\\n" +
                        "§a村庄指南针 §7- 定位村庄\\n" +
                        "§f雪屋指南针 §7- 定位雪屋\\n" +
                        "§4府邸指南针 §7- 林地府邸\\n" +
                        "§8哨塔指南针 §7- 掠夺者哨塔\\n" +
                        "§c下界要塞指南针\\n" +
                        "§6堡垒遗迹指南针\\n" +
                        "§d末地城指南针\\n" +
                        "§3海底神殿指南针\\n" +
                        "§e沙漠/§2丛林神殿指南针\\n" +
                        "§7古迹废墟指南针\\n\\n" +
                        "§7右键使用即可传送!"
        )));

        // The list is attached only after all eight pages have been added to it.
        nbt.method_10566("pages", pages);
        return book;
    }

    /**
     * Order matters here. First, the two-character marker backslash-n becomes a real newline, so
     * the next step does not double its backslash. Second, any remaining backslashes are doubled
     * and quotes are escaped. Last, the real newlines turn back into JSON backslash-n escapes. For
     * example, the input A, backslash, n, then "B" comes out as A\n\"B\".
     */
    private static String toJson(String text) {
        // 页面文本里写的 \\n 视为换行，最后再转成 JSON 的换行转义
        String escaped = text
                .replace("\\n", "\n")
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n");
        // The page is wrapped as one text object, such as {"text":"A\n\"B\""}. The section-sign
        // color codes pass through unchanged.
        return "{\"text\":\"" + escaped + "\"}";
    }
}
