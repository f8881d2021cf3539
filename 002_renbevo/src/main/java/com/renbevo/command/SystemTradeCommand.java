/*
 * Provides a /systrade chat command that lets a player browse a fixed catalog of items and trade
 * them for diamonds, the only currency. The catalog is built once when the class loads. Each
 * TradeEntry holds a sequential id, the item, how many items a buy gives for its price, how many
 * items a sell takes for its payout, a category and a Chinese display name. Every entry is stored
 * in order in CATALOG and by id in BY_ID. The Brigadier tree built in register routes the list,
 * search, info, buy and sell subcommands to private handlers that read those two collections and
 * send text back to the command source. Buy and sell share one per-player cooldown map. They scan
 * the player's inventory to count and remove items, and they hand out goods or diamonds in stacks
 * of at most the item's maximum size, dropping whatever does not fit.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.renbevo.config.ModConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

/**
 * Holds only static state. The catalog collections are filled during class loading and only read
 * afterwards, while the cooldown map is written after each completed buy or sell.
 */
public class SystemTradeCommand {

    // ── 交易条目 ──────────────────────────────────────────────────────────
    public record TradeEntry(
            int id,
            class_1792 item,
            int buyAmt,
            int buyPrice,
            int sellAmt,
            int sellPrice,
            String category,
            String nameZh) {}

    /**
     * Entries in insertion order, which is also ascending id order. Each entry means that buyAmt
     * items cost buyPrice diamonds, and sellAmt items earn sellPrice diamonds. A sellPrice of 0
     * makes sell refuse the entry. listPage slices this list by index and searches filter it in
     * the same order.
     */
    private static final List<TradeEntry> CATALOG = new ArrayList<>();
    /**
     * Lookup by id for buy, sell and info. Entries that share an item still get separate ids, so
     * no key is overwritten. An id outside the numbered range maps to null, and each handler
     * reports that as an unknown id.
     */
    private static final Map<Integer, TradeEntry> BY_ID = new HashMap<>();
    /**
     * Maps a player UUID to the wall-clock millisecond time of that player's last completed buy or
     * sell. Both directions share this one map, so either kind of trade starts the same wait. Only
     * put is called on it, so entries stay for the life of the class.
     */
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
    /**
     * Rows per list page. It is also the divisor in listPage's page-count calculation.
     */
    private static final int PAGE_SIZE = 20;

    static {
        // This block must stay below the field declarations. Static initializers run in textual
        // order, so CATALOG and BY_ID must already be assigned before add touches them.
        buildCatalog();
    }

    // ── 构建商品目录 ───────────────────────────────────────────────────────
    private static void buildCatalog() {
        // Ids start at 1 to match the integer(1) lower bound on the id arguments. Each add call
        // returns the next id, so ids follow the order of the lines below. Inserting or removing a
        // line renumbers every later entry.
        int id = 1;

        // 基础材料
        id = add(id, class_1802.field_8477, 1, 1, 1, 0, "材料", "钻石");
        // The line above lists the currency item itself. Buying one costs one diamond, and its
        // sellPrice of 0 means sell rejects it.
        id = add(id, class_1802.field_8687, 1, 5, 1, 5, "材料", "绿宝石");
        // The values after the item are buyAmt, buyPrice, sellAmt and sellPrice, in that order.
        // Here a buy gives 4 ingots for 2 diamonds, and a sell takes 4 ingots and pays 2.
        id = add(id, class_1802.field_8695, 4, 2, 4, 2, "材料", "金锭");
        id = add(id, class_1802.field_8620, 8, 1, 8, 1, "材料", "铁锭");
        id = add(id, class_1802.field_22020, 1, 60, 1, 60, "材料", "下界合金锭");
        // A sellPrice of 0, as here, marks an item the system sells but does not buy back. sell
        // stops with a refusal before it reaches the cooldown or the inventory.
        id = add(id, class_1802.field_27022, 16, 1, 16, 0, "材料", "铜锭");
        id = add(id, class_1802.field_27063, 16, 1, 16, 0, "材料", "紫水晶碎片");
        id = add(id, class_1802.field_8155, 16, 1, 16, 0, "材料", "下界石英");
        id = add(id, class_1802.field_8759, 16, 1, 16, 0, "材料", "青金石");
        id = add(id, class_1802.field_8725, 16, 1, 16, 0, "材料", "红石");
        id = add(id, class_1802.field_8601, 16, 1, 16, 0, "材料", "萤石粉");
        id = add(id, class_1802.field_8894, 4, 3, 4, 3, "材料", "烈焰棒");
        id = add(id, class_1802.field_8634, 4, 3, 4, 2, "材料", "末影珍珠");
        id = add(id, class_1802.field_8777, 8, 1, 8, 0, "材料", "粘液球");
        id = add(id, class_1802.field_8434, 16, 1, 16, 0, "材料", "海晶砂粒");
        id = add(id, class_1802.field_8662, 16, 1, 16, 0, "材料", "海晶碎片");
        id = add(id, class_1802.field_8864, 1, 5, 1, 2, "材料", "鹦鹉螺壳");
        id = add(id, class_1802.field_8207, 1, 30, 1, 20, "材料", "海洋之心");
        id = add(id, class_1802.field_8815, 1, 4, 1, 2, "材料", "潜影贝壳");
        id = add(id, class_1802.field_8614, 4, 2, 4, 1, "材料", "幻翼薄膜");
        id = add(id, class_1802.field_8245, 16, 1, 16, 0, "材料", "兔皮");
        id = add(id, class_1802.field_8745, 16, 1, 16, 0, "材料", "皮革");
        id = add(id, class_1802.field_8153, 32, 1, 32, 0, "材料", "羽毛");
        id = add(id, class_1802.field_8606, 16, 1, 16, 0, "材料", "骨头");
        id = add(id, class_1802.field_8511, 32, 1, 32, 0, "材料", "腐肉");
        id = add(id, class_1802.field_8276, 32, 1, 32, 0, "材料", "线");
        id = add(id, class_1802.field_8054, 8, 1, 8, 0, "材料", "火药");
        id = add(id, class_1802.field_8680, 8, 1, 8, 0, "材料", "蜘蛛眼");
        id = add(id, class_1802.field_8711, 4, 2, 4, 1, "材料", "发酵蜘蛛眼");
        id = add(id, class_1802.field_28410, 4, 2, 4, 1, "材料", "荧光墨囊");
        id = add(id, class_1802.field_8794, 16, 1, 16, 0, "材料", "墨囊");
        id = add(id, class_1802.field_8713, 32, 1, 32, 0, "材料", "煤炭");
        id = add(id, class_1802.field_8665, 32, 1, 32, 0, "材料", "木炭");
        id = add(id, class_1802.field_8145, 32, 1, 32, 0, "材料", "燧石");
        id = add(id, class_1802.field_8696, 32, 1, 32, 0, "材料", "粘土");
        id = add(id, class_1802.field_8137, 1, 50, 1, 40, "材料", "下界之星");
        id = add(id, class_1802.field_8840, 1, 100, 1, 80, "材料", "龙蛋");
        id = add(id, class_1802.field_8833, 1, 30, 1, 20, "材料", "鞘翅");
        id = add(id, class_1802.field_8547, 1, 20, 1, 15, "材料", "三叉戟");
        id = add(id, class_1802.field_8288, 1, 15, 1, 10, "材料", "不死图腾");

        // 食物
        id = add(id, class_1802.field_8229, 16, 1, 16, 0, "食物", "面包");
        id = add(id, class_1802.field_8176, 16, 1, 16, 0, "食物", "熟牛排");
        id = add(id, class_1802.field_8261, 16, 1, 16, 0, "食物", "熟猪排");
        id = add(id, class_1802.field_8544, 16, 1, 16, 0, "食物", "熟鸡肉");
        id = add(id, class_1802.field_8347, 16, 1, 16, 0, "食物", "熟羊排");
        id = add(id, class_1802.field_8752, 16, 1, 16, 0, "食物", "熟兔肉");
        id = add(id, class_1802.field_8373, 16, 1, 16, 0, "食物", "熟鳕鱼");
        id = add(id, class_1802.field_8509, 16, 1, 16, 0, "食物", "熟鲑鱼");
        id = add(id, class_1802.field_8463, 4, 3, 4, 2, "食物", "金苹果");
        id = add(id, class_1802.field_8367, 1, 20, 1, 15, "食物", "附魔金苹果");
        id = add(id, class_1802.field_8071, 4, 2, 4, 1, "食物", "金胡萝卜");
        id = add(id, class_1802.field_8741, 16, 1, 16, 0, "食物", "南瓜派");
        id = add(id, class_1802.field_20417, 4, 2, 4, 1, "食物", "蜂蜜瓶");
        id = add(id, class_1802.field_8766, 4, 2, 4, 1, "食物", "迷之炖菜");
        id = add(id, class_1802.field_8208, 8, 1, 8, 0, "食物", "蘑菇炖菜");
        id = add(id, class_1802.field_8308, 4, 2, 4, 1, "食物", "兔子炖菜");
        id = add(id, class_1802.field_8515, 8, 1, 8, 0, "食物", "甜菜根汤");
        id = add(id, class_1802.field_17534, 1, 2, 1, 1, "食物", "蛋糕");
        id = add(id, class_1802.field_8423, 32, 1, 32, 0, "食物", "曲奇");
        id = add(id, class_1802.field_8279, 32, 1, 32, 0, "食物", "苹果");

        // 工具
        id = add(id, class_1802.field_8377, 1, 5, 1, 3, "工具", "钻石镐");
        id = add(id, class_1802.field_8556, 1, 5, 1, 3, "工具", "钻石斧");
        id = add(id, class_1802.field_8250, 1, 4, 1, 2, "工具", "钻石锹");
        id = add(id, class_1802.field_8527, 1, 4, 1, 2, "工具", "钻石锄");
        id = add(id, class_1802.field_22024, 1, 18, 1, 12, "工具", "下界合金镐");
        id = add(id, class_1802.field_22025, 1, 18, 1, 12, "工具", "下界合金斧");
        id = add(id, class_1802.field_22023, 1, 16, 1, 10, "工具", "下界合金锹");
        id = add(id, class_1802.field_22026, 1, 16, 1, 10, "工具", "下界合金锄");
        id = add(id, class_1802.field_8403, 1, 2, 1, 1, "工具", "铁镐");
        id = add(id, class_1802.field_8475, 1, 2, 1, 1, "工具", "铁斧");
        id = add(id, class_1802.field_8699, 1, 2, 1, 1, "工具", "铁锹");
        id = add(id, class_1802.field_8868, 1, 2, 1, 1, "工具", "剪刀");
        id = add(id, class_1802.field_8884, 1, 2, 1, 1, "工具", "打火石");
        id = add(id, class_1802.field_8378, 1, 2, 1, 1, "工具", "钓鱼竿");
        id = add(id, class_1802.field_8184, 1, 2, 1, 1, "工具", "胡萝卜钓竿");
        id = add(id, class_1802.field_8550, 1, 1, 1, 0, "工具", "桶");
        id = add(id, class_1802.field_8705, 1, 2, 1, 1, "工具", "水桶");
        id = add(id, class_1802.field_8187, 1, 2, 1, 1, "工具", "熔岩桶");
        id = add(id, class_1802.field_8251, 1, 3, 1, 2, "工具", "指南针");
        id = add(id, class_1802.field_8557, 1, 3, 1, 2, "工具", "时钟");
        id = add(id, class_1802.field_27070, 1, 4, 1, 3, "工具", "望远镜");
        id = add(id, class_1802.field_8719, 4, 2, 4, 1, "工具", "栓绳");
        id = add(id, class_1802.field_8448, 1, 5, 1, 3, "工具", "命名牌");

        // 武器
        id = add(id, class_1802.field_8802, 1, 5, 1, 3, "武器", "钻石剑");
        id = add(id, class_1802.field_22022, 1, 18, 1, 12, "武器", "下界合金剑");
        id = add(id, class_1802.field_8371, 1, 2, 1, 1, "武器", "铁剑");
        id = add(id, class_1802.field_8102, 1, 3, 1, 2, "武器", "弓");
        id = add(id, class_1802.field_8399, 1, 5, 1, 3, "武器", "弩");
        id = add(id, class_1802.field_8107, 32, 1, 32, 0, "武器", "箭");
        id = add(id, class_1802.field_8236, 16, 2, 16, 1, "武器", "光谱箭");
        id = add(id, class_1802.field_8087, 16, 2, 16, 1, "武器", "药水箭");
        id = add(id, class_1802.field_8255, 1, 3, 1, 2, "武器", "盾牌");

        // 护甲
        id = add(id, class_1802.field_8805, 1, 5, 1, 3, "护甲", "钻石头盔");
        id = add(id, class_1802.field_8058, 1, 8, 1, 5, "护甲", "钻石胸甲");
        id = add(id, class_1802.field_8348, 1, 7, 1, 4, "护甲", "钻石护腿");
        id = add(id, class_1802.field_8285, 1, 5, 1, 3, "护甲", "钻石靴子");
        id = add(id, class_1802.field_22027, 1, 20, 1, 13, "护甲", "下界合金头盔");
        id = add(id, class_1802.field_22028, 1, 25, 1, 16, "护甲", "下界合金胸甲");
        id = add(id, class_1802.field_22029, 1, 22, 1, 14, "护甲", "下界合金护腿");
        id = add(id, class_1802.field_22030, 1, 20, 1, 13, "护甲", "下界合金靴子");
        id = add(id, class_1802.field_8743, 1, 2, 1, 1, "护甲", "铁头盔");
        id = add(id, class_1802.field_8523, 1, 3, 1, 2, "护甲", "铁胸甲");
        id = add(id, class_1802.field_8396, 1, 3, 1, 2, "护甲", "铁护腿");
        id = add(id, class_1802.field_8660, 1, 2, 1, 1, "护甲", "铁靴子");
        id = add(id, class_1802.field_8090, 1, 8, 1, 5, "护甲", "海龟头盔");
        id = add(id, class_1802.field_8267, 1, 1, 1, 0, "护甲", "皮革头盔");
        id = add(id, class_1802.field_8577, 1, 2, 1, 1, "护甲", "皮革胸甲");
        id = add(id, class_1802.field_8570, 1, 1, 1, 0, "护甲", "皮革护腿");
        id = add(id, class_1802.field_8370, 1, 1, 1, 0, "护甲", "皮革靴子");

        // 方块
        id = add(id, class_1802.field_20391, 64, 1, 64, 0, "方块", "石头");
        id = add(id, class_1802.field_20412, 64, 1, 64, 0, "方块", "圆石");
        id = add(id, class_1802.field_8118, 64, 1, 64, 0, "方块", "橡木木板");
        id = add(id, class_1802.field_8113, 64, 1, 64, 0, "方块", "云杉木板");
        id = add(id, class_1802.field_8191, 64, 1, 64, 0, "方块", "白桦木板");
        id = add(id, class_1802.field_8842, 64, 1, 64, 0, "方块", "丛林木板");
        id = add(id, class_1802.field_8651, 64, 1, 64, 0, "方块", "金合欢木板");
        id = add(id, class_1802.field_8404, 64, 1, 64, 0, "方块", "深色橡木板");
        id = add(id, class_1802.field_37507, 64, 1, 64, 0, "方块", "红树木板");
        id = add(id, class_1802.field_40213, 64, 1, 64, 0, "方块", "竹木板");
        id = add(id, class_1802.field_8858, 64, 1, 64, 0, "方块", "沙子");
        id = add(id, class_1802.field_8110, 64, 1, 64, 0, "方块", "砾石");
        id = add(id, class_1802.field_8831, 64, 1, 64, 0, "方块", "泥土");
        id = add(id, class_1802.field_8270, 16, 2, 16, 1, "方块", "草方块");
        id = add(id, class_1802.field_8280, 64, 1, 64, 0, "方块", "玻璃");
        id = add(id, class_1802.field_8281, 8, 2, 8, 1, "方块", "黑曜石");
        id = add(id, class_1802.field_22421, 4, 3, 4, 2, "方块", "哭泣的黑曜石");
        id = add(id, class_1802.field_22018, 1, 50, 1, 35, "方块", "下界合金块");
        id = add(id, class_1802.field_8603, 1, 10, 1, 7, "方块", "钻石块");
        id = add(id, class_1802.field_8494, 1, 5, 1, 3, "方块", "金块");
        id = add(id, class_1802.field_8773, 1, 3, 1, 2, "方块", "铁块");
        id = add(id, class_1802.field_8733, 1, 5, 1, 3, "方块", "绿宝石块");
        id = add(id, class_1802.field_8055, 1, 3, 1, 2, "方块", "青金石块");
        id = add(id, class_1802.field_8793, 1, 3, 1, 2, "方块", "红石块");
        id = add(id, class_1802.field_27064, 1, 3, 1, 2, "方块", "紫水晶块");
        id = add(id, class_1802.field_27071, 4, 1, 4, 0, "方块", "铜块");
        id = add(id, class_1802.field_20402, 16, 1, 16, 0, "方块", "下界石英块");
        id = add(id, class_1802.field_20384, 64, 1, 64, 0, "方块", "砂岩");
        id = add(id, class_1802.field_20389, 64, 1, 64, 0, "方块", "光滑石头");
        id = add(id, class_1802.field_20395, 64, 1, 64, 0, "方块", "石砖");
        id = add(id, class_1802.field_28866, 64, 1, 64, 0, "方块", "深板岩");
        id = add(id, class_1802.field_28859, 64, 1, 64, 0, "方块", "深板岩砖");
        id = add(id, class_1802.field_23843, 64, 1, 64, 0, "方块", "黑石");
        id = add(id, class_1802.field_8328, 64, 1, 64, 0, "方块", "地狱岩");
        id = add(id, class_1802.field_8067, 64, 1, 64, 0, "方块", "灵魂沙");
        id = add(id, class_1802.field_21999, 64, 1, 64, 0, "方块", "灵魂土");
        id = add(id, class_1802.field_22000, 64, 1, 64, 0, "方块", "玄武岩");
        id = add(id, class_1802.field_20399, 64, 1, 64, 0, "方块", "末地石");
        id = add(id, class_1802.field_20400, 64, 1, 64, 0, "方块", "末地石砖");
        id = add(id, class_1802.field_20393, 64, 1, 64, 0, "方块", "紫珀块");
        id = add(id, class_1802.field_8801, 16, 1, 16, 0, "方块", "萤石");
        id = add(id, class_1802.field_8305, 8, 2, 8, 1, "方块", "海晶灯");
        id = add(id, class_1802.field_22017, 8, 2, 8, 1, "方块", "菌光体");
        id = add(id, class_1802.field_37523, 16, 1, 16, 0, "方块", "幽匿块");
        id = add(id, class_1802.field_37525, 1, 5, 1, 3, "方块", "幽匿催化体");
        id = add(id, class_1802.field_37538, 1, 8, 1, 5, "方块", "幽匿尖啸体");
        id = add(id, class_1802.field_8426, 16, 1, 16, 0, "方块", "冰");
        id = add(id, class_1802.field_8081, 16, 1, 16, 0, "方块", "浮冰");
        id = add(id, class_1802.field_8178, 16, 1, 16, 0, "方块", "蓝冰");
        id = add(id, class_1802.field_8246, 64, 1, 64, 0, "方块", "雪块");
        id = add(id, class_1802.field_20416, 1, 3, 1, 2, "方块", "蜂箱");
        id = add(id, class_1802.field_21087, 16, 1, 16, 0, "方块", "蜂巢块");
        id = add(id, class_1802.field_8535, 4, 3, 4, 2, "方块", "海绵");
        id = add(id, class_1802.field_8554, 4, 2, 4, 1, "方块", "湿海绵");
        id = add(id, class_1802.field_8610, 4, 2, 4, 1, "方块", "菌丝");
        id = add(id, class_1802.field_8382, 8, 1, 8, 0, "方块", "灰化土");
        id = add(id, class_1802.field_17528, 16, 1, 16, 0, "方块", "干草块");
        id = add(id, class_1802.field_17522, 1, 1, 1, 0, "方块", "西瓜");
        id = add(id, class_1802.field_17518, 16, 1, 16, 0, "方块", "南瓜");
        id = add(id, class_1802.field_8693, 4, 1, 4, 0, "方块", "南瓜灯");
        id = add(id, class_1802.field_8536, 4, 2, 4, 1, "方块", "书架");
        id = add(id, class_1802.field_40215, 1, 3, 1, 2, "方块", "雕刻书架");
        id = add(id, class_1802.field_8106, 4, 1, 4, 0, "方块", "箱子");
        id = add(id, class_1802.field_8247, 4, 1, 4, 0, "方块", "陷阱箱");
        id = add(id, class_1802.field_8466, 1, 8, 1, 5, "方块", "末影箱");
        id = add(id, class_1802.field_8545, 1, 5, 1, 3, "方块", "潜影盒");
        id = add(id, class_1802.field_16307, 4, 1, 4, 0, "方块", "木桶");
        id = add(id, class_1802.field_8465, 4, 1, 4, 0, "方块", "工作台");
        id = add(id, class_1802.field_8732, 4, 1, 4, 0, "方块", "熔炉");
        id = add(id, class_1802.field_16306, 2, 2, 2, 1, "方块", "高炉");
        id = add(id, class_1802.field_16309, 2, 2, 2, 1, "方块", "烟熏炉");
        id = add(id, class_1802.field_8782, 1, 5, 1, 3, "方块", "铁砧");
        id = add(id, class_1802.field_8657, 1, 10, 1, 7, "方块", "附魔台");
        id = add(id, class_1802.field_8740, 1, 5, 1, 3, "方块", "酿造台");
        id = add(id, class_1802.field_16311, 1, 3, 1, 2, "方块", "砂轮");
        id = add(id, class_1802.field_16308, 1, 3, 1, 2, "方块", "锻造台");
        id = add(id, class_1802.field_8772, 1, 3, 1, 2, "方块", "织布机");
        id = add(id, class_1802.field_16313, 1, 3, 1, 2, "方块", "制图台");
        id = add(id, class_1802.field_16305, 1, 3, 1, 2, "方块", "切石机");
        id = add(id, class_1802.field_17530, 1, 2, 1, 1, "方块", "堆肥桶");
        id = add(id, class_1802.field_8638, 1, 2, 1, 1, "方块", "炼药锅");
        id = add(id, class_1802.field_8668, 1, 50, 1, 35, "方块", "信标");
        id = add(id, class_1802.field_8140, 1, 30, 1, 20, "方块", "导管");
        id = add(id, class_1802.field_16315, 1, 10, 1, 7, "方块", "钟");
        id = add(id, class_1802.field_8565, 1, 5, 1, 3, "方块", "唱片机");
        id = add(id, class_1802.field_8643, 4, 1, 4, 0, "方块", "音符盒");
        id = add(id, class_1802.field_8357, 4, 1, 4, 0, "方块", "发射器");
        id = add(id, class_1802.field_8878, 4, 1, 4, 0, "方块", "投掷器");
        id = add(id, class_1802.field_8239, 2, 2, 2, 1, "方块", "漏斗");
        id = add(id, class_1802.field_8537, 4, 1, 4, 0, "方块", "侦测器");
        id = add(id, class_1802.field_8249, 4, 1, 4, 0, "方块", "活塞");
        id = add(id, class_1802.field_8105, 4, 1, 4, 0, "方块", "粘性活塞");
        id = add(id, class_1802.field_8626, 16, 1, 16, 0, "方块", "TNT");
        id = add(id, class_1802.field_8230, 4, 2, 4, 1, "方块", "红石灯");
        id = add(id, class_1802.field_8566, 1, 2, 1, 1, "方块", "阳光探测器");
        id = add(id, class_1802.field_27051, 1, 3, 1, 2, "方块", "避雷针");
        id = add(id, class_1802.field_27069, 8, 2, 8, 1, "方块", "紫水晶晶簇");
        id = add(id, class_1802.field_27065, 1, 5, 1, 3, "方块", "生芽紫水晶");
        id = add(id, class_1802.field_22019, 1, 8, 1, 5, "方块", "远古残骸");
        id = add(id, class_1802.field_23141, 1, 10, 1, 7, "方块", "重生锚");
        id = add(id, class_1802.field_23256, 1, 10, 1, 7, "方块", "磁石");

        // 农业
        id = add(id, class_1802.field_8317, 64, 1, 64, 0, "农业", "小麦种子");
        id = add(id, class_1802.field_8706, 64, 1, 64, 0, "农业", "南瓜种子");
        id = add(id, class_1802.field_8188, 64, 1, 64, 0, "农业", "西瓜种子");
        id = add(id, class_1802.field_8309, 64, 1, 64, 0, "农业", "甜菜种子");
        id = add(id, class_1802.field_42711, 4, 3, 4, 2, "农业", "火把花种子");
        id = add(id, class_1802.field_43195, 4, 3, 4, 2, "农业", "投手荚");
        id = add(id, class_1802.field_8179, 32, 1, 32, 0, "农业", "胡萝卜");
        id = add(id, class_1802.field_8567, 32, 1, 32, 0, "农业", "马铃薯");
        id = add(id, class_1802.field_17531, 32, 1, 32, 0, "农业", "甘蔗");
        id = add(id, class_1802.field_17520, 16, 1, 16, 0, "农业", "仙人掌");
        id = add(id, class_1802.field_8648, 64, 1, 64, 0, "农业", "竹子");
        id = add(id, class_1802.field_17532, 64, 1, 64, 0, "农业", "海带");
        id = add(id, class_1802.field_8324, 32, 1, 32, 0, "农业", "骨粉");
        id = add(id, class_1802.field_8790, 16, 1, 16, 0, "农业", "地狱疣");
        id = add(id, class_1802.field_8116, 32, 1, 32, 0, "农业", "可可豆");
        id = add(id, class_1802.field_16998, 32, 1, 32, 0, "农业", "甜浆果");
        id = add(id, class_1802.field_28659, 32, 1, 32, 0, "农业", "发光浆果");
        id = add(id, class_1802.field_21987, 16, 1, 16, 0, "农业", "绯红菌");
        id = add(id, class_1802.field_21988, 16, 1, 16, 0, "农业", "诡异菌");
        id = add(id, class_1802.field_17535, 16, 1, 16, 0, "农业", "橡树树苗");
        id = add(id, class_1802.field_17536, 16, 1, 16, 0, "农业", "云杉树苗");
        id = add(id, class_1802.field_37508, 8, 1, 8, 0, "农业", "红树苗");

        // 药水
        id = add(id, class_1802.field_8287, 16, 2, 16, 1, "药水", "附魔之瓶");
        // This entry and the one above point to the same item with different amounts and prices.
        // buy and sell for either id therefore count and remove the same inventory stacks, only at
        // different rates.
        id = add(id, class_1802.field_8287, 8, 3, 8, 1, "药水", "经验瓶");
        id = add(id, class_1802.field_8469, 8, 1, 8, 0, "药水", "玻璃瓶");
        // This repeats an item already listed under 材料, with the same numbers. It gets its own id
        // and shows up twice in lists and searches.
        id = add(id, class_1802.field_8711, 4, 2, 4, 1, "药水", "发酵蜘蛛眼");
        id = add(id, class_1802.field_8183, 8, 1, 8, 0, "药水", "烈焰粉");
        id = add(id, class_1802.field_8135, 8, 1, 8, 0, "药水", "岩浆膏");
        id = add(id, class_1802.field_8479, 32, 1, 32, 0, "药水", "糖");
        id = add(id, class_1802.field_8070, 2, 5, 2, 3, "药水", "恶魂之泪");
        // This is another repeat of an earlier food entry with identical amounts and prices, filed
        // under a second category.
        id = add(id, class_1802.field_8071, 4, 2, 4, 1, "药水", "金胡萝卜");
        id = add(id, class_1802.field_8323, 2, 3, 2, 2, "药水", "河豚");
        id = add(id, class_1802.field_8073, 2, 5, 2, 3, "药水", "兔脚");
        id = add(id, class_1802.field_8597, 8, 2, 8, 1, "药水", "闪耀西瓜片");

        // 特殊/音乐
        id = add(id, class_1802.field_8144, 1, 10, 1, 7, "特殊", "唱片13");
        id = add(id, class_1802.field_8075, 1, 10, 1, 7, "特殊", "唱片cat");
        id = add(id, class_1802.field_8425, 1, 10, 1, 7, "特殊", "唱片blocks");
        id = add(id, class_1802.field_8623, 1, 10, 1, 7, "特殊", "唱片chirp");
        id = add(id, class_1802.field_8502, 1, 10, 1, 7, "特殊", "唱片far");
        id = add(id, class_1802.field_8534, 1, 10, 1, 7, "特殊", "唱片mall");
        id = add(id, class_1802.field_8344, 1, 10, 1, 7, "特殊", "唱片mellohi");
        id = add(id, class_1802.field_8834, 1, 10, 1, 7, "特殊", "唱片stal");
        id = add(id, class_1802.field_8065, 1, 10, 1, 7, "特殊", "唱片strad");
        id = add(id, class_1802.field_8355, 1, 10, 1, 7, "特殊", "唱片ward");
        id = add(id, class_1802.field_8731, 1, 10, 1, 7, "特殊", "唱片11");
        id = add(id, class_1802.field_8806, 1, 10, 1, 7, "特殊", "唱片wait");
        id = add(id, class_1802.field_35358, 1, 10, 1, 7, "特殊", "唱片otherside");
        id = add(id, class_1802.field_38973, 1, 10, 1, 7, "特殊", "唱片5");
        id = add(id, class_1802.field_23984, 1, 15, 1, 10, "特殊", "唱片pigstep");
        id = add(id, class_1802.field_8895, 4, 1, 4, 0, "特殊", "地图");
        id = add(id, class_1802.field_8407, 32, 1, 32, 0, "特殊", "纸");
        id = add(id, class_1802.field_8529, 8, 1, 8, 0, "特殊", "书");
        id = add(id, class_1802.field_8360, 1, 3, 1, 2, "特殊", "成书");
        id = add(id, class_1802.field_8674, 4, 1, 4, 0, "特殊", "书与笔");
        id = add(id, class_1802.field_8598, 1, 8, 1, 5, "特殊", "附魔书");
        id = add(id, class_1802.field_8361, 1, 20, 1, 15, "特殊", "知识之书");
        id = add(id, class_1802.field_8175, 1, 5, 1, 3, "特殊", "鞍");
        id = add(id, class_1802.field_8807, 1, 8, 1, 5, "特殊", "钻石马铠");
        id = add(id, class_1802.field_8560, 1, 5, 1, 3, "特殊", "金马铠");
        id = add(id, class_1802.field_8578, 1, 3, 1, 2, "特殊", "铁马铠");

        // 装饰品/工艺品
        id = add(id, class_1802.field_38746, 1, 5, 1, 3, "特殊", "回响碎片");
        // A bundle here is 9 pieces for 8 diamonds. buy multiplies both numbers by the requested
        // amount, so an amount of 2 gives 18 pieces for 16 diamonds.
        id = add(id, class_1802.field_38974, 9, 8, 9, 5, "特殊", "唱片碎片5");
        id = add(id, class_1802.field_39057, 1, 5, 1, 3, "特殊", "山羊角");
        id = add(id, class_1802.field_8498, 1, 3, 1, 2, "特殊", "花朵旗帜图案");
        id = add(id, class_1802.field_43202, 1, 3, 1, 2, "特殊", "陶片-弓箭手");
        id = add(id, class_1802.field_43216, 1, 3, 1, 2, "特殊", "陶片-奖品");
        id = add(id, class_1802.field_43219, 1, 3, 1, 2, "特殊", "陶片-骷髅");
        id = add(id, class_1802.field_43203, 1, 3, 1, 2, "特殊", "陶片-举手");
        id = add(id, class_1802.field_42716, 1, 3, 1, 2, "特殊", "刷子");

        // 额外条目（与前面的物品重复，价格不同）
        id = add(id, class_1802.field_8137, 1, 50, 1, 5, "特殊", "下界之星(额外)");
        id = add(id, class_1802.field_8639, 4, 2, 4, 1, "特殊", "烟花火箭");
        // The entries marked (额外) reuse items listed earlier at other prices. sell counts the
        // player's whole inventory for the item, so the same held items can be sold through either
        // entry.
        id = add(id, class_1802.field_8547, 1, 15, 1, 10, "特殊", "三叉戟(额外)");
        id = add(id, class_1802.field_8894, 4, 5, 4, 3, "特殊", "烈焰棒(额外)");
        id = add(id, class_1802.field_8207, 1, 20, 1, 15, "特殊", "海洋之心(额外)");
    }

    /**
     * Builds one entry, appends it to CATALOG and indexes it in BY_ID under the same id, then
     * returns id + 1 for the next call. The caller must feed each result back in. Reusing an id
     * would replace the BY_ID slot while leaving both entries in CATALOG.
     */
    private static int add(int id, class_1792 item, int bAmt, int bPrice, int sAmt, int sPrice, String cat,
            String zh) {
        TradeEntry e = new TradeEntry(id, item, bAmt, bPrice, sAmt, sPrice, cat, zh);
        CATALOG.add(e);
        BY_ID.put(id, e);
        return id + 1;
    }

    // ── 注册指令 ─────────────────────────────────────────────────────────
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Builds a single literal root, systrade, whose bare form shows the help text. Nodes with
        // an optional trailing argument have their own executes, so a missing page or amount
        // defaults to 1. Every handler returns 1 whatever happens, so failures appear only in the
        // chat messages, not in the command's result value.
        dispatcher.register(
                class_2170.method_9247("systrade")
                        .executes(ctx -> {
                            showMain(ctx.getSource());
                            return 1;
                        })
                        .then(class_2170.method_9247("list")
                                .executes(ctx -> {
                                    // With no page argument, the first page is shown.
                                    listPage(ctx.getSource(), 1);
                                    return 1;
                                })
                                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            // integer(1) rejects pages below 1 at parse time.
                                            // Pages above the last one are not rejected here;
                                            // listPage clamps them.
                                            listPage(ctx.getSource(),
                                                    IntegerArgumentType.getInteger(ctx, "page"));
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("search")
                                .then(class_2170.method_9244("keyword", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            // greedyString takes the rest of the line as the
                                            // keyword, spaces included.
                                            search(ctx.getSource(),
                                                    StringArgumentType.getString(ctx, "keyword"));
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("buy")
                                .then(class_2170.method_9244("id", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            // Without an amount, exactly one bundle is bought:
                                            // buyAmt items for buyPrice diamonds.
                                            buy(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "id"), 1);
                                            return 1;
                                        })
                                        .then(class_2170.method_9244("amount",
                                                IntegerArgumentType.integer(1, 64))
                                                .executes(ctx -> {
                                                    // The amount counts bundles, not items, and the
                                                    // parser caps it at 64. For the iron ingot entry (8
                                                    // for 1), an amount of 64 gives 512 ingots for 64
                                                    // diamonds.
                                                    buy(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "id"),
                                                            IntegerArgumentType.getInteger(ctx, "amount"));
                                                    return 1;
                                                }))))
                        .then(class_2170.method_9247("sell")
                                .then(class_2170.method_9244("id", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            sell(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "id"), 1);
                                            return 1;
                                        })
                                        .then(class_2170.method_9244("amount",
                                                IntegerArgumentType.integer(1))
                                                .executes(ctx -> {
                                                    // Unlike buy, the sell amount has only a lower
                                                    // bound. For that reason the products computed in
                                                    // sell go through multiplyExact.
                                                    sell(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "id"),
                                                            IntegerArgumentType.getInteger(ctx, "amount"));
                                                    return 1;
                                                }))))
                        .then(class_2170.method_9247("info")
                                .then(class_2170.method_9244("id", IntegerArgumentType.integer(1))
                                        .executes(ctx -> {
                                            // info only reads the catalog. It never resolves a
                                            // player, checks the cooldown or touches an inventory.
                                            info(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "id"));
                                            return 1;
                                        }))));
    }

    // ── 主帮助 ────────────────────────────────────────────────────────────
    private static void showMain(class_2168 src) {
        // Sends one multi-line message. The item count is read from CATALOG at call time, so
        // entries that repeat an item are counted separately. The false second argument keeps the
        // feedback from being broadcast to other operators.
        src.method_9226(() -> class_2561.method_43470(
                "§e§l════ 系统交易 System Trade ════\n" +
                        "§7共 §a" + CATALOG.size() + " §7种物品可交易  |  货币: §b钻石\n" +
                        "§8  /systrade list [页]    §7— 浏览商品\n" +
                        "§8  /systrade search <词>  §7— 搜索\n" +
                        "§8  /systrade buy <编号> [数量]  §7— 购买\n" +
                        "§8  /systrade sell <编号> [数量] §7— 出售\n" +
                        "§8  /systrade info <编号>  §7— 物品详情\n" +
                        "§7类别: §f材料 食物 工具 武器 护甲 方块 农业 药水 特殊"),
                false);
    }

    // ── 列表 ─────────────────────────────────────────────────────────────
    private static void listPage(class_2168 src, int page) {
        // Ceiling division. 201 entries give (201 + 19) / 20 = 11 pages, while 200 entries give
        // exactly 10.
        int totalPages = (CATALOG.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // Clamps the requested page into 1..totalPages, so asking for page 15 of 11 shows page 11.
        // If the catalog were empty, totalPages would be 0, min would give 0 and max would lift
        // the page back to 1. Then from and to would both be 0 and no rows would print.
        page = Math.max(1, Math.min(page, totalPages));
        // With 201 entries, page 11 gives from = 200.
        int from = (page - 1) * PAGE_SIZE;
        // The end index is cut off at the catalog size. For page 11 of 201 entries, to = min(220,
        // 201) = 201, so the last page holds one row.
        int to = Math.min(from + PAGE_SIZE, CATALOG.size());

        // page was reassigned above, so the lambdas cannot capture it. These effectively final
        // copies carry the clamped values into the header and into the navigation click commands.
        final int fp = page, tp = totalPages;
        src.method_9226(() -> class_2561.method_43470(
                "§e§l── 系统交易商品 第" + fp + "/" + tp + "页 ──"),
                false);

        // Each catalog row goes out as its own feedback message, not as one joined block.
        for (int i = from; i < to; i++) {
            TradeEntry e = CATALOG.get(i);
            // %3d pads ids to three columns. Prices are shown per bundle: buyPrice diamonds for
            // buyAmt items, and sellPrice diamonds for sellAmt items.
            String line = String.format(
                    "§7[§f%3d§7] §a%s §8(%s) §7买§e%d钻/%d个 §7卖§b%d钻/%d个",
                    e.id(), e.nameZh(), e.category(),
                    e.buyPrice(), e.buyAmt(), e.sellPrice(), e.sellAmt());
            String cmd1 = "/systrade buy " + e.id();
            String cmd2 = "/systrade sell " + e.id();
            class_5250 t = class_2561.method_43470(line);
            // t is a new local on each iteration, so each supplier returns its own row's text.
            src.method_9226(() -> t, false);
        }

        // 翻页按钮
        class_5250 nav = class_2561.method_43470("");
        // The previous-page button appears only after page 1. Its click action runs /systrade list
        // with the page number one lower.
        if (page > 1) {
            nav.method_10852(class_2561.method_43470("§7[§f◀ 上页§7] ")
                    .method_27694(s -> s.method_10958(new class_2558(
                            class_2558.class_2559.field_11750, "/systrade list " + (fp - 1)))));
        }
        // The current position always sits between the buttons, so a single-page catalog shows
        // just 1/1 with no buttons.
        nav.method_10852(class_2561.method_43470("§8  " + fp + "/" + tp + "  "));
        // The next-page button appears only before the last page. Clicking it runs the list
        // command for the following page.
        if (page < totalPages) {
            nav.method_10852(class_2561.method_43470("§7[§f下页 ▶§7]")
                    .method_27694(s -> s.method_10958(new class_2558(
                            class_2558.class_2559.field_11750, "/systrade list " + (fp + 1)))));
        }
        // The whole navigation line is sent as one message after all the rows.
        src.method_9226(() -> nav, false);
    }

    // ── 搜索 ─────────────────────────────────────────────────────────────
    private static void search(class_2168 src, String keyword) {
        // Only the keyword is lowercased. Names, categories and item strings are compared as
        // stored, using String.contains, which is case-sensitive.
        String kw = keyword.toLowerCase();
        // An entry matches when the keyword appears in its Chinese name, its category, or the
        // item's toString text. Results keep catalog order, and all entries that share an item can
        // match together.
        List<TradeEntry> results = CATALOG.stream()
                .filter(e -> e.nameZh().contains(kw) ||
                        e.category().contains(kw) ||
                        e.item().toString().contains(kw))
                .toList();

        // An empty result prints a miss message that echoes the lowercased keyword, then stops.
        if (results.isEmpty()) {
            src.method_9226(() -> class_2561.method_43470(
                    "§c✗ 未找到含 \"" + kw + "\" 的商品"), false);
            return;
        }

        // The header counts every match, including those beyond the display limit below.
        src.method_9226(() -> class_2561.method_43470(
                "§e找到 §a" + results.size() + " §e种商品:"), false);
        // At most 30 rows are sent. The note after the loop tells the player when more matches
        // exist.
        results.stream().limit(30).forEach(e -> {
            // Search rows show prices only. They leave out the bundle sizes that list and info
            // display.
            String line = String.format(
                    "§7[§f%3d§7] §a%s §8(%s) §7买§e%d钻 §7卖§b%d钻",
                    e.id(), e.nameZh(), e.category(), e.buyPrice(), e.sellPrice());
            src.method_9226(() -> class_2561.method_43470(line), false);
        });
        if (results.size() > 30) {
            src.method_9226(() -> class_2561.method_43470(
                    "§8（仅显示前30条，请缩小关键词范围）"), false);
        }
    }

    // ── 购买 ─────────────────────────────────────────────────────────────
    private static void buy(class_2168 src, int id, int times) {
        // Everything runs inside one try block. Any exception from resolving the player or
        // handling items becomes a failure message instead of leaving the command.
        try {
            // The player is resolved first. If method_9207 throws, for example for a source with
            // no player, control goes straight to the catch.
            class_3222 player = src.method_9207();
            TradeEntry e = BY_ID.get(id);
            // An unknown id is reported before the cooldown is checked. Neither this path nor a
            // failed cooldown check records a new cooldown.
            if (e == null) {
                src.method_9226(() -> class_2561.method_43470("§c✗ 编号 " + id + " 不存在"), false);
                return;
            }
            // 冷却检查
            if (!checkCooldown(player, src)) return;

            // The parser limits amount to 1..64 and the largest buyPrice in the catalog is 100, so
            // these products stay well inside int range. For example, 3 bundles of the gold ingot
            // entry cost 6 diamonds and yield 12 ingots.
            int totalCost = e.buyPrice() * times;
            int totalAmt = e.buyAmt() * times;

            // 检查钻石
            int diamonds = countDiamonds(player);
            // Diamonds are counted over every inventory slot. If the total falls short, the
            // purchase stops before anything changes.
            if (totalCost > 0 && diamonds < totalCost) {
                src.method_9226(() -> class_2561.method_43470(
                        "§c✗ 钻石不足！需要 §e" + totalCost + " §c颗，你有 §e" + diamonds + " §c颗"), false);
                return;
            }

            // 扣钻石
            if (totalCost > 0)
                removeDiamonds(player, totalCost);

            // 给物品
            giveItems(player, e.item(), totalAmt);

            // 设置冷却
            setCooldown(player);

            // The order above matters: diamonds are removed first, then the goods are given, and
            // only then is the cooldown recorded. These copies feed the message lambda. The free
            // wording appears only when the entry's buyPrice is 0.
            int tc = totalCost, ta = totalAmt;
            src.method_9226(() -> class_2561.method_43470(
                    "§a✓ 购买成功！获得 §e" + ta + "x §a" + e.nameZh() +
                            (tc > 0 ? "§7，花费 §e" + tc + " §7颗钻石" : " §8(免费)")),
                    false);
        } catch (Exception ex) {
            // If ex.getMessage() is null, string concatenation puts the text null at the end of
            // the message.
            src.method_9226(() -> class_2561.method_43470("§c✗ 购买失败: " + ex.getMessage()), false);
        }
    }

    // ── 出售 ─────────────────────────────────────────────────────────────
    private static void sell(class_2168 src, int id, int times) {
        // Same try/catch structure as buy. Here it also catches the ArithmeticException thrown by
        // multiplyExact below.
        try {
            class_3222 player = src.method_9207();
            TradeEntry e = BY_ID.get(id);
            if (e == null) {
                src.method_9226(() -> class_2561.method_43470("§c✗ 编号 " + id + " 不存在"), false);
                return;
            }
            // Entries with a sellPrice of 0 or less are refused here. They never reach the
            // cooldown check or the inventory logic.
            if (e.sellPrice() <= 0) {
                src.method_9226(() -> class_2561.method_43470("§c✗ 该物品系统不收购"), false);
                return;
            }
            // The cooldown check comes after the id and price checks, so only a potentially valid
            // sale can be blocked by the wait.
            if (!checkCooldown(player, src))
                return;

            // 数量过大时溢出会抛出异常，由下方 catch 报告失败
            int needAmt = Math.multiplyExact(e.sellAmt(), times);
            // Example: selling 5 bundles of the blaze rod entry (4 for 3) needs 20 rods and pays
            // 15 diamonds. An amount of 600000000 bundles of 4 would overflow int and throw before
            // any inventory change.
            int earnDiam = Math.multiplyExact(e.sellPrice(), times);

            // 检查物品
            int have = countItem(player, e.item());
            // The summed count across all slots must cover the need. That guarantees removeItems
            // below can take the full amount.
            if (have < needAmt) {
                src.method_9226(() -> class_2561.method_43470(
                        "§c✗ " + e.nameZh() + " 不足！需要 §e" + needAmt +
                                " §c个，你有 §e" + have + " §c个"),
                        false);
                return;
            }

            // 扣物品
            removeItems(player, e.item(), needAmt);

            // 给钻石
            giveItems(player, class_1802.field_8477, earnDiam);

            // The cooldown starts only after the items have been taken and the diamonds given. A
            // sale rejected for missing items leaves the player free to trade again at once.
            setCooldown(player);

            // needAmt and earnDiam are effectively final, so the message lambda can use them
            // directly.
            src.method_9226(() -> class_2561.method_43470(
                    "§a✓ 出售成功！出售 §e" + needAmt + "x §a" + e.nameZh() +
                            "§7，获得 §e" + earnDiam + " §7颗钻石"),
                    false);
        } catch (Exception ex) {
            // An overflow from the multiplications above ends up here.
            src.method_9226(() -> class_2561.method_43470("§c✗ 出售失败: " + ex.getMessage()), false);
        }
    }

    // ── 物品详情 ─────────────────────────────────────────────────────────
    private static void info(class_2168 src, int id) {
        // Looks up a single entry and shows both trade directions for it. An unknown id gets the
        // same message that buy and sell use.
        TradeEntry e = BY_ID.get(id);
        if (e == null) {
            src.method_9226(() -> class_2561.method_43470("§c✗ 编号 " + id + " 不存在"), false);
            return;
        }
        // Both directions are spelled out per bundle, and the last line repeats the buy and sell
        // commands for this id.
        src.method_9226(() -> class_2561.method_43470(
                "§6§l── 商品详情 #" + e.id() + " ──\n" +
                        "§f名称: §a" + e.nameZh() + "\n" +
                        "§f类别: §7" + e.category() + "\n" +
                        "§f购买: §e" + e.buyPrice() + " §f颗钻石 → §a" + e.buyAmt() + " §f个\n" +
                        "§f出售: §a" + e.sellAmt() + " §f个 → §b" + e.sellPrice() + " §f颗钻石\n" +
                        "§8  /systrade buy " + e.id() + "  /systrade sell " + e.id()),
                false);
    }

    // ── 工具方法 ─────────────────────────────────────────────────────────
    private static boolean checkCooldown(class_3222 player, class_2168 src) {
        // The cooldown length in minutes comes from ModConfig on every call. A value of zero or
        // less turns the check off entirely.
        int cd = ModConfig.getSystemTradeCooldownMin();
        if (cd <= 0)
            return true;
        // Players with no recorded trade pass straight through.
        Long last = COOLDOWNS.get(player.method_5667());
        if (last != null) {
            long elapsed = System.currentTimeMillis() - last;
            // Converts minutes to milliseconds in long arithmetic, so large configured values
            // cannot overflow int. For example, 5 minutes becomes 300000 ms.
            long cdMs = (long) cd * 60 * 1000;
            if (elapsed < cdMs) {
                // Remaining seconds round down. With 300000 ms configured and 119500 ms elapsed,
                // 180500 ms remain and the message says 180 seconds.
                long remain = (cdMs - elapsed) / 1000;
                src.method_9226(() -> class_2561.method_43470(
                        "§c✗ 交易冷却中，还需等待 §e" + remain + " §c秒"), false);
                // Returns false after messaging the player. Callers simply return without changing
                // anything.
                return false;
            }
        }
        // Reached either when no earlier trade is recorded or when the full cooldown has passed.
        return true;
    }

    private static void setCooldown(class_3222 player) {
        // Overwrites the player's previous timestamp, so the next check measures from this moment.
        COOLDOWNS.put(player.method_5667(), System.currentTimeMillis());
    }

    /**
     * Sums the stack counts of the currency item across every slot the inventory reports. Empty
     * stacks are skipped before the item test.
     */
    private static int countDiamonds(class_3222 player) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_31574(class_1802.field_8477))
                count += s.method_7947();
        }
        return count;
    }

    private static void removeDiamonds(class_3222 player, int amount) {
        // Diamonds are removed with the same slot scan used for any other item.
        removeItems(player, class_1802.field_8477, amount);
    }

    /**
     * Uses the same scan as countDiamonds but for any item. Stacks are matched by item alone
     * through method_31574.
     */
    private static int countItem(class_3222 player, class_1792 item) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_31574(item))
                count += s.method_7947();
        }
        return count;
    }

    /**
     * Takes from slots in index order until amount is met, shrinking each matching stack in place.
     * Callers count first, so remaining reaches 0. If fewer items were present, the loop simply
     * ends with the rest untaken.
     */
    private static void removeItems(class_3222 player, class_1792 item, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_31574(item)) {
                // Example: removing 70 from stacks of 64 and 10 takes all 64 from the first stack,
                // then 6 from the second, and the loop stops once remaining is 0.
                int take = Math.min(s.method_7947(), remaining);
                s.method_7934(take);
                remaining -= take;
            }
        }
    }

    /**
     * Splits amount into stacks no larger than the item's maximum stack size. For example, 130 of
     * a 64-stack item arrives as 64, 64 and 2. An amount of zero or less creates nothing.
     */
    private static void giveItems(class_3222 player, class_1792 item, int amount) {
        int maxStack = item.method_7882();
        int remaining = amount;
        while (remaining > 0) {
            int give = Math.min(remaining, maxStack);
            class_1799 stack = new class_1799(item, give);
            // 背包放不下时掉落在玩家脚下
            if (!player.method_31548().method_7394(stack))
                player.method_7328(stack, false);
            // Each created stack counts as delivered once it has been offered to the inventory or
            // dropped. The loop therefore ends after amount / maxStack rounds, rounded up.
            remaining -= give;
        }
    }
}
