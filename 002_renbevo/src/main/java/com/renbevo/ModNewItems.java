/*
 * Builds the coins, titles, backpack, five armor sets, artifacts and tools as static item
 * instances and registers them under the renbevo namespace. FabricItemSettings configures each
 * instance's stack size, rarity, fireproofing and, for one item, food. Java creates the fields
 * when the class initializes, at the latest on the first call to register(). The registration
 * calls therefore always see fully built items. register() passes each field with its id string to
 * reg, which makes the single registry call. register() must run only once and while the item
 * registry still accepts entries, because a second call would offer the same ids again.
 */
package com.renbevo;

import com.renbevo.item.BackpackItem;
import com.renbevo.item.CoinItem;
import com.renbevo.item.InventorySorterItem;
import com.renbevo.item.RedstoneRemoteItem;
import com.renbevo.item.TNTRemoteItem;
import com.renbevo.item.TitleItem;
import com.renbevo.item.WrenchItem;
import com.renbevo.item.armor.BlazeArmorItem;
import com.renbevo.item.armor.EnderArmorItem;
import com.renbevo.item.armor.GhostArmorItem;
import com.renbevo.item.armor.OceanArmorItem;
import com.renbevo.item.armor.TitanArmorItem;
import com.renbevo.item.artifact.BlazeStaffItem;
import com.renbevo.item.artifact.BuilderStaffItem;
import com.renbevo.item.artifact.ChaosOrbItem;
import com.renbevo.item.artifact.FarmerFriendItem;
import com.renbevo.item.artifact.FrostHeartItem;
import com.renbevo.item.artifact.GravityGloveItem;
import com.renbevo.item.artifact.LifeStaffItem;
import com.renbevo.item.artifact.LuckyCloverItem;
import com.renbevo.item.artifact.MinerDreamItem;
import com.renbevo.item.artifact.RegretPillItem;
import com.renbevo.item.artifact.SuperThorHammerItem;
import com.renbevo.item.artifact.ThorHammerItem;
import com.renbevo.item.artifact.TimeHourglassItem;
import com.renbevo.item.artifact.TimePauserItem;
import com.renbevo.item.artifact.VoidBladeItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Every item is a public static final field, so other code can hand out or compare against these
 * exact instances. The registry stores the same object, so a second instance created with one of
 * these constructors would be an unregistered item.
 */
public class ModNewItems {

    // ═══════════════════════════════════════════════════════
    // 货币 (5种)
    // ═══════════════════════════════════════════════════════
    public static final class_1792 COPPER_COIN = new CoinItem(CoinItem.CoinType.COPPER, new FabricItemSettings());
    /**
     * The coins differ only in the CoinItem.CoinType passed in and their rarity. Copper and silver
     * keep the default rarity and stack size. Gold, diamond and rainbow each set a different
     * class_1814 rarity value. None of the coins calls maxCount, so all five stack normally.
     */
    public static final class_1792 SILVER_COIN = new CoinItem(CoinItem.CoinType.SILVER, new FabricItemSettings());
    public static final class_1792 GOLD_COIN = new CoinItem(CoinItem.CoinType.GOLD, new FabricItemSettings().rarity(class_1814.field_8907));
    public static final class_1792 DIAMOND_COIN = new CoinItem(CoinItem.CoinType.DIAMOND, new FabricItemSettings().rarity(class_1814.field_8903));
    public static final class_1792 RAINBOW_COIN = new CoinItem(CoinItem.CoinType.RAINBOW, new FabricItemSettings().rarity(class_1814.field_8904));

    // ═══════════════════════════════════════════════════════
    // 8种特殊称号
    // ═══════════════════════════════════════════════════════
    public static final class_1792 TITLE_WARRIOR = new TitleItem(TitleItem.TitleType.WARRIOR, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    /**
     * All eight titles call maxCount(1), so a stack never holds more than one title. Warrior,
     * explorer, builder and miner use the same rarity value as the diamond coin. Champion, legend,
     * rainbow and rich use the value shared by the rainbow coin and most artifacts.
     */
    public static final class_1792 TITLE_EXPLORER = new TitleItem(TitleItem.TitleType.EXPLORER, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 TITLE_BUILDER = new TitleItem(TitleItem.TitleType.BUILDER, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 TITLE_MINER = new TitleItem(TitleItem.TitleType.MINER, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    public static final class_1792 TITLE_CHAMPION = new TitleItem(TitleItem.TitleType.CHAMPION, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 TITLE_LEGEND = new TitleItem(TitleItem.TitleType.LEGEND, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 TITLE_RAINBOW = new TitleItem(TitleItem.TitleType.RAINBOW, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 TITLE_RICH = new TitleItem(TitleItem.TitleType.RICH, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));

    // ═══════════════════════════════════════════════════════
    // 背包
    // ═══════════════════════════════════════════════════════
    public static final class_1792 SUPER_BACKPACK = new BackpackItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));

    // ═══════════════════════════════════════════════════════
    // 新装备套装 (5套 × 4件 = 20件)
    // ═══════════════════════════════════════════════════════
    // 末影套装
    public static final class_1792 ENDER_HELMET = new EnderArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    /**
     * Every set passes the same four class_1738.class_8051 constants in one order, field_41934
     * through field_41937, next to its HELMET, CHESTPLATE, LEGGINGS and BOOTS fields. The
     * constant, not the field name, is what the armor constructor receives. Keep this pairing when
     * you add a piece.
     */
    public static final class_1792 ENDER_CHESTPLATE = new EnderArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 ENDER_LEGGINGS = new EnderArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 ENDER_BOOTS = new EnderArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    // 烈焰套装
    public static final class_1792 BLAZE_HELMET = new BlazeArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 BLAZE_CHESTPLATE = new BlazeArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 BLAZE_LEGGINGS = new BlazeArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 BLAZE_BOOTS = new BlazeArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    // 海洋套装
    public static final class_1792 OCEAN_HELMET = new OceanArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    /**
     * Unlike the ender, blaze and titan sets, the ocean and ghost pieces leave out fireproof().
     * Dropped stacks of these two sets can therefore burn up in fire or lava. Their other settings
     * match the fireproof sets.
     */
    public static final class_1792 OCEAN_CHESTPLATE = new OceanArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 OCEAN_LEGGINGS = new OceanArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 OCEAN_BOOTS = new OceanArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    // 幽灵套装
    public static final class_1792 GHOST_HELMET = new GhostArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 GHOST_CHESTPLATE = new GhostArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 GHOST_LEGGINGS = new GhostArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 GHOST_BOOTS = new GhostArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    // 巨人套装
    public static final class_1792 TITAN_HELMET = new TitanArmorItem(class_1738.class_8051.field_41934, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 TITAN_CHESTPLATE = new TitanArmorItem(class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 TITAN_LEGGINGS = new TitanArmorItem(class_1738.class_8051.field_41936, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 TITAN_BOOTS = new TitanArmorItem(class_1738.class_8051.field_41937, new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());

    // ═══════════════════════════════════════════════════════
    // 神器
    // ═══════════════════════════════════════════════════════
    public static final class_1792 VOID_BLADE = new VoidBladeItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    /**
     * Every artifact from VOID_BLADE through TIME_PAUSER uses maxCount(1) and the same rarity
     * value. Only the void blade, both hammers, the blaze staff and MINER_DREAM add fireproof().
     */
    public static final class_1792 THOR_HAMMER = new ThorHammerItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 SUPER_THOR_HAMMER = new SuperThorHammerItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 FROST_HEART = new FrostHeartItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 BLAZE_STAFF = new BlazeStaffItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 TIME_HOURGLASS = new TimeHourglassItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 GRAVITY_GLOVE = new GravityGloveItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 LIFE_STAFF = new LifeStaffItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 LUCKY_CLOVER = new LuckyCloverItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 CHAOS_ORB = new ChaosOrbItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 BUILDER_STAFF = new BuilderStaffItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    public static final class_1792 MINER_DREAM = new MinerDreamItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 FARMER_FRIEND = new FarmerFriendItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    // 时间暂停器 + 后悔丸
    public static final class_1792 TIME_PAUSER = new TimePauserItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904));
    /**
     * Unlike the artifacts above, the regret pill stacks to 16 and carries food settings, which
     * makes it edible. Its food component is read from RegretPillItem.REGRET_PILL_FOOD while this
     * class initializes. Java initializes RegretPillItem first if that has not happened yet.
     */
    public static final class_1792 REGRET_PILL = new RegretPillItem(new FabricItemSettings().maxCount(16).rarity(class_1814.field_8903).food(RegretPillItem.REGRET_PILL_FOOD));

    // ═══════════════════════════════════════════════════════
    // 4种新工具
    // ═══════════════════════════════════════════════════════
    public static final class_1792 TNT_REMOTE = new TNTRemoteItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));
    /**
     * The sorter and the wrench use the gold coin's rarity value. The TNT and redstone remotes use
     * the diamond coin's. All four tools are unstackable.
     */
    public static final class_1792 INVENTORY_SORTER = new InventorySorterItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));
    public static final class_1792 WRENCH = new WrenchItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8907));
    public static final class_1792 REDSTONE_REMOTE = new RedstoneRemoteItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8903));

    // ═══════════════════════════════════════════════════════
    // 注册方法
    // ═══════════════════════════════════════════════════════
    public static void register() {
        // 货币
        reg("copper_coin", COPPER_COIN);
        // Each string becomes the path of the id renbevo:<name>. Item ids are stored in saved
        // inventories and select the item's model, texture and translation key. Renaming one
        // orphans stacks already in worlds and detaches the item from its assets.
        reg("silver_coin", SILVER_COIN);
        reg("gold_coin", GOLD_COIN);
        reg("diamond_coin", DIAMOND_COIN);
        reg("rainbow_coin", RAINBOW_COIN);

        // 称号
        reg("title_warrior", TITLE_WARRIOR);
        // Each title id keeps the title_ prefix. That keeps it distinct from ids that reuse the
        // same word, such as builder_staff or rainbow_coin.
        reg("title_explorer", TITLE_EXPLORER);
        reg("title_builder", TITLE_BUILDER);
        reg("title_miner", TITLE_MINER);
        reg("title_champion", TITLE_CHAMPION);
        reg("title_legend", TITLE_LEGEND);
        reg("title_rainbow", TITLE_RAINBOW);
        reg("title_rich", TITLE_RICH);

        // 背包
        reg("super_backpack", SUPER_BACKPACK);

        // 装备
        reg("ender_helmet", ENDER_HELMET);
        // A registry key is the whole id, so pieces that share a set prefix or a slot suffix never
        // collide. Each of the twenty armor ids names exactly one field.
        reg("ender_chestplate", ENDER_CHESTPLATE);
        reg("ender_leggings", ENDER_LEGGINGS);
        reg("ender_boots", ENDER_BOOTS);

        reg("blaze_helmet", BLAZE_HELMET);
        reg("blaze_chestplate", BLAZE_CHESTPLATE);
        reg("blaze_leggings", BLAZE_LEGGINGS);
        reg("blaze_boots", BLAZE_BOOTS);

        reg("ocean_helmet", OCEAN_HELMET);
        reg("ocean_chestplate", OCEAN_CHESTPLATE);
        reg("ocean_leggings", OCEAN_LEGGINGS);
        reg("ocean_boots", OCEAN_BOOTS);

        reg("ghost_helmet", GHOST_HELMET);
        reg("ghost_chestplate", GHOST_CHESTPLATE);
        reg("ghost_leggings", GHOST_LEGGINGS);
        reg("ghost_boots", GHOST_BOOTS);

        reg("titan_helmet", TITAN_HELMET);
        reg("titan_chestplate", TITAN_CHESTPLATE);
        reg("titan_leggings", TITAN_LEGGINGS);
        reg("titan_boots", TITAN_BOOTS);

        // 神器
        reg("void_blade", VOID_BLADE);
        reg("thor_hammer", THOR_HAMMER);
        reg("super_thor_hammer", SUPER_THOR_HAMMER);
        reg("frost_heart", FROST_HEART);
        reg("blaze_staff", BLAZE_STAFF);
        reg("time_hourglass", TIME_HOURGLASS);
        reg("gravity_glove", GRAVITY_GLOVE);
        reg("life_staff", LIFE_STAFF);
        reg("lucky_clover", LUCKY_CLOVER);
        reg("chaos_orb", CHAOS_ORB);
        reg("builder_staff", BUILDER_STAFF);
        reg("miner_dream", MINER_DREAM);
        reg("farmer_friend", FARMER_FRIEND);
        reg("time_pauser", TIME_PAUSER);
        // The pill is registered with the artifacts even though it is configured as food. Grouping
        // inside register() has no effect on behavior, only on reading order.
        reg("regret_pill", REGRET_PILL);

        // 工具
        reg("tnt_remote", TNT_REMOTE);
        reg("inventory_sorter", INVENTORY_SORTER);
        reg("wrench", WRENCH);
        reg("redstone_remote", REDSTONE_REMOTE);

        // This line is reached only after the last reg call returns. The registry throws on a
        // rejected id and nothing here catches it, so a logged message means every item above was
        // registered.
        RenbeVoMod.LOGGER.info("v1.2.11 物品注册完成: 5货币, 8称号, 5套装, 12神器, 4工具, 超级彩虹之剑, 远程红石系统!");
    }

    /**
     * Registers one item in the item registry under the renbevo namespace. This namespace
     * must equal the literal used in ModNewWeapons and ModPeachWoodSword and the mod's asset
     * folder name. A name or item that is already registered is rejected by the registry.
     */
    private static void reg(String name, class_1792 item) {
        // Registry.register stores the item under the new id and returns the same instance. The
        // return value is dropped because the field already holds it. The class_2960 constructor
        // accepts only lowercase letters, digits and the characters _ - . / in the path and throws
        // on anything else. That is why every id string above is lowercase with underscores.
        class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
}
