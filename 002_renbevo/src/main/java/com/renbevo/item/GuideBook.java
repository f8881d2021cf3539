/*
 * Builds a book item stack whose whole content lives in its NBT tag. The title and author are
 * stored as strings, a resolved flag as a boolean, and seven page texts as a list. Each page is
 * passed through toJson, so it is stored as a quoted JSON string literal rather than as raw text.
 * createGuideBook keeps no state and returns a new stack on each call, so callers can hand out as
 * many copies as they need.
 */
package com.renbevo.item;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

public class GuideBook {

    public static class_1799 createGuideBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        // The tag is taken with get-or-create, so every key written below goes straight into this
        // new stack.
        class_2487 nbt = book.method_7948();

        nbt.method_10582("title", "sampleauthor 快速指南 v1.5.0");
        nbt.method_10582("author", "sampleauthor");
        nbt.method_10556("resolved", true);

        // The order of the add calls below is the page order in the finished book.
        class_2499 pages = new class_2499();

        // 第1页: 欢迎
        pages.add(class_2519.method_23256(toJson("欢迎使用 sampleauthor's mods!\n\n" +
                "v1.5.0 新增:\n" +
                "- 彩虹三叉戟\n" +
                "- 风弹/重锤\n" +
                "- 命名牌合成\n" +
                "- 杂项物品栏\n" +
                "- 更多武器装备\n\n" +
                "共7个专题物品栏\n" +
                "翻页查看详情")));

        // 第2页: 常用命令
        pages.add(class_2519.method_23256(toJson("常用命令:\n\n" +
                "/recipe - 配方大全\n" +
                "/achievements - 成就\n" +
                "/quest - 每日任务\n" +
                "/claim - 领地管理\n" +
                "/npc summon - 召唤NPC\n" +
                "/cbox enter - CBox空间\n" +
                "/build - 一键建筑\n" +
                "/guide - 再次获取本书\n" +
                "/modinfo - 生存信息书\n" +
                "/help - 更多帮助")));

        // 第3页: 新武器
        pages.add(class_2519.method_23256(toJson("新武器 v1.5.0\n\n" +
                "[彩虹三叉戟]\n" +
                "合成: 钻石x3+彩虹剑\n" +
                "+海洋之心\n" +
                "投掷后自动返回!\n" +
                "水中伤害+3\n\n" +
                "[风弹]\n" +
                "推飞周围生物\n" +
                "可堆叠64个\n\n" +
                "[重锤]\n" +
                "下落攻击伤害倍增\n" +
                "冲击波击退敌人")));

        // 第4页: 命名牌合成
        pages.add(class_2519.method_23256(toJson("命名牌合成方法\n\n" +
                "材料:\n" +
                "绳子 x5 (上、左、右、\n" +
                "         左下)\n" +
                "铁锭 x1 (中间)\n\n" +
                "摆放:\n" +
                "S S S\n" +
                "S I S\n" +
                "  S\n\n" +
                "产出: 命名牌 x1\n\n" +
                "搭配铁砧使用\n" +
                "给物品/生物命名!")));

        // 第5页: 维度传送门
        pages.add(class_2519.method_23256(toJson("维度传送门:\n\n" +
                "[凌霄幻域] 云端高地\n" +
                "[天之域]   天空浮岛\n" +
                "[混沌裂界] 末地BOSS\n" +
                "[深暗之域] 古城守卫\n" +
                "[暮光森林] 神秘森林\n" +
                "[僵尸维度] 生存100天\n" +
                "[木头人]   观测者之困\n\n" +
                "结构寻找器:\n" +
                "在[其他道具]栏找到\n" +
                "右键查找附近结构")));

        // 第6页: 7个物品栏
        pages.add(class_2519.method_23256(toJson("7个专题物品栏:\n\n" +
                "1. 压缩系列\n" +
                "   (压缩木剑/桃木剑)\n" +
                "2. 各类TNT (26种)\n" +
                "3. 刷怪蛋\n" +
                "4. 武器装备\n" +
                "   (剑/镐/盔甲/附魔书)\n" +
                "5. 其他道具\n" +
                "   (功能方块/货币/铁轨)\n" +
                "6. 违规方块 [仅OP]\n" +
                "7. 杂项\n" +
                "   (三叉戟/风弹/铜装备)")));

        // 第7页: 致谢
        pages.add(class_2519.method_23256(toJson("致敬英雄\n\n" +
                "献给所有为中华民族\n" +
                "奋斗的英雄们!\n\n" +
                "铭记历史 缅怀先烈\n" +
                "珍爱和平 开创未来\n\n" +
                "- sampleauthor\n\n" +
                "版本 v1.5.0\n" +
                "感谢你的支持!")));

        // The list is attached only once all seven pages are in it, under the same tag as the
        // title and author.
        nbt.method_10566("pages", pages);
        return book;
    }

    /**
     * Wraps text as a JSON string literal. Backslashes are escaped first, because escaping quotes
     * or newlines first would leave backslashes that the later pass doubles again. For example,
     * the text say "hi" followed by a newline becomes "say \"hi\"\n", with a literal backslash and
     * n at the end. Only backslash, quote and newline are escaped, and these are the only special
     * characters the pages above contain.
     */
    private static String toJson(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
