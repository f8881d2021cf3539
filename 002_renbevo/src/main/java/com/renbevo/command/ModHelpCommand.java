/*
 * Registers a chat help command, /modhelp, that prints a command reference split into seven
 * categories, plus a combined listing. The bare command shows a menu of clickable category
 * buttons, each carrying the matching /modhelp subcommand, and each subcommand prints one
 * category. Most categories pass flat label/description string pairs to the shared send helper,
 * which turns any label starting with "/" into a clickable line. The build page also reads the XP
 * cost from ModConfig each time it is shown, so it always matches the current config.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.config.ModConfig;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * /modhelp — 文本化命令帮助手册，点击分类或命令使用
 * /modhelp — Text-based command reference with clickable entries
 */
public class ModHelpCommand {

    // 颜色快捷方式 / Color shortcuts
    private static final String HDR  = "§e§l"; // 标题/Header
    /**
     * Colour prefix put in front of clickable command labels in send; the description that follows
     * switches back to grey with its own code.
     */
    private static final String CMD  = "§b";   // 命令/Command
    private static final String DESC = "§7— "; // 描述/Description

    /**
     * Builds one literal root with eight literal children and no arguments, so any word other than
     * these eight fails to parse before reaching a handler. Each executes lambda returns 1 to
     * report one success.
     */
    public static void register(CommandDispatcher<class_2168> d) {
        // The root's own executes runs only when nothing follows /modhelp; the chained then calls
        // handle the category words.
        d.register(class_2170.method_9247("modhelp")
            .executes(ctx -> { showMain(ctx.getSource()); return 1; })

            // /modhelp world
            .then(class_2170.method_9247("world").executes(ctx -> { showWorld(ctx.getSource()); return 1; }))

            // /modhelp build
            .then(class_2170.method_9247("build").executes(ctx -> { showBuild(ctx.getSource()); return 1; }))

            // /modhelp trade
            .then(class_2170.method_9247("trade").executes(ctx -> { showTrade(ctx.getSource()); return 1; }))

            // /modhelp combat
            .then(class_2170.method_9247("combat").executes(ctx -> { showCombat(ctx.getSource()); return 1; }))

            // /modhelp util
            .then(class_2170.method_9247("util").executes(ctx -> { showUtil(ctx.getSource()); return 1; }))

            // /modhelp config
            .then(class_2170.method_9247("config").executes(ctx -> { showConfig(ctx.getSource()); return 1; }))

            // /modhelp dimension
            .then(class_2170.method_9247("dimension").executes(ctx -> { showDimension(ctx.getSource()); return 1; }))

            // /modhelp all
            .then(class_2170.method_9247("all").executes(ctx -> { showAll(ctx.getSource()); return 1; }))
        );
    }

    // ---- 主菜单 / Main menu ----
    private static void showMain(class_2168 src) {
        // The header goes out as one multi-line message, because the embedded "\n" breaks render
        // as new lines inside a single chat entry.
        src.method_9226(() -> class_2561.method_43470(
            HDR + "╔═══════ ExampleDev's Mod v1.5.3 ═══════╗\n" +
            HDR + "║   §f命令总览 Command Reference Guide        §e§l║\n" +
            HDR + "╚═══════════════════════════════════════════╝\n" +
            "§7  点击分类名查看详情 / Click a category:\n"
        ), false);

        // 各分类按钮
        String[][] cats = {
            {"world",     "§a", "🌍 世界 / World"},
            {"build",     "§2", "🏗 建筑 / Build"},
            {"trade",     "§6", "💰 交易 / Trade"},
            {"combat",    "§c", "⚔ 战斗 / Combat"},
            {"util",      "§b", "🔧 实用 / Utility"},
            {"config",    "§d", "⚙ 配置 / Config"},
            {"dimension", "§5", "🌀 维度 / Dimensions"},
        };
        // Each category is sent as its own message so that each button gets its own click event; a
        // single message would hold only one style.
        for (String[] cat : cats) {
            // Column 0 of each row must match a literal registered in register, or the button
            // sends a subcommand that fails to parse. For example, row "world" produces "/modhelp
            // world".
            String cmd = "/modhelp " + cat[0];
            // Columns 1 and 2 supply the colour code and visible label; the style lambda attaches
            // a click event holding cmd and sets one further style flag.
            class_5250 btn = class_2561.method_43470("  " + cat[1] + "§l[ " + cat[2] + " §l]")
                .method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11750, cmd))
                              .method_30938(true));
            // btn is a fresh local on each pass, so each supplier returns its own button rather
            // than the last one built.
            src.method_9226(() -> btn, false);
        }
        // The footer is plain, non-clickable text; "/modhelp all" is listed here instead of as a
        // button in cats.
        src.method_9226(() -> class_2561.method_43470(
            "\n§8  /modhelp all — 显示全部 / Show all\n" +
            "§8  mod版本: v1.5.3 | 作者: exampleuser"
        ), false);
    }

    // ---- 世界类 / World commands ----
    private static void showWorld(class_2168 src) {
        // Labels starting with "/" become clickable in send. "/worldpp <玩家> turn|flash" is also
        // clickable, and its placeholder and alternatives are inserted as written.
        send(src, HDR + "🌍 世界命令 World Commands",
            "/world create <id>",     "创建自定义世界 / Create custom world",
            "/world tp",              "传送到世界 / Teleport to world",
            "/worldpp <玩家> turn|flash", "设置世界权限 / Set world permissions",
            "/zombieworld enter",     "进入僵尸末日维度 / Enter Zombie World",
            "/zombieworld exit",      "离开僵尸维度 / Exit Zombie World",
            "/zombieworld status",    "查看僵尸维度状态 / Check status",
            "/twilight",              "传送到暮光森林 / Teleport to Twilight Forest",
            "/woodenman",             "传送到木头人维度 / Teleport to Wooden Man Dim",
            "/monstercity enter",     "进入怪物之城 / Enter Monster City",
            "/monstercity exit",      "离开怪物之城 / Exit Monster City",
            "/monstercity info",      "查看怪物之城信息 / View Monster City info"
        );
    }

    // ---- 建筑类 / Build commands ----
    private static void showBuild(class_2168 src) {
        // Thirty-two strings make sixteen pairs. The "/build small" description starts with its
        // own colour codes, so it shows green "[免费]" after the grey dash that send adds.
        send(src, HDR + "🏗 建筑命令 Build Commands",
            "/build",                   "查看所有建筑类型 / View all building types",
            "/build small",             "§a[免费] §7新手小屋 / Starter house (free)",
            "/build cabin",             "山间木屋 / Mountain cabin",
            "/build cottage",           "石头小屋 / Stone cottage",
            "/build medieval",          "中世纪民居 / Medieval house",
            "/build bighouse",          "宽敞大宅 / Big house",
            "/build villa",             "地中海别墅 / Mediterranean villa",
            "/build manor",             "哥特庄园 / Gothic manor",
            "/build palace",            "帝国宫殿 / Imperial palace",
            "/build japanese",          "日式佛塔 / Japanese pagoda",
            "/build desert",            "沙漠宫殿 / Desert palace",
            "/build arctic",            "北极雪屋 / Arctic lodge",
            "/build treehouse",         "树屋 / Treehouse",
            "/build underground",       "地下堡垒 / Underground base",
            "/build wizard",            "魔法师高塔 / Wizard tower",
            "/build steampunk",        "蒸汽朋克工厂 / Steampunk factory",
            "/build aquadome",          "海底穹顶 / Underwater dome",
            "/build jungle",            "丛林神庙 / Jungle temple",
            "/build sky",               "天空浮空城堡 / Floating castle",
            "/build bamboo",            "竹林村落 / Bamboo village",
            "/build mushroom",          "蘑菇小屋 / Mushroom cottage",
            "/build glassdome",         "玻璃穹顶 / Glass dome",
            "/build fortress",          "末日堡垒 / Fortress",
            "/build lighthouse",        "海边灯塔 / Lighthouse",
            "/build volcano",           "火山基地 / Volcano base",
            "/build grinder overworld", "主世界刷怪塔 / Overworld mob grinder",
            "/build grinder nether",    "下界刷怪塔 / Nether mob grinder",
            "/build grinder end",       "末地刷怪塔 / End mob grinder",
            "/build xptower",           "经验塔 / XP tower",
            "/build xpfarm",            "经验农场 / XP farm",
            "/blueprint save <名>",     "保存建筑蓝图 / Save blueprint",
            "/blueprint paste",         "加载蓝图 / Load blueprint"
        );
        // ModConfig.getBuildingXpCost() is called each time the page is shown, so a changed config
        // value appears on the next /modhelp build with no re-registration. This note is sent
        // after the list, so it always appears last.
        src.method_9226(() -> class_2561.method_43470(
            "§6§l📜 建筑兑换券: §7合成 4钻石+4绿宝石+纸 = 1张兑换券\n" +
            "§7   或消耗 §e" + ModConfig.getBuildingXpCost() + " 级经验 §7代替兑换券"
        ), false);
    }

    // ---- 交易类 / Trade commands ----
    private static void showTrade(class_2168 src) {
        // Every label here starts with "/", so every line is clickable. Bracketed placeholders
        // such as "<编号>" stay in the text the click carries and must be replaced by the player.
        send(src, HDR + "💰 交易命令 Trade Commands",
            "/systrade",                    "打开系统交易目录(500+物品) / System Trade (500+ items)",
            "/systrade list [页]",          "浏览商品 / Browse catalog",
            "/systrade search <词>",        "搜索商品 / Search items",
            "/systrade buy <编号> [数量]",  "购买物品 / Buy item",
            "/systrade sell <编号> [数量]", "出售物品 / Sell item",
            "/systrade info <编号>",        "查看商品详情 / Item details",
            "/trade offer <玩家> <金额>",   "向玩家发起交易 / Trade with player",
            "/trade accept",                "接受交易 / Accept trade",
            "/trade deny",                  "拒绝交易 / Deny trade",
            "/trade top",                   "财富排行榜 / Wealth leaderboard",
            "/trade give <玩家> <数>",      "[OP] 给玩家金币 / Give coins (OP)",
            "/balance",                     "查看余额 / Check balance",
            "/balance <玩家>",              "查看他人余额 / Check others balance",
            "/pay <玩家> <金额>",           "转账 / Transfer money",
            "/shop",                        "打开超市 / Open shop",
            "/shop food|tools|blocks|equipment", "分类浏览 / Browse categories"
        );
    }

    // ---- 战斗类 / Combat commands ----
    private static void showCombat(class_2168 src) {
        // The ranges in the labels (1-10, 1-9, up to 32767) appear only as text; this command
        // checks no values.
        send(src, HDR + "⚔ 战斗命令 Combat Commands",
            "/pvp <难度1-10>",              "设置PvP难度 / Set PvP difficulty",
            "/pvp weapon <等级1-9>",        "设置PvP武器等级 / Set weapon tier",
            "/rench <附魔> <等级>",         "高级附魔(最高32767级) / High enchantment",
            "/equip head|chest|legs|feet",  "万物可穿戴系统 / Universal wearable system",
            "/achievements",                "查看成就 / View achievements",
            "/meme",                        "查看梗成就 / View meme achievements",
            "/quest",                       "每日任务 / Daily quests"
        );
    }

    // ---- 实用类 / Utility commands ----
    private static void showUtil(class_2168 src) {
        // The last entry points back to /modhelp itself, so a click on it returns to the category
        // menu.
        send(src, HDR + "🔧 实用命令 Utility Commands",
            "/box",                         "打开个人背包 / Open personal backpack",
            "/cbox",                        "打开跨维度箱子 / Cross-dim chest",
            "/superbackpack",               "超级背包 / Super backpack",
            "/new",                         "新手引导 / Newbie guide",
            "/guide",                       "打开指南书 / Open guide book",
            "/modcommands",                 "命令书 / Command book",
            "/modinfo",                     "模组信息书 / Mod info book",
            "/survivalguide",               "生存指南 / Survival guide",
            "/recipe",                      "普通配方书 / Recipe book",
            "/illegal",                     "违禁方块配方书 / Illegal blocks book",
            "/allcommands",                 "所有命令 / All commands",
            "/claim",                       "领地系统 / Territory claim",
            "/npc summon",                  "NPC管理 / NPC management",
            "/modhelp",                     "模组命令帮助（本菜单）/ This menu"
        );
    }

    // ---- 配置类 / Config commands ----
    private static void showConfig(class_2168 src) {
        // Only the first two labels start with "/"; the rest are shown as grey label with darker
        // grey text. "config/xztx127.json:" starts with "c", not "/", so it prints as a plain
        // heading line, not a link.
        send(src, HDR + "⚙ 配置命令 Config Commands",
            "/renbevo config show",         "查看当前配置 / View current config",
            "/renbevo config set <项> <true|false>", "修改配置项 / Set config value",
            "项 Keys:",                      "monitoring optimization minecartfix railcorrect timerewind autobuild npchelper",
            "配置文件位置:",                 "config/renbevo_performance.json",
            "config/xztx127.json:",          "以下选项在该文件中修改 / Set these keys in that file",
            "enableUniversalTNT",           "万物皆可TNT (默认:false) / Universal TNT",
            "enableBuildingVoucherSystem",  "建筑兑换券系统 / Building voucher system",
            "buildingXpCost",               "建筑经验消耗 / XP cost for building",
            "enableMonsterCityDimension",   "怪物之城开关 / Monster city toggle",
            "microWorldChests",             "微观世界宝箱 / Micro world chests",
            "enableDeathItemDrop",          "死亡掉落物品 / Death item drop",
            "enableNightRiot",              "夜间暴动 / Night riot mode",
            "systemTradeCooldownMin",       "系统交易冷却(分钟) / Trade cooldown"
        );
    }

    // ---- 维度类 / Dimension commands ----
    private static void showDimension(class_2168 src) {
        // Most labels here are plain descriptions, not commands, so only the five "/" entries are
        // clickable; the description strings carry their own colour codes after send's "§8"
        // prefix.
        send(src, HDR + "🌀 维度命令 Dimension Commands",
            "维度总览:",                    "共 13+ 个自定义维度",
            "/monstercity enter",           "§4怪物之城 §7(5种巨型Boss) / Monster City",
            "/twilight",                    "§d暮光森林 §7/ Twilight Forest",
            "/woodenman",                   "§e木头人维度 §7/ Wooden Man Dimension",
            "/zombieworld enter",           "§c僵尸末日 §7/ Zombie World",
            "/lingxiao",                    "§b凌霄幻域 §7/ Lingxiao Realm",
            "混沌传送门",                    "§8黑曜石框架点燃 §7→ 混沌界 / Chaos Realm",
            "炼狱传送门",                    "§c炼狱界 §7/ Inferno Realm",
            "放大镜右键方块",               "§3进入45种方块内部微观世界 / Micro Worlds",
            "物品传送门",                    "§6使用特定物品激活传送门维度 / Item Portals",
            "时间裂缝",                     "§d时间裂缝维度 §7/ Time Rift Dimension",
            "模组维度配置:",                 "config/xztx127.json → enable*Dimension 选项"
        );
    }

    // ---- 全部 / All ----
    private static void showAll(class_2168 src) {
        // Unlike the other categories, the full list is one static multi-line message with no
        // click events, so every command in it must be typed by hand.
        src.method_9226(() -> class_2561.method_43470(
            HDR + "══ ExampleDev Mod v1.5.3 — 全部命令 All Commands ══\n" +
            "§8（共约 60+ 个命令 / ~60+ commands total）\n\n" +
            "§a§l【世界/维度】\n" +
            "§f/world /worldpp /zombieworld /twilight /woodenman\n" +
            "§f/monstercity /lingxiao /microreturn\n\n" +
            "§2§l【建筑】\n" +
            "§f/build [类型] /blueprint save|paste\n\n" +
            "§6§l【交易/经济】\n" +
            "§f/systrade /trade /pay /balance /shop\n\n" +
            "§c§l【战斗/附魔】\n" +
            "§f/pvp /rench /equip head|chest|legs|feet /quest /achievements /meme\n\n" +
            "§b§l【实用工具】\n" +
            "§f/box /cbox /superbackpack /new /guide /claim /npc summon\n" +
            "§f/recipe /illegal /modcommands /modinfo /survivalguide /allcommands\n\n" +
            "§d§l【配置】\n" +
            "§f/renbevo config show|set → config/renbevo_performance.json\n" +
            "§f其他选项 → 编辑 config/xztx127.json\n\n" +
            "§7§l【信息书】\n" +
            "§f/modhelp /modhelp world|build|trade|combat|util|config|dimension|all\n\n" +
            "§8 提示: /modhelp <分类> 查看详细说明和用法\n" +
            "§8 Tip: /modhelp <category> for detailed usage"
        ), false);
    }

    // ---- 辅助：批量发消息 / Helper ----
    // 以 "/" 开头的条目可点击，将命令填入聊天框 / Entries starting with "/" suggest the command on click
    private static void send(class_2168 src, String title, String... pairs) {
        // The title goes out first as its own message, so it always sits above the entries.
        src.method_9226(() -> class_2561.method_43470(title), false);
        // Stepping by two while i + 1 stays below the length stops an odd trailing string from
        // being read past the end. With 27 strings, i stops at 24 and pairs[26] is never shown.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String cmd = pairs[i];
            String desc = pairs[i + 1];
            // Only a leading "/" decides clickability, so a label like "项 Keys:" or "混沌传送门" is
            // shown as plain text even in a command section.
            boolean isCmd = cmd.startsWith("/");
            if (isCmd) {
                // cmd is a new local on each pass, so the style lambda captures this entry's label
                // as the click value, including any placeholders or "|" alternatives.
                class_5250 t = class_2561.method_43470("  " + CMD + cmd + " §7— " + desc)
                    .method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11745, cmd)));
                src.method_9226(() -> t, false);
            } else {
                // Plain rows use "§8" for the description and add no dash, so they look different
                // from command rows.
                src.method_9226(() -> class_2561.method_43470("  §7" + cmd + " §8" + desc), false);
            }
        }
    }
}
