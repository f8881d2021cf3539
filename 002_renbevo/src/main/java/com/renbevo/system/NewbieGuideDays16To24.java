/*
 * Supplies the diary books for days 16 through 24, one package-private static method per day, each
 * returning the result of a single NewbieGuideBooks.makeBook call. Every call passes a title of
 * the form 新手日记·第N天, where N is the day in the method name, then the second string 冒险指南, then the
 * page texts. Each day has three pages except day 17, which has two. Pages are concatenated
 * literals folded into constants, and no state is shared, so the days can be built in any order.
 */
package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

/**
 * Because the day methods are package-private, only code in com.renbevo.system can build these
 * books; the class itself has no fields.
 */
public class NewbieGuideDays16To24 {

    // ==================== Day 16 ====================
    static class_1799 day16(boolean isB) {
        // Three pages, the first opening with a "=== 第16天 ===" heading and a topic line, the
        // layout every day in this class follows. The leading spaces in "   找到紫色建筑" indent the
        // wrapped part of step 5 under its number.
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
    static class_1799 day17(boolean isB) {
        // Passes only two page strings, so this book is one page shorter than the other days here.
        // Calls in these files pass between two and eight page strings, so the page count is set
        // only by how many strings follow the second argument.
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
    static class_1799 day18(boolean isB) {
        // The last page sends the reader to "/new red" for a fuller redstone guide. That is plain
        // text, so it has to be kept in step by hand if that topic name ever changes. The second
        // page's numbered steps use three-space continuation lines to stay under their numbers.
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
    static class_1799 day19(boolean isB) {
        // The steps on the third page are numbered by hand inside the literals, so inserting a
        // step means renumbering every step after it. The second page's arrow lines, indented two
        // spaces, continue the entry above them.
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
    static class_1799 day20(boolean isB) {
        // The third page closes with a line marking the twentieth day, which ties this text to the
        // method's place in the sequence. The 300+ per hour figure here also appears as a separate
        // literal in the farm guide book, so the two must be changed together.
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
    static class_1799 day21(boolean isB) {
        // The second page's numbered items use three-space continuation lines to sit under their
        // numbers. The third page's gear goals mirror the enchanting book's recommendations in a
        // shorter form; for instance, the armour entry here is 保护4+耐久3+经验修补 without separate lines
        // per piece.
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
    static class_1799 day22(boolean isB) {
        // The beacon recipe on the second page is drawn as a three-row grid of bracketed cells.
        // The middle cell of the first row is padded with spaces ("[玻璃  ]") so it matches the
        // width of the cell below it; changing a cell's text shifts that alignment. The base-size
        // lines give a worked example, 1层 as 3x3 = 9 blocks.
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
    static class_1799 day23(boolean isB) {
        // The summoning layout on the second page uses leading spaces and newlines inside the
        // literals: "    [头颅]" sits over "[头颅][头颅]", and "    [沙]" over "[沙][沙][沙]", so the
        // four-space indents must be kept when editing. The text counts the parts as 3 skulls plus
        // 4 soul sand.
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
    static class_1799 day24(boolean isB) {
        // The third page gives a worked crafting chain: 9 ice make 1 packed ice and 9 packed ice
        // make 1 blue ice, so one blue ice costs 9 × 9 = 81 ice. The 160 m/s boat speed on the
        // second page is the same figure the Nether book uses, kept as a separate literal.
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
}
