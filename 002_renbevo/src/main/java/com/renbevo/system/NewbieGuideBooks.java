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

    /**
     * Builds the daily guide books for days 4 to 9. Each method returns one book, and the A and B
     * variants differ only where forB is read.
     */
    /**
     * Here forB only adds "(B)" to the title, so both variants get the same pages. The parentheses
     * around the ternary are required: + binds tighter than ?:, so without them "title" + forB
     * would become the condition and not compile.
     */
    private static class_1799 day4(boolean forB) {
        // Each comma-separated string after the fixed second argument is a separate text argument.
        // The + joins keep a multi-line block inside one argument, so turning a + into a comma
        // changes how many strings makeBook receives.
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
     * This is the only day whose text depends on forB: the last argument ends with a B-route note
     * in place of the closing summary. The ternary is parenthesized so its result is appended to
     * that same argument.
     */
    private static class_1799 day5(boolean forB) {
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
     * forB changes only the title, and the pages are identical for both variants.
     */
    private static class_1799 day6(boolean forB) {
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

    private static class_1799 day7(boolean forB) {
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
     * This passes three text strings where the other days pass four, so makeBook is called with a
     * varying number of them.
     */
    private static class_1799 day8(boolean forB) {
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

    private static class_1799 day9(boolean forB) {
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
     * Holds six private static builders, day10 to day15, that differ only in their text. Each one
     * passes makeBook a title, the same second string as every other builder, and then four text
     * blocks, always in that order.
     */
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

    /**
     * Same argument shape as day10: title, shared second string, then four blocks. Only the
     * escaped text differs, so changes to the call shape must be made in all six builders alike.
     */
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
        // Each block is built with + on literals only, so the whole argument is a compile-time
        // constant with no runtime input. Nothing here can be null or empty.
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
     * Same shape as day10, with a title, shared second string and four blocks. Keeping the count
     * at four per builder means every day and its "(B)" variant pass makeBook the same number of
     * arguments.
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

    /**
     * Holds the later guide-book days. Each dayN builds one book through makeBook, always in the same
     * argument order: title, author, then one string per page.
     */
    // ==================== Day 16 ====================
    private static class_1799 day16(boolean isB) {
        // The first two arguments are the title and the author, and every argument after them is
        // one page. A page may be several literals joined with +, but only a comma starts a new
        // page. The \n breaks are placed by hand so each line stays short on a book page.
        return makeBook(
            "新手日记·第16天", "冒险指南",
            "=== 第16天 ===\n鞘翅与末地城\n\n" +
            "打完龙后,末地边缘\n有末地城, 里面有MC\n最酷的装备: 鞘翅!\n穿上它你就能飞!",

            "怎么去末地城:\n\n" +
            "1. 回到末地\n" +
            "2. 找到小传送门(龙死后生成)\n" +
            "3. 丢一颗末影珍珠进去\n" +
            "4. 传送到外岛\n" +
            "5. 用圆石搭桥/珍珠\n   找到紫色建筑\n\n" +
            "末地城里有潜影贝(会飞)\n小心它们的弹射物!",

            "鞘翅在末地船里!\n" +
            "(城市旁边停靠的紫色船)\n" +
            "里面的物品展示框上有鞘翅。\n\n" +
            "鞘翅用法:\n" +
            "- 装备在胸甲位置\n" +
            "- 从高处跳下+空格键\n" +
            "- 用烟花火箭加速!\n" +
            "  (纸+火药+任意染料)\n\n" +
            "烟花飞行是MC最爽的!"
        );
    }

    // ==================== Day 17 ====================
    private static class_1799 day17(boolean isB) {
        // This day passes two pages while the others pass three, so makeBook has to accept both
        // four and five arguments.
        return makeBook(
            "新手日记·第17天", "冒险指南",
            "=== 第17天 ===\n收纳大师\n\n" +
            "今天学习高效收纳!\n\n" +
            "潜影盒(末地城掉落):\n" +
            "- 打破后保留内容物!\n" +
            "- 相当于便携箱子\n" +
            "- 不同颜色分类物品",

            "整理你的基地:\n\n" +
            "分类建议:\n" +
            "- 矿物类(铁/金/钻石/煤)\n" +
            "- 建筑类(石头/木头/泥土)\n" +
            "- 食物类\n" +
            "- 工具武器类\n" +
            "- 红石/酿造材料\n" +
            "- 杂物类\n\n" +
            "在箱子上放告示牌标记!\n" +
            "整洁的基地=高效的冒险!"
        );
    }

    // ==================== Day 18 ====================
    private static class_1799 day18(boolean isB) {
        // The "/new red" line names a command in the text only. If that command is renamed, this
        // string has to change with it.
        return makeBook(
            "新手日记·第18天", "冒险指南",
            "=== 第18天 ===\n自动农场入门\n\n" +
            "让机器替你干活!\n\n" +
            "最简单的自动农场:\n" +
            "甘蔗自动农场",

            "甘蔗自动农场:\n\n" +
            "原理: 甘蔗长到3格高时\n" +
            "活塞推掉第2格。\n\n" +
            "1. 水渠两旁种甘蔗\n" +
            "2. 甘蔗第2格放观察者\n" +
            "   (面朝甘蔗)\n" +
            "3. 观察者后面放活塞\n" +
            "4. 掉落物落入水流→收集\n\n" +
            "这样甘蔗会自动收割!",

            "其他简单自动装置:\n\n" +
            "自动烤鸡机:\n" +
            "- 鸡在漏斗上方\n" +
            "- 蛋掉入发射器自动发射\n" +
            "- 小鸡长大后被岩浆烤熟\n\n" +
            "自动瓜田:\n" +
            "- 南瓜/西瓜旁放观察者\n" +
            "- 检测到生长→活塞推\n\n" +
            "输入 /new red 获取\n" +
            "详细的红石教程!"
        );
    }

    // ==================== Day 19 ====================
    private static class_1799 day19(boolean isB) {
        return makeBook(
            "新手日记·第19天", "冒险指南",
            "=== 第19天 ===\n村民交易\n\n" +
            "村民是最好的朋友!\n通过交易可以获得\n几乎所有好东西。",

            "村民基础:\n\n" +
            "- 每个村民有职业\n" +
            "- 职业由工作站决定\n" +
            "- 交易可以升级(1-5级)\n\n" +
            "重要职业:\n" +
            "图书管理员(讲台)\n" +
            "→ 卖附魔书! 可以刷到\n" +
            "  经验修补! (最强附魔)\n\n" +
            "武器/盔甲商(锻造台/高炉)\n" +
            "→ 卖钻石装备",

            "刷交易技巧:\n\n" +
            "不满意村民的交易?\n" +
            "1. 趁它没交易过(新手级)\n" +
            "2. 打掉它的工作站\n" +
            "3. 重新放下工作站\n" +
            "4. 它会刷新交易内容!\n" +
            "5. 直到出现你想要的\n\n" +
            "经验修补(mending)附魔书\n" +
            "是最值得刷的! 让装备\n" +
            "永远不会坏!"
        );
    }

    // ==================== Day 20 ====================
    private static class_1799 day20(boolean isB) {
        return makeBook(
            "新手日记·第20天", "冒险指南",
            "=== 第20天 ===\n刷铁机\n\n" +
            "铁是消耗最大的资源,\n建一个刷铁机\n就永远不缺铁了!",

            "最简单的刷铁机:\n\n" +
            "原理: 3个村民+害怕\n" +
            "→ 生成铁傀儡 → 杀掉\n\n" +
            "基本结构:\n" +
            "1. 高处平台放3个村民\n" +
            "   (给他们床和工作站)\n" +
            "2. 旁边放一个僵尸\n" +
            "   (用名牌防消失)\n" +
            "3. 村民害怕→召唤铁傀儡\n" +
            "4. 傀儡掉入水流→到岩浆\n" +
            "5. 铁锭自动掉入漏斗箱子!",

            "搜索\"简单刷铁机\"可以\n" +
            "找到详细教程。\n\n" +
            "一个基础刷铁机\n" +
            "每小时能产300+铁锭!\n\n" +
            "有了刷铁机:\n" +
            "- 再也不用挖铁了\n" +
            "- 可以大量做铁块建筑\n" +
            "- 做铁砧修装备\n" +
            "- 做大量铁轨\n\n" +
            "恭喜! 你已经20天了!"
        );
    }

    // ==================== Day 21 ====================
    private static class_1799 day21(boolean isB) {
        return makeBook(
            "新手日记·第21天", "冒险指南",
            "=== 第21天 ===\n高级附魔\n\n" +
            "今天深入附魔系统,\n打造终极装备!",

            "附魔技巧:\n\n" +
            "1. 铁砧合并附魔\n" +
            "   把两个同附魔的书合并\n" +
            "   → 等级+1\n\n" +
            "2. 附魔组合顺序很重要!\n" +
            "   每次合并增加惩罚\n" +
            "   按二叉树顺序合并\n" +
            "   最省经验。\n\n" +
            "3. 砂轮可以去除附魔\n" +
            "   并返还部分经验。",

            "终极装备目标:\n\n" +
            "剑: 锋利5+火焰附加2\n" +
            "  +横扫之刃3+经验修补\n" +
            "  +耐久3+掠夺3\n\n" +
            "镐: 效率5+时运3\n" +
            "  +经验修补+耐久3\n\n" +
            "甲: 保护4+耐久3\n" +
            "  +经验修补\n" +
            "靴: 保护4+摔落保护4\n" +
            "  +深海探索者3+经验修补"
        );
    }

    // ==================== Day 22 ====================
    private static class_1799 day22(boolean isB) {
        // "[玻璃  ]" carries two extra spaces so it is as wide as "[下界星]" in the row below, since
        // one full-width character takes about two spaces. Removing them shifts the middle column
        // out of line.
        return makeBook(
            "新手日记·第22天", "冒险指南",
            "=== 第22天 ===\n信标(Beacon)\n\n" +
            "信标能给范围内所有\n玩家永久增益效果!\n是大型基地的核心。",

            "信标材料:\n\n" +
            "1. 下界之星(杀凋灵掉)\n" +
            "2. 信标方块:\n" +
            "   [玻璃][玻璃  ][玻璃]\n" +
            "   [玻璃][下界星][玻璃]\n" +
            "   [黑曜石][黑曜石][黑曜石]\n\n" +
            "3. 底座: 铁/金/钻/绿宝石块\n" +
            "   1层:3x3(9块) 最低级\n" +
            "   4层:9x9底(最高级)",

            "信标效果(选一个):\n\n" +
            "速度/急迫/抗性提升/\n跳跃提升/力量/生命恢复\n\n" +
            "4层满级信标可以同时\n选主效果+副效果!\n\n" +
            "信标范围: 最远50格半径\n\n" +
            "建在基地中心,整个基地\n都能享受增益效果!"
        );
    }

    // ==================== Day 23 ====================
    private static class_1799 day23(boolean isB) {
        // The four leading spaces on the head and sand lines push those cells over the middle of
        // the three-cell row below, which draws the T shape. Keep that spacing if the rows are
        // edited.
        return makeBook(
            "新手日记·第23天", "冒险指南",
            "=== 第23天 ===\n挑战凋灵\n\n" +
            "凋灵是MC第二个Boss,\n比末影龙还难打!\n但掉落的下界之星\n是做信标的必要材料。",

            "召唤凋灵:\n\n" +
            "在地上摆T形灵魂沙:\n    [头颅]\n" +
            "[头颅][头颅]\n    [沙]\n" +
            "[沙][沙][沙]\n\n" +
            "3个凋灵骷髅头颅\n" +
            "(下界要塞凋灵骷髅掉)\n" +
            "+4块灵魂沙\n\n" +
            "建议在地下密闭空间召唤!",

            "打法:\n\n" +
            "1. 在Y=10左右挖个\n   长隧道(1x2x50)\n" +
            "2. 在一端召唤凋灵\n" +
            "3. 它会疯狂破坏方块\n" +
            "4. 半血后它有护盾\n   弓箭无效! 只能近战\n" +
            "5. 喝力量+治疗药水\n   冲上去疯狂砍!\n\n" +
            "胜利后获得下界之星!"
        );
    }

    // ==================== Day 24 ====================
    private static class_1799 day24(boolean isB) {
        // The 8-to-1 distance, the 9-to-1 recipes and the speed figure are plain text for the
        // reader. No code here reads or checks them.
        return makeBook(
            "新手日记·第24天", "冒险指南",
            "=== 第24天 ===\n下界交通\n\n" +
            "下界1格=主世界8格!\n利用这个做快速交通!",

            "下界冰道:\n\n" +
            "原理: 船在冰上极快\n+ 下界8倍距离\n= 超高速旅行!\n\n" +
            "建造方法:\n" +
            "1. 在下界Y=120左右\n   建2格宽的隧道\n" +
            "2. 铺满蓝冰(最快)\n   或浮冰(便宜些)\n" +
            "3. 放船上去滑行\n" +
            "4. 速度可达160m/s!",

            "蓝冰获取:\n" +
            "- 冰雪生物群系有冰山\n" +
            "- 9浮冰=1蓝冰\n" +
            "- 9冰=1浮冰\n\n" +
            "也可以用铁轨:\n" +
            "动力铁轨+矿车\n" +
            "更简单但速度较慢。\n\n" +
            "在常去的地方之间建\n" +
            "下界通道，旅行效率\n" +
            "提升几十倍!"
        );
    }

    /**
     * Builds the guide books given to newcomers.
     */
    // ---- Day 25: Building basics ----
    private static class_1799 day25(boolean isB) {
        // Arguments follow the order every book in this class uses: title, then author, then the
        // body strings in reading order. The number of body strings varies by book (three here,
        // six on day 30), so makeBook must accept any count. The title differs between days only
        // in its ASCII day number, so a new day built from this method needs that number changed.
        // The second argument is the same literal in every book.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c25\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c25\u5929 ===\n" +
            "\u5efa\u7b51\u5165\u95e8\n\n" +
            "MC\u6700\u5927\u7684\u4e50\u8da3\u4e4b\u4e00\n" +
            "\u5c31\u662f\u5efa\u9020!\n" +
            "\u4eca\u5929\u5b66\u5efa\u7b51\u57fa\u7840\u3002",
            "\u5efa\u7b51\u57fa\u7840\u539f\u5219:\n\n" +
            "1. \u4e0d\u8981\u53ea\u7528\u4e00\u79cd\u65b9\u5757!\n" +
            "   \u6df7\u54082-3\u79cd\u6750\u8d28\n\n" +
            "2. \u589e\u52a0\u7ec6\u8282:\n" +
            "   - \u7a97\u6237\u7528\u73bb\u7483\u677f\n" +
            "   - \u5c4b\u9876\u7528\u697c\u68af\u65b9\u5757\n" +
            "   - \u52a0\u9633\u53f0\u548c\u67f1\u5b50\n\n" +
            "3. \u5c4b\u9876\u5f88\u91cd\u8981!\n" +
            "   \u522b\u7528\u5e73\u9876,\u5c16\u9876\u66f4\u597d\u770b",
            "\u5b9e\u7528\u5efa\u7b51\u6750\u6599:\n\n" +
            "- \u77f3\u7816+\u82d4\u77f3\u7816(\u6df7\u642d\u597d\u770b)\n" +
            "- \u6df1\u677f\u5ca9(\u9ad8\u7ea7\u7070\u8272)\n" +
            "- \u6a61\u6728+\u6df1\u8272\u6a61\u6728(\u5bf9\u6bd4)\n" +
            "- \u73bb\u7483\u677f(\u6bd4\u73bb\u7483\u5757\u597d\u770b)\n" +
            "- \u697c\u68af\u548c\u534a\u7816\u589e\u52a0\u5c42\u6b21\n" +
            "- \u706f\u7b3c(\u6bd4\u706b\u628a\u597d\u770b\u591a\u4e86)\n\n" +
            "\u5148\u5efa\u4e00\u4e2a5x7\u7684\u5c0f\u623f\u5b50\n\u7ec3\u7ec3\u624b\u5427!"
        );
    }

    // ---- Day 26: Redstone basics ----
    private static class_1799 day26(boolean isB) {
        // The first body string points the reader to "/new red". Command names here are only text,
        // so renaming that command means editing this literal as well.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c26\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c26\u5929 ===\n" +
            "\u7ea2\u77f3\u57fa\u7840\n\n" +
            "\u7ea2\u77f3=MC\u4e2d\u7684\u7535\u8def!\n" +
            "\u4eca\u5929\u5b66\u6700\u57fa\u7840\u7684\u7ea2\u77f3\u3002\n" +
            "(\u8be6\u7ec6\u6559\u7a0b: /new red)",
            "\u7ea2\u77f3\u57fa\u7840\u5143\u4ef6:\n\n" +
            "\u7ea2\u77f3\u7c89: \u5730\u4e0a\u94fa\u7ebf\u8def\n" +
            "\u7ea2\u77f3\u706b\u628a: \u7535\u6e90(\u6c38\u8fdc\u5f00)\n" +
            "\u62c9\u6746/\u6309\u94ae: \u5f00\u5173\n" +
            "\u538b\u529b\u677f: \u8e29\u4e0a\u53bb\u6fc0\u6d3b\n" +
            "\u6d3b\u585e: \u63a8\u65b9\u5757\n" +
            "\u7c98\u6027\u6d3b\u585e: \u63a8+\u62c9\u65b9\u5757\n" +
            "\u7ea2\u77f3\u4e2d\u7ee7\u5668: \u5ef6\u957f/\u5ef6\u8fdf\n" +
            "\u7ea2\u77f3\u6bd4\u8f83\u5668: \u68c0\u6d4b/\u8fd0\u7b97",
            "\u7b2c\u4e00\u4e2a\u7ea2\u77f3\u88c5\u7f6e:\n\u6d3b\u585e\u95e8!\n\n" +
            "1. \u6316\u4e00\u4e2a2x1\u7684\u95e8\u6d1e\n" +
            "2. \u4e0a\u4e0b\u5404\u653e\u4e00\u4e2a\u7c98\u6027\u6d3b\u585e\n" +
            "   (\u9762\u5411\u95e8\u6d1e)\n" +
            "3. \u5728\u6d3b\u585e\u524d\u653e\u65b9\u5757(\u95e8)\n" +
            "4. \u7ea2\u77f3\u8fde\u63a5\u5230\u62c9\u6746\n" +
            "5. \u62c9\u62c9\u6746\u2192\u95e8\u5f00/\u5173!\n\n" +
            "\u8fd9\u662f\u7ea2\u77f3\u7684Hello World!"
        );
    }

    // ---- Day 27: Advanced automation ----
    private static class_1799 day27(boolean isB) {
        // Each body string is made of literal pieces joined with +, so the whole value is a
        // compile-time constant. Splitting or merging pieces changes nothing at runtime. Adding or
        // dropping a comma between pieces does change how many body strings are passed.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c27\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c27\u5929 ===\n" +
            "\u8fdb\u9636\u519c\u573a\n\n" +
            "\u81ea\u52a8\u5316\u4e00\u5207,\n" +
            "\u8ba9\u4f60\u6709\u66f4\u591a\u65f6\u95f4\n" +
            "\u505a\u6709\u8da3\u7684\u4e8b!",
            "\u7ecf\u9a8c\u7194\u7089:\n\n" +
            "\u7528\u6f0f\u6597\u8fde\u63a5\u5927\u91cf\u7194\u7089,\n" +
            "\u70e7\u4ed9\u4eba\u638c/\u6d77\u5e26\u83b7\u5f97\u7ecf\u9a8c\u3002\n" +
            "\u53d6\u51fa\u7269\u54c1\u65f6\u4e00\u6b21\u83b7\u5f97\n" +
            "\u5927\u91cf\u7ecf\u9a8c!\n\n" +
            "\u81ea\u52a8\u7f8a\u6bdb\u673a:\n" +
            "- \u53d1\u5c04\u5668+\u526a\u5200\u5bf9\u7740\u7f8a\n" +
            "- \u5b9a\u65f6\u53d1\u5c04\u5668\u81ea\u52a8\u526a\u6bdb\n" +
            "- \u6f0f\u6597\u6536\u96c6\u7f8a\u6bdb",
            "\u672b\u5f71\u4eba\u519c\u573a(\u672b\u5730):\n\n" +
            "\u5728\u672b\u5730\u4e3b\u5c9b42\u683c\u5916\u5efa\u5e73\u53f0,\n" +
            "\u672b\u5f71\u4eba\u751f\u6210\u2192\u6389\u5165\u9677\u9631\u3002\n" +
            "\u8d85\u5927\u91cf\u7ecf\u9a8c+\u73cd\u73e0!\n\n" +
            "\u5237\u602a\u5854(\u4e3b\u4e16\u754c):\n" +
            "- \u5728Y=200+\u5efa\u6697\u5ba4\n" +
            "- \u602a\u7269\u751f\u6210\u540e\u6389\u4e0b\u6765\n" +
            "- \u6536\u96c6\u6389\u843d\u7269\n\n" +
            "\u5230\u8fd9\u4e00\u6b65\u4f60\u5df2\u7ecf\u662f\u8001\u624b\u4e86!"
        );
    }

    // ---- Day 28: Advanced exploration ----
    private static class_1799 day28(boolean isB) {
        // Line breaks are written out as \n inside the literals. A piece that ends without \n runs
        // straight into the next piece on the same line. The last piece of each body string has no
        // \n, so its text ends exactly where the string does.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c28\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c28\u5929 ===\n" +
            "\u63a2\u7d22\u66f4\u591a\u7ed3\u6784\n\n" +
            "MC\u4e16\u754c\u4e2d\u6709\u5f88\u591a\n" +
            "\u503c\u5f97\u63a2\u7d22\u7684\u7ed3\u6784!",
            "\u4e3b\u4e16\u754c\u7ed3\u6784:\n\n" +
            "- \u6751\u5e84: \u4ea4\u6613/\u5237\u94c1\n" +
            "- \u6d77\u5e95\u795e\u6bbf: \u6d77\u6676\u706f/\u91d1\u5757\n" +
            "- \u6797\u5730\u5e9c\u90b8: \u4e0d\u6b7b\u56fe\u817e!\n" +
            "- \u63a0\u593a\u8005\u524d\u54e8\u7ad9\n" +
            "- \u6c89\u8239: \u85cf\u5b9d\u56fe\n" +
            "- \u5e9f\u5f03\u77ff\u9053: \u8718\u86db\u5237\u602a\u7b3c\n" +
            "- \u8fdc\u53e4\u57ce\u5e02: \u6df1\u6697\u4e4b\u57df\n" +
            "  (\u5c0f\u5fc3\u5faa\u58f0\u5b88\u536b!)",
            "\u4e0b\u754c\u7ed3\u6784:\n" +
            "- \u5821\u5792\u9057\u8ff9: \u732a\u7075\u4ea4\u6613\n" +
            "  \u6709\u5531\u7247\u3001\u91d1\u5757\u3001\u8fdc\u53e4\u6b8b\u9ab8\n" +
            "- \u4e0b\u754c\u8981\u585e: \u70c8\u7130\u4eba\n\n" +
            "\u672b\u5730\u7ed3\u6784:\n" +
            "- \u672b\u5730\u57ce+\u672b\u5730\u8239\n\n" +
            "\u6bcf\u4e2a\u7ed3\u6784\u90fd\u6709\u72ec\u7279\u7684\n" +
            "\u6218\u5229\u54c1,\u503c\u5f97\u4e00\u63a2!"
        );
    }

    // ---- Day 29: Multiplayer tips ----
    private static class_1799 day29(boolean isB) {
        // The text names /claim, /achievements, /quest and /recipe. Nothing here links these names
        // to real commands, so they have to be kept in step by hand.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c29\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c29\u5929 ===\n" +
            "\u591a\u4eba\u6e38\u620f\u6280\u5de7\n\n" +
            "\u5982\u679c\u4f60\u548c\u670b\u53cb\u4e00\u8d77\u73a9,\n" +
            "\u8fd9\u4e9b\u6280\u5de7\u5f88\u6709\u7528!",
            "\u591a\u4eba\u6280\u5de7:\n\n" +
            "- \u5206\u5de5\u5408\u4f5c\u6548\u7387\u6700\u9ad8\n" +
            "  \u4e00\u4eba\u6316\u77ff\u4e00\u4eba\u79cd\u7530\n" +
            "- \u5171\u4eab\u7bb1\u5b50\u653e\u516c\u5171\u7269\u54c1\n" +
            "- \u7528\u544a\u793a\u724c\u6c9f\u901a\n" +
            "- \u5efa\u9020\u516c\u5171\u4f20\u9001\u95e8\n" +
            "- \u4e00\u8d77\u6253Boss\u66f4\u5b89\u5168\n\n" +
            "\u9886\u5730\u4fdd\u62a4:\n" +
            "- \u672c\u6a21\u7ec4\u6709/claim\u547d\u4ee4!\n" +
            "- \u4fdd\u62a4\u4f60\u7684\u5efa\u7b51\u4e0d\u88ab\u7834\u574f",
            "\u672c\u6a21\u7ec4\u7279\u8272\u529f\u80fd:\n\n" +
            "- /achievements \u82f1\u96c4\u6210\u5c31\n" +
            "- /quest \u6bcf\u65e5\u4efb\u52a1\u8d5a\u5956\u52b1\n" +
            "- /recipe \u67e5\u770b\u6a21\u7ec4\u914d\u65b9\n" +
            "- \u7279\u6b8aTNT/\u77ff\u8f66/\u6b66\u5668\n" +
            "- NPC\u52a9\u624b\u5e2e\u4f60\u5e72\u6d3b\n\n" +
            "\u660e\u5929\u662f\u6700\u540e\u4e00\u5929\u4e86!\n" +
            "\u597d\u597d\u4eab\u53d7\u5427\u3002"
        );
    }

    // ---- Day 30: Graduation day ----
    private static class_1799 day30(boolean isB) {
        // Day 30 passes six body strings, the most of any book here. Its fourth string lists the
        // /new topics, and createGraduationBook repeats that list. The two copies already differ:
        // only the graduation list has /new bug. A topic change therefore needs both places
        // edited.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c30\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c30\u5929 ===\n" +
            "\u6bd5\u4e1a\u5178\u793c\n\n" +
            "30\u5929\u8fc7\u53bb\u4e86\uff0c\n" +
            "\u4f60\u4ece\u4e00\u4e2a\u4e0d\u77e5\u9053\n" +
            "\"\u8be5\u5e72\u4ec0\u4e48\"\u7684\u65b0\u624b\uff0c\n" +
            "\u6210\u957f\u4e3a\u4e86\u4e00\u4e2a\u771f\u6b63\u7684\n" +
            "Minecraft\u5192\u9669\u5bb6\uff01\n\n" +
            "\u8fd9\u4e00\u8def,\u771f\u7684\u4e0d\u5bb9\u6613\u3002",
            "\u56de\u987e\u4f60\u7684\u65c5\u7a0b:\n\n" +
            "\u7b2c1\u5929: \u4f60\u751a\u81f3\u4e0d\u4f1a\u64b8\u6811\n" +
            "\u7b2c3\u5929: \u4f60\u5b66\u4f1a\u4e86\u6316\u94c1\n" +
            "\u7b2c7\u5929: \u4f60\u4f1a\u9644\u9b54\u4e86\n" +
            "\u7b2c10\u5929: \u4f60\u5f81\u670d\u4e86\u4e0b\u754c\n" +
            "\u7b2c15\u5929: \u4f60\u6253\u8d25\u4e86\u672b\u5f71\u9f99\n" +
            "\u7b2c20\u5929: \u4f60\u5efa\u4e86\u5237\u94c1\u673a\n" +
            "\u7b2c25\u5929: \u4f60\u5f00\u59cb\u5efa\u9020\u5efa\u7b51\n" +
            "\u7b2c30\u5929: \u4f60\u4ec0\u4e48\u90fd\u4f1a\u4e86!\n\n" +
            "\u8fd9\u4e00\u5207\uff0c\u90fd\u662f\u4f60\u7684\u52aa\u529b\u3002",
            "\u81f4 \u672a\u6765\u7684\u5192\u9669\u5bb6:\n\n" +
            "MC\u6ca1\u6709\u771f\u6b63\u7684\"\u7ec8\u70b9\"\u3002\n" +
            "\u4f60\u53ef\u4ee5:\n" +
            "- \u5efa\u9020\u68a6\u60f3\u4e2d\u7684\u57ce\u5821\n" +
            "- \u7528\u7ea2\u77f3\u521b\u9020\u5947\u8ff9\n" +
            "- \u6311\u6218\u6240\u6709\u6210\u5c31\n" +
            "- \u548c\u670b\u53cb\u4e00\u8d77\u5192\u9669\n" +
            "- \u63a2\u7d22\u6bcf\u4e00\u4e2a\u89d2\u843d\n" +
            "- \u521b\u9020\u5c5e\u4e8e\u4f60\u7684\u6545\u4e8b\n\n" +
            "\u8fd9\u4e2a\u4e16\u754c\u6ca1\u6709\u8fb9\u754c,\n" +
            "\u4f60\u7684\u60f3\u8c61\u529b\u5c31\u662f\u6781\u9650\u3002",
            "\u522b\u5fd8\u4e86\u8fd9\u4e9b\u4e13\u9898\u6559\u7a0b:\n\n" +
            "/new red    \u7ea2\u77f3\u4e0e\u81ea\u52a8\u5316\n" +
            "/new diamond \u6316\u77ff\u6280\u5de7\n" +
            "/new build  \u5efa\u7b51\u6559\u7a0b\n" +
            "/new farm   \u81ea\u52a8\u5316\u519c\u573a\n" +
            "/new enchant \u9644\u9b54\u8be6\u89e3\n" +
            "/new nether \u4e0b\u754c\u653b\u7565\n" +
            "/new pvp    \u6218\u6597\u6280\u5de7\n" +
            "/new speedrun \u901f\u901a\u6280\u5de7\n" +
            "/new command \u547d\u4ee4\u5927\u5168\n" +
            "/new list   \u67e5\u770b\u5168\u90e8",
            "\u4f60\u77e5\u9053\u5417?\n\n" +
            "\u4f60\u575a\u6301\u4e86\u6574\u657430\u5929,\n" +
            "\u8fd9\u672c\u8eab\u5c31\u5f88\u4e86\u4e0d\u8d77\u3002\n\n" +
            "\u5f88\u591a\u4eba\u7b2c\u4e00\u5929\u5c31\u653e\u5f03\u4e86,\n" +
            "\u4f46\u4f60\u6ca1\u6709\u3002\n\n" +
            "\u65e0\u8bba\u662f\u6e38\u620f\u8fd8\u662f\u751f\u6d3b,\n" +
            "\u575a\u6301\u672c\u8eab\u5c31\u662f\u4e00\u79cd\n" +
            "\u4e86\u4e0d\u8d77\u7684\u54c1\u8d28\u3002\n\n" +
            "\u4e3a\u81ea\u5df1\u9f13\u638c\u5427!",
            "\u6700\u540e\u7684\u8bdd:\n\n" +
            "\u6bcf\u4e2a\u8001\u624b\u90fd\u66fe\u662f\u65b0\u624b\u3002\n" +
            "\u6bcf\u4e00\u6b21\u5931\u8d25\u90fd\u662f\u7ecf\u9a8c\u3002\n" +
            "\u6bcf\u4e00\u4e2a\u65b9\u5757\u90fd\u662f\u53ef\u80fd\u3002\n\n" +
            "  \"\u4e0d\u662f\u56e0\u4e3a\u770b\u5230\u5e0c\u671b\n" +
            "   \u624d\u53bb\u575a\u6301\uff0c\n" +
            "   \u800c\u662f\u56e0\u4e3a\u575a\u6301\u4e86\n" +
            "   \u624d\u770b\u5230\u5e0c\u671b\u3002\"\n\n" +
            "  \u4f60\u5df2\u7ecf\u8d70\u4e86\u4e09\u5341\u6b65\u3002\n" +
            "  \u672a\u6765\u7684\u8def,\u5c5e\u4e8e\u4f60\u3002\n\n" +
            "      \u2014\u2014 \u5192\u9669\u6307\u5357\n" +
            "         \u6c38\u8fdc\u4e3a\u4f60\u52a0\u6cb9"
        );
    }

    /**
     * Public entry point. The class holds no state, so every call passes makeBook the same title,
     * author and four body strings.
     */
    public static class_1799 createGraduationBook() {
        // Same title, author and body-string order as the day books. The blank lines between
        // arguments are layout only; each comma-separated group of joined literals is one body
        // string.
        return makeBook(
            "\u5192\u9669\u5bb6\u6bd5\u4e1a\u8bc1\u4e66",
            "\u5192\u9669\u6307\u5357",
            "=== \u5192\u9669\u5bb6\u6bd5\u4e1a\u8bc1\u4e66 ===\n\n" +
            "\u606d\u559c\uff01\n\n" +
            "\u4f60\u51fb\u8d25\u4e86\u672b\u5f71\u9f99\uff0c\n" +
            "\u8bc1\u660e\u4e86\u4f60\u5df2\u7ecf\u662f\n" +
            "\u4e00\u540d\u5408\u683c\u7684\u5192\u9669\u5bb6\uff01\n\n" +
            "\u6bcf\u65e5\u5192\u9669\u5f15\u5bfc\u5df2\u7ed3\u675f\uff0c\n" +
            "\u4f46\u4f60\u7684\u5192\u9669\u624d\u521a\u521a\u5f00\u59cb\u3002",

            "\u4e13\u9898\u6559\u7a0b\u4ecd\u7136\u53ef\u7528:\n\n" +
            "/new red    \u7ea2\u77f3\u4e0e\u81ea\u52a8\u5316\n" +
            "/new diamond \u6316\u77ff\u6280\u5de7\n" +
            "/new build  \u5efa\u7b51\u6559\u7a0b\n" +
            "/new farm   \u81ea\u52a8\u5316\u519c\u573a\n" +
            "/new enchant \u9644\u9b54\u8be6\u89e3\n" +
            "/new nether \u4e0b\u754c\u653b\u7565\n" +
            "/new pvp    \u6218\u6597\u6280\u5de7\n" +
            "/new speedrun \u901f\u901a\u6280\u5de7\n" +
            "/new bug    MC\u6709\u8da3\u7279\u6027\n" +
            "/new command \u547d\u4ee4\u6559\u7a0b\n" +
            "/new list   \u67e5\u770b\u5168\u90e8\u6559\u7a0b",

            "\u81f4 \u5192\u9669\u5bb6:\n\n" +
            "\u4f60\u4ece\u7b2c\u4e00\u5929\u8fde\u6811\u90fd\u4e0d\u4f1a\u64b8,\n" +
            "\u5230\u4eca\u5929\u51fb\u8d25\u4e86\u672b\u5f71\u9f99\u3002\n\n" +
            "\u6bcf\u4e00\u6b65\u6210\u957f\uff0c\n" +
            "\u90fd\u503c\u5f97\u88ab\u94ed\u8bb0\u3002\n\n" +
            "\u4f60\u7684\u52c7\u6c14\u3001\u4f60\u7684\u575a\u6301\u3001\n" +
            "\u4f60\u7684\u597d\u5947\u5fc3,\n" +
            "\u5e26\u4f60\u8d70\u5230\u4e86\u8fd9\u91cc\u3002\n\n" +
            "\u4e3a\u81ea\u5df1\u9a84\u50b2\u5427!",

            "\u613f\u4f60\u5728\u65b9\u5757\u4e16\u754c\u4e2d\uff0c\n" +
            "\u6c38\u8fdc\u4fdd\u6301\u597d\u5947\u4e0e\u70ed\u60c5\u3002\n\n" +
            "  \"\u771f\u6b63\u7684\u65c5\u9014\n" +
            "   \u4e0d\u662f\u5230\u8fbe\u7ec8\u70b9\uff0c\n" +
            "   \u800c\u662f\u6cbf\u9014\u7684\u98ce\u666f\u3002\"\n\n" +
            "  \"\u6bcf\u4e2a\u4f1f\u5927\u7684\u5192\u9669\u5bb6\n" +
            "   \u90fd\u6709\u4e00\u4e2a\u5e73\u51e1\u7684\n" +
            "   \u5f00\u59cb\u3002\"\n\n" +
            "  \u7ee7\u7eed\u521b\u9020\u5947\u8ff9\u5427!\n\n" +
            "      \u2014\u2014 \u5192\u9669\u6307\u5357\n" +
            "         \u6c38\u8fdc\u4e3a\u4f60\u52a0\u6cb9"
        );
    }

    /**
     * Factory methods that build the guide books on redstone, speedrun tips and game quirks.
     * Each book is assembled by makeBook(title, author, pageTexts...).
     */
    // ==================== 红石与自动化精通 ====================

    public static class_1799 createRedstoneBook() {
        // Each string argument after the title and author becomes one page, in argument order, so
        // this call yields eight pages. The `+` joins only build one page's text. Swapping a `+`
        // for a comma splits a page in two, and dropping a comma merges two pages. Line breaks are
        // written into the text with `\n`; nothing here rewraps it.
        return makeBook("红石与自动化教程", "冒险指南",
            // 第1页
            "=== 红石基础教程 ===\n\n" +
            "红石 = Minecraft中的\n电路系统！\n\n" +
            "学会红石，你就能建造\n自动门、陷阱、自动农场、\n甚至计算器！\n\n" +
            "本教程从零开始。",
            // 第2页
            "基础元件:\n\n" +
            "红石粉: 铺在地上当\"电线\"\n  最长传输15格信号\n\n" +
            "红石火把: 永久信号源\n  也可以做\"非门\"(反转)\n\n" +
            "拉杆: 开/关信号\n" +
            "按钮: 按一下给短信号\n" +
            "压力板: 踩上去=信号",
            // 第3页
            "传输元件:\n\n" +
            "红石中继器:\n" +
            "- 延长信号(再续15格)\n" +
            "- 设置延迟(1-4红石刻)\n" +
            "- 锁存信号\n" +
            "- 单向传输(防回流)\n\n" +
            "红石比较器:\n" +
            "- 检测容器内物品数量\n" +
            "- 两种模式:比较/减法\n" +
            "- 高级红石必备!",
            // 第4页
            "动力元件:\n\n" +
            "活塞: 推方块(最多12个)\n" +
            "粘性活塞: 推+拉方块\n" +
            "发射器: 发射物品/箭\n" +
            "投掷器: 丢出物品\n" +
            "漏斗: 传输物品\n" +
            "观察者: 检测方块变化\n" +
            "  (自动农场核心!)\n" +
            "红石灯: 用信号控制亮灭",
            // 第5页
            "逻辑门:\n\n" +
            "与门(AND): 两个都开才亮\n" +
            "→ 两条红石线连到同一个\n  红石灯/活塞\n\n" +
            "或门(OR): 任一个开就亮\n" +
            "→ 天然的! 多个信号合并\n\n" +
            "非门(NOT): 反转信号\n" +
            "→ 红石火把插在方块侧面\n  输入方块→火把灭=输出",
            // 第6页
            "实用红石电路:\n\n" +
            "1. 脉冲电路(按钮延长):\n" +
            "按钮→红石→中继器(4刻)\n" +
            "→中继器→红石→活塞\n\n" +
            "2. 时钟电路(自动循环):\n" +
            "2个观察者面对面\n" +
            "→ 永远循环产生脉冲\n\n" +
            "3. T触发器(按一次切换):\n" +
            "用粘性活塞推红石块\n" +
            "实现按一下开/再按关",
            // 第7页
            "自动农场基础:\n\n" +
            "核心: 观察者检测作物\n" +
            "→ 活塞/发射器收割\n" +
            "→ 水流收集\n" +
            "→ 漏斗入箱\n\n" +
            "甘蔗机: 观察者对甘蔗\n" +
            "小麦机: 发射器+水(冲掉)\n" +
            "南瓜机: 观察者+活塞\n\n" +
            "掌握这三个你就入门了!",
            // 第8页
            "红石进阶方向:\n\n" +
            "- 活塞门(2x2, 3x3, 4x4)\n" +
            "- 自动分类机(物品分类)\n" +
            "- 刷石机/刷TNT机\n" +
            "- 飞行器(粘液块+活塞)\n" +
            "- 红石计算器/显示屏\n\n" +
            "红石的世界无穷无尽,\n" +
            "建议看视频教程学习\n" +
            "具体的装置建造。\n\n" +
            "祝你成为红石大师!"
        );
    }

    // ==================== 速通技巧 ====================

    public static class_1799 createSpeedrunBook() {
        // Five pages follow the title and author. The author string "冒险指南" is repeated as a
        // separate literal in all three factories, so changing it here leaves the other books
        // unchanged. Quotes inside page text must stay escaped as `\"`, or the literal ends early
        // and the following text no longer compiles.
        return makeBook("速通技巧教程", "冒险指南",
            // 第1页
            "=== MC速通技巧 ===\n\n" +
            "速通 = 最快通关MC!\n" +
            "目标: 击杀末影龙\n\n" +
            "世界纪录只需要几分钟!\n" +
            "学会这些技巧,\n" +
            "你也能快速通关。",
            // 第2页
            "开局策略(前5分钟):\n\n" +
            "1. 撸3棵树→做木镐\n" +
            "2. 挖3个石头→做石斧\n" +
            "3. 找村庄!(运气成分)\n" +
            "   - 村庄有铁/食物/床\n" +
            "   - 铁匠铺可能有铁锭\n" +
            "4. 没村庄就自己挖铁\n" +
            "5. 获得至少3个铁锭\n" +
            "   (铁镐+打火石/水桶)",
            // 第3页
            "快速获取末影珍珠:\n\n" +
            "方法1(最快): 猪灵交易\n" +
            "- 挖金矿→烧金锭\n" +
            "- 进下界找猪灵\n" +
            "- 丢金锭给它\n" +
            "- 约4.7%概率给珍珠\n" +
            "- 大概需要20-40个金锭\n\n" +
            "方法2: 杀末影人\n" +
            "- 较慢但稳定\n" +
            "- 需要天黑或在末地",
            // 第4页
            "快速下界:\n\n" +
            "铸模法造传送门:\n" +
            "不需要钻石镐!\n\n" +
            "1. 找一个岩浆池\n" +
            "2. 用水桶控制水流\n" +
            "3. 在正确位置让水碰岩浆\n" +
            "4. 逐层堆叠黑曜石\n" +
            "5. 10个黑曜石=传送门\n\n" +
            "练习几次就很快了!",
            // 第5页
            "找要塞技巧:\n\n" +
            "- 末影之眼投掷方向\n" +
            "  = 要塞方向\n" +
            "- 只需2次投掷!\n" +
            "  在两个点记下方向\n" +
            "  交叉点就是要塞\n" +
            "- 要塞通常在离出生\n" +
            "  1500-3000格的地方\n\n" +
            "打龙技巧:\n" +
            "- 床在末地会爆炸!\n" +
            "  可以用来炸龙(高伤害)\n" +
            "- 先拆水晶再打龙"
        );
    }


    // ==================== MC特性大全 ====================

    public static class_1799 createBugBook() {
        // Seven pages follow the title and author. Every call to this method goes through
        // `makeBook` again, so edits to the text here apply to each book built afterwards. The
        // page-number comments above each argument are not checked by the compiler. After
        // reordering or inserting pages, they must be renumbered by hand to keep matching the
        // argument order.
        return makeBook("MC特性(Bug)大全", "冒险指南",
            // 第1页
            "=== MC有趣特性 ===\n\n" +
            "这些\"Bug\"被玩家称为\n" +
            "\"特性\"，因为Mojang\n" +
            "选择保留了它们。\n" +
            "善用特性=高效生存!",
            // 第2页
            "准连接性(QC):\n\n" +
            "活塞/发射器可以被\n" +
            "上方1格的信号激活!\n" +
            "即使红石没有直接连接。\n\n" +
            "这不是bug,是\"特性\"!\n" +
            "很多红石装置依赖它。\n\n" +
            "利用: BUD(方块更新检测器)\n" +
            "只有收到方块更新才触发。",
            // 第3页
            "TNT复制:\n\n" +
            "利用活塞在TNT点燃瞬间\n" +
            "推动它，可以复制TNT实体。\n" +
            "→ 用于建造TNT复制炮,\n" +
            "  无限TNT清理地形!\n\n" +
            "地毯复制:\n" +
            "用活塞推粘液块+地毯\n" +
            "可以复制地毯。\n" +
            "地毯可以当燃料!",
            // 第4页
            "零刻催熟:\n\n" +
            "利用活塞在0刻(极短时间)\n" +
            "内完成推拉动作,\n" +
            "可以让作物瞬间生长!\n\n" +
            "原理复杂,但效果惊人:\n" +
            "甘蔗/竹子/仙人掌\n" +
            "可以瞬间长满!\n\n" +
            "搜索\"零刻农场\"了解详情。",
            // 第5页
            "实用技巧:\n\n" +
            "水桶落地(MLG Water):\n" +
            "从高处落下，落地前\n" +
            "对脚下放水=不摔死!\n" +
            "速通必备技能!\n\n" +
            "船不摔死:\n" +
            "坐在船里从高处掉下\n" +
            "不受摔落伤害!\n\n" +
            "珍珠投掷:\n" +
            "末影珍珠可以穿过1格缝隙!",
            // 第6页
            "刷怪相关特性:\n\n" +
            "铁傀儡刷铁:\n" +
            "3村民+恐惧→刷铁傀儡\n" +
            "→ 无限铁锭!\n\n" +
            "亡灵溺水转化:\n" +
            "僵尸在水中→溺尸\n" +
            "溺尸掉铜锭+三叉戟!\n\n" +
            "末影人农场:\n" +
            "在末地42格外建平台\n" +
            "末影人只会在你的平台生成\n" +
            "→ 超高效经验和珍珠",
            // 第7页
            "建筑向特性:\n\n" +
            "透明方块阻挡怪物生成\n" +
            "但不阻挡光线:\n" +
            "→ 地毯/半砖铺地面\n" +
            "  怪物无法在上面生成!\n\n" +
            "梯子/告示牌挡水:\n" +
            "它们可以像方块一样\n" +
            "阻止水流通过!\n" +
            "→ 水下建筑必备\n\n" +
            "这些特性让MC更有趣!"
        );
    }

    // Guide books for diamond mining, commands and building.
    /**
     * This method keeps no copy and builds a new stack on every call.
     */
    public static class_1799 createDiamondBook() {
        // Each text block after the two leading strings is a separate argument, kept in order.
        // Text starts on the line after the opening quotes and ends on the last text line, so no
        // block gains a leading or trailing newline. The smallest indent is zero, so the two-space
        // indents stay in the text.
        return makeBook("挖矿技巧教程", "冒险指南",
            """
=== 挖矿完全指南 ===

MC 1.18后矿物分布
大改，本指南适用于
1.18~1.20版本。

最重要的:按F3看Y坐标!""",
            """
矿物最佳Y层:

煤矿: Y=96 (山上最多)
铜矿: Y=48
铁矿: Y=16 (最多!)
      也在Y=232(山顶)
金矿: Y=-16
      恶地群系最多
红石: Y=-59
青金石: Y=0
钻石: Y=-59 (最多!)
绿宝石: Y=224 (山上,稀有)""",
            """
钻石挖矿法:

1. 到Y=-59层
2. 挖2格高的通道
3. 每隔2格挖一条分支
   (这样不会漏掉矿脉)
4. 带大量火把和食物
5. 遇到岩浆=你在对的层!

时运III镐挖钻石:
平均每颗→2.2颗!
翻倍收益!先附魔再挖!""",
            """
下界合金(远古残骸):

全游戏最强材料!
在下界 Y=15 层最多。

找法:
1. 到下界Y=15
2. 方法A: 床爆炸!
   放床→右键→爆炸!
   炸出残骸(不会被炸掉)
3. 方法B: TNT爆破
4. 方法C: 正常挖(最慢)""",
            """
远古残骸→下界合金锭:

4个远古残骸→(熔炉)
→ 4个下界合金碎片
+ 4个金锭
→ (锻造台) 1个下界合金锭

下界合金升级:
锻造台上:
[锻造模板][钻石装备][合金锭]
→ 下界合金装备!

下界合金不会被岩浆毁掉!""",
            """
挖矿安全守则:

1. 永远不要脚下挖方块!
   (可能掉进岩浆/深洞)
2. 随身带水桶
3. 挖头顶时站旁边
   (防沙砾/沙子掉落窒息)
4. 留一套备用装备在家
5. 贵重物品先存箱子再挖
6. 带够火把!
7. 记住回家的路(火把贴左)

祝你满载而归!"""
        );
    }

    // ========== 命令教程 ==========
    public static class_1799 createCommandBook() {
        // The closing needs the escaped quote. Four quotes in a row would end the text block early
        // and leave a stray quote, so the escape keeps the final quotation mark as page text.
        return makeBook("命令教程大全", "冒险指南",
            """
=== 命令教程 ===

命令让你能直接操控
游戏世界! 按T打开聊天
输入/开头的指令即可。

生存模式部分命令
需要开启作弊。
创建世界时打开"允许作弊\"""",
            """
基础命令:

/gamemode survival
  切换生存模式
/gamemode creative
  切换创造模式
/gamemode spectator
  旁观模式(穿墙飞行)

/tp 玩家名
  传送到某玩家
/tp x y z
  传送到坐标""",
            """
/give 玩家 物品 数量
  给予物品
  例: /give @s diamond 64

/time set day
  设置白天
/time set night
  设置夜晚

/weather clear
  清除天气
/weather rain
  下雨""",
            """
/kill
  自杀(重生回床/出生点)

/locate structure 结构名
  寻找最近的结构
  例: /locate structure
  minecraft:village_plains

/seed
  显示世界种子

/difficulty peaceful
  和平难度(无怪物)
/difficulty hard
  困难难度""",
            """
目标选择器:

@s = 自己
@p = 最近的玩家
@a = 所有玩家
@e = 所有实体
@r = 随机玩家

例子:
/kill @e[type=creeper]
→ 杀掉所有苦力怕!

/effect give @s speed 600
→ 给自己10分钟加速""",
            """
/effect give 玩家 效果 秒数 等级
  给药水效果

常用效果:
speed 速度
strength 力量
night_vision 夜视
resistance 抗性
jump_boost 跳跃
invisibility 隐身
regeneration 再生
fire_resistance 防火""",
            """
/enchant 玩家 附魔 等级
  给手持物品附魔

/fill x1 y1 z1 x2 y2 z2 方块
  填充区域为指定方块
  建筑神器!

/clone x1 y1 z1 x2 y2 z2 x3 y3 z3
  复制建筑到新位置

/setblock x y z 方块
  在指定位置放方块""",
            """
本模组专属命令:

/guide - 快速指南书
/recipe - 配方大全
/achievements - 成就系统
/quest - 每日任务
/claim - 领地保护
/npc - NPC助手
/tnt <类型> - 特殊TNT
/cbox - CBox空间
/modcommands - 更多命令
/new - 新手引导系统

玩得开心!"""
        );
    }

    // ========== 建筑教程 ==========
    public static class_1799 createBuildBook() {
        // All three books pass the same second string, so changing it here alone makes this book
        // differ from the other two.
        return makeBook("建筑教程", "冒险指南",
            """
=== 建筑入门教程 ===

不想住火柴盒了？
学会这些原则，
你也能建出好看的
房子和建筑！

建筑三要素：
1. 形状与比例
2. 材质搭配
3. 细节装饰""",
            """
原则1: 不要纯方块！

新手常见错误：
四四方方的盒子。

改进方法：
- 用L形或T形平面图
- 屋顶用楼梯搭成斜面
- 加入阳台和走廊
- 不同高度组合
- 墙面不要平,加凹凸

做到这些就超越80%新手!""",
            """
原则2: 材质混搭

好看的搭配(暖色系):
- 橡木原木+剥皮白桦
- 石砖+苔石砖+裂纹石砖
- 砂岩+切制砂岩+红砂岩

好看的搭配(冷色系):
- 深板岩+紫水晶块
- 黑石+深色橡木
- 海晶石+海晶石砖

一般用2-3种主材质!""",
            """
原则3: 细节是灵魂

让建筑活起来的小技巧:
- 窗户用玻璃板不用玻璃块
- 窗户外加活板门做百叶窗
- 灯笼/营火比火把好看
- 花盆+花放窗台
- 楼梯倒放做桌椅
- 围栏+地毯=栏杆
- 旗帜做装饰/标记
- 门口加台阶做楼梯""",
            """
屋顶设计:

最简单的好看屋顶:
用楼梯方块搭A字形!

  ▲
 ▲▲
▲▲▲▲

进阶: 多层叠加屋顶
在主屋顶上加小阁楼。

屋顶边缘用半砖收边，
看起来更加精致!

楼梯朝外放=屋檐""",
            """
室内装修:

家具制作技巧:
- 书架+讲台=书房
- 末影箱+物品展示框=电视
- 楼梯+告示牌=沙发
- 活板门+红石灯=现代灯
- 酿造台+炼药锅=厨房
- 地毯铺地(超好看!)

地板推荐:
- 打蜡铜块(青绿色)
- 深色橡木(优雅)
- 石英(现代感)""",
            """
建筑风格参考:

中世纪: 石砖+橡木+圆石
日式: 白桦+深色橡木+樱花
现代: 石英+玻璃+混凝土
田园: 泥土砖+橡木+篱笆
哥特: 深板岩+黑石+蜡烛

建筑是MC最有创意的部分,
多参考别人的作品,
然后加入自己的想法!

祝你建出梦想中的家!""");
    }

    /**
     * Each method makes one makeBook call: a title, the shared second argument "冒险指南", then one string
     * argument per block of text.
     */
    /**
     * Builds the 自动化农场教程 guide book.
     */
    public static class_1799 createFarmBook() {
        // The eight strings after the title and "冒险指南" go to makeBook in reading order. The first
        // string is an overview that lists the core parts used later (hopper, observer, piston,
        // dispenser). The farms then run from the simplest (sugar cane) to the hardest, and the
        // last string is a round-up. Each line is broken by hand with \n and kept to about a dozen
        // characters. New or edited text should keep that short, hand-broken form and fit its
        // place in the sequence.
        return makeBook("自动化农场教程", "冒险指南",
                "=== 自动化农场大全 ===\n\n" +
                        "让机器替你干活!\n" +
                        "本教程涵盖从简单到\n" +
                        "复杂的各种自动农场。\n\n" +
                        "核心元件:\n" +
                        "- 漏斗: 传输物品\n" +
                        "- 观察者: 检测变化\n" +
                        "- 活塞: 推动方块\n" +
                        "- 发射器: 发射物品",

                "入门: 甘蔗自动农场\n\n" +
                        "这是最简单的自动农场!\n\n" +
                        "1. 水渠旁种一排甘蔗\n" +
                        "2. 甘蔗第2格放观察者\n" +
                        "   (观察面朝甘蔗)\n" +
                        "3. 观察者背面放活塞\n" +
                        "   (活塞面朝甘蔗)\n" +
                        "4. 甘蔗长到2格被推掉\n" +
                        "5. 水流收集到漏斗箱子\n\n" +
                        "全自动，完全不用管!",

                "进阶: 全自动小麦农场\n\n" +
                        "方法: 村民农场!\n\n" +
                        "1. 做一个9x9种植区\n" +
                        "   (中间放水源)\n" +
                        "2. 放一个农民村民进去\n" +
                        "   (棕色衣服的)\n" +
                        "3. 村民会自动种+收小麦!\n" +
                        "4. 用漏斗矿车在下方收集\n" +
                        "   或者用水流冲到漏斗\n\n" +
                        "村民农场效率超高!",

                "经典: 全自动烤鸡机\n\n" +
                        "1. 顶部: 1格高空间养鸡\n" +
                        "   (鸡站在漏斗上)\n" +
                        "2. 鸡下蛋→蛋掉入漏斗\n" +
                        "3. 漏斗连接发射器\n" +
                        "   (发射器朝下方半砖)\n" +
                        "4. 用红石时钟触发发射器\n" +
                        "5. 蛋砸出小鸡→站在半砖上\n" +
                        "6. 小鸡长大→头碰到岩浆\n" +
                        "   → 烤熟的鸡肉掉入漏斗!\n\n" +
                        "全自动无限熟鸡肉!",

                "高级: 刷铁机\n\n" +
                        "每小时300+铁锭!\n\n" +
                        "原理: 村民害怕→召唤铁傀儡\n\n" +
                        "1. 高处平台放3个村民\n" +
                        "   (给床+工作站)\n" +
                        "2. 让村民能看到僵尸\n" +
                        "   (僵尸用名牌防消失)\n" +
                        "3. 铁傀儡生成在附近\n" +
                        "4. 水流推到岩浆处击杀\n" +
                        "5. 铁锭掉入漏斗箱子\n\n" +
                        "有了它永远不缺铁!",

                "高级: 刷怪塔\n\n" +
                        "原理: 暗室生成怪物\n" +
                        "→ 推入摔落通道\n\n" +
                        "1. 在Y=200+建大暗室\n" +
                        "   (远离地面减少干扰)\n" +
                        "2. 暗室层用水流\n" +
                        "   把怪物推到中间洞口\n" +
                        "3. 22格高摔落通道\n" +
                        "   (摔到只剩半血)\n" +
                        "4. 底部用剑一刀一个\n" +
                        "   获得经验+掉落物!\n\n" +
                        "大量火药/骨头/线/箭!",

                "超级: 末影人经验农场\n\n" +
                        "全游戏最高效经验来源!\n\n" +
                        "1. 在末地主岛42格外\n" +
                        "   建一个大平台\n" +
                        "2. 末影人只会生成在\n" +
                        "   你的平台上\n" +
                        "3. 用末影螨引诱它们\n" +
                        "   掉入集中点\n" +
                        "4. 打一下获得海量经验!\n\n" +
                        "30分钟从0到30级!",

                "其他实用自动农场:\n\n" +
                        "自动南瓜/西瓜机:\n" +
                        "→ 观察者+活塞推\n\n" +
                        "自动羊毛机:\n" +
                        "→ 发射器+剪刀\n\n" +
                        "自动竹子机:\n" +
                        "→ 和甘蔗机一样\n\n" +
                        "自动蜂蜜农场:\n" +
                        "→ 发射器+瓶子/剪刀\n\n" +
                        "掌握这些，你就是\n" +
                        "真正的红石农场大师!"
        );
    }

    /**
     * Builds the 战斗技巧教程 guide book.
     */
    public static class_1799 createPvpBook() {
        // The seven strings after the title follow the topics listed on the opening string: attack
        // cooldown, shield, overworld mobs, Nether mobs, advanced tricks, then gear. Moving a
        // string changes that order. The second argument matches the one in createFarmBook. Lines
        // are kept just as short and hand-broken with \n.
        return makeBook("战斗技巧教程", "冒险指南",
                "=== 战斗技巧教程 ===\n\n" +
                        "无论是打怪还是PvP,\n" +
                        "掌握战斗技巧能让你\n" +
                        "更少死亡、更多胜利!\n\n" +
                        "本教程涵盖:\n" +
                        "- 攻击机制\n" +
                        "- 走位技巧\n" +
                        "- 怪物打法\n" +
                        "- 装备选择",

                "攻击冷却(很重要!):\n\n" +
                        "1.9+版本攻击有冷却!\n" +
                        "连续点击伤害很低。\n\n" +
                        "看准下方的攻击指示器:\n" +
                        "满了再打=满额伤害!\n\n" +
                        "技巧: 等指示器满了,\n" +
                        "冲刺(W两下)+跳起+砍\n" +
                        "= 暴击(跳砍)!\n\n" +
                        "暴击伤害+50%!\n" +
                        "这是最基础的战斗技巧!",

                "盾牌使用:\n\n" +
                        "右键举起盾牌=格挡\n" +
                        "格挡可以挡住:\n" +
                        "- 近战攻击(包括斧头)\n" +
                        "- 箭矢\n" +
                        "- 爆炸(减少伤害)\n" +
                        "- 恶魂火球\n\n" +
                        "注意: 被斧头砍中时\n" +
                        "盾牌会被禁用5秒!\n\n" +
                        "最佳打法:\n" +
                        "举盾→挡住攻击→放下\n" +
                        "→ 趁冷却砍一刀→举盾",

                "常见怪物打法:\n\n" +
                        "苦力怕: 砍→退后→砍\n" +
                        "  保持距离不让它炸!\n" +
                        "  跑步暴击→后退最佳\n\n" +
                        "骷髅: 之字形走位靠近\n" +
                        "  或者举盾冲过去砍\n" +
                        "  近距离它射不准\n\n" +
                        "末影人: 找2格高空间\n" +
                        "  它3格高进不来!\n" +
                        "  或者水桶浇它\n\n" +
                        "女巫: 快速击杀!\n" +
                        "  她喝药水前砍死她",

                "下界怪物打法:\n\n" +
                        "烈焰人: 等它飞低→冲砍\n" +
                        "  或搭掩体用弓射\n" +
                        "  带雪球也行(3颗击杀)!\n\n" +
                        "恶魂: 弓箭/钓鱼竿\n" +
                        "  或者用剑弹回火球!\n" +
                        "  时机: 火球飞近时砍\n\n" +
                        "猪灵暴君: 极其危险!\n" +
                        "  超高攻击力+血量\n" +
                        "  最好绕开,别硬刚",

                "高级战斗技巧:\n\n" +
                        "水桶MLG: 从高处落下\n" +
                        "  落地前放水=不摔死!\n\n" +
                        "珍珠传送: 关键时刻\n" +
                        "  丢末影珍珠脱离危险\n\n" +
                        "岩浆桶: PvP神器\n" +
                        "  对敌人脚下倒岩浆\n\n" +
                        "床爆炸: 在下界/末地\n" +
                        "  右键床=巨大爆炸!\n" +
                        "  可用来打末影龙/凋灵",

                "推荐战斗装备:\n\n" +
                        "早期: 铁剑+盾+铁甲\n" +
                        "中期: 钻石剑(锋利)+弓\n" +
                        "      +钻石甲(保护)\n" +
                        "后期: 下界合金全套\n" +
                        "      +时运3剑+力量药水\n\n" +
                        "必备附魔:\n" +
                        "剑: 锋利5+掠夺3+经验修补\n" +
                        "甲: 保护4+经验修补\n" +
                        "靴: 保护4+摔落保护4\n\n" +
                        "祝你百战百胜!"
        );
    }

    /**
     * Static factories only; each call runs makeBook again and returns a new book value, so nothing is
     * shared between callers.
     */
    /**
     * 附魔教程书 (8页)
     */
    public static class_1799 createEnchantBook() {
        // After the title and the second label come eight page strings, matching the eight pages
        // in the doc comment, and their order is the reading order. Adding, dropping or reordering
        // an argument changes the page count or order. Each page sets its own line breaks with \n,
        // and text that runs long is not split across pages here.
        return makeBook(
            "附魔详解教程", "冒险指南",
            "=== 附魔完全指南 ===\n\n" +
                "附魔是MC最深的系统\n" +
                "之一。学会附魔,\n" +
                "你的装备战力翻倍!\n\n" +
                "本教程包含:\n" +
                "- 附魔台使用\n" +
                "- 铁砧合并\n" +
                "- 最优附魔路线\n" +
                "- 终极装备推荐",

            "附魔台基础:\n\n" +
                "满级附魔需要:\n" +
                "- 1个附魔台\n" +
                "- 15个书架(围一圈)\n" +
                "- 书架和附魔台间留1格\n\n" +
                "附魔消耗:\n" +
                "- 经验等级(1/2/3级)\n" +
                "- 青金石(1/2/3个)\n\n" +
                "技巧: 先用第1级附魔\n" +
                "低价值物品\"刷新\"选项,\n" +
                "直到第3级出想要的!",

            "铁砧合并:\n\n" +
                "铁砧可以:\n" +
                "1. 合并两个同附魔的书\n" +
                "   → 提升1级\n" +
                "   如: 锋利4+锋利4=锋利5\n\n" +
                "2. 附魔书+装备 = 附魔装备\n\n" +
                "3. 同类装备合并附魔\n\n" +
                "重要: 每次铁砧操作\n" +
                "增加\"惩罚值\"。\n" +
                "超过6次合并后费用\n" +
                "可能超过上限(太贵了)!",

            "最优合并顺序:\n\n" +
                "目标: 尽量减少合并次数\n" +
                "用\"二叉树\"法:\n\n" +
                "例如要合4个附魔书:\n" +
                "第1步: A+B=AB, C+D=CD\n" +
                "第2步: AB+CD=ABCD\n\n" +
                "而不是: A→AB→ABC→ABCD\n" +
                "后者惩罚值更高!\n\n" +
                "总结: 尽量并行合并,\n" +
                "不要串行叠加!",

            "不兼容的附魔:\n\n" +
                "以下附魔不能共存:\n" +
                "- 锋利/亡灵杀手/节肢杀手\n" +
                "  (选一个,推荐锋利)\n" +
                "- 保护/火焰保护/弹射物保护\n" +
                "  /爆炸保护 (选一个)\n" +
                "- 精准采集/时运\n" +
                "  (选一个,挖矿用时运)\n" +
                "- 无限/经验修补(弓)\n" +
                "  (推荐经验修补)\n" +
                "- 水下速掘/效率(头盔)\n" +
                "  推荐水下速掘",

            "终极装备附魔推荐:\n\n" +
                "钻石/合金剑:\n" +
                "锋利5+掠夺3+火焰附加2\n" +
                "+横扫之刃3+经验修补\n" +
                "+耐久3\n\n" +
                "钻石/合金镐(挖矿用):\n" +
                "效率5+时运3\n" +
                "+经验修补+耐久3\n\n" +
                "精准采集镐(单独一把):\n" +
                "效率5+精准采集\n" +
                "+经验修补+耐久3",

            "终极防具附魔:\n\n" +
                "头盔: 保护4+水下呼吸3\n" +
                "+水下速掘+经验修补+耐久3\n\n" +
                "胸甲: 保护4\n" +
                "+经验修补+耐久3\n\n" +
                "护腿: 保护4\n" +
                "+经验修补+耐久3\n\n" +
                "靴子: 保护4+摔落保护4\n" +
                "+深海探索者3+经验修补\n" +
                "+耐久3+灵魂疾行3",

            "经验修补(最强附魔):\n\n" +
                "效果: 捡到经验时\n" +
                "自动修复装备耐久!\n" +
                "= 装备永远不会坏!\n\n" +
                "获取方式:\n" +
                "1. 图书管理员村民交易\n" +
                "   (最稳定! 反复刷交易)\n" +
                "2. 钓鱼(极低概率)\n" +
                "3. 末地城宝箱\n\n" +
                "建议: 优先刷到经验修补\n" +
                "再做其他附魔!\n" +
                "这是效率最高的路线。"
        );
    }


    /**
     * 下界指南书 (8页)
     */
    public static class_1799 createNetherBook() {
        // Same layout as the enchanting book: title, second label, then eight page strings in
        // reading order. The travel page's figures must keep the 1:8 ratio it states. For example,
        // 160 m/s in the Nether is 160 × 8 = 1280 m/s in the overworld, and overworld coordinates
        // divided by 8 give the Nether point. If one of these numbers is edited, update the others
        // to match.
        return makeBook(
            "下界生存指南", "冒险指南",
            "=== 下界完全攻略 ===\n\n" +
                "下界(又称地狱)是MC\n" +
                "最危险也最重要的维度!\n\n" +
                "必须去下界的理由:\n" +
                "- 酿造台需要烈焰棒\n" +
                "- 药水需要地狱疣\n" +
                "- 通关需要末影之眼\n" +
                "- 最强材料:下界合金\n" +
                "- 8倍速快速旅行",

            "下界生物群系:\n\n" +
                "下界荒地(最常见):\n" +
                "→ 岩浆海+恶魂\n\n" +
                "灵魂沙峡谷:\n" +
                "→ 蓝色火把+骷髅\n\n" +
                "绯红森林(红色):\n" +
                "→ 猪灵+疣猪兽 相对安全\n\n" +
                "诡异森林(蓝色):\n" +
                "→ 末影人多! 小心\n\n" +
                "玄武岩三角洲:\n" +
                "→ 地形复杂,容易迷路",

            "下界怪物完全指南:\n\n" +
                "恶魂: 白色飞行水母\n" +
                "→ 弓箭/剑反弹火球\n" +
                "→ 1滴血!弹回火球秒杀\n\n" +
                "猪灵: 穿金装备就不攻击\n" +
                "→ 丢金锭可以交易!\n" +
                "→ 可得末影珍珠/火抗药\n\n" +
                "疣猪兽: 下界的\"猪\"\n" +
                "→ 掉生猪排!下界食物源\n" +
                "→ 怕诡异菌(绿色)!",

            "下界要塞攻略:\n\n" +
                "下界要塞=暗红色砖建筑\n" +
                "通常在下界荒地。\n\n" +
                "重要资源:\n" +
                "1. 烈焰人刷怪笼\n" +
                "   → 烈焰棒(酿造必须)\n" +
                "2. 地狱疣\n" +
                "   → 在楼梯旁的灵魂沙上\n" +
                "   → 带走灵魂沙+疣自己种!\n" +
                "3. 箱子: 有金、铁、马鞍等\n\n" +
                "找法: 沿一个方向走\n" +
                "200-500格通常能找到",

            "堡垒遗迹攻略:\n\n" +
                "黑石构成的巨大结构,\n" +
                "有大量猪灵守卫!\n\n" +
                "重要战利品:\n" +
                "- 远古残骸(下界合金!)\n" +
                "- 镶金黑石(掉金粒)\n" +
                "- 唱片、旗帜图案\n" +
                "- 猪灵交易获取珍珠\n\n" +
                "注意: 小心猪灵暴君!\n" +
                "它们极其强大,\n" +
                "全身金甲+巨斧,\n" +
                "最好避开不要硬打!",

            "下界合金获取:\n\n" +
                "全游戏最强材料!\n" +
                "在Y=8~22层(最多Y=15)\n\n" +
                "方法A: 床爆炸(推荐!)\n" +
                "→ 到Y=15放床→右键\n" +
                "→ 爆炸! 远古残骸耐炸!\n" +
                "→ 在碎石中找棕色矿石\n\n" +
                "方法B: TNT爆破\n" +
                "→ 大面积清除方块\n\n" +
                "4个残骸→(熔)→4碎片\n" +
                "+4金锭→(锻造台)→1合金锭",

            "下界交通:\n\n" +
                "下界1格=主世界8格!\n\n" +
                "利用这个建快速交通:\n" +
                "1. 在主世界标记两点坐标\n" +
                "2. 除以8=下界对应坐标\n" +
                "3. 在下界这两点建隧道\n" +
                "4. 铺蓝冰+放船=极速!\n\n" +
                "蓝冰船速度: 160m/s!\n" +
                "= 主世界1280m/s!\n\n" +
                "几千格距离几秒就到!",

            "下界生存必备:\n\n" +
                "必带清单:\n" +
                "- 金装备至少1件(防猪灵)\n" +
                "- 铁/钻石剑+盾牌\n" +
                "- 弓+2组箭(打恶魂)\n" +
                "- 大量圆石(搭桥)\n" +
                "- 大量食物\n" +
                "- 火把(标记路线)\n" +
                "- 火焰抗性药水(如有)\n\n" +
                "铁律: 下界不能用床睡觉!\n" +
                "床在下界会爆炸!\n\n" +
                "祝你征服下界!"
        );
    }
}
