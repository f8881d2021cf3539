package com.renbevo.system;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

public class NewbieGuideBooks {

    /**
     * Turns plain text into a quoted JSON string literal, the form each page is stored in.
     * Backslashes must be escaped first, or the backslashes added for quotes and newlines would be
     * doubled. Example: the text say "hi", followed by a line break, becomes "say \"hi\"\n" with
     * the outer quotes included.
     */
    private static String toJson(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    /**
     * Pages appear in the order the texts are passed. Passing no texts stores an empty page list.
     * The title and author are written as given, with no length check.
     */
    private static class_1799 makeBook(String title, String author, String... pageTexts) {
        class_1799 book = new class_1799(class_1802.field_8360);
        class_2487 nbt = book.method_7948();
        nbt.method_10582("title", title);
        nbt.method_10582("author", author);
        // In written-book data, this flag marks the page components as already resolved, so they
        // are shown as stored.
        nbt.method_10556("resolved", true);

        class_2499 pages = new class_2499();
        for (String pageText : pageTexts) {
            // Each page must go through toJson. A raw string would not be valid JSON once it holds
            // a quote or a line break.
            pages.add(class_2519.method_23256(toJson(pageText)));
        }
        // The list is attached after it is fully built, so the tag only ever gets the finished
        // page set.
        nbt.method_10566("pages", pages);
        return book;
    }

    // ==================== 30天书籍 ====================

    public static class_1799 createDailyBook(int day, String plan) {
        // Days outside 1 to 30 give null, so callers must check for null before handing the book
        // out.
        if (day < 1 || day > 30) return null;
        // Only "B", in either case, selects route B. A null plan or any other value falls back to
        // route A, because equalsIgnoreCase returns false for null.
        boolean isB = "B".equalsIgnoreCase(plan);
        // Each case maps one day number to its own builder. A new day needs both a case here and a
        // raised upper bound in the range check above.
        return switch (day) {
            case 1 -> day1(isB);
            case 2 -> day2(isB);
            case 3 -> day3(isB);
            case 4 -> day4(isB);
            case 5 -> day5(isB);
            case 6 -> day6(isB);
            case 7 -> day7(isB);
            case 8 -> day8(isB);
            case 9 -> day9(isB);
            case 10 -> day10(isB);
            case 11 -> day11(isB);
            case 12 -> day12(isB);
            case 13 -> day13(isB);
            case 14 -> day14(isB);
            case 15 -> day15(isB);
            case 16 -> day16(isB);
            case 17 -> day17(isB);
            case 18 -> day18(isB);
            case 19 -> day19(isB);
            case 20 -> day20(isB);
            case 21 -> day21(isB);
            case 22 -> day22(isB);
            case 23 -> day23(isB);
            case 24 -> day24(isB);
            case 25 -> day25(isB);
            case 26 -> day26(isB);
            case 27 -> day27(isB);
            case 28 -> day28(isB);
            case 29 -> day29(isB);
            case 30 -> day30(isB);
            // The range check already keeps this from being reached. A switch expression over an
            // int still needs a default to compile.
            default -> null;
        };
    }

    /**
     * The two routes return separate books with different titles and page counts. The B title
     * carries the "(B)" suffix.
     */
    private static class_1799 day1(boolean isB) {
        if (!isB) {
            return makeBook("新手日记·第1天", "冒险指南",
                "=== 第1天 ===\n" +
                "生存第一步\n\n" +
                "欢迎来到Minecraft!\n" +
                "你现在身处一个随机的\n" +
                "世界中，天黑之前你需\n" +
                "要一个庇护所，否则怪\n" +
                "物会在夜晚生成！\n\n" +
                "今日目标:\n" +
                "1. 获得木头\n" +
                "2. 制作工作台和木镐\n" +
                "3. 天黑前建造庇护所",
                "步骤1: 撸树!\n\n" +
                "对着树干长按左键，\n" +
                "打掉3-4棵树收集原木。\n\n" +
                "步骤2: 打开背包(E键)\n" +
                "把原木放到2x2合成格\n" +
                "→ 得到木板(每个原木4块)\n\n" +
                "步骤3: 2个木板上下排列\n" +
                "→ 得到木棍\n\n" +
                "步骤4: 4块木板摆成田字\n" +
                "→ 得到工作台!",
                "步骤5: 放下工作台\n" +
                "右键打开3x3合成格。\n\n" +
                "合成木镐:\n" +
                "[木板][木板][木板]\n" +
                "[    ][木棍][    ]\n" +
                "[    ][木棍][    ]\n\n" +
                "合成木剑:\n" +
                "[    ][木板][    ]\n" +
                "[    ][木板][    ]\n" +
                "[    ][木棍][    ]\n\n" +
                "木镐可以挖石头了!",
                "步骤6: 找石头!\n\n" +
                "用木镐挖掘地面或山壁\n" +
                "的灰色石头(圆石)。\n" +
                "收集20块左右。\n\n" +
                "步骤7: 建庇护所\n" +
                "天快黑了！赶紧找个地方:\n" +
                "- 最简单: 挖个山洞，\n" +
                "  用泥土堵住入口\n" +
                "- 或者: 5x5的小木屋\n\n" +
                "记得留个1格窗户观察外面!",
                "步骤8: 合成石镐石剑\n\n" +
                "石镐(和木镐一样但用圆石)\n" +
                "比木镐挖得快很多!\n\n" +
                "如果找到了羊:\n" +
                "杀3只羊获得3个羊毛\n" +
                "→ 合成床(3羊毛+3木板)\n" +
                "→ 右键睡觉跳过黑夜!\n\n" +
                "没找到羊也没关系，在\n" +
                "庇护所里等天亮就好。\n\n" +
                "恭喜你活过了第一晚!"
            );
        }
        // B路线
        return makeBook("新手日记·第1天(B)", "冒险指南",
            "=== 第1天 (B路线) ===\n" +
            "灵活生存法\n\n" +
            "这套方案适合:\n" +
            "- 附近找不到羊\n" +
            "- 出生在不好的地形\n" +
            "- 想更稳妥地度过\n\n" +
            "今日目标:\n" +
            "1. 获得木头和石头\n" +
            "2. 挖一个地下避难所\n" +
            "3. 安全熬过第一夜",
            "核心策略: 地穴生存法\n\n" +
            "1. 撸5棵树(多存点木头)\n" +
            "2. 做工作台和木镐\n" +
            "3. 找一个山壁或平地\n" +
            "4. 向下挖楼梯式隧道\n" +
            "   (千万别直下挖!)\n" +
            "5. 挖到地下5-6格深\n" +
            "6. 向侧面扩展一个\n" +
            "   3x3x2的小房间\n" +
            "7. 把入口用圆石封上",
            "没有床也没关系!\n\n" +
            "在地下等待时你可以:\n" +
            "- 挖更多圆石\n" +
            "- 合成石制工具\n" +
            "- 扩大你的地下室\n" +
            "- 向更深处挖找煤矿\n\n" +
            "煤矿(黑色斑点石头)很\n" +
            "常见。煤+木棍=火把!\n" +
            "火把能照亮周围并阻止\n" +
            "怪物在附近生成。\n\n" +
            "明天目标: 找羊做床!\n" +
            "活过第一晚就是胜利!"
        );
    }

    private static class_1799 day2(boolean isB) {
        if (!isB) {
            return makeBook("新手日记·第2天", "冒险指南",
                "=== 第2天 ===\n" +
                "工具升级与照明\n\n" +
                "今日目标:\n" +
                "1. 找到煤矿做火把\n" +
                "2. 做一个熔炉\n" +
                "3. 升级全套石制工具\n" +
                "4. 如果没床→找羊做床",
                "合成熔炉:\n" +
                "[圆石][圆石][圆石]\n" +
                "[圆石][    ][圆石]\n" +
                "[圆石][圆石][圆石]\n\n" +
                "熔炉用途:\n" +
                "- 烧矿石→金属锭\n" +
                "- 烤生肉→熟肉(好食物!)\n" +
                "- 烧沙子→玻璃\n" +
                "- 烧圆石→石头\n\n" +
                "燃料: 木板/木炭/煤都行",
                "火把制作:\n" +
                "煤炭(或木炭)+木棍 = 火把x4\n\n" +
                "没找到煤? 用熔炉烧原木!\n" +
                "原木→(烧制)→木炭\n" +
                "木炭和煤效果一样!\n\n" +
                "火把很重要:\n" +
                "- 照亮区域\n" +
                "- 怪物不会在亮处生成\n" +
                "- 在家门口和矿道多插!",
                "今天还应该:\n\n" +
                "- 做一个箱子(8木板围圈)\n" +
                "  存放多余物品\n\n" +
                "- 做石斧(比手撸树快)\n" +
                "- 做石锄(明天种田用)\n\n" +
                "- 在附近探索一下，记住\n" +
                "  家的位置！可以按F3看\n" +
                "  坐标，记下来。\n\n" +
                "提示: 两个箱子并排放\n" +
                "→ 变成大箱子(双倍容量)"
            );
        }
        // B路线 Day2
        return makeBook("新手日记·第2天(B)", "冒险指南",
            "=== 第2天 (B路线) ===\n" +
            "走出地下\n\n" +
            "今日目标:\n" +
            "1. 扩建地下基地\n" +
            "2. 做火把照亮一切\n" +
            "3. 找到羊做床!\n" +
            "4. 合成熔炉和箱子",
            "今天最重要的事:\n\n" +
            "找到羊!\n\n" +
            "白天出去探索，找到3只\n" +
            "白色(或其他颜色)的羊。\n" +
            "用剑杀掉它们获得羊毛。\n\n" +
            "实在找不到羊?\n" +
            "- 找蜘蛛丝(杀蜘蛛掉)\n" +
            "  4个线→1个羊毛\n" +
            "  12个线→3个羊毛→床\n" +
            "- 或者找村庄，里面有床!",
            "有了床就厉害了:\n\n" +
            "- 跳过黑夜(不用再等)\n" +
            "- 设置重生点(死了不怕)\n" +
            "- 放在家里，每晚睡觉\n\n" +
            "熔炉做法: 8圆石围圈\n" +
            "箱子做法: 8木板围圈\n\n" +
            "别忘了火把!\n" +
            "煤+木棍=火把x4\n" +
            "没煤就烧原木得木炭"
        );
    }

    private static class_1799 day3(boolean isB) {
        // Both routes share the first three pages. Only the "(B)" title suffix and the last page
        // depend on isB, so the page count is the same on either route.
        return makeBook("新手日记·第3天" + (isB ? "(B)" : ""), "冒险指南",
            "=== 第3天 ===\n" +
            "铁器时代!\n\n" +
            "今日目标:\n" +
            "1. 找到铁矿石\n" +
            "2. 冶炼获得铁锭\n" +
            "3. 合成铁镐和铁剑\n" +
            "4. 做一个盾牌\n\n" +
            "铁矿什么样?\n" +
            "石头上有米色/橙色斑点\n" +
            "需要石镐以上才能挖!",
            "去哪里找铁矿?\n\n" +
            "铁矿在Y=0~64都有,\n" +
            "最多的层是 Y=16 附近。\n\n" +
            "按F3看左边的Y坐标。\n\n" +
            "挖矿技巧:\n" +
            "- 从家挖楼梯下去\n" +
            "- 到Y=16左右横向挖\n" +
            "- 每隔3格挖一条隧道\n" +
            "- 多带火把!隧道要亮!\n" +
            "- 至少挖到20个铁矿石",
            "铁矿石放熔炉→铁锭\n\n" +
            "优先做:\n" +
            "1. 铁镐(必须! 能挖钻石)\n" +
            "2. 铁剑(攻击力大提升)\n" +
            "3. 盾牌:\n" +
            "   [铁锭][    ][    ]\n" +
            "   [木板][木板][    ]\n" +
            "   [    ][木板][    ]\n" +
            "   左手持盾,右键格挡!\n\n" +
            "4. 铁桶(3铁锭V形排列)\n" +
            "   装水/岩浆超有用!",
            isB ?
            "B路线额外提示:\n\n" +
            "如果你的基地在地下，\n" +
            "现在正好继续向下挖!\n\n" +
            "找铁矿的同时注意:\n" +
            "- 红色矿石=红石(先别管)\n" +
            "- 蓝色矿石=青金石(以后用)\n" +
            "- 绿色矿石=绿宝石(值钱)\n" +
            "- 浅蓝色=钻石!(别着急)\n\n" +
            "今天专注铁器,钻石以后说!"
            :
            "额外任务:\n\n" +
            "如果有多余铁锭:\n" +
            "- 铁胸甲(8铁) 大幅提升防御\n" +
            "- 铁靴子(4铁) 性价比高\n\n" +
            "记得:\n" +
            "- 矿洞里遇到岩浆要小心!\n" +
            "- 别掉进深洞(shift蹲着走)\n" +
            "- 身上随时带食物\n" +
            "- 死了别慌,有5分钟捡回\n\n" +
            "明天我们开始学种田!"
        );
    }

}
