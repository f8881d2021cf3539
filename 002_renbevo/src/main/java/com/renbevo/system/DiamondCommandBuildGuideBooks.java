/*
 * Builds three guide books, on mining, commands and building, each with one call to
 * NewbieGuideBooks.makeBook whose result is returned as is. Every page is a Java text block whose
 * lines start at column zero, so no indentation is stripped and any leading spaces inside a page
 * stay in the text. The methods keep no state and can be called in any order, since each call
 * passes the same constant text every time.
 */
package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

// Guide books for diamond mining, commands and building.
public class DiamondCommandBuildGuideBooks {

    /**
     * Takes no input and passes the title, the shared second string and six page texts to
     * makeBook, in reading order.
     */
    public static class_1799 createDiamondBook() {
        // Each text block closes with its delimiter right after the last line, so the page text
        // has no trailing newline; putting the closing quotes on a line of their own would add
        // one. Lines such as the second entry under 铁矿 keep their six leading spaces because the
        // smallest indentation in the block is zero.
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
        // The first page ends in an escaped quote just before the closing delimiter. The backslash
        // keeps that quote as page text; four bare quotes would close the block after three and
        // leave a stray quote that does not compile. The last page lists this mod's commands as
        // plain text, so renaming a command elsewhere leaves this page unchanged.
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
        // Seven pages. The roof sketch on the fifth page depends on its leading spaces surviving,
        // which holds only while some line in that block starts at column zero. The last block
        // closes on the same line as its final text and the call's closing parenthesis.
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
}
