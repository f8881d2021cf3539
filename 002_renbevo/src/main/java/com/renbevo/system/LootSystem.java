/*
 * Generates random item stacks for chests, boss kills and enchanted items. rollLoot picks one
 * entry from the five rarity pools, with each entry weighted by its rarity's weight. fillChest and
 * grantBossLoot both turn entries into stacks through createStack, which picks a count and may add
 * random enchantments and a custom name. Boss and dimension lists are keyed by string ids;
 * contextToMinRarity maps a chest context to the lowest rarity it may roll. Each method takes its
 * Random from the caller, so the same seed gives the same results, and no state changes between
 * calls.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3222;

/**
 * 掉落物与战利品系统
 * 
 * 包含:
 * 1. 宝箱随机战利品: 根据结构/维度决定掉落池
 * 2. Boss专属掉落: 每个Boss的稀有掉落物+附魔装备
 * 3. 附魔随机器: 给任意物品附加随机附魔组合
 * 4. 维度专属稀有: 每个特殊维度的特色掉落
 */
public class LootSystem {

    // ─── 稀有度 ───
    public enum Rarity {
        /**
         * buildPoolByMinRarity relies on the declaration order of these constants, so reordering
         * them changes which pools a minimum rarity includes.
         */
        COMMON("§f普通", 60),
        UNCOMMON("§a稀有", 25),
        RARE("§9珍贵", 10),
        EPIC("§5史诗", 4),
        LEGENDARY("§6传说", 1);

        public final String label;
        /**
         * Relative weight given to every entry of this rarity in rollLoot; the five weights sum to
         * 100, but only their ratios matter.
         */
        public final int weight;
        /**
         * label is put in front of the item name in boss loot chat lines; weight is read only by
         * rollLoot.
         */
        Rarity(String l, int w) { label = l; weight = w; }
    }

    /**
     * minCount and maxCount are both inclusive bounds for createStack. enchanted asks for random
     * enchantments, and a null customName leaves the item's own name. In the boss and dimension
     * lists the rarity only changes the chat label, because those lists are drawn from without
     * weights.
     */
    public static record LootEntry(
            class_1792 item, int minCount, int maxCount,
            Rarity rarity, boolean enchanted, String customName
    ) {
        /**
         * Shorthand for a plain entry: not enchanted and with no custom name.
         */
        public LootEntry(class_1792 item, int min, int max, Rarity r) {
            this(item, min, max, r, false, null);
        }
        /**
         * Shorthand for an entry that may be enchanted but keeps its default name.
         */
        public LootEntry(class_1792 item, int min, int max, Rarity r, boolean enc) {
            this(item, min, max, r, enc, null);
        }
    }

    // ─── 主世界普通掉落池 ───
    private static final List<LootEntry> COMMON_POOL = List.of(
        new LootEntry(class_1802.field_8229, 2, 8, Rarity.COMMON),
        new LootEntry(class_1802.field_8810, 4, 16, Rarity.COMMON),
        new LootEntry(class_1802.field_8713, 4, 16, Rarity.COMMON),
        new LootEntry(class_1802.field_8620, 1, 4, Rarity.COMMON),
        new LootEntry(class_1802.field_8107, 4, 16, Rarity.COMMON),
        new LootEntry(class_1802.field_8091, 1, 1, Rarity.COMMON),
        new LootEntry(class_1802.field_8267, 1, 1, Rarity.COMMON),
        new LootEntry(class_1802.field_8511, 2, 6, Rarity.COMMON),
        new LootEntry(class_1802.field_8606, 1, 4, Rarity.COMMON),
        new LootEntry(class_1802.field_8276, 2, 8, Rarity.COMMON),
        new LootEntry(class_1802.field_8153, 2, 8, Rarity.COMMON),
        new LootEntry(class_1802.field_8054, 1, 4, Rarity.COMMON),
        new LootEntry(class_1802.field_8680, 1, 4, Rarity.COMMON),
        new LootEntry(class_1802.field_8861, 4, 12, Rarity.COMMON),
        new LootEntry(class_1802.field_8279, 2, 6, Rarity.COMMON)
    );

    // ─── 罕见掉落 ───
    private static final List<LootEntry> UNCOMMON_POOL = List.of(
        new LootEntry(class_1802.field_8371, 1, 1, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8403, 1, 1, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8523, 1, 1, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8660, 1, 1, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8695, 2, 6, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8687, 1, 3, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8463, 1, 2, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8634, 1, 4, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8894, 1, 3, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8777, 4, 8, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8529, 1, 3, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8759, 4, 12, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8287, 4, 8, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8175, 1, 1, Rarity.UNCOMMON),
        new LootEntry(class_1802.field_8448, 1, 1, Rarity.UNCOMMON)
    );

    // ─── 珍贵掉落 (含附魔装备) ───
    private static final List<LootEntry> RARE_POOL = List.of(
        new LootEntry(class_1802.field_8477, 1, 4, Rarity.RARE),
        new LootEntry(class_1802.field_8802, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8377, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8058, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8805, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8598, 1, 2, Rarity.RARE),
        new LootEntry(class_1802.field_8547, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8102, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8399, 1, 1, Rarity.RARE, true),
        new LootEntry(class_1802.field_8255, 1, 1, Rarity.RARE),
        new LootEntry(class_1802.field_8833, 1, 1, Rarity.RARE),
        new LootEntry(class_1802.field_8288, 1, 2, Rarity.RARE),
        new LootEntry(class_1802.field_8137, 1, 1, Rarity.RARE),
        new LootEntry(class_1802.field_8815, 1, 2, Rarity.RARE),
        new LootEntry(class_1802.field_8614, 2, 6, Rarity.RARE)
    );

    // ─── 史诗掉落 ───
    private static final List<LootEntry> EPIC_POOL = List.of(
        new LootEntry(class_1802.field_22020, 1, 2, Rarity.EPIC),
        new LootEntry(class_1802.field_22022, 1, 1, Rarity.EPIC, true),
        new LootEntry(class_1802.field_22024, 1, 1, Rarity.EPIC, true),
        new LootEntry(class_1802.field_22028, 1, 1, Rarity.EPIC, true),
        new LootEntry(class_1802.field_8367, 1, 4, Rarity.EPIC),
        new LootEntry(class_1802.field_8207, 1, 1, Rarity.EPIC),
        new LootEntry(class_1802.field_8140, 1, 1, Rarity.EPIC),
        new LootEntry(class_1802.field_8668, 1, 1, Rarity.EPIC),
        new LootEntry(class_1802.field_8840, 1, 1, Rarity.EPIC),
        new LootEntry(class_1802.field_22019, 1, 3, Rarity.EPIC)
    );

    // ─── 传说掉落 ───
    private static final List<LootEntry> LEGENDARY_POOL = List.of(
        new LootEntry(class_1802.field_22018, 1, 2, Rarity.LEGENDARY),
        new LootEntry(class_1802.field_8603, 2, 4, Rarity.LEGENDARY),
        new LootEntry(class_1802.field_22022, 1, 1, Rarity.LEGENDARY, true, "§6§l★ 传说神剑 ★"),
        new LootEntry(class_1802.field_22028, 1, 1, Rarity.LEGENDARY, true, "§5§l✦ 史诗胸甲 ✦"),
        new LootEntry(class_1802.field_8833, 1, 1, Rarity.LEGENDARY, true, "§b§l⚡ 风之翅翼 ⚡"),
        new LootEntry(class_1802.field_8288, 2, 4, Rarity.LEGENDARY),
        new LootEntry(class_1802.field_8137, 1, 3, Rarity.LEGENDARY)
    );

    // ─── 各Boss专属掉落 ───
    public static final Map<String, List<LootEntry>> BOSS_DROPS = new HashMap<>();

    static {
        // 城市暴君
        BOSS_DROPS.put("city_tyrant", List.of(
            new LootEntry(class_1802.field_22022, 1, 1, Rarity.LEGENDARY, true, "§c§l城市暴君之剑"),
            new LootEntry(class_1802.field_22020, 2, 4, Rarity.EPIC),
            new LootEntry(class_1802.field_8288, 2, 3, Rarity.RARE),
            new LootEntry(class_1802.field_8367, 2, 4, Rarity.EPIC),
            new LootEntry(class_1802.field_8603, 2, 4, Rarity.RARE),
            new LootEntry(class_1802.field_8137, 1, 1, Rarity.EPIC)
        ));
        // 暗影巨人
        BOSS_DROPS.put("shadow_colossus", List.of(
            new LootEntry(class_1802.field_8833, 1, 1, Rarity.LEGENDARY, true, "§5§l暗影之翼"),
            new LootEntry(class_1802.field_22028, 1, 1, Rarity.EPIC, true, "§5暗影胸甲"),
            new LootEntry(class_1802.field_8634, 8, 16, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_22020, 1, 3, Rarity.EPIC),
            new LootEntry(class_1802.field_8598, 2, 3, Rarity.RARE),
            new LootEntry(class_1802.field_8840, 1, 1, Rarity.LEGENDARY)
        ));
        // 钢铁城主
        BOSS_DROPS.put("iron_city_lord", List.of(
            new LootEntry(class_1802.field_22024, 1, 1, Rarity.LEGENDARY, true, "§7§l钢铁城主之镐"),
            new LootEntry(class_1802.field_8773, 16, 32, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_22018, 1, 2, Rarity.LEGENDARY),
            new LootEntry(class_1802.field_8668, 1, 1, Rarity.EPIC),
            new LootEntry(class_1802.field_8288, 3, 5, Rarity.RARE),
            new LootEntry(class_1802.field_22019, 2, 4, Rarity.EPIC)
        ));
        // 毒雾女王
        BOSS_DROPS.put("venom_queen", List.of(
            new LootEntry(class_1802.field_8547, 1, 1, Rarity.LEGENDARY, true, "§2§l毒化女王三叉戟"),
            new LootEntry(class_1802.field_8680, 16, 32, Rarity.COMMON),
            new LootEntry(class_1802.field_8711, 4, 8, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_22030, 1, 1, Rarity.EPIC, true, "§2毒蛙靴"),
            new LootEntry(class_1802.field_8614, 4, 8, Rarity.RARE),
            new LootEntry(class_1802.field_8367, 3, 5, Rarity.EPIC)
        ));
        // 黑暗主宰
        BOSS_DROPS.put("dark_overlord", List.of(
            new LootEntry(class_1802.field_22022, 1, 1, Rarity.LEGENDARY, true, "§0§l★★ 黑暗主宰之刃 ★★"),
            new LootEntry(class_1802.field_22027, 1, 1, Rarity.LEGENDARY, true, "§0黑暗之冠"),
            new LootEntry(class_1802.field_22028, 1, 1, Rarity.LEGENDARY, true, "§0黑暗胸甲"),
            new LootEntry(class_1802.field_22029, 1, 1, Rarity.LEGENDARY, true, "§0黑暗护腿"),
            new LootEntry(class_1802.field_22030, 1, 1, Rarity.LEGENDARY, true, "§0黑暗靴子"),
            new LootEntry(class_1802.field_8833, 1, 1, Rarity.LEGENDARY, true, "§4§l★ 黑暗主宰之翼 ★"),
            new LootEntry(class_1802.field_22018, 4, 8, Rarity.LEGENDARY),
            new LootEntry(class_1802.field_8668, 2, 3, Rarity.EPIC),
            new LootEntry(class_1802.field_8137, 3, 5, Rarity.EPIC),
            new LootEntry(class_1802.field_8367, 8, 16, Rarity.EPIC),
            new LootEntry(class_1802.field_8288, 4, 8, Rarity.RARE),
            new LootEntry(class_1802.field_8840, 1, 1, Rarity.LEGENDARY)
        ));
    }

    // ─── 各维度特色稀有掉落 ───
    public static final Map<String, List<LootEntry>> DIMENSION_LOOT = new HashMap<>();

    static {
        // Keys here are matched against the context string given to fillChest; a context with no
        // key here still gets its rarity-limited rolls but no extra dimension items.
        DIMENSION_LOOT.put("monster_city", List.of(
            new LootEntry(class_1802.field_22020, 1, 3, Rarity.EPIC),
            new LootEntry(class_1802.field_22421, 4, 12, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_22019, 1, 3, Rarity.RARE),
            new LootEntry(class_1802.field_8477, 2, 6, Rarity.RARE),
            new LootEntry(class_1802.field_8598, 1, 2, Rarity.RARE)
        ));
        DIMENSION_LOOT.put("inferno", List.of(
            new LootEntry(class_1802.field_8894, 4, 12, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_8135, 4, 8, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_8814, 4, 8, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_22020, 1, 2, Rarity.EPIC),
            new LootEntry(class_1802.field_22019, 1, 2, Rarity.RARE)
        ));
        DIMENSION_LOOT.put("chaos", List.of(
            new LootEntry(class_1802.field_8137, 1, 2, Rarity.EPIC),
            new LootEntry(class_1802.field_22018, 1, 2, Rarity.LEGENDARY),
            new LootEntry(class_1802.field_8367, 2, 4, Rarity.EPIC)
        ));
        DIMENSION_LOOT.put("zombie", List.of(
            new LootEntry(class_1802.field_8511, 16, 32, Rarity.COMMON),
            new LootEntry(class_1802.field_8620, 4, 8, Rarity.UNCOMMON),
            new LootEntry(class_1802.field_8179, 4, 8, Rarity.COMMON),
            new LootEntry(class_1802.field_8567, 4, 8, Rarity.COMMON),
            new LootEntry(class_1802.field_8463, 1, 2, Rarity.RARE)
        ));
        DIMENSION_LOOT.put("micro_diamond_ore", List.of(
            new LootEntry(class_1802.field_8477, 4, 12, Rarity.RARE),
            new LootEntry(class_1802.field_8603, 1, 3, Rarity.EPIC),
            new LootEntry(class_1802.field_8802, 1, 1, Rarity.EPIC, true)
        ));
        DIMENSION_LOOT.put("micro_netherite", List.of(
            new LootEntry(class_1802.field_22020, 2, 6, Rarity.LEGENDARY),
            new LootEntry(class_1802.field_22019, 2, 4, Rarity.EPIC),
            new LootEntry(class_1802.field_22018, 1, 2, Rarity.LEGENDARY)
        ));
    }

    /** 随机掉落一次 */
    public static class_1799 rollLoot(Random rng, Rarity minRarity) {
        // A new list is built on every call. With minimum COMMON it holds all 62 entries; with
        // minimum EPIC it holds only the 17 epic and legendary entries.
        List<LootEntry> totalPool = buildPoolByMinRarity(minRarity);
        // An empty pool gives class_1799.field_8037 instead of calling nextInt with a bound of
        // zero, which would throw.
        if (totalPool.isEmpty()) return class_1799.field_8037;
        // Weights add up per entry, not per rarity. With minimum COMMON the total is 15×60 + 15×25
        // + 15×10 + 10×4 + 7×1 = 1472, so legendary entries together have a 7 in 1472 chance.
        int totalWeight = totalPool.stream().mapToInt(e -> e.rarity().weight).sum();
        // roll lies in [0, totalWeight), so the running sum below ends up above it at some entry.
        int roll = rng.nextInt(totalWeight);
        int acc = 0;
        for (LootEntry entry : totalPool) {
            acc += entry.rarity().weight;
            // Cumulative weight search. With minimum EPIC, rolls 0–3 pick the first epic entry,
            // 4–7 the second, and so on; rolls 40–46 fall on the seven legendary entries, one
            // value each.
            if (roll < acc) return createStack(entry, rng);
        }
        return createStack(totalPool.get(0), rng);
    }

    /** 宝箱/结构填充 */
    public static void fillChest(class_2595 chest, String context, Random rng) {
        // Five to nine weighted rolls are made, each into its own slot.
        int slots = 5 + rng.nextInt(5);
        // Shared with pickSlot for the whole call, so the dimension extras below never overwrite a
        // slot the weighted rolls already filled.
        Set<Integer> usedSlots = new HashSet<>();
        // A null or unknown context falls back to COMMON, so those chests can roll any pool.
        Rarity minR = contextToMinRarity(context);
        for (int i = 0; i < slots; i++) {
            // Slot indices are drawn from 0–26. With at most 9 + 3 = 12 slots taken, a -1 here
            // only happens when 50 random picks in a row hit used slots.
            int slot = pickSlot(rng, usedSlots, 27);
            if (slot < 0) break;
            chest.method_5447(slot, rollLoot(rng, minR));
        }
        List<LootEntry> dimPool = DIMENSION_LOOT.get(context);
        if (dimPool != null && !dimPool.isEmpty()) {
            // Up to three extra items come from the dimension list, picked uniformly; rarity
            // weights are not used for these.
            for (int i = 0; i < 3; i++) {
                int slot = pickSlot(rng, usedSlots, 27);
                if (slot < 0) break;
                LootEntry entry = dimPool.get(rng.nextInt(dimPool.size()));
                chest.method_5447(slot, createStack(entry, rng));
            }
        }
    }

    /** Boss击杀掉落 */
    public static void grantBossLoot(class_3222 player, String bossId, Random rng) {
        // Unknown boss ids and empty lists give nothing and send no message.
        List<LootEntry> drops = BOSS_DROPS.get(bossId);
        if (drops == null || drops.isEmpty()) return;
        player.method_7353(class_2561.method_43470("§6§l════ 战利品 Boss Loot ════"), false);
        // List order matters. The first three entries of each boss list are always given, and a
        // list shorter than three is given in full.
        int guarantee = Math.min(3, drops.size());
        for (int i = 0; i < guarantee; i++) {
            LootEntry entry = drops.get(i);
            class_1799 stack = createStack(entry, rng);
            // The name is read before giveOrDrop because the same stack object is passed on, and
            // what is left in it afterward is what gets dropped, so its count may no longer match.
            String name = getDisplayName(stack, entry);
            giveOrDrop(player, stack);
            player.method_7353(class_2561.method_43470("  " + entry.rarity().label + " ✦ " + name), false);
        }
        // Two to four extra entries are drawn from the rest. city_tyrant has 6 entries, which
        // leaves 3 after the guaranteed ones, so 2 or 3 extras; dark_overlord has 9 left, so 2 to
        // 4.
        int extraCount = 2 + rng.nextInt(3);
        // Copied into a new list because the lists stored in BOSS_DROPS are built with List.of and
        // cannot be shuffled in place.
        List<LootEntry> remaining = new ArrayList<>(drops.subList(guarantee, drops.size()));
        // Shuffling with the caller's rng and then taking the first extraCount items picks extras
        // without repeats.
        Collections.shuffle(remaining, rng);
        for (int i = 0; i < Math.min(extraCount, remaining.size()); i++) {
            LootEntry entry = remaining.get(i);
            class_1799 stack = createStack(entry, rng);
            String name = getDisplayName(stack, entry);
            giveOrDrop(player, stack);
            player.method_7353(class_2561.method_43470("  " + entry.rarity().label + " ✦ " + name), false);
        }
        // One more weighted roll limited to the EPIC and LEGENDARY pools; with 47 total weight, a
        // legendary entry comes up 7 times in 47.
        class_1799 bonus = rollLoot(rng, Rarity.EPIC);
        String bonusName = bonus.method_7964().getString();
        giveOrDrop(player, bonus);
        player.method_7353(class_2561.method_43470("  §5额外奖励: " + bonusName), false);
        // 16 + nextInt(17) gives a count from 16 to 32 inclusive.
        class_1799 xp = new class_1799(class_1802.field_8287, 16 + rng.nextInt(17));
        giveOrDrop(player, xp);
        player.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
    }

    /** 随机附魔物品 */
    public static class_1799 createRandomEnchantedItem(class_1792 item, Random rng, int maxEnchants) {
        // Starts from a single-item stack built from the given item; no count is passed.
        class_1799 stack = new class_1799(item);
        // maxEnchants must be at least 2, because addRandomEnchantments calls nextInt(maxEnchants
        // - 1) and nextInt needs a positive bound.
        addRandomEnchantments(stack, rng, maxEnchants);
        return stack;
    }

    // ─── 内部方法 ───

    private static class_1799 createStack(LootEntry entry, Random rng) {
        // Uniform count in [minCount, maxCount]. For 4..16 this is 4 + nextInt(13), giving 4 to
        // 16; when maxCount is not above minCount the count is just minCount.
        int count = entry.minCount() + (entry.maxCount() > entry.minCount() 
            ? rng.nextInt(entry.maxCount() - entry.minCount() + 1) : 0);
        class_1799 stack = new class_1799(entry.item(), count);
        // A fixed maxEnchants of 5 means two to five enchantment draws per enchanted entry.
        if (entry.enchanted()) addRandomEnchantments(stack, rng, 5);
        // The custom name is set after enchanting, and getDisplayName later shows this string in
        // place of the stack's own name.
        if (entry.customName() != null) stack.method_7977(class_2561.method_43470(entry.customName()));
        return stack;
    }

    /**
     * 给物品随机附加多个附魔。
     * 按物品 ID 选择武器/护甲/工具附魔池，同一附魔只加一次，等级最高 5。
     */
    private static void addRandomEnchantments(class_1799 stack, Random rng, int maxEnchants) {
        // Each inner array holds exactly one enchantment, and only element 0 is ever read.
        class_1887[][] weaponEnch = {
            { class_1893.field_9118 }, { class_1893.field_9123 },
            { class_1893.field_9112 }, { class_1893.field_9110 },
            { class_1893.field_9124 }, { class_1893.field_9121 },
            { class_1893.field_9115 }, { class_1893.field_9119 }, { class_1893.field_9101 }
        };
        class_1887[][] armorEnch = {
            { class_1893.field_9111 }, { class_1893.field_9095 },
            { class_1893.field_9107 }, { class_1893.field_9096 },
            { class_1893.field_9097 }, { class_1893.field_9119 },
            { class_1893.field_9101 }, { class_1893.field_9129 }, { class_1893.field_9128 }
        };
        class_1887[][] toolEnch = {
            { class_1893.field_9131 }, { class_1893.field_9130 },
            { class_1893.field_9099 }, { class_1893.field_9119 }, { class_1893.field_9101 }
        };

        class_1887[][] pool;
        // The pool choice depends only on this string, so an item whose text matches none of the
        // checked words gets the tool pool.
        String itemId = stack.method_7909().toString();
        // The pool is chosen by substring of the item's toString. Any id containing "axe" takes
        // the weapon pool, except a pickaxe. Anything matching no word falls back to the tool
        // pool.
        if (itemId.contains("sword") || (itemId.contains("axe") && !itemId.contains("pickaxe")) || itemId.contains("trident")) pool = weaponEnch;
        else if (itemId.contains("helmet") || itemId.contains("chestplate") || itemId.contains("leggings") || itemId.contains("boots") || itemId.contains("elytra")) pool = armorEnch;
        else pool = toolEnch;

        // Number of draws, not of enchantments: with maxEnchants 5 it is 2 + nextInt(4), that is 2
        // to 5. Repeated draws are skipped without a redraw, so fewer distinct enchantments may
        // land, and never more than the pool has (5 for tools, 9 for the others).
        int count = 2 + rng.nextInt(maxEnchants - 1);
        Set<class_1887> used = new HashSet<>();
        for (int i = 0; i < count; i++) {
            class_1887[] ec = pool[rng.nextInt(pool.length)];
            // Skips an empty inner array instead of failing on index 0; every array defined above
            // has one element.
            if (ec.length == 0) continue;
            class_1887 e = ec[0];
            // The used set ensures method_7978 is called at most once per enchantment on this
            // stack.
            if (!used.contains(e)) {
                used.add(e);
                // The level is 1 + nextInt(min(5, method_8183())). If method_8183 returns 3 the
                // level is 1 to 3; if it returns 10 the level is capped at 5.
                stack.method_7978(e, 1 + rng.nextInt(Math.min(5, e.method_8183())));
            }
        }
    }

    private static List<LootEntry> buildPoolByMinRarity(Rarity min) {
        List<LootEntry> pool = new ArrayList<>();
        for (Rarity r : Rarity.values()) {
            // Includes the given rarity and every rarity declared after it, so a minimum of RARE
            // adds the RARE, EPIC and LEGENDARY pools.
            if (r.ordinal() >= min.ordinal()) {
                switch (r) {
                    case COMMON -> pool.addAll(COMMON_POOL);
                    case UNCOMMON -> pool.addAll(UNCOMMON_POOL);
                    case RARE -> pool.addAll(RARE_POOL);
                    case EPIC -> pool.addAll(EPIC_POOL);
                    case LEGENDARY -> pool.addAll(LEGENDARY_POOL);
                }
            }
        }
        // Entries are added in rarity order, which sets the order the cumulative search in
        // rollLoot walks through.
        return pool;
    }

    private static Rarity contextToMinRarity(String ctx) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (ctx == null) return Rarity.COMMON;
        return switch (ctx) {
            // Contexts raised to RARE lose the common and uncommon pools completely, not just some
            // of their weight.
            case "monster_city", "chaos", "micro_netherite", "micro_ancient_debris" -> Rarity.RARE;
            case "inferno", "micro_diamond_ore", "micro_emerald_ore" -> Rarity.UNCOMMON;
            case "village_tower", "village_hall" -> Rarity.UNCOMMON;
            default -> Rarity.COMMON;
        };
    }

    /**
     * Picks an unused index in [0, max) and records it in used before returning it. It returns -1
     * when every index is already used.
     */
    private static int pickSlot(Random rng, Set<Integer> used, int max) {
        if (used.size() >= max) return -1;
        // Random retries with a limit of 50. A nearly full set can therefore return -1 even when
        // some free index is left.
        for (int i = 0; i < 50; i++) { int s = rng.nextInt(max); if (!used.contains(s)) { used.add(s); return s; } }
        return -1;
    }

    private static void giveOrDrop(class_3222 player, class_1799 stack) {
        // Nothing is given or dropped for an empty stack.
        if (stack.method_7960()) return;
        // Whatever method_7394 leaves in the stack is passed to method_7328.
        player.method_31548().method_7394(stack);
        if (!stack.method_7960()) player.method_7328(stack, false);
    }

    private static String getDisplayName(class_1799 stack, LootEntry entry) {
        // A custom name is shown as it is, with no count added even when more than one item drops.
        if (entry.customName() != null) return entry.customName();
        // Without a custom name, the stack's own name is used and a count is added when above one,
        // e.g. a stack of 3 shows as "name x3".
        return stack.method_7964().getString() + (stack.method_7947() > 1 ? " x" + stack.method_7947() : "");
    }
}
