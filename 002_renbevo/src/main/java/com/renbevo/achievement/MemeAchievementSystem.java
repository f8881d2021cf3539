/*
 * Keeps a fixed catalogue of joke achievements and records, per player UUID, which of them each
 * player has unlocked. A static initializer fills the catalogue once when the class loads.
 * unlockAchievement is the only code that adds to the per-player sets: it checks that the id is
 * new and known, records it, then sends the player a formatted notice. The query methods read the
 * two static collections, which every caller shares. Lookups scan the catalogue by id, points and
 * completion come from the player's unlocked ids, and showAchievements joins these into one
 * formatted text.
 */
package com.renbevo.achievement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 沙雕成就系统 - 风笑剑 (Rainbow Sword)
 * 
 * 模仿Minecraft原版成就系统，但用来整活
 * 
 * 成就分类：
 * - 社会系列：经典社交梗
 * - 美食系列：食物相关
 * - 抽象系列：完全搞不懂的操作
 * - 游戏系列：正常游戏成就
 * - 生活系列：日常生活成就
 * - 科学系列：科学实验相关
 * - 互联网系列：网络梗
 * - 影视系列：影视梗改编
 * 
 */
public class MemeAchievementSystem {
    
    /**
     * Fixed-name logger, written to once when the catalogue finishes loading and once for each
     * successful unlock.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/MemeAchievements");
    
    // 成就分类枚举
    public enum Category {
        /**
         * Each constant carries a display label; showAchievements puts it in the header when one
         * category is listed, while getAchievementsByCategory filters on the constant itself,
         * compared by identity.
         */
        SOCIAL("社会系列"),
        FOOD("美食系列"),
        ABSURD("抽象系列"),
        GAME("游戏系列"),
        LIFE("生活系列"),
        SCIENCE("科学系列"),
        INTERNET("互联网系列"),
        MOVIE("影视系列");
        
        private final String displayName;
        
        Category(String displayName) {
            this.displayName = displayName;
        }
        
        public String getDisplayName() {
            return displayName;
        }
    }
    
    // 成就数据类
    public static class MemeAchievement {
        /**
         * Immutable catalogue entry whose fields are all final and set once in the constructor.
         * The id is the key used by unlockAchievement, getAchievement and the per-player sets, and
         * getAchievement returns the first entry with a matching id.
         */
        private final String id;
        private final String name;
        /**
         * May contain § formatting codes and an embedded newline; unlockAchievement inserts it
         * unchanged into the unlock message, so the line break there splits it into two lines.
         */
        private final String description;
        private final Category category;
        /**
         * Summed by getAchievementPoints and shown both as the reward in the unlock message and
         * beside each entry in showAchievements.
         */
        private final int points;
        /**
         * Shown by showAchievements only under entries the player has not yet unlocked.
         */
        private final String unlockHint;
        
        public MemeAchievement(String id, String name, String description, Category category, 
                             int points, String unlockHint) {
            // No argument is checked; a null id would make getAchievement throw once its scan
            // reaches this entry, because the scan calls getId().equals.
            this.id = id;
            this.name = name;
            this.description = description;
            this.category = category;
            this.points = points;
            this.unlockHint = unlockHint;
        }
        
        // Getters
        public String getId() { return id; }
        public String getName() { return name; }
        public String getDescription() { return description; }
        public Category getCategory() { return category; }
        public int getPoints() { return points; }
        public String getUnlockHint() { return unlockHint; }
    }
    
    // 玩家成就数据
    private static final Map<UUID, Set<String>> unlockedAchievements = new HashMap<>();
    /**
     * Catalogue in registration order, which is also the order getAllAchievements,
     * getAchievementsByCategory and showAchievements present, and the sets in unlockedAchievements
     * above hold ids of its entries. It must be declared before the static block below: static
     * initializers run in source order, so the block would otherwise see null.
     */
    private static final List<MemeAchievement> ALL_ACHIEVEMENTS = new ArrayList<>();
    
    // 初始化所有成就
    static {
        // Runs once when the class is initialized, so every public static method sees a filled
        // catalogue; no other code in the class adds to the list afterward.
        initializeAchievements();
    }
    
    /**
     * 初始化所有成就
     */
    private static void initializeAchievements() {
    
    /**
     * === 社会系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "shoe_polish",
            "给我擦皮鞋",
            "§6使用皮革靴子踩在另一个玩家头上\n§7\"小伙子，你很有前途嘛！\"",
            Category.SOCIAL,
            10,
            "穿着皮革靴子，跳到其他玩家头上"
        ));
        
        // The Category argument, not the heading comment around it, decides grouping: this entry
        // sits among the social ones but is registered as ABSURD, so getAchievementsByCategory
        // returns it with the abstract entries.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "refrigerator_lock",
            "把自己关进冰箱",
            "§6在冰块中窒息\n§7\"大象：我教你啊！\"",
            Category.ABSURD,
            15,
            "站在冰块里直到窒息"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "no_talk",
            "不要说话",
            "§6连续30分钟不在聊天栏说话\n§7\"你就静静地看着我装X\"",
            Category.SOCIAL,
            5,
            "保持沉默30分钟"
        ));
        
        // Completion counts each entry once whatever its points, while getAchievementPoints
        // weights them. So this 50-point entry moves the points total ten times as much as a
        // 5-point one but moves the completion rate by the same amount.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "i_am_rich",
            "我摊牌了，我是亿万富翁",
            "§6拥有64组钻石块\n§7\"不装了，我有钱！\"",
            Category.SOCIAL,
            50,
            "收集64组钻石块"
        ));
        
        // Registered as LIFE even though it sits in the social block, so it is listed under that
        // category instead.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "poor_guy",
            "我真是太难了",
            "§6连续死亡10次\n§7\"南无加特林菩萨...\"",
            Category.LIFE,
            10,
            "不断去世"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "protein",
            "蛋白质狂魔",
            "§6一次性吃掉64个蜘蛛眼\n§7\"补充蛋白质！\"",
            Category.FOOD,
            20,
            "吃64个蜘蛛眼"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "eat_dirt",
            "饿不择食",
            "§6尝试吃泥土方块\n§7\"能吃的！真的能吃！\"",
            Category.FOOD,
            5,
            "对着泥土按右键"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "golden_legend",
            "金色传说",
            "§6连续吃10个金苹果\n§7\"欧皇本皇！\"",
            Category.FOOD,
            30,
            "连续食用10个金苹果"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "chef_king",
            "食神",
            "§6制作100份熟食\n§7\"就算是鞋底，我也能给你炒出满汉全席！\"",
            Category.FOOD,
            25,
            "烹饪100份食物"
        ));
    
    /**
     * === 抽象系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "abstract_master",
            "抽象大师",
            "§6用红石做出一个完全没用的装置\n§7\"这很抽象！\"",
            Category.ABSURD,
            20,
            "建造复杂但无用的红石电路"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "parkour_god",
            "跑酷鬼才",
            "§6跳跃10000次\n§7\"跑酷？我的DNA动了！\"",
            Category.ABSURD,
            30,
            "不停跳跃"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "dig_down",
            "向下挖矿",
            "§6垂直向下挖到岩浆里\n§7\"Minecraft第一准则：不要垂直挖！\"",
            Category.ABSURD,
            15,
            "向下挖掉落到岩浆"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "high_dive",
            "信仰之跃",
            "§6从云层跳下并存活\n§7\"我用生命在跳伞！\"",
            Category.ABSURD,
            25,
            "从高处跳下但存活"
        ));
    
    /**
     * === 游戏系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "noob_moment",
            "萌新时刻",
            "§6第一晚没有床，在野外过夜\n§7\"我是萌新怎么了？\"",
            Category.GAME,
            5,
            "没有床的情况下度过第一晚"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "pro_gamer",
            "职业玩家",
            "§6在生存模式下击败末影龙\n§7\"我打游戏就是为了赢！\"",
            Category.GAME,
            100,
            "生存模式击败末影龙"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "speed_runner",
            "速通玩家",
            "§6游戏时间不到1小时就进入下界\n§7\"速度与激情！\"",
            Category.GAME,
            40,
            "快速进入下界"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "hoarder",
            "仓鼠党",
            "§6箱子数量超过100个\n§7\"我就喜欢囤东西！\"",
            Category.GAME,
            20,
            "放置100个箱子"
        ));
    
    /**
     * === 生活系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "house_builder",
            "豆腐块建筑师",
            "§6建造一个完美的方形房子\n§7\"实用就完事了！\"",
            Category.LIFE,
            10,
            "建造方形房屋"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "architect",
            "建筑大师",
            "§6建造一个超过1000方块的建筑\n§7\"我是艺术家！\"",
            Category.LIFE,
            50,
            "建造大型建筑"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "farmer",
            "种田达人",
            "§6拥有一个100格以上的农场\n§7\"种田使我快乐！\"",
            Category.LIFE,
            20,
            "建造大型农场"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "hermit",
            "隐居高手",
            "§6在一个区块内生活100天\n§7\"我的世界就这么大！\"",
            Category.LIFE,
            35,
            "不离开16x16区域"
        ));
    
    /**
     * === 科学系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "tnt_scientist",
            "TNT科学家",
            "§6引爆100个TNT\n§7\"艺术就是爆炸！\"",
            Category.SCIENCE,
            25,
            "引爆大量TNT"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "redstone_master",
            "红石工程师",
            "§6使用红石制作自动化装置\n§7\"我是电子工程师！\"",
            Category.SCIENCE,
            40,
            "建造红石自动化系统"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "portal_master",
            "传送门专家",
            "§6建造10个下界传送门\n§7\"通往异世界的门！\"",
            Category.SCIENCE,
            30,
            "建造多个下界传送门"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "mad_scientist",
            "疯狂科学家",
            "§6酿造100瓶药水\n§7\"科学的力量！\"",
            Category.SCIENCE,
            35,
            "酿造大量药水"
        ));
    
    /**
     * === 互联网系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "keyboard_warrior",
            "键盘侠",
            "§6在聊天栏发送1000条消息\n§7\"我键盘在手，天下我有！\"",
            Category.INTERNET,
            15,
            "频繁聊天"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "emoji_king",
            "表情包大王",
            "§6连续发送10个不同的表情\n§7\"斗图我没怕过谁！\"",
            Category.INTERNET,
            10,
            "使用多种字符表情"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "night_owl",
            "熬夜冠军",
            "§6凌晨3点还在游戏中\n§7\"修仙使我快乐！\"",
            Category.INTERNET,
            20,
            "深夜游戏"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "afk_master",
            "挂机大师",
            "§6原地站立30分钟\n§7\"人在心不在！\"",
            Category.INTERNET,
            5,
            "长时间不动"
        ));
    
    /**
     * === 影视系列 ===
     */
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "iron_man",
            "我就是钢铁侠",
            "§6穿着全套铁装备从高处跳下\n§7\"I am Iron Man!\"",
            Category.MOVIE,
            15,
            "穿铁甲跳跃"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "infinity_gauntlet",
            "无限手套",
            "§6同时拥有6种不同颜色的方块\n§7\"Reality can be whatever I want!\"",
            Category.MOVIE,
            25,
            "收集多种颜色方块"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "dragon_warrior",
            "功夫大师",
            "§6空手击杀10个怪物\n§7\"我的师父是鼹鼠！\"",
            Category.MOVIE,
            20,
            "徒手击杀怪物"
        ));
        
        // Entries from here on sit under the film heading but carry many different categories;
        // this one, for example, is GAME.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "lucky_dog",
            "欧皇降临",
            "§6连续钓鱼获得3个宝藏\n§7\"我的运气就是好！\"",
            Category.GAME,
            30,
            "钓鱼获得宝藏"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "unlucky_guy",
            "非酋本酋",
            "§6连续钓鱼50次只得到垃圾\n§7\"为什么受伤的总是我！\"",
            Category.GAME,
            15,
            "钓鱼运气差"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "pickaxe_destroyer",
            "镐子杀手",
            "§6用坏100个镐子\n§7\"我是挖矿机器！\"",
            Category.GAME,
            25,
            "耗损大量镐子"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "bed_exploder",
            "床爆专家",
            "§6在下界引爆床\n§7\"为什么会这样呢？\"",
            Category.ABSURD,
            20,
            "在下界使用床"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "creeper_friend",
            "苦力怕的朋友",
            "§6被苦力怕炸死10次\n§7\"它只是想抱抱你！\"",
            Category.LIFE,
            15,
            "被苦力怕多次击杀"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "void_diver",
            "虚空潜水员",
            "§6跳入虚空\n§7\"我要看看下面是什么！\"",
            Category.ABSURD,
            10,
            "掉入虚空"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "item_thrower",
            "扔东西狂魔",
            "§6扔掉1000个物品\n§7\"我不需要这些垃圾！\"",
            Category.ABSURD,
            15,
            "丢弃大量物品"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "torch_placer",
            "火把大师",
            "§6放置1000个火把\n§7\"要有光！\"",
            Category.LIFE,
            20,
            "放置大量火把"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "animal_killer",
            "动物杀手",
            "§6击杀100只动物\n§7\"对不起了，小动物们！\"",
            Category.LIFE,
            15,
            "击杀大量动物"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "vegetarian",
            "素食主义者",
            "§6只吃素食存活10天\n§7\"我是素食主义！\"",
            Category.FOOD,
            25,
            "不吃肉类"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "tower_builder",
            "通天塔",
            "§6建造一个到达云层的塔\n§7\"我要上天！\"",
            Category.LIFE,
            30,
            "建造高塔"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "underground_king",
            "地底之王",
            "§6在地下生活20天\n§7\"地面太危险了！\"",
            Category.LIFE,
            35,
            "长期地下生活"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "island_survivor",
            "荒岛求生",
            "§6在一个小岛上生存10天\n§7\"鲁滨逊就是我！\"",
            Category.LIFE,
            30,
            "岛屿生存"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "nomad",
            "流浪者",
            "§6不建造任何建筑物生存10天\n§7\"世界那么大，我想去看看！\"",
            Category.LIFE,
            25,
            "不建家园生存"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "pacifist",
            "和平主义者",
            "§6连续10天不击杀任何生物\n§7\"和平是唯一的答案！\"",
            Category.SOCIAL,
            30,
            "不杀生"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "warrior",
            "战争狂人",
            "§6击杀1000个怪物\n§7\"来战！\"",
            Category.GAME,
            50,
            "击杀大量怪物"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "zombie_slayer",
            "僵尸猎人",
            "§6击杀500个僵尸\n§7\"植物大战僵尸真人版！\"",
            Category.GAME,
            35,
            "专门击杀僵尸"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "skeleton_hunter",
            "骷髅克星",
            "§6击杀300个骷髅\n§7\"你的箭对我没用！\"",
            Category.GAME,
            30,
            "击杀大量骷髅"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "spider_killer",
            "蜘蛛杀手",
            "§6击杀200只蜘蛛\n§7\"蜘蛛侠的反面！\"",
            Category.GAME,
            25,
            "击杀大量蜘蛛"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "enderman_tamer",
            "末影人驯服师",
            "§6直视末影人并存活\n§7\"四目相对！\"",
            Category.GAME,
            20,
            "看着末影人"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "wither_fighter",
            "凋灵屠夫",
            "§6击败凋灵\n§7\"谁才是真正的Boss！\"",
            Category.GAME,
            100,
            "击败凋灵"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "guardian_slayer",
            "守卫者终结者",
            "§6击杀50个守卫者\n§7\"海洋神殿是我的了！\"",
            Category.GAME,
            40,
            "击杀大量守卫者"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "shulker_collector",
            "潜影贝收藏家",
            "§6收集10个潜影盒\n§7\"收纳狂魔！\"",
            Category.GAME,
            45,
            "获得多个潜影盒"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "elytra_master",
            "鞘翅大师",
            "§6使用鞘翅飞行10000格\n§7\"我相信我能飞！\"",
            Category.GAME,
            50,
            "长距离飞行"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "nether_explorer",
            "下界探险家",
            "§6探索下界10000格\n§7\"地狱也不过如此！\"",
            Category.GAME,
            40,
            "探索下界"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "end_explorer",
            "末地探险家",
            "§6探索10个末地岛屿\n§7\"末地不是终点！\"",
            Category.GAME,
            45,
            "探索末地"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "village_protector",
            "村庄守护者",
            "§6保护村庄免受袭击\n§7\"村民们，我来了！\"",
            Category.SOCIAL,
            35,
            "击退袭击"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "trader",
            "交易大师",
            "§6与村民交易1000次\n§7\"商业奇才！\"",
            Category.SOCIAL,
            40,
            "大量交易"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "emerald_tycoon",
            "绿宝石大亨",
            "§6拥有1000个绿宝石\n§7\"我就是首富！\"",
            Category.SOCIAL,
            50,
            "收集大量绿宝石"
        ));
        
        // beacon_owner and full_beacon are separate ids. Unlocking one has no effect on the other,
        // since unlockAchievement records a single id per call.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "beacon_owner",
            "信标拥有者",
            "§6激活一个信标\n§7\"照亮世界！\"",
            Category.GAME,
            60,
            "激活信标"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "full_beacon",
            "满级信标",
            "§6激活一个满级信标\n§7\"全力全开！\"",
            Category.GAME,
            80,
            "激活满级信标"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "netherite_armor",
            "下界合金全套",
            "§6装备全套下界合金装备\n§7\"我就是最强的！\"",
            Category.GAME,
            75,
            "获得下界合金套装"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "all_effects",
            "药水大师",
            "§6同时拥有10种药水效果\n§7\"我全都要！\"",
            Category.SCIENCE,
            45,
            "同时多种buff"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "map_collector",
            "地图收藏家",
            "§6制作100张地图\n§7\"我要绘制整个世界！\"",
            Category.GAME,
            30,
            "制作大量地图"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "book_writer",
            "作家",
            "§6写10本书并羽毛笔\n§7\"我的故事要被世人知晓！\"",
            Category.LIFE,
            20,
            "书写多本书"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "firework_master",
            "烟花大师",
            "§6制作并发射100个烟花\n§7\"绽放吧！\"",
            Category.LIFE,
            25,
            "制作大量烟花"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "music_lover",
            "音乐爱好者",
            "§6收集所有唱片\n§7\"DJ in the house!\"",
            Category.LIFE,
            55,
            "收集全部唱片"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "cat_collector",
            "猫猫收藏家",
            "§6驯服10只猫\n§7\"吸猫使我快乐！\"",
            Category.LIFE,
            20,
            "驯服多只猫"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "dog_lover",
            "爱狗人士",
            "§6驯服20只狼\n§7\"狗狗是人类最好的朋友！\"",
            Category.LIFE,
            25,
            "驯服大量狼"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "parrot_owner",
            "鹦鹉主人",
            "§6驯服5只鹦鹉\n§7\"学我说话！\"",
            Category.LIFE,
            15,
            "驯服多只鹦鹉"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "horse_rider",
            "骑士",
            "§6驯服并骑乘一匹马\n§7\"驾！\"",
            Category.LIFE,
            10,
            "驯服马匹"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "fast_horse",
            "千里马",
            "§6驯服一匹速度超快的马\n§7\"追风逐电！\"",
            Category.LIFE,
            30,
            "获得高速马"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "boat_racer",
            "船长",
            "§6使用船旅行10000格\n§7\"航海王就是我！\"",
            Category.GAME,
            25,
            "长距离划船"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "minecart_master",
            "矿车专家",
            "§6使用矿车旅行5000格\n§7\"铁轨上的飞驰！\"",
            Category.GAME,
            20,
            "长距离乘坐矿车"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "ender_pearl_thrower",
            "末影珍珠投掷大师",
            "§6投掷100个末影珍珠\n§7\"瞬移使我快乐！\"",
            Category.GAME,
            30,
            "使用大量末影珍珠"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "snow_golem_builder",
            "雪人建造者",
            "§6建造10个雪傀儡\n§7\"雪宝宝们，出击！\"",
            Category.LIFE,
            15,
            "创造多个雪傀儡"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "iron_golem_builder",
            "铁傀儡建造者",
            "§6建造5个铁傀儡\n§7\"守护者们，就位！\"",
            Category.LIFE,
            25,
            "创造多个铁傀儡"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "name_tag_user",
            "命名大师",
            "§6使用命名牌命名50个生物\n§7\"人人都有名字！\"",
            Category.LIFE,
            30,
            "命名大量生物"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "lightning_summoner",
            "雷神",
            "§6召唤10次闪电\n§7\"天降正义！\"",
            Category.SCIENCE,
            35,
            "使用三叉戟召唤闪电"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "cake_lover",
            "蛋糕爱好者",
            "§6制作并吃掉10个蛋糕\n§7\"生日快乐！\"",
            Category.FOOD,
            15,
            "消费大量蛋糕"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "cookie_monster",
            "曲奇怪兽",
            "§6一次性吃64个曲奇\n§7\"给我曲奇！\"",
            Category.FOOD,
            20,
            "大量食用曲奇"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "bread_baker",
            "面包师",
            "§6制作1000个面包\n§7\"开一家面包店！\"",
            Category.FOOD,
            30,
            "制作大量面包"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "fisherman",
            "渔夫",
            "§6钓鱼500次\n§7\"姜太公钓鱼！\"",
            Category.GAME,
            35,
            "大量钓鱼"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "treasure_hunter",
            "寻宝人",
            "§6找到10个埋藏的宝藏\n§7\"X标记了地点！\"",
            Category.GAME,
            40,
            "发现多个宝藏"
        ));
        
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "shipwreck_explorer",
            "沉船探险家",
            "§6探索20个沉船\n§7\"海底的秘密！\"",
            Category.GAME,
            30,
            "探索多个沉船"
        ));
        
        // Appended last, so it comes last in every listing. showAchievements with no category
        // never reaches it because of its ten-entry cap.
        ALL_ACHIEVEMENTS.add(new MemeAchievement(
            "ocean_explorer",
            "海洋探险家",
            "§6探索海洋10000格\n§7\"大海啊，全是水！\"",
            Category.GAME,
            35,
            "探索海洋"
        ));
        
        // Reports the final list size once, after every add above has run.
        LOGGER.info("加载了 {} 个梗成就", ALL_ACHIEVEMENTS.size());
    }
    
    /**
     * 解锁成就
     */
    public static boolean unlockAchievement(net.minecraft.class_3222 player, String achievementId) {
        // The UUID from method_5667 is the key into unlockedAchievements, the same key the
        // UUID-based query methods take.
        UUID uuid = player.method_5667();
        
        // computeIfAbsent creates and stores an empty set on a player's first call. That entry
        // stays in the map even when the id below turns out to be unknown and false is returned.
        Set<String> unlocked = unlockedAchievements.computeIfAbsent(uuid, k -> new HashSet<>());
        
        // Checking the set first means a second unlock of the same id returns false with no
        // message or log line, so the notice fires once per player per id.
        if (unlocked.contains(achievementId)) {
            return false; // 已经解锁
        }
        
        // Unknown ids are rejected before anything is recorded, so every id in a player's set
        // names an entry in the catalogue.
        MemeAchievement achievement = getAchievement(achievementId);
        if (achievement == null) {
            return false;
        }
        
        // Recorded before the message is built and sent, so the unlock still counts if that later
        // step throws.
        unlocked.add(achievementId);
        
        // 通知玩家
        player.method_7353(net.minecraft.class_2561.method_43470(
            String.format("\n§6§l【成就解锁】\n§e%s\n%s\n§7奖励: §e+%d 成就点\n", 
                achievement.getName(), achievement.getDescription(), achievement.getPoints())), 
            false);
        
        // Logs the string form of player.method_5477() beside the achievement name.
        LOGGER.info("玩家 {} 解锁成就: {}", player.method_5477().getString(), achievement.getName());
        
        return true;
    }
    
    /**
     * 获取成就
     */
    public static MemeAchievement getAchievement(String id) {
        // Linear scan in catalogue order that returns the first entry whose id equals the
        // argument, or null when none does. A null argument simply yields null, because
        // equals(null) is false.
        for (MemeAchievement ach : ALL_ACHIEVEMENTS) {
            if (ach.getId().equals(id)) {
                return ach;
            }
        }
        return null;
    }
    
    /**
     * 获取所有成就
     */
    public static List<MemeAchievement> getAllAchievements() {
        // Returns a new ArrayList so callers can reorder or change their list without touching the
        // catalogue; the entries themselves are shared, and their fields are final.
        return new ArrayList<>(ALL_ACHIEVEMENTS);
    }
    
    /**
     * 获取分类成就
     */
    public static List<MemeAchievement> getAchievementsByCategory(Category category) {
        // Keeps catalogue order. A category with no entries gives an empty list, and so does null,
        // since every registered entry has a non-null category.
        List<MemeAchievement> result = new ArrayList<>();
        for (MemeAchievement ach : ALL_ACHIEVEMENTS) {
            if (ach.getCategory() == category) {
                result.add(ach);
            }
        }
        return result;
    }
    
    /**
     * 获取已解锁成就
     */
    public static Set<String> getUnlockedAchievements(UUID playerId) {
        // Returns a copy, with an empty set for players never seen, so callers cannot add or
        // remove unlocks through the result; unlockAchievement is the only writer.
        return new HashSet<>(unlockedAchievements.getOrDefault(playerId, new HashSet<>()));
    }
    
    /**
     * 计算成就点数
     */
    public static int getAchievementPoints(UUID playerId) {
        // getOrDefault does not store its default, so asking about an unknown player leaves the
        // map unchanged and yields 0.
        Set<String> unlocked = unlockedAchievements.getOrDefault(playerId, new HashSet<>());
        int total = 0;
        
        // Each id goes through the linear getAchievement scan, and an id with no catalogue entry
        // adds nothing. For example, unlocked {shoe_polish, eat_dirt} gives 10 + 5 = 15.
        for (String id : unlocked) {
            MemeAchievement ach = getAchievement(id);
            if (ach != null) {
                total += ach.getPoints();
            }
        }
        
        return total;
    }
    
    /**
     * 计算完成度
     */
    public static double getCompletionRate(UUID playerId) {
        Set<String> unlocked = unlockedAchievements.getOrDefault(playerId, new HashSet<>());
        // The cast comes before the division, so the division is floating point; integer division
        // would turn any partial total into 0. The catalogue filled at class load keeps the
        // divisor above zero. For example, 9 unlocked out of a 90-entry catalogue gives 9 / 90 *
        // 100 = 10.0.
        return (double) unlocked.size() / ALL_ACHIEVEMENTS.size() * 100.0;
    }
    
    /**
     * 显示成就列表
     */
    public static void showAchievements(net.minecraft.class_3222 player, Category category) {
        // A null category means the whole catalogue; any other value filters by that category.
        List<MemeAchievement> achievements = category == null ? 
            getAllAchievements() : getAchievementsByCategory(category);
        
        // Works on a copy of the player's unlocked ids, so the listing cannot change the stored
        // set.
        Set<String> unlocked = getUnlockedAchievements(player.method_5667());
        
        StringBuilder sb = new StringBuilder();
        // Appends " - " plus the category label to the title only when a category was given.
        sb.append(String.format("§a========== §6梗成就系统%s §a==========\n", 
            category == null ? "" : " - " + category.getDisplayName()));
        // Completion rate, unlocked count and total are all taken over the whole catalogue, even
        // when one category is listed, so a filtered view still shows overall progress. %.1f
        // rounds to one decimal and %% prints a literal percent sign, so 12.34 appears as 12.3%.
        sb.append(String.format("§e完成度: §b%.1f%% §7(%d/%d)\n", 
            getCompletionRate(player.method_5667()), unlocked.size(), ALL_ACHIEVEMENTS.size()));
        sb.append(String.format("§e成就点: §6%d\n\n", 
            getAchievementPoints(player.method_5667())));
        
        // Caps the listing at ten entries. The check sits at the top of the loop, so the hint is
        // appended only when an eleventh entry exists; a list of exactly ten ends without it.
        int count = 0;
        for (MemeAchievement ach : achievements) {
            if (count >= 10) {
                // The suggested command is plain text in the output; nothing in this class reads
                // or handles it.
                sb.append("§7... 更多成就请使用 /meme list <类别>\n");
                break;
            }
            
            // Unlock state is matched by id against the copied set, and the entry is prefixed with
            // a green tick or a grey cross.
            boolean isUnlocked = unlocked.contains(ach.getId());
            sb.append(String.format("%s §e%s §7[%d点]\n",
                isUnlocked ? "§a✓" : "§7✗",
                ach.getName(),
                ach.getPoints()));
            
            // Only locked entries get a hint line, so a locked entry takes two lines of output and
            // an unlocked one takes one.
            if (!isUnlocked) {
                sb.append(String.format("   §7提示: %s\n", ach.getUnlockHint()));
            }
            
            count++;
        }
        
        // Closing rule of forty '=' characters after the colour code.
        sb.append("§a" + "=".repeat(40));
        
        // The whole listing is built first and passed to method_7353 as one text, with the same
        // false argument that unlockAchievement passes.
        player.method_7353(net.minecraft.class_2561.method_43470(sb.toString()), false);
    }
}
