/*
 * Builds three guide books (redstone and automation, speedrun tips, and game quirks) for the rest
 * of the mod to hand out. Each public static method makes one call to makeBook, which is
 * statically imported from NewbieGuideBooks, and returns its class_1799 result unchanged. The
 * arguments are the title, the author string "冒险指南" that all three books share, and then one
 * string per page. The methods keep no fields and share no state, so they can be called in any
 * order and any number of times.
 */
package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

/**
 * Factory methods that build the guide books on redstone, speedrun tips and game quirks.
 * Each book is assembled by makeBook(title, author, pageTexts...).
 */
public class RedstoneSpeedrunQuirkGuideBooks {
    // ==================== 红石与自动化精通 ====================

    public static class_1799 createRedstoneBook() {
        // Passes eight page arguments, and the order of the arguments is the reading order. Within
        // a page, the trailing + joins the literal lines into one string, and only a comma starts
        // a new page. Moving or removing a comma therefore splits one page in two or merges two
        // pages. Every "\n" is an explicit line break inside the page text.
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
        // Passes five page arguments, so this is the shortest of the three books. The text is the
        // only thing that differs from the other two methods, since the author argument and the
        // makeBook call are the same. The numbers shown on page 3 and page 5 are plain literals,
        // so nothing in the code computes or checks them.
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
        // Passes seven page arguments. The escaped \" sequences put literal double quotation marks
        // into the page text instead of ending the Java string. Like the other two methods, this
        // one adds no logic of its own: changing the book means changing only these string
        // literals or the title passed to makeBook.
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
}
