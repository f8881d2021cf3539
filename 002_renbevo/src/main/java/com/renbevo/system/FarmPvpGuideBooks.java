/*
 * Produces the automatic-farm and combat guide books, each with one NewbieGuideBooks.makeBook call
 * whose class_1799 result is returned directly. Both calls pass a title, the second string 冒险指南
 * that the other plainly written books here also use, and then the page strings in reading order:
 * eight for the farm book and seven for the combat book. Each page is built from string literals
 * joined with +, which Java folds into one compile-time constant, so the methods do no work beyond
 * the call. There is no shared state, so call order does not matter.
 */
package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

/**
 * Static factories only, with no fields or instance state.
 */
public class FarmPvpGuideBooks {

    /**
     * Builds the 自动化农场教程 guide book.
     */
    public static class_1799 createFarmBook() {
        // In each page, the "\n" at the end of a literal breaks the line and "\n\n" leaves a blank
        // line. Continuation lines that start with spaces inside the literal, such as "
        // (观察面朝甘蔗)", line up under the numbered step above them. The sugar-cane and iron-farm
        // pages restate steps from the day 18 and day 20 diary books as separate text, including
        // the 300+ iron-per-hour figure. Nothing links these copies, so an edit must be made in
        // each one.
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
        // Seven page strings follow the title and second string, one fewer than the farm book. The
        // page count is simply the number of trailing arguments, so adding a page means adding one
        // more comma-separated concatenation before the closing parenthesis. The enchantment lists
        // on the last page, such as 保护4+经验修补 for armour, repeat the enchanting book's
        // recommendations in separate literals.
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
}
