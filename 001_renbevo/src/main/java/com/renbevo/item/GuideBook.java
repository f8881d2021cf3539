/*
 * Builds a new class_1802.field_8360 stack whose tag holds a title, an author, a "resolved" flag
 * and fourteen fixed pages. Each page string passes through toJson, so the stored list holds
 * serialized text components rather than raw text. The § formatting codes and \n breaks inside the
 * literals are kept as written. No state is shared between calls.
 */
package com.renbevo.item;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;

/**
 * 指南书 - 新手必读
 * 
 * 介绍本模组的所有功能和玩法
 */
public class GuideBook {
    
    /**
     * 创建指南书物品栈
     * @return 指南书物品栈
     */
    public static class_1799 createGuideBook() {
        // A new stack is built on every call, so each caller gets its own book, and changes to one
        // never reach another.
        class_1799 book = new class_1799(class_1802.field_8360);
        // method_7948 is used on the fresh stack to get a tag to write into; title, author,
        // resolved and pages all go into this one tag.
        class_2487 nbt = book.method_7948();
        
        // 设置书名
        nbt.method_10582("title", "SampleMod 快速指南");
        
        // 设置作者
        nbt.method_10582("author", "SampleCraft团队");
        
        // 设置为已解析
        nbt.method_10556("resolved", true);
        
        // 创建书页
        class_2499 pages = new class_2499();
        
        // 第1页：欢迎
        pages.add(class_2519.method_23256(toJson("§l§6【欢迎使用】§r\n\n欢迎来到 SampleMod 模组！\n\n这个模组包含：\n§e✓ 150个中国英雄成就§r\n§e✓ 26种特殊TNT§r\n§e✓ 彩虹剑系统§r\n§e✓ 特殊矿车§r\n§e✓ 更多精彩内容§r\n\n→ 翻页查看详细指南")));
        
        // 第2页：成就系统
        pages.add(class_2519.method_23256(toJson("§l§6【成就系统】§r\n\n本模组包含§c150个§r中国英雄成就！\n\n§e成就分类：§r\n• 抗美援朝 25个\n• 抗日战争 60个\n• 长征英雄 20个\n• 解放战争 15个\n• 两弹一星 10个\n• 现代英雄 20个\n\n输入§b/achievements§r\n查看你的成就进度")));
        
        // 第3页：成就命令
        pages.add(class_2519.method_23256(toJson("§l§6【成就命令】§r\n\n§b/achievements§r\n查看你的成就进度\n\n§b/achievements list§r\n列出所有成就\n\n§e提示：§r\n每个成就都有特定的触发条件和历史背景。\n\n完成成就可获得：\n• 经验值奖励\n• 特殊称号\n• 永久效果")));
        
        // 第4页：成就示例
        pages.add(class_2519.method_23256(toJson("§l§6【英雄成就示例】§r\n\n§c邱少云§r\n\"烈火中的永生\"\n触发：雪地被火烧死\n奖励：+1000XP\n\n§c董存瑞§r\n\"为了新中国\"\n触发：TNT跳向15敌\n奖励：+1000XP\n\n§c长征精神§r\n触发：步行25000格\n奖励：+2000XP")));
        
        // 第5页：TNT系统
        pages.add(class_2519.method_23256(toJson("§l§6【TNT系统】§r\n\n本模组包含§c26种§r特殊TNT：\n\n§e常用TNT：§r\n• 核弹TNT\n• 闪电TNT\n• 火焰TNT\n• 冰冻TNT\n• 毒药TNT\n• 凋零TNT\n\n使用§b/tnt <类型>§r\n获取特殊TNT")));
        
        // 第6页：彩虹剑系统
        pages.add(class_2519.method_23256(toJson("§l§6【彩虹剑系统】§r\n\n彩虹剑是本模组的核心武器系统！\n\n§e剑的等级：§r\n1. 初级彩虹剑\n2. 中级彩虹剑\n3. 高级彩虹剑\n4. 终极彩虹剑\n5. 至尊彩虹剑\n6. 神话彩虹剑\n7. 传说彩虹剑\n\n等级越高，攻击力越强！")));
        
        // 第7页：特殊矿车
        pages.add(class_2519.method_23256(toJson("§l§6【特殊矿车】§r\n\n§e越野矿车§r\n可以在任何地形上行驶，不需要铁轨！\n\n§e飞行矿车§r\n可以在空中飞行的矿车！\n\n§e速度铁轨§r\n提供10倍速度的特殊铁轨！\n\n合成配方请查看合成台")));
        
        // 第8页：传送系统
        pages.add(class_2519.method_23256(toJson("§l§6【传送系统】§r\n\n§e传送垫§r\n踩上去可以传送到设定的位置\n\n§e跳跃垫§r\n踩上去可以弹跳到空中\n\n使用方法：\n1. 放置传送垫\n2. Shift+右键设置\n3. 踩上去传送\n\n非常适合建造快速交通网络！")));
        
        // 第9页：图腾系统
        pages.add(class_2519.method_23256(toJson("§l§6【图腾系统】§r\n\n§e和平图腾§r\n放置后可以防止怪物在附近生成\n\n§e战斗图腾§r\n提供战斗增益效果\n\n§e生命图腾§r\n持续恢复生命值\n\n§e经验图腾§r\n增加经验获取\n\n使用§b/totem§r查看命令")));
        
        // 第10页：其他功能
        pages.add(class_2519.method_23256(toJson("§l§6【其他功能】§r\n\n§e和平灯笼§r\n防止怪物生成\n\n§e背包系统§r\n扩展存储空间\n\n§e遗言系统§r\n死亡时留下遗言\n\n§e矿石探测器§r\n探测附近矿石\n\n更多功能等你探索！")));
        
        // 第11页：游戏建议
        pages.add(class_2519.method_23256(toJson("§l§6【游戏建议】§r\n\n§e新手阶段：§r\n• 完成基础生存成就\n• 制作彩虹剑\n• 探索TNT系统\n\n§e进阶阶段：§r\n• 挑战简单英雄成就\n• 建造传送网络\n• 收集特殊物品\n\n§e终极目标：§r\n• 解锁全部150成就\n• 成为传说玩家！")));
        
        // 第12页：重要提示
        pages.add(class_2519.method_23256(toJson("§l§6【重要提示】§r\n\n§c服务器使用：§r\n服务器和客户端都需要安装此模组\n\n§c备份存档：§r\n建议定期备份游戏存档\n\n§c合理使用：§r\nTNT等强力功能请谨慎使用\n\n§e祝你游戏愉快！§r\n\n更多帮助请输入：\n§b/rainbow help§r")));
        
        // 第13页：教育意义
        pages.add(class_2519.method_23256(toJson("§l§6【教育意义】§r\n\n这个模组不仅是游戏，更是一堂生动的历史课。\n\n通过游戏你可以：\n§e📖 学习历史§r\n了解中国近现代史\n\n§e🎖️ 铭记英雄§r\n记住英雄们的事迹\n\n§e💪 传承精神§r\n将英雄精神传承下去")));
        
        // 第14页：致敬
        pages.add(class_2519.method_23256(toJson("§l§c【致敬英雄】§r\n\n献给所有为中华民族独立、解放和复兴而奋斗的英雄们！\n\n§c勿忘国耻\n振兴中华！§r\n\n§c铭记历史\n缅怀先烈！§r\n\n§c珍爱和平\n开创未来！§r\n\n§l§6英雄不朽\n精神永存！§r\n\n§7- SampleCraft团队")));
        
        // The list is attached only after all fourteen adds, and the order of those adds is the
        // page order, so adding, removing or reordering a page means editing the sequence above.
        nbt.method_10566("pages", pages);
        
        // The stack is returned with its tag already filled, so callers need no further setup.
        return book;
    }
    
    /**
     * 将文本转换为Text Component JSON
     */
    private static String toJson(String text) {
        // The text is wrapped as-is by method_43470 and serialized by method_10867; the resulting
        // string is what class_2519.method_23256 receives for each page.
        return class_2561.class_2562.method_10867(class_2561.method_43470(text));
    }
}
