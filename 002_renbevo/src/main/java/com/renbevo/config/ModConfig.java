/*
 * Keeps the mod's settings in one static ConfigData instance and stores them as indented JSON in
 * the loader's config directory. load parses that file into a fresh ConfigData with Gson, then
 * fills any list, map or string that came back null from a new default instance. If the file is
 * missing, load writes the current settings out instead. The static getters read the shared config
 * field on every call, so calls made before load see the built-in defaults and calls after it see
 * the loaded values. A few getters convert units, turning minutes or seconds into game ticks at 20
 * per second.
 */
package com.renbevo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Used only through static members; the nested ConfigData holds the values, and this class owns
 * the single live copy.
 */
public class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is first initialised, against the loader's config directory.
     */
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "xztx127.json");
    /**
     * Starts as defaults so getters work before load runs; load replaces the whole object rather
     * than copying fields into it.
     */
    private static ConfigData config = new ConfigData();

    /**
     * Gson maps JSON keys to these public field names and builds the object with the implicit
     * no-arg constructor, so keys absent from the file keep the initial values below; an explicit
     * JSON null still overwrites them.
     */
    public static class ConfigData {
        // ── 超级图腾核心 ──
        public boolean enableUniversalTotem = true;
        /**
         * Only the value "all" is special-cased by isAllowedTotemItem; any other string,
         * "whitelist" included, makes it consult the list.
         */
        public String universalTotemMode = "whitelist";
        /**
         * Matched by exact string equality against full namespaced ids, so "stone" without the
         * "minecraft:" prefix never matches.
         */
        public List<String> universalTotemAllowedItems = new ArrayList<>(Arrays.asList(
                "minecraft:stone", "minecraft:oak_planks", "minecraft:cobblestone",
                "minecraft:iron_ingot", "minecraft:gold_ingot", "minecraft:diamond",
                "minecraft:netherite_ingot", "minecraft:totem_of_undying",
                "renbevo:rainbow_sword", "renbevo:compressed_stick_tier1",
                "renbevo:compressed_stick_tier2", "renbevo:compressed_stick_tier3"
        ));
        public boolean enableTotemEnchanting = true;

        // ── 视觉/功能区分 ──
        public boolean enableRenbeVoParticles = false;
        public boolean enableSuperRenbeVoParticles = true;
        public boolean enableZombieGodGearDrops = false;
        public boolean enableXrayEnchant = true;
        public boolean enableRandomSpeedModification = false;

        // ── 交易所/集市 ──
        public boolean enableTradingPostGui = true;
        public boolean enableFlashSale = true;
        /**
         * The getter reports this in ticks as minutes × 60 × 20, so the default 10 becomes 12000.
         */
        public int flashSaleIntervalMinutes = 10;
        /**
         * The getter reports this in ticks as seconds × 20, so the default 60 becomes 1200.
         */
        public int flashSaleDurationSeconds = 60;
        /**
         * Empty by default; its entries are whatever the JSON provides, and no getter checks them.
         */
        public Map<String, Long> customExchangeRates = new LinkedHashMap<>();

        // ── 伪装活板门 ──
        public boolean enableCamouflageTrapdoor = true;
        public List<String> camouflageBlacklist = new ArrayList<>(Arrays.asList(
                "minecraft:air","minecraft:lava","minecraft:water","minecraft:bedrock",
                "minecraft:void_air","minecraft:cave_air"
        ));

        // ── 维度生成开关 ──
        public boolean enableZombieDimension = true;
        public boolean enableTwilightDimension = true;
        public boolean enableWoodenManDimension = true;
        public boolean enableLingxiaoDimension = true;
        public boolean enableChaosDimension = true;
        public boolean enableDeepDarkDimension = true;
        public boolean enableMonsterCityDimension = true;

        // ── 超级通用控制 ──
        public boolean enableUniversalArmor = true;
        public boolean enableUniversalWearableBuff = true;
        public boolean enableBuildingGenerator = true;
        /**
         * A default of 0 places no level requirement beyond what callers apply to this number.
         */
        public int buildingGeneratorRequiredLevel = 0;
        public boolean enableBuildingVoucherSystem = true;
        public int buildingXpCost = 30;
        public boolean enableVillagerTradeRefresh = true;
        public int buildingBlocksPerTick = 50;

        // ── 通用 TNT ──
        public boolean enableUniversalTNT = false;
        public double universalTNTPower = 1.0;
        public List<String> universalTNTBlacklist = new ArrayList<>(Arrays.asList(
                "minecraft:bedrock",
                "minecraft:air",
                "minecraft:void_air",
                "minecraft:cave_air",
                "minecraft:water",
                "minecraft:lava",
                "minecraft:barrier",
                "minecraft:command_block",
                "minecraft:chain_command_block",
                "minecraft:repeating_command_block"
        ));

        // ── 系统交易 ──
        public boolean enableSystemTrade = true;
        /**
         * Returned as stored; unlike the flash-sale values, no getter converts it to ticks.
         */
        public int systemTradeCooldownMin = 5;

        // ── 微缩世界箱子 ──
        public boolean microWorldChests = true;
        public int microWorldChestRarity = 50;

        // ── 死亡物品可被掉落 ──
        public boolean enableDeathItemDrop = true;

        // ── 死亡是否扣经验 ──
        public boolean enableDeathXpLoss = true;

        // ── 聊天显示称号 ──
        public boolean showTitleInChat = true;

        // ── 成就开关播报 ──
        public boolean broadcastAchievements = true;

        // ── 城市巨型怪物 ──
        public boolean enableGiantMonstersInCity = true;

        // ── 夜间怪物暴动 ──
        public boolean enableNightRiot = false;

        // ── 显示基本信息 HUD ──
        public boolean enableInfoHud = true;
        public boolean showFoodInfo = true;
        public boolean showDurability = true;
        public boolean showSpeed = true;

        // ── 伤害指示器 ──
        public boolean showDamageIndicator = true;
        public int damageIndicatorDurationTicks = 30;    // 显示时长（游戏刻，30 = 1.5秒）
        public double damageIndicatorScale = 1.5;          // 文字大小

        // ── 攻击硬直 ──
        public boolean disableAttackCooldown = false;       // 是否去除攻击硬直
    }

    /**
     * A file that is empty or only whitespace makes Gson return null, which leaves the current
     * config in place without filling defaults. A read or parse error is printed and also leaves
     * it unchanged, and the bad file is not rewritten.
     */
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
                if (loaded != null) {
                    config = loaded;
                    fillMissingDefaults();
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        } else {
            // On the first run this writes the defaults, so a later load finds a complete file.
            save();
        }
    }

    /**
     * Repairs only the five reference fields, since primitive fields cannot hold null. It covers
     * explicit JSON nulls, not range problems such as a negative interval. The repaired values
     * live only in memory until save is called.
     */
    private static void fillMissingDefaults() {
        ConfigData def = new ConfigData();
        if (config.universalTotemAllowedItems == null) config.universalTotemAllowedItems = def.universalTotemAllowedItems;
        if (config.universalTotemMode == null) config.universalTotemMode = def.universalTotemMode;
        if (config.customExchangeRates == null) config.customExchangeRates = def.customExchangeRates;
        if (config.camouflageBlacklist == null) config.camouflageBlacklist = def.camouflageBlacklist;
        if (config.universalTNTBlacklist == null) config.universalTNTBlacklist = def.universalTNTBlacklist;
    }

    public static void save() {
        try {
            // The file was built with the config directory as parent, so this creates that
            // directory if it is absent; the boolean result is ignored.
            CONFIG_FILE.getParentFile().mkdirs();
            // FileWriter truncates and rewrites the whole file in the default charset. An
            // IOException while writing is caught below and leaves the file possibly partial.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ── 静态查询方法 ──

    public static boolean isXRayEnchantEnabled() { return config.enableXrayEnchant; }
    public static boolean isUniversalTotemEnabled() { return config.enableUniversalTotem; }
    public static boolean isTotemEnchantingEnabled() { return config.enableTotemEnchanting; }
    public static boolean isRenbeVoParticlesEnabled() { return config.enableRenbeVoParticles; }
    public static boolean isSuperRenbeVoParticlesEnabled() { return config.enableSuperRenbeVoParticles; }
    public static boolean isZombieGodGearDropsEnabled() { return config.enableZombieGodGearDrops; }
    public static boolean isRandomSpeedModificationEnabled() { return config.enableRandomSpeedModification; }
    /**
     * Can be null only if fillMissingDefaults has not run on this object; isAllowedTotemItem reads
     * the field directly instead.
     */
    public static String getUniversalTotemMode() { return config.universalTotemMode; }
    /**
     * Returns the live list, so a caller's changes alter the active settings and are written by
     * the next save.
     */
    public static List<String> getUniversalTotemAllowedItems() { return config.universalTotemAllowedItems; }
    public static boolean isTradingPostGuiEnabled() { return config.enableTradingPostGui; }
    public static boolean isFlashSaleEnabled() { return config.enableFlashSale; }
    /**
     * Integer arithmetic: 10 minutes gives 10 × 60 × 20 = 12000 ticks. A very large minute count
     * would overflow int.
     */
    public static int getFlashSaleIntervalTicks() { return config.flashSaleIntervalMinutes * 60 * 20; }
    public static int getFlashSaleDurationTicks() { return config.flashSaleDurationSeconds * 20; }
    /**
     * Also returns the live map, not a copy.
     */
    public static Map<String, Long> getCustomExchangeRates() { return config.customExchangeRates; }
    public static boolean isCamouflageTrapdoorEnabled() { return config.enableCamouflageTrapdoor; }
    public static List<String> getCamouflageBlacklist() { return config.camouflageBlacklist; }
    public static boolean isZombieDimensionEnabled() { return config.enableZombieDimension; }
    public static boolean isTwilightDimensionEnabled() { return config.enableTwilightDimension; }
    public static boolean isWoodenManDimensionEnabled() { return config.enableWoodenManDimension; }
    public static boolean isUniversalArmorEnabled() { return config.enableUniversalArmor; }
    public static boolean isUniversalWearableBuffEnabled() { return config.enableUniversalWearableBuff; }
    public static boolean isBuildingGeneratorEnabled() { return config.enableBuildingGenerator; }
    public static int getBuildingGeneratorRequiredLevel() { return config.buildingGeneratorRequiredLevel; }
    public static int getBuildingBlocksPerTick() { return config.buildingBlocksPerTick; }
    public static boolean isVillagerTradeRefreshEnabled() { return config.enableVillagerTradeRefresh; }

    /**
     * With mode "all", any id returns true, null included. Otherwise the list decides: under the
     * default list, "minecraft:diamond" gives true and "minecraft:dirt" gives false. A null list
     * gives false for every id.
     */
    public static boolean isAllowedTotemItem(String itemId) {
        if ("all".equals(config.universalTotemMode)) return true;
        return config.universalTotemAllowedItems != null && config.universalTotemAllowedItems.contains(itemId);
    }

    public static boolean isUniversalTNTEnabled() { return config.enableUniversalTNT; }
    public static double getUniversalTNTPower() { return config.universalTNTPower; }
    public static List<String> getUniversalTNTBlacklist()
    {
        // Falls back to a new empty list on each call when the field is null, so callers never
        // need a null check. Changes made to that fallback list are not kept.
        return config.universalTNTBlacklist != null ? config.universalTNTBlacklist : new ArrayList<>();
    }

    public static boolean isMonsterCityDimensionEnabled() { return config.enableMonsterCityDimension; }
    public static boolean isBuildingVoucherSystemEnabled() { return config.enableBuildingVoucherSystem; }
    public static int getBuildingXpCost() { return config.buildingXpCost; }
    public static boolean isSystemTradeEnabled() { return config.enableSystemTrade; }
    public static int getSystemTradeCooldownMin() { return config.systemTradeCooldownMin; }
    public static boolean isMicroWorldChestsEnabled() { return config.microWorldChests; }
    /**
     * Returned unchanged; how 50 turns into a chance is left to the caller.
     */
    public static int getMicroWorldChestRarity() { return config.microWorldChestRarity; }

    // ── 死亡物品可被掉落 ──
    public static boolean isDeathItemDropEnabled() { return config.enableDeathItemDrop; }

    // ── 死亡是否扣经验 ──
    public static boolean isDeathXpLossEnabled() { return config.enableDeathXpLoss; }

    // ── 聊天显示称号 ──
    public static boolean isShowTitleInChat() { return config.showTitleInChat; }

    // ── 成就开关播报 ──
    public static boolean isBroadcastAchievements() { return config.broadcastAchievements; }

    // ── 城市巨型怪物 ──
    public static boolean isGiantMonstersInCityEnabled() { return config.enableGiantMonstersInCity; }

    // ── 夜间怪物暴动 ──
    public static boolean isNightRiotEnabled() { return config.enableNightRiot; }

    // ── 显示基本信息 HUD ──
    public static boolean isInfoHudEnabled() { return config.enableInfoHud; }
    public static boolean isShowFoodInfo() { return config.showFoodInfo; }
    public static boolean isShowDurability() { return config.showDurability; }
    public static boolean isShowSpeed() { return config.showSpeed; }

    // ── 伤害指示器 ──
    public static boolean isShowDamageIndicator() { return config.showDamageIndicator; }
    public static int getDamageIndicatorDurationTicks() { return config.damageIndicatorDurationTicks; }
    /**
     * Returned unchanged; the default is 1.5.
     */
    public static double getDamageIndicatorScale() { return config.damageIndicatorScale; }

    // ── 攻击硬直 ──
    public static boolean isAttackCooldownDisabled() { return config.disableAttackCooldown; }
}
