/*
 * Tracks one NPC's mood values (happiness, loyalty, energy, stress), a randomly chosen personality
 * and trait set, per-player relationships and a capped list of remembered events. Event methods
 * such as work, receiveReward, takeDamage, interactWithPlayer and rest change the values directly,
 * while tick drifts them toward resting levels and then calls updateEmotion, so the current
 * Emotion changes only on a tick. Emotion and Personality multipliers feed the energy and stress
 * costs of work and the results of getWorkEfficiency and getCombatEfficiency. getStatusDescription
 * and showToPlayer report the state, and writeToNbt and readFromNbt save and restore it under a
 * count key plus indexed keys.
 */
package com.renbevo.entity.npc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NPC情感和忠诚度系统
 * 管理NPC的情绪状态、忠诚度、满意度等
 */
public class NPCEmotionSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/NPCEmotion");
    
    // 情感值
    private double happiness = 50.0;      // 快乐度
    /**
     * Loyalty is kept within 0..100 by modifyLoyalty; above 90 it boosts work efficiency and
     * allows MOTIVATED, and below 30 it cuts work efficiency.
     */
    private double loyalty = 80.0;        // 忠诚度
    /**
     * Energy drains in work and refills in tick and rest; below 20 it forces TIRED whatever the
     * other values are.
     */
    private double energy = 100.0;        // 精力值
    /**
     * Stress rises in work and takeDamage and falls in tick and rest; above 50 it turns the
     * happiness extremes into EXCITED or ANGRY.
     */
    private double stress = 0.0;          // 压力值
    
    // 当前情绪状态
    private Emotion currentEmotion = Emotion.CALM;
    /**
     * Wall-clock milliseconds of the last emotion change, set only by updateEmotion and saved in
     * NBT; stays 0 until the first change.
     */
    private long emotionChangedTime = 0;
    
    // 性格特征
    private Personality personality = Personality.BALANCED;
    /**
     * A set, so repeated draws of the same trait in the constructor collapse into one entry.
     */
    private final Set<Trait> traits = new HashSet<>();
    
    // 关系值
    private final Map<UUID, Relationship> relationships = new HashMap<>();
    /**
     * Key into relationships for the owner; null until setOwner or readFromNbt supplies one, and
     * showToPlayer skips the relationship line while it is null.
     */
    private UUID ownerId;
    
    // 记忆系统
    private final List<Memory> memories = new ArrayList<>();
    /**
     * addMemory drops the oldest entries once this cap is passed, so memories holds the 50 newest
     * events, oldest first.
     */
    private static final int MAX_MEMORIES = 50;
    
    // 偏好系统
    private final Map<String, Integer> preferences = new HashMap<>();
    
    /**
     * Each emotion carries a work-efficiency multiplier read by getWorkEfficiency and an
     * energy-consumption multiplier read by work; for example TIRED makes work cost 1.3 times its
     * difficulty in energy.
     */
    public enum Emotion {
        HAPPY("快乐", "😊", 1.2, 0.8),
        EXCITED("兴奋", "😃", 1.5, 0.6),
        CALM("平静", "😐", 1.0, 1.0),
        SAD("悲伤", "😢", 0.7, 1.2),
        ANGRY("愤怒", "😠", 1.3, 0.5),
        SCARED("恐惧", "😨", 0.5, 1.5),
        TIRED("疲惫", "😴", 0.6, 1.3),
        MOTIVATED("有动力", "💪", 1.4, 0.7);
        
        private final String name;
        private final String emoji;
        private final double workEfficiency;
        private final double energyConsumption;
        
        Emotion(String name, String emoji, double efficiency, double consumption) {
            this.name = name;
            this.emoji = emoji;
            this.workEfficiency = efficiency;
            this.energyConsumption = consumption;
        }
        
        public double getWorkEfficiency() { return workEfficiency; }
        public double getEnergyConsumption() { return energyConsumption; }
        public String getName() { return name; }
        public String getEmoji() { return emoji; }
    }
    
    /**
     * happinessRecovery scales the per-tick happiness regain in tick, stressAccumulation scales
     * the stress gained in work, and combatBonus multiplies getCombatEfficiency.
     */
    public enum Personality {
        HARDWORKING("勤奋", 1.3, 1.2, 0.9, 1.0),    // 工作效率高
        LAZY("懒惰", 0.7, 0.7, 1.1, 0.8),            // 工作效率低,享受型
        BRAVE("勇敢", 1.0, 1.4, 1.0, 0.7),           // 战斗强,恐惧少
        TIMID("胆小", 1.0, 0.6, 1.0, 1.3),           // 战斗弱,压力大
        CHEERFUL("开朗", 1.1, 1.0, 1.2, 0.9),        // 快乐增长快
        PESSIMISTIC("悲观", 0.9, 1.0, 0.8, 1.2),    // 快乐恢复慢
        BALANCED("平衡", 1.0, 1.0, 1.0, 1.0);       // 均衡型
        
        private final String name;
        private final double miningBonus;
        private final double combatBonus;
        private final double happinessRecovery;
        private final double stressAccumulation;
        
        Personality(String name, double mining, double combat, double happiness, double stress) {
            this.name = name;
            this.miningBonus = mining;
            this.combatBonus = combat;
            this.happinessRecovery = happiness;
            this.stressAccumulation = stress;
        }
        
        public String getName() { return name; }
        public double getMiningBonus() { return miningBonus; }
        public double getCombatBonus() { return combatBonus; }
        public double getHappinessRecovery() { return happinessRecovery; }
        public double getStressAccumulation() { return stressAccumulation; }
    }
    
    /**
     * BRAVE, STRONG and FAST multiply getCombatEfficiency; getName supplies the label shown in
     * status text.
     */
    public enum Trait {
        LOYAL("忠诚"),
        GREEDY("贪婪"),
        KIND("善良"),
        CRUEL("残忍"),
        INTELLIGENT("聪明"),
        STRONG("强壮"),
        FAST("敏捷"),
        BRAVE("勇敢"),
        PATIENT("耐心"),
        IMPATIENT("急躁"),
        FRIENDLY("友好"),
        SHY("害羞"),
        CURIOUS("好奇");
        
        private final String name;
        
        Trait(String name) {
            this.name = name;
        }
        
        public String getName() { return name; }
    }
    
    /**
     * 关系类
     */
    private static class Relationship {
        double affection = 50.0;    // 好感度 0-100
        double trust = 50.0;        // 信任度 0-100
        int interactions = 0;       // 互动次数
        long lastInteraction = 0;   // 最后互动时间
        
        /**
         * Trust rises at half the rate of affection, and only this method counts an interaction;
         * improveRelation(10) from 50/50 gives affection 60 and trust 55.
         */
        void improveRelation(double amount) {
            affection = Math.min(100.0, affection + amount);
            trust = Math.min(100.0, trust + amount * 0.5);
            interactions++;
            lastInteraction = System.currentTimeMillis();
        }
        
        /**
         * Trust falls at 0.8 times the amount and the interaction count is left unchanged;
         * deteriorateRelation(15) from 50/50 leaves affection 35 and trust 38.
         */
        void deteriorateRelation(double amount) {
            affection = Math.max(0.0, affection - amount);
            trust = Math.max(0.0, trust - amount * 0.8);
            lastInteraction = System.currentTimeMillis();
        }
    }
    
    /**
     * 记忆类
     */
    private static class Memory {
        String event;
        long timestamp;
        MemoryType type;
        double emotionalImpact;  // 情感影响
        
        /**
         * Stamps the current time; readFromNbt overwrites it with the saved timestamp.
         */
        Memory(String event, MemoryType type, double impact) {
            this.event = event;
            this.type = type;
            this.emotionalImpact = impact;
            this.timestamp = System.currentTimeMillis();
        }
    }
    
    private enum MemoryType {
        POSITIVE,   // 正面记忆
        NEGATIVE,   // 负面记忆
        NEUTRAL     // 中性记忆
    }
    
    /**
     * Draws the personality uniformly, then makes two to four trait draws with replacement into
     * the set, so repeats can leave fewer distinct traits, as few as one.
     */
    public NPCEmotionSystem() {
        // 随机分配性格和特征
        Personality[] personalities = Personality.values();
        this.personality = personalities[new Random().nextInt(personalities.length)];
        
        Trait[] allTraits = Trait.values();
        Random random = new Random();
        int traitCount = 2 + random.nextInt(3); // 2-4个特征
        for (int i = 0; i < traitCount; i++) {
            traits.add(allTraits[random.nextInt(allTraits.length)]);
        }
        
        LOGGER.info("NPC性格: {}, 特质: {}", personality.getName(), traits);
    }
    
    /**
     * 设置主人
     */
    public void setOwner(UUID ownerId) {
        // Any existing relationship for this id is replaced by a fresh one starting at affection
        // 70 and trust 80 instead of the default 50/50, and a positive memory is recorded.
        this.ownerId = ownerId;
        Relationship ownerRelation = new Relationship();
        ownerRelation.affection = 70.0; // 初始好感度较高
        ownerRelation.trust = 80.0;
        relationships.put(ownerId, ownerRelation);
        
        addMemory("找到了新主人", MemoryType.POSITIVE, 10.0);
    }
    
    /**
     * 每tick更新
     */
    public void tick() {
        // 情绪自然恢复
        if (happiness < 50) {
            // Happiness regains only while below 50, by 0.1 times the personality factor per tick;
            // a CHEERFUL NPC (1.2) climbs from 30 to 50 in about 167 ticks, and tick does not pull
            // higher values down.
            happiness += 0.1 * personality.getHappinessRecovery();
        }
        
        // 精力缓慢恢复
        if (energy < 100) {
            // Energy refills by a flat 0.05 per tick and stress falls by 0.05 per tick,
            // independent of personality; from 0 energy it takes about 400 ticks to climb out of
            // TIRED.
            energy += 0.05;
        }
        
        // 压力缓慢降低
        if (stress > 0) {
            stress -= 0.05;
        }
        
        // 更新情绪状态
        updateEmotion();
    }
    
    /**
     * 更新情绪状态
     */
    private void updateEmotion() {
        // Branches are checked in priority order: low energy beats everything, then the happiness
        // extremes, then high stress, then the motivated case. For example energy 50, happiness 80
        // and stress 60 give EXCITED, while energy 15 with the same values gives TIRED.
        Emotion newEmotion;
        
        if (energy < 20) {
            newEmotion = Emotion.TIRED;
        } else if (happiness > 70) {
            newEmotion = stress > 50 ? Emotion.EXCITED : Emotion.HAPPY;
        } else if (happiness < 30) {
            newEmotion = stress > 50 ? Emotion.ANGRY : Emotion.SAD;
        } else if (stress > 70) {
            // Reached only when happiness lies between 30 and 70, because the happiness branches
            // above take precedence.
            newEmotion = Emotion.SCARED;
        } else if (loyalty > 90 && happiness > 60) {
            // MOTIVATED needs happiness above 60 but not above 70, since above 70 the
            // HAPPY/EXCITED branch wins first.
            newEmotion = Emotion.MOTIVATED;
        } else {
            newEmotion = Emotion.CALM;
        }
        
        // The timestamp and debug log update only on an actual change, so repeated ticks in the
        // same state leave emotionChangedTime untouched.
        if (newEmotion != currentEmotion) {
            Emotion oldEmotion = currentEmotion;
            currentEmotion = newEmotion;
            emotionChangedTime = System.currentTimeMillis();
            
            LOGGER.debug("NPC情绪变化: {} -> {}", oldEmotion.getName(), newEmotion.getName());
        }
    }
    
    /**
     * 执行工作 - 消耗精力，增加压力
     */
    public void work(double difficulty) {
        // 消耗精力
        double energyCost = difficulty * currentEmotion.getEnergyConsumption();
        // The cost uses the emotion at the time of the call; difficulty 10 while TIRED (1.3)
        // removes 13 energy, and a LAZY personality (0.8) adds 8 stress. Energy is held at or
        // above 0 and stress at or below 100.
        energy = Math.max(0, energy - energyCost);
        
        // 增加压力
        double stressCost = difficulty * personality.getStressAccumulation();
        stress = Math.min(100, stress + stressCost);
        
        // 精力过低时影响快乐度
        if (energy < 30) {
            // Applies a flat -0.5 after each work call once energy is under 30, whatever the
            // difficulty.
            modifyHappiness(-0.5);
        }
    }
    
    /**
     * 接收奖励 - 提升快乐和忠诚
     */
    public void receiveReward(String rewardType, double value) {
        // The value scales both gains: a reward of 2 adds 10 happiness and 2 loyalty, and the
        // preference count for that reward type goes up by one.
        modifyHappiness(value * 5);
        modifyLoyalty(value);
        
        // 记录偏好
        preferences.put(rewardType, preferences.getOrDefault(rewardType, 0) + 1);
        
        addMemory("获得了" + rewardType, MemoryType.POSITIVE, value);
    }
    
    /**
     * 受到伤害 - 降低快乐，增加压力
     */
    public void takeDamage(double damage) {
        // Damage of 4 costs 8 happiness and adds 20 stress, with stress capped at 100.
        double happinessCost = damage * 2.0;
        modifyHappiness(-happinessCost);
        
        stress = Math.min(100, stress + damage * 5);
        
        addMemory("受到了伤害", MemoryType.NEGATIVE, -damage);
    }
    
    /**
     * 完成任务 - 提升成就感
     */
    public void completeTask(String taskName, double difficulty) {
        // Difficulty 3 yields +30 happiness, +6 loyalty and a memory with impact 30.
        double reward = difficulty * 10;
        modifyHappiness(reward);
        modifyLoyalty(difficulty * 2);
        
        addMemory("完成了任务: " + taskName, MemoryType.POSITIVE, reward);
    }
    
    /**
     * 失败任务 - 降低信心
     */
    public void failTask(String taskName) {
        // Fixed penalties that do not depend on the task or its difficulty.
        modifyHappiness(-15);
        modifyLoyalty(-5);
        
        addMemory("任务失败: " + taskName, MemoryType.NEGATIVE, -10);
    }
    
    /**
     * 与玩家互动
     */
    public void interactWithPlayer(UUID playerId, InteractionType type) {
        // Unknown players get a default 50/50 relationship on first contact, so even a first SCOLD
        // creates an entry.
        Relationship relation = relationships.computeIfAbsent(playerId, k -> new Relationship());
        
        switch (type) {
            case PRAISE:
                relation.improveRelation(5.0);
                modifyHappiness(10);
                addMemory("受到了表扬", MemoryType.POSITIVE, 5);
                break;
            case SCOLD:
                relation.deteriorateRelation(5.0);
                modifyHappiness(-10);
                addMemory("受到了责骂", MemoryType.NEGATIVE, -5);
                break;
            case GIFT:
                relation.improveRelation(10.0);
                modifyHappiness(15);
                modifyLoyalty(5);
                addMemory("收到了礼物", MemoryType.POSITIVE, 10);
                break;
            case ABUSE:
                // ABUSE on a 50/50 relation leaves affection 35 and trust 38, and also costs 20
                // happiness and 10 loyalty.
                relation.deteriorateRelation(15.0);
                modifyHappiness(-20);
                modifyLoyalty(-10);
                addMemory("受到了虐待", MemoryType.NEGATIVE, -15);
                break;
            case CHAT:
                relation.improveRelation(2.0);
                modifyHappiness(3);
                addMemory("愉快的交谈", MemoryType.POSITIVE, 2);
                break;
        }
    }
    
    public enum InteractionType {
        PRAISE, SCOLD, GIFT, ABUSE, CHAT
    }
    
    /**
     * 修改快乐度
     */
    public void modifyHappiness(double amount) {
        // Happiness is held within -100..100 here, and values below zero are what mightBetray
        // checks for.
        happiness = Math.max(-100, Math.min(100, happiness + amount));
    }
    
    /**
     * 修改忠诚度
     */
    public void modifyLoyalty(double amount) {
        // Loyalty stays within 0..100; the warning is logged on every call that leaves it below
        // 20, including increases that stay under it.
        loyalty = Math.max(0, Math.min(100, loyalty + amount));
        
        // 忠诚度过低可能背叛
        if (loyalty < 20) {
            LOGGER.warn("NPC忠诚度过低: {}", loyalty);
        }
    }
    
    /**
     * 休息恢复
     */
    public void rest(double duration) {
        // Duration 6 gives +60 energy, -30 stress and +12 happiness, and because it exceeds 5 a
        // positive memory is recorded.
        energy = Math.min(100, energy + duration * 10);
        stress = Math.max(0, stress - duration * 5);
        modifyHappiness(duration * 2);
        
        if (duration > 5.0) {
            addMemory("好好休息了一下", MemoryType.POSITIVE, 5);
        }
    }
    
    /**
     * 添加记忆
     */
    private void addMemory(String event, MemoryType type, double impact) {
        // Appends at the end and trims from the front, so index 0 holds the oldest kept event and
        // showToPlayer reads recent ones from the end.
        Memory memory = new Memory(event, type, impact);
        memories.add(memory);
        
        // 限制记忆数量
        while (memories.size() > MAX_MEMORIES) {
            memories.remove(0);
        }
    }
    
    /**
     * 获取当前效能倍率（影响工作效率）
     */
    public double getWorkEfficiency() {
        // Multiplies the emotion factor by an energy step and a loyalty step; HAPPY (1.2) with
        // energy 90 and loyalty 95 gives 1.2 × 1.1 × 1.2 = 1.584, while energy 30..80 and loyalty
        // 30..90 leave the emotion factor unchanged.
        double base = currentEmotion.getWorkEfficiency();
        
        // 精力影响
        if (energy < 30) {
            base *= 0.7;
        } else if (energy > 80) {
            base *= 1.1;
        }
        
        // 忠诚度影响
        if (loyalty > 90) {
            base *= 1.2;
        } else if (loyalty < 30) {
            base *= 0.6;
        }
        
        return base;
    }
    
    /**
     * 获取战斗效能倍率
     */
    public double getCombatEfficiency() {
        // ANGRY raises and SCARED lowers the base, then personality and traits multiply in: ANGRY
        // with a BRAVE personality (1.4) and the BRAVE trait gives 1.3 × 1.4 × 1.2 = 2.184.
        double base = currentEmotion == Emotion.ANGRY ? 1.3 :
                     (currentEmotion == Emotion.SCARED ? 0.5 : 1.0);
        
        // 性格影响
        base *= personality.getCombatBonus();
        
        // 特质影响
        if (traits.contains(Trait.BRAVE)) {
            base *= 1.2;
        }
        if (traits.contains(Trait.STRONG)) {
            base *= 1.15;
        }
        if (traits.contains(Trait.FAST)) {
            base *= 1.1;
        }
        
        return base;
    }
    
    /**
     * 检查是否可能背叛
     */
    public boolean mightBetray() {
        // 忠诚度过低且快乐度过低时可能背叛
        if (loyalty < 10 && happiness < -50) {
            // 有10%概率背叛
            return new Random().nextDouble() < 0.1;
        }
        // Both thresholds must hold (loyalty under 10 and happiness under -50) before the roll,
        // and each call rolls a new Random with an independent 10% chance.
        return false;
    }
    
    /**
     * 获取与玩家的关系
     */
    public Relationship getRelationship(UUID playerId) {
        // Returns null for players who never interacted and were never set as owner.
        return relationships.get(playerId);
    }
    
    /**
     * 获取状态描述
     */
    public String getStatusDescription() {
        // Builds a plain multi-line summary; trait order follows HashSet iteration, and 无 is
        // printed when the trait set is empty.
        StringBuilder sb = new StringBuilder();
        
        sb.append(String.format("情绪: %s %s\n", currentEmotion.getEmoji(), currentEmotion.getName()));
        sb.append(String.format("快乐: %.1f/100\n", happiness));
        sb.append(String.format("忠诚: %.1f/100\n", loyalty));
        sb.append(String.format("精力: %.1f/100\n", energy));
        sb.append(String.format("压力: %.1f/100\n", stress));
        sb.append(String.format("性格: %s\n", personality.getName()));
        sb.append(String.format("特质: %s\n", traits.stream().map(Trait::getName).reduce((a, b) -> a + ", " + b).orElse("无")));
        sb.append(String.format("工作效率: %.1f%%\n", getWorkEfficiency() * 100));
        
        return sb.toString();
    }
    
    /**
     * 显示详细状态给玩家（带颜色）
     */
    public void showToPlayer(class_1657 player) {
        // 标题
        player.method_7353(class_2561.method_43470("§6=== NPC情感状态 ==="), false);
        
        // 基本情绪
        player.method_7353(class_2561.method_43470(String.format("§e情绪: %s %s", 
            currentEmotion.getEmoji(), currentEmotion.getName())), false);
        
        // 各项数值
        player.method_7353(class_2561.method_43470(String.format("§e快乐: §a%.1f §7| §e忠诚: §a%.1f", 
            happiness, loyalty)), false);
        player.method_7353(class_2561.method_43470(String.format("§e精力: §a%.1f §7| §e压力: §c%.1f", 
            energy, stress)), false);
        
        // 性格和特质
        player.method_7353(class_2561.method_43470(String.format("§e性格: §b%s", personality.getName())), false);
        // The separator carries its own formatting codes and re-applies the name's code, so each
        // name after the first keeps the trait colour.
        String traitStr = traits.stream().map(Trait::getName).reduce((a, b) -> a + "§7, §b" + b).orElse("无");
        player.method_7353(class_2561.method_43470(String.format("§e特质: §b%s", traitStr)), false);
        
        // 效能
        player.method_7353(class_2561.method_43470(String.format("§e工作效率: §a%.1f%% §7| §e战斗效率: §a%.1f%%", 
            getWorkEfficiency() * 100, getCombatEfficiency() * 100)), false);
        
        // 与主人的关系
        if (ownerId != null) {
            // The owner line appears only when an owner is set and a relationship exists for that
            // id.
            Relationship relation = relationships.get(ownerId);
            if (relation != null) {
                player.method_7353(class_2561.method_43470(String.format("§e与你的关系 - 好感: §a%.1f §7| 信任: §a%.1f §7| 互动: §a%d次", 
                    relation.affection, relation.trust, relation.interactions)), false);
            }
        }
        
        // 最近的记忆
        if (!memories.isEmpty()) {
            player.method_7353(class_2561.method_43470("§e最近的记忆:"), false);
            int count = Math.min(3, memories.size());
            // Walks backward over the newest entries: with 5 memories, count is 3 and i runs 4, 3,
            // 2, newest first.
            for (int i = memories.size() - 1; i >= memories.size() - count; i--) {
                Memory mem = memories.get(i);
                // NEUTRAL memories get the third colour code.
                String color = mem.type == MemoryType.POSITIVE ? "§a" : 
                              (mem.type == MemoryType.NEGATIVE ? "§c" : "§7");
                player.method_7353(class_2561.method_43470(String.format("  %s%s", color, mem.event)), false);
            }
        }
    }
    
    /**
     * 写入NBT
     */
    public class_2487 writeToNbt() {
        // Each scalar is stored under its own key; collections are flattened into a count key plus
        // indexed keys such as Trait0 or Relation2Trust, which readFromNbt reads back by the same
        // names.
        class_2487 nbt = new class_2487();
        nbt.method_10549("Happiness", happiness);
        nbt.method_10549("Loyalty", loyalty);
        nbt.method_10549("Energy", energy);
        nbt.method_10549("Stress", stress);
        nbt.method_10582("Emotion", currentEmotion.name());
        nbt.method_10544("EmotionChangedTime", emotionChangedTime);
        nbt.method_10582("Personality", personality.name());
        
        // 保存 traits 集合
        String[] traitNames = traits.stream().map(Enum::name).toArray(String[]::new);
        // Traits are stored by enum constant name, not display name, so Trait.valueOf can restore
        // them.
        nbt.method_10569("TraitCount", traitNames.length);
        for (int i = 0; i < traitNames.length; i++) {
            nbt.method_10582("Trait" + i, traitNames[i]);
        }
        
        // 保存 owner UUID
        if (ownerId != null) {
            // The Owner key is written only when an owner exists, and readFromNbt checks for it
            // before reading.
            nbt.method_25927("Owner", ownerId);
        }
        
        // 保存 preferences Map
        nbt.method_10569("PreferenceCount", preferences.size());
        // Indexes follow map iteration order, so a key and its value share an index but the order
        // itself carries no meaning.
        int prefIndex = 0;
        for (Map.Entry<String, Integer> entry : preferences.entrySet()) {
            nbt.method_10582("Pref" + prefIndex + "Key", entry.getKey());
            nbt.method_10569("Pref" + prefIndex + "Value", entry.getValue());
            prefIndex++;
        }
        
        // 保存 relationships Map
        nbt.method_10569("RelationCount", relationships.size());
        int relIndex = 0;
        for (Map.Entry<UUID, Relationship> entry : relationships.entrySet()) {
            Relationship rel = entry.getValue();
            nbt.method_25927("Relation" + relIndex + "Id", entry.getKey());
            nbt.method_10549("Relation" + relIndex + "Affection", rel.affection);
            nbt.method_10549("Relation" + relIndex + "Trust", rel.trust);
            nbt.method_10569("Relation" + relIndex + "Interactions", rel.interactions);
            nbt.method_10544("Relation" + relIndex + "LastInteraction", rel.lastInteraction);
            relIndex++;
        }
        
        // 保存 memories 列表
        nbt.method_10569("MemoryCount", memories.size());
        // Memories are written in list order, oldest first, so loading keeps the order addMemory
        // trims by.
        for (int i = 0; i < memories.size(); i++) {
            Memory mem = memories.get(i);
            nbt.method_10582("Memory" + i + "Event", mem.event);
            nbt.method_10582("Memory" + i + "Type", mem.type.name());
            nbt.method_10549("Memory" + i + "Impact", mem.emotionalImpact);
            nbt.method_10544("Memory" + i + "Time", mem.timestamp);
        }
        
        return nbt;
    }
    
    /**
     * 从NBT读取
     */
    public void readFromNbt(class_2487 nbt) {
        // Restores the fields written by writeToNbt; traits, preferences, relationships and
        // memories are cleared and refilled rather than merged.
        happiness = nbt.method_10574("Happiness");
        loyalty = nbt.method_10574("Loyalty");
        energy = nbt.method_10574("Energy");
        stress = nbt.method_10574("Stress");
        
        try {
            // An unknown or missing emotion name falls back to CALM, and an unknown personality to
            // BALANCED, instead of failing the load.
            currentEmotion = Emotion.valueOf(nbt.method_10558("Emotion"));
        } catch (Exception e) {
            currentEmotion = Emotion.CALM;
        }
        
        emotionChangedTime = nbt.method_10537("EmotionChangedTime");
        
        try {
            personality = Personality.valueOf(nbt.method_10558("Personality"));
        } catch (Exception e) {
            personality = Personality.BALANCED;
        }
        
        // 读取 traits 集合
        traits.clear();
        int traitCount = nbt.method_10550("TraitCount");
        for (int i = 0; i < traitCount; i++) {
            try {
                // An unreadable trait entry is skipped, so the loaded set can be smaller than
                // TraitCount.
                Trait trait = Trait.valueOf(nbt.method_10558("Trait" + i));
                traits.add(trait);
            } catch (Exception ignored) {}
        }
        
        // 读取 owner UUID
        if (nbt.method_25928("Owner")) {
            ownerId = nbt.method_25926("Owner");
        }
        
        // 读取 preferences Map
        preferences.clear();
        int prefCount = nbt.method_10550("PreferenceCount");
        for (int i = 0; i < prefCount; i++) {
            String key = nbt.method_10558("Pref" + i + "Key");
            int value = nbt.method_10550("Pref" + i + "Value");
            preferences.put(key, value);
        }
        
        // 读取 relationships Map
        relationships.clear();
        int relCount = nbt.method_10550("RelationCount");
        for (int i = 0; i < relCount; i++) {
            // Entries without an Id key are skipped, so that index yields no relationship.
            if (!nbt.method_25928("Relation" + i + "Id")) {
                continue;
            }
            Relationship rel = new Relationship();
            rel.affection = nbt.method_10574("Relation" + i + "Affection");
            rel.trust = nbt.method_10574("Relation" + i + "Trust");
            rel.interactions = nbt.method_10550("Relation" + i + "Interactions");
            rel.lastInteraction = nbt.method_10537("Relation" + i + "LastInteraction");
            relationships.put(nbt.method_25926("Relation" + i + "Id"), rel);
        }
        
        // 读取 memories 列表
        memories.clear();
        int memCount = nbt.method_10550("MemoryCount");
        for (int i = 0; i < memCount; i++) {
            MemoryType type;
            try {
                type = MemoryType.valueOf(nbt.method_10558("Memory" + i + "Type"));
            } catch (Exception e) {
                // Unrecognised memory types load as NEUTRAL.
                type = MemoryType.NEUTRAL;
            }
            Memory mem = new Memory(nbt.method_10558("Memory" + i + "Event"), type,
                nbt.method_10574("Memory" + i + "Impact"));
            // Replaces the load-time stamp set by the Memory constructor with the saved one.
            mem.timestamp = nbt.method_10537("Memory" + i + "Time");
            memories.add(mem);
        }
    }
    
    // Getters
    public double getHappiness() { return happiness; }
    public double getLoyalty() { return loyalty; }
    public double getEnergy() { return energy; }
    public double getStress() { return stress; }
    public Emotion getCurrentEmotion() { return currentEmotion; }
    public Personality getPersonality() { return personality; }
    /**
     * Returns a copy, so callers cannot change this NPC's traits through it.
     */
    public Set<Trait> getTraits() { return new HashSet<>(traits); }
}
