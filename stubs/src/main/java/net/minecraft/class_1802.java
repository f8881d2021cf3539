// Stand-in for Minecraft's Items (plain, for running the mod without the game).
package net.minecraft;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Supplier;

// Registers the vanilla items the mod names, then a BlockItem for every other Block constant of class_2246
// (under the block's id). Unquoted constants are block items.
public class class_1802 {

    /**
     * Registers a subset of the game's items as static fields, then the static block at the end
     * runs registerBlockItems, which adds a block item for each Block constant of class_2246 that
     * has no item of its id yet. The game instead registers every item explicitly. It gives many
     * blocks no item, or an item under another id. It also uses dedicated item classes for most
     * tools, foods, buckets, throwables and placers, where many entries here are plain class_1792
     * instances.
     */
    public static final class_1792 field_8842 = blockItem("jungle_planks");  // JUNGLE_PLANKS
    public static final class_1792 field_8651 = blockItem("acacia_planks");  // ACACIA_PLANKS
    public static final class_1792 field_42687 = blockItem("cherry_planks");  // CHERRY_PLANKS
    public static final class_1792 field_8404 = blockItem("dark_oak_planks");  // DARK_OAK_PLANKS
    public static final class_1792 field_37507 = blockItem("mangrove_planks");  // MANGROVE_PLANKS
    public static final class_1792 field_40213 = blockItem("bamboo_planks");  // BAMBOO_PLANKS
    public static final class_1792 field_22031 = blockItem("crimson_planks");  // CRIMSON_PLANKS
    public static final class_1792 field_22032 = blockItem("warped_planks");  // WARPED_PLANKS
    public static final class_1792 field_17535 = blockItem("oak_sapling");  // OAK_SAPLING
    public static final class_1792 field_17536 = blockItem("spruce_sapling");  // SPRUCE_SAPLING
    public static final class_1792 field_37508 = blockItem("mangrove_propagule");  // MANGROVE_PROPAGULE
    public static final class_1792 field_8542 = blockItem("bedrock");  // BEDROCK
    public static final class_1792 field_8858 = blockItem("sand");  // SAND
    public static final class_1792 field_8110 = blockItem("gravel");  // GRAVEL
    public static final class_1792 field_22018 = blockItem("netherite_block");  // NETHERITE_BLOCK
    public static final class_1792 field_8162 = register("air", new class_1792(settings()));  // AIR (a plain item in the game, not a block item)
    public static final class_1792 field_22019 = blockItem("ancient_debris");  // ANCIENT_DEBRIS
    public static final class_1792 field_8797 = blockItem("coal_block");  // COAL_BLOCK
    public static final class_1792 field_27064 = blockItem("amethyst_block");  // AMETHYST_BLOCK
    public static final class_1792 field_27065 = blockItem("budding_amethyst");  // BUDDING_AMETHYST
    public static final class_1792 field_8773 = blockItem("iron_block");  // IRON_BLOCK
    public static final class_1792 field_27071 = blockItem("copper_block");  // COPPER_BLOCK
    public static final class_1792 field_8494 = blockItem("gold_block");  // GOLD_BLOCK
    public static final class_1792 field_8603 = blockItem("diamond_block");  // DIAMOND_BLOCK
    public static final class_1792 field_20391 = blockItem("stone");  // STONE
    public static final class_1792 field_8888 = blockItem("oak_wood");  // OAK_WOOD
    public static final class_1792 field_8583 = blockItem("oak_log");  // OAK_LOG
    public static final class_1792 field_8684 = blockItem("spruce_log");  // SPRUCE_LOG
    public static final class_1792 field_8170 = blockItem("birch_log");  // BIRCH_LOG
    public static final class_1792 field_8125 = blockItem("jungle_log");  // JUNGLE_LOG
    public static final class_1792 field_8820 = blockItem("acacia_log");  // ACACIA_LOG
    public static final class_1792 field_42692 = blockItem("cherry_log");  // CHERRY_LOG
    public static final class_1792 field_8652 = blockItem("dark_oak_log");  // DARK_OAK_LOG
    public static final class_1792 field_37512 = blockItem("mangrove_log");  // MANGROVE_LOG
    public static final class_1792 field_21981 = blockItem("crimson_stem");  // CRIMSON_STEM
    public static final class_1792 field_21982 = blockItem("warped_stem");  // WARPED_STEM
    public static final class_1792 field_41066 = blockItem("bamboo_block");  // BAMBOO_BLOCK
    public static final class_1792 field_20394 = blockItem("granite");  // GRANITE
    public static final class_1792 field_8880 = blockItem("poppy");  // POPPY
    public static final class_1792 field_8535 = blockItem("sponge");  // SPONGE
    public static final class_1792 field_8554 = blockItem("wet_sponge");  // WET_SPONGE
    public static final class_1792 field_8280 = blockItem("glass");  // GLASS
    public static final class_1792 field_27019 = blockItem("tinted_glass");  // TINTED_GLASS
    public static final class_1792 field_8055 = blockItem("lapis_block");  // LAPIS_BLOCK
    public static final class_1792 field_20384 = blockItem("sandstone");  // SANDSTONE
    public static final class_1792 field_8602 = blockItem("grass");  // GRASS
    public static final class_1792 field_19044 = blockItem("white_wool");  // WHITE_WOOL
    public static final class_1792 field_20397 = blockItem("polished_granite");  // POLISHED_GRANITE
    public static final class_1792 field_20386 = blockItem("smooth_quartz");  // SMOOTH_QUARTZ
    public static final class_1792 field_21987 = blockItem("crimson_fungus");  // CRIMSON_FUNGUS
    public static final class_1792 field_21988 = blockItem("warped_fungus");  // WARPED_FUNGUS
    public static final class_1792 field_17531 = blockItem("sugar_cane");  // SUGAR_CANE
    public static final class_1792 field_17532 = blockItem("kelp");  // KELP
    public static final class_1792 field_28654 = blockItem("moss_block");  // MOSS_BLOCK
    public static final class_1792 field_8648 = blockItem("bamboo");  // BAMBOO
    public static final class_1792 field_17520 = blockItem("cactus");  // CACTUS
    public static final class_1792 field_19060 = blockItem("clay");  // CLAY
    public static final class_1792 field_8565 = blockItem("jukebox");  // JUKEBOX
    public static final class_1792 field_20401 = blockItem("diorite");  // DIORITE
    public static final class_1792 field_17518 = blockItem("pumpkin");  // PUMPKIN
    public static final class_1792 field_17519 = blockItem("carved_pumpkin");  // CARVED_PUMPKIN
    public static final class_1792 field_8693 = blockItem("jack_o_lantern");  // JACK_O_LANTERN
    public static final class_1792 field_8328 = blockItem("netherrack");  // NETHERRACK
    public static final class_1792 field_8067 = blockItem("soul_sand");  // SOUL_SAND
    public static final class_1792 field_21999 = blockItem("soul_soil");  // SOUL_SOIL
    public static final class_1792 field_22000 = blockItem("basalt");  // BASALT
    public static final class_1792 field_8801 = blockItem("glowstone");  // GLOWSTONE
    public static final class_1792 field_20389 = blockItem("smooth_stone");  // SMOOTH_STONE
    public static final class_1792 field_8536 = blockItem("bookshelf");  // BOOKSHELF
    public static final class_1792 field_40215 = blockItem("chiseled_bookshelf");  // CHISELED_BOOKSHELF
    public static final class_1792 field_8281 = blockItem("obsidian");  // OBSIDIAN
    /**
     * This block item places only the standing block of this id; the game's torch item also places
     * the wall torch when used against a side, and the skulls below differ the same way.
     */
    public static final class_1792 field_8810 = blockItem("torch");  // TORCH
    public static final class_1792 field_20393 = blockItem("purpur_block");  // PURPUR_BLOCK
    public static final class_1792 field_8849 = blockItem("spawner");  // SPAWNER
    public static final class_1792 field_8106 = blockItem("chest");  // CHEST
    public static final class_1792 field_8465 = blockItem("crafting_table");  // CRAFTING_TABLE
    public static final class_1792 field_8732 = blockItem("furnace");  // FURNACE
    public static final class_1792 field_8426 = blockItem("ice");  // ICE
    public static final class_1792 field_8246 = blockItem("snow_block");  // SNOW_BLOCK
    public static final class_1792 field_8610 = blockItem("mycelium");  // MYCELIUM
    public static final class_1792 field_37523 = blockItem("sculk");  // SCULK
    public static final class_1792 field_20403 = blockItem("polished_diorite");  // POLISHED_DIORITE
    public static final class_1792 field_37525 = blockItem("sculk_catalyst");  // SCULK_CATALYST
    public static final class_1792 field_37538 = blockItem("sculk_shrieker");  // SCULK_SHRIEKER
    public static final class_1792 field_8657 = blockItem("enchanting_table");  // ENCHANTING_TABLE
    public static final class_1792 field_8827 = blockItem("end_portal_frame");  // END_PORTAL_FRAME
    public static final class_1792 field_20399 = blockItem("end_stone");  // END_STONE
    public static final class_1792 field_20400 = blockItem("end_stone_bricks");  // END_STONE_BRICKS
    public static final class_1792 field_8840 = blockItem("dragon_egg");  // DRAGON_EGG
    public static final class_1792 field_8466 = blockItem("ender_chest");  // ENDER_CHEST
    public static final class_1792 field_8733 = blockItem("emerald_block");  // EMERALD_BLOCK
    public static final class_1792 field_20395 = blockItem("stone_bricks");  // STONE_BRICKS
    public static final class_1792 field_28859 = blockItem("deepslate_bricks");  // DEEPSLATE_BRICKS
    public static final class_1792 field_17522 = blockItem("melon");  // MELON
    public static final class_1792 field_8782 = blockItem("anvil");  // ANVIL
    public static final class_1792 field_20402 = blockItem("quartz_block");  // QUARTZ_BLOCK
    public static final class_1792 field_20407 = blockItem("andesite");  // ANDESITE
    public static final class_1792 field_8672 = blockItem("lime_terracotta");  // LIME_TERRACOTTA
    /**
     * These are ordinary block items here; the game gives command, structure and jigsaw block
     * items an item class that only operators can place, and a rarity.
     */
    public static final class_1792 field_8866 = blockItem("command_block");  // COMMAND_BLOCK
    public static final class_1792 field_8668 = blockItem("beacon");  // BEACON
    public static final class_1792 field_20411 = blockItem("polished_andesite");  // POLISHED_ANDESITE
    public static final class_1792 field_8077 = blockItem("barrier");  // BARRIER
    public static final class_1792 field_17528 = blockItem("hay_block");  // HAY_BLOCK
    public static final class_1792 field_8260 = blockItem("terracotta");  // TERRACOTTA
    public static final class_1792 field_8081 = blockItem("packed_ice");  // PACKED_ICE
    public static final class_1792 field_8354 = blockItem("magma_block");  // MAGMA_BLOCK
    /**
     * Block items here get default settings, so the shulker box and the cake below are not held to
     * one per stack as they are in the game.
     */
    public static final class_1792 field_8545 = blockItem("shulker_box");  // SHULKER_BOX
    public static final class_1792 field_28866 = blockItem("deepslate");  // DEEPSLATE
    public static final class_1792 field_8196 = blockItem("light_blue_stained_glass_pane");  // LIGHT_BLUE_STAINED_GLASS_PANE
    public static final class_1792 field_8871 = blockItem("gray_stained_glass_pane");  // GRAY_STAINED_GLASS_PANE
    public static final class_1792 field_8305 = blockItem("sea_lantern");  // SEA_LANTERN
    public static final class_1792 field_8468 = blockItem("repeating_command_block");  // REPEATING_COMMAND_BLOCK
    public static final class_1792 field_8799 = blockItem("chain_command_block");  // CHAIN_COMMAND_BLOCK
    public static final class_1792 field_29025 = blockItem("cobbled_deepslate");  // COBBLED_DEEPSLATE
    public static final class_1792 field_8140 = blockItem("conduit");  // CONDUIT
    public static final class_1792 field_8178 = blockItem("blue_ice");  // BLUE_ICE
    public static final class_1792 field_27051 = blockItem("lightning_rod");  // LIGHTNING_ROD
    public static final class_1792 field_8566 = blockItem("daylight_detector");  // DAYLIGHT_DETECTOR
    public static final class_1792 field_8247 = blockItem("trapped_chest");  // TRAPPED_CHEST
    public static final class_1792 field_8626 = blockItem("tnt");  // TNT
    public static final class_1792 field_8230 = blockItem("redstone_lamp");  // REDSTONE_LAMP
    public static final class_1792 field_8643 = blockItem("note_block");  // NOTE_BLOCK
    /**
     * A plain item here, so it places nothing; in the game redstone is a block item that places
     * redstone wire.
     */
    public static final class_1792 field_8725 = register("redstone", new class_1792(settings()));
    public static final class_1792 field_8793 = blockItem("redstone_block");  // REDSTONE_BLOCK
    public static final class_1792 field_8249 = blockItem("piston");  // PISTON
    public static final class_1792 field_8105 = blockItem("sticky_piston");  // STICKY_PISTON
    public static final class_1792 field_8828 = blockItem("slime_block");  // SLIME_BLOCK
    public static final class_1792 field_21086 = blockItem("honey_block");  // HONEY_BLOCK
    public static final class_1792 field_8537 = blockItem("observer");  // OBSERVER
    public static final class_1792 field_8239 = blockItem("hopper");  // HOPPER
    public static final class_1792 field_8357 = blockItem("dispenser");  // DISPENSER
    public static final class_1792 field_8878 = blockItem("dropper");  // DROPPER
    public static final class_1792 field_27021 = blockItem("tuff");  // TUFF
    /**
     * The saddle, boats and horse armor here are plain items with no use behaviour, unlike the
     * dedicated item classes the game uses for them.
     */
    public static final class_1792 field_8175 = register("saddle", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8045 = register("minecart", new class_1808(class_1688.class_1689.field_7674, settings().method_7889(1)));  // MINECART
    public static final class_1792 field_8238 = blockItem("structure_block");  // STRUCTURE_BLOCK
    public static final class_1792 field_16538 = blockItem("jigsaw");  // JIGSAW
    public static final class_1792 field_8090 = register("turtle_helmet", new class_1738(class_1740.field_7890, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1786(settings().method_7895(64)));
    public static final class_1792 field_8279 = register("apple", new class_1792(settings().method_19265(food(4,0.3f).method_19242())));
    public static final class_1792 field_8102 = register("bow", new class_1753(settings().method_7895(384)));
    public static final class_1792 field_8107 = register("arrow", new class_1792(settings()));
    public static final class_1792 field_8713 = register("coal", new class_1792(settings()));
    public static final class_1792 field_8665 = register("charcoal", new class_1792(settings()));
    public static final class_1792 field_8477 = register("diamond", new class_1792(settings()));
    public static final class_1792 field_8687 = register("emerald", new class_1792(settings()));
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(settings()));
    public static final class_1792 field_8155 = register("quartz", new class_1792(settings()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(settings()));
    public static final class_1792 field_33400 = register("raw_iron", new class_1792(settings()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(settings()));
    public static final class_1792 field_33401 = register("raw_copper", new class_1792(settings()));
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(settings()));
    public static final class_1792 field_33402 = register("raw_gold", new class_1792(settings()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(settings()));
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(settings().method_24359()));
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(settings().method_24359()));
    public static final class_1792 field_8091 = register("wooden_sword", new class_1829(class_1834.field_8922, 3, -2.4f, settings()));
    public static final class_1792 field_8876 = register("wooden_shovel", new class_1821(class_1834.field_8922, 1.5f, -3.0f, settings()));
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1810(class_1834.field_8922, 1, -2.8f, settings()));
    public static final class_1792 field_8184 = register("carrot_on_a_stick", new class_1792(settings().method_7895(25)));
    public static final class_1792 field_8833 = register("elytra", new class_1770(settings().method_7895(432).method_7894(class_1814.field_8907)));
    public static final class_1792 field_8533 = register("oak_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8486 = register("spruce_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8442 = register("birch_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8730 = register("jungle_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8094 = register("acacia_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8138 = register("dark_oak_boat", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1794(class_1834.field_22033, -4, 0.0f, settings().method_24359()));
    public static final class_1792 field_8600 = register("stick", new class_1792(settings()));
    /**
     * Mushroom stew is a plain food item here, so eating it hands back no bowl, where the game's
     * stew item returns one; the same holds for the beetroot soup, rabbit stew and suspicious stew
     * entries.
     */
    public static final class_1792 field_8208 = register("mushroom_stew", new class_1792(settings().method_7889(1).method_19265(food(6,0.6f).method_19242())));
    public static final class_1792 field_8276 = register("string", new class_1792(settings()));
    public static final class_1792 field_8153 = register("feather", new class_1792(settings()));
    public static final class_1792 field_8054 = register("gunpowder", new class_1792(settings()));
    /**
     * These seeds are plain items here and place no crop; in the game the seeds, carrot, potato,
     * nether wart, cocoa beans, string, pitcher pod and berries are items that place their block.
     */
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1792(settings()));
    public static final class_1792 field_8861 = register("wheat", new class_1792(settings()));
    public static final class_1792 field_8229 = register("bread", new class_1792(settings().method_19265(food(5,0.6f).method_19242())));
    public static final class_1792 field_8267 = register("leather_helmet", new class_1738(class_1740.field_7897, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8577 = register("leather_chestplate", new class_1738(class_1740.field_7897, class_1738.class_8051.field_41935, settings()));
    public static final class_1792 field_8270 = blockItem("grass_block");  // GRASS_BLOCK
    public static final class_1792 field_8570 = register("leather_leggings", new class_1738(class_1740.field_7897, class_1738.class_8051.field_41936, settings()));
    public static final class_1792 field_8370 = register("leather_boots", new class_1738(class_1740.field_7897, class_1738.class_8051.field_41937, settings()));
    public static final class_1792 field_8283 = register("chainmail_helmet", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8873 = register("chainmail_chestplate", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41935, settings()));
    public static final class_1792 field_8218 = register("chainmail_leggings", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41936, settings()));
    public static final class_1792 field_8313 = register("chainmail_boots", new class_1738(class_1740.field_7887, class_1738.class_8051.field_41937, settings()));
    public static final class_1792 field_8743 = register("iron_helmet", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41935, settings()));
    public static final class_1792 field_8396 = register("iron_leggings", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41936, settings()));
    public static final class_1792 field_8660 = register("iron_boots", new class_1738(class_1740.field_7892, class_1738.class_8051.field_41937, settings()));
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41935, settings()));
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41936, settings()));
    public static final class_1792 field_8285 = register("diamond_boots", new class_1738(class_1740.field_7889, class_1738.class_8051.field_41937, settings()));
    public static final class_1792 field_8406 = register("wooden_axe", new class_1743(class_1834.field_8922, 6.0f, -3.2f, settings()));
    public static final class_1792 field_8167 = register("wooden_hoe", new class_1794(class_1834.field_8922, 0, -3.0f, settings()));
    public static final class_1792 field_8528 = register("stone_sword", new class_1829(class_1834.field_8927, 3, -2.4f, settings()));
    public static final class_1792 field_8776 = register("stone_shovel", new class_1821(class_1834.field_8927, 1.5f, -3.0f, settings()));
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1810(class_1834.field_8927, 1, -2.8f, settings()));
    public static final class_1792 field_8062 = register("stone_axe", new class_1743(class_1834.field_8927, 7.0f, -3.2f, settings()));
    public static final class_1792 field_8431 = register("stone_hoe", new class_1794(class_1834.field_8927, -1, -2.0f, settings()));
    public static final class_1792 field_8845 = register("golden_sword", new class_1829(class_1834.field_8929, 3, -2.4f, settings()));
    public static final class_1792 field_8322 = register("golden_shovel", new class_1821(class_1834.field_8929, 1.5f, -3.0f, settings()));
    public static final class_1792 field_8335 = register("golden_pickaxe", new class_1810(class_1834.field_8929, 1, -2.8f, settings()));
    public static final class_1792 field_8825 = register("golden_axe", new class_1743(class_1834.field_8929, 6.0f, -3.0f, settings()));
    public static final class_1792 field_8303 = register("golden_hoe", new class_1794(class_1834.field_8929, 0, -3.0f, settings()));
    public static final class_1792 field_8371 = register("iron_sword", new class_1829(class_1834.field_8923, 3, -2.4f, settings()));
    public static final class_1792 field_8699 = register("iron_shovel", new class_1821(class_1834.field_8923, 1.5f, -3.0f, settings()));
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(class_1834.field_8923, 1, -2.8f, settings()));
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(class_1834.field_8923, 6.0f, -3.1f, settings()));
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(class_1834.field_8923, -2, -1.0f, settings()));
    public static final class_1792 field_8802 = register("diamond_sword", new class_1829(class_1834.field_8930, 3, -2.4f, settings()));
    public static final class_1792 field_8250 = register("diamond_shovel", new class_1821(class_1834.field_8930, 1.5f, -3.0f, settings()));
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1810(class_1834.field_8930, 1, -2.8f, settings()));
    public static final class_1792 field_8556 = register("diamond_axe", new class_1743(class_1834.field_8930, 5.0f, -3.0f, settings()));
    public static final class_1792 field_8527 = register("diamond_hoe", new class_1794(class_1834.field_8930, -3, 0.0f, settings()));
    public static final class_1792 field_22022 = register("netherite_sword", new class_1829(class_1834.field_22033, 3, -2.4f, settings().method_24359()));
    public static final class_1792 field_22023 = register("netherite_shovel", new class_1821(class_1834.field_22033, 1.5f, -3.0f, settings().method_24359()));
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1810(class_1834.field_22033, 1, -2.8f, settings().method_24359()));
    public static final class_1792 field_22025 = register("netherite_axe", new class_1743(class_1834.field_22033, 5.0f, -3.0f, settings().method_24359()));
    public static final class_1792 field_8550 = register("bucket", new FluidBucket(null, settings().method_7889(16)));
    public static final class_1792 field_8705 = register("water_bucket", new FluidBucket(() -> class_2246.field_10382, settings().method_7889(1).method_7896(field_8550)));
    public static final class_1792 field_8831 = blockItem("dirt");  // DIRT
    public static final class_1792 field_8187 = register("lava_bucket", new FluidBucket(() -> class_2246.field_10164, settings().method_7889(1).method_7896(field_8550)));
    /**
     * Snowballs and ender pearls are plain items here and throw nothing when used, unlike the
     * game. The same holds for splash potions.
     */
    public static final class_1792 field_8543 = register("snowball", new class_1792(settings().method_7889(16)));
    public static final class_1792 field_8745 = register("leather", new class_1792(settings()));
    public static final class_1792 field_8103 = register("milk_bucket", new class_1805(settings().method_7889(1).method_7896(field_8550)));
    public static final class_1792 field_8621 = register("brick", new class_1792(settings()));
    public static final class_1792 field_8696 = register("clay_ball", new class_1792(settings()));
    public static final class_1792 field_8862 = register("golden_helmet", new class_1738(class_1740.field_7895, class_1738.class_8051.field_41934, settings()));
    public static final class_1792 field_8678 = register("golden_chestplate", new class_1738(class_1740.field_7895, class_1738.class_8051.field_41935, settings()));
    public static final class_1792 field_8416 = register("golden_leggings", new class_1738(class_1740.field_7895, class_1738.class_8051.field_41936, settings()));
    public static final class_1792 field_8753 = register("golden_boots", new class_1738(class_1740.field_7895, class_1738.class_8051.field_41937, settings()));
    public static final class_1792 field_22027 = register("netherite_helmet", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41934, settings().method_24359()));
    public static final class_1792 field_22028 = register("netherite_chestplate", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41935, settings().method_24359()));
    public static final class_1792 field_22029 = register("netherite_leggings", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41936, settings().method_24359()));
    public static final class_1792 field_22030 = register("netherite_boots", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41937, settings().method_24359()));
    public static final class_1792 field_8145 = register("flint", new class_1792(settings()));
    public static final class_1792 field_8389 = register("porkchop", new class_1792(settings().method_19265(food(3,0.3f).method_19236().method_19242())));
    public static final class_1792 field_8261 = register("cooked_porkchop", new class_1792(settings().method_19265(food(8,0.8f).method_19236().method_19242())));
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(settings().method_7894(class_1814.field_8903).method_19265(food(4,1.2f).method_19240().method_19239(new class_1293(class_1294.field_5924, 100, 1), 1.0f).method_19239(new class_1293(class_1294.field_5898, 2400, 0), 1.0f).method_19242())));
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792(settings().method_7894(class_1814.field_8904).method_19265(food(4,1.2f).method_19240().method_19239(new class_1293(class_1294.field_5924, 400, 1), 1.0f).method_19239(new class_1293(class_1294.field_5907, 6000, 0), 1.0f).method_19239(new class_1293(class_1294.field_5918, 6000, 0), 1.0f).method_19239(new class_1293(class_1294.field_5898, 2400, 3), 1.0f).method_19242())));
    public static final class_1792 field_8324 = register("bone_meal", new class_1792(settings()));
    public static final class_1792 field_8606 = register("bone", new class_1792(settings()));
    public static final class_1792 field_8460 = blockItem("coarse_dirt");  // COARSE_DIRT
    public static final class_1792 field_8479 = register("sugar", new class_1792(settings()));
    public static final class_1792 field_17534 = blockItem("cake");  // CAKE
    public static final class_1792 field_8407 = register("paper", new class_1792(settings()));
    public static final class_1792 field_8529 = register("book", new class_1792(settings()));
    public static final class_1792 field_8777 = register("slime_ball", new class_1792(settings()));
    public static final class_1792 field_8251 = register("compass", new class_1792(settings()));
    public static final class_1792 field_8378 = register("fishing_rod", new class_1787(settings().method_7895(64)));
    public static final class_1792 field_8557 = register("clock", new class_1792(settings()));
    public static final class_1792 field_27070 = register("spyglass", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(settings()));
    public static final class_1792 field_8429 = register("cod", new class_1792(settings().method_19265(food(2,0.1f).method_19242())));
    public static final class_1792 field_8209 = register("salmon", new class_1792(settings().method_19265(food(2,0.1f).method_19242())));
    /**
     * Only two effects are attached here; the game's pufferfish also adds a short nausea effect.
     */
    public static final class_1792 field_8323 = register("pufferfish", new class_1792(settings().method_19265(food(1,0.1f).method_19239(new class_1293(class_1294.field_5899, 1200, 1), 1.0f).method_19239(new class_1293(class_1294.field_5903, 300, 2), 1.0f).method_19242())));
    public static final class_1792 field_8373 = register("cooked_cod", new class_1792(settings().method_19265(food(5,0.6f).method_19242())));
    public static final class_1792 field_8509 = register("cooked_salmon", new class_1792(settings().method_19265(food(6,0.8f).method_19242())));
    public static final class_1792 field_8794 = register("ink_sac", new class_1792(settings()));
    public static final class_1792 field_28410 = register("glow_ink_sac", new class_1792(settings()));
    public static final class_1792 field_8116 = register("cocoa_beans", new class_1792(settings()));
    public static final class_1792 field_8135 = register("magma_cream", new class_1792(settings()));
    public static final class_1792 field_8740 = blockItem("brewing_stand");  // BREWING_STAND
    public static final class_1792 field_8638 = blockItem("cauldron");  // CAULDRON
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(settings()));
    public static final class_1792 field_8597 = register("glistering_melon_slice", new class_1792(settings()));
    public static final class_1792 field_8382 = blockItem("podzol");  // PODZOL
    public static final class_1792 field_8423 = register("cookie", new class_1792(settings().method_19265(food(2,0.1f).method_19242())));
    public static final class_1792 field_8868 = register("shears", new class_1820(settings().method_7895(238)));
    public static final class_1792 field_8497 = register("melon_slice", new class_1792(settings().method_19265(food(2,0.3f).method_19242())));
    public static final class_1792 field_8551 = register("dried_kelp", new class_1792(settings().method_19265(food(1,0.3f).method_19241().method_19242())));
    public static final class_1792 field_8706 = register("pumpkin_seeds", new class_1792(settings()));
    public static final class_1792 field_8188 = register("melon_seeds", new class_1792(settings()));
    public static final class_1792 field_8046 = register("beef", new class_1792(settings().method_19265(food(3,0.3f).method_19236().method_19242())));
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792(settings().method_19265(food(8,0.8f).method_19236().method_19242())));
    public static final class_1792 field_8726 = register("chicken", new class_1792(settings().method_19265(food(2,0.3f).method_19236().method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.3f).method_19242())));
    public static final class_1792 field_8544 = register("cooked_chicken", new class_1792(settings().method_19265(food(6,0.6f).method_19236().method_19242())));
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(settings().method_19265(food(4,0.1f).method_19236().method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.8f).method_19242())));
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(settings().method_7889(16)));
    public static final class_1792 field_8894 = register("blaze_rod", new class_1792(settings()));
    public static final class_1792 field_8070 = register("ghast_tear", new class_1792(settings()));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(settings()));
    public static final class_1792 field_8790 = register("nether_wart", new class_1792(settings()));
    public static final class_1792 field_8574 = register("potion", new Potion(settings().method_7889(1)));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(settings()));
    public static final class_1792 field_8680 = register("spider_eye", new class_1792(settings().method_19265(food(2,0.8f).method_19239(new class_1293(class_1294.field_5899, 100, 0), 1.0f).method_19242())));
    public static final class_1792 field_8711 = register("fermented_spider_eye", new class_1792(settings()));
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792(settings()));
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792(settings()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(settings().method_7889(1).method_7894(class_1814.field_8907)));
    public static final class_1792 field_8729 = register("nether_brick", new class_1792(settings()));
    public static final class_1792 field_8662 = register("prismarine_shard", new class_1792(settings()));
    public static final class_1792 field_8434 = register("prismarine_crystals", new class_1792(settings()));
    public static final class_1792 field_8504 = register("rabbit", new class_1792(settings().method_19265(food(3,0.3f).method_19236().method_19242())));
    public static final class_1792 field_8752 = register("cooked_rabbit", new class_1792(settings().method_19265(food(5,0.6f).method_19236().method_19242())));
    public static final class_1792 field_8308 = register("rabbit_stew", new class_1792(settings().method_7889(1).method_19265(food(10,0.6f).method_19242())));
    public static final class_1792 field_8073 = register("rabbit_foot", new class_1792(settings()));
    public static final class_1792 field_8245 = register("rabbit_hide", new class_1792(settings()));
    public static final class_1792 field_37537 = blockItem("mud");  // MUD
    public static final class_1792 field_8578 = register("iron_horse_armor", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8560 = register("golden_horse_armor", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8807 = register("diamond_horse_armor", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8719 = register("lead", new class_1792(settings()));
    public static final class_1792 field_8448 = register("name_tag", new class_1792(settings()));
    public static final class_1792 field_8748 = register("mutton", new class_1792(settings().method_19265(food(2,0.3f).method_19236().method_19242())));
    public static final class_1792 field_8347 = register("cooked_mutton", new class_1792(settings().method_19265(food(6,0.8f).method_19236().method_19242())));
    public static final class_1792 field_8287 = register("experience_bottle", new class_1792(settings().method_7894(class_1814.field_8907)));
    public static final class_1792 field_8814 = register("fire_charge", new class_1792(settings()));
    public static final class_1792 field_8674 = register("writable_book", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8360 = register("written_book", new class_1792(settings().method_7889(16)));
    public static final class_1792 field_8179 = register("carrot", new class_1792(settings().method_19265(food(3,0.6f).method_19242())));
    public static final class_1792 field_8567 = register("potato", new class_1792(settings().method_19265(food(1,0.3f).method_19242())));
    public static final class_1792 field_8512 = register("baked_potato", new class_1792(settings().method_19265(food(5,0.6f).method_19242())));
    public static final class_1792 field_8895 = register("map", new class_1792(settings()));
    public static final class_1792 field_8071 = register("golden_carrot", new class_1792(settings().method_19265(food(6,1.2f).method_19242())));
    public static final class_1792 field_8398 = blockItem("skeleton_skull");  // SKELETON_SKULL
    public static final class_1792 field_8791 = blockItem("wither_skeleton_skull");  // WITHER_SKELETON_SKULL
    public static final class_1792 field_8137 = register("nether_star", new class_1792(settings().method_7894(class_1814.field_8907)));
    public static final class_1792 field_8741 = register("pumpkin_pie", new class_1792(settings().method_19265(food(8,0.3f).method_19242())));
    public static final class_1792 field_8815 = register("shulker_shell", new class_1792(settings()));
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(settings()));
    public static final class_1792 field_8361 = register("knowledge_book", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8904)));
    public static final class_1792 field_8144 = register("music_disc_13", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8075 = register("music_disc_cat", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8425 = register("music_disc_blocks", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8623 = register("music_disc_chirp", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8502 = register("music_disc_far", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8534 = register("music_disc_mall", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8344 = register("music_disc_mellohi", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8834 = register("music_disc_stal", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8065 = register("music_disc_strad", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8355 = register("music_disc_ward", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8731 = register("music_disc_11", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_8806 = register("music_disc_wait", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_35358 = register("music_disc_otherside", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_38973 = register("music_disc_5", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_23984 = register("music_disc_pigstep", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 field_38974 = register("disc_fragment_5", new class_1792(settings()));
    public static final class_1792 field_8547 = register("trident", new class_1835(settings().method_7895(250).method_7894(class_1814.field_8904)));
    public static final class_1792 field_8614 = register("phantom_membrane", new class_1792(settings()));
    public static final class_1792 field_8864 = register("nautilus_shell", new class_1792(settings()));
    public static final class_1792 field_8207 = register("heart_of_the_sea", new class_1792(settings().method_7894(class_1814.field_8907)));
    public static final class_1792 field_8399 = register("crossbow", new class_1764(settings().method_7895(465)));
    public static final class_1792 field_8301 = register("end_crystal", new class_1792(settings().method_7894(class_1814.field_8903)));
    public static final class_1792 field_42711 = register("torchflower_seeds", new class_1792(settings()));
    public static final class_1792 field_43195 = register("pitcher_pod", new class_1792(settings()));
    public static final class_1792 field_8186 = register("beetroot", new class_1792(settings().method_19265(food(1,0.6f).method_19242())));
    public static final class_1792 field_8309 = register("beetroot_seeds", new class_1792(settings()));
    public static final class_1792 field_8515 = register("beetroot_soup", new class_1792(settings().method_7889(1).method_19265(food(6,0.6f).method_19242())));
    public static final class_1792 field_8613 = register("dragon_breath", new class_1792(settings().method_7894(class_1814.field_8907).method_7896(field_8469)));
    public static final class_1792 field_8436 = register("splash_potion", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_8236 = register("spectral_arrow", new class_1792(settings()));
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1792(settings()));
    public static final class_1792 field_8255 = register("shield", new class_1819(settings().method_7895(336)));
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8907)));
    public static final class_1792 field_20416 = blockItem("beehive");  // BEEHIVE
    /**
     * Eaten as ordinary food here. The game's honey bottle is drunk, clears poison and gives back
     * a glass bottle afterwards, which this plain item does not do.
     */
    public static final class_1792 field_20417 = register("honey_bottle", new class_1792(settings().method_7889(16).method_7896(field_8469).method_19265(food(6,0.1f).method_19242())));
    public static final class_1792 field_21087 = blockItem("honeycomb_block");  // HONEYCOMB_BLOCK
    public static final class_1792 field_23256 = blockItem("lodestone");  // LODESTONE
    public static final class_1792 field_22421 = blockItem("crying_obsidian");  // CRYING_OBSIDIAN
    public static final class_1792 field_23843 = blockItem("blackstone");  // BLACKSTONE
    public static final class_1792 field_23141 = blockItem("respawn_anchor");  // RESPAWN_ANCHOR
    public static final class_1792 field_8766 = register("suspicious_stew", new class_1792(settings().method_7889(1).method_19265(food(6,0.6f).method_19242())));
    public static final class_1792 field_8772 = blockItem("loom");  // LOOM
    public static final class_1792 field_8498 = register("flower_banner_pattern", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_39057 = register("goat_horn", new class_1792(settings().method_7889(1)));
    public static final class_1792 field_17530 = blockItem("composter");  // COMPOSTER
    public static final class_1792 field_16307 = blockItem("barrel");  // BARREL
    public static final class_1792 field_16309 = blockItem("smoker");  // SMOKER
    public static final class_1792 field_16306 = blockItem("blast_furnace");  // BLAST_FURNACE
    public static final class_1792 field_16313 = blockItem("cartography_table");  // CARTOGRAPHY_TABLE
    public static final class_1792 field_16311 = blockItem("grindstone");  // GRINDSTONE
    public static final class_1792 field_16308 = blockItem("smithing_table");  // SMITHING_TABLE
    public static final class_1792 field_16305 = blockItem("stonecutter");  // STONECUTTER
    public static final class_1792 field_16315 = blockItem("bell");  // BELL
    public static final class_1792 field_16998 = register("sweet_berries", new class_1792(settings().method_19265(food(2,0.1f).method_19241().method_19242())));
    public static final class_1792 field_28659 = register("glow_berries", new class_1792(settings().method_19265(food(2,0.1f).method_19241().method_19242())));
    public static final class_1792 field_22017 = blockItem("shroomlight");  // SHROOMLIGHT
    public static final class_1792 field_20412 = blockItem("cobblestone");  // COBBLESTONE
    public static final class_1792 field_43202 = register("archer_pottery_sherd", new class_1792(settings()));
    public static final class_1792 field_43203 = register("arms_up_pottery_sherd", new class_1792(settings()));
    public static final class_1792 field_27069 = blockItem("amethyst_cluster");  // AMETHYST_CLUSTER
    public static final class_1792 field_38746 = register("echo_shard", new class_1792(settings()));
    public static final class_1792 field_42716 = register("brush", new class_1792(settings().method_7895(64)));
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template", new class_1792(settings().method_7889(1).method_7894(class_1814.field_8907).method_24359()));
    public static final class_1792 field_8118 = blockItem("oak_planks");  // OAK_PLANKS
    public static final class_1792 field_43216 = register("prize_pottery_sherd", new class_1792(settings()));
    public static final class_1792 field_43219 = register("skull_pottery_sherd", new class_1792(settings()));
    public static final class_1792 field_8113 = blockItem("spruce_planks");  // SPRUCE_PLANKS
    public static final class_1792 field_8191 = blockItem("birch_planks");  // BIRCH_PLANKS

    /**
     * This pass does not exist in the game. Because the static block runs after every field
     * initializer, the explicit entries above already own their ids and are skipped here. Every
     * other Block constant then gets a block item under its own id, including blocks the game
     * gives no item or an item under another id.
     */
    private static void registerBlockItems() {
        for (Field f : class_2246.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !class_2248.class.isAssignableFrom(f.getType())) continue;
            try {
                class_2248 block = (class_2248) f.get(null);
                class_2960 id = block == null ? null : class_7923.field_41175.method_10221(block);
                if (id == null) continue;
                Object ex = class_7923.field_41178.method_10223(id);
                if (ex instanceof class_1792 e && id.equals(class_7923.field_41178.method_10221(e))) continue;
                class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, settings()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static class_1792.class_1793 settings() { return new class_1792.class_1793(); }

    private static class_4174.class_4175 food(int hunger, float saturation) {
        return new class_4174.class_4175().method_19238(hunger).method_19237(saturation);
    }

    // the block item registered for the block of that id; a plain item when there is no such block
    private static class_1792 blockItem(String id) {
        class_2960 rl = new class_2960(id);
        Object o = class_7923.field_41178.method_10223(rl);
        if (o instanceof class_1792 item && rl.equals(class_7923.field_41178.method_10221(item))) return item;
        Object block = class_7923.field_41175.method_10223(rl);
        if (block instanceof class_2248 b && rl.equals(class_7923.field_41175.method_10221(b))) return register(id, new class_1747(b, settings()));
        // With no block of this id a plain item is registered instead. The game builds each block
        // item from an existing block constant and has no such fallback.
        return register(id, new class_1792(settings()));
    }

    private static class_1792 register(String id, class_1792 item) {
        class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
        return item;
    }

    // water/lava bucket: places its fluid next to the clicked face; the empty bucket scoops a fluid up
    static final class FluidBucket extends class_1792 {
        private final Supplier<class_2248> fluid;
        FluidBucket(Supplier<class_2248> fluid, class_1792.class_1793 s) { super(s); this.fluid = fluid; }

        @Override
        public class_1269 method_7884(class_1838 context) {
            class_1937 world = context.method_8045();
            class_1657 player = context.method_8036();
            class_2338 pos = context.method_8037();
            class_1799 stack = context.method_8041();
            boolean creative = player != null && player.method_7337();
            // Only water and lava are picked up, matched by block type, so any state of those
            // blocks is removed. The game's bucket takes only source blocks and can also fill from
            // powder snow.
            if (fluid == null) {
                class_2680 st = world.method_8320(pos);
                class_1792 filled = st.method_27852(class_2246.field_10382) ? field_8705 : st.method_27852(class_2246.field_10164) ? field_8187 : null;
                if (filled == null) return class_1269.field_5811;
                world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
                // One fill sound plays for both water and lava; the game uses a separate lava
                // sound.
                world.method_8396(player, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
                if (!creative) give(player, context.method_20287(), stack, new class_1799(filled));
                return class_1269.method_29236(world.field_9236);
            }
            // The target comes from the clicked block and face held in the context. The game's
            // bucket casts its own ray from the player, so it also works when no block is clicked
            // and can aim at fluids.
            class_2338 target = world.method_8320(pos).method_45474() ? pos : pos.method_10093(context.method_8038());
            if (!world.method_8320(target).method_45474()) return class_1269.field_5814;
            // The fluid block replaces the target as is. The game also fills waterloggable blocks,
            // and water placed in an ultrawarm dimension evaporates there.
            world.method_8652(target, fluid.get().method_9564(), 11);
            // One empty sound plays for both fluids, where the game has a separate one for lava.
            world.method_8396(player, target, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
            if (!creative) give(player, context.method_20287(), stack, new class_1799(field_8550));
            return class_1269.method_29236(world.field_9236);
        }

        private static void give(class_1657 player, class_1268 hand, class_1799 used, class_1799 result) {
            if (player == null) return;
            if (used.method_7947() <= 1) { player.method_6122(hand, result); return; }
            used.method_7934(1);
            if (!player.method_31548().method_7394(result)) player.method_7328(result, false);
        }
    }

    // a drinkable potion: applies its effects and leaves a glass bottle
    static final class Potion extends class_1792 {
        Potion(class_1792.class_1793 s) { super(s); }

        @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }
        @Override public int method_7881(class_1799 stack) { return 32; }
        @Override public class_2561 method_7864(class_1799 stack) {
            return class_2561.method_43471(class_1844.method_8063(stack).method_8051("item.minecraft.potion.effect."));
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            user.method_6019(hand);
            return class_1271.method_22428(user.method_5998(hand));
        }

        @Override
        public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
            // Each effect is re-added as a new instance built only from its type, duration and
            // amplifier, and instant effects go through the same call. The game applies instant
            // effects at once and keeps each effect's other flags.
            if (!world.field_9236) for (class_1293 e : class_1844.method_8067(stack))
                user.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578()));
            // No statistic, advancement trigger or drink game event is recorded here, unlike the
            // game's potion item.
            if (user instanceof class_1657 p && p.method_7337()) return stack;
            stack.method_7934(1);
            if (stack.method_7960()) return new class_1799(field_8469);
            if (user instanceof class_1657 p && !p.method_31548().method_7394(new class_1799(field_8469))) p.method_7328(new class_1799(field_8469), false);
            return stack;
        }
    }

    static { registerBlockItems(); }
}
