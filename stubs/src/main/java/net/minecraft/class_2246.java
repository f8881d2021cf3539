// Stand-in for Minecraft's Blocks (plain, for running the mod without the game).
package net.minecraft;

// Every vanilla block the mod names, registered into Registries.BLOCK under its id when this class loads.
public class class_2246 {
    private static class_4970.class_2251 S() { return class_4970.class_2251.method_9637(); }
    private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }

    public static final class_2248 field_9987 = register("bedrock", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, S().method_9634().method_9632(100f).method_42327().method_51177().method_51371()));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, S().method_9634().method_9632(100f).method_42327().method_51177().method_51371().method_9640().method_9631(s -> 15)));
    /**
     * Sand, red sand and gravel are registered as plain blocks here, not as Minecraft's falling
     * blocks, so none of them drops when the block under it goes.
     */
    public static final class_2248 field_10102 = register("sand", new class_2248(S().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_10534 = register("red_sand", new class_2248(S().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_10255 = register("gravel", new class_2248(S().method_9629(0.6f, 0.6f)));
    public static final class_2248 field_10571 = register("gold_ore", new class_2248(S().method_9629(3.0f, 3.0f).method_29292()));
    public static final class_2248 field_29026 = register("deepslate_gold_ore", new class_2248(S().method_9629(4.5f, 3.0f).method_29292()));
    public static final class_2248 field_10212 = register("iron_ore", new class_2248(S().method_9629(3.0f, 3.0f).method_29292()));
    public static final class_2248 field_29027 = register("deepslate_iron_ore", new class_2248(S().method_9629(4.5f, 3.0f).method_29292()));
    public static final class_2248 field_10418 = register("coal_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(0, 2)));
    public static final class_2248 field_29219 = register("deepslate_coal_ore", new class_2431(S().method_9629(4.5f, 3.0f).method_29292(), class_6019.method_35017(0, 2)));
    public static final class_2248 field_23077 = register("nether_gold_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(0, 1)));
    public static final class_2248 field_10431 = register("oak_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10037 = register("spruce_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10511 = register("birch_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10306 = register("jungle_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10533 = register("acacia_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_42729 = register("cherry_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    /**
     * All four leaves are plain blocks here, without the distance and persistent properties
     * Minecraft's leaves use to decay when no log is near.
     */
    public static final class_2248 field_10503 = register("oak_leaves", new class_2248(S().method_9629(0.2f, 0.2f).method_9640().method_22488().method_9626(class_2498.field_11535)));
    public static final class_2248 field_42731 = register("cherry_leaves", new class_2248(S().method_9629(0.2f, 0.2f).method_9640().method_22488().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10035 = register("dark_oak_leaves", new class_2248(S().method_9629(0.2f, 0.2f).method_9640().method_22488().method_9626(class_2498.field_11535)));
    public static final class_2248 field_37551 = register("mangrove_leaves", new class_2248(S().method_9629(0.2f, 0.2f).method_9640().method_22488().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10124 = register("air", new class_2189(S().method_9634().method_42327().method_26250().method_51371()));
    public static final class_2248 field_10258 = register("sponge", new class_2248(S().method_9629(0.6f, 0.6f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10562 = register("wet_sponge", new class_2248(S().method_9629(0.6f, 0.6f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10033 = register("glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10090 = register("lapis_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(2, 5)));
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", new class_2431(S().method_9629(4.5f, 3.0f).method_29292(), class_6019.method_35017(2, 5)));
    /**
     * Lapis block takes 1.5 and 6 here; Minecraft's has hardness 3 and resistance 3.
     */
    public static final class_2248 field_10441 = register("lapis_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10200 = register("dispenser", new EntityBlock(S().method_9629(3.5f, 3.5f).method_29292(), class_2601::new));
    /**
     * Sandstone, chiseled and cut sandstone take 1.5 and 6 here; Minecraft gives all three
     * hardness 0.8.
     */
    public static final class_2248 field_9979 = register("sandstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10292 = register("chiseled_sandstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10361 = register("cut_sandstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * A plain block of hardness 2.5 here, with no instrument, note or powered state; Minecraft's
     * note block has hardness 0.8 and those three properties.
     */
    public static final class_2248 field_10179 = register("note_block", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10120 = register("white_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10010 = register("dark_oak_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_37545 = register("mangrove_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_37547 = register("muddy_mangrove_roots", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_41072 = register("bamboo_block", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_41073 = register("stripped_bamboo_block", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_37549 = register("mangrove_wood", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10446 = register("white_wool", new class_2248(S().method_9629(0.8f, 0.8f).method_9626(class_2498.field_11543)));
    public static final class_2248 field_10423 = register("gray_wool", new class_2248(S().method_9629(0.8f, 0.8f).method_9626(class_2498.field_11543)));
    public static final class_2248 field_10340 = register("stone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10113 = register("brown_wool", new class_2248(S().method_9629(0.8f, 0.8f).method_9626(class_2498.field_11543)));
    public static final class_2248 field_10170 = register("green_wool", new class_2248(S().method_9629(0.8f, 0.8f).method_9626(class_2498.field_11543)));
    public static final class_2248 field_10182 = register("dandelion", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10449 = register("poppy", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10086 = register("blue_orchid", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10226 = register("allium", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10573 = register("azure_bluet", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10270 = register("red_tulip", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10621 = register("light_blue_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10356 = register("yellow_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10109 = register("cyan_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10019 = register("purple_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10527 = register("blue_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10561 = register("green_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10069 = register("red_bed", new class_2244(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10425 = register("powered_rail", new PoweredRail(S().method_9634().method_9632(0.7f)));
    public static final class_2248 field_10615 = register("sticky_piston", new class_2665(true, S().method_9632(1.5f)));
    public static final class_2248 field_10343 = register("cobweb", new class_2248(S().method_9634().method_9629(4.0f, 4.0f).method_29292()));
    public static final class_2248 field_10479 = register("grass", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10428 = register("dead_bush", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10560 = register("piston", new class_2665(false, S().method_9632(1.5f)));
    public static final class_2248 field_9980 = register("crafting_table", new class_2304(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10293 = register("wheat", new class_2302(S().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10362 = register("farmland", new class_2344(S().method_9640().method_9629(0.6f, 0.6f)));
    /**
     * No luminance is set for the furnace, smoker or blast furnace here, so they never light up;
     * in Minecraft each gives light 13 while lit.
     */
    public static final class_2248 field_10181 = register("furnace", new EntityBlock(S().method_9629(3.5f, 3.5f).method_29292(), class_3866::new));
    public static final class_2248 field_10121 = register("oak_sign", new class_2508(S().method_9634().method_9629(1.0f, 1.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10474 = register("granite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10149 = register("oak_door", new class_2323(S().method_9629(3.0f, 3.0f).method_9626(class_2498.field_11547).method_22488()));
    public static final class_2248 field_9983 = register("ladder", new class_2399(S().method_9629(0.4f, 0.4f).method_22488()));
    public static final class_2248 field_10315 = register("pink_tulip", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10554 = register("oxeye_daisy", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10251 = register("brown_mushroom", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535).method_9631(s -> 1)));
    public static final class_2248 field_10559 = register("red_mushroom", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10205 = register("gold_block", new class_2248(S().method_9629(3.0f, 6.0f).method_29292()));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(S().method_9629(5.0f, 6.0f).method_29292()));
    /**
     * Bricks take hardness 1.5 here; Minecraft's have 2.
     */
    public static final class_2248 field_10104 = register("bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10375 = register("tnt", new class_2530(S().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10504 = register("bookshelf", new class_2248(S().method_9629(1.5f, 1.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_9989 = register("mossy_cobblestone", new class_2248(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(S().method_9629(50f, 1200f).method_29292()));
    public static final class_2248 field_10336 = register("torch", new class_2248(S().method_9634().method_9618().method_9626(class_2498.field_11547).method_9631(s -> 14)));
    public static final class_2248 field_10099 = register("wall_torch", new class_2555(S().method_9634().method_9618().method_9626(class_2498.field_11547).method_9631(s -> 14)));
    public static final class_2248 field_10036 = register("fire", new class_2248(S().method_9634().method_9618().method_51371().method_42327().method_9631(s -> 15)));
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(S().method_9634().method_9618().method_51371().method_42327().method_9631(s -> 10)));
    public static final class_2248 field_10260 = register("spawner", new EntityBlock(S().method_9629(5.0f, 5.0f).method_29292().method_22488(), class_2636::new));
    public static final class_2248 field_10563 = register("oak_stairs", new class_2510(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10034 = register("chest", new class_2281(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10091 = register("redstone_wire", new class_2457(S().method_9634().method_9618()));
    public static final class_2248 field_10442 = register("diamond_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(3, 7)));
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", new class_2431(S().method_9629(4.5f, 3.0f).method_29292(), class_6019.method_35017(3, 7)));
    public static final class_2248 field_10201 = register("diamond_block", new class_2248(S().method_9629(5.0f, 6.0f).method_29292()));
    public static final class_2248 field_10080 = register("redstone_ore", new class_2248(S().method_9629(3.0f, 3.0f).method_29292()));
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", new class_2248(S().method_9629(4.5f, 3.0f).method_29292()));
    /**
     * Both redstone torches use the always-on power source below, so they have no lit state and
     * never go out, unlike Minecraft's, which turn off while the block they hang on is powered.
     */
    public static final class_2248 field_10523 = register("redstone_torch", new PowerSource(S().method_9634().method_9618().method_9631(s -> 7)));
    public static final class_2248 field_10301 = register("redstone_wall_torch", new PowerSource(S().method_9634().method_9618().method_9631(s -> 7)));
    public static final class_2248 field_10289 = register("polished_granite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10494 = register("stone_button", new class_2269(S().method_9634().method_9632(0.5f), 20));
    public static final class_2248 field_10477 = register("snow", new class_2248(S().method_51371().method_9629(0.1f, 0.1f)));
    public static final class_2248 field_10295 = register("ice", new class_2248(S().method_9629(0.5f, 0.5f).method_9628(0.98f).method_9626(class_2498.field_11537).method_22488()));
    public static final class_2248 field_10491 = register("snow_block", new class_2248(S().method_9629(0.2f, 0.2f).method_29292()));
    public static final class_2248 field_10029 = register("cactus", new class_2266(S().method_9640().method_9629(0.4f, 0.4f).method_9626(class_2498.field_11543)));
    /**
     * Clay takes hardness 0.5 here; Minecraft uses 0.6.
     */
    public static final class_2248 field_10460 = register("clay", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10424 = register("sugar_cane", new class_2523(S().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    /**
     * Fences are plain blocks here, without the north, east, south and west connection properties,
     * and the wooden ones get resistance 6 where Minecraft gives them 3.
     */
    public static final class_2248 field_10620 = register("oak_fence", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10261 = register("pumpkin", new class_2248(S().method_9629(1.0f, 1.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10515 = register("netherrack", new class_2248(S().method_9629(0.4f, 0.4f).method_29292()));
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(S().method_9629(0.5f, 0.5f)));
    public static final class_2248 field_22090 = register("soul_soil", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    /**
     * Basalt, polished basalt and smooth basalt take 1.5 and 6 here; Minecraft gives all three
     * 1.25 and 4.2.
     */
    public static final class_2248 field_22091 = register("basalt", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10363 = register("lever", new Lever(S().method_9634().method_9632(0.5f)));
    public static final class_2248 field_9973 = register("iron_door", new class_2323(S().method_9629(5.0f, 5.0f).method_29292().method_22488()));
    public static final class_2248 field_10056 = register("stone_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10065 = register("mossy_stone_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10416 = register("cracked_stone_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10552 = register("chiseled_stone_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10508 = register("diorite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_37557 = register("mud_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * A plain block with stone's strength here; Minecraft's infested stone has half of stone's
     * hardness and releases a silverfish when broken.
     */
    public static final class_2248 field_10277 = register("infested_stone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * Mushroom block and stem take 1.5 and 6 and need a tool here; Minecraft's have hardness 0.2,
     * need no tool and carry six face properties.
     */
    public static final class_2248 field_10240 = register("red_mushroom_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10556 = register("mushroom_stem", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * Iron bars and chain take hardness 2 and need no tool here; Minecraft gives both hardness 5
     * and requires a tool.
     */
    public static final class_2248 field_10576 = register("iron_bars", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_23985 = register("chain", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10285 = register("glass_pane", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_23151 = register("polished_basalt", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_22092 = register("soul_torch", new class_2248(S().method_9634().method_9618().method_9626(class_2498.field_11547).method_9631(s -> 10)));
    public static final class_2248 field_22093 = register("soul_wall_torch", new class_2248(S().method_9634().method_9618().method_9626(class_2498.field_11547).method_9631(s -> 10)));
    public static final class_2248 field_10171 = register("glowstone", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_10316 = register("nether_portal", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_9634().method_9631(s -> 11)));
    public static final class_2248 field_10147 = register("carved_pumpkin", new class_2248(S().method_9629(1.0f, 1.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10450 = register("repeater", new class_2462(S().method_9618()));
    public static final class_2248 field_10087 = register("white_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10227 = register("orange_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10271 = register("light_blue_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10049 = register("yellow_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10555 = register("gray_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10399 = register("purple_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10060 = register("blue_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10357 = register("green_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_9997 = register("black_stained_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10137 = register("oak_trapdoor", new class_2533(S().method_9629(3.0f, 3.0f).method_9626(class_2498.field_11547).method_22488()));
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2453(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537)));
    public static final class_2248 field_10013 = register("emerald_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(3, 7)));
    public static final class_2248 field_29220 = register("deepslate_emerald_ore", new class_2431(S().method_9629(4.5f, 3.0f).method_29292(), class_6019.method_35017(3, 7)));
    /**
     * A plain block of 1.5 and 6 here, with no block entity; Minecraft's ender chest has 22.5 and
     * 600, gives light 7 and opens the player's ender inventory.
     */
    public static final class_2248 field_10443 = register("ender_chest", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10348 = register("tripwire_hook", new class_2248(S().method_9634().method_9629(0f, 0f)));
    public static final class_2248 field_10234 = register("emerald_block", new class_2248(S().method_9629(5.0f, 6.0f).method_29292()));
    public static final class_2248 field_10569 = register("spruce_stairs", new class_2510(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10346 = register("polished_diorite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10525 = register("command_block", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_10327 = register("beacon", new class_2248(S().method_9629(3.0f, 3.0f).method_9631(s -> 15)));
    public static final class_2248 field_10625 = register("cobblestone_wall", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10545 = register("melon", new class_2248(S().method_9629(1.0f, 1.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_9984 = register("pumpkin_stem", new class_2513(S().method_9634().method_9640().method_9618()));
    public static final class_2248 field_10168 = register("melon_stem", new class_2513(S().method_9634().method_9640().method_9618()));
    /**
     * Vine breaks instantly here; Minecraft's has hardness 0.2.
     */
    public static final class_2248 field_10597 = register("vine", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10392 = register("stone_brick_stairs", new class_2510(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10402 = register("mycelium", new class_2248(S().method_9629(0.6f, 0.6f).method_9640().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10588 = register("lily_pad", new class_2248(S().method_9618().method_51371().method_9626(class_2498.field_11535)));
    /**
     * Nether bricks take hardness 1.5 here, as do red nether bricks further down; Minecraft gives
     * both 2.
     */
    public static final class_2248 field_10266 = register("nether_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10364 = register("nether_brick_fence", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_9974 = register("nether_wart", new class_2421(S().method_9634().method_9640().method_9618()));
    public static final class_2248 field_10485 = register("enchanting_table", new class_2248(S().method_9629(5.0f, 1200f).method_29292()));
    public static final class_2248 field_10333 = register("brewing_stand", new EntityBlock(S().method_9629(0.5f, 0.5f).method_29292().method_22488().method_9631(s -> 1), class_2589::new));
    public static final class_2248 field_10593 = register("cauldron", new class_2248(S().method_9629(2.0f, 2.0f).method_22488()));
    public static final class_2248 field_10027 = register("end_portal", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_9634().method_9631(s -> 15)));
    public static final class_2248 field_10398 = register("end_portal_frame", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_9631(s -> 1)));
    public static final class_2248 field_10471 = register("end_stone", new class_2248(S().method_9629(3.0f, 9.0f).method_29292()));
    public static final class_2248 field_10115 = register("andesite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10535 = register("anvil", new class_2199(S().method_9629(5.0f, 1200f).method_29292().method_22488()));
    public static final class_2248 field_10380 = register("trapped_chest", new class_2281(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10377 = register("comparator", new class_2286(S().method_9618()));
    /**
     * A plain block here, without the power and inverted properties Minecraft's daylight detector
     * uses to turn sky light into redstone power.
     */
    public static final class_2248 field_10429 = register("daylight_detector", new class_2248(S().method_9629(0.2f, 0.2f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10609 = register("carrots", new class_2302(S().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10247 = register("potatoes", new class_2302(S().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10057 = register("oak_button", new class_2269(S().method_9634().method_9632(0.5f), 30));
    public static final class_2248 field_10093 = register("polished_andesite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10616 = register("dark_oak_stairs", new class_2510(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10030 = register("slime_block", new class_2248(S().method_9618().method_22488().method_9628(0.8f)));
    public static final class_2248 field_10499 = register("barrier", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_22488()));
    public static final class_2248 field_31037 = register("light", new class_6089(S().method_9629(-1f, 3600000f).method_22488().method_51371().method_42327()));
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(S().method_9629(5.0f, 5.0f).method_29292().method_22488()));
    public static final class_2248 field_10135 = register("prismarine", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10002 = register("redstone_block", new PowerSource(S().method_9629(5.0f, 6.0f).method_29292()));
    public static final class_2248 field_10213 = register("nether_quartz_ore", new class_2431(S().method_9629(3.0f, 3.0f).method_29292(), class_6019.method_35017(2, 5)));
    public static final class_2248 field_10312 = register("hopper", new EntityBlock(S().method_9629(3.0f, 4.8f).method_29292().method_22488(), class_2614::new));
    /**
     * Quartz block and pillar, and quartz bricks further down, take 1.5 and 6 here; Minecraft
     * gives them 0.8.
     */
    public static final class_2248 field_10153 = register("quartz_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10437 = register("quartz_pillar", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10228 = register("dropper", new EntityBlock(S().method_9629(3.5f, 3.5f).method_29292(), class_2601::new));
    public static final class_2248 field_10611 = register("white_terracotta", new class_2248(S().method_9629(1.25f, 4.2f).method_29292()));
    public static final class_2248 field_10184 = register("orange_terracotta", new class_2248(S().method_9629(1.25f, 4.2f).method_29292()));
    public static final class_2248 field_10328 = register("red_terracotta", new class_2248(S().method_9629(1.25f, 4.2f).method_29292()));
    public static final class_2248 field_9991 = register("white_stained_glass_pane", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_10415 = register("terracotta", new class_2248(S().method_9629(1.25f, 4.2f).method_29292()));
    /**
     * Coal block takes hardness 1.5 here; Minecraft's has 5.
     */
    public static final class_2248 field_10381 = register("coal_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10225 = register("packed_ice", new class_2248(S().method_9629(0.5f, 0.5f).method_9628(0.98f).method_9626(class_2498.field_11537)));
    public static final class_2248 field_10214 = register("tall_grass", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(S().method_9629(0.6f, 0.6f).method_9640().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10006 = register("prismarine_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10297 = register("dark_prismarine", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10174 = register("sea_lantern", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_10359 = register("hay_block", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_40292 = register("bamboo_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10351 = register("cobblestone_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10131 = register("stone_brick_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10566 = register("dirt", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10390 = register("nether_brick_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10237 = register("quartz_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_29292()));
    /**
     * Smooth stone, smooth sandstone and smooth quartz take hardness 1.5 here; Minecraft gives all
     * three 2.
     */
    public static final class_2248 field_10360 = register("smooth_stone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10467 = register("smooth_sandstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_9978 = register("smooth_quartz", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10119 = register("oak_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10071 = register("spruce_slab", new class_2482(S().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10341 = register("beetroots", new class_2302(S().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10613 = register("end_gateway", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_9634().method_9631(s -> 15)));
    public static final class_2248 field_10263 = register("repeating_command_block", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_10395 = register("chain_command_block", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_10110 = register("frosted_ice", new class_2248(S().method_9629(0.5f, 0.5f).method_9628(0.98f).method_9626(class_2498.field_11537).method_22488()));
    public static final class_2248 field_10092 = register("magma_block", new class_2248(S().method_9629(0.5f, 0.5f).method_29292().method_9631(s -> 3)));
    public static final class_2248 field_9986 = register("red_nether_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    /**
     * Bone block takes 1.5 and 6 here; Minecraft's has hardness and resistance 2.
     */
    public static final class_2248 field_10166 = register("bone_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10369 = register("structure_void", new class_2248(S().method_9629(-1f, 3600000f).method_42327().method_9634()));
    public static final class_2248 field_10282 = register("observer", new class_2426(S().method_9629(3.0f, 3.0f).method_29292()));
    public static final class_2248 field_10020 = register("spruce_fence", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10132 = register("dark_oak_fence", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10521 = register("spruce_door", new class_2323(S().method_9629(3.0f, 3.0f).method_9626(class_2498.field_11547).method_22488()));
    public static final class_2248 field_10403 = register("dark_oak_door", new class_2323(S().method_9629(3.0f, 3.0f).method_9626(class_2498.field_11547).method_22488()));
    public static final class_2248 field_10286 = register("purpur_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10505 = register("purpur_pillar", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10462 = register("end_stone_bricks", new class_2248(S().method_9629(3.0f, 9.0f).method_29292()));
    public static final class_2248 field_10542 = register("yellow_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10421 = register("lime_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10038 = register("gray_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10172 = register("light_gray_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10206 = register("purple_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10011 = register("blue_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10439 = register("brown_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10367 = register("green_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10058 = register("red_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10458 = register("black_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10520 = register("podzol", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10210 = register("orange_concrete", new class_2248(S().method_9629(1.8f, 1.8f).method_29292()));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(S().method_9629(2.0f, 6.0f).method_29292()));
    public static final class_2248 field_10384 = register("blue_ice", new class_2248(S().method_9629(2.8f, 2.8f).method_9628(0.989f).method_9626(class_2498.field_11537)));
    public static final class_2248 field_10211 = register("bamboo", new class_2211(S().method_9640().method_9629(1.0f, 1.0f).method_22488()));
    public static final class_2248 field_10269 = register("brick_wall", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10252 = register("stone_brick_wall", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10630 = register("sandstone_wall", new class_2248(S().method_9629(2.0f, 6.0f).method_22488()));
    public static final class_2248 field_10083 = register("loom", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16328 = register("barrel", new class_3708(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16334 = register("smoker", new EntityBlock(S().method_9629(3.5f, 3.5f).method_29292(), class_3723::new));
    public static final class_2248 field_16333 = register("blast_furnace", new EntityBlock(S().method_9629(3.5f, 3.5f).method_29292(), class_3720::new));
    public static final class_2248 field_16336 = register("cartography_table", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16337 = register("grindstone", new class_2248(S().method_9629(2.0f, 2.0f).method_22488()));
    public static final class_2248 field_10243 = register("void_air", new class_2189(S().method_9634().method_42327().method_26250().method_51371()));
    public static final class_2248 field_10543 = register("cave_air", new class_2189(S().method_9634().method_42327().method_26250().method_51371()));
    public static final class_2248 field_10422 = register("bubble_column", new class_2248(S().method_9634().method_42327().method_51177().method_51371()));
    public static final class_2248 field_22126 = register("crimson_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_22127 = register("warped_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_9975 = register("spruce_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_16329 = register("smithing_table", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    /**
     * Bell takes hardness 2 and needs no tool here; Minecraft's has hardness 5 and requires a
     * tool.
     */
    public static final class_2248 field_16332 = register("bell", new class_2248(S().method_9629(2.0f, 2.0f).method_22488()));
    public static final class_2248 field_16541 = register("lantern", new class_2248(S().method_9629(3.5f, 3.5f).method_22488().method_9631(s -> 15)));
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248(S().method_9629(3.5f, 3.5f).method_22488().method_9631(s -> 10)));
    public static final class_2248 field_17350 = register("campfire", new class_2248(S().method_9629(2.0f, 2.0f).method_22488().method_9631(s -> 15)));
    public static final class_2248 field_23860 = register("soul_campfire", new class_2248(S().method_9629(2.0f, 2.0f).method_22488().method_9631(s -> 10)));
    public static final class_2248 field_22111 = register("warped_stem", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_22113 = register("warped_nylium", new class_2248(S().method_9629(0.4f, 0.4f).method_29292()));
    public static final class_2248 field_22118 = register("crimson_stem", new class_2248(S().method_9629(2.0f, 2.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_22120 = register("crimson_nylium", new class_2248(S().method_9629(0.4f, 0.4f).method_29292()));
    /**
     * Shroomlight takes hardness 0.3 here; Minecraft's has 1.
     */
    public static final class_2248 field_22122 = register("shroomlight", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_23880 = register("gilded_blackstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_23868 = register("quartz_bricks", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_10465 = register("structure_block", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_16540 = register("jigsaw", new class_2248(S().method_9629(-1f, 3600000f).method_42327()));
    public static final class_2248 field_17563 = register("composter", new class_2248(S().method_9629(2.5f, 2.5f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_21211 = register("honey_block", new class_2248(S().method_9618().method_22488().method_23351(0.4f).method_23352(0.5f)));
    /**
     * Honeycomb block takes 1.5 and 6 and needs a tool here; Minecraft's has hardness 0.6 and
     * needs none.
     */
    public static final class_2248 field_21212 = register("honeycomb_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(S().method_9629(50f, 1200f).method_29292().method_9626(class_2498.field_22150)));
    public static final class_2248 field_22109 = register("ancient_debris", new class_2248(S().method_9629(30f, 1200f).method_29292()));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(S().method_9629(50f, 1200f).method_29292().method_9631(s -> 10)));
    public static final class_2248 field_23869 = register("blackstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * Polished blackstone takes hardness 1.5 here; Minecraft's has 2.
     */
    public static final class_2248 field_23873 = register("polished_blackstone", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * Calcite takes 1.5 and 6 here; Minecraft's has hardness 0.75.
     */
    public static final class_2248 field_27114 = register("calcite", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(S().method_9629(0.3f, 0.3f).method_22488().method_9626(class_2498.field_11537)));
    /**
     * Sculk sensor takes hardness 2 here, catalyst and shrieker below too; Minecraft gives the
     * sensor 1.5 and the other two 3.
     */
    public static final class_2248 field_28108 = register("sculk_sensor", new class_2248(S().method_9629(2.0f, 2.0f).method_22488().method_9631(s -> 1)));
    public static final class_2248 field_37568 = register("sculk", new class_2248(S().method_9629(0.2f, 0.2f)));
    /**
     * Sculk vein breaks instantly here; Minecraft's has hardness 0.2.
     */
    public static final class_2248 field_37569 = register("sculk_vein", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_37570 = register("sculk_catalyst", new class_2248(S().method_9629(2.0f, 2.0f).method_22488().method_9631(s -> 6)));
    public static final class_2248 field_37571 = register("sculk_shrieker", new class_2248(S().method_9629(2.0f, 2.0f).method_22488()));
    public static final class_2248 field_10334 = register("jungle_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    /**
     * Copper block and cut copper take hardness 1.5 here; Minecraft gives both 3.
     */
    public static final class_2248 field_27119 = register("copper_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_27120 = register("copper_ore", new class_2248(S().method_9629(3.0f, 3.0f).method_29292()));
    public static final class_2248 field_29221 = register("deepslate_copper_ore", new class_2248(S().method_9629(4.5f, 3.0f).method_29292()));
    public static final class_2248 field_27124 = register("cut_copper", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_27159 = register("amethyst_block", new class_2248(S().method_9629(1.5f, 1.5f).method_29292().method_9626(class_2498.field_27197)));
    public static final class_2248 field_27160 = register("budding_amethyst", new class_2248(S().method_9629(1.5f, 1.5f).method_29292().method_9626(class_2498.field_27197)));
    public static final class_2248 field_27161 = register("amethyst_cluster", new class_2248(S().method_9629(2.0f, 2.0f).method_22488().method_9631(s -> 5)));
    public static final class_2248 field_27165 = register("tuff", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_28681 = register("moss_block", new class_2248(S().method_9629(0.1f, 0.1f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    public static final class_2248 field_37576 = register("mud", new class_2248(S().method_9629(0.5f, 0.5f).method_9626(class_2498.field_11535)));
    /**
     * Deepslate takes hardness 3.5 here; Minecraft's has 3, while cobbled deepslate has 3.5 in
     * both.
     */
    public static final class_2248 field_28888 = register("deepslate", new class_2248(S().method_9629(3.5f, 6.0f).method_29292()));
    public static final class_2248 field_29031 = register("cobbled_deepslate", new class_2248(S().method_9629(3.5f, 6.0f).method_29292()));
    public static final class_2248 field_10218 = register("acacia_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_28896 = register("deepslate_tiles", new class_2248(S().method_9629(3.5f, 6.0f).method_29292()));
    public static final class_2248 field_28900 = register("deepslate_bricks", new class_2248(S().method_9629(3.5f, 6.0f).method_29292()));
    public static final class_2248 field_28048 = register("pointed_dripstone", new class_2248(S().method_9629(2.0f, 2.0f).method_22488()));
    public static final class_2248 field_28049 = register("dripstone_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * Moss carpet breaks instantly here; Minecraft's has hardness 0.1.
     */
    public static final class_2248 field_28680 = register("moss_carpet", new class_2248(S().method_9618().method_51371().method_9626(class_2498.field_11535)));
    public static final class_2248 field_29222 = register("cracked_deepslate_bricks", new class_2248(S().method_9629(3.5f, 6.0f).method_29292()));
    public static final class_2248 field_29032 = register("smooth_basalt", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    /**
     * The three raw ore blocks take hardness 1.5 here; Minecraft gives them 5.
     */
    public static final class_2248 field_33508 = register("raw_iron_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_33509 = register("raw_copper_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_33510 = register("raw_gold_block", new class_2248(S().method_9629(1.5f, 6.0f).method_29292()));
    public static final class_2248 field_37572 = register("ochre_froglight", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_37573 = register("verdant_froglight", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_37574 = register("pearlescent_froglight", new class_2248(S().method_9629(0.3f, 0.3f).method_9626(class_2498.field_11537).method_9631(s -> 15)));
    public static final class_2248 field_38420 = register("reinforced_deepslate", new class_2248(S().method_9629(55f, 1200f)));
    public static final class_2248 field_10075 = register("dark_oak_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_37577 = register("mangrove_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_40294 = register("bamboo_planks", new class_2248(S().method_9629(2.0f, 3.0f).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10394 = register("oak_sapling", new class_2248(S().method_9634().method_9618().method_51371().method_9626(class_2498.field_11535)));

    // a block whose block entity is made by the factory (furnaces, hoppers, dispensers, brewing stand, spawner)
    private static class EntityBlock extends class_2237 {
        private final class_2591.class_5559<?> factory;
        EntityBlock(class_4970.class_2251 settings, class_2591.class_5559<?> factory) { super(settings); this.factory = factory; }
        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
        @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
        /**
         * Only the spawner's type gets a ticker, since checkType gives null for every other type,
         * so furnaces, smokers, blast furnaces, brewing stands and hoppers never tick here, unlike
         * in Minecraft.
         */
        @Override public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {  // getTicker (the spawner's, on the server)
            return world.field_9236 ? null : method_31618(type, class_2591.field_11889, class_2636::serverTick);
        }
        @Override public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            class_2248.dropInventory(state, world, pos, newState);
            super.method_9536(state, world, pos, newState, moved);
        }
    }
    // a straight rail that is powered while receiving redstone power
    private static class PoweredRail extends class_2241 {
        static final class_2746 POWERED = class_2741.field_12484;
        PoweredRail(class_4970.class_2251 settings) { super(true, settings); method_9590(method_9564().method_11657(class_2741.field_12542, class_2768.field_12665).method_11657(POWERED, false)); }
        @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(class_2741.field_12542, POWERED); }
        @Override public class_2769<class_2768> method_9474() { return class_2741.field_12542; }
        @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 src, class_2338 srcPos, boolean notify) {
            super.method_9612(state, world, pos, src, srcPos, notify);
            class_2680 now = world.method_8320(pos);
            if (!now.method_27852(this)) return;
            // Only direct redstone power turns the rail on here; Minecraft's powered rail also
            // passes power along up to eight connected powered rails.
            boolean p = world.method_49803(pos);
            if (p != now.method_11654(POWERED)) world.method_8652(pos, now.method_11657(POWERED, p), 3);
        }
    }
    // always gives full redstone power (redstone block, redstone torch)
    private static class PowerSource extends class_2248 {
        PowerSource(class_4970.class_2251 settings) { super(settings); }
        @Override public boolean method_9506(class_2680 state) { return true; }
        /**
         * Weak power 15 toward every side and no strong power; Minecraft's redstone torch gives
         * none to the block it hangs on and strongly powers the block above.
         */
        @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return 15; }
    }
    // use flips it; powers while on
    private static class Lever extends class_2248 {
        static final class_2746 POWERED = class_2741.field_12484;
        Lever(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(POWERED, false)); }
        @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(POWERED); }
        @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            world.method_8652(pos, state.method_11657(POWERED, !state.method_11654(POWERED)), 3);
            world.method_8452(pos, this);
            return class_1269.method_29236(world.method_8608());
        }
        @Override public boolean method_9506(class_2680 state) { return true; }
        @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return state.method_11654(POWERED) ? 15 : 0; }
        /**
         * Strong power toward every side here; Minecraft's lever strongly powers only the block it
         * is mounted on.
         */
        @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return method_9524(state, world, pos, dir); }
    }
}
