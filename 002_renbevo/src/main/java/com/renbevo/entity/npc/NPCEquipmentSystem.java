/*
 * Keeps one stack per class_1304 slot for an NPC, scores candidate stacks, and tracks whether the
 * four class_1738 slots form a matching set. Each change to a slot goes through setEquipment or
 * removeEquipment, which clears the score cache and recomputes the set. Scores come from
 * calculateEquipmentScore, which adds item stats, a material bonus and enchantment points, scales
 * the sum by remaining durability, and caches it per stack. autoEquipBest, upgradeEquipment,
 * getStats and showToPlayer all read those scores. writeToNbt and readFromNbt save and restore the
 * slots and the set name.
 */
package com.renbevo.entity.npc;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1835;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 装备系统 - 管理NPC的装备、属性加成和套装效果
 */
public class NPCEquipmentSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/NPCEquipment");

    // 装备槽位
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    // 装备评分缓存
    private final Map<class_1799, Double> scoreCache = new HashMap<>();

    // 当前套装
    private ArmorSet currentArmorSet = ArmorSet.NONE;

    /**
     * Filling every slot here lets updateArmorSet, repairEquipment and needsRepair call methods on
     * equipment.get results without null checks.
     */
    public NPCEquipmentSystem() {
        // 初始化所有槽位为空
        for (class_1304 slot : class_1304.values()) {
            equipment.put(slot, class_1799.field_8037);
        }
    }

    // ==================== 装备管理 ====================

    /**
     * 设置装备
     */
    public void setEquipment(class_1304 slot, class_1799 stack) {
        // Stores what method_7972 returns, not the argument, then clears the cache and recomputes
        // the set so scores and set bonus match the new contents.
        equipment.put(slot, stack.method_7972());
        scoreCache.clear();
        updateArmorSet();

        LOGGER.debug("NPC装备已更新: {} -> {}", slot, stack.method_7909());
    }

    /**
     * 获取装备
     */
    public class_1799 getEquipment(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /**
     * 移除装备
     */
    public class_1799 removeEquipment(class_1304 slot) {
        // Returns the previous stack, which may be field_8037 if the slot was already empty.
        class_1799 old = equipment.put(slot, class_1799.field_8037);
        scoreCache.clear();
        updateArmorSet();
        return old;
    }

    /**
     * 自动装备最佳装备
     */
    public void autoEquipBest(List<class_1799> availableItems) {
        LOGGER.debug("开始自动装备，可用物品: {}", availableItems.size());

        // Each slot is filled independently, so one stack in the list can be chosen for more than
        // one slot if canEquipInSlot accepts it in both.
        for (class_1304 slot : class_1304.values()) {
            class_1799 best = findBestEquipment(slot, availableItems);
            // Slots with no acceptable candidate keep their current stack rather than being
            // cleared.
            if (best != null && !best.method_7960()) {
                setEquipment(slot, best);
            }
        }
    }

    /**
     * 寻找最佳装备
     */
    private class_1799 findBestEquipment(class_1304 slot, List<class_1799> items) {
        class_1799 best = null;
        // Starting at 0 with a strict comparison means stacks that score 0 or less are never
        // chosen, and among equal scores the earliest in the list wins; null is returned when
        // nothing beats 0.
        double bestScore = 0;

        for (class_1799 stack : items) {
            if (stack.method_7960()) continue;

            // 检查槽位匹配
            if (!canEquipInSlot(stack, slot)) continue;

            double score = calculateEquipmentScore(stack, slot);
            if (score > bestScore) {
                bestScore = score;
                best = stack;
            }
        }

        return best;
    }

    /**
     * 检查物品是否可以装备在指定槽位
     */
    private boolean canEquipInSlot(class_1799 stack, class_1304 slot) {
        class_1792 item = stack.method_7909();

        // The switch has no default, so it must list every class_1304 constant; the four
        // class_1738 slots also require method_7685 to name the same slot, and the last two cases
        // check only the item's type.
        return switch (slot) {
            case field_6169 -> item instanceof class_1738 armor && armor.method_7685() == class_1304.field_6169;
            case field_6174 -> item instanceof class_1738 armor && armor.method_7685() == class_1304.field_6174;
            case field_6172 -> item instanceof class_1738 armor && armor.method_7685() == class_1304.field_6172;
            case field_6166 -> item instanceof class_1738 armor && armor.method_7685() == class_1304.field_6166;
            case field_6173 -> item instanceof class_1831 || item instanceof class_1829 || item instanceof class_1835;
            case field_6171 -> item instanceof class_1819;
        };
    }

    // ==================== 装备评分 ====================

    /**
     * 计算装备评分
     */
    public double calculateEquipmentScore(class_1799 stack, class_1304 slot) {
        // Cached results ignore the slot argument, so a stack scored once returns the same number
        // for any slot until the cache is cleared.
        if (scoreCache.containsKey(stack)) {
            return scoreCache.get(stack);
        }

        double score = 0;

        class_1792 item = stack.method_7909();

        // 基础属性评分
        if (item instanceof class_1738 armor) {
            // For example, method_7687 of 3, method_26353 of 2 and material field_7889 give 30 +
            // 10 + 40 = 80 before enchantments.
            score += armor.method_7687() * 10;
            score += armor.method_26353() * 5.0F;

            // 材质评分
            class_1741 material = armor.method_7686();
            score += getMaterialBonus(material);

        } else if (item instanceof class_1829 sword) {
            score += sword.method_8020() * 10.0F;

        } else if (item instanceof class_1831 tool) {
            // The else-if order matters: a class_1829 that is also a class_1831 is scored by the
            // branch above, not this one.
            score += tool.method_8022().method_8024() * 5;
        }

        // 附魔评分
        score += calculateEnchantmentScore(stack, slot);

        // 耐久评分
        if (stack.method_7963()) {
            // Damage 25 of max 100 gives 0.75, so the score is multiplied by 0.5 + 0.375 = 0.875;
            // a fully worn stack keeps half its score.
            double durabilityPercent = 1.0 - (double) stack.method_7919() / stack.method_7936();
            score *= (0.5 + durabilityPercent * 0.5); // 耐久影响评分
        }

        scoreCache.put(stack, score);
        return score;
    }

    /**
     * 获取材质加成
     */
    private double getMaterialBonus(class_1741 material) {
        // Materials not listed here, including field_7887, add nothing even though
        // getArmorSetFromMaterial still maps field_7887 to a set.
        if (material == class_1740.field_21977) return 50;
        if (material == class_1740.field_7889) return 40;
        if (material == class_1740.field_7892) return 30;
        if (material == class_1740.field_7895) return 20;
        if (material == class_1740.field_7897) return 10;
        return 0;
    }

    /**
     * 计算附魔评分
     */
    private double calculateEnchantmentScore(class_1799 stack, class_1304 slot) {
        double score = 0;

        // 从物品NBT读取附魔及等级
        Map<class_1887, Integer> enchantments = new HashMap<>();
        // Each entry is read as a compound with an "id" string and a "lvl" int; entries whose id
        // fails to parse or is not in the registry are skipped.
        class_2499 enchantmentsList = stack.method_7921();
        for (int i = 0; i < enchantmentsList.size(); i++) {
            class_2487 enchNbt = enchantmentsList.method_10602(i);
            String idStr = enchNbt.method_10558("id");
            class_2960 id = class_2960.method_12829(idStr);
            if (id != null) {
                class_1887 ench = class_7923.field_41176.method_10223(id);
                if (ench != null) {
                    // If the same id appears twice, the later entry's level replaces the earlier
                    // one.
                    enchantments.put(ench, enchNbt.method_10550("lvl"));
                }
            }
        }

        // 特定附魔加分
        for (Map.Entry<class_1887, Integer> entry : enchantments.entrySet()) {
            class_1887 ench = entry.getKey();
            int level = entry.getValue();

            // For example, field_9111 at level 3 adds 15 and any unlisted enchantment at level 3
            // adds 6.
            if (ench == class_1893.field_9111) {
                score += level * 5;
            } else if (ench == class_1893.field_9118) {
                score += level * 6;
            } else if (ench == class_1893.field_9131) {
                score += level * 4;
            } else if (ench == class_1893.field_9119) {
                score += level * 3;
            } else if (ench == class_1893.field_9101) {
                // field_9101 adds a flat 10 whatever its level.
                score += 10;
            } else {
                score += level * 2;
            }
        }

        return score;
    }

    // ==================== 套装系统 ====================

    /**
     * 更新套装状态
     */
    private void updateArmorSet() {
        class_1799 helmet = equipment.get(class_1304.field_6169);
        class_1799 chest = equipment.get(class_1304.field_6174);
        class_1799 legs = equipment.get(class_1304.field_6172);
        class_1799 boots = equipment.get(class_1304.field_6166);

        // 检查是否穿着完整套装
        if (helmet.method_7960() || chest.method_7960() || legs.method_7960() || boots.method_7960()) {
            currentArmorSet = ArmorSet.NONE;
            return;
        }

        // 检查材质是否相同
        class_1741 material = getArmorMaterial(helmet);
        // The null check covers a slot holding something that is not class_1738, for which
        // getArmorMaterial returns null.
        if (material != null &&
            material == getArmorMaterial(chest) &&
            material == getArmorMaterial(legs) &&
            material == getArmorMaterial(boots)) {

            currentArmorSet = getArmorSetFromMaterial(material);
            // Logged on every recompute that finds a set, not only when the set changes.
            LOGGER.info("检测到盔甲套装: {}", currentArmorSet.getName());
        } else {
            currentArmorSet = ArmorSet.NONE;
        }
    }

    /**
     * 获取盔甲材质
     */
    private class_1741 getArmorMaterial(class_1799 stack) {
        if (stack.method_7909() instanceof class_1738 armor) {
            return armor.method_7686();
        }
        return null;
    }

    /**
     * 根据材质获取套装
     */
    private ArmorSet getArmorSetFromMaterial(class_1741 material) {
        // Chainmail maps to a set here though getMaterialBonus gives it no score bonus.
        if (material == class_1740.field_21977) return ArmorSet.NETHERITE;
        if (material == class_1740.field_7889) return ArmorSet.DIAMOND;
        if (material == class_1740.field_7895) return ArmorSet.GOLDEN;
        if (material == class_1740.field_7892) return ArmorSet.IRON;
        if (material == class_1740.field_7887) return ArmorSet.CHAINMAIL;
        if (material == class_1740.field_7897) return ArmorSet.LEATHER;
        return ArmorSet.NONE;
    }

    /**
     * 获取当前套装
     */
    public ArmorSet getCurrentArmorSet() {
        return currentArmorSet;
    }

    /**
     * 获取套装加成
     */
    public double getSetBonus() {
        return currentArmorSet.getBonus();
    }

    // ==================== 耐久管理 ====================

    /**
     * 修复装备
     */
    public void repairEquipment(class_1304 slot, int amount) {
        class_1799 stack = equipment.get(slot);
        if (stack.method_7960() || !stack.method_7963()) {
            return;
        }

        int currentDamage = stack.method_7919();
        // Damage is clamped at 0, so damage 10 repaired by 25 ends at 0.
        int newDamage = Math.max(0, currentDamage - amount);
        // The stack is changed in place, so the cache must be cleared; the set is not recomputed
        // because damage plays no part in it.
        stack.method_7974(newDamage);
        scoreCache.clear();

        LOGGER.debug("修复装备: {} 从{}到{}", slot, currentDamage, newDamage);
    }

    /**
     * 修复所有装备
     */
    public void repairAllEquipment(int amount) {
        for (class_1304 slot : class_1304.values()) {
            repairEquipment(slot, amount);
        }
    }

    /**
     * 检查是否需要修复
     */
    public boolean needsRepair(class_1304 slot, double threshold) {
        class_1799 stack = equipment.get(slot);
        if (stack.method_7960() || !stack.method_7963()) {
            return false;
        }

        // Damage 60 of max 100 gives 0.4, which is below a threshold of 0.5, so repair is needed;
        // empty stacks and stacks without method_7963 never need it.
        double durability = 1.0 - (double) stack.method_7919() / stack.method_7936();
        return durability < threshold;
    }

    // ==================== 附魔系统 ====================

    /**
     * 添加附魔
     */
    public boolean addEnchantment(class_1304 slot, class_1887 enchantment, int level) {
        class_1799 stack = equipment.get(slot);
        if (stack.method_7960()) {
            return false;
        }

        // Any exception from method_7978 is logged and reported as false, leaving the cache as it
        // was.
        try {
            stack.method_7978(enchantment, level);
            scoreCache.clear();

            LOGGER.info("添加附魔: {} 到 {} (等级{})", enchantment, slot, level);
            return true;
        } catch (Exception e) {
            LOGGER.error("添加附魔失败", e);
            return false;
        }
    }

    // ==================== 装备升级系统 ====================

    /**
     * 升级装备
     */
    public boolean upgradeEquipment(class_1304 slot, class_1799 newEquipment) {
        class_1799 current = equipment.get(slot);

        // 比较评分
        double currentScore = current.method_7960() ? 0 : calculateEquipmentScore(current, slot);
        double newScore = calculateEquipmentScore(newEquipment, slot);

        // Ties keep the current stack; the new stack's score is cached above, then setEquipment
        // clears the cache again.
        if (newScore > currentScore) {
            setEquipment(slot, newEquipment);

            LOGGER.info("装备升级: {} 评分从{} -> {}", slot, currentScore, newScore);
            return true;
        }

        return false;
    }

    // ==================== 统计信息 ====================

    /**
     * 获取装备统计
     */
    public EquipmentStats getStats() {
        EquipmentStats stats = new EquipmentStats();

        for (Map.Entry<class_1304, class_1799> entry : equipment.entrySet()) {
            class_1799 stack = entry.getValue();
            if (stack.method_7960()) continue;

            stats.totalScore += calculateEquipmentScore(stack, entry.getKey());
            stats.equippedSlots++;

            if (stack.method_7963()) {
                // Only stacks with method_7963 add durability, yet every filled slot counts in the
                // divisor below.
                stats.totalDurability += 1.0 - (double) stack.method_7919() / stack.method_7936();
            }
        }

        // Two filled slots, one at 0.8 and one without durability, average to 0.4; with no slots
        // filled the average is 0 instead of a division by zero.
        stats.averageDurability = stats.equippedSlots > 0 ? stats.totalDurability / stats.equippedSlots : 0;
        stats.armorSet = currentArmorSet;
        stats.setBonus = currentArmorSet.getBonus();

        return stats;
    }

    /**
     * 装备统计
     */
    public static class EquipmentStats {
        public double totalScore = 0;
        public int equippedSlots = 0;
        public double totalDurability = 0;
        public double averageDurability = 0;
        public ArmorSet armorSet = ArmorSet.NONE;
        /**
         * Defaults to 1.0, the NONE multiplier, so toString shows a 0% bonus until getStats sets
         * it.
         */
        public double setBonus = 1.0;

        @Override
        public String toString() {
            // setBonus is a multiplier, so 1.3 is shown as 30.0%.
            return String.format("装备统计: 评分=%.1f, 已装备=%d/6, 平均耐久=%.1f%%, 套装=%s (加成=%.1f%%)",
                    totalScore, equippedSlots, averageDurability * 100, armorSet.getName(), (setBonus - 1) * 100);
        }
    }

    // ==================== 工具方法 ====================

    /**
     * 显示装备信息给玩家
     */
    public void showToPlayer(class_1657 player) {
        // Sends a header, one line per slot with its score and durability percentage when it has
        // one, then the getStats summary; the § sequences are chat formatting codes.
        player.method_7353(class_2561.method_43470("§6=== NPC装备信息 ==="), false);

        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = equipment.get(slot);
            if (stack.method_7960()) {
                player.method_7353(
                    class_2561.method_43470(String.format("§7%s: §c未装备", slot.method_5923())),
                    false
                );
            } else {
                double score = calculateEquipmentScore(stack, slot);
                String durability = "";
                if (stack.method_7963()) {
                    double percent = (1.0 - (double) stack.method_7919() / stack.method_7936()) * 100;
                    durability = String.format(" §7(耐久: §a%.1f%%§7)", percent);
                }

                player.method_7353(
                    class_2561.method_43470(String.format("§e%s: §f%s §7(评分: §a%.1f§7)%s",
                            slot.method_5923(), stack.method_7964().getString(), score, durability)),
                    false
                );
            }
        }

        EquipmentStats stats = getStats();
        player.method_7353(class_2561.method_43470("§7" + stats.toString()), false);
    }

    /**
     * 保存到NBT
     */
    public class_2487 writeToNbt() {
        class_2487 nbt = new class_2487();

        for (Map.Entry<class_1304, class_1799> entry : equipment.entrySet()) {
            class_1799 stack = entry.getValue();
            if (!stack.method_7960()) {
                // Each filled slot is saved under the slot's method_5923 name; empty slots are
                // left out and readFromNbt treats a missing key as empty.
                nbt.method_10566(entry.getKey().method_5923(), stack.method_7953(new class_2487()));
            }
        }

        // The set is saved by its enum constant name so readFromNbt can restore it with valueOf.
        nbt.method_10582("ArmorSet", currentArmorSet.name());

        return nbt;
    }

    /**
     * 从NBT读取
     */
    public void readFromNbt(class_2487 nbt) {
        // Clearing then writing every slot keeps the rule that each slot has an entry.
        equipment.clear();

        for (class_1304 slot : class_1304.values()) {
            if (nbt.method_10545(slot.method_5923())) {
                class_1799 stack = class_1799.method_7915(nbt.method_10562(slot.method_5923()));
                equipment.put(slot, stack);
            } else {
                equipment.put(slot, class_1799.field_8037);
            }
        }

        // An unknown name falls back to NONE, while a missing key leaves the current set
        // unchanged; updateArmorSet is not run here.
        if (nbt.method_10545("ArmorSet")) {
            try {
                currentArmorSet = ArmorSet.valueOf(nbt.method_10558("ArmorSet"));
            } catch (Exception e) {
                currentArmorSet = ArmorSet.NONE;
            }
        }

        scoreCache.clear();
    }

    /**
     * 清空所有装备
     */
    public void clearAll() {
        // replaceAll keeps every slot key in the map, unlike clear.
        equipment.replaceAll((slot, stack) -> class_1799.field_8037);
        currentArmorSet = ArmorSet.NONE;
        scoreCache.clear();
        LOGGER.debug("已清空所有装备");
    }

    // ==================== 内部枚举 ====================

    /**
     * 盔甲套装枚举
     */
    public enum ArmorSet {
        /**
         * Each constant pairs a display name with a multiplier that getSetBonus and getStats
         * report; NONE's 1.0 means no bonus.
         */
        NONE("无套装", 1.0),
        LEATHER("皮革套装", 1.1),
        CHAINMAIL("锁链套装", 1.15),
        IRON("铁套装", 1.2),
        GOLDEN("金套装", 1.25),
        DIAMOND("钻石套装", 1.3),
        NETHERITE("下界合金套装", 1.5);

        private final String name;
        private final double bonus;

        ArmorSet(String name, double bonus) {
            this.name = name;
            this.bonus = bonus;
        }

        public double getBonus() {
            return bonus;
        }

        public String getName() {
            return name;
        }
    }
}
