/*
 * Keeps each player's skill progress in memory. A static registry of skills is built once when the
 * class loads, and a map from player UUID to PlayerSkillData holds each player's levels and
 * points. The public static methods look up a skill by id, fetch or create that player's data,
 * check and apply the change, and send formatted text back through player.method_7353. Each
 * learned level costs one point and adds one to its tree's level, and a reset refunds every spent
 * point. Bonuses grow linearly with skill level.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 技能树系统
 */
public class SkillTreeSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/SkillTree");
    
    // 玩家技能数据
    private static final Map<UUID, PlayerSkillData> playerSkills = new HashMap<>();
    
    // 技能树分支
    public enum SkillTree {
        WARRIOR("战士", "近战战斗专家"),
        MAGE("法师", "魔法与元素的掌控者"),
        ARCHER("弓箭手", "远程精准打击"),
        MINER("矿工", "资源采集大师"),
        BUILDER("建筑师", "建造与创造");
        
        /**
         * Display label returned by getName and used in chat headers; the enum's built-in name()
         * still returns the constant name, such as WARRIOR.
         */
        private final String name;
        private final String description;
        
        SkillTree(String name, String description) {
            this.name = name;
            this.description = description;
        }
        
        public String getName() { return name; }
        public String getDescription() { return description; }
    }
    
    /**
     * 技能定义
     */
    public static class Skill {
        private String id;
        private String name;
        private String description;
        private SkillTree tree;
        /**
         * showSkillTree lists only tiers 1 to 5, so a skill registered with any other tier never
         * appears there; the registered skills use tiers 1 to 3.
         */
        private int tier;           // 技能层级 (1-5)
        private int maxLevel;       // 最大等级
        /**
         * Holds skill ids, not display names. Each one only needs level 1 or more in the player's
         * data, and getInfo prints them as raw ids.
         */
        private List<String> prerequisites;  // 前置技能
        private SkillType type;
        /**
         * Maps each stat id to a fraction gained per level, so 0.05 means 5% per level; calling
         * addBonus again with the same stat replaces the earlier value.
         */
        private Map<String, Double> bonuses;  // 效果
        
        /**
         * Starts with max level 5, PASSIVE type and no prerequisites or bonuses; the setters below
         * return this so that initializeSkills can chain them.
         */
        public Skill(String id, String name, String description, SkillTree tree, int tier) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.tree = tree;
            this.tier = tier;
            this.maxLevel = 5;
            this.prerequisites = new ArrayList<>();
            this.type = SkillType.PASSIVE;
            this.bonuses = new HashMap<>();
        }
        
        public Skill setMaxLevel(int max) {
            this.maxLevel = max;
            return this;
        }
        
        public Skill addPrerequisite(String skillId) {
            this.prerequisites.add(skillId);
            return this;
        }
        
        public Skill setType(SkillType type) {
            this.type = type;
            return this;
        }
        
        public Skill addBonus(String stat, double value) {
            this.bonuses.put(stat, value);
            return this;
        }
        
        /**
         * Builds multi-line chat text with section-sign colour codes. Each bonus is multiplied by
         * currentLevel and shown as a percentage: damage 0.05 at level 3 gives 0.15, printed as
         * +15.0%, and at level 0 every effect reads +0.0%. The prerequisite and effect sections
         * are left out when empty, as for miner_fortune, which has no bonuses.
         */
        public String getInfo(int currentLevel) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("§e%s §7[%s]\n", name, tree.getName()));
            sb.append(String.format("§f%s\n", description));
            sb.append(String.format("§7等级: §b%d/%d §7| 类型: §a%s\n", currentLevel, maxLevel, type.getName()));
            
            if (!prerequisites.isEmpty()) {
                sb.append("§c前置技能: ");
                sb.append(String.join(", ", prerequisites));
                sb.append("\n");
            }
            
            if (!bonuses.isEmpty()) {
                sb.append("§e效果:\n");
                for (var entry : bonuses.entrySet()) {
                    double value = entry.getValue() * currentLevel;
                    sb.append(String.format("  §f%s: §b+%.1f%%\n", getBonusName(entry.getKey()), value * 100));
                }
            }
            
            return sb.toString();
        }
        
        /**
         * Maps known stat ids to display labels; any other id is shown unchanged.
         */
        private String getBonusName(String key) {
            return switch (key) {
                case "damage" -> "伤害";
                case "defense" -> "防御";
                case "speed" -> "速度";
                case "mining_speed" -> "挖掘速度";
                case "build_speed" -> "建造速度";
                case "critical" -> "暴击率";
                case "dodge" -> "闪避率";
                case "magic_power" -> "魔法强度";
                default -> key;
            };
        }
    }
    
    /**
     * 技能类型
     */
    public enum SkillType {
        PASSIVE("被动"),
        ACTIVE("主动"),
        TOGGLE("切换");
        
        private final String name;
        
        SkillType(String name) { this.name = name; }
        public String getName() { return name; }
    }
    
    /**
     * 玩家技能数据
     */
    public static class PlayerSkillData {
        /**
         * Only holds ids at level 1 or more, because learnSkill is the only writer and it always
         * stores at least 1.
         */
        private Map<String, Integer> skillLevels;  // 技能ID -> 等级
        private int availablePoints;
        /**
         * Every learned level costs exactly one point, so this equals the sum of all skill levels,
         * and it is the amount resetSkills refunds.
         */
        private int totalPointsSpent;
        /**
         * Seeded with 0 for every tree here and again in resetSkills, so the unboxing get in
         * learnSkill and showSkillTree never meets null.
         */
        private Map<SkillTree, Integer> treeLevels;  // 分支等级
        
        public PlayerSkillData() {
            this.skillLevels = new HashMap<>();
            this.availablePoints = 0;
            this.totalPointsSpent = 0;
            this.treeLevels = new HashMap<>();
            for (SkillTree tree : SkillTree.values()) {
                treeLevels.put(tree, 0);
            }
        }
        
        public int getSkillLevel(String skillId) {
            return skillLevels.getOrDefault(skillId, 0);
        }
        
        public boolean hasSkill(String skillId) {
            return skillLevels.containsKey(skillId) && skillLevels.get(skillId) > 0;
        }
        
        /**
         * Checks three things in order: at least one free point, a level below maxLevel, and every
         * prerequisite at level 1 or more; the first failed check returns false. It changes no
         * state, so showSkillTree can call it for each skill to mark the learnable ones.
         */
        public boolean canLearnSkill(Skill skill) {
            // 检查技能点
            if (availablePoints < 1) return false;
            
            // 检查等级
            int currentLevel = getSkillLevel(skill.id);
            if (currentLevel >= skill.maxLevel) return false;
            
            // 检查前置技能
            for (String prereq : skill.prerequisites) {
                if (!hasSkill(prereq)) return false;
            }
            
            return true;
        }
        
        /**
         * Adds one level, moves one point from available to spent and raises the tree level by
         * one. It checks nothing itself, so callers run canLearnSkill first, as the static
         * learnSkill does.
         */
        public void learnSkill(Skill skill) {
            int currentLevel = getSkillLevel(skill.id);
            skillLevels.put(skill.id, currentLevel + 1);
            availablePoints--;
            totalPointsSpent++;
            
            // 更新分支等级
            int treeLevel = treeLevels.get(skill.tree);
            treeLevels.put(skill.tree, treeLevel + 1);
        }
        
        public void addSkillPoints(int points) {
            availablePoints += points;
        }
        
        /**
         * Refunds every spent point and clears all levels. For example, 2 available and 5 spent
         * becomes 7 available and 0 spent, with every tree back at 0.
         */
        public void resetSkills() {
            availablePoints += totalPointsSpent;
            totalPointsSpent = 0;
            skillLevels.clear();
            for (SkillTree tree : SkillTree.values()) {
                treeLevels.put(tree, 0);
            }
        }
        
        /**
         * Sums bonus times level over the learned skills that define the stat, skipping ids
         * missing from SKILLS; an unknown stat gives 0. With warrior_strength at level 3 and
         * warrior_berserk at level 2, damage is 0.05*3 + 0.1*2 = 0.35.
         */
        public double getTotalBonus(String stat) {
            double total = 0;
            for (var entry : skillLevels.entrySet()) {
                Skill skill = SKILLS.get(entry.getKey());
                if (skill != null && skill.bonuses.containsKey(stat)) {
                    total += skill.bonuses.get(stat) * entry.getValue();
                }
            }
            return total;
        }
    }
    
    // 技能注册表
    private static final Map<String, Skill> SKILLS = new HashMap<>();
    
    static {
        // Static initialisers run in text order, so this block runs after SKILLS above has been
        // created; moving it above that field would make initializeSkills use a null map.
        initializeSkills();
    }
    
    /**
     * 初始化技能
     */
    private static void initializeSkills() {
        // 战士技能树
        SKILLS.put("warrior_strength", new Skill("warrior_strength", "力量强化", "增加近战伤害", SkillTree.WARRIOR, 1)
                .addBonus("damage", 0.05));
        
        SKILLS.put("warrior_defense", new Skill("warrior_defense", "铁壁防御", "增加防御力", SkillTree.WARRIOR, 1)
                .addBonus("defense", 0.04));
        
        SKILLS.put("warrior_critical", new Skill("warrior_critical", "致命一击", "增加暴击率", SkillTree.WARRIOR, 2)
                .addPrerequisite("warrior_strength")
                .addBonus("critical", 0.02));
        
        // The prerequisites form a chain: berserk needs critical, which needs strength, so
        // reaching berserk takes at least three points.
        SKILLS.put("warrior_berserk", new Skill("warrior_berserk", "狂暴", "低血量时大幅提升攻击", SkillTree.WARRIOR, 3)
                .addPrerequisite("warrior_critical")
                .setType(SkillType.TOGGLE)
                .addBonus("damage", 0.1));
        
        SKILLS.put("warrior_shield", new Skill("warrior_shield", "护盾格挡", "提升格挡率", SkillTree.WARRIOR, 2)
                .addPrerequisite("warrior_defense")
                .addBonus("defense", 0.08));
        
        // 法师技能树
        SKILLS.put("mage_fireball", new Skill("mage_fireball", "火球术", "发射火球攻击敌人", SkillTree.MAGE, 1)
                .setType(SkillType.ACTIVE)
                .addBonus("magic_power", 0.05));
        
        SKILLS.put("mage_frost", new Skill("mage_frost", "冰霜新星", "冻结周围敌人", SkillTree.MAGE, 1)
                .setType(SkillType.ACTIVE)
                .addBonus("magic_power", 0.04));
        
        SKILLS.put("mage_lightning", new Skill("mage_lightning", "闪电链", "连锁闪电攻击", SkillTree.MAGE, 2)
                .addPrerequisite("mage_fireball")
                .setType(SkillType.ACTIVE)
                .addBonus("magic_power", 0.08));
        
        // Caps this skill at level 3 instead of the default 5, so canLearnSkill refuses it once
        // level 3 is reached.
        SKILLS.put("mage_teleport", new Skill("mage_teleport", "闪现", "短距离瞬移", SkillTree.MAGE, 3)
                .addPrerequisite("mage_frost")
                .setType(SkillType.ACTIVE)
                .setMaxLevel(3));
        
        // 弓箭手技能树
        SKILLS.put("archer_precision", new Skill("archer_precision", "精准射击", "提升弓箭伤害", SkillTree.ARCHER, 1)
                .addBonus("damage", 0.06));
        
        SKILLS.put("archer_multi", new Skill("archer_multi", "多重射击", "一次射出多支箭", SkillTree.ARCHER, 2)
                .addPrerequisite("archer_precision")
                .setType(SkillType.ACTIVE));
        
        SKILLS.put("archer_pierce", new Skill("archer_pierce", "穿透", "箭矢穿透敌人", SkillTree.ARCHER, 2)
                .addPrerequisite("archer_precision"));
        
        SKILLS.put("archer_explosive", new Skill("archer_explosive", "爆炸箭", "箭矢爆炸造成范围伤害", SkillTree.ARCHER, 3)
                .addPrerequisite("archer_multi")
                .setType(SkillType.TOGGLE));
        
        // 矿工技能树
        SKILLS.put("miner_speed", new Skill("miner_speed", "快速挖掘", "提升挖掘速度", SkillTree.MINER, 1)
                .addBonus("mining_speed", 0.10));
        
        SKILLS.put("miner_fortune", new Skill("miner_fortune", "幸运矿工", "增加矿石掉落", SkillTree.MINER, 1));
        
        SKILLS.put("miner_area", new Skill("miner_area", "范围挖掘", "3x3范围挖掘", SkillTree.MINER, 2)
                .addPrerequisite("miner_speed")
                .setType(SkillType.TOGGLE));
        
        SKILLS.put("miner_vein", new Skill("miner_vein", "矿脉追踪", "显示附近矿石", SkillTree.MINER, 3)
                .addPrerequisite("miner_fortune")
                .setType(SkillType.ACTIVE));
        
        // 建筑师技能树
        SKILLS.put("builder_speed", new Skill("builder_speed", "快速建造", "提升放置方块速度", SkillTree.BUILDER, 1)
                .addBonus("build_speed", 0.08));
        
        SKILLS.put("builder_reach", new Skill("builder_reach", "延伸之手", "增加放置距离", SkillTree.BUILDER, 2)
                .addPrerequisite("builder_speed"));
        
        SKILLS.put("builder_copy", new Skill("builder_copy", "结构复制", "复制建筑结构", SkillTree.BUILDER, 3)
                .addPrerequisite("builder_reach")
                .setType(SkillType.ACTIVE));
        
        LOGGER.info("技能系统已加载 {} 个技能", SKILLS.size());
    }
    
    /**
     * 学习技能
     */
    public static boolean learnSkill(class_3222 player, String skillId) {
        Skill skill = SKILLS.get(skillId);
        if (skill == null) {
            player.method_7353(class_2561.method_43470("§c技能不存在: " + skillId), false);
            return false;
        }
        
        UUID playerId = player.method_5667();
        PlayerSkillData data = playerSkills.computeIfAbsent(playerId, k -> new PlayerSkillData());
        
        if (!data.canLearnSkill(skill)) {
            player.method_7353(class_2561.method_43470("§c无法学习该技能！检查技能点和前置技能"), false);
            return false;
        }
        
        data.learnSkill(skill);
        int newLevel = data.getSkillLevel(skillId);
        player.method_7353(class_2561.method_43470(
                String.format("§a学会技能: §e%s §7Lv.%d", skill.name, newLevel)
        ), false);
        
        LOGGER.info("玩家 {} 学习了技能: {} Lv.{}", player.method_5477().getString(), skill.name, newLevel);
        return true;
    }
    
    /**
     * 显示技能树
     */
    public static void showSkillTree(class_3222 player, SkillTree tree) {
        PlayerSkillData data = playerSkills.get(player.method_5667());
        if (data == null) {
            data = new PlayerSkillData();
            playerSkills.put(player.method_5667(), data);
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("§a========== %s技能树 ==========\n", tree.getName()));
        sb.append(String.format("§7%s\n", tree.getDescription()));
        sb.append(String.format("§e可用技能点: §b%d §7| 已使用: §6%d\n", data.availablePoints, data.totalPointsSpent));
        sb.append(String.format("§e%s技能等级: §b%d\n\n", tree.getName(), data.treeLevels.get(tree)));
        
        // 按层级显示技能
        Map<Integer, List<Skill>> tierSkills = new HashMap<>();
        for (Skill skill : SKILLS.values()) {
            if (skill.tree == tree) {
                tierSkills.computeIfAbsent(skill.tier, k -> new ArrayList<>()).add(skill);
            }
        }
        
        for (int tier = 1; tier <= 5; tier++) {
            if (tierSkills.containsKey(tier)) {
                sb.append(String.format("§6【第%d层】\n", tier));
                for (Skill skill : tierSkills.get(tier)) {
                    int level = data.getSkillLevel(skill.id);
                    String status = level > 0 ? String.format("§a✓ Lv.%d/%d", level, skill.maxLevel) : "§7未学习";
                    // The learnable tag needs a free point, so a player with 0 points sees no
                    // skill marked, even where the prerequisites are met.
                    String canLearn = data.canLearnSkill(skill) ? " §e[可学习]" : "";
                    sb.append(String.format("  %s §f%s%s\n", status, skill.name, canLearn));
                }
                sb.append("\n");
            }
        }
        
        sb.append("§a" + "=".repeat(40));
        player.method_7353(class_2561.method_43470(sb.toString()), false);
    }
    
    /**
     * 查看技能详情
     */
    public static void showSkillInfo(class_3222 player, String skillId) {
        Skill skill = SKILLS.get(skillId);
        if (skill == null) {
            player.method_7353(class_2561.method_43470("§c技能不存在"), false);
            return;
        }
        
        // Unlike the other commands, this does not create data; a player without data sees level
        // 0, and every effect reads +0.0%.
        PlayerSkillData data = playerSkills.get(player.method_5667());
        int currentLevel = data != null ? data.getSkillLevel(skillId) : 0;
        
        player.method_7353(class_2561.method_43470(skill.getInfo(currentLevel)), false);
    }
    
    /**
     * 重置技能
     */
    public static void resetSkills(class_3222 player) {
        PlayerSkillData data = playerSkills.get(player.method_5667());
        // With no data or nothing spent there is nothing to refund, so the reset is refused with a
        // message.
        if (data == null || data.totalPointsSpent == 0) {
            player.method_7353(class_2561.method_43470("§c没有需要重置的技能"), false);
            return;
        }
        
        data.resetSkills();
        player.method_7353(class_2561.method_43470("§a技能已重置！"), false);
        LOGGER.info("玩家 {} 重置了技能", player.method_5477().getString());
    }
    
    /**
     * 给予技能点
     */
    public static void giveSkillPoints(class_3222 player, int points) {
        // Adds the points as given, creating data if needed, and the message reports the new
        // available total.
        PlayerSkillData data = playerSkills.computeIfAbsent(player.method_5667(), k -> new PlayerSkillData());
        data.addSkillPoints(points);
        player.method_7353(class_2561.method_43470(
                String.format("§a获得 §e%d §a个技能点！当前: §b%d", points, data.availablePoints)
        ), false);
    }
}
