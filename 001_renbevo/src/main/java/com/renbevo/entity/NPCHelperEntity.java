/*
 * Defines a helper mob. The first player to interact with it becomes its owner, and after that the
 * owner's held item picks its task. On each update where field_9236 is false, it re-resolves the
 * owner from the stored UUID and dispatches on currentTask. Only mining changes the world: it
 * breaks the first block within five blocks whose id contains "ore" and earns experience, which
 * raises level, mining speed and combat damage. Chat lines come from built-in zh_cn and en_us
 * tables. Everything is gated by the shared enableNPCHelperFeatures flag, and the state is kept
 * across saves by the paired nbt write and read methods.
 */
package com.renbevo.entity;

import com.renbevo.config.PerformanceConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NPCHelperEntity extends class_1314 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/NPCHelper");
    /**
     * The config is captured once per entity from getInstance. A later PerformanceConfig.reload
     * replaces the shared instance but not this reference, so existing helpers keep reading the
     * flags they started with.
     */
    private final PerformanceConfig config = PerformanceConfig.getInstance();
    
    /**
     * Only ownerUuid is saved. The owner field is a cached player object that updateOwner refills
     * from the UUID whenever it is null or method_31481 reports true.
     */
    private UUID ownerUuid;
    private class_1657 owner;
    private NPCTask currentTask = NPCTask.IDLE;
    private int taskProgress = 0;
    private int experience = 0;
    /**
     * Level, miningSpeed and combatDamage are derived in addExperience but are also saved and
     * loaded on their own, so a loaded value is used as stored.
     */
    private int level = 1;
    private int miningSpeed = 1;
    private int combatDamage = 2;
    private double followDistance = 10.0;
    
    private String currentLanguage = "zh_cn";
    private long lastChatTime = 0;
    private static final long CHAT_COOLDOWN = 3000;
    
    public enum NPCTask {
        IDLE("待机", "Idle"),
        FOLLOWING("跟随", "Following"),
        MINING("挖矿", "Mining"),
        FIGHTING("战斗", "Fighting"),
        COLLECTING("收集", "Collecting"),
        BUILDING("建造", "Building");
        
        private final String nameCN;
        private final String nameEN;
        
        NPCTask(String nameCN, String nameEN) {
            this.nameCN = nameCN;
            this.nameEN = nameEN;
        }
        
        /**
         * Any language code starting with zh, such as zh_cn or zh_tw, gets the Chinese name; every
         * other code, including en_us, gets the English one.
         */
        public String getName(String lang) {
            return lang.startsWith("zh") ? nameCN : nameEN;
        }
    }
    
    public NPCHelperEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5952(true);
    }
    
    @Override
    protected void method_5959() {
        // Registers seven goals under the numbers 0 to 6. The three nested goals at 1 to 3 become
        // eligible from currentTask or from the owner's distance, and the stock goals are
        // registered after them with higher numbers.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new NPCMiningGoal(this));
        this.field_6201.method_6277(2, new NPCCombatGoal(this));
        this.field_6201.method_6277(3, new NPCFollowOwnerGoal(this, 1.0, 5.0, 2.0));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(5, new class_1376(this));
        this.field_6201.method_6277(6, new class_1394(this, 0.6));
    }
    
    public static class_5132.class_5133 createNPCHelperAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.3)
            .method_26868(class_5134.field_23721, 2.0)
            .method_26868(class_5134.field_23717, 32.0);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // The parent update above still runs when the feature is off; only the owner and task
        // logic is skipped.
        if (!config.enableNPCHelperFeatures) {
            return;
        }
        
        // Owner lookup and task work run only when field_9236 is false, the same split that
        // method_5992 applies.
        if (!method_37908().field_9236) {
            updateOwner();
            updateTask();
        }
    }
    
    private void updateOwner() {
        // A live cached owner returns at once, so a lookup happens only while the cache is empty
        // or stale.
        if (owner != null && !owner.method_31481()) {
            return;
        }
        
        // Resolution needs both a stored UUID and a class_3218 world. If the player is not found,
        // owner keeps its old value, which may be a stale object, and the lookup is retried on the
        // next update.
        if (ownerUuid != null && method_37908() instanceof class_3218 serverWorld) {
            class_1657 player = serverWorld.method_18470(ownerUuid);
            if (player != null && !player.method_31481()) {
                this.owner = player;
            }
        }
    }
    
    private void updateTask() {
        // MINING, FIGHTING and COLLECTING dispatch to their perform methods. FOLLOWING, BUILDING
        // and IDLE do nothing here; following is driven by NPCFollowOwnerGoal instead.
        switch (currentTask) {
            case MINING:
                performMining();
                break;
            case FIGHTING:
                performFighting();
                break;
            case COLLECTING:
                performCollecting();
                break;
            case FOLLOWING:
                break;
            case BUILDING:
                break;
            case IDLE:
                break;
        }
    }
    
    private void performMining() {
        // Mining runs only when field_6012 is a multiple of 20 / miningSpeed, using integer
        // division. Speed 1 gives every 20th value, speed 3 gives 20 / 3 = 6, and the cap of 10
        // gives every 2nd.
        if (field_6012 % (20 / miningSpeed) != 0) {
            return;
        }
        
        class_2338 pos = findNearbyOre();
        // Progress and one experience point are granted only when method_22352 returns true for
        // the found block, so a failed break earns nothing.
        if (pos != null && method_37908().method_22352(pos, true)) {
            taskProgress++;
            addExperience(1);
        }
    }
    
    private class_2338 findNearbyOre() {
        // Scans an 11 by 11 by 11 cube around method_24515, up to 1331 block reads per call, with
        // x outermost and z innermost. It returns the first match in that order rather than the
        // nearest one, and null when nothing matches.
        class_2338 center = this.method_24515();
        int range = 5;
        
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = method_37908().method_8320(pos);
                    
                    if (isOreBlock(state)) {
                        return pos;
                    }
                }
            }
        }
        
        return null;
    }
    
    private boolean isOreBlock(class_2680 state) {
        // Matching is done on the registry id text: any block whose id contains the substring ore
        // counts, whatever its namespace.
        String id = class_7923.field_41175.method_10221(state.method_26204()).toString();
        return id.contains("ore");
    }
    
    private void performFighting() {
    }
    
    private void performCollecting() {
    }
    
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // With the feature off, the click is answered with field_5811. When field_9236 is true, it
        // answers field_5812 without changing anything.
        if (!config.enableNPCHelperFeatures) {
            return class_1269.field_5811;
        }
        
        if (method_37908().field_9236) {
            return class_1269.field_5812;
        }
        
        // The first player to interact with an unowned helper claims it. The claim is stored as a
        // UUID and saved, and nothing in this class clears it.
        if (this.ownerUuid == null) {
            this.ownerUuid = player.method_5667();
            this.owner = player;
            player.method_7353(class_2561.method_43470(chat("greeting")), false);
            return class_1269.field_5812;
        }
        
        // A non-owner gets a refusal message and field_5814 before any item is checked.
        if (!player.method_5667().equals(this.ownerUuid)) {
            player.method_7353(class_2561.method_43470(chat("not_owner")), false);
            return class_1269.field_5814;
        }
        
        // The owner's held item picks the task: field_8377 starts mining, field_8802 starts
        // fighting and an empty hand starts following. Any other item leaves the task unchanged
        // and reports status.
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() == class_1802.field_8377) {
            setTask(NPCTask.MINING);
            player.method_7353(class_2561.method_43470(chat("task_mining")), false);
        } else if (stack.method_7909() == class_1802.field_8802) {
            setTask(NPCTask.FIGHTING);
            player.method_7353(class_2561.method_43470(chat("task_fighting")), false);
        } else if (stack.method_7960()) {
            setTask(NPCTask.FOLLOWING);
            player.method_7353(class_2561.method_43470(chat("task_following")), false);
        } else {
            // Fills the status template's %s, %d and %d in order with the task name in
            // currentLanguage, then level, then experience.
            player.method_7353(class_2561.method_43470(chat("status", 
                currentTask.getName(currentLanguage), level, experience)), false);
        }
        
        return class_1269.field_5812;
    }
    
    public void setTask(NPCTask task) {
        this.currentTask = task;
        // Setting a task, even the one already running, resets taskProgress to zero.
        this.taskProgress = 0;
        LOGGER.info("NPC任务设置为: {}", task);
    }
    
    public NPCTask getCurrentTask() {
        return currentTask;
    }
    
    public int getLevel() {
        return level;
    }
    
    /**
     * Levels up at most once per call. The threshold is level * 100 and the surplus carries over.
     * At level 1 with 99 experience, adding 150 gives 249; subtracting 100 leaves level 2 with
     * 149. Adding 450 at level 1 still stops at level 2, with 350 left.
     */
    public void addExperience(int amount) {
        this.experience += amount;
        
        int requiredExp = level * 100;
        if (experience >= requiredExp) {
            experience -= requiredExp;
            level++;
            // Both stats grow by integer division and are capped at 10. miningSpeed = 1 + level /
            // 5 is 2 at level 5 and reaches 10 at level 45. combatDamage = 2 + level / 3 is 3 at
            // level 3 and reaches 10 at level 24.
            miningSpeed = Math.min(10, 1 + level / 5);
            combatDamage = Math.min(10, 2 + level / 3);
            
            // The level-up message goes only to a resolved owner; while owner is null the level
            // still rises, silently.
            if (owner != null) {
                owner.method_7353(class_2561.method_43470(chat("level_up", level)), false);
            }
            
            LOGGER.info("NPC升级到 {}", level);
        }
    }
    
    /**
     * Builds the message for key in currentLanguage. An unknown language falls back to the zh_cn
     * table, and a key missing from the chosen table is returned as the literal key.
     */
    private String chat(String key, Object... args) {
        String translationKey = "renbevo.npc." + key;
        
        Map<String, Map<String, String>> responses = getChatResponses();
        Map<String, String> langResponses = responses.getOrDefault(currentLanguage, responses.get("zh_cn"));
        String template = langResponses.getOrDefault(key, key);
        
        // String.format runs only when arguments are passed, so a template without arguments is
        // returned as is, even if it contains a percent sign.
        if (args.length > 0) {
            return String.format(template, args);
        }
        return template;
    }
    
    private Map<String, Map<String, String>> getChatResponses() {
        // Both tables are rebuilt on every chat call. Their keys are identical, and the status and
        // level_up templates keep the same placeholder order in both languages.
        Map<String, Map<String, String>> responses = new HashMap<>();
        
        Map<String, String> zhCN = new HashMap<>();
        zhCN.put("greeting", "你好主人！我是你的助手，随时听候差遣！");
        zhCN.put("not_owner", "抱歉，你不是我的主人。");
        zhCN.put("task_mining", "收到！开始挖矿任务！");
        zhCN.put("task_fighting", "明白！开始战斗任务！");
        zhCN.put("task_following", "好的！我会跟着你！");
        zhCN.put("status", "当前任务: %s | 等级: %d | 经验: %d");
        zhCN.put("level_up", "恭喜！我升级到 %d 级了！");
        responses.put("zh_cn", zhCN);
        
        Map<String, String> enUS = new HashMap<>();
        enUS.put("greeting", "Hello Master! I'm your helper, ready to serve!");
        enUS.put("not_owner", "Sorry, you're not my owner.");
        enUS.put("task_mining", "Roger! Starting mining task!");
        enUS.put("task_fighting", "Understood! Starting combat task!");
        enUS.put("task_following", "Okay! I'll follow you!");
        enUS.put("status", "Current Task: %s | Level: %d | EXP: %d");
        enUS.put("level_up", "Congratulations! I leveled up to %d!");
        responses.put("en_us", enUS);
        
        return responses;
    }
    
    /**
     * The code is stored as given. Codes other than zh_cn and en_us still work through the
     * fallback in chat, while NPCTask.getName decides by the zh prefix alone.
     */
    public void setLanguage(String language) {
        this.currentLanguage = language;
    }
    
    public class_1657 getOwner() {
        return owner;
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The Owner entry is written only once the helper is claimed, so method_5749 can tell an
        // unowned helper apart by checking for it.
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
        // The task is stored by constant name, so renaming an NPCTask constant makes older saves
        // load as IDLE.
        nbt.method_10582("Task", currentTask.name());
        nbt.method_10569("TaskProgress", taskProgress);
        nbt.method_10569("Experience", experience);
        nbt.method_10569("Level", level);
        nbt.method_10569("MiningSpeed", miningSpeed);
        nbt.method_10569("CombatDamage", combatDamage);
        nbt.method_10582("Language", currentLanguage);
        // Skills are written as a list of string tags, one per learned skill name.
        class_2499 skills = new class_2499();
        for (String skill : learnedSkills) {
            skills.add(class_2519.method_23256(skill));
        }
        nbt.method_10566("LearnedSkills", skills);
        nbt.method_10569("SkillPoints", skillPoints);
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
        }
        try {
            // valueOf throws on a name that no constant has, and that case falls back to IDLE
            // instead of failing the whole load.
            currentTask = NPCTask.valueOf(nbt.method_10558("Task"));
        } catch (Exception e) {
            currentTask = NPCTask.IDLE;
        }
        // These values are taken as stored, not recomputed from level.
        taskProgress = nbt.method_10550("TaskProgress");
        experience = nbt.method_10550("Experience");
        level = nbt.method_10550("Level");
        miningSpeed = nbt.method_10550("MiningSpeed");
        combatDamage = nbt.method_10550("CombatDamage");
        currentLanguage = nbt.method_10558("Language");
        // Clearing first keeps a load from merging with skills already in memory.
        learnedSkills.clear();
        class_2499 skills = nbt.method_10554("LearnedSkills", 8);
        for (int i = 0; i < skills.size(); i++) {
            learnedSkills.add(skills.method_10608(i));
        }
        skillPoints = nbt.method_10550("SkillPoints");
    }
    
    /**
     * This goal is eligible exactly when currentTask is MINING. The block breaking itself happens
     * in performMining, called from updateTask.
     */
    private static class NPCMiningGoal extends class_1352 {
        private final NPCHelperEntity npc;
        
        public NPCMiningGoal(NPCHelperEntity npc) {
            this.npc = npc;
        }
        
        @Override
        public boolean method_6264() {
            return npc.getCurrentTask() == NPCTask.MINING;
        }
        
        @Override
        public void method_6268() {
        }
    }
    
    /**
     * This goal is eligible exactly when currentTask is FIGHTING, and it holds nothing beyond the
     * helper reference.
     */
    private static class NPCCombatGoal extends class_1352 {
        private final NPCHelperEntity npc;
        
        public NPCCombatGoal(NPCHelperEntity npc) {
            this.npc = npc;
        }
        
        @Override
        public boolean method_6264() {
            return npc.getCurrentTask() == NPCTask.FIGHTING;
        }
        
        @Override
        public void method_6268() {
        }
    }
    
    /**
     * Becomes eligible only when an owner is resolved and is farther away than maxDistance. While
     * active, it steers method_5942 toward the owner at the speed given at registration.
     */
    private static class NPCFollowOwnerGoal extends class_1352 {
        private final NPCHelperEntity npc;
        private final double speed;
        private final double minDistance;
        private final double maxDistance;
        
        public NPCFollowOwnerGoal(NPCHelperEntity npc, double speed, double minDistance, double maxDistance) {
            this.npc = npc;
            this.speed = speed;
            this.minDistance = minDistance;
            this.maxDistance = maxDistance;
        }
        
        @Override
        public boolean method_6264() {
            class_1657 owner = npc.getOwner();
            if (owner == null) {
                return false;
            }
            
            double distance = npc.method_5858(owner);
            // Compares against the square of maxDistance, so the 2.0 passed at registration
            // becomes a threshold of 4.0.
            return distance > maxDistance * maxDistance;
        }
        
        @Override
        public void method_6268() {
            class_1657 owner = npc.getOwner();
            if (owner != null) {
                npc.method_5942().method_6335(owner, speed);
            }
        }
    }
    
    private Set<String> learnedSkills = new HashSet<>();
    private int skillPoints = 0;
    
    /**
     * Returns false without spending anything if the skill is already known or skillPoints is
     * below cost. Otherwise it records the skill and subtracts cost, so with 5 points a cost of 5
     * succeeds and leaves 0.
     */
    public boolean learnSkill(String skillName, int cost) {
        if (learnedSkills.contains(skillName)) {
            return false;
        }
        
        if (skillPoints < cost) {
            return false;
        }
        
        learnedSkills.add(skillName);
        skillPoints -= cost;
        return true;
    }
    
    public void addSkillPoints(int points) {
        this.skillPoints += points;
    }
    
    public int getSkillPoints() {
        return skillPoints;
    }
    
    /**
     * Returns a copy, so callers cannot add or remove skills on the helper through it.
     */
    public Set<String> getLearnedSkills() {
        return new HashSet<>(learnedSkills);
    }
}
