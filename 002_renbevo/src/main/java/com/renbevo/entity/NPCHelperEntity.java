/*
 * Defines a companion mob that one player claims by interacting with it, after which the item held
 * during later interactions switches it between idle, following, mining, fighting, guarding and
 * collecting. Each call to method_5773 with field_9236 false counts down start-up invulnerability,
 * recharges a one-hit shield, refreshes the cached owner from the stored UUID and runs the handler
 * for the current task, while following and hostile targeting run as goals registered in
 * method_5959. Mining and collecting feed addExperience, which raises level, mining speed, damage,
 * attributes and skill points. Incoming damage passes owner, invulnerability and shield checks
 * before the superclass applies it, and progress fields round-trip through NBT.
 */
package com.renbevo.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NPC助手实体 - 主人的伙伴
 * 功能：挖矿、战斗、收集、守卫、自动升级
 */
public class NPCHelperEntity extends class_1314 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/NPCHelper");

    // NPC 属性
    private UUID ownerUuid;
    /**
     * Live handle to the owner, refreshed from ownerUuid by updateOwnerCache; while it is null,
     * owner messages, owner-first targeting, item delivery and following are all skipped.
     */
    private class_1657 cachedOwner;
    /**
     * Selects which handler performTask runs; change it through setTask so the per-task state is
     * cleared along with it.
     */
    private NPCTask currentTask = NPCTask.IDLE;
    /**
     * Counts completed units of the current task (blocks broken, items delivered); reset by
     * setTask and shown in the detailed status.
     */
    private int taskProgress = 0;
    /**
     * Holds only the remainder toward the next level, because addExperience subtracts each level's
     * cost; it stays below level * 100 unless the level cap of 100 is reached.
     */
    private int experience = 0;
    /**
     * Starts at 1 and only addExperience raises it, up to 100; it also widens the ore search (8 +
     * level) and the hostile search (16 + level).
     */
    private int level = 1;
    /**
     * Ranges 1 to 10: set to min(10, 1 + level / 3) on level-up and floored at 1 on load, which
     * keeps the division in performMining from dividing by zero.
     */
    private int miningSpeed = 1;
    private int combatDamage = 2;  // 基础攻击力
    /**
     * Any value starting with "zh" selects the Chinese texts in chat and NPCTask.getName; anything
     * else selects the English ones.
     */
    private String currentLanguage = "zh_cn";
    /**
     * Skills bought with learnSkill; getLearnedSkills hands out a copy, so callers cannot change
     * this set directly.
     */
    private final Set<String> learnedSkills = new HashSet<>();
    /**
     * Gains one per level-up or any amount through addSkillPoints, and is spent by learnSkill.
     */
    private int skillPoints = 0;
    
    // 挖矿状态
    private class_2338 miningTarget = null;
    /**
     * Work steps spent on miningTarget; reset whenever the target is cleared or replaced.
     */
    private int miningProgress = 0;
    
    // 战斗状态
    private class_1309 combatTarget = null;

    // 开局无敌时间（40 tick = 2秒）
    private int invulnerableTicks = 0;

    // 护盾系统 - 自动抵挡一次攻击，30秒充能
    private boolean hasImmunityCharge = true;
    /**
     * Counts up only while the shield is spent; when it reaches IMMUNITY_RECHARGE_TICKS the shield
     * returns and the counter goes back to 0.
     */
    private int immunityRechargeTimer = 0;
    private static final int IMMUNITY_RECHARGE_TICKS = 600; // 30秒 = 600 tick

    // 矿石优先级
    private static final Map<class_2248, Integer> ORE_PRIORITY = new HashMap<>();
    static {
        // Only blocks listed here count as ores for isOreBlock, and the value is their priority in
        // findBestOre; any two different priorities differ by at least 5, which is worth 500 in
        // the score.
        ORE_PRIORITY.put(class_2246.field_22109, 100);
        ORE_PRIORITY.put(class_2246.field_10442, 90);
        ORE_PRIORITY.put(class_2246.field_29029, 90);
        ORE_PRIORITY.put(class_2246.field_10013, 85);
        ORE_PRIORITY.put(class_2246.field_29220, 85);
        ORE_PRIORITY.put(class_2246.field_10571, 70);
        ORE_PRIORITY.put(class_2246.field_29026, 70);
        ORE_PRIORITY.put(class_2246.field_23077, 65);
        ORE_PRIORITY.put(class_2246.field_10090, 60);
        ORE_PRIORITY.put(class_2246.field_29028, 60);
        ORE_PRIORITY.put(class_2246.field_10080, 50);
        ORE_PRIORITY.put(class_2246.field_29030, 50);
        ORE_PRIORITY.put(class_2246.field_10213, 45);
        ORE_PRIORITY.put(class_2246.field_10212, 40);
        ORE_PRIORITY.put(class_2246.field_29027, 40);
        ORE_PRIORITY.put(class_2246.field_27120, 30);
        ORE_PRIORITY.put(class_2246.field_29221, 30);
        ORE_PRIORITY.put(class_2246.field_10418, 20);
        ORE_PRIORITY.put(class_2246.field_29219, 20);
    }
    
    /**
     * Task states, each carrying a Chinese and an English display name.
     */
    public enum NPCTask {
        IDLE("待机", "Idle"),
        FOLLOWING("跟随", "Following"),
        MINING("挖矿", "Mining"),
        FIGHTING("战斗", "Fighting"),
        COLLECTING("收集", "Collecting"),
        GUARDING("守卫", "Guarding"),
        BUILDING("建造", "Building");
        
        private final String nameCN;
        private final String nameEN;
        
        NPCTask(String nameCN, String nameEN) {
            this.nameCN = nameCN;
            this.nameEN = nameEN;
        }
        
        /**
         * Any language code beginning with "zh" gets the Chinese name; every other code gets the
         * English one.
         */
        public String getName(String lang) {
            return lang.startsWith("zh") ? nameCN : nameEN;
        }
    }
    
    public NPCHelperEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5952(true);
        this.method_5971();
    }
    
    @Override
    protected void method_5959() {
        // field_6201 receives six goals in the numbered order shown; NPCFollowOwnerGoal sits at 2
        // and activates only when its own distance checks pass.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(2, new NPCFollowOwnerGoal(this));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        
        // field_6185 handles target choice: class_1399 at 1, then NPCTargetHostilesGoal at 2,
        // which stays inactive outside FIGHTING and GUARDING.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new NPCTargetHostilesGoal(this));
    }
    
    public static class_5132.class_5133 createNPCHelperAttributes() {
        // Base values for registration; addExperience overrides field_23716 with 40 + 2 * level
        // and field_23721 with 4 + level, so the 40.0 and 4.0 here hold only until the first
        // level-up, where level 2 gives 44 and 6.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 40.0D)
            .method_26868(class_5134.field_23719, 0.32D)
            .method_26868(class_5134.field_23721, 4.0D)
            .method_26868(class_5134.field_23717, 32.0D)
            .method_26868(class_5134.field_23724, 4.0D);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();

        // The superclass update above runs regardless, but timers, owner lookup and task work
        // below advance only when field_9236 is false.
        if (this.method_37908().field_9236) return;

        // 开局无敌倒计时
        if (invulnerableTicks > 0) {
            // Set to 40 by the first interaction; method_5643 refuses all damage while it is above
            // 0.
            invulnerableTicks--;
        }

        // 护盾充能逻辑
        if (!hasImmunityCharge) {
            // For example, a shield spent when the timer is 0 comes back after 600 further calls.
            immunityRechargeTimer++;
            if (immunityRechargeTimer >= IMMUNITY_RECHARGE_TICKS) {
                hasImmunityCharge = true;
                immunityRechargeTimer = 0;
                // 充能完成提示
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    // Particles are sent only through a class_3218 world; elsewhere this step is
                    // skipped and the shield still recharges.
                    serverWorld.method_14199(class_2398.field_11220,
                        this.method_23317(), this.method_23318() + 1, this.method_23321(),
                        15, 0.5, 0.5, 0.5, 0.1);
                }
                if (cachedOwner != null) {
                    cachedOwner.method_7353(
                        class_2561.method_43470("§b✦ NPC护盾已充能完毕!"), false);
                }
            }
        }
        
        // The owner is refreshed before performTask so the task handlers see this call's owner.
        updateOwnerCache();
        performTask();
    }
    
    private void updateOwnerCache() {
        // A cached owner is kept until method_31481 reports it; only then is the UUID looked up
        // again, and the cache stays null until a matching live player is found.
        if (cachedOwner != null && !cachedOwner.method_31481()) return;
        cachedOwner = null;
        
        if (ownerUuid != null && this.method_37908() instanceof class_3218 serverWorld) {
            class_1657 player = serverWorld.method_18470(ownerUuid);
            if (player != null && !player.method_31481()) {
                cachedOwner = player;
            }
        }
    }
    
    private void performTask() {
        // FIGHTING and GUARDING share one handler; other tasks do nothing here, and FOLLOWING is
        // driven by NPCFollowOwnerGoal instead.
        switch (currentTask) {
            case MINING -> performMining();
            case FIGHTING, GUARDING -> performCombat();
            case COLLECTING -> performCollecting();
            default -> {}
        }
    }
    
    private void performMining() {
        // Throttle: work runs only when field_6012 is a multiple of 10 / miningSpeed; speed 1 runs
        // on every 10th value, speed 4 on every 2nd (10 / 4 = 2), speed 10 on every value, and
        // Math.max keeps the modulus at least 1.
        if (this.field_6012 % Math.max(1, 10 / miningSpeed) != 0) return;
        
        if (miningTarget != null) {
            class_2680 state = this.method_37908().method_8320(miningTarget);
            // The target is dropped once its block is no longer listed in ORE_PRIORITY, for
            // example after something else broke it, and a new search happens on a later step.
            if (!isOreBlock(state)) {
                miningTarget = null;
                miningProgress = 0;
                return;
            }
            
            double dist = this.method_5649(miningTarget.method_10263() + 0.5, miningTarget.method_10264() + 0.5, miningTarget.method_10260() + 0.5);
            // Out of reach: walk toward the block; if method_6337 rejects the path the target is
            // abandoned, otherwise the step ends and reach is checked again next time.
            if (dist > 4.0) {
                if (!this.method_5942().method_6337(miningTarget.method_10263() + 0.5, miningTarget.method_10264(), miningTarget.method_10260() + 0.5, 1.0)) {
                    miningTarget = null;
                    miningProgress = 0;
                }
                return;
            }
            
            // Each in-reach step adds one progress point, swings the main hand and looks at the
            // block centre.
            miningProgress++;
            this.method_6104(class_1268.field_5808);
            this.method_5988().method_20248(miningTarget.method_10263() + 0.5, miningTarget.method_10264() + 0.5, miningTarget.method_10260() + 0.5);
            
            // Steps needed: speed 1 needs 5, speed 3 needs 4, speeds 9 and 10 need 2; combined
            // with the throttle, speed 1 needs 5 steps spaced 10 counter values apart.
            int requiredProgress = Math.max(1, 5 - miningSpeed / 3);
            if (miningProgress >= requiredProgress) {
                // The block is broken, and 2 experience and one task unit are granted, only in a
                // class_3218 world; the target is cleared either way so the next step searches
                // again.
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_8651(miningTarget, true, this);
                    addExperience(2);
                    taskProgress++;
                }
                miningTarget = null;
                miningProgress = 0;
            }
        } else {
            // With no target this step only searches; mining starts on a later step.
            miningTarget = findBestOre();
        }
    }
    
    /**
     * Scans 2 * (8 + level) + 1 columns in x and z and 9 layers in y around the entity; at level 1
     * that is 19 * 19 * 9 = 3249 block reads.
     */
    private class_2338 findBestOre() {
        class_2338 center = this.method_24515();
        int range = 8 + level;
        class_2338 best = null;
        double bestScore = -1;
        
        for (int x = -range; x <= range; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = this.method_37908().method_8320(pos);
                    
                    if (isOreBlock(state)) {
                        int priority = getOrePriority(state.method_26204());
                        double dist = center.method_10262(pos);
                        // Priority dominates: a gap of 5 (500 points) beats any distance value
                        // under 500, and within one priority the nearer block wins; on an exact
                        // tie the first block scanned is kept because the comparison is strict.
                        double score = priority * 100 - dist;
                        
                        if (score > bestScore) {
                            bestScore = score;
                            best = pos;
                        }
                    }
                }
            }
        }
        // Null when no listed block is in range, which leaves miningTarget null for the next step.
        return best;
    }
    
    private int getOrePriority(class_2248 block) {
        return ORE_PRIORITY.getOrDefault(block, 10);
    }
    
    private boolean isOreBlock(class_2680 state) {
        return ORE_PRIORITY.containsKey(state.method_26204());
    }
    
    private void performCombat() {
        // Runs only on every 10th value of field_6012.
        if (this.field_6012 % 10 != 0) return;
        
        if (combatTarget != null) {
            // A target that died or was removed is dropped so a replacement can be found in the
            // same step.
            if (!combatTarget.method_5805() || combatTarget.method_31481()) {
                combatTarget = null;
            }
        }
        
        if (combatTarget == null) {
            combatTarget = findNearbyHostile();
        }
        
        if (combatTarget != null) {
            this.method_5980(combatTarget);
        }
    }
    
    private class_1309 findNearbyHostile() {
        // The search box grows with level by 16 + level on each side: 17 at level 1, 116 at level
        // 100.
        double range = 16 + level;
        class_238 box = this.method_5829().method_1014(range);
        
        List<class_1588> hostiles = this.method_37908().method_8390(
            class_1588.class, box, 
            entity -> entity.method_5805() && !entity.method_31481()
        );
        
        if (hostiles.isEmpty()) return null;
        
        // A hostile whose method_5968 is the cached owner wins over any closer one; with no owner,
        // or none matching, the nearest by method_5858 is taken.
        if (cachedOwner != null) {
            for (class_1588 h : hostiles) {
                if (h.method_5968() == cachedOwner) return h;
            }
        }
        
        hostiles.sort(Comparator.comparingDouble(e -> e.method_5858(this)));
        return hostiles.get(0);
    }
    
    private void performCollecting() {
        // Runs only on every 5th value of field_6012 and scans a box grown by 10 around the
        // entity.
        if (this.field_6012 % 5 != 0) return;
        
        double range = 10.0;
        class_238 box = this.method_5829().method_1014(range);
        List<class_1542> items = this.method_37908().method_8390(
            class_1542.class, box,
            entity -> entity.method_5805() && !entity.method_31481()
        );
        
        if (items.isEmpty()) return;
        
        // Linear scan for the smallest method_5858 value; among equal values the first in list
        // order is kept.
        class_1542 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        
        for (class_1542 item : items) {
            double dist = this.method_5858(item);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = item;
            }
        }
        
        if (nearest != null) {
            // method_5858 compares squared distances (the follow goal's own comment pairs 400 with
            // 20 blocks), so 2.0 means about 1.41 blocks; farther items are approached at speed
            // 1.2 instead.
            if (nearestDist < 2.0) {
                if (cachedOwner != null) {
                    class_1799 stack = nearest.method_6983().method_7972();
                    // Only a copy of the stack is offered to the owner. The item entity is removed
                    // only when the whole stack fits; a partial fit leaves the rest on it. Without
                    // an owner, the NPC reaches the item and leaves it there.
                    if (cachedOwner.method_31548().method_7394(stack)) {
                        if (stack.method_7960()) {
                            nearest.method_31472();
                        } else {
                            nearest.method_6979(stack);
                        }
                        // Each successful delivery grants 1 experience and one task unit.
                        addExperience(1);
                        taskProgress++;
                    }
                }
            } else {
                this.method_5942().method_6335(nearest, 1.2);
            }
        }
    }
    
    public List<String> handleChatMessage(String message) {
        List<String> responses = new ArrayList<>();
        // Matching runs on the lowercased, trimmed text; branches are tested top to bottom and
        // only the first match answers, so "hello, status?" only greets.
        String msg = message.toLowerCase().trim();
        
        if (msg.contains("hello") || msg.contains("你好") || msg.contains("hi") || msg.contains("嗨")) {
            responses.add("§a你好呀主人！有什么需要帮忙的吗？");
            responses.add("§aHello Master! What can I do for you?");
        } else if (msg.contains("status") || msg.contains("状态") || msg.contains("情况")) {
            // This reply always uses the Chinese task name, whatever currentLanguage holds;
            // experience is shown against level * 100, the cost of the next level.
            responses.add(String.format("§e当前任务: §a%s", currentTask.getName("zh_cn")));
            responses.add(String.format("§e等级: §a%d §7| §e经验: §a%d§7/%d", level, experience, level * 100));
            responses.add(String.format("§e生命: §c%.0f§7/§c%.0f", this.method_6032(), this.method_6063()));
            // Seconds left are (600 - timer) / 20 with integer division: timer 0 shows 30, timer
            // 590 shows 0.
            responses.add(String.format("§e护盾: %s", hasImmunityCharge ? "§b✦ 已充能" : "§8✦ 充能中(" + (IMMUNITY_RECHARGE_TICKS - immunityRechargeTimer) / 20 + "秒)"));
        } else if (msg.contains("mining") || msg.contains("挖矿") || msg.contains("矿")) {
            responses.add("§e我的挖矿优先级: 远古残骸 > 钻石 > 绿宝石 > 金 > 铁 > 铜 > 煤");
            responses.add("§7给我一把镐右键就能开始挖矿啦！");
        } else if (msg.contains("fight") || msg.contains("战斗") || msg.contains("打")) {
            responses.add("§c给我一把剑右键我就进入战斗模式！");
            responses.add("§7我会优先攻击正在攻击主人的怪物！");
        } else if (msg.contains("follow") || msg.contains("跟随") || msg.contains("跟着")) {
            responses.add("§a空手右键我就会跟着你走！");
            responses.add("§7超过20格我会直接传送到你身边哦~");
        } else if (msg.contains("collect") || msg.contains("收集") || msg.contains("捡")) {
            responses.add("§a给我一个箱子或漏斗右键就能开始收集模式！");
            responses.add("§7我会自动拾取附近的掉落物放到你背包里。");
        } else if (msg.contains("guard") || msg.contains("守卫") || msg.contains("保护")) {
            responses.add("§e给我一个盾牌右键就能进入守卫模式！");
            responses.add("§7我会自动攻击靠近的敌对生物保护你。");
        } else if (msg.contains("stop") || msg.contains("停") || msg.contains("待机")) {
            // Among these branches only this one changes state, switching to IDLE through setTask.
            setTask(NPCTask.IDLE);
            responses.add("§a好的，我先休息一下~");
        } else if (msg.contains("name") || msg.contains("名字") || msg.contains("叫什么")) {
            responses.add("§a我是你的NPC助手！等级 " + level + " 级~");
            responses.add("§7你可以用 §b/npc task§7 命令给我安排任务。");
        } else if (msg.contains("skill") || msg.contains("技能") || msg.contains("能力")) {
            if (learnedSkills.isEmpty()) {
                responses.add("§7我还没学会任何技能呢...");
            } else {
                responses.add("§e已学技能: §b" + String.join(", ", learnedSkills));
            }
            responses.add("§7技能点: §a" + skillPoints);
        } else if (msg.contains("joke") || msg.contains("笑话") || msg.contains("开心")) {
            String[] jokes = {
                "§a为什么苦力怕不会用电脑？因为他一碰就炸！",
                "§a末影人为什么不喜欢下雨？因为他们是§b旱鸭子§a！",
                "§a村民为什么不会做数学？因为他们只会说§b嗯嗯嗯§a！",
                "§a为什么骷髅射不准？因为他们§b没有眼睛§a！"
            };
            // The joke is picked by field_6012 modulo 4, so requests made at different counter
            // values can get different jokes.
            responses.add(jokes[this.field_6012 % jokes.length]);
        } else if (msg.contains("thank") || msg.contains("谢谢") || msg.contains("感谢")) {
            responses.add("§a不客气！能帮到主人我很开心！ §d❤");
        } else if (msg.contains("bye") || msg.contains("再见") || msg.contains("拜拜")) {
            responses.add("§a再见主人！有需要随时叫我！ §e👋");
        } else if (msg.contains("help") || msg.contains("帮助") || msg.contains("怎么")) {
            responses.add("§e=== NPC助手使用指南 ===");
            responses.add("§b镐子右键§7=挖矿 §b剑右键§7=战斗");
            responses.add("§b箱子右键§7=收集 §b盾牌右键§7=守卫");
            responses.add("§b空手右键§7=跟随 §bShift空手§7=状态面板");
            responses.add("§b/npc chat <消息>§7 - 和我聊天");
        } else {
            responses.add("§7嗯...我不太明白你在说什么。");
            responses.add("§7试试说: §bhelp§7, §bstatus§7, §bmining§7, §bfighting§7, §bjoke§7");
        }
        
        return responses;
    }
    
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only the side where field_9236 is false handles the interaction; the other returns
        // field_5812 at once.
        if (this.method_37908().field_9236) return class_1269.field_5812;
        
        // The first player to interact becomes the owner and gets 40 ticks of protection; this
        // interaction only claims and greets, it assigns no task, and nothing here ever clears
        // ownerUuid.
        if (ownerUuid == null) {
            ownerUuid = player.method_5667();
            cachedOwner = player;
            invulnerableTicks = 40; // 开局2秒无敌时间
            player.method_7353(class_2561.method_43470(chat("greeting")), false);
            return class_1269.field_5812;
        }
        
        // Any other player is refused with field_5814 and no state changes.
        if (!player.method_5667().equals(ownerUuid)) {
            player.method_7353(class_2561.method_43470(chat("not_owner")), false);
            return class_1269.field_5814;
        }
        
        // Tested before the item checks, so sneaking with an empty hand shows the full panel
        // instead of starting FOLLOWING.
        if (player.method_5715() && player.method_5998(hand).method_7960()) {
            showDetailedStatus(player);
            return class_1269.field_5812;
        }
        
        class_1799 stack = player.method_5998(hand);
        // The held item picks the task: three items select MINING, three FIGHTING, two COLLECTING
        // and one GUARDING; an empty hand selects FOLLOWING and any other item only prints the
        // short status.
        if (stack.method_7909() == class_1802.field_8377 || stack.method_7909() == class_1802.field_8403 || stack.method_7909() == class_1802.field_22024) {
            setTask(NPCTask.MINING);
            player.method_7353(class_2561.method_43470(chat("task_mining")), false);
        } else if (stack.method_7909() == class_1802.field_8802 || stack.method_7909() == class_1802.field_8371 || stack.method_7909() == class_1802.field_22022) {
            setTask(NPCTask.FIGHTING);
            player.method_7353(class_2561.method_43470(chat("task_fighting")), false);
        } else if (stack.method_7909() == class_1802.field_8106 || stack.method_7909() == class_1802.field_8239) {
            setTask(NPCTask.COLLECTING);
            player.method_7353(class_2561.method_43470(chat("task_collecting")), false);
        } else if (stack.method_7909() == class_1802.field_8255) {
            setTask(NPCTask.GUARDING);
            player.method_7353(class_2561.method_43470(chat("task_guarding")), false);
        } else if (stack.method_7960()) {
            setTask(NPCTask.FOLLOWING);
            player.method_7353(class_2561.method_43470(chat("task_following")), false);
        } else {
            showStatus(player);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Arguments follow the %s %d %d %d order of the "status" template in both languages.
     */
    private void showStatus(class_1657 player) {
        player.method_7353(class_2561.method_43470(chat("status",
                currentTask.getName(currentLanguage),
                level,
                experience,
                level * 100
        )), false);
    }
    
    /**
     * Unlike showStatus, only the task name follows currentLanguage here and the other lines are
     * fixed Chinese text; skills appear only when at least one is learned.
     */
    private void showDetailedStatus(class_1657 player) {
        player.method_7353(class_2561.method_43470("§6=== NPC助手状态 ==="), false);
        player.method_7353(class_2561.method_43470(String.format("§e等级: §a%d §7| §e经验: §a%d§7/%d", level, experience, level * 100)), false);
        player.method_7353(class_2561.method_43470(String.format("§e任务: §a%s §7| §e进度: §a%d", currentTask.getName(currentLanguage), taskProgress)), false);
        player.method_7353(class_2561.method_43470(String.format("§e生命: §c%.0f§7/§c%.0f §7| §e攻击: §c%d", this.method_6032(), this.method_6063(), combatDamage)), false);
        player.method_7353(class_2561.method_43470(String.format("§e挖矿速度: §a%d §7| §e技能点: §a%d", miningSpeed, skillPoints)), false);
        player.method_7353(class_2561.method_43470(String.format("§e护盾: %s", hasImmunityCharge ? "§b✦ 已充能" : "§8✦ 充能中(" + (IMMUNITY_RECHARGE_TICKS - immunityRechargeTimer) / 20 + "秒)")), false);
        if (!learnedSkills.isEmpty()) {
            player.method_7353(class_2561.method_43470("§e已学技能: §b" + String.join(", ", learnedSkills)), false);
        }
        player.method_7353(class_2561.method_43470("§7空手点击=跟随 | 镐=挖矿 | 剑=战斗 | 箱子=收集 | 盾=守卫"), false);
        player.method_7353(class_2561.method_43470("§7/npc chat <消息> - 与NPC聊天对话"), false);
    }
    
    /**
     * Every task change, even to the same task, drops mining and combat targets and progress so
     * nothing carries over; non-combat tasks also pass null to method_5980.
     */
    public void setTask(NPCTask task) {
        this.currentTask = task;
        this.taskProgress = 0;
        this.miningTarget = null;
        this.miningProgress = 0;
        this.combatTarget = null;
        
        if (task != NPCTask.FIGHTING && task != NPCTask.GUARDING) {
            this.method_5980(null);
        }
    }
    
    public NPCTask getCurrentTask() { return currentTask; }
    public int getLevel() { return level; }
    
    /**
     * Levels up repeatedly while enough experience remains: at level 1, adding 250 leaves 150 at
     * level 2, where 200 is needed. Each level recomputes speed and damage, adds a skill point,
     * resets both attributes and refills health to method_6063; at level 100 the loop stops and
     * experience keeps growing.
     */
    public void addExperience(int amount) {
        experience += amount;
        int requiredExp = level * 100;
        
        while (experience >= requiredExp && level < 100) {
            experience -= requiredExp;
            level++;
            // Level 2 keeps speed 1 (1 + 2 / 3) and level 3 gives 2; speed reaches its cap of 10
            // at level 27 and damage its cap of 20 at level 36.
            miningSpeed = Math.min(10, 1 + level / 3);
            combatDamage = Math.min(20, 2 + level / 2);
            skillPoints++;
            this.method_5996(class_5134.field_23716).method_6192(40 + level * 2);
            this.method_5996(class_5134.field_23721).method_6192(4 + level);
            // Refilled after the maximum is raised so the new maximum starts full.
            this.method_6033(this.method_6063());
            
            if (cachedOwner != null) {
                cachedOwner.method_7353(class_2561.method_43470(chat("level_up", level)), false);
            }
            // Recomputed after level++ so the next pass tests the new level's cost.
            requiredExp = level * 100;
        }
    }
    
    /**
     * Returns false and changes nothing when the skill is already known or points are short;
     * otherwise records the skill and deducts cost.
     */
    public boolean learnSkill(String skillName, int cost) {
        if (learnedSkills.contains(skillName)) return false;
        if (skillPoints < cost) return false;
        
        learnedSkills.add(skillName);
        skillPoints -= cost;
        return true;
    }
    
    public void addSkillPoints(int points) {
        skillPoints += points;
    }
    
    public int getSkillPoints() {
        return skillPoints;
    }
    
    public Set<String> getLearnedSkills() {
        // Returns a new set, so changes made by the caller do not reach the entity.
        return new HashSet<>(learnedSkills);
    }
    
    public int getExperience() { return experience; }
    /**
     * The cached handle, which can be null while getOwnerUuid is still set, for example when the
     * owner is not found in the world.
     */
    public class_1657 getOwner() { return cachedOwner; }
    public UUID getOwnerUuid() { return ownerUuid; }
    
    public void setLanguage(String language) {
        this.currentLanguage = language;
    }
    
    /**
     * Damage passes gates in order: anything whose method_5529 is the owner is refused, then
     * everything while invulnerableTicks is above 0, then the first positive hit is absorbed by a
     * charged shield; only what gets past reaches the superclass. Zero-amount hits skip the shield
     * and keep its charge.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // 主人造成的伤害直接忽略
        if (source.method_5529() instanceof class_1657 player && player.method_5667().equals(ownerUuid)) {
            return false;
        }

        // 开局2秒完全无敌
        if (invulnerableTicks > 0) {
            return false;
        }

        // 护盾检查 - 有充能时自动抵挡一次攻击
        if (hasImmunityCharge && amount > 0) {
            // Spending the charge restarts the 600-step recharge counted in method_5773.
            hasImmunityCharge = false;
            immunityRechargeTimer = 0;
            // 护盾抵挡特效
            if (this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11215,
                    this.method_23317(), this.method_23318() + 1, this.method_23321(),
                    30, 0.5, 0.8, 0.5, 0.5);
                serverWorld.method_14199(class_2398.field_11207,
                    this.method_23317(), this.method_23318() + 1.5, this.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.1);
            }
            this.method_5783(class_3417.field_14931, 1.0f, 1.5f);
            if (cachedOwner != null) {
                cachedOwner.method_7353(
                    class_2561.method_43470(String.format("§b✦ NPC护盾抵挡了 §c%.0f §b点伤害！§7(30秒后充能)", amount)), false);
            }
            // The absorbed hit reports false like the refused cases above, so no retaliation
            // targeting happens for it.
            return false;
        }

        boolean result = super.method_5643(source, amount);
        // Retaliation follows only damage the superclass accepted from a class_1309 source, and is
        // skipped in MINING so the NPC keeps its target block.
        if (result && source.method_5529() instanceof class_1309 attacker) {
            if (currentTask != NPCTask.MINING) {
                combatTarget = attacker;
                this.method_5980(attacker);
            }
        }
        return result;
    }
    
    @Override
    public boolean method_18395(class_1309 target) {
        // The owner is never a valid target, whichever goal asks.
        if (target instanceof class_1657 player && player.method_5667().equals(ownerUuid)) {
            return false;
        }
        return super.method_18395(target);
    }
    
    private String chat(String key, Object... args) {
        Map<String, String> responses = currentLanguage.startsWith("zh") ? getZhResponses() : getEnResponses();
        // Unknown keys fall back to the key text itself; String.format runs only when arguments
        // are given, so templates without placeholders are returned untouched.
        String template = responses.getOrDefault(key, key);
        return args.length > 0 ? String.format(template, args) : template;
    }
    
    /**
     * Both maps are rebuilt on every call and share one key set, so a key added here needs a
     * matching entry in getEnResponses.
     */
    private Map<String, String> getZhResponses() {
        Map<String, String> m = new HashMap<>();
        m.put("greeting", "§a你好主人！我是你的NPC助手，随时听候差遣！§7(空手右键=跟随)");
        m.put("not_owner", "§c抱歉，你不是我的主人。");
        m.put("task_mining", "§a收到！开始挖矿任务！我会优先挖掘高价值矿石。");
        m.put("task_fighting", "§c明白！进入战斗模式！我会攻击附近的敌对生物。");
        m.put("task_following", "§a好的！我会紧紧跟着你！");
        m.put("task_collecting", "§a了解！开始收集模式！我会拾取附近的掉落物交给你。");
        m.put("task_guarding", "§e守卫模式！我会保护你不受攻击！");
        m.put("status", "§6[NPC] §e任务: §a%s §7| §e等级: §a%d §7| §e经验: §a%d§7/%d");
        m.put("level_up", "§6§l✦ §e恭喜！你的NPC助手升级到 §a%d §e级了！§6§l✦");
        return m;
    }
    
    private Map<String, String> getEnResponses() {
        Map<String, String> m = new HashMap<>();
        m.put("greeting", "§aHello Master! I'm your NPC helper! §7(Empty hand right-click=follow)");
        m.put("not_owner", "§cSorry, you're not my owner.");
        m.put("task_mining", "§aRoger! Mining mode - prioritizing high-value ores!");
        m.put("task_fighting", "§cUnderstood! Combat mode activated!");
        m.put("task_following", "§aGot it! Following you!");
        m.put("task_collecting", "§aCollecting mode! I'll pick up items for you.");
        m.put("task_guarding", "§eGuard mode! I'll protect you!");
        m.put("status", "§6[NPC] §eTask: §a%s §7| §eLevel: §a%d §7| §eEXP: §a%d§7/%d");
        m.put("level_up", "§6§l✦ §eYour NPC leveled up to §a%d§e! §6§l✦");
        return m;
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The owner is written only when set; method_5749 checks for the key before reading it.
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        // Stored by enum constant name, which method_5749 parses back with valueOf.
        nbt.method_10582("Task", currentTask.name());
        nbt.method_10569("TaskProgress", taskProgress);
        nbt.method_10569("Experience", experience);
        nbt.method_10569("Level", level);
        nbt.method_10569("MiningSpeed", miningSpeed);
        nbt.method_10569("CombatDamage", combatDamage);
        nbt.method_10582("Language", currentLanguage);
        nbt.method_10569("SkillPoints", skillPoints);
        nbt.method_10556("HasImmunityCharge", hasImmunityCharge);
        nbt.method_10569("ImmunityTimer", immunityRechargeTimer);
        
        class_2499 skillList = new class_2499();
        for (String skill : learnedSkills) {
            skillList.add(class_2519.method_23256(skill));
        }
        nbt.method_10566("LearnedSkills", skillList);
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
        try {
            // Any failure, such as a name that is not an NPCTask constant, falls back to IDLE.
            currentTask = NPCTask.valueOf(nbt.method_10558("Task"));
        } catch (Exception e) {
            currentTask = NPCTask.IDLE;
        }
        // Absent keys read as defaults, so fields are clamped: level and miningSpeed at least 1,
        // combatDamage at least 2, language zh_cn when empty.
        taskProgress = nbt.method_10550("TaskProgress");
        experience = nbt.method_10550("Experience");
        level = Math.max(1, nbt.method_10550("Level"));
        miningSpeed = Math.max(1, nbt.method_10550("MiningSpeed"));
        combatDamage = Math.max(2, nbt.method_10550("CombatDamage"));
        currentLanguage = nbt.method_10558("Language").isEmpty() ? "zh_cn" : nbt.method_10558("Language");
        skillPoints = nbt.method_10550("SkillPoints");
        // An absent key means charged, matching the field's initial value; only an explicit false
        // leaves the shield spent.
        hasImmunityCharge = !nbt.method_10545("HasImmunityCharge") || nbt.method_10577("HasImmunityCharge");
        immunityRechargeTimer = nbt.method_10550("ImmunityTimer");

        // Cleared first so loading onto an existing entity replaces the skill set instead of
        // merging into it.
        learnedSkills.clear();
        class_2499 skillList = nbt.method_10554("LearnedSkills", 8);
        for (int i = 0; i < skillList.size(); i++) {
            learnedSkills.add(skillList.method_10608(i));
        }
    }
    
    /**
     * Walks the NPC to its owner in every task, not only FOLLOWING, and teleports when the gap
     * grows too large.
     */
    private static class NPCFollowOwnerGoal extends class_1352 {
        private final NPCHelperEntity npc;
        
        public NPCFollowOwnerGoal(NPCHelperEntity npc) {
            this.npc = npc;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }
        
        @Override
        public boolean method_6264() {
            // Starts only beyond squared distance 36, which is 6 blocks, and stays off while
            // mining has a target so walking to ore is not interrupted.
            class_1657 owner = npc.getOwner();
            if (owner == null) return false;
            if (npc.currentTask == NPCTask.MINING && npc.miningTarget != null) return false;
            double dist = npc.method_5858(owner);
            return dist > 36.0;
        }
        
        @Override
        public boolean method_6266() {
            // Keeps running until within squared distance 9, which is 3 blocks; the gap between
            // the start and stop distances keeps the goal from switching on and off at one
            // distance.
            class_1657 owner = npc.getOwner();
            if (owner == null) return false;
            return npc.method_5858(owner) > 9.0;
        }
        
        @Override
        public void method_6268() {
            class_1657 owner = npc.getOwner();
            if (owner == null) return;
            
            npc.method_5988().method_6226(owner, 10.0f, npc.method_5978());
            double dist = npc.method_5858(owner);
            
            // 距离超过20格时直接传送
            if (dist > 400.0) {
                npc.method_20620(owner.method_23317(), owner.method_23318(), owner.method_23321());
            } else {
                // Otherwise it paths toward the owner at speed 1.2, re-aimed on each call.
                npc.method_5942().method_6335(owner, 1.2);
            }
        }
    }
    
    /**
     * Reuses class_1400 targeting for class_1588 entities but lets it start only in FIGHTING or
     * GUARDING.
     */
    private static class NPCTargetHostilesGoal extends class_1400<class_1588> {
        private final NPCHelperEntity npc;
        
        public NPCTargetHostilesGoal(NPCHelperEntity npc) {
            super(npc, class_1588.class, true);
            this.npc = npc;
        }
        
        @Override
        public boolean method_6264() {
            if (npc.currentTask != NPCTask.FIGHTING && npc.currentTask != NPCTask.GUARDING) {
                return false;
            }
            return super.method_6264();
        }
    }
    
    @Override
    protected class_3414 method_5994() { return null; }
    
    @Override
    protected class_3414 method_6011(class_1282 damageSource) { return class_3417.field_15115; }
    
    @Override
    protected class_3414 method_6002() { return class_3417.field_14904; }
    
    @Override
    public boolean method_5807() { return true; }
    
    @Override
    public class_2561 method_5476() {
        // Rebuilt on each call from level, task icon and shield state, so the shown name tracks
        // changes without stored text; IDLE and BUILDING share the default icon.
        String taskIcon = switch (currentTask) {
            case FOLLOWING -> "👣";
            case MINING -> "⛏";
            case FIGHTING -> "⚔";
            case COLLECTING -> "📦";
            case GUARDING -> "🛡";
            default -> "💤";
        };
        String shieldIcon = hasImmunityCharge ? " §b✦" : " §8✦";
        return class_2561.method_43470(String.format("§e[Lv.%d] §aNPC助手 %s%s", level, taskIcon, shieldIcon));
    }
}
