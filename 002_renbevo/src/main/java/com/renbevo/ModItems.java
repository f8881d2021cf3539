/*
 * Registers the mod's own items and builds eight item groups that list items from this class and
 * from many other registry classes. Each item field is set through registerItem during static
 * initialization, in declaration order, so loading ModItems registers every item it declares. The
 * group fields are built with FabricItemGroup.builder() at the same time, but the lambdas inside
 * them run only when called, so the other classes they read are not touched while ModItems loads.
 * registerModItems then pairs each group with its registry key; the items, keys and groups are all
 * fixed static state.
 */
package com.renbevo;

import com.renbevo.enchantment.ModEnchantedBooks;
import com.renbevo.enchantment.SpecialEnchantmentBooks;
import com.renbevo.enchantment.WeaponEnchantmentBooks;
import com.renbevo.item.AutoWaterBucketItem;
import com.renbevo.item.ChaoticCocktailItem;
import com.renbevo.item.CompressedStickTier1Item;
import com.renbevo.item.CompressedStickTier2Item;
import com.renbevo.item.CompressedStickTier3Item;
import com.renbevo.item.HoleFiller;
import com.renbevo.item.InfiniteEnchantmentBook;
import com.renbevo.item.ItemDestroyerItem;
import com.renbevo.item.PhotoItem;
import com.renbevo.item.PrimitiveRenbeVoItem;
import com.renbevo.item.RainbowArmorItem;
import com.renbevo.item.RainbowArmorMaterial;
import com.renbevo.item.RenbeVoItem;
import com.renbevo.item.StrongholdFinder;
import com.renbevo.item.SuperInfiniteEnchantmentBook;
import com.renbevo.item.SuperRainbowArmorItem;
import com.renbevo.item.SuperRainbowArmorMaterial;
import com.renbevo.item.SuperRenbeVoItem;
import com.renbevo.sky.ModSkyItems;
import com.renbevo.twilight.dimension.TwilightRegistry;
import com.renbevo.woodenman.dimension.WoodenManRegistry;
import com.renbevo.world.dimension.LingxiaoRegistry;
import com.renbevo.zombie.dimension.ZombieRegistry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1738;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * All fields are static final and are set in textual order when the class initializes. A field
 * that copies another field directly, like COMPRESSED_STICK, must come after it, while the group
 * lambdas may name any field because they read it only when they run. Registration is a side
 * effect of class initialization, so the first access to any ModItems member, including a call to
 * registerModItems, registers all items declared here.
 */
public class ModItems {
    
    // 压缩木棍系列
    public static final class_1792 COMPRESSED_STICK_TIER1 = registerItem("compressed_stick_tier1", 
        new CompressedStickTier1Item(new FabricItemSettings().rarity(class_1814.field_8906)));
    /**
     * Tier 2 differs from tier 1 only in its item class and its rarity constant, field_8907 in
     * place of field_8906; stack size and the other settings are left at their defaults for all
     * three tiers.
     */
    public static final class_1792 COMPRESSED_STICK_TIER2 = registerItem("compressed_stick_tier2", 
        new CompressedStickTier2Item(new FabricItemSettings().rarity(class_1814.field_8907)));
    /**
     * Tier 3 uses the rarity constant field_8903, the same one given to ITEM_DESTROYER,
     * PHOTO_ITEM, HOLE_FILLER and several other tools below.
     */
    public static final class_1792 COMPRESSED_STICK_TIER3 = registerItem("compressed_stick_tier3", 
        new CompressedStickTier3Item(new FabricItemSettings().rarity(class_1814.field_8903)));
    /**
     * An alias, not a new item: it holds the very object registered as compressed_stick_tier1, so
     * a comparison against either field matches the same item and no second id exists. It works
     * only because it is declared after COMPRESSED_STICK_TIER1; placed above it, it would copy
     * null during static initialization and stay null, since the field is final.
     */
    public static final class_1792 COMPRESSED_STICK = COMPRESSED_STICK_TIER1;
    
    // 核心武器物品
    public static final class_1792 RAINBOW_SWORD = registerItem("rainbow_sword", 
        new RenbeVoItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof())); // 免疫岩浆
    /**
     * The settings are the same as RAINBOW_SWORD's; only the item class, SuperRenbeVoItem, and the
     * id differ, so any difference in behaviour between the two swords lives in those classes, not
     * in these settings.
     */
    public static final class_1792 SUPER_RAINBOW_SWORD = registerItem("super_rainbow_sword", 
        new SuperRenbeVoItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8904)
            .fireproof())); // 免疫岩浆 - 超级彩虹剑
    /**
     * Unlike the swords, books and armor around it, this entry omits fireproof(), so it gets the
     * default behaviour for items without that flag; maxCount(1) still keeps it to one per stack.
     */
    public static final class_1792 ITEM_DESTROYER = registerItem("item_destroyer", 
        new ItemDestroyerItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));
    
    /**
     * maxCount(16) allows up to sixteen books per stack, where the swords and armor here are
     * capped at one; SUPER_INFINITE_ENCHANTMENT_BOOK further down uses the same cap, rarity and
     * fireproof flag.
     */
    public static final class_1792 INFINITE_ENCHANTMENT_BOOK = registerItem("infinite_enchantment_book",
        new InfiniteEnchantmentBook(new FabricItemSettings()
            .maxCount(16)
            .rarity(class_1814.field_8904)
            .fireproof())); // 免疫岩浆
    
    // 神器类物品
    public static final class_1792 PHOTO_ITEM = registerItem("photo_item",
        new PhotoItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));
            
    /**
     * HOLE_FILLER and PHOTO_ITEM have identical settings, one per stack with rarity field_8903, so
     * everything that tells them apart is in their item classes.
     */
    public static final class_1792 HOLE_FILLER = registerItem("hole_filler",
        new HoleFiller(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));
            
    // 矿工怪物刷怪蛋
    public static final class_1792 MINER_SPAWN_EGG = registerItem("miner_spawn_egg",
        new class_1826(ModEntities.MINER, 
            0x8B4513, // 主色调：深棕色
            0xFFD700, // 背景色：金色
            new FabricItemSettings()
                .rarity(class_1814.field_8907)));
                
    // NPC助手刷怪蛋
    public static final class_1792 NPC_HELPER_SPAWN_EGG = registerItem("npc_helper_spawn_egg",
        new class_1826(ModEntities.NPC_HELPER, 
            0x4488FF, // 主色调：蓝色
            0xFFAA00, // 背景色：橙色
            new FabricItemSettings()
                .rarity(class_1814.field_8903)));
    
    // 超级无限附魔书
    public static final class_1792 SUPER_INFINITE_ENCHANTMENT_BOOK = registerItem("super_infinite_enchantment_book", 
        new SuperInfiniteEnchantmentBook(new FabricItemSettings()
            .maxCount(16)
            .rarity(class_1814.field_8904)
            .fireproof()));
    
    // 要塞探测器
    public static final class_1792 STRONGHOLD_FINDER = registerItem("stronghold_finder", 
        new StrongholdFinder(new FabricItemSettings()
            .maxDamage(16)
            .rarity(class_1814.field_8904)));
    
    // 彩虹盔甲
    public static final class_1792 RAINBOW_HELMET = registerItem("rainbow_helmet",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * All four rainbow pieces share RainbowArmorMaterial.INSTANCE and identical settings; the
     * class_8051 constant is the only argument that changes, running field_41934, field_41935,
     * field_41936 and field_41937 from helmet to boots.
     */
    public static final class_1792 RAINBOW_CHESTPLATE = registerItem("rainbow_chestplate",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Same material and settings as the chestplate; the slot constant field_41936 is the only
     * thing that sets the leggings apart.
     */
    public static final class_1792 RAINBOW_LEGGINGS = registerItem("rainbow_leggings",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Last of the four rainbow pieces; the same single shared material instance backs the whole
     * set.
     */
    public static final class_1792 RAINBOW_BOOTS = registerItem("rainbow_boots",
        new RainbowArmorItem(RainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    
    // 超级彩虹盔甲
    public static final class_1792 SUPER_RAINBOW_HELMET = registerItem("super_rainbow_helmet",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41934,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * The super set mirrors the rainbow set piece for piece, with the same four class_8051
     * constants and settings, but uses SuperRainbowArmorItem and
     * SuperRainbowArmorMaterial.INSTANCE, so the two sets differ only through those two types.
     */
    public static final class_1792 SUPER_RAINBOW_CHESTPLATE = registerItem("super_rainbow_chestplate",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41935,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    public static final class_1792 SUPER_RAINBOW_LEGGINGS = registerItem("super_rainbow_leggings",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41936,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Closes the super set; GROUP_WEAPONS lists these four fields in this same helmet-to-boots
     * order.
     */
    public static final class_1792 SUPER_RAINBOW_BOOTS = registerItem("super_rainbow_boots",
        new SuperRainbowArmorItem(SuperRainbowArmorMaterial.INSTANCE, class_1738.class_8051.field_41937,
            new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof()));
    
    // 混乱调酒(ChaoticCocktail)
    public static final class_1792 CHAOTIC_COCKTAIL = registerItem("chaotic_cocktail",
        new ChaoticCocktailItem(new FabricItemSettings()
            .rarity(class_1814.field_8904)));
    
    // 自动打水桶(AutoWaterBucket)
    public static final class_1792 AUTO_WATER_BUCKET = registerItem("auto_water_bucket",
        new AutoWaterBucketItem(new FabricItemSettings()
            .maxDamage(64)
            .rarity(class_1814.field_8903)));
    
    // 平替彩虹剑(PrimitiveRenbeVo)
    public static final class_1792 PRIMITIVE_RAINBOW_SWORD = registerItem("primitive_rainbow_sword",
        new PrimitiveRenbeVoItem(new FabricItemSettings()
            .maxCount(1)
            .rarity(class_1814.field_8903)));
            
    // ============ 专题创意栏定义 ============
    
    // 压缩系列
    public static final class_5321<class_1761> TAB_COMPRESSED = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_compressed"));
    
    // TNT炸弹
    public static final class_5321<class_1761> TAB_TNT = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_tnt"));
    
    // 刷怪蛋
    public static final class_5321<class_1761> TAB_SPAWN_EGGS = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_spawn_eggs"));
    
    // 武器装备
    public static final class_5321<class_1761> TAB_WEAPONS = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_weapons"));
    
    // 杂物 - 工具和功能性物品
    public static final class_5321<class_1761> TAB_MISC = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_misc"));
    
    // 非法方块 - OP专用的非法/管理员方块
    public static final class_5321<class_1761> ILLEGAL_BLOCKS_GROUP = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "illegal_blocks"));
    
    // 杂项(Jixa)
    public static final class_5321<class_1761> TAB_JIXA = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_jixa"));
    
    // ============ 红石科技专用创意栏 ============
    
    // 红石科技 - 仅收录红石科技物品
    public static final class_5321<class_1761> TAB_REDSTONE = 
        class_5321.method_29179(class_7924.field_44688, new class_2960("renbevo", "tab_redstone"));
    
    /**
     * Built during static initialization, but neither the stack supplier nor the entries lambda
     * runs here, so ModRedstoneItems is read only when the lambda is later called. method_47324
     * finishes the builder; the finished group is registered in registerModItems under
     * TAB_REDSTONE, the last of the eight registrations.
     */
    public static final class_1761 GROUP_REDSTONE = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(class_1802.field_8725))
            .method_47321(class_2561.method_43470("§e[rbsw] §c红石科技"))
            .method_47317((context, entries) -> {
                // All twenty-five adds share one try. If any of them throws an Exception, every
                // later add in this block is skipped and the group keeps only the entries added
                // before it, with nothing logged. An Error, such as the one thrown when a class
                // fails to initialize, is not an Exception and is not caught by this clause.
                try {
                    // 红石科技物品
                    entries.method_45421(ModRedstoneItems.REDSTONE_WAND);
                    entries.method_45421(ModRedstoneItems.REDSTONE_JETPACK);
                    entries.method_45421(ModRedstoneItems.REDSTONE_SCANNER);
                    entries.method_45421(ModRedstoneItems.REDSTONE_CLOCK);
                    entries.method_45421(ModRedstoneItems.REDSTONE_UPGRADER);
                    entries.method_45421(ModRedstoneItems.CIRCUIT_BREAKER);
                    entries.method_45421(ModRedstoneItems.WIRELESS_TRANSMITTER);
                    entries.method_45421(ModRedstoneItems.WIRELESS_RECEIVER);
                    entries.method_45421(ModRedstoneItems.WIRELESS_REDSTONE_TRANSMITTER);
                    entries.method_45421(ModRedstoneItems.REDSTONE_ANALYZER);
                    entries.method_45421(ModRedstoneItems.AUTO_PLACER);
                    entries.method_45421(ModRedstoneItems.PNEUMATIC_LAUNCHER);
                    entries.method_45421(ModRedstoneItems.STORAGE_LINKER);
                    entries.method_45421(ModRedstoneItems.QUANTUM_SWORD);
                    // The four TESLA pieces and, further down, the four VOID pieces are added
                    // helmet first and boots last, the same order the armor fields in this file
                    // follow.
                    entries.method_45421(ModRedstoneItems.TESLA_HELMET);
                    entries.method_45421(ModRedstoneItems.TESLA_CHESTPLATE);
                    entries.method_45421(ModRedstoneItems.TESLA_LEGGINGS);
                    entries.method_45421(ModRedstoneItems.TESLA_BOOTS);
                    entries.method_45421(ModRedstoneItems.VOID_SICKLE);
                    entries.method_45421(ModRedstoneItems.SIGNAL_AMPLIFIER);
                    entries.method_45421(ModRedstoneItems.QUANTUM_OBSERVER);
                    entries.method_45421(ModRedstoneItems.VOID_HELMET);
                    entries.method_45421(ModRedstoneItems.VOID_CHESTPLATE);
                    entries.method_45421(ModRedstoneItems.VOID_LEGGINGS);
                    entries.method_45421(ModRedstoneItems.VOID_BOOTS);
                } catch (Exception e) {
                    // 静默处理添加失败
                }
            })
            .method_47324();
    
    /**
     * The supplier reads ModCompressedWood.SWORDS[9], the last sword the loops below add, so
     * SWORDS needs at least ten elements or building that stack throws
     * ArrayIndexOutOfBoundsException. There is no try in this lambda, so an exception from any add
     * propagates to whoever calls it.
     */
    public static final class_1761 GROUP_COMPRESSED = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModCompressedWood.SWORDS[9]))
            .method_47321(class_2561.method_43470("§e[rbsw] §6压缩系列"))
            .method_47317((context, entries) -> {
                // The three tiered sticks from this class come first, ahead of ModCompressedWood's
                // arrays, because entries are listed in exactly the order of these calls.
                entries.method_45421(COMPRESSED_STICK_TIER1);
                entries.method_45421(COMPRESSED_STICK_TIER2);
                entries.method_45421(COMPRESSED_STICK_TIER3);
                // 压缩木棍系列
                for (int i = 0; i < 10; i++) {
                    // The bound is fixed at ten: indexes 0 to 9 are added, so STICKS must hold at
                    // least ten elements, and any element past index 9 is never listed. Unlike the
                    // light block loop below, there is no null check, so a null element is passed
                    // straight to method_45421.
                    entries.method_45421(ModCompressedWood.STICKS[i]);
                }
                // 压缩木板系列
                for (int i = 0; i < 10; i++) {
                    // Same fixed range as the sticks: PLANKS[0] through PLANKS[9], ten entries, in
                    // index order.
                    entries.method_45421(ModCompressedWood.PLANKS[i]);
                }
                // 压缩木质武器系列
                for (int i = 0; i < 10; i++) {
                    // SWORDS[0] through SWORDS[9]; index 9 is also the stack used for this group's
                    // supplier, so the same item appears as both.
                    entries.method_45421(ModCompressedWood.SWORDS[i]);
                }
                // 压缩桃木剑
                entries.method_45421(ModCompressedWood.PEACH_WOOD_SWORD);
                // The two peach wood swords are single fields rather than array elements, so they
                // sit after all thirty looped entries.
                entries.method_45421(ModCompressedWood.ULTIMATE_PEACH_WOOD_SWORD);
            })
            .method_47324();
    
    /**
     * Thirty entries with no try block: the first comes from ModBlocks, the remaining twenty-nine
     * from ModTNT. The supplier uses NUKE_TNT_ITEM, which is also listed in the middle, so the
     * item shown for the group is one of its own entries.
     */
    public static final class_1761 GROUP_TNT = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModTNT.NUKE_TNT_ITEM))
            .method_47321(class_2561.method_43470("§e[rbsw] §c各类TNT"))
            .method_47317((context, entries) -> {
                // FRIENDLY_TNT_ITEM is read from ModBlocks, not ModTNT, so this group depends on
                // both classes being ready when the lambda runs.
                entries.method_45421(ModBlocks.FRIENDLY_TNT_ITEM);
                entries.method_45421(ModTNT.MINING_TNT_ITEM);
                entries.method_45421(ModTNT.MINING_TNT_2_ITEM);
                entries.method_45421(ModTNT.MINING_TNT_3_ITEM);
                // The four mining variants are listed in numeric order, 1 to 4, so they sit side
                // by side in the group.
                entries.method_45421(ModTNT.MINING_TNT_4_ITEM);
                entries.method_45421(ModTNT.HARVEST_TNT_ITEM);
                entries.method_45421(ModTNT.GROW_TNT_ITEM);
                entries.method_45421(ModTNT.LIGHTING_TNT_ITEM);
                entries.method_45421(ModTNT.FREEZE_TNT_ITEM);
                entries.method_45421(ModTNT.BOILING_TNT_ITEM);
                entries.method_45421(ModTNT.NUKE_TNT_ITEM);
                entries.method_45421(ModTNT.SONIC_BOOM_TNT_ITEM);
                entries.method_45421(ModTNT.FIREWORK_TNT_ITEM);
                entries.method_45421(ModTNT.FUNNY_TNT_ITEM);
                entries.method_45421(ModTNT.PIXELATE_TNT_ITEM);
                entries.method_45421(ModTNT.CLONE_TNT_ITEM);
                entries.method_45421(ModTNT.DOMINO_TNT_ITEM);
                entries.method_45421(ModTNT.SHRINK_TNT_ITEM);
                entries.method_45421(ModTNT.RAINBOW_CHAIN_TNT_ITEM);
                entries.method_45421(ModTNT.SEASON_CYCLE_TNT_ITEM);
                entries.method_45421(ModTNT.SLOW_TIME_TNT_ITEM);
                entries.method_45421(ModTNT.REWIND_TNT_ITEM);
                entries.method_45421(ModTNT.PORTAL_TNT_ITEM);
                entries.method_45421(ModTNT.TAME_TNT_ITEM);
                entries.method_45421(ModTNT.DANCE_TNT_ITEM);
                entries.method_45421(ModTNT.BUILDER_TNT_ITEM);
                entries.method_45421(ModTNT.BLOCK_SWAP_TNT_ITEM);
                entries.method_45421(ModTNT.ATTRACTION_TNT_ITEM);
                entries.method_45421(ModTNT.HEALING_TNT_ITEM);
                entries.method_45421(ModTNT.TELEPORT_TNT_ITEM);
            })
            .method_47324();
    
    /**
     * The smallest group, with three eggs; its supplier reads MINER_SPAWN_EGG from this class,
     * which is already set once ModItems has finished initializing.
     */
    public static final class_1761 GROUP_SPAWN_EGGS = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(MINER_SPAWN_EGG))
            .method_47321(class_2561.method_43470("§e[rbsw] §a刷怪蛋"))
            .method_47317((context, entries) -> {
                // 基础刷怪蛋
                entries.method_45421(MINER_SPAWN_EGG);
                // Both eggs from this class are class_1826 instances built above from ModEntities
                // fields and two colour values each; reading ModEntities.MINER there initializes
                // ModEntities if it was not yet.
                entries.method_45421(NPC_HELPER_SPAWN_EGG);
                // The third egg comes from LingxiaoRegistry rather than this class; reading it
                // initializes LingxiaoRegistry if that has not happened yet.
                entries.method_45421(LingxiaoRegistry.GOLDEN_SOLDIER_SPAWN_EGG);
            })
            .method_47324();
    
    /**
     * The largest group, drawing on more than ten classes: swords, spears, enchanted books,
     * staffs, armor sets and materials. Only the weapon book block is wrapped in a try, and only
     * the SpecialEnchantmentBooks loop checks for null; any other failing read stops the lambda at
     * that add.
     */
    public static final class_1761 GROUP_WEAPONS = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(SUPER_RAINBOW_SWORD))
            .method_47321(class_2561.method_43470("§e[rbsw] §d武器装备"))
            .method_47317((context, entries) -> {
                // 剑类
                entries.method_45421(PRIMITIVE_RAINBOW_SWORD);              // 平替彩虹剑
                // This class's own swords appear in rising strength order, primitive, normal,
                // super, before the swords read from ModV1210Items and ModNewWeapons.
                entries.method_45421(RAINBOW_SWORD);
                entries.method_45421(SUPER_RAINBOW_SWORD);
                entries.method_45421(ModV1210Items.ULTIMATE_RAINBOW_SWORD);            // 终极彩虹剑
                entries.method_45421(ModNewWeapons.INFINITE_GREED_RAINBOW_SWORD);      // 无限贪婪彩虹剑
                entries.method_45421(ModNewWeapons.BEDROCK_SWORD);                     // 基岩剑
                entries.method_45421(ModNewWeapons.LUCKY_BLOCK_SWORD);                 // 幸运方块剑
                // MACE is also added to GROUP_JIXA, so the same item object can be listed in two
                // groups.
                entries.method_45421(ModNewWeapons.MACE);                              // 重锤
                // 长矛系列
                entries.method_45421(ModSpearItems.WOODEN_SPEAR);           // 木长矛
                // The spears run wooden to netherite in material order, six entries from
                // ModSpearItems.
                entries.method_45421(ModSpearItems.STONE_SPEAR);            // 石长矛
                entries.method_45421(ModSpearItems.IRON_SPEAR);             // 铁长矛
                entries.method_45421(ModSpearItems.GOLDEN_SPEAR);           // 金长矛
                entries.method_45421(ModSpearItems.DIAMOND_SPEAR);          // 钻石长矛
                entries.method_45421(ModSpearItems.NETHERITE_SPEAR);        // 下界合金长矛
                // 长矛/武器专用附魔书
                try {
                    // The twenty-two WeaponEnchantmentBooks adds share this try. An Exception from
                    // any one skips the rest of the block but not the lambda: the adds after the
                    // catch still run, so the group keeps the earlier weapons, the later items,
                    // and whatever books were added before the throw.
                    entries.method_45421(WeaponEnchantmentBooks.DENSITY_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.DENSITY_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.DENSITY_BOOK_3);
                    entries.method_45421(WeaponEnchantmentBooks.DENSITY_BOOK_4);
                    entries.method_45421(WeaponEnchantmentBooks.DENSITY_BOOK_5);
                    entries.method_45421(WeaponEnchantmentBooks.BREACH_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.BREACH_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.BREACH_BOOK_3);
                    entries.method_45421(WeaponEnchantmentBooks.BREACH_BOOK_4);
                    entries.method_45421(WeaponEnchantmentBooks.WIND_BURST_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.WIND_BURST_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.WIND_BURST_BOOK_3);
                    entries.method_45421(WeaponEnchantmentBooks.SPEAR_THRUST_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.SPEAR_THRUST_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.SPEAR_THRUST_BOOK_3);
                    entries.method_45421(WeaponEnchantmentBooks.RANGED_THRUST_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.RANGED_THRUST_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.RANGED_THRUST_BOOK_3);
                    entries.method_45421(WeaponEnchantmentBooks.TRIGGER_MAIN_HAND_BOOK);
                    entries.method_45421(WeaponEnchantmentBooks.PIERCE_THROUGH_BOOK_1);
                    entries.method_45421(WeaponEnchantmentBooks.PIERCE_THROUGH_BOOK_2);
                    entries.method_45421(WeaponEnchantmentBooks.PIERCE_THROUGH_BOOK_3);
                } catch (Exception e) {
                    // 静默处理添加失败
                }
                // 镐类
                entries.method_45421(ModNewItems.VOID_BLADE);               // 虚空之刃
                // The comment above speaks of pickaxes, but this block also holds VOID_BLADE from
                // ModNewItems ahead of the three pickaxes from ModNewWeapons.
                entries.method_45421(ModNewWeapons.RAINBOW_PICKAXE);        // 彩虹镐
                entries.method_45421(ModNewWeapons.LUCKY_BLOCK_PICKAXE);    // 幸运方块镐
                entries.method_45421(ModNewWeapons.BEDROCK_PICKAXE);        // 基岩镐
                // 法杖类
                entries.method_45421(ModNewItems.THOR_HAMMER);
                // SUPER_THOR_HAMMER follows THOR_HAMMER directly, the same plain-then-super
                // pairing used for the swords and books in this class.
                entries.method_45421(ModNewItems.SUPER_THOR_HAMMER);
                entries.method_45421(ModNewItems.BLAZE_STAFF);
                entries.method_45421(ModNewItems.LIFE_STAFF);
                // 杂项
                entries.method_45421(ModNewItems.BUILDER_STAFF);
                entries.method_45421(ModNewItems.MINER_DREAM);
                entries.method_45421(ModNewItems.GRAVITY_GLOVE);
                entries.method_45421(ModNewItems.FROST_HEART);
                entries.method_45421(ModNewItems.TIME_HOURGLASS);
                entries.method_45421(ModNewItems.LUCKY_CLOVER);
                entries.method_45421(ModNewItems.CHAOS_ORB);
                entries.method_45421(ModNewItems.FARMER_FRIEND);
                entries.method_45421(ModNewItems.TIME_PAUSER);
                entries.method_45421(ModNewItems.REGRET_PILL);
                // 特殊武器/工具
                entries.method_45421(ModV1318Items.RAINBOW_FISHING_ROD); // 彩虹鱼竿
                // These two fields come from two separate classes, ModV1318Items and
                // ModV1317Items, so this pair needs both initialized.
                entries.method_45421(ModV1317Items.LAVA_SHIELD); // 熔岩盾牌
                // 附魔书
                entries.method_45421(ModItems.INFINITE_ENCHANTMENT_BOOK);
                // Qualified with ModItems. even inside ModItems; that is the same static field as
                // the unqualified form, and the two infinite books are set above, before any group
                // lambda can be called on a finished group.
                entries.method_45421(ModItems.SUPER_INFINITE_ENCHANTMENT_BOOK);
                // 附魔书 - ModEnchantedBooks
                entries.method_45421(ModEnchantedBooks.MERCY_ENCHANTED_BOOK);           // 仁慈附魔书
                // The enchanted book fields are items of their own, listed like any other item;
                // each level of a book series is a separate field and a separate entry.
                entries.method_45421(ModEnchantedBooks.SUPER_LOOTING_ENCHANTED_BOOK);   // 超级抢夺附魔书
                // 乞讨/抢劫附魔书系列
                entries.method_45421(ModEnchantedBooks.BEGGING_ENCHANTED_BOOK);
                // Levels 2 and 3 of begging are separate fields with numeric suffixes, while level
                // 1 has no suffix; the robbery series below follows the same naming.
                entries.method_45421(ModEnchantedBooks.BEGGING_ENCHANTED_BOOK_2);
                entries.method_45421(ModEnchantedBooks.BEGGING_ENCHANTED_BOOK_3);
                entries.method_45421(ModEnchantedBooks.ROBBERY_ENCHANTED_BOOK);
                entries.method_45421(ModEnchantedBooks.ROBBERY_ENCHANTED_BOOK_2);
                entries.method_45421(ModEnchantedBooks.ROBBERY_ENCHANTED_BOOK_3);
                // 高级附魔书系列
                entries.method_45421(ModEnchantedBooks.RECOIL_BOOK_1);
                // From here on levels use a numeric suffix even for level 1, and each series is
                // listed in level order before the next begins.
                entries.method_45421(ModEnchantedBooks.RECOIL_BOOK_2);
                entries.method_45421(ModEnchantedBooks.RECOIL_BOOK_3);
                entries.method_45421(ModEnchantedBooks.STAGGER_BOOK_1);
                entries.method_45421(ModEnchantedBooks.STAGGER_BOOK_2);
                entries.method_45421(ModEnchantedBooks.STAGGER_BOOK_3);
                entries.method_45421(ModEnchantedBooks.LIFE_STEAL_BOOK_1);
                entries.method_45421(ModEnchantedBooks.LIFE_STEAL_BOOK_2);
                entries.method_45421(ModEnchantedBooks.LIFE_STEAL_BOOK_3);
                // Empathy has only a level 1 field listed here, unlike the three-level series
                // before it.
                entries.method_45421(ModEnchantedBooks.EMPATHY_BOOK_1);
                // 高级附魔书
                entries.method_45421(ModEnchantedBooks.MAGNET_BOOK_1);          // 磁吸 I
                entries.method_45421(ModEnchantedBooks.MAGNET_BOOK_2);          // 磁吸 II
                entries.method_45421(ModEnchantedBooks.MAGNET_BOOK_3);          // 磁吸 III
                entries.method_45421(ModEnchantedBooks.MOON_STEP_BOOK_1);       // 月步 I
                entries.method_45421(ModEnchantedBooks.MOON_STEP_BOOK_2);       // 月步 II
                entries.method_45421(ModEnchantedBooks.CHAIN_STRIKE_BOOK_1);    // 连击 I
                entries.method_45421(ModEnchantedBooks.CHAIN_STRIKE_BOOK_2);    // 连击 II
                entries.method_45421(ModEnchantedBooks.CHAIN_STRIKE_BOOK_3);    // 连击 III
                // FROST_TOUCH_BOOK has no level suffix and is the only single-entry book in this
                // run.
                entries.method_45421(ModEnchantedBooks.FROST_TOUCH_BOOK);       // 冰封之触
                // 装备 - 海洋
                entries.method_45421(ModNewItems.OCEAN_HELMET);
                // Armor sets follow, each as four adds in helmet, chestplate, leggings, boots
                // order, one set per source class and theme.
                entries.method_45421(ModNewItems.OCEAN_CHESTPLATE);
                entries.method_45421(ModNewItems.OCEAN_LEGGINGS);
                entries.method_45421(ModNewItems.OCEAN_BOOTS);
                // 装备 - 幽灵
                entries.method_45421(ModNewItems.GHOST_HELMET);
                entries.method_45421(ModNewItems.GHOST_CHESTPLATE);
                entries.method_45421(ModNewItems.GHOST_LEGGINGS);
                entries.method_45421(ModNewItems.GHOST_BOOTS);
                // 装备 - 烈焰
                entries.method_45421(ModNewItems.BLAZE_HELMET);
                entries.method_45421(ModNewItems.BLAZE_CHESTPLATE);
                entries.method_45421(ModNewItems.BLAZE_LEGGINGS);
                entries.method_45421(ModNewItems.BLAZE_BOOTS);
                // 装备 - 末影
                entries.method_45421(ModNewItems.ENDER_HELMET);
                entries.method_45421(ModNewItems.ENDER_CHESTPLATE);
                entries.method_45421(ModNewItems.ENDER_LEGGINGS);
                entries.method_45421(ModNewItems.ENDER_BOOTS);
                // 装备 - 彩虹
                entries.method_45421(ModItems.RAINBOW_HELMET);
                // The rainbow set from this class sits between the ender and titan sets; the super
                // rainbow set is listed further down, after the paradise set.
                entries.method_45421(ModItems.RAINBOW_CHESTPLATE);
                entries.method_45421(ModItems.RAINBOW_LEGGINGS);
                entries.method_45421(ModItems.RAINBOW_BOOTS);
                // 装备 - 泰坦
                entries.method_45421(ModNewItems.TITAN_HELMET);
                entries.method_45421(ModNewItems.TITAN_CHESTPLATE);
                entries.method_45421(ModNewItems.TITAN_LEGGINGS);
                entries.method_45421(ModNewItems.TITAN_BOOTS);
                // 装备 - 下界合金强化
                entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_HELMET);      // 下界合金强化头盔
                // The enhanced netherite pieces come from ModExtraArmor, the only entries in this
                // group read from that class.
                entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_CHESTPLATE);  // 下界合金强化胸甲
                entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_LEGGINGS);    // 下界合金强化护腿
                entries.method_45421(ModExtraArmor.NETHERITE_ENHANCED_BOOTS);       // 下界合金强化靴子
                // 装备 - 天堂
                entries.method_45421(ModSkyItems.PARADISE_HELMET);
                entries.method_45421(ModSkyItems.PARADISE_CHESTPLATE);
                entries.method_45421(ModSkyItems.PARADISE_LEGGINGS);
                entries.method_45421(ModSkyItems.PARADISE_BOOTS);
                // 装备 - 超级彩虹
                entries.method_45421(ModItems.SUPER_RAINBOW_HELMET);
                entries.method_45421(ModItems.SUPER_RAINBOW_CHESTPLATE);
                entries.method_45421(ModItems.SUPER_RAINBOW_LEGGINGS);
                entries.method_45421(ModItems.SUPER_RAINBOW_BOOTS);
                // 水晶套装
                entries.method_45421(ModV160Items.CRYSTAL_SWORD);
                // The crystal and endless sets each add a sword ahead of their four armor pieces,
                // five entries per set.
                entries.method_45421(ModV160Items.CRYSTAL_HELMET);
                entries.method_45421(ModV160Items.CRYSTAL_CHESTPLATE);
                entries.method_45421(ModV160Items.CRYSTAL_LEGGINGS);
                entries.method_45421(ModV160Items.CRYSTAL_BOOTS);
                // 永恒套装
                entries.method_45421(ModV160Items.ENDLESS_SWORD);
                entries.method_45421(ModV160Items.ENDLESS_HELMET);
                entries.method_45421(ModV160Items.ENDLESS_CHESTPLATE);
                entries.method_45421(ModV160Items.ENDLESS_LEGGINGS);
                entries.method_45421(ModV160Items.ENDLESS_BOOTS);
                // 矿物/材料 - 凌霄
                entries.method_45421(LingxiaoRegistry.CELESTIAL_ORE_ITEM);
                // 附魔书 - 特殊专用（SpecialEnchantmentBooks）
                if (SpecialEnchantmentBooks.ALL_BOOKS != null) {
                    // Runs only when ALL_BOOKS is not null; a null array skips the loop instead of
                    // throwing, and an empty one adds nothing. Books are added in the array's own
                    // order, with no check on its elements, so a null element is passed on as is.
                    for (class_1792 book : SpecialEnchantmentBooks.ALL_BOOKS) {
                        // Each book lands between CELESTIAL_ORE_ITEM and CELESTIAL_MATERIAL, so
                        // the number of books in ALL_BOOKS decides how far apart those two entries
                        // sit.
                        entries.method_45421(book);
                    }
                }
                // 材料 - 凌霄
                entries.method_45421(LingxiaoRegistry.CELESTIAL_MATERIAL);
                // 图腾 - 凌霄
                entries.method_45421(LingxiaoRegistry.FAIRY_TOTEM);
                // 矿物/材料 - 天堂
                entries.method_45421(ModSkyItems.PARADISE_ORE_ITEM);
                // Paradise ore and ingot close the group, after the Lingxiao material and totem.
                entries.method_45421(ModSkyItems.PARADISE_INGOT);
            })
            .method_47324();
    
    /**
     * A mixed group of blocks and tools. Its supplier reads ModV1210Items.FLIGHT_RING, which is
     * also listed further down. Only the three advanced functional blocks are wrapped in a try;
     * every other add runs unguarded in the order written.
     */
    public static final class_1761 GROUP_MISC = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModV1210Items.FLIGHT_RING))
            .method_47321(class_2561.method_43470("§e[rbsw] §b其他道具"))
            .method_47317((context, entries) -> {
                // 功能性方块
                entries.method_45421(ModBlocks.JUMP_PAD_ITEM);
                // Functional block items come first, all from ModBlocks, in the order of these
                // calls.
                entries.method_45421(ModBlocks.TELEPORT_PAD_ITEM);
                entries.method_45421(ModBlocks.GRAVITY_PAD_ITEM);
                entries.method_45421(ModBlocks.GRAVITY_PLATE_ITEM);
                entries.method_45421(ModBlocks.LINGXIAO_PORTAL_ITEM);
                entries.method_45421(ModBlocks.MEMORY_SLAB_ITEM);
                entries.method_45421(ModBlocks.MEMORY_STEP_ITEM);
                entries.method_45421(ModBlocks.PHASE_BLOCK_ITEM);
                entries.method_45421(ModBlocks.QUANTUM_CHEST_ITEM);
                // 伪装系统方块
                entries.method_45421(ModBlocks.DISGUISE_BLOCK_ITEM);                // 伪装方块
                // The disguise block and camouflage trapdoor are also ModBlocks fields, grouped
                // here apart from the block items above.
                entries.method_45421(ModBlocks.CAMOUFLAGE_TRAPDOOR_ITEM);           // 伪装活板门
                // 功能性方块 - 天堂
                entries.method_45421(ModSkyItems.PARADISE_GRASS_BLOCK_ITEM);
                // 功能性方块 - 凌霄
                entries.method_45421(LingxiaoRegistry.CLOUD_BLOCK_ITEM);
                // The two cloud blocks come from LingxiaoRegistry, so reading them initializes
                // that class if needed, as the spawn egg group does.
                entries.method_45421(LingxiaoRegistry.SOLID_CLOUD_BLOCK_ITEM);
                // 功能性方块 - 功能增强系列
                entries.method_45421(ModFunctionalBlocks.ELEVATOR_BLOCK_ITEM);               // 电梯方块
                entries.method_45421(ModFunctionalBlocks.ITEM_COLLECTOR_ITEM);               // 物品收集器
                entries.method_45421(ModFunctionalBlocks.EXPERIENCE_STORAGE_ITEM);           // 经验存储器
                entries.method_45421(ModFunctionalBlocks.AUTO_FURNACE_ITEM);                 // 自动熔炉
                entries.method_45421(ModFunctionalBlocks.AUTO_CRAFTING_TABLE_ITEM);          // 自动合成台
                entries.method_45421(ModFunctionalBlocks.INFINITE_WATER_SOURCE_ITEM);        // 无限水源
                entries.method_45421(ModFunctionalBlocks.INFINITE_LAVA_SOURCE_ITEM);         // 无限岩浆源
                entries.method_45421(ModFunctionalBlocks.WEATHER_CONTROLLER_ITEM);           // 天气控制器
                entries.method_45421(ModFunctionalBlocks.TIME_CONTROLLER_ITEM);              // 时间控制器
                entries.method_45421(ModFunctionalBlocks.TELEPORT_BEACON_ITEM);              // 传送信标
                entries.method_45421(ModFunctionalBlocks.DISASSEMBLY_TABLE_ITEM);            // 拆解台
                entries.method_45421(ModFunctionalBlocks.PEACE_LAMP_ITEM);                   // 和平之灯
                entries.method_45421(ModFunctionalBlocks.CHUNK_LOADER_ITEM);                 // 区块加载器
                entries.method_45421(ModFunctionalBlocks.REMOTE_REDSTONE_BLOCK_ITEM);        // 远程红石激活方块
                entries.method_45421(ModFunctionalBlocks.CAUSAL_CHAIN_ITEM);                 // 因果链方块
                entries.method_45421(ModFunctionalBlocks.PHEROMONE_BLOCK_ITEM);              // 信息素方块
                entries.method_45421(ModFunctionalBlocks.REVERSE_FURNACE_ITEM);              // 逆时针熔炉
                entries.method_45421(ModFunctionalBlocks.PEACE_LANTERN_ITEM);                // 和平灯笼
                // 功能性方块 - 高级功能
                try {
                    // Only these three adds are guarded. An Exception from any of them skips the
                    // rest of the three, and the adds after the catch still run.
                    entries.method_45421(ModFunctionalBlocks.MOB_FARM_BOOSTER_ITEM);         // 刷怪塔助推器
                    entries.method_45421(ModFunctionalBlocks.SUPER_BEACON_ITEM);             // 超级信标
                    entries.method_45421(ModFunctionalBlocks.AUTO_BREEDER_ITEM);             // 自动繁殖器
                } catch (Exception e) {
                    // 静默处理添加失败
                }
                // 功能性方块
                entries.method_45421(ModV1317Items.RUNE_ALTAR_ITEM);
                // Blocks from ModV1317Items, ModV1318Items and ModV1210Items follow; each read
                // initializes its class on first use.
                entries.method_45421(ModV1317Items.ADVANCED_ENCHANTING_TABLE_ITEM);
                entries.method_45421(ModV1318Items.LUCKY_BLOCK_ITEM);
                entries.method_45421(ModV1210Items.RAINBOW_WORKBENCH_ITEM);
                // 神器/工具
                entries.method_45421(ModItems.ITEM_DESTROYER);
                entries.method_45421(ModItems.STRONGHOLD_FINDER);
                entries.method_45421(ModItems.PHOTO_ITEM);
                entries.method_45421(ModItems.HOLE_FILLER);
                // AUTO_WATER_BUCKET was registered with maxDamage(64) and STRONGHOLD_FINDER with
                // maxDamage(16); the group lists each item once, whatever damage it may later
                // take.
                entries.method_45421(ModItems.AUTO_WATER_BUCKET);
                entries.method_45421(ModItems.CHAOTIC_COCKTAIL);
                entries.method_45421(ModNewItems.TNT_REMOTE);
                entries.method_45421(ModNewItems.REDSTONE_REMOTE);
                entries.method_45421(ModNewItems.INVENTORY_SORTER);
                entries.method_45421(ModNewItems.WRENCH);
                entries.method_45421(ModV1210Items.ORGANIZER);
                // ORGANIZER and MAGNET are read from ModV1210Items, while most tools around them
                // come from ModNewItems.
                entries.method_45421(ModV1210Items.MAGNET);
                // 功能工具 - 1317系列
                entries.method_45421(ModV1317Items.FOLDING_BOX);
                entries.method_45421(ModV1317Items.WATER_BOOTS);
                // 功能工具 - 1318系列
                entries.method_45421(ModV1318Items.MAGNET_BOOTS);
                entries.method_45421(ModV1318Items.MINECART_LINKER);
                // FLIGHT_RING is the same field used for this group's supplier, so the shown item
                // also appears here in the list.
                entries.method_45421(ModV1210Items.FLIGHT_RING);
                entries.method_45421(ModV1210Items.LIFE_AMULET);
                entries.method_45421(ModV1210Items.XP_AMULET);
                entries.method_45421(ModV1210Items.INFINITE_WATER_BUCKET);
                entries.method_45421(ModV1210Items.INFINITE_LAVA_BUCKET);
                // 硬币
                entries.method_45421(ModNewItems.COPPER_COIN);
                // The coins run copper, silver, gold, diamond, rainbow, the same ascending order
                // used for the spears.
                entries.method_45421(ModNewItems.SILVER_COIN);
                entries.method_45421(ModNewItems.GOLD_COIN);
                entries.method_45421(ModNewItems.DIAMOND_COIN);
                entries.method_45421(ModNewItems.RAINBOW_COIN);
                // 称号
                entries.method_45421(ModNewItems.TITLE_WARRIOR);
                // Eight title items from ModNewItems, one add each, in the order written.
                entries.method_45421(ModNewItems.TITLE_EXPLORER);
                entries.method_45421(ModNewItems.TITLE_BUILDER);
                entries.method_45421(ModNewItems.TITLE_MINER);
                entries.method_45421(ModNewItems.TITLE_CHAMPION);
                entries.method_45421(ModNewItems.TITLE_LEGEND);
                entries.method_45421(ModNewItems.TITLE_RAINBOW);
                entries.method_45421(ModNewItems.TITLE_RICH);
                // 背包
                entries.method_45421(ModNewItems.SUPER_BACKPACK);
                // 跨存背包和经验晶球
                entries.method_45421(ModV160Items.CROSS_SAVE_BACKPACK);     // 跨存背包
                // The cross-save backpack and crystal, the mob milks and the crystal and endless
                // sets are also added by GROUP_JIXA and GROUP_WEAPONS, so these fields are listed
                // in more than one group.
                entries.method_45421(ModV160Items.CROSS_SAVE_XP_CRYSTAL);   // 跨存经验晶球
                // 怪物牛奶系列
                entries.method_45421(ModV160Items.MOB_MILK_COW);            // 牛的牛奶
                // Twelve mob milk items, one field per mob, each listed once in this group.
                entries.method_45421(ModV160Items.MOB_MILK_MUSHROOM);       // 蘑菇牛的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_GOAT);           // 山羊的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_PIG);            // 猪的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_ENDERMAN);       // 末影人的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_SPIDER);         // 蜘蛛的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_PHANTOM);        // 幻翼的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_BLAZE);          // 烈焰人的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_SNOW_GOLEM);     // 雪傀儡的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_IRON_GOLEM);     // 铁傀儡的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_CAT);            // 猫的牛奶
                entries.method_45421(ModV160Items.MOB_MILK_FOX);            // 狐狸的牛奶
                // 结构探测器系列
                entries.method_45421(ModStructureFinders.VILLAGE_FINDER);         // 村庄探测器
                // Eleven structure finders from ModStructureFinders follow; STRONGHOLD_FINDER from
                // this class is listed earlier with the other tools.
                entries.method_45421(ModStructureFinders.IGLOO_FINDER);           // 雪屋探测器
                entries.method_45421(ModStructureFinders.MANSION_FINDER);         // 林地府邸探测器
                entries.method_45421(ModStructureFinders.PILLAGER_OUTPOST_FINDER);// 掠夺者前哨站探测器
                entries.method_45421(ModStructureFinders.NETHER_FORTRESS_FINDER); // 下界要塞探测器
                entries.method_45421(ModStructureFinders.BASTION_FINDER);         // 堡垒遗迹探测器
                entries.method_45421(ModStructureFinders.END_CITY_FINDER);        // 末地城探测器
                entries.method_45421(ModStructureFinders.OCEAN_MONUMENT_FINDER);  // 海底神殿探测器
                entries.method_45421(ModStructureFinders.DESERT_TEMPLE_FINDER);   // 沙漠神殿探测器
                entries.method_45421(ModStructureFinders.JUNGLE_TEMPLE_FINDER);   // 丛林神庙探测器
                entries.method_45421(ModStructureFinders.TRAIL_RUINS_FINDER);     // 古迹废墟探测器
                // 铁轨 - 所有速率铁轨
                entries.method_45421(ModRails.SPEED_RAIL_60_ITEM);
                // The rails are ordered by the number in each field name, from 60 up to 800, seven
                // entries in all.
                entries.method_45421(ModRails.SPEED_RAIL_80_ITEM);
                entries.method_45421(ModRails.SPEED_RAIL_100_ITEM);
                entries.method_45421(ModRails.SPEED_RAIL_200_ITEM);
                entries.method_45421(ModRails.SPEED_RAIL_300_ITEM);
                entries.method_45421(ModRails.SPEED_RAIL_350_ITEM);
                entries.method_45421(ModRails.SPEED_RAIL_800_ITEM);
                // 小车
                entries.method_45421(ModRails.OFFROAD_MINECART_ITEM);     // 越野小车
                // The minecarts come from ModRails like the rails, so all ten closing entries
                // depend on that one class.
                entries.method_45421(ModRails.MULTISEAT_MINECART_ITEM);   // 多座位小车
                entries.method_45421(ModRails.FLYING_MINECART_ITEM);      // 飞行小车
            })
            .method_47324();
    
    /**
     * Built like the other groups and registered under ILLEGAL_BLOCKS_GROUP. Nothing in this
     * lambda checks who is viewing it; the OP marker appears only in the display text passed to
     * method_47321.
     */
    public static final class_1761 ILLEGAL_BLOCKS_ITEM_GROUP = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(class_1802.field_8077))
            .method_47321(class_2561.method_43470("§e[rbsw] §c违规方块 §8[仅OP]"))
            .method_47317((context, entries) -> {
                // 指令方块系列
                entries.method_45421(IllegalBlocks.COMMAND_BLOCK);
                // The three command block fields are added in a fixed order, plain, chain,
                // repeating.
                entries.method_45421(IllegalBlocks.CHAIN_COMMAND_BLOCK);
                entries.method_45421(IllegalBlocks.REPEATING_COMMAND_BLOCK);
                // 结构方块
                entries.method_45421(IllegalBlocks.STRUCTURE_BLOCK);
                // The structure void entry follows the structure block directly; both are
                // IllegalBlocks fields, like the barrier below.
                entries.method_45421(IllegalBlocks.STRUCTURE_VOID);
                // 屏障方块
                entries.method_45421(IllegalBlocks.BARRIER);
                // 发光方块系列
                for (int i = 1; i <= 15; i++) {
                    // Indexes 1 to 15 are visited and index 0 is never read, so LIGHT_BLOCKS needs
                    // at least sixteen elements or reading index 15 throws
                    // ArrayIndexOutOfBoundsException. Null slots are skipped: with slots 3 and 7
                    // null, the loop adds thirteen entries, in index order.
                    if (IllegalBlocks.LIGHT_BLOCKS[i] != null) {
                        // Reads the slot a second time after the null check; the add uses the same
                        // element the check passed.
                        entries.method_45421(IllegalBlocks.LIGHT_BLOCKS[i]);
                    }
                }
            })
            .method_47324();
    
    /**
     * The supplier reads ModMiscItems.RAINBOW_TRIDENT, which is also the first entry added. The
     * lambda reads from more than ten classes, mixing unguarded adds, per-field null checks and
     * three separate try blocks.
     */
    public static final class_1761 GROUP_JIXA = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModMiscItems.RAINBOW_TRIDENT))
            .method_47321(class_2561.method_43470("§e[rbsw] §f杂项"))
            .method_47317((context, entries) -> {
                // Sixteen ModMiscItems fields start the group, followed by one entry each from
                // ModV1328Items and ModNewWeapons.
                entries.method_45421(ModMiscItems.RAINBOW_TRIDENT);
                entries.method_45421(ModMiscItems.STONE_BOAT);
                entries.method_45421(ModMiscItems.ARCHITECT_PEN);
                entries.method_45421(ModMiscItems.CAUSAL_GRENADE);
                entries.method_45421(ModMiscItems.DEBT_SICKLE);
                entries.method_45421(ModMiscItems.DISGUISE_TOOLBOX);
                entries.method_45421(ModMiscItems.ECHO_BOW);
                entries.method_45421(ModMiscItems.EMOTION_STICK);
                entries.method_45421(ModMiscItems.GEOLOGY_HAMMER);
                entries.method_45421(ModMiscItems.MEMORY_CRYSTAL);
                entries.method_45421(ModMiscItems.METEOR_HAMMER);
                entries.method_45421(ModMiscItems.PLAYER_CONTRACT);
                entries.method_45421(ModMiscItems.PROBABILITY_SWORD);
                entries.method_45421(ModMiscItems.PROGRAMMABLE_FILTER);
                entries.method_45421(ModMiscItems.TIME_ANCHOR);
                entries.method_45421(ModMiscItems.TIME_STAMP);
                entries.method_45421(ModV1328Items.WIND_CHARGE);
                entries.method_45421(ModNewWeapons.MACE); // 重锤
                // 原版材料
                entries.method_45421(class_1802.field_8448);
                // Nine class_1802 constants are listed here, so this group mixes entries this mod
                // did not register with its own.
                entries.method_45421(class_1802.field_8175);
                entries.method_45421(class_1802.field_8547);
                entries.method_45421(class_1802.field_8288);
                entries.method_45421(class_1802.field_8833);
                entries.method_45421(class_1802.field_8207);
                entries.method_45421(class_1802.field_8864);
                entries.method_45421(class_1802.field_8137);
                entries.method_45421(class_1802.field_8840);
                // RAILGUN is placed after the class_1802 constants rather than with the other
                // ModNewWeapons entries above.
                entries.method_45421(ModNewWeapons.RAILGUN);        // 磁轨炮
                // 点火器类物品
                entries.method_45421(ZombieRegistry.ZOMBIE_IGNITER);
                // Each igniter comes from a different registry class, four in all, so this block
                // initializes each of them on first read.
                entries.method_45421(WoodenManRegistry.WOODEN_IGNITER);
                entries.method_45421(TwilightRegistry.TWILIGHT_IGNITER);
                entries.method_45421(ModV1328Items.CHAOS_IGNITER);
                // 铜装备
                if (ModCopperItems.COPPER_HELMET != null) entries.method_45421(ModCopperItems.COPPER_HELMET);
                // Each copper piece is checked for null on its own, so a missing field is skipped
                // and the rest are still added; with only COPPER_HELMET null, eight of the nine
                // are added, chestplate through hoe.
                if (ModCopperItems.COPPER_CHESTPLATE != null) entries.method_45421(ModCopperItems.COPPER_CHESTPLATE);
                if (ModCopperItems.COPPER_LEGGINGS != null) entries.method_45421(ModCopperItems.COPPER_LEGGINGS);
                if (ModCopperItems.COPPER_BOOTS != null) entries.method_45421(ModCopperItems.COPPER_BOOTS);
                if (ModCopperItems.COPPER_SWORD != null) entries.method_45421(ModCopperItems.COPPER_SWORD);
                if (ModCopperItems.COPPER_PICKAXE != null) entries.method_45421(ModCopperItems.COPPER_PICKAXE);
                if (ModCopperItems.COPPER_AXE != null) entries.method_45421(ModCopperItems.COPPER_AXE);
                if (ModCopperItems.COPPER_SHOVEL != null) entries.method_45421(ModCopperItems.COPPER_SHOVEL);
                if (ModCopperItems.COPPER_HOE != null) entries.method_45421(ModCopperItems.COPPER_HOE);
                // 星辰套装
                entries.method_45421(ModV1328Items.STELLAR_INGOT);
                // The stellar set lists its ingot first, then a sword and four armor pieces, six
                // entries; the chaos set below has no ingot.
                entries.method_45421(ModV1328Items.STELLAR_SWORD);
                entries.method_45421(ModV1328Items.STELLAR_HELMET);
                entries.method_45421(ModV1328Items.STELLAR_CHESTPLATE);
                entries.method_45421(ModV1328Items.STELLAR_LEGGINGS);
                entries.method_45421(ModV1328Items.STELLAR_BOOTS);
                // 混乱套装
                entries.method_45421(ModV1328Items.CHAOS_SWORD);
                entries.method_45421(ModV1328Items.CHAOS_HELMET);
                entries.method_45421(ModV1328Items.CHAOS_CHESTPLATE);
                entries.method_45421(ModV1328Items.CHAOS_LEGGINGS);
                entries.method_45421(ModV1328Items.CHAOS_BOOTS);
                // MAGNIFYING_GLASS comes from ModV140Items and closes the unguarded part of the
                // lambda.
                entries.method_45421(ModV140Items.MAGNIFYING_GLASS);
                
                // ============ 魔杖、工具、BUFF药水与BUFF盔甲 ============
                try {
                    // Twenty-eight ModV144NewItems adds share one try. An Exception from any of
                    // them skips the rest of this block only; the next try block still runs, so
                    // each of the three guarded blocks fails separately.
                    entries.method_45421(ModV144NewItems.RAINBOW_WAND);        // 彩虹魔杖
                    entries.method_45421(ModV144NewItems.MILKING_WAND);        // 挤奶魔杖
                    entries.method_45421(ModV144NewItems.ARMOR_SWITCHER);      // 装备切换器
                    entries.method_45421(ModV144NewItems.OMNI_TOOL);           // 万用工具
                    // BUFF药水
                    entries.method_45421(ModV144NewItems.BUFF_BATTLE);
                    // Twelve buff potion fields, one add each; their order here is the order they
                    // show in the group.
                    entries.method_45421(ModV144NewItems.BUFF_TANK);
                    entries.method_45421(ModV144NewItems.BUFF_BERSERK);
                    entries.method_45421(ModV144NewItems.BUFF_GHOST);
                    entries.method_45421(ModV144NewItems.BUFF_MINER);
                    entries.method_45421(ModV144NewItems.BUFF_FARMER);
                    entries.method_45421(ModV144NewItems.BUFF_STAR);
                    entries.method_45421(ModV144NewItems.BUFF_RAINBOW);
                    entries.method_45421(ModV144NewItems.BUFF_IMMORTAL);
                    entries.method_45421(ModV144NewItems.BUFF_SPEED);
                    entries.method_45421(ModV144NewItems.BUFF_WISDOM);
                    entries.method_45421(ModV144NewItems.BUFF_NATURE);
                    // BUFF盔甲套装（12件）
                    entries.method_45421(ModV144NewItems.WARRIOR_HELMET);
                    // Three armor sets of four pieces each, warrior, sage and hunter, each helmet
                    // to boots, making the twelve named in the comment above.
                    entries.method_45421(ModV144NewItems.WARRIOR_CHESTPLATE);
                    entries.method_45421(ModV144NewItems.WARRIOR_LEGGINGS);
                    entries.method_45421(ModV144NewItems.WARRIOR_BOOTS);
                    entries.method_45421(ModV144NewItems.SAGE_HELMET);
                    entries.method_45421(ModV144NewItems.SAGE_CHESTPLATE);
                    entries.method_45421(ModV144NewItems.SAGE_LEGGINGS);
                    entries.method_45421(ModV144NewItems.SAGE_BOOTS);
                    entries.method_45421(ModV144NewItems.HUNTER_HELMET);
                    entries.method_45421(ModV144NewItems.HUNTER_CHESTPLATE);
                    entries.method_45421(ModV144NewItems.HUNTER_LEGGINGS);
                    entries.method_45421(ModV144NewItems.HUNTER_BOOTS);
                } catch (Exception e) {
                    // 静默处理添加失败
                }
                
                // ============ 神器武器 + 凤凰套装 ============
                try {
                    // Nine weapons and staffs from ModV144Items, then the phoenix set, thirteen
                    // adds under one try; a throw skips the rest of this block but not the block
                    // after it.
                    entries.method_45421(ModV144Items.BLACK_HOLE_SWORD);  // 黑洞之刃
                    entries.method_45421(ModV144Items.THUNDER_SWORD);     // 雷神之怒
                    entries.method_45421(ModV144Items.SOUL_REAPER);       // 灵魂收割者
                    entries.method_45421(ModV144Items.DRAGON_SLAYER_SWORD); // 屠龙剑
                    entries.method_45421(ModV144Items.NOVA_SWORD);        // 超新星之剑
                    entries.method_45421(ModV144Items.VOLCANIC_PICKAXE);  // 火山镐
                    entries.method_45421(ModV144Items.NATURE_STAFF);      // 自然法杖
                    entries.method_45421(ModV144Items.TIME_FREEZE_STAFF); // 时空冻结法杖
                    entries.method_45421(ModV144Items.GRAVITY_GAUNTLET);  // 重力护手
                    // 凤凰套装
                    entries.method_45421(ModV144Items.PHOENIX_HELMET);
                    // The phoenix pieces follow the same helmet-to-boots order as every other set
                    // in this file.
                    entries.method_45421(ModV144Items.PHOENIX_CHESTPLATE);
                    entries.method_45421(ModV144Items.PHOENIX_LEGGINGS);
                    entries.method_45421(ModV144Items.PHOENIX_BOOTS);
                } catch (Exception e) {
                    // 静默处理添加失败
                }
                
                // ============ 水晶套装 + 永恒套装 + 跨存系统 ============
                try {
                    // These entries repeat fields already listed by GROUP_MISC and GROUP_WEAPONS;
                    // wrapping them in a try means an Exception here ends only this last block.
                    entries.method_45421(ModV160Items.CROSS_SAVE_BACKPACK);      // 跨存背包
                    entries.method_45421(ModV160Items.CROSS_SAVE_XP_CRYSTAL);    // 跨存经验晶球
                    // 怪物牛奶系列
                    entries.method_45421(ModV160Items.MOB_MILK_COW);
                    // The mob milk order here matches the order in GROUP_MISC, cow first and fox
                    // last.
                    entries.method_45421(ModV160Items.MOB_MILK_MUSHROOM);
                    entries.method_45421(ModV160Items.MOB_MILK_GOAT);
                    entries.method_45421(ModV160Items.MOB_MILK_PIG);
                    entries.method_45421(ModV160Items.MOB_MILK_ENDERMAN);
                    entries.method_45421(ModV160Items.MOB_MILK_SPIDER);
                    entries.method_45421(ModV160Items.MOB_MILK_PHANTOM);
                    entries.method_45421(ModV160Items.MOB_MILK_BLAZE);
                    entries.method_45421(ModV160Items.MOB_MILK_SNOW_GOLEM);
                    entries.method_45421(ModV160Items.MOB_MILK_IRON_GOLEM);
                    entries.method_45421(ModV160Items.MOB_MILK_CAT);
                    entries.method_45421(ModV160Items.MOB_MILK_FOX);
                    // 水晶套装
                    entries.method_45421(ModV160Items.CRYSTAL_SWORD);
                    // Crystal, then endless, each sword first and four armor pieces after, the
                    // same order used in GROUP_WEAPONS.
                    entries.method_45421(ModV160Items.CRYSTAL_HELMET);
                    entries.method_45421(ModV160Items.CRYSTAL_CHESTPLATE);
                    entries.method_45421(ModV160Items.CRYSTAL_LEGGINGS);
                    entries.method_45421(ModV160Items.CRYSTAL_BOOTS);
                    // 永恒套装
                    entries.method_45421(ModV160Items.ENDLESS_SWORD);
                    entries.method_45421(ModV160Items.ENDLESS_HELMET);
                    entries.method_45421(ModV160Items.ENDLESS_CHESTPLATE);
                    entries.method_45421(ModV160Items.ENDLESS_LEGGINGS);
                    entries.method_45421(ModV160Items.ENDLESS_BOOTS);
                } catch (Exception e) {
                    // 静默处理添加失败
                }
                
            })
            .method_47324();

    // 辅助方法：物品注册
    private static class_1792 registerItem(String name, class_1792 item) {
        // Registers the item under the "renbevo" namespace with the given name and returns
        // the same item, so each field holds the registered instance. Every name passed here must
        // differ from all the others. The name is also the id that saved copies of the item refer
        // to, so renaming one changes what existing saves point at.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    // 注册所有物品
    public static void registerModItems() {
        // Logging before any registration means this line is written even if a registration call
        // below throws.
        RenbeVoMod.LOGGER.info("正在注册物品及8个[rbsw]专题创意栏...");
        
        // 注册专题分类创意栏
        class_2378.method_39197(class_7923.field_44687, TAB_COMPRESSED, GROUP_COMPRESSED);
        // Each call pairs a key defined above with its group; the key's identifier, such as
        // tab_tnt in the renbevo namespace, is what the group is filed under. Reading the group
        // fields here is safe because ModItems has finished initializing by the time this method
        // runs.
        class_2378.method_39197(class_7923.field_44687, TAB_TNT, GROUP_TNT);
        // Registration order is the order of these calls; the spawn egg group is third, after
        // compressed and TNT.
        class_2378.method_39197(class_7923.field_44687, TAB_SPAWN_EGGS, GROUP_SPAWN_EGGS);
        class_2378.method_39197(class_7923.field_44687, TAB_WEAPONS, GROUP_WEAPONS);
        // The first five registrations are the themed groups; the OP group, the jixa group and the
        // redstone group follow.
        class_2378.method_39197(class_7923.field_44687, TAB_MISC, GROUP_MISC);
        
        // 注册非法方块分组（OP专用）
        class_2378.method_39197(class_7923.field_44687, ILLEGAL_BLOCKS_GROUP, ILLEGAL_BLOCKS_ITEM_GROUP);
        
        // GROUP_JIXA is registered after the OP group and before the redstone group, eighth and
        // last.
        class_2378.method_39197(class_7923.field_44687, TAB_JIXA, GROUP_JIXA);
        
        // 注册红石科技创意栏（第8个）
        class_2378.method_39197(class_7923.field_44687, TAB_REDSTONE, GROUP_REDSTONE);
        
        // The count of eight in this message is a fixed string; adding or removing a registration
        // call above does not change it, so it has to be edited by hand to stay accurate.
        RenbeVoMod.LOGGER.info("物品注册完成! [rbsw] 8个专题分类已创建 (含红石科技)");
    }
}
