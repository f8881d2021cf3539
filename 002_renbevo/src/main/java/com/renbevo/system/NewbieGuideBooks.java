/*
 * Builds the guide book for one day of a thirty-day plan as a class_1799, with a title, an author,
 * a resolved flag and an ordered list of pages stored in its class_2487 data. createDailyBook is
 * the entry point. It rejects days outside 1 to 30, reduces the plan string to one boolean route
 * flag, and then dispatches. Days 1 to 15 go to builders in this class, and later days go to
 * NewbieGuideDays16To24 and NewbieGuideDays25To30AndGraduation with the same flag. Every builder
 * shown here ends in makeBook, which writes the metadata, passes each page through toJson and
 * attaches the page list last.
 */
package com.renbevo.system;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/**
 * All members are static and there are no fields, so no state carries from one call to the next
 * and the builders can be called in any order or repeatedly, each call producing a new book.
 */
public class NewbieGuideBooks {

    /**
     * Turns raw page text into a JSON string literal. It escapes three things, backslash, double
     * quote and newline, and then wraps the result in double quotes, so the output always starts
     * and ends with a quote character.
     */
    private static String toJson(String text) {
        // The backslash replace must run first. If the quote replace ran first, the backslash it
        // inserts would be doubled by the later pass. Worked example: text holding a quote mark
        // becomes backslash plus quote, and a real line break becomes the two characters backslash
        // and n. A backslash already in the text followed by n becomes two backslashes and n, so
        // it is read back as a literal backslash and n rather than as a line break. Calling this
        // with null throws NullPointerException from the first replace.
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    /**
     * Package-private, so any class in com.renbevo.system can call it. The varargs pages keep the
     * order the caller lists them in, so the first argument becomes the first page. Each builder
     * here passes one literal per page, and Java concatenation joins the lines of a page before
     * the call. The title and author go in as given, while every page goes through toJson. A null
     * element in pageTexts fails inside toJson.
     */
    static class_1799 makeBook(String title, String author, String... pageTexts) {
        // A new class_1799 is built from class_1802.field_8360 on every call, so two calls never
        // return the same instance and a caller can change one book without affecting another.
        class_1799 book = new class_1799(class_1802.field_8360);
        // The keys below are all written into the class_2487 returned here. Nothing later in the
        // method hands nbt back to book, and the method returns book itself.
        class_2487 nbt = book.method_7948();
        // The title is stored as a plain string under "title" with no JSON escaping, unlike the
        // pages. A quote or line break in a title therefore reaches the data unchanged.
        nbt.method_10582("title", title);
        // The author is stored the same way as the title, under "author". Days 1 to 9 all pass the
        // same author literal 冒险指南.
        nbt.method_10582("author", author);
        // "resolved" is the only boolean written here and is set to true on every book, whatever
        // the page contents.
        nbt.method_10556("resolved", true);

        // The page list is filled completely before it is attached, so the "pages" key is written
        // once with the finished list.
        class_2499 pages = new class_2499();
        // Iterates in argument order. With no page arguments the loop does nothing and an empty
        // list is still stored under "pages".
        for (String pageText : pageTexts) {
            // Each entry holds the JSON-literal form from toJson, not the raw text. Worked
            // example: a page written as two lines joined by a line break is stored as one quoted
            // string containing backslash-n between them.
            pages.add(class_2519.method_23256(toJson(pageText)));
        }
        // The list is attached after the loop under "pages", so the order of entries matches the
        // order of pageTexts.
        nbt.method_10566("pages", pages);
        // The same object built at the top is returned, now carrying title, author, resolved and
        // pages in its data.
        return book;
    }

    // ==================== 30天书籍 ====================

    public static class_1799 createDailyBook(int day, String plan) {
        // Out-of-range days return null before any book is built. Worked example: day 0 or day 31
        // yields null, while day 1 and day 30 pass. Callers have to handle null for days outside
        // this range.
        if (day < 1 || day > 30) return null;
        // The plan string only picks between two routes. Any case of "B" selects route B, so "b"
        // works too. Every other value, including "A", an empty string or null, selects route A,
        // because equalsIgnoreCase returns false for a null argument instead of throwing.
        boolean isB = "B".equalsIgnoreCase(plan);
        // A switch expression maps each day to exactly one builder and passes isB through
        // unchanged. The range check above means only 1 to 30 reach it.
        return switch (day) {
            // Days 1 to 15 are built by private methods of this class. Some of them use the flag
            // only for a "(B)" title suffix, and days 1, 2, 3 and 5 also change page text.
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
            // Days 16 to 24 are delegated to NewbieGuideDays16To24 with the same route flag. The
            // result is returned as is, so whatever that class returns reaches the caller.
            case 16 -> NewbieGuideDays16To24.day16(isB);
            case 17 -> NewbieGuideDays16To24.day17(isB);
            case 18 -> NewbieGuideDays16To24.day18(isB);
            case 19 -> NewbieGuideDays16To24.day19(isB);
            case 20 -> NewbieGuideDays16To24.day20(isB);
            case 21 -> NewbieGuideDays16To24.day21(isB);
            case 22 -> NewbieGuideDays16To24.day22(isB);
            case 23 -> NewbieGuideDays16To24.day23(isB);
            case 24 -> NewbieGuideDays16To24.day24(isB);
            // Days 25 to 30 are delegated to NewbieGuideDays25To30AndGraduation in the same way as
            // the middle block, again passing isB unchanged.
            case 25 -> NewbieGuideDays25To30AndGraduation.day25(isB);
            case 26 -> NewbieGuideDays25To30AndGraduation.day26(isB);
            case 27 -> NewbieGuideDays25To30AndGraduation.day27(isB);
            case 28 -> NewbieGuideDays25To30AndGraduation.day28(isB);
            case 29 -> NewbieGuideDays25To30AndGraduation.day29(isB);
            case 30 -> NewbieGuideDays25To30AndGraduation.day30(isB);
            default -> null;
        };
    }

    /**
     * One of two builders whose page sets differ by route: route A and route B return separate
     * makeBook calls with different titles and page counts.
     */
    private static class_1799 day1(boolean isB) {
        // Route A returns early, so the B call below runs only when isB is true. The A title
        // literal has no suffix, while the B call writes "(B)" into its own title literal rather
        // than appending it.
        if (!isB) {
            // Route A passes five page strings. The recipe grids on the third page pad empty cells
            // with spaces inside brackets, so every row has the same number of cells. Route B,
            // further down, passes three pages.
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

    /**
     * Like day1, this day has route-specific pages: route A and route B each build a full book
     * with their own title literal.
     */
    private static class_1799 day2(boolean isB) {
        // Only route A enters this branch. Route B falls through to the second makeBook call at
        // the end of the method.
        if (!isB) {
            // Route A has four pages and route B has three. Both share the author literal, and the
            // B title carries "(B)" inside the literal itself.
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

    /**
     * Unlike days 1 and 2, this builder makes one makeBook call for both routes. The flag changes
     * the title suffix and chooses which text is used for the fourth page.
     */
    private static class_1799 day3(boolean isB) {
        // The parentheses around the title's ternary keep the "(B)" choice from absorbing the
        // concatenation before it. In the fourth argument, the unparenthesised ternary has lower
        // precedence than +, so each branch concatenates its own lines and the whole page is
        // chosen at once. Route B gets the ore-colour page and route A gets the extra-task page,
        // and both books have four pages.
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

    /**
     * The flag is used only for the "(B)" title suffix. Both routes get the same four pages about
     * farming and food.
     */
    private static class_1799 day4(boolean forB) {
        // The first three pages put several lines in one literal with embedded line breaks rather
        // than one literal per line. The layout still depends only on those breaks, because
        // makeBook joins nothing and toJson keeps them as escaped newlines.
        return makeBook("新手日记·第4天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第4天 ===\n民以食为天\n\n" +
            "今日目标:\n1. 建一个小农场\n2. 种小麦做面包\n3. 了解食物来源\n\n" +
            "挨饿会掉血! 食物是\n生存最基础的保障。",
            "小麦种植:\n\n1. 打草获得小麦种子\n2. 用锄头右键泥土\n   → 变成耕地\n3. 在耕地上右键种子\n4. 耕地旁要有水!\n   (一格水能润4格远)\n\n" +
            "布局: 中间一格水,\n周围铺满耕地种小麦。\n" +
            "最佳: 9x9中间放水。",
            "等小麦变金黄色=成熟了!\n左键收获→得到小麦+种子\n\n3个小麦=1个面包(好食物!)\n\n" +
            "其他食物来源:\n- 杀动物: 牛肉/猪肉/鸡肉\n  → 熔炉烤熟再吃!\n  (生吃鸡肉可能中毒)\n- 钓鱼: 用钓鱼竿\n- 苹果: 打橡树叶掉落\n- 胡萝卜/马铃薯: 村庄里有",
            "饥饿值Tips:\n\n" +
            "屏幕上的鸡腿=饥饿值\n" +
            "- 满的=自动回血\n" +
            "- 空了=开始掉血!\n" +
            "- 跑步/跳跃消耗得快\n\n" +
            "最佳食物排行:\n" +
            "金苹果>牛排=猪排>\n" +
            "面包>烤鸡>苹果\n\n" +
            "以后学会种甘蔗做蛋糕!\n" +
            "今天保证不挨饿就好。");
    }

    /**
     * Both routes get four pages. The flag adds the title suffix and also picks the closing lines
     * of the last page.
     */
    private static class_1799 day5(boolean forB) {
        // On the fourth page, the parentheses around the forB ternary make it choose only the tail
        // text. The shared "重要提示" lines are concatenated in front of either tail. Worked example:
        // forB true gives the shared tips followed by the no-animals advice, and forB false gives
        // the same tips followed by the progress summary.
        return makeBook("新手日记·第5天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第5天 ===\n畜牧大师\n\n" +
            "今日目标:\n1. 围一个动物牧场\n2. 繁殖牛或猪\n3. 获得稳定的肉和皮革",
            "怎么引诱动物?\n\n" +
            "手持它们喜欢的食物,\n动物会跟着你走!\n\n" +
            "- 牛/羊: 小麦\n- 猪: 胡萝卜/马铃薯\n- 鸡: 种子(任意)\n\n" +
            "引到围栏里! 合成围栏:\n" +
            "[木棍][木板][木棍]\n" +
            "[木棍][木板][木棍]\n" +
            "→ 3个围栏",
            "繁殖:\n\n" +
            "对2只同类动物分别右键\n" +
            "喂食 → 它们会冒爱心\n" +
            "→ 生出小动物!\n\n" +
            "小动物长大需要一段时间。\n" +
            "等它们长大后可以继续繁殖。\n\n" +
            "皮革(牛掉落)用途:\n" +
            "- 皮革护甲(初期防御)\n" +
            "- 以后做书→做附魔台",
            "重要提示:\n\n" +
            "- 每种至少留2只用于繁殖!\n" +
            "- 推荐养牛: 掉牛排+皮革\n" +
            "- 鸡最容易养(种子到处都是)\n" +
            "- 牧场不用太大,8x8就够\n\n" +
            (forB
                ? "B路线: 如果附近没动物,\n别着急, 先做好农场,\n远处探索时会遇到的。\n面包暂时够吃!"
                : "做到这里你已经:\n有了工具/武器/食物来源!\n基本生存已经没问题了。\n明天开始挖钻石!"));
    }

    /**
     * The flag only adds the title suffix. Both routes get four pages about mining at depth and
     * mining safety.
     */
    private static class_1799 day6(boolean forB) {
        // The third page draws a top-down tunnel layout as rows of filled and empty square glyphs.
        // Its shape depends on those rows keeping the same length, which nothing in makeBook
        // checks.
        return makeBook("新手日记·第6天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第6天 ===\n钻石猎人\n\n" +
            "今日目标:\n1. 深入地下找钻石\n2. 学习安全挖矿方法\n3. 至少找到5颗钻石!\n\n" +
            "钻石 = 最强装备的材料!",
            "钻石在哪里?\n\n" +
            "1.20版本钻石最多在:\n" +
            "Y = -59 到 -64 层!\n\n" +
            "怎么下去?\n" +
            "从家里挖楼梯式隧道,\n一直向下到Y=-59。\n\n" +
            "必须用铁镐以上挖钻石!\n用石镐挖钻石不会掉落!",
            "高效挖矿法:\n\n" +
            "到Y=-59后,横向挖隧道:\n" +
            "挖2格高1格宽的通道,\n每隔2格挖一条分支。\n\n" +
            "像这样(俯视图):\n" +
            "■□□■□□■□□■\n" +
            "■通道■通道■通道■\n" +
            "■□□■□□■□□■\n\n" +
            "这是效率最高的挖法!",
            "安全注意事项:\n\n" +
            "- 带水桶! 遇到岩浆可灭火\n" +
            "- 遇到岩浆池: 倒水变黑曜石\n" +
            "- 别挖脚下的方块!\n" +
            "- 随时带食物(至少一组)\n" +
            "- 多带火把\n" +
            "- 挖到钻石先别激动，\n  确认四周没有岩浆!\n\n" +
            "5颗钻石做什么?\n" +
            "钻石镐(3)+附魔台(2)\n" +
            "→ 明天教你附魔!");
    }

    /**
     * The title suffix is the only thing the flag changes. Four pages cover building the
     * enchanting table, bookshelves and choosing enchantments.
     */
    private static class_1799 day7(boolean forB) {
        // The crafting grids on the second and third pages use bracketed cells padded with spaces,
        // like day1, so each row shows three cells.
        return makeBook("新手日记·第7天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第7天 ===\n魔法时代\n\n" +
            "今日目标:\n1. 合成附魔台\n2. 做书架提升附魔等级\n3. 给装备附魔!\n\n" +
            "附魔能大幅增强装备!",
            "附魔台:\n" +
            "[    ][  书  ][    ]\n" +
            "[钻石][黑曜石][钻石]\n" +
            "[黑曜石][黑曜石][黑曜石]\n\n" +
            "需要: 2钻石+4黑曜石+1书\n\n" +
            "书: 3纸+1皮革\n" +
            "纸: 3甘蔗横排\n\n" +
            "黑曜石: 水碰到岩浆源生成\n需要钻石镐才能挖!",
            "书架提升附魔:\n\n" +
            "附魔台周围放书架,\n中间留1格空隙。\n" +
            "15个书架=满级附魔!\n\n" +
            "书架: 3书+6木板\n" +
            "[木板][木板][木板]\n" +
            "[  书][  书][  书]\n" +
            "[木板][木板][木板]\n\n" +
            "15x3=45本书,需要很多\n皮革和甘蔗,慢慢攒!",
            "附魔怎么用:\n\n" +
            "1. 右键打开附魔台\n" +
            "2. 放入装备+青金石\n" +
            "3. 选一个附魔(右边3选1)\n" +
            "4. 消耗经验值和青金石\n\n" +
            "好附魔推荐:\n" +
            "- 剑: 锋利/火焰附加\n" +
            "- 镐: 效率/时运(挖矿翻倍!)\n" +
            "- 甲: 保护/经验修补\n" +
            "- 靴: 摔落保护\n\n" +
            "恭喜! 一周了,你成长很多!");
    }

    /**
     * Both routes share four identical pages, and the flag adds only "(B)" to the title.
     */
    private static class_1799 day8(boolean forB) {
        // The second page gives a two-row recipe grid, and the text after it describes materials
        // for later days. Any edit has to keep the breaks between lines, because each one becomes
        // an escaped newline in the stored page.
        return makeBook("新手日记·第8天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第8天 ===\n酿造入门\n\n" +
            "今日目标:\n1. 合成酿造台\n2. 酿造第一瓶药水\n\n" +
            "药水能给你超能力!\n" +
            "但是...先要去下界\n才能获得材料。\n今天先做准备!",
            "酿造台:\n" +
            "[    ][烈焰棒][    ]\n" +
            "[圆石][圆石  ][圆石]\n\n" +
            "烈焰棒从下界烈焰人掉落,\n我们还没去，先记住配方。\n\n" +
            "现在能做的准备:\n" +
            "- 收集沙子→熔炉→玻璃\n" +
            "- 3个玻璃=玻璃瓶\n" +
            "- 准备10个左右玻璃瓶\n" +
            "- 种甘蔗(明天做火药用)",
            "常用药水预览:\n\n" +
            "治疗药水: 回满血!\n" +
            "力量药水: 攻击力增强\n" +
            "速度药水: 跑得飞快\n" +
            "火焰抗性: 不怕岩浆!\n" +
            "夜视药水: 黑暗中看得清\n\n" +
            "这些都需要下界材料:\n" +
            "- 地狱疣(下界要塞)\n" +
            "- 烈焰粉(烈焰棒磨碎)\n\n" +
            "明天准备去下界!");
    }

    /**
     * The last builder written with raw characters. It has the same title-suffix rule and four
     * shared pages.
     */
    private static class_1799 day9(boolean forB) {
        // The second page draws the portal frame with square glyphs, one frame row per line, using
        // leading spaces and gaps between the border glyphs. Changing one of those rows changes
        // the drawn frame.
        return makeBook("新手日记·第9天" + (forB ? "(B)" : ""), "冒险指南",
            "=== 第9天 ===\n下界准备\n\n" +
            "今日目标:\n1. 建造下界传送门\n2. 准备下界探险装备\n\n" +
            "下界(地狱)是一个充满\n岩浆和危险怪物的维度,\n但也有必需的资源!",
            "建造下界传送门:\n\n" +
            "需要10-14块黑曜石\n(最少10块: 四角不放)\n\n" +
            "框架形状(4宽x5高):\n" +
            "  ■■■■\n" +
            "  ■    ■\n" +
            "  ■    ■\n" +
            "  ■    ■\n" +
            "  ■■■■\n\n" +
            "用打火石点燃框架内部\n→ 出现紫色传送门!",
            "打火石: 铁锭+燧石\n" +
            "(挖砂砾有概率掉燧石)\n\n" +
            "没有钻石镐挖黑曜石?\n用铸模法:\n" +
            "1. 找到岩浆池\n" +
            "2. 在旁边摆好框架位置\n" +
            "3. 用水桶引水到岩浆上\n" +
            "4. 岩浆源变成黑曜石!\n" +
            "5. 逐层建造传送门框架",
            "下界必带清单:\n\n" +
            "- 铁套或更好的装备\n" +
            "- 至少1把铁/钻石剑\n" +
            "- 盾牌(挡恶魂火球)\n" +
            "- 弓箭(对付恶魂)\n" +
            "- 大量食物(一组+)\n" +
            "- 大量圆石(搭桥用)\n" +
            "- 火把\n" +
            "- 铁镐(备用)\n\n" +
            "注意: 下界不能用床!\n在下界放床会爆炸!");
    }

    /**
     * The isB flag only changes the title; the blocks that follow are identical either way. Any
     * other difference between the two variants would have to be added here.
     */
    private static class_1799 day10(boolean isB) {
        // The title is a fixed escaped string followed by "(B)" only when isB is true, so one
        // builder yields two titles differing by that suffix. The blocks use explicit "\n" breaks
        // and blank lines, so line layout is fixed in the text itself. Editing one line can shift
        // every line after it within the same block.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c10\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c10\u5929 ===\n\u4e0b\u754c\u63a2\u7d22\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "1. \u8fdb\u5165\u4e0b\u754c\n" +
                        "2. \u627e\u5230\u4e0b\u754c\u8981\u585e\n" +
                        "3. \u83b7\u5f97\u70c8\u7130\u68d2\u548c\u5730\u72f1\u75a3",

                "\u4e0b\u754c\u5371\u9669\u602a\u7269:\n\n" +
                        "\u6076\u9b42: \u767d\u8272\u98de\u884c\u6c34\u6bcd\n" +
                        "\u2192 \u7528\u5f13\u5c04/\u5251\u53cd\u5f39\u706b\u7403\n\n" +
                        "\u50f5\u5c38\u732a\u7075: \u4e0d\u4e3b\u52a8\u653b\u51fb\n" +
                        "\u2192 \u5343\u4e07\u522b\u6253\u5b83\u4eec!\u6253\u4e00\u4e2a\n" +
                        "  \u5168\u90e8\u90fd\u4f1a\u6765\u8ffd\u4f60!\n\n" +
                        "\u5ca9\u6d46\u53f2\u83b1\u59c6: \u4f1a\u8df3\n" +
                        "\u2192 \u4fdd\u6301\u8ddd\u79bb\u6253\n\n" +
                        "\u732a\u7075: \u91d1\u8272\u732a\u4eba\n" +
                        "\u2192 \u7a7f\u4e00\u4ef6\u91d1\u88c5\u5907\u5b83\u4eec\n" +
                        "  \u5c31\u4e0d\u4f1a\u4e3b\u52a8\u653b\u51fb\u4f60",

                "\u627e\u4e0b\u754c\u8981\u585e:\n\n" +
                        "\u4e0b\u754c\u8981\u585e\u662f\u4e00\u4e2a\u5de8\u5927\u7684\n" +
                        "\u6697\u8272\u7816\u5757\u5efa\u7b51,\u5728\u4e0b\u754c\n" +
                        "\u968f\u673a\u751f\u6210\u3002\n\n" +
                        "\u627e\u6cd5: \u6cbf\u4e00\u4e2a\u65b9\u5411\u8d70,\n" +
                        "\u7528\u5706\u77f3\u642d\u6865\u8fc7\u5ca9\u6d46\u6d77\u3002\n" +
                        "\u901a\u5e38\u8d70200-500\u683c\u80fd\u627e\u5230\u3002\n\n" +
                        "\u8981\u585e\u91cc\u6709:\n" +
                        "- \u70c8\u7130\u4eba\u751f\u6210\u5668(\u91d1\u9ec4\u8272)\n" +
                        "- \u5730\u72f1\u75a3(\u7ea2\u8272\u8611\u83c7\u6837\u690d\u7269)\n" +
                        "  \u5728\u697c\u68af\u65c1\u8fb9\u7684\u7075\u9b42\u6c99\u4e0a",

                "\u70c8\u7130\u4eba\u6253\u6cd5:\n\n" +
                        "\u5b83\u4eec\u4f1a\u98de,\u53d1\u5c043\u8fde\u706b\u7403\u3002\n" +
                        "- \u7b49\u5b83\u98de\u4f4e\u65f6\u51b2\u8fc7\u53bb\u780d\n" +
                        "- \u6216\u8005\u642d\u63a9\u4f53\u7528\u5f13\u5c04\n" +
                        "- \u67406-7\u4e2a\u591f\u7528\u4e86\n\n" +
                        "\u6536\u96c6\u6e05\u5355:\n" +
                        "- \u81f3\u5c116\u4e2a\u70c8\u7130\u68d2\n" +
                        "- \u81f3\u5c11\u4e00\u7ec4\u5730\u72f1\u75a3\n" +
                        "- \u6807\u8bb0\u597d\u8981\u585e\u4f4d\u7f6e!\n\n" +
                        "\u56de\u5230\u4f20\u9001\u95e8\u56de\u5bb6!\n" +
                        "\u4f60\u5df2\u7ecf\u6709\u917f\u9020\u6750\u6599\u4e86!"
        );
    }

    private static class_1799 day11(boolean isB) {
        // Title follows the day10 rule: the same escaped base, plus "(B)" only when isB is true.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c11\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c11\u5929 ===\n\u917f\u9020\u5b9e\u6218\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u7528\u70c8\u7130\u68d2\u505a\u917f\u9020\u53f0,\n" +
                        "\u917f\u9020\u4f60\u7684\u7b2c\u4e00\u6279\u836f\u6c34!",

                "\u917f\u9020\u57fa\u7840:\n\n" +
                        "1. \u70c8\u7130\u68d2\u2192\u70c8\u7130\u7c89(\u5408\u6210)\n" +
                        "2. \u6446\u597d\u917f\u9020\u53f0\n" +
                        "3. \u74f6\u5b50\u88c5\u6c34(\u5bf9\u6c34\u53f3\u952e)\n" +
                        "4. \u653e\u5165\u917f\u9020\u53f0\u5e95\u90e8\n" +
                        "5. \u653e\u71c3\u6599: \u70c8\u7130\u7c89\n" +
                        "6. \u653e\u6750\u6599\u5f00\u59cb\u917f\u9020!\n\n" +
                        "\u57fa\u7840: \u6c34\u74f6+\u5730\u72f1\u75a3\n" +
                        "= \u7c97\u5236\u836f\u6c34(\u6240\u6709\u836f\u6c34\u57fa\u7840)",

                "\u5e38\u7528\u836f\u6c34\u914d\u65b9:\n\n" +
                        "\u7c97\u5236+\u91d1\u897f\u74dc\u7247=\u6cbb\u7597\u836f\u6c34\n" +
                        "\u7c97\u5236+\u7cd6=\u901f\u5ea6\u836f\u6c34\n" +
                        "\u7c97\u5236+\u70c8\u7130\u7c89=\u529b\u91cf\u836f\u6c34\n" +
                        "\u7c97\u5236+\u5ca9\u6d46\u818f=\u706b\u7130\u6297\u6027\n" +
                        "\u7c97\u5236+\u91d1\u80e1\u841d\u535c=\u591c\u89c6\n\n" +
                        "\u52a0\u7ea2\u77f3: \u5ef6\u957f\u65f6\u95f4\n" +
                        "\u52a0\u8424\u77f3: \u589e\u5f3a\u6548\u679c\n" +
                        "\u52a0\u706b\u836f: \u53d8\u6210\u55b7\u6e85\u836f\u6c34(\u6295\u63b7)",

                "\u6700\u63a8\u8350\u5148\u505a\u7684\u836f\u6c34:\n\n" +
                        "1. \u706b\u7130\u6297\u6027(\u4e0b\u754c\u5fc5\u5907!)\n" +
                        "2. \u6cbb\u7597\u836f\u6c34(\u6551\u547d\u7528)\n" +
                        "3. \u529b\u91cf\u836f\u6c34(\u6253\u9f99\u7528)\n\n" +
                        "\u91d1\u897f\u74dc\u7247:\n" +
                        "1\u91d1\u7c92\u56f4\u897f\u74dc\u7247(8\u4e2a)\n\n" +
                        "\u91d1\u80e1\u841d\u535c:\n" +
                        "8\u91d1\u7c92\u56f4\u80e1\u841d\u535c\n\n" +
                        "\u91d1\u7c92: 1\u91d1\u952d=9\u91d1\u7c92"
        );
    }

    /**
     * Same shape as day10: the isB flag appends "(B)" to the title and leaves the four blocks
     * unchanged.
     */
    private static class_1799 day12(boolean isB) {
        // Only three page strings follow the title and author here, so this book has three pages,
        // while the other escaped-literal builders pass four.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c12\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c12\u5929 ===\n\u6536\u96c6\u672b\u5f71\u73cd\u73e0\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u83b7\u5f97\u81f3\u5c1112\u9897\u672b\u5f71\u73cd\u73e0\n" +
                        "(\u7528\u6765\u627e\u548c\u6fc0\u6d3b\u672b\u5730\u4f20\u9001\u95e8)",

                "\u672b\u5f71\u73cd\u73e0\u83b7\u53d6\u65b9\u5f0f:\n\n" +
                        "\u65b9\u6cd51: \u6740\u672b\u5f71\u4eba\n" +
                        "- \u9ad83\u683c\u7684\u9ed1\u8272\u751f\u7269\n" +
                        "- \u522b\u770b\u5b83\u7684\u773c\u775b!\n" +
                        "- \u57282\u683c\u9ad8\u7a7a\u95f4\u6253\u5b83\n" +
                        "  (\u5b83\u8fdb\u4e0d\u6765)\n" +
                        "- \u591c\u665a\u4e3b\u4e16\u754c\u5e38\u89c1\n\n" +
                        "\u65b9\u6cd52: \u4e0e\u732a\u7075\u4ea4\u6613\n" +
                        "- \u7ed9\u732a\u7075\u91d1\u952d(\u4e22\u5730\u4e0a)\n" +
                        "- \u6709\u6982\u7387\u7ed9\u672b\u5f71\u73cd\u73e0\n" +
                        "- \u9700\u8981\u5728\u4e0b\u754c\u64cd\u4f5c",

                "\u672b\u5f71\u4e4b\u773c:\n\n" +
                        "\u672b\u5f71\u73cd\u73e0+\u70c8\u7130\u7c89\n" +
                        "= \u672b\u5f71\u4e4b\u773c\n\n" +
                        "\u7528\u9014:\n" +
                        "1. \u6295\u63b7: \u5b83\u4f1a\u98de\u5411\n" +
                        "   \u6700\u8fd1\u7684\u8981\u585e\u65b9\u5411!\n" +
                        "   \u8ddf\u7740\u5b83\u8d70\u5c31\u80fd\u627e\u5230\n" +
                        "   \u672b\u5730\u4f20\u9001\u95e8\u3002\n\n" +
                        "2. \u6fc0\u6d3b\u672b\u5730\u4f20\u9001\u95e8\n" +
                        "   \u9700\u898112\u9897(\u53ef\u80fd\u5df2\u6709\u51e0\u9897)\n\n" +
                        "\u591a\u51c6\u5907\u51e0\u9897\u4ee5\u9632\u6295\u63b7\u65f6\u788e\u88c2!"
        );
    }

    /**
     * Same shape as day10; isB affects only the title suffix. The fourth block here joins more
     * literal lines than the others. Its length is bounded only by the literals, since nothing in
     * this builder splits or trims it.
     */
    private static class_1799 day13(boolean isB) {
        // Four page strings follow the title and author and do not depend on the flag. Each
        // literal line ends in an explicit "\n", and blank lines come from doubled breaks, so the
        // layout survives toJson as escaped newlines.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c13\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c13\u5929 ===\n\u5bfb\u627e\u672b\u5730\u8981\u585e\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u7528\u672b\u5f71\u4e4b\u773c\u627e\u5230\n" +
                        "\u5730\u4e0b\u8981\u585e\u4e2d\u7684\u672b\u5730\u4f20\u9001\u95e8!",

                "\u5bfb\u627e\u65b9\u6cd5:\n\n" +
                        "1. \u7ad9\u5728\u5f00\u9614\u5904\n" +
                        "2. \u53f3\u952e\u6295\u63b7\u672b\u5f71\u4e4b\u773c\n" +
                        "3. \u5b83\u4f1a\u98de\u5411\u4e00\u4e2a\u65b9\u5411\n" +
                        "4. \u671d\u90a3\u4e2a\u65b9\u5411\u8d70200\u683c\n" +
                        "5. \u518d\u6295\u4e00\u4e2a\n" +
                        "6. \u91cd\u590d\u76f4\u5230\u5b83\u5f80\u4e0b\u98de\n" +
                        "   \u2192 \u8981\u585e\u5c31\u5728\u811a\u4e0b!\n\n" +
                        "7. \u5411\u4e0b\u6316\u627e\u5230\u8981\u585e\n" +
                        "   (\u77f3\u7816\u5efa\u7b51)",

                "\u672b\u5730\u4f20\u9001\u95e8:\n\n" +
                        "\u8981\u585e\u91cc\u6709\u4e2a\u623f\u95f4,\n" +
                        "\u4e2d\u95f4\u670912\u683c\u4f20\u9001\u95e8\u6846\u67b6,\n" +
                        "\u4e0a\u9762\u53ef\u80fd\u5df2\u6709\u51e0\u4e2a\n" +
                        "\u672b\u5f71\u4e4b\u773c\u3002\n\n" +
                        "\u628a\u7f3a\u5c11\u7684\u683c\u5b50\u653e\u4e0a\n" +
                        "\u672b\u5f71\u4e4b\u773c\uff0c\u5168\u90e8\u586b\u6ee1\n" +
                        "\u2192 \u4f20\u9001\u95e8\u6fc0\u6d3b!\n\n" +
                        "\u4e0d\u8981\u6025\u7740\u8df3!\n" +
                        "\u5148\u505a\u51c6\u5907!",

                "\u6ce8\u610f\u4e8b\u9879:\n\n" +
                        "- \u8fdb\u5165\u672b\u5730\u662f\u5355\u7a0b\u7968!\n" +
                        "  \u53ea\u6709\u6253\u8d25\u672b\u5f71\u9f99\u6216\u6b7b\n" +
                        "  \u624d\u80fd\u56de\u6765\u3002\n" +
                        "- \u6807\u8bb0\u8981\u585e\u5750\u6807(F3)!\n" +
                        "- \u5148\u56de\u5bb6\u51c6\u5907\u88c5\u5907\n" +
                        "- \u660e\u5929\u8be6\u7ec6\u8bb2\u6253\u9f99\u51c6\u5907\n\n" +
                        "\u8981\u585e\u91cc\u8fd8\u6709:\n" +
                        "- \u56fe\u4e66\u9986(\u6709\u9644\u9b54\u4e66)\n" +
                        "- \u7bb1\u5b50(\u597d\u4e1c\u897f)\n" +
                        "\u8bb0\u5f97\u63a2\u7d22\u4e00\u4e0b!"
        );
    }

    /**
     * The flag only adds the title suffix. Four page strings follow, each opening with a heading
     * line and a blank line before its content.
     */
    private static class_1799 day14(boolean isB) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c14\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c14\u5929 ===\n\u672b\u5f71\u9f99\u51b3\u6218\u51c6\u5907\n\n" +
                        "\u660e\u5929\u5c31\u8981\u6253\u9f99\u4e86!\n" +
                        "\u4eca\u5929\u505a\u6700\u540e\u7684\u51c6\u5907\u3002",

                "\u63a8\u8350\u88c5\u5907:\n\n" +
                        "- \u94c1\u5957\u6216\u94bb\u77f3\u5957(\u9644\u9b54\u8fc7)\n" +
                        "- \u94bb\u77f3\u5251(\u950b\u5229\u9644\u9b54)\n" +
                        "- \u5f13+2\u7ec4\u7bad(\u5c04\u672b\u5f71\u9f99!)\n" +
                        "  \u529b\u91cf\u9644\u9b54\u66f4\u597d\n" +
                        "- \u94c1\u9550(\u6316\u9ed1\u66dc\u77f3\u67f1\u7528)\n\n" +
                        "\u836f\u6c34:\n" +
                        "- \u6cbb\u7597\u836f\u6c34x4\n" +
                        "- \u529b\u91cf\u836f\u6c34x2\n" +
                        "- \u7f13\u964d\u836f\u6c34(\u6709\u7684\u8bdd\u66f4\u597d)",

                "\u5fc5\u5e26\u7269\u54c1:\n\n" +
                        "- \u5927\u91cf\u98df\u7269(2\u7ec4+)\n" +
                        "- \u6c34\u6876(\u6551\u547d\u7528!)\n" +
                        "  \u6389\u4e0b\u9ad8\u5904\u65f6\u7740\u5730\u524d\n" +
                        "  \u653e\u6c34\u53ef\u4ee5\u4e0d\u6454\u6b7b!\n" +
                        "- \u5357\u74dc\u5934(\u672b\u5f71\u4eba\u4e0d\u4f1a\n" +
                        "  \u88ab\u4f60\u770b\u5230\u800c\u653b\u51fb)\n" +
                        "  \u6216\u8005\u5e26\u5f88\u591a\u65b9\u5757\n" +
                        "- \u5e8a(\u5728\u8981\u585e\u65c1\u8bbe\u91cd\u751f\u70b9)\n" +
                        "- \u68af\u5b50/\u5706\u77f3(\u722c\u9ed1\u66dc\u77f3\u67f1)",

                "\u6218\u524d\u6700\u540e\u68c0\u67e5:\n\n" +
                        "1. \u88c5\u5907\u8010\u4e45\u591f\u5417?\n" +
                        "2. \u836f\u6c34\u51c6\u5907\u597d\u4e86\u5417?\n" +
                        "3. \u5f13\u7bad\u5145\u8db3\u5417?\n" +
                        "4. \u98df\u7269\u591f\u591a\u5417?\n" +
                        "5. \u6c34\u6876\u5e26\u4e86\u5417?\n" +
                        "6. \u5706\u77f3/\u68af\u5b50\u5e26\u4e86\u5417?\n" +
                        "7. \u5e8a\u653e\u5728\u4f20\u9001\u95e8\u65c1\u4e86\u5417?\n\n" +
                        "\u4e00\u5207\u5c31\u7eea!\n" +
                        "\u660e\u5929\uff0c\u6211\u4eec\u5c60\u9f99!"
        );
    }

    /**
     * Last of the six builders, with the same shape and isB handling as day10. Its final block
     * also holds plain ASCII text beside escaped characters, so edits must keep the escapes
     * intact. Replacing one escape with a raw character changes nothing at runtime, but mixing
     * both styles makes diffs harder to check.
     */
    private static class_1799 day15(boolean isB) {
        // Passes four page strings, shared by both routes, after the escaped title and author. As
        // in every builder here, the pages appear in argument order, so the first string after the
        // author is the first page.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c15\u5929" + (isB ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c15\u5929 ===\n\u5c60\u9f99\u4e4b\u65e5!\n\n" +
                        "\u8df3\u5165\u4f20\u9001\u95e8,\u8fdb\u5165\u672b\u5730!\n" +
                        "\u4f60\u4f1a\u51fa\u73b0\u5728\u4e00\u4e2a\u5e73\u53f0\u4e0a,\n" +
                        "\u524d\u65b9\u662f\u672b\u5730\u5c9b\u3002",

                "\u7b2c\u4e00\u6b65: \u7834\u574f\u672b\u5f71\u6c34\u6676\n\n" +
                        "\u9ed1\u66dc\u77f3\u67f1\u9876\u4e0a\u6709\u6c34\u6676,\n" +
                        "\u4f1a\u7ed9\u9f99\u56de\u8840,\u5fc5\u987b\u5148\u7834\u574f!\n\n" +
                        "- \u6ca1\u94c1\u7b3c\u7684: \u7528\u5f13\u5c04\n" +
                        "- \u6709\u94c1\u7b3c\u7684: \u722c\u4e0a\u53bb\n" +
                        "  \u7528\u5706\u77f3\u642d\u53f0\u9636\u6216\u68af\u5b50\n" +
                        "  \u6253\u6389\u94c1\u7b3c\u518d\u6253\u6c34\u6676\n\n" +
                        "\u6c34\u6676\u7206\u70b8! \u6253\u4e86\u8d76\u7d27\u8dd1!\n" +
                        "\u5168\u90e810\u4e2a\u6c34\u6676\u90fd\u8981\u7834\u574f!",

                "\u7b2c\u4e8c\u6b65: \u6253\u672b\u5f71\u9f99\n\n" +
                        "\u9f99\u4f1a\u7ed5\u7740\u67f1\u5b50\u98de,\n" +
                        "\u5b9a\u671f\u505c\u5728\u4e2d\u95f4\u7684\u57fa\u5ca9\n" +
                        "\u67f1\u4e0a\u4f11\u606f\u3002\n\n" +
                        "- \u98de\u7684\u65f6\u5019: \u5f13\u7bad\u5c04\n" +
                        "- \u505c\u4e0b\u6765\u65f6: \u51b2\u4e0a\u53bb\u780d!\n" +
                        "  \u8fd9\u662f\u4e3b\u8981\u4f24\u5bb3\u6765\u6e90\n\n" +
                        "\u6ce8\u610f:\n" +
                        "- \u9f99\u51b2\u8fc7\u6765\u4f1a\u628a\u4f60\u649e\u98de\n" +
                        "- \u522b\u770b\u672b\u5f71\u4eba! \u6234\u5357\u74dc\u5934!\n" +
                        "- \u88ab\u6253\u98de\u65f6\u7528\u6c34\u6876\u843d\u5730!",

                "\u9f99\u88ab\u6253\u8d25\u540e:\n\n" +
                        "- \u5de8\u91cf\u7ecf\u9a8c\u6389\u843d!\n" +
                        "- \u4e2d\u592e\u751f\u6210\u8fd4\u7a0b\u4f20\u9001\u95e8\n" +
                        "  (\u8df3\u8fdb\u53bb\u2192\u56de\u4e3b\u4e16\u754c)\n" +
                        "- \u8fd8\u4f1a\u751f\u6210\u4e00\u4e2a\u5c0f\u4f20\u9001\u95e8\n" +
                        "  (\u672b\u5730\u57ce\u5e02\u5165\u53e3,\u4ee5\u540e\u53bb)\n\n" +
                        "\u606d\u559c!!!\n" +
                        "\u4f60\u901a\u5173\u4e86Minecraft!\n" +
                        "\u4f46\u8fd9\u53ea\u662f\u5f00\u59cb...\n" +
                        "MC\u7684\u7cbe\u5f69\u8fd8\u6709\u592a\u591a\u592a\u591a!"
        );
    }
}
