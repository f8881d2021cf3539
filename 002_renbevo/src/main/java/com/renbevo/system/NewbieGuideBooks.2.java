package com.renbevo.system;

import net.minecraft.class_1799;

/**
 * Builds the daily guide books for days 4 to 9. Each method returns one book, and the A and B
 * variants differ only where forB is read.
 */
public class NewbieGuideBooks {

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
}
