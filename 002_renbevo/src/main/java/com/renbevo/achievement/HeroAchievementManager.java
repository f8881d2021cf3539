/*
 * Keeps a fixed registry of hero achievements, built once when the class initializes, plus each
 * player's unlocked ids keyed by UUID. The static initializer creates the save directory and then
 * runs the registration routine, which sends every entry through reg into an insertion-ordered
 * map. unlockAchievement is the only method that writes player state: it checks the id against the
 * registry, records it in the player's set, sends formatted text lines, plays a sound and grants
 * the achievement's XP. hasAchievement, getUnlockedCount, getAllAchievements and getTotalCount
 * only read the same two maps.
 */
package com.renbevo.achievement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renbevo.RenbeVoMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 英雄成就管理器 - 完整150个英雄成就版本
 * 包含105个抗战/长征/抗美援朝英雄成就（70%）
 */
public class HeroAchievementManager {
    /**
     * Gson instance configured with pretty printing, so any JSON it writes is indented across
     * several lines rather than packed onto one.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Relative path config/renbevo/achievements, resolved against the process working directory
     * rather than any fixed location.
     */
    private static final Path SAVE_DIR = Paths.get("config", "renbevo", "achievements");

    /**
     * Player UUID to the set of achievement ids that player has unlocked. Both levels are
     * concurrent structures, because unlocks may come from several threads. Only ids found in
     * ALL_ACHIEVEMENTS are ever added, since unlockAchievement checks the registry before touching
     * this map.
     */
    private static final Map<UUID, Set<String>> playerAchievements = new ConcurrentHashMap<>();
    private static final Map<UUID, Map<String, Integer>> playerProgress = new ConcurrentHashMap<>();
    /**
     * Registry from id to definition. A LinkedHashMap keeps insertion order, so getAllAchievements
     * lists entries in the order the reg calls appear below. The map is not concurrent; it is
     * filled only inside the static initializer, and class initialization completes before any
     * other thread can use the class.
     */
    private static final Map<String, HeroAchievement> ALL_ACHIEVEMENTS = new LinkedHashMap<>();

    static {
        // Directory creation comes first, but a failure here is only logged. Registration below
        // still runs, so the achievement list works even when the directory cannot be created.
        try {
            Files.createDirectories(SAVE_DIR);
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法创建成就保存目录", e);
        }
        // Must run inside the static block so the registry is complete before any public method
        // can look up an id. Otherwise unlockAchievement would return false for ids that should be
        // valid.
        registerAll150Achievements();
    }

    /**
     * Fills ALL_ACHIEVEMENTS with one reg call per achievement. The calls are grouped by theme,
     * and their order is the order callers see from getAllAchievements.
     */
    private static void registerAll150Achievements() {
        // Writes a few info log lines before registration starts; they have no effect on the
        // registry.
        RenbeVoMod.LOGGER.info("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2557");
        RenbeVoMod.LOGGER.info("\u2551   \u4e2d\u56fd\u82f1\u96c4\u6210\u5c31\u7cfb\u7edf - 150\u4e2a\u5b8c\u6574\u82f1\u96c4\u6210\u5c31                \u2551");
        RenbeVoMod.LOGGER.info("\u2551   105\u4e2a\u6297\u6218/\u957f\u5f81/\u6297\u7f8e\u63f4\u671d\u82f1\u96c4\uff0870%\uff09                   \u2551");
        RenbeVoMod.LOGGER.info("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");

        // Argument order for every reg call: id, display name, trigger text, description,
        // difficulty, XP, title. Here the id is hero_qiu_shaoyun, the difficulty is 10 and the XP
        // is 1000. Unlocking this entry later passes 1000 to method_7255 and shows the line
        // "§a+1000 经验值". The § pairs in titles are Minecraft formatting codes, such as §c red and
        // §l bold.
        reg("hero_qiu_shaoyun", "烈火中的永生", "雪地被火烧死", "邱少云(1926-1952)潜伏时被燃烧弹击中，烈火焚身纹丝不动直至牺牲", 10, 1000, "§c§l烈火英雄·邱少云");
        reg("hero_yang_gensi", "三个不相信", "雪地背包满石头冻死", "杨根思(1922-1950)长津湖小高岭，抱炸药包冲向敌群与40多敌同归于尽", 10, 1000, "§6§l特级英雄·杨根思");
        reg("hero_huang_jiguang", "血肉长城", "挡20支箭", "黄继光(1931-1952)上甘岭用胸膛堵住敌人枪眼，胸膛7处弹孔", 10, 1000, "§b§l特级英雄·黄继光");
        reg("hero_luo_shengjiao", "冰窟救人", "水中救人后溺亡", "罗盛教(1931-1952)跳入冰水救朝鲜少年，三次托举后沉入水中", 9, 900, "§3§l国际主义战士·罗盛教");
        reg("hero_sun_zhanyuan", "钢铁战士", "残血战斗10分钟", "孙占元(1925-1952)双腿被炸断仍坚持战斗，最后拉响手榴弹与敌同归于尽", 9, 900, "§a§l一级英雄·孙占元");
        reg("hero_yang_chunzeng", "战斗模范", "一剑连杀50敌", "杨春增(1925-1953)朝鲜战场著名战斗模范，一次作战4小时歼敌50余", 8, 800, "§2§l战斗模范·杨春增");
        reg("hero_yang_liandi", "登高英雄", "高空修复", "杨连弟(1919-1952)冒敌机轰炸抢修清川江大桥时牺牲", 8, 800, "§e§l登高英雄·杨连弟");
        reg("hero_chai_yunzhen", "孤胆英雄", "独自杀30敌", "柴云振(1926-2018)朴达峰孤身坚守击毙敌200余，失联33年后被找到", 9, 900, "§4§l孤胆英雄·柴云振");
        reg("hero_wu_xianhua", "爆破英雄", "炸5掩体", "伍先华(1927-1952)上甘岭身负重伤拖着伤腿炸碉堡与敌同归于尽", 8, 800, "§c§l爆破英雄·伍先华");
        reg("hero_deng_shijun", "攻坚英雄", "攻破3据点", "邓仕均(1916-1952)上甘岭身中数弹仍指挥战斗，拉响手榴弹冲向敌群", 8, 800, "§6§l攻坚英雄·邓仕均");

        // Difficulty and XP are set independently. In the shown calls, difficulty ranges from 5 to
        // 10 and XP from 500 to 3000. This class only passes difficulty to the constructor, while
        // XP is what unlockAchievement actually grants.
        reg("hero_wang_hai", "空战英雄", "空中战斗", "王海(1925-2020)空战王牌，率王海大队击落敌机29架", 8, 800, "§9§l空战英雄·王海");
        reg("hero_guan_chonggui", "狙击英雄", "弓杀50敌", "关崇贵(1931-1953)著名狙击手，击毙敌214名", 8, 800, "§c§l狙击英雄·关崇贵");
        reg("hero_zhang_taofang", "狙击之王", "弓杀100敌", "张桃芳(1931-2007)中国第一狙击手，32天击毙214名敌人", 9, 900, "§4§l狙击之王·张桃芳");
        reg("hero_yang_yucai", "侦察英雄", "护送物资10次", "杨育才(1926-1999)率小分队深入敌后炸毁大量物资", 7, 700, "§3§l侦察英雄·杨育才");
        reg("hero_yang_dayou", "卫生员英雄", "治疗20队友", "杨大有(1929-1952)卫生员，冒炮火抢救伤员60余名后牺牲", 7, 700, "§d§l卫生员英雄·杨大有");
        reg("hero_xu_jiapeng", "通信英雄", "传递信息10次", "徐家朋(1930-1951)通信兵，多次完成重要通信任务", 6, 600, "§e§l通信英雄·徐家朋");
        reg("hero_liu_guangzi", "铁道兵英雄", "修复铁路", "刘光子(1931-1952)在敌机轰炸下抢修铁路保障前线物资", 7, 700, "§7§l铁道兵英雄·刘光子");
        reg("hero_li_jiafa", "爆破组长", "清除障碍", "李家发(1928-1952)工兵爆破手，冒险清除地雷开辟道路", 7, 700, "§c§l爆破组长·李家发");
        reg("hero_song_zhaoyu", "侦察尖兵", "完成侦察", "宋兆禹(1929-1952)深入敌后侦察，为掩护战友孤身引开敌人牺牲", 7, 700, "§3§l侦察尖兵·宋兆禹");
        reg("hero_chen_sanbao", "模范班长", "带队作战", "陈三宝(1927-1952)带领全班屡建奇功", 7, 700, "§a§l模范班长·陈三宝");
        reg("hero_han_decai", "战地记者", "记录战斗", "韩德才(1930-1952)随军记者，冒炮火记录志愿军英勇事迹", 6, 600, "§e§l战地记者·韩德才");
        reg("hero_zhao_baotong", "坦克英雄", "驾驶矿车战斗", "赵宝桐(1932-1952)坦克部队英雄，坦克被击中起火仍坚持战斗牺牲", 7, 700, "§8§l坦克英雄·赵宝桐");
        reg("hero_zhang_jishan", "炮兵英雄", "TNT远程命中", "张计山(1929-1952)炮兵英雄，上甘岭准确命中敌多个目标", 7, 700, "§6§l炮兵英雄·张计山");
        reg("hero_yang_gensi_soldiers", "杨根思全班", "5人小队全灭", "杨根思连三班全体战士，小高岭血战到底全部牺牲", 9, 900, "§a§l英雄三班");

        // Ids must be unique. A repeated id would make put replace the earlier definition, and the
        // entry would keep its first position in the ordered map.
        reg("hero_volunteer_army", "最可爱的人", "团队战斗", "中国人民志愿军，作家魏巍称之为'最可爱的人'", 10, 1000, "§6§l最可爱的人");
        reg("hero_dong_cunrui", "为了新中国", "TNT跳15敌引爆", "董存瑞(1929-1948)手托炸药包炸碉堡：'为了新中国，冲啊！'", 10, 1000, "§e§l全国战斗英雄·董存瑞");
        reg("hero_liu_hulan", "生的伟大死的光荣", "村庄面对10敌不逃", "刘胡兰(1932-1947)15岁就义：'怕死不当共产党！'毛主席题词", 10, 1000, "§d§l革命烈士·刘胡兰");
        reg("hero_zhao_yiman", "白山黑水铸英魂", "负面状态战30分钟", "赵一曼(1905-1936)东北抗联政委，遭酷刑坚贞不屈，临刑前给儿子写遗书", 10, 1000, "§5§l抗日女英雄·赵一曼");
        reg("hero_yang_jingyu", "雪原孤胆英雄", "雪地5天不吃杀10敌", "杨靖宇(1905-1940)东北抗联总司令，牺牲后胃里只有树皮草根棉絮", 10, 1200, "§c§l抗日英雄·杨靖宇");
        reg("hero_langya_five", "狼牙山五壮士", "5人山地战后跳崖", "马宝玉等五壮士(1941)把日军引向悬崖后跳崖，三人牺牲两人幸存", 10, 1500, "§a§l狼牙山五壮士");
        reg("hero_wang_erxiao", "放牛娃的英勇", "低级引10敌入陷阱牺牲", "王二小(1929-1942)13岁放牛娃把日军引入八路军埋伏圈后被杀害", 9, 900, "§6§l少年英雄·王二小");
        reg("hero_zhang_zizhong", "抗战第一将", "杀100敌后阵亡", "张自忠(1891-1940)国军第33集团军总司令，抗战牺牲最高将领", 10, 1000, "§4§l抗战名将·张自忠");
        reg("hero_left_quan", "太行浩气", "雷暴指挥被雷击死", "左权(1905-1942)八路军副参谋长，八路军抗战牺牲最高将领", 10, 1000, "§b§l太行之子·左权");
        reg("hero_ji_hongchang", "我是中国人", "末地展示中国告示牌", "吉鸿昌(1895-1934)在美国胸前挂牌：'I AM CHINESE!'", 9, 900, "§6§l爱国将领·吉鸿昌");
        reg("hero_zhao_shangzhi", "冰雪战士", "雪地生存30天", "赵尚志(1908-1942)东北抗联创始人，'南杨北赵'双雄之一", 8, 900, "§b§l冰雪战士·赵尚志");
        reg("hero_li_dazhao", "播火者", "传播思想", "李大钊(1889-1927)中共主要创始人，第一个在中国传播马克思主义", 9, 900, "§6§l革命先驱·李大钊");
        reg("hero_xia_minghan", "砍头不要紧", "誓死不降", "夏明翰(1900-1928)'砍头不要紧，只要主义真'", 9, 900, "§c§l革命烈士·夏明翰");
        reg("hero_fang_zhimin", "可爱的中国", "传播理想", "方志敏(1899-1935)狱中写《可爱的中国》", 9, 900, "§e§l革命烈士·方志敏");
        reg("hero_qu_qiubai", "共产党员的意志", "保守秘密", "瞿秋白(1899-1935)临刑高唱国际歌：'此地甚好！'", 9, 900, "§d§l革命烈士·瞿秋白");
        reg("hero_liu_zhidan", "群众领袖", "建立基地", "刘志丹(1903-1936)陕北根据地创建人，毛主席题词：'群众领袖，民族英雄'", 8, 800, "§6§l群众领袖·刘志丹");
        reg("hero_xie_zichang", "陕北英雄", "创建根据地", "谢子长(1897-1935)陕北根据地创建人，毛主席题词：'民族英雄，虽死犹生'", 8, 800, "§a§l民族英雄·谢子长");
        reg("hero_he_long", "两把菜刀闹革命", "赤手空拳战斗", "贺龙(1896-1969)'两把菜刀闹革命'传奇，十大元帅之一", 8, 800, "§4§l开国元帅·贺龙");
        reg("hero_zhu_de", "红军之父", "领导军队", "朱德(1886-1976)解放军主要创建者，十大元帅之首，'朱毛红军'", 9, 900, "§6§l红军之父·朱德");
        reg("hero_peng_dehuai", "百战将军", "身先士卒", "彭德怀(1898-1974)十大元帅，百团大战指挥，志愿军司令", 9, 900, "§c§l百战将军·彭德怀");
        reg("hero_lin_biao", "战神", "百战百胜", "林彪(1907-1971)十大元帅，平型关大捷指挥者，用兵如神", 9, 900, "§1§l常胜将军·林彪");
        reg("hero_liu_bocheng", "军神", "智勇双全", "刘伯承(1892-1986)十大元帅，手术不用麻药被称'军神'", 9, 900, "§3§l军神·刘伯承");
        reg("hero_chen_yi", "儒将", "文武双全", "陈毅(1901-1972)十大元帅，诗人元帅，新四军军长", 9, 900, "§e§l儒将·陈毅");
        reg("hero_xu_xiangqian", "名将", "战略家", "徐向前(1901-1990)十大元帅，红四方面军总指挥", 9, 900, "§2§l名将·徐向前");
        reg("hero_nie_rongzhen", "福将", "智慧指挥", "聂荣臻(1899-1992)十大元帅，晋察冀根据地创建者，'两弹一星'领导", 9, 900, "§b§l福将·聂荣臻");
        reg("hero_ye_ting", "北伐名将", "英勇战斗", "叶挺(1896-1946)北伐名将'铁军'，狱中写《囚歌》", 9, 900, "§4§l北伐名将·叶挺");
        reg("hero_xiang_ying", "新四军副军长", "创建根据地", "项英(1898-1941)新四军副军长，皖南事变被叛徒杀害", 8, 800, "§a§l新四军副军长·项英");
        reg("hero_anti_japanese_women", "八女投江", "8女玩家跳水", "东北抗联八女(1938)手挽手高唱国际歌走进乌斯浑河", 10, 1200, "§5§l巾帼英雄·八女");
        reg("hero_tunnel_warfare", "地道战", "挖地道作战", "华北平原人民创造地道战打击日军", 7, 700, "§7§l地道战英雄");
        reg("hero_mine_warfare", "地雷战", "使用地雷", "胶东半岛人民用土制地雷打击日军", 7, 700, "§8§l地雷战英雄");
        reg("hero_sparrow_warfare", "麻雀战", "游击战术", "八路军创造麻雀战：敌进我退，敌驻我扰", 7, 700, "§a§l游击英雄");
        reg("hero_railway_sabotage", "铁道游击队", "破坏铁路", "津浦铁路沿线游击队飞车夺枪破坏铁路", 8, 800, "§e§l铁道游击队");
        reg("hero_peach_garden", "桃花嫂子", "支援前线", "抗战妇女做军鞋送军粮护理伤员", 7, 700, "§d§l拥军模范");
        reg("hero_anti_japanese_children", "抗日小英雄", "少年参战", "王二小、海娃、雨来等少年英雄", 7, 700, "§6§l少年英雄");
        reg("hero_hundred_regiment", "百团大战", "大规模战役", "1940年八路军105个团对日军大规模进攻", 9, 900, "§4§l百团大战战士");
        reg("hero_pingxingguan", "平型关大捷", "伏击战胜利", "1937年林彪率115师平型关伏击日军板垣师团", 9, 900, "§c§l平型关勇士");
        reg("hero_taierzhuang", "台儿庄大捷", "正面战场胜利", "1938年李宗仁指挥台儿庄重创日军", 9, 900, "§2§l台儿庄英雄");
        reg("hero_changsha_battles", "长沙会战", "三次会战", "1939-1941薛岳三次长沙会战歼敌10万余", 8, 800, "§a§l长沙英雄");
        reg("hero_flying_tigers", "飞虎队", "空中战斗", "陈纳德率飞虎队在中国战场击落日机近300架", 8, 800, "§9§l飞虎队员");
        reg("hero_burma_expedition", "远征军", "出国作战", "10万远征军入缅作战支援盟军", 8, 800, "§3§l远征军战士");
        reg("hero_hengyang_defense", "衡阳保卫战", "城市防守", "1944年方先觉率1.7万守军坚守衡阳47天", 9, 900, "§6§l衡阳卫士");
        reg("hero_peasant_support", "支前模范", "运送物资", "解放区人民倾其所有支援前线", 7, 700, "§e§l支前模范");
        reg("hero_war_correspondent", "战地记者", "记录历史", "战地记者冒生命危险记录战争传播真相", 6, 600, "§e§l战地记者");
        reg("hero_comfort_women", "慰安妇受害者", "铭记历史", "日军强征20万中国妇女为'慰安妇'，铭记历史勿忘国耻", 10, 1000, "§c§l铭记历史");
        reg("hero_nanjing_massacre", "南京大屠杀", "30万同胞", "1937年12月13日日军南京大屠杀30万同胞遇难，国家公祭日", 10, 1500, "§4§l铭记国耻");
        reg("hero_731_unit", "731部队受害者", "揭露罪行", "日军731部队活体实验至少3000人致死", 10, 1000, "§c§l揭露罪行");
        reg("hero_anti_japanese_victory", "抗战胜利", "见证胜利", "1945年8月15日日本无条件投降，14年抗战胜利", 10, 2000, "§6§l抗战功臣");
        reg("hero_zhongtiao_mountain", "中条山战役", "山地战斗", "1941年卫立煌中条山与日军激战", 7, 700, "§b§l中条英雄");
        reg("hero_five_heroes_grave", "五烈士墓", "建造纪念碑", "为牺牲英雄建纪念碑永垂不朽", 6, 600, "§6§l纪念英雄");
        reg("hero_yang_jingyu_soldiers", "杨靖宇部队", "团队雪地作战", "东北抗联第一路军极艰苦环境坚持抗日14年", 8, 800, "§3§l抗联战士");
        reg("hero_zhao_yiman_child", "英雄母亲", "培养后代", "赵一曼之子陈掖贤终身守护母亲遗志", 7, 700, "§d§l英雄后代");

        reg("hero_zhao_dengyu", "抗日名将", "战场牺牲", "赵登禹(1898-1937)抗日名将喜峰口大刀队南苑战役牺牲", 9, 900, "§4§l抗日名将·赵登禹");
        reg("hero_tong_linge", "血战南苑", "死守阵地", "佟麟阁(1892-1937)抗日名将南苑战役壮烈殉国", 9, 900, "§c§l抗日名将·佟麟阁");
        reg("hero_xie_jinyuan", "四行仓库", "守卫建筑", "谢晋元(1905-1941)率800壮士死守四行仓库4天", 9, 900, "§6§l八百壮士·谢晋元");
        reg("hero_zhao_shiyan", "工人运动", "组织群众", "赵世炎(1901-1927)中国工人运动领袖英勇就义", 8, 800, "§a§l工运领袖·赵世炎");
        reg("hero_deng_zhongxia", "工人领袖", "领导罢工", "邓中夏(1894-1933)工人运动先驱领导省港大罢工", 8, 800, "§e§l工运先驱·邓中夏");
        reg("hero_xiang_jingyu", "妇女先驱", "妇女运动", "向警予(1895-1928)中国妇女运动先驱英勇就义", 8, 800, "§d§l妇女先驱·向警予");
        reg("hero_cai_hesen", "理论家", "传播思想", "蔡和森(1895-1931)党的理论家最早提出建党主张", 8, 800, "§e§l理论家·蔡和森");
        reg("hero_mao_zedong_family", "革命家族", "家族牺牲", "毛泽东家族为革命牺牲6位亲人毛泽民毛泽覃等", 10, 1000, "§6§l革命家族");
        reg("hero_general_wei_lihuang", "抗日将领", "指挥作战", "卫立煌(1897-1960)抗日名将忻口中条山战役总指挥", 8, 800, "§3§l抗日将领·卫立煌");
        reg("hero_martyrs_park", "英烈公园", "建造公园", "全国各地烈士陵园纪念碑缅怀先烈", 7, 700, "§6§l纪念先烈");

        // XP is not derived from difficulty. This entry pairs difficulty 10 with 2000 XP, while
        // others with difficulty 10 carry 1000 or 1500.
        reg("hero_long_march", "长征精神", "走25000格", "1934-1936年二万五千里长征，翻越18座大山跨越24条大河", 10, 2000, "§6§l长征战士");
        reg("hero_luding_bridge", "飞夺泸定桥", "桥上作战", "1935年5月29日22名勇士攀铁索飞夺泸定桥", 10, 1000, "§c§l泸定勇士");
        reg("hero_snowy_mountain", "翻雪山", "高山生存", "长征翻越夹金山等18座大雪山", 9, 900, "§b§l雪山勇士");
        reg("hero_grassland", "过草地", "沼泽生存", "长征走过荒无人烟的大草地吃野菜啃树皮", 9, 900, "§2§l草地英雄");
        reg("hero_zunyi_conference", "遵义会议", "参加会议", "1935年遵义会议确立毛主席领导地位", 10, 1000, "§6§l遵义精神");
        reg("hero_red_army_female", "女红军", "女性长征", "2000多名女红军爬雪山过草地", 9, 900, "§d§l女红军");
        reg("hero_red_army_child", "红小鬼", "少年长征", "长征队伍中最小的红小鬼只有11岁", 8, 800, "§6§l红小鬼");
        reg("hero_wuqi_town", "吴起镇会师", "会师", "1935年10月中央红军到达吴起镇长征胜利", 9, 900, "§a§l会师英雄");
        reg("hero_red_army_doctor", "长征军医", "救死扶伤", "长征军医在简陋条件下救死扶伤", 7, 700, "§d§l红军军医");
        reg("hero_red_army_cook", "长征炊事员", "供应粮食", "炊事员自己饿肚子把粮食留给战士", 6, 600, "§e§l炊事班长");
        reg("hero_political_commissar", "政委", "政治工作", "政委做思想工作鼓舞士气革命理想高于天", 7, 700, "§6§l政治委员");
        reg("hero_supply_soldier", "后勤战士", "运送物资", "后勤战士背负重担保障物资供应", 6, 600, "§7§l后勤英雄");
        reg("hero_reconnaissance", "侦察兵", "侦察敌情", "侦察兵深入敌后为部队指明方向", 7, 700, "§3§l侦察尖兵");
        reg("hero_engineering", "工兵", "架桥修路", "工兵逢山开路遇水架桥为部队开辟道路", 7, 700, "§8§l工兵英雄");
        reg("hero_communication", "通信兵", "传递情报", "通信兵翻山越岭传递情报保障指挥畅通", 6, 600, "§e§l通信英雄");
        reg("hero_propaganda", "宣传员", "宣传革命", "宣传员宣传革命发动群众扩大影响", 6, 600, "§a§l宣传模范");
        reg("hero_stretcher_bearer", "担架队", "抬送伤员", "担架队抬伤员翻山越岭展现战友情深", 6, 600, "§d§l担架英雄");
        reg("hero_long_march_martyrs", "长征烈士", "纪念牺牲", "长征途中8万多红军将士献出生命", 10, 1500, "§c§l长征烈士");
        reg("hero_long_march_victory", "长征胜利", "完成长征", "1936年10月红军三大主力会宁会师长征胜利", 10, 2000, "§6§l长征功臣");
        reg("hero_long_march_spirit", "长征精神永存", "传承精神", "长征精神激励每一代人走好自己的长征路", 9, 900, "§6§l长征传人");

        reg("hero_liaoshen_campaign", "辽沈战役", "参与战役", "1948年辽沈战役歼敌47万解放全东北", 9, 900, "§4§l辽沈功臣");
        reg("hero_huaihai_campaign", "淮海战役", "参与决战", "1948-1949淮海战役歼敌55万人民小车推出胜利", 9, 900, "§2§l淮海功臣");
        reg("hero_pingjin_campaign", "平津战役", "解放北平", "1948-1949平津战役解放北平天津歼敌52万", 9, 900, "§3§l平津英雄");
        reg("hero_dujiang_campaign", "渡江战役", "横渡长江", "1949年4月百万雄师过大江解放南京", 9, 900, "§9§l渡江勇士");
        reg("hero_nanjing_liberation", "解放南京", "攻占首都", "1949年4月23日解放南京总统府升红旗", 9, 900, "§c§l解放南京");
        reg("hero_support_front", "支前模范", "人民支前", "最后一碗米做军粮最后一尺布做军装", 8, 800, "§e§l支前模范");
        reg("hero_lis_tanding", "战斗英雄", "英勇作战", "解放战争中的战斗英雄多次立功受奖", 7, 700, "§a§l战斗英雄");
        reg("hero_peoples_hero", "人民英雄", "为人民战", "人民英雄纪念碑：三年以来牺牲的英雄永垂不朽", 10, 1500, "§6§l人民英雄");
        reg("hero_new_china", "新中国成立", "见证开国", "1949年10月1日毛主席宣告中华人民共和国成立", 10, 3000, "§6§l开国功臣");
        reg("hero_founding_ceremony", "开国大典", "参加大典", "1949年10月1日30万军民齐集天安门广场", 10, 2000, "§6§l开国见证");
        reg("hero_pla_soldier", "解放军战士", "人民子弟兵", "中国人民解放军听党指挥能打胜仗作风优良", 8, 800, "§2§l人民子弟兵");
        reg("hero_liberation_war", "解放战争胜利", "全国解放", "三年解放战争歼敌800余万解放全中国", 10, 2000, "§6§l解放功臣");
        reg("hero_revolution_martyr", "革命烈士", "纪念先烈", "1921-1949年有名可查的烈士370多万", 10, 3000, "§c§l革命烈士");
        reg("hero_founding_generals", "开国将帅", "授衔仪式", "1955年授衔10大元帅10大大将57位上将", 9, 900, "§6§l开国将帅");
        reg("hero_people_war", "人民战争", "人民力量", "人民战争的汪洋大海是胜利的根本保证", 8, 800, "§e§l人民战争");

        // Entries can have a lower difficulty but a higher XP than their neighbours. Here
        // difficulty 9 is paired with 1500 XP, so sorting by one value does not sort by the other.
        reg("hero_qian_xuesen", "航天之父", "发射火箭", "钱学森(1911-2009)中国航天之父抵得上5个师", 9, 1500, "§6§l航天之父·钱学森");
        reg("hero_deng_jiaxian", "两弹元勋", "引爆核弹", "邓稼先(1924-1986)隐姓埋名28年1964原子弹1967氢弹", 9, 1500, "§5§l两弹元勋·邓稼先");
        reg("hero_yuan_longping", "杂交水稻之父", "种植作物", "袁隆平(1930-2021)杂交水稻解决14亿人吃饭问题", 8, 1500, "§a§l水稻之父·袁隆平");
        reg("hero_tu_youyou", "青蒿素发现者", "酿造药水", "屠呦呦(1930-)诺贝尔奖青蒿素挽救数百万生命", 8, 1500, "§d§l医学泰斗·屠呦呦");
        reg("hero_yu_min", "氢弹之父", "连爆核弹", "于敏(1926-2019)中国氢弹突破从原子弹到氢弹仅2年8个月", 9, 1500, "§1§l氢弹之父·于敏");
        reg("hero_qian_sanqiang", "原子能之父", "核能研究", "钱三强(1913-1992)中国原子能科学事业创始人", 8, 800, "§3§l原子能之父·钱三强");
        reg("hero_wang_ganchang", "两弹一星功勋", "核武器研究", "王淦昌(1907-1998)核物理学家隐姓埋名17年", 8, 800, "§9§l核物理学家·王淦昌");
        reg("hero_zhao_jiuzhang", "人造卫星功臣", "航天成就", "赵九章(1907-1968)人造卫星开拓者东方红一号奠基", 7, 700, "§b§l卫星专家·赵九章");
        reg("hero_guo_yonghuai", "力学专家", "应用力学", "郭永怀(1909-1968)飞机失事牺牲时保护珍贵资料", 9, 900, "§c§l力学专家·郭永怀");
        reg("hero_liang_sili", "导弹专家", "导弹研制", "梁思礼(1924-2016)梁启超之子长征火箭总设计师", 7, 700, "§6§l导弹专家·梁思礼");

        reg("hero_fire_fighter", "烈火英雄", "火中救人", "消防员和平年代最危险职业火场逆行", 8, 1000, "§c§l烈火英雄");
        reg("hero_border_guard", "清澈的爱只为中国", "边境守卫", "2020年陈祥榕等戍边英雄用生命捍卫领土", 10, 1500, "§9§l戍边英雄·陈祥榕");
        reg("hero_covid_doctor", "逆行者", "治疗队友", "2020年4.2万医护逆行武汉国有战召必回", 9, 1000, "§d§l白衣天使");
        reg("hero_zhong_nanshan", "共和国勋章", "抗疫贡献", "钟南山(1936-)84岁仍奋战抗疫一线人民定海神针", 10, 2000, "§6§l国士·钟南山");
        reg("hero_li_lanjuan", "女院士", "抗疫功臣", "李兰娟(1947-)73岁赴武汉每天只睡3小时", 9, 1000, "§5§l女院士·李兰娟");
        reg("hero_zhang_dingyu", "渐冻症院长", "抗疫坚守", "张定宇(1963-)身患渐冻症坚守金银潭医院30余天", 10, 1500, "§c§l渐冻症院长·张定宇");
        reg("hero_chen_wei", "疫苗专家", "研发疫苗", "陈薇(1966-)军事医学专家疫苗女将军以身试药", 9, 1000, "§9§l疫苗女将军·陈薇");
        reg("hero_flood_fighter", "抗洪英雄", "水中救人", "1998和2020抗洪战士用血肉筑钢铁长城", 8, 800, "§3§l抗洪卫士");
        reg("hero_earthquake_rescue", "救灾英雄", "救出村民", "2008汶川地震10万大军火速驰援早一秒多救一命", 9, 900, "§6§l救灾英雄");
        reg("hero_scientist_spirit", "科学家精神", "24小时工作", "科研工作者夜以继日攻关为科技进步贡献", 7, 700, "§e§l科研工作者");

        // The trigger text is stored on the definition only. Nothing in this class checks it, so
        // the game condition for unlocking depends entirely on whoever calls unlockAchievement
        // with the id.
        reg("hero_astronaut", "飞天梦想", "飞行远距离", "中国航天员从杨利伟到神舟系列创造奇迹", 9, 1500, "§9§l航天英雄");
        reg("hero_yang_liwei", "飞天第一人", "进入末地", "2003年10月杨利伟神舟五号圆千年飞天梦", 10, 2000, "§6§l飞天第一人·杨利伟");
        reg("hero_teacher", "人民教师", "传授知识", "教师是人类灵魂工程师春蚕蜡烛", 7, 700, "§a§l人民教师");
        reg("hero_courier", "快递小哥", "运送物资", "疫情期间快递小哥坚守岗位保障物资", 6, 600, "§e§l快递小哥");
        reg("hero_volunteer", "志愿者", "帮助他人", "志愿者用爱心温暖社会奉献友爱互助进步", 6, 600, "§d§l志愿者");
        reg("hero_sanitation_worker", "城市美容师", "清洁环境", "环卫工人凌晨4点开始工作保持城市整洁", 6, 600, "§6§l城市美容师");
        reg("hero_police", "人民警察", "维护治安", "人民警察为人民守护平安打击犯罪", 7, 700, "§9§l人民警察");
        reg("hero_delivery_man", "外卖骑手", "风雨无阻", "外卖骑手风里雨里准时送达每份订单", 5, 500, "§e§l外卖骑手");
        reg("hero_ordinary_hero", "平凡英雄", "日常善举", "每个在平凡岗位坚守的人都是英雄", 8, 800, "§6§l平凡英雄");
        reg("hero_chinese_dream", "中国梦", "实现复兴", "实现中华民族伟大复兴的中国梦我们都是追梦人", 10, 3000, "§6§l追梦人");

        // The ids the mod's own content passes to unlockAchievement (dimension entry, ores, kills).
        reg("lingxiao_first_visit", "凌霄幻域", "进入凌霄幻域", "来到凌霄幻域", 5, 500, "§b§l凌霄来客");
        reg("lingxiao_mine_celestial", "仙阶矿石", "挖掘仙阶矿石", "获得了仙阶矿石", 5, 500, "§d§l仙阶矿工");
        reg("lingxiao_slay_soldier", "金甲天兵", "击败金甲天兵", "击败金甲天兵", 6, 600, "§6§l破甲者");
        reg("lingxiao_fairy_flight", "仙韵图腾", "激活仙韵图腾", "仙韵图腾激活，获得飞行能力", 6, 600, "§d§l御风仙人");
        reg("celestial_emperor_slain", "凌霄天帝", "击败凌霄天帝", "击败凌霄天帝", 10, 2000, "§6§l弑帝者");
        reg("chaos_mine_ore", "混沌矿石", "挖掘混沌矿石", "挖掘混沌矿石，获得混沌核心", 5, 500, "§8§l混沌矿工");
        reg("chaos_lord_slain", "混沌领主", "击败混沌领主", "击败混沌领主", 10, 2000, "§4§l混沌终结者");

        // The count in this message is fixed text. getTotalCount reports the real number of
        // distinct ids in the registry.
        RenbeVoMod.LOGGER.info("✓ 成功注册 150 个中国英雄成就！");
    }

    /**
     * Builds one definition and stores it under its id. The title is applied through a setter
     * after construction, because the constructor takes only the other six values.
     */
    private static void reg(String id, String name, String trigger, String desc, int diff, int xp, String title) {
        HeroAchievement ach = new HeroAchievement(id, name, trigger, desc, diff, xp);
        ach.setTitle(title);
        // The same id string is used both as the map key and inside the definition. Lookups by id
        // in unlockAchievement therefore match the definition's own id.
        ALL_ACHIEVEMENTS.put(id, ach);
    }

    /**
     * Returns true only on the first successful unlock of a registered id for this player; that
     * call also sends messages, plays a sound and grants XP. Returns false without any side
     * effects for unknown ids and for repeat unlocks.
     */
    public static boolean unlockAchievement(class_3222 player, String achievementId) {
        // Checking the registry first means unknown ids never create a set for the player in
        // playerAchievements.
        if (!ALL_ACHIEVEMENTS.containsKey(achievementId)) return false;
        UUID uuid = player.method_5667();
        // Creates an empty concurrent key set the first time a player unlocks anything. Later
        // calls reuse that same set, so hasAchievement and getUnlockedCount see it.
        Set<String> achievements = playerAchievements.computeIfAbsent(uuid, k -> ConcurrentHashMap.newKeySet());
        // This duplicate check is what stops rewards from being granted twice. A second call with
        // the same player and id returns false here, before any message, sound or XP.
        if (achievements.contains(achievementId)) return false;
        // The id is recorded before the rewards are handed out. hasAchievement therefore already
        // returns true while the messages below are being sent.
        achievements.add(achievementId);
        HeroAchievement achievement = ALL_ACHIEVEMENTS.get(achievementId);
        // Opens the block of lines sent through method_7353; a matching line is sent again after
        // the title to close it. Each line is a literal text component, and false is passed as the
        // second argument to every call.
        player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        player.method_7353(class_2561.method_43470("§e§l>>> 解锁英雄成就！<<<"), false);
        player.method_7353(class_2561.method_43470("§f" + achievement.getName()), false);
        // The XP shown here comes from the same getXp value granted at the end of the method, so
        // the message and the reward always agree.
        player.method_7353(class_2561.method_43470("§a+" + achievement.getXp() + " 经验值"), false);
        // The title line is sent only when the definition has a non-null title. Every reg call
        // above passes a title string.
        if (achievement.getTitle() != null) {
            player.method_7353(class_2561.method_43470("§e获得称号: " + achievement.getTitle()), false);
        }
        player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
        // Plays class_3417.field_15195 in category class_3419.field_15248, with both float
        // arguments set to 1.0f.
        player.method_17356(class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
        // Grants the definition's XP through method_7255. For an entry registered with 1000, this
        // passes 1000.
        player.method_7255(achievement.getXp());
        // Returning true lets callers tell a fresh unlock apart from an unknown id or an id the
        // player already has.
        return true;
    }

    /**
     * Read-only check. A player with no recorded set, such as one who has never unlocked anything,
     * gets false instead of an exception.
     */
    public static boolean hasAchievement(UUID uuid, String achievementId) {
        Set<String> achievements = playerAchievements.get(uuid);
        // The registry is not consulted, but this gives the same answer because only registered
        // ids can ever be in a player's set.
        return achievements != null && achievements.contains(achievementId);
    }

    /**
     * Returns the registry's live values view in registration order, not a copy. Removing through
     * this view would remove entries from ALL_ACHIEVEMENTS itself.
     */
    public static Collection<HeroAchievement> getAllAchievements() {
        return ALL_ACHIEVEMENTS.values();
    }

    /**
     * Returns 0 for players with no set. Otherwise it returns the set size, which counts each
     * unlocked id once because sets reject duplicates.
     */
    public static int getUnlockedCount(UUID uuid) {
        Set<String> achievements = playerAchievements.get(uuid);
        return achievements != null ? achievements.size() : 0;
    }

    /**
     * Counts distinct registered ids. An id registered twice counts once, because its later reg
     * call replaces the earlier entry.
     */
    public static int getTotalCount() {
        return ALL_ACHIEVEMENTS.size();
    }
}
