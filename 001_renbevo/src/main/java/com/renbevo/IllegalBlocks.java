/*
 * Registers vanilla blocks and items under renbevo ids when the class first loads, and each static
 * field keeps the item that was registered. Block names go through registerVanillaBlock, which
 * looks the block up in the block registry and wraps it in a new class_1747. Vanilla item names go
 * through registerVanillaItem, whose item looks up its vanilla counterpart only when method_8389
 * is called. The remaining names go through registerSpecialItem, which creates a standalone item.
 * All three helpers register the result in the item registry as renbevo:illegal_<name> with rarity
 * class_1814.field_8904, and the fields run top to bottom during class initialization, which
 * initialize() triggers.
 */
package com.renbevo;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 将 Minecraft 原版中无法正常获取的方块和道具重新注册为本模组物品。
 * 原版方块直接注册对应的方块物品；原版物品注册为通用物品，并通过 asItem 返回原版物品。
 */
public class IllegalBlocks {

    // ── 19 种禁止方块 ──────────────────────────────────────────
    public static final class_1792 COMMAND_BLOCK                    = registerVanillaBlock("command_block");
    public static final class_1792 CHAIN_COMMAND_BLOCK              = registerVanillaBlock("chain_command_block");
    public static final class_1792 REPEATING_COMMAND_BLOCK          = registerVanillaBlock("repeating_command_block");
    public static final class_1792 STRUCTURE_BLOCK                  = registerVanillaBlock("structure_block");
    public static final class_1792 STRUCTURE_VOID                   = registerVanillaBlock("structure_void");

    public static final class_1792 BARRIER                          = registerVanillaBlock("barrier");
    public static final class_1792 LIGHT                            = registerVanillaBlock("light");
    public static final class_1792 JIGSAW                           = registerVanillaBlock("jigsaw");
    public static final class_1792 SPAWNER                          = registerVanillaBlock("spawner");
    public static final class_1792 BEDROCK                          = registerVanillaBlock("bedrock");
    public static final class_1792 END_PORTAL_FRAME                 = registerVanillaBlock("end_portal_frame");
    public static final class_1792 NETHER_PORTAL                    = registerVanillaBlock("nether_portal");
    public static final class_1792 END_PORTAL                       = registerVanillaBlock("end_portal");
    public static final class_1792 END_GATEWAY                      = registerVanillaBlock("end_gateway");
    public static final class_1792 DRAGON_EGG                       = registerVanillaBlock("dragon_egg");
    public static final class_1792 REINFORCED_DEEPSLATE             = registerVanillaBlock("reinforced_deepslate");
    public static final class_1792 MOVING_PISTON                    = registerVanillaBlock("moving_piston");
    public static final class_1792 PISTON_HEAD                      = registerVanillaBlock("piston_head");
    public static final class_1792 BUBBLE_COLUMN                    = registerVanillaBlock("bubble_column");

    // ── 23 种禁止道具 ──────────────────────────────────────────
    public static final class_1792 DEBUG_STICK                      = registerVanillaItem("debug_stick");
    public static final class_1792 KNOWLEDGE_BOOK                   = registerVanillaItem("knowledge_book");
    public static final class_1792 ENCHANTED_GOLDEN_APPLE           = registerVanillaItem("enchanted_golden_apple");
    public static final class_1792 ENDER_DRAGON_SPAWN_EGG           = registerVanillaItem("ender_dragon_spawn_egg");
    public static final class_1792 WITHER_SPAWN_EGG                 = registerVanillaItem("wither_spawn_egg");
    public static final class_1792 ELDER_GUARDIAN_SPAWN_EGG         = registerVanillaItem("elder_guardian_spawn_egg");
    public static final class_1792 WARDEN_SPAWN_EGG                 = registerVanillaItem("warden_spawn_egg");
    public static final class_1792 IRON_GOLEM_SPAWN_EGG             = registerVanillaItem("iron_golem_spawn_egg");
    public static final class_1792 SNOW_GOLEM_SPAWN_EGG             = registerVanillaItem("snow_golem_spawn_egg");
    public static final class_1792 EVOKER_SPAWN_EGG                 = registerVanillaItem("evoker_spawn_egg");
    public static final class_1792 VINDICATOR_SPAWN_EGG             = registerVanillaItem("vindicator_spawn_egg");
    public static final class_1792 RAVAGER_SPAWN_EGG                = registerVanillaItem("ravager_spawn_egg");
    public static final class_1792 VEX_SPAWN_EGG                    = registerVanillaItem("vex_spawn_egg");
    public static final class_1792 GIANT_SPAWN_EGG                  = registerVanillaItem("giant_spawn_egg");
    public static final class_1792 ILLUSIONER_SPAWN_EGG             = registerVanillaItem("illusioner_spawn_egg");
    public static final class_1792 ZOMBIE_HORSE_SPAWN_EGG           = registerVanillaItem("zombie_horse_spawn_egg");
    public static final class_1792 SKELETON_HORSE_SPAWN_EGG         = registerVanillaItem("skeleton_horse_spawn_egg");
    /**
     * The id comes from the string, not the field name: this field becomes
     * renbevo:illegal_rabbit_spawn_egg, and its method_8389 resolves minecraft:rabbit_spawn_egg.
     */
    public static final class_1792 KILLER_BUNNY_SPAWN_EGG           = registerVanillaItem("rabbit_spawn_egg"); 
    public static final class_1792 SHULKER_SPAWN_EGG                = registerVanillaItem("shulker_spawn_egg");
    public static final class_1792 GUARDIAN_SPAWN_EGG               = registerVanillaItem("guardian_spawn_egg");
    public static final class_1792 PIGLIN_BRUTE_SPAWN_EGG           = registerVanillaItem("piglin_brute_spawn_egg");
    public static final class_1792 ZOGLIN_SPAWN_EGG                 = registerVanillaItem("zoglin_spawn_egg");
    public static final class_1792 WITHER_SKELETON_SPAWN_EGG        = registerVanillaItem("wither_skeleton_spawn_egg");

    // ── 10 种禁止药水 ──────────────────────────────────────────
    public static final class_1792 LUCK_POTION                      = registerSpecialItem("luck_potion");
    /**
     * The potion names go through registerSpecialItem, so no minecraft item is looked up for them;
     * decay_potion, for example, becomes only renbevo:illegal_decay_potion.
     */
    public static final class_1792 DECAY_POTION                     = registerSpecialItem("decay_potion");
    public static final class_1792 LEVITATION_POTION                = registerSpecialItem("levitation_potion");
    public static final class_1792 GLOWING_POTION                   = registerSpecialItem("glowing_potion");
    public static final class_1792 ABSORPTION_POTION                = registerSpecialItem("absorption_potion");
    public static final class_1792 HEALTH_BOOST_POTION              = registerSpecialItem("health_boost_potion");
    public static final class_1792 RESISTANCE_POTION                = registerSpecialItem("resistance_potion");
    public static final class_1792 SATURATION_POTION                = registerSpecialItem("saturation_potion");
    public static final class_1792 HASTE_POTION                     = registerSpecialItem("haste_potion");
    public static final class_1792 CONDUIT_POWER_POTION             = registerSpecialItem("conduit_power_potion");

    // ── 5 种禁止唱片 ──────────────────────────────────────────
    public static final class_1792 MUSIC_DISC_5                     = registerVanillaItem("music_disc_5");
    /**
     * These discs use registerVanillaItem, so music_disc_pigstep, for example, resolves to
     * minecraft:music_disc_pigstep whenever method_8389 is called on the renbevo item.
     */
    public static final class_1792 MUSIC_DISC_PIGSTEP               = registerVanillaItem("music_disc_pigstep");
    public static final class_1792 MUSIC_DISC_OTHERSIDE             = registerVanillaItem("music_disc_otherside");
    public static final class_1792 MUSIC_DISC_RELIC                 = registerVanillaItem("music_disc_relic");
    public static final class_1792 MUSIC_DISC_CREATOR               = registerVanillaItem("music_disc_creator");

    // ── 3 种特殊禁止增强装备 ──────────────────────────────────────
    public static final class_1792 ELYTRA_UNBREAKABLE               = registerSpecialItem("elytra_unbreakable");
    /**
     * Like the potions, these are plain items from registerSpecialItem with a stack size of 64. No
     * durability or vanilla lookup is set here, so any special behaviour has to live elsewhere.
     */
    public static final class_1792 TOTEM_OF_UNDYING_MULTI           = registerSpecialItem("totem_of_undying_multi");
    public static final class_1792 BUNDLE_UPGRADED                  = registerSpecialItem("bundle_upgraded");

    // ── 5 种禁止马具与科技物品 ────────────────────────────────────
    public static final class_1792 HORSE_ARMOR_DIAMOND              = registerVanillaItem("diamond_horse_armor");
    /**
     * The vanilla spelling is passed, so HORSE_ARMOR_GOLDEN registers as
     * renbevo:illegal_golden_horse_armor and resolves minecraft:golden_horse_armor.
     */
    public static final class_1792 HORSE_ARMOR_GOLDEN               = registerVanillaItem("golden_horse_armor");
    public static final class_1792 HORSE_ARMOR_IRON                 = registerVanillaItem("iron_horse_armor");
    public static final class_1792 SADDLE                           = registerVanillaItem("saddle");
    public static final class_1792 NAME_TAG                         = registerVanillaItem("name_tag");

    // ── 工具方法 ───────────────────────────────────────────────

    private static class_1792 registerVanillaBlock(String vanillaName) {
        // This registers only an item; the vanilla block stays as it is in the block registry. The
        // id gets an "illegal_" prefix, so "barrier" becomes renbevo:illegal_barrier. All
        // three helpers share that prefix and namespace, so every name passed to any of them must
        // be distinct.
        class_2248 vanillaBlock = class_7923.field_41175.method_10223(new class_2960("minecraft", vanillaName));
        // The block lookup above runs eagerly during class initialization, so the block registry
        // must already hold minecraft:<vanillaName> when IllegalBlocks is first touched.
        class_1792 item = new class_1747(vanillaBlock, new FabricItemSettings().rarity(class_1814.field_8904));
        // The method returns the instance it was given after registering it, and the calling field
        // stores that instance.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "illegal_" + vanillaName), item);
    }

    /**
     * Registers an anonymous item subclass whose method_8389 points back to the vanilla item of
     * the same name.
     */
    private static class_1792 registerVanillaItem(String vanillaName) {
        class_1792 item = new class_1792(new FabricItemSettings().rarity(class_1814.field_8904)) {
            @Override
            public class_1792 method_8389() {
                // The lookup repeats on every call and is not cached, so it reflects the item
                // registry at call time rather than at construction.
                class_1792 vanilla = class_7923.field_41178.method_10223(new class_2960("minecraft", vanillaName));
                // A null result, or one equal to class_1802.field_8162, falls back to the
                // inherited method_8389, so an unmatched name never returns a null item.
                return vanilla != null && vanilla != class_1802.field_8162 ? vanilla : super.method_8389();
            }
        };
        // The id scheme matches registerVanillaBlock, so a name used here cannot also be passed to
        // either of the other helpers.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "illegal_" + vanillaName), item);
    }

    private static class_1792 registerSpecialItem(String name) {
        // Only the rarity and a 64-item stack limit are set. The item has no override, so
        // method_8389 keeps its inherited behaviour.
        class_1792 item = new class_1792(new FabricItemSettings().rarity(class_1814.field_8904).maxCount(64));
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", "illegal_" + name), item);
    }

    /**
     * The body only logs. Calling it matters because the first access to this class runs every
     * field initializer above, which is when all registration happens.
     */
    public static void initialize() {
        RenbeVoMod.LOGGER.info("注册64种违规方块和物品");
    }
}
