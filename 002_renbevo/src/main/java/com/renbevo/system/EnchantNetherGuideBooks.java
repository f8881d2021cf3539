/*
 * Builds the enchanting and Nether guide books by passing a title, the second string 冒险指南 and
 * eight page strings to NewbieGuideBooks.makeBook, and returns its class_1799 directly. Each page
 * is written as adjacent string literals joined with +, which the compiler folds into one
 * constant. In each page "\n" marks a line break and "\n\n" a blank line. Neither method reads or
 * changes any state, so they can be called in any order and any number of times.
 */
package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

/**
 * Holds only static factory methods and no fields. Both methods are public, so callers outside
 * com.renbevo.system can reach them.
 */
public class EnchantNetherGuideBooks {

    /**
     * 附魔教程书 (8页)
     */
    public static class_1799 createEnchantBook() {
        // The eight trailing arguments are the pages in order, matching the page count in the
        // method's own comment; adding or removing a page means updating that count as well. The
        // last literal of each page has no trailing "\n", so no page text ends with a newline.
        // Escaped quotes, such as those around 刷新 and 惩罚值, put quotation marks into the text
        // without ending the literal.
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
        // Same layout as the enchanting book: the title, the shared second string and eight pages.
        // The seventh page's speed line is a worked multiple of the eight-to-one distance stated
        // above it, 160 m/s × 8 = 1280 m/s. If either figure changes, the other must be edited by
        // hand, because both are plain text. The sixth and seventh pages repeat facts found in
        // other books here, such as the ancient debris layer Y=15, the bed-explosion method and
        // the 1:8 scale, as separate literals, so a correction in one book does not reach the
        // others.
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
