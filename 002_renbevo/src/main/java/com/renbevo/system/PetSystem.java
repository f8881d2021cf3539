/*
 * Keeps an in-memory pet roster for each player and drives taming, summoning, feeding and listing
 * through static methods that read or create entries in one shared map keyed by player UUID.
 * tamePet maps an entity type to a PetType by substring matching, builds a Pet from that type's
 * base stats and stores it in the player's PlayerPetData, which caps the roster size. Pets grow
 * through addExperience, which raises level and stats and banks attribute points that
 * allocateAttribute later spends. summonPet, feedPet and listPets find a roster only after tamePet
 * has created the player's entry, and PlayerPetData.setActivePet keeps each pet's active flag in
 * step with the active-pet reference.
 */
package com.renbevo.system;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 宠物养成系统 - 游戏内宠物功能
 * 玩家可以驯服野生生物成为宠物，提升等级和属性
 */
public class PetSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PetSystem");
    /**
     * Entries are created only by tamePet and never removed in this class, so a roster, once made,
     * lasts as long as this map does.
     */
    private static final Map<UUID, PlayerPetData> playerPets = new HashMap<>();
    
    public enum PetType {
        /**
         * A type's base health becomes a new pet's starting max and current health, and its base
         * damage becomes the starting damage; the display name and description appear only in chat
         * messages and getInfo.
         */
        WOLF("狼", 10, 1.2, "忠诚的战斗伙伴"),
        CAT("猫", 8, 0.8, "灵巧的守护者"),
        HORSE("马", 20, 1.0, "快速的坐骑"),
        PARROT("鹦鹉", 6, 0.5, "可爱的侦察兵"),
        FOX("狐狸", 10, 1.0, "狡猾的猎手"),
        PANDA("熊猫", 25, 1.5, "憨厚的力士"),
        ZOMBIE("僵尸", 20, 1.8, "不死的卫士"),
        SKELETON("骷髅", 15, 1.5, "精准的射手"),
        CREEPER("苦力怕", 15, 2.0, "爆炸专家"),
        ENDERMAN("末影人", 30, 2.5, "传送大师");
        
        private final String displayName;
        private final int baseHealth;
        private final double baseDamage;
        private final String description;
        
        PetType(String displayName, int baseHealth, double baseDamage, String description) {
            this.displayName = displayName;
            this.baseHealth = baseHealth;
            this.baseDamage = baseDamage;
            this.description = description;
        }
        
        public String getDisplayName() { return displayName; }
        public int getBaseHealth() { return baseHealth; }
        public double getBaseDamage() { return baseDamage; }
        public String getDescription() { return description; }
    }
    
    public static class Pet {
        /**
         * Random per pet; it is the key in PlayerPetData's map and the ID that listPets prints for
         * summoning.
         */
        private UUID petId;
        private String petName;
        private PetType type;
        private int level;
        private int experience;
        private double health;
        private double maxHealth;
        private double damage;
        private Set<PetSkill> skills;
        private Map<String, Integer> attributes; // 属性点
        private boolean isActive; // 是否召唤中
        private int loyalty; // 忠诚度 0-100
        private long lastFed; // 上次喂食时间
        
        public Pet(PetType type, String name) {
            this.petId = UUID.randomUUID();
            this.type = type;
            this.petName = name;
            this.level = 1;
            this.experience = 0;
            this.maxHealth = type.getBaseHealth();
            this.health = maxHealth;
            this.damage = type.getBaseDamage();
            this.skills = new HashSet<>();
            this.attributes = new HashMap<>();
            this.isActive = false;
            this.loyalty = 50;
            this.lastFed = System.currentTimeMillis();
            
            // 初始属性点
            attributes.put("strength", 5);
            attributes.put("agility", 5);
            attributes.put("vitality", 5);
            attributes.put("intelligence", 5);
        }
        
        /**
         * The threshold grows linearly, 100 at level 1 and 200 at level 2, so experience counts
         * progress within the current level, not a running total.
         */
        public int getExpToNextLevel() {
            return level * 100;
        }
        
        /**
         * Leftover experience carries over and can clear several levels in one call; for example,
         * at level 1 with 0 experience, adding 350 gives level 2 with 250, then level 3 with 50,
         * for +4 max health, +0.4 damage and 6 banked points.
         */
        public boolean addExperience(int exp) {
            this.experience += exp;
            boolean leveledUp = false;
            
            while (experience >= getExpToNextLevel()) {
                // The threshold is subtracted before level is incremented, so each step removes
                // the cost of the level being left.
                experience -= getExpToNextLevel();
                level++;
                leveledUp = true;
                
                // 升级奖励
                maxHealth += 2;
                // Every level-up fully heals, whatever the health was before.
                health = maxHealth;
                damage += 0.2;
                
                // 每级获得属性点
                giveAttributePoints(3);
            }
            
            return leveledUp;
        }
        
        /**
         * Succeeds when the pet's level is at least the skill's required level, so a level 12 pet
         * can learn ROAR (10) but not HEAL (15). Because skills is a set, learning a known skill
         * again changes nothing but still returns true.
         */
        public boolean learnSkill(PetSkill skill) {
            if (level < skill.getRequiredLevel()) {
                return false;
            }
            skills.add(skill);
            return true;
        }
        
        public void allocateAttribute(String attribute, int points) {
            if (attributes.containsKey(attribute) && points > 0 && points <= unallocatedPoints) {
                // Unknown attribute keys, and requests beyond the unallocated points, are ignored.
                // Strength adds 0.1 damage per point. Vitality raises both max and current health
                // by 2 per point. Agility and intelligence only change the stored count.
                unallocatedPoints -= points;
                attributes.put(attribute, attributes.get(attribute) + points);
                
                // 属性加成
                switch (attribute) {
                    case "strength":
                        damage += points * 0.1;
                        break;
                    case "vitality":
                        maxHealth += points * 2;
                        health += points * 2;
                        break;
                    case "agility":
                        break;
                    case "intelligence":
                        break;
                }
            }
        }
        
        /**
         * The pool is filled only through giveAttributePoints, 3 per level gained, and drained
         * only by allocateAttribute.
         */
        private int unallocatedPoints = 0;
        
        private void giveAttributePoints(int points) {
            unallocatedPoints += points;
        }
        
        public void feed() {
            this.lastFed = System.currentTimeMillis();
            // Loyalty rises by 5 to at most 100, and health regains a fifth of max health without
            // going over it; at 5 of 10 health this gives 7, and at 9 of 10 it gives 10.
            this.loyalty = Math.min(100, loyalty + 5);
            this.health = Math.min(maxHealth, health + maxHealth * 0.2);
        }
        
        public boolean isHungry() {
            // Measured from construction or the last feed, so a newly tamed pet starts out fed.
            long elapsed = System.currentTimeMillis() - lastFed;
            // The check is strict, so the pet counts as hungry only once more than 3,600,000 ms
            // have passed.
            return elapsed > 3600000; // 1小时未喂食
        }
        
        public String getInfo() {
            StringBuilder sb = new StringBuilder();
            
            // Builds a multi-line status text; the attribute lines follow the HashMap's iteration
            // order, which is not fixed.
            sb.append(String.format("§a========== %s ==========\n", petName));
            sb.append(String.format("§e类型: §f%s §7- %s\n", type.getDisplayName(), type.getDescription()));
            sb.append(String.format("§e等级: §b%d §7(经验: %d/%d)\n", level, experience, getExpToNextLevel()));
            sb.append(String.format("§e生命值: §c%.1f/%.1f\n", health, maxHealth));
            sb.append(String.format("§e攻击力: §6%.1f\n", damage));
            sb.append(String.format("§e忠诚度: §d%d/100\n", loyalty));
            sb.append(String.format("§e状态: %s\n", isActive ? "§a已召唤" : "§7休息中"));
            
            if (isHungry()) {
                sb.append("§c⚠ 宠物饥饿！请及时喂食\n");
            }
            
            sb.append("\n§e属性:\n");
            for (Map.Entry<String, Integer> entry : attributes.entrySet()) {
                String attrName = getAttributeName(entry.getKey());
                sb.append(String.format("  §f%s: §b%d\n", attrName, entry.getValue()));
            }
            
            if (unallocatedPoints > 0) {
                sb.append(String.format("§e未分配属性点: §6%d\n", unallocatedPoints));
            }
            
            if (!skills.isEmpty()) {
                sb.append("\n§e已学技能:\n");
                for (PetSkill skill : skills) {
                    sb.append(String.format("  §f%s §7- %s\n", skill.getName(), skill.getDescription()));
                }
            }
            
            sb.append("§a" + "=".repeat(40));
            
            return sb.toString();
        }
        
        /**
         * Keys without a translation are shown as the raw key.
         */
        private String getAttributeName(String key) {
            switch (key) {
                case "strength": return "力量";
                case "agility": return "敏捷";
                case "vitality": return "体力";
                case "intelligence": return "智力";
                default: return key;
            }
        }
    }
    
    /**
     * Required levels are compared with the pet's current level in learnSkill; nothing here grants
     * skills automatically.
     */
    public enum PetSkill {
        DASH("冲刺", 5, "快速冲向目标"),
        ROAR("咆哮", 10, "威慑周围敌人"),
        HEAL("自愈", 15, "缓慢恢复生命值"),
        SHIELD("护盾", 20, "为主人提供护盾"),
        BERSERK("狂暴", 25, "大幅提升攻击力"),
        TELEPORT("传送", 30, "传送到主人身边"),
        EXPLOSION("爆炸", 35, "造成范围伤害"),
        INVISIBLE("隐身", 40, "短时间隐身");
        
        private final String name;
        private final int requiredLevel;
        private final String description;
        
        PetSkill(String name, int requiredLevel, String description) {
            this.name = name;
            this.requiredLevel = requiredLevel;
            this.description = description;
        }
        
        public String getName() { return name; }
        public int getRequiredLevel() { return requiredLevel; }
        public String getDescription() { return description; }
    }
    
    public static class PlayerPetData {
        private Map<UUID, Pet> pets;
        private Pet activePet;
        /**
         * Starts at 5 and can be raised only through upgradeMaxPets, which caps it at 20.
         */
        private int maxPets;
        
        public PlayerPetData() {
            this.pets = new HashMap<>();
            this.maxPets = 5;
        }
        
        public boolean addPet(Pet pet) {
            // A full roster leaves the map unchanged; a pet whose ID is already stored would
            // replace the existing entry.
            if (pets.size() >= maxPets) {
                return false;
            }
            pets.put(pet.petId, pet);
            return true;
        }
        
        public void removePet(UUID petId) {
            pets.remove(petId);
            // The active reference is dropped when the removed pet was the one summoned.
            if (activePet != null && activePet.petId.equals(petId)) {
                activePet = null;
            }
        }
        
        public Pet getPet(UUID petId) {
            return pets.get(petId);
        }
        
        public Pet getActivePet() {
            return activePet;
        }
        
        public void setActivePet(Pet pet) {
            // The old pet's flag is cleared before the new one is set, so when pets change through
            // this method only one stays flagged; passing null just recalls the current pet.
            if (activePet != null) {
                activePet.isActive = false;
            }
            this.activePet = pet;
            if (pet != null) {
                pet.isActive = true;
            }
        }
        
        public Collection<Pet> getAllPets() {
            // HashMap.values() is a view backed by the roster, with no fixed order.
            return pets.values();
        }
        
        public void upgradeMaxPets(int add) {
            // The result is capped at 20; for example, 18 plus 5 gives 20.
            maxPets = Math.min(maxPets + add, 20);
        }
    }
    
    /**
     * 驯服宠物
     */
    public static boolean tamePet(class_3222 player, class_1299<?> entityType, String name) {
        UUID playerId = player.method_5667();
        // The entry is created before any check, so even a failed first tame leaves the player
        // with an empty roster.
        PlayerPetData data = playerPets.computeIfAbsent(playerId, k -> new PlayerPetData());
        
        // Capacity is tested before the type, so a full roster reports the limit even for an
        // entity that cannot be tamed.
        if (data.pets.size() >= data.maxPets) {
            player.method_7353(class_2561.method_43470(
                String.format("§c宠物数量已达上限！(%d/%d)", data.pets.size(), data.maxPets)
            ), false);
            return false;
        }
        
        // 根据实体类型确定宠物类型
        PetType type = getPetType(entityType);
        if (type == null) {
            player.method_7353(class_2561.method_43470(
                "§c该生物无法驯服！"
            ), false);
            return false;
        }
        
        Pet pet = new Pet(type, name);
        // The capacity test above is the same one addPet makes, so its return value is not read
        // here.
        data.addPet(pet);
        
        player.method_7353(class_2561.method_43470(
            String.format("§a成功驯服 §e%s §7[%s]！", name, type.getDisplayName())
        ), false);
        
        LOGGER.info("玩家 {} 驯服了宠物: {} ({})", 
            player.method_5477().getString(), name, type.getDisplayName());
        
        return true;
    }
    
    /**
     * 召唤宠物
     */
    public static boolean summonPet(class_3222 player, UUID petId) {
        // A plain lookup, not computeIfAbsent, so a player who never tamed anything gets null and
        // the "no pets" message.
        PlayerPetData data = playerPets.get(player.method_5667());
        if (data == null) {
            player.method_7353(class_2561.method_43470(
                "§c你还没有宠物！"
            ), false);
            return false;
        }
        
        Pet pet = data.getPet(petId);
        if (pet == null) {
            player.method_7353(class_2561.method_43470(
                "§c宠物不存在！"
            ), false);
            return false;
        }
        
        // 取消之前召唤的宠物
        if (data.getActivePet() != null) {
            data.setActivePet(null);
            player.method_7353(class_2561.method_43470(
                "§7已收回当前宠物"
            ), false);
        }
        
        data.setActivePet(pet);
        player.method_7353(class_2561.method_43470(
            String.format("§a已召唤 §e%s§a！", pet.petName)
        ), false);
        
        return true;
    }
    
    /**
     * 喂食宠物
     */
    public static void feedPet(class_3222 player) {
        PlayerPetData data = playerPets.get(player.method_5667());
        // Only the currently summoned pet can be fed; pets resting in the roster are not reachable
        // through this method.
        if (data == null || data.getActivePet() == null) {
            player.method_7353(class_2561.method_43470(
                "§c没有召唤的宠物！"
            ), false);
            return;
        }
        
        Pet pet = data.getActivePet();
        pet.feed();
        
        player.method_7353(class_2561.method_43470(
            String.format("§a已喂食 §e%s§a！忠诚度: §d%d/100", 
                pet.petName, pet.loyalty)
        ), false);
    }
    
    /**
     * 查看宠物列表
     */
    public static void listPets(class_3222 player) {
        PlayerPetData data = playerPets.get(player.method_5667());
        // The isEmpty check also covers the empty roster left behind by a failed first tame.
        if (data == null || data.getAllPets().isEmpty()) {
            player.method_7353(class_2561.method_43470(
                "§c你还没有宠物！"
            ), false);
            return;
        }
        
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("§a========== 我的宠物 §7(%d/%d) §a==========\n", 
            data.pets.size(), data.maxPets));
        
        for (Pet pet : data.getAllPets()) {
            // The check mark follows each pet's own isActive flag, not a comparison with
            // getActivePet.
            String active = pet.isActive ? " §a✓" : "";
            String hungry = pet.isHungry() ? " §c[饥饿]" : "";
            
            sb.append(String.format("§e%s §7[%s Lv.%d]%s%s\n", 
                pet.petName,
                pet.type.getDisplayName(),
                pet.level,
                active,
                hungry
            ));
            // The doubled percent sign prints one literal "%" after the loyalty value.
            sb.append(String.format("  §7生命: §c%.1f/%.1f §7攻击: §6%.1f §7忠诚: §d%d%%\n", 
                pet.health, pet.maxHealth, pet.damage, pet.loyalty));
            // 召唤时用的宠物ID (/pet summon <ID>)
            sb.append(String.format("  §7ID: %s\n", pet.petId));
        }
        
        sb.append("§a" + "=".repeat(40));
        
        player.method_7353(class_2561.method_43470(sb.toString()), false);
    }
    
    private static PetType getPetType(class_1299<?> entityType) {
        // The first match in the order below wins, so a lowercased name containing both "zombie"
        // and "horse" resolves to HORSE, since horse is tested earlier; a name that matches none
        // of the substrings returns null and the tame is refused.
        String name = entityType.toString().toLowerCase();
        if (name.contains("wolf")) return PetType.WOLF;
        if (name.contains("cat")) return PetType.CAT;
        if (name.contains("horse")) return PetType.HORSE;
        if (name.contains("parrot")) return PetType.PARROT;
        if (name.contains("fox")) return PetType.FOX;
        if (name.contains("panda")) return PetType.PANDA;
        if (name.contains("zombie")) return PetType.ZOMBIE;
        if (name.contains("skeleton")) return PetType.SKELETON;
        if (name.contains("creeper")) return PetType.CREEPER;
        if (name.contains("enderman")) return PetType.ENDERMAN;
        return null;
    }
}
