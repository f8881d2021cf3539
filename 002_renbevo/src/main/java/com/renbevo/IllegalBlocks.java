/*
 * Creates and registers items for six existing blocks plus fifteen light-level items, all under
 * the "renbevo" namespace, and keeps them in public static fields. initialize() drives the work.
 * It calls registerSafeBlock for each of the six blocks, then registerLightBlock for levels 1 to
 * 15, then appends every result to ALL_ITEMS in that same order. Both helpers catch an Exception
 * thrown while building or registering, and register a plain item under the same id instead.
 * LightBlockItem, the item type used for the levels, lets placement run and then rewrites the
 * placed state so its level property matches the item's level.
 */
package com.renbevo;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6089;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers six item wrappers and fifteen light levels under "renbevo" ids. initialize()
 * appends to ALL_ITEMS on every call, so calling it twice puts every entry in the list twice.
 */
public class IllegalBlocks {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/IllegalBlocks");
    
    // 6种OP方块
    public static class_1792 COMMAND_BLOCK;
    /**
     * These fields, like COMMAND_BLOCK above, are assigned by initialize and not at class load, so
     * they are null until it runs.
     */
    public static class_1792 CHAIN_COMMAND_BLOCK;
    public static class_1792 REPEATING_COMMAND_BLOCK;
    public static class_1792 STRUCTURE_BLOCK;
    public static class_1792 STRUCTURE_VOID;
    public static class_1792 BARRIER;
    
    // 15个等级光源
    public static final class_1792[] LIGHT_BLOCKS = new class_1792[16];
    
    /**
     * initialize fills this in a fixed order: the six block items first, then light levels 1
     * through 15.
     */
    public static final List<class_1792> ALL_ITEMS = new ArrayList<>();
    
    /**
     * If building the class_1747 throws, a plain class_1792 is registered under the same id
     * "renbevo:illegal_<id>", so the caller always gets a non-null item. Only the exception
     * message is logged.
     */
    private static class_1792 registerSafeBlock(String id, class_2248 block) {
        try {
            // The try covers both building the wrapper and registering it, so a failure in either
            // step leads to the fallback. The fallback keeps the same rarity, field_8904, and adds
            // a stack size of 64.
            class_1792 item = new class_1747(block, new FabricItemSettings()
                .rarity(class_1814.field_8904));
            return class_2378.method_10230(class_7923.field_41178, 
                new class_2960("renbevo", "illegal_" + id), item);
        } catch (Exception e) {
            LOGGER.warn("无法注册违规方块 {}，降级为占位物品: {}", id, e.getMessage());
            class_1792 fallback = new class_1792(new FabricItemSettings()
                .rarity(class_1814.field_8904)
                .maxCount(64));
            return class_2378.method_10230(class_7923.field_41178, 
                new class_2960("renbevo", "illegal_" + id), fallback);
        }
    }
    
    /**
     * The id already carries the prefix, so registerSafeBlock's "illegal_" is not added again.
     * Level 7 registers as "renbevo:illegal_light_7".
     */
    private static class_1792 registerLightBlock(int level) {
        String id = "illegal_light_" + level;
        try {
            // Each level gets its own LightBlockItem instance, because the level lives in the item
            // and not in the block it wraps.
            class_1792 item = new LightBlockItem(level, new FabricItemSettings()
                .rarity(class_1814.field_8904)
                .maxCount(64));
            return class_2378.method_10230(class_7923.field_41178, 
                new class_2960("renbevo", id), item);
        } catch (Exception e) {
            LOGGER.warn("无法注册光源方块 {}，降级: {}", id, e.getMessage());
            class_1792 fallback = new class_1792(new FabricItemSettings()
                .rarity(class_1814.field_8904)
                .maxCount(64));
            return class_2378.method_10230(class_7923.field_41178, 
                new class_2960("renbevo", id), fallback);
        }
    }
    
    /**
     * All fifteen instances wrap the same block, class_2246.field_31037. lightLevel is the only
     * thing that tells them apart, both in the name text and in the state written on placement.
     */
    public static class LightBlockItem extends class_1747 {
        private final int lightLevel;
        
        public LightBlockItem(int lightLevel, class_1792.class_1793 settings) {
            super(class_2246.field_31037, settings);
            this.lightLevel = lightLevel;
        }
        
        /**
         * Returns the same text as method_7864, so the label changes only with the level and never
         * with the stack; level 7 shows "[等级 7]".
         */
        public class_2561 method_7848() {
            return class_2561.method_43470("§b光源方块 §e[等级 " + lightLevel + "]");
        }
        
        public class_2561 method_7864(class_1799 stack) {
            return class_2561.method_43470("§b光源方块 §e[等级 " + lightLevel + "]");
        }
        
        @Override
        protected boolean method_7710(class_2338 pos, class_1937 world, class_1657 player,
                class_1799 stack, class_2680 state) {
            // super's result is kept and returned unchanged. The level state is written after that
            // call, so it is the last write this method makes at pos.
            boolean result = super.method_7710(pos, world, player, stack, state);
            // Starts from the block's default state and sets class_6089.field_31187 to lightLevel;
            // registerLightBlock only ever passes values from 1 to 15.
            class_2680 lightState = class_2246.field_31037.method_9564()
                .method_11657(class_6089.field_31187, lightLevel);
            world.method_8501(pos, lightState);
            return result;
        }
    }
    
    public static void initialize() {
        // 6种OP方块
        COMMAND_BLOCK = registerSafeBlock("command_block", class_2246.field_10525);
        CHAIN_COMMAND_BLOCK = registerSafeBlock("chain_command_block", class_2246.field_10395);
        REPEATING_COMMAND_BLOCK = registerSafeBlock("repeating_command_block", class_2246.field_10263);
        STRUCTURE_BLOCK = registerSafeBlock("structure_block", class_2246.field_10465);
        STRUCTURE_VOID = registerSafeBlock("structure_void", class_2246.field_10369);
        BARRIER = registerSafeBlock("barrier", class_2246.field_10499);
        
        // 15个等级光源
        for (int i = 1; i <= 15; i++) {
            // The index equals the level, so LIGHT_BLOCKS[7] holds the level 7 item; this loop
            // never writes slot 0.
            LIGHT_BLOCKS[i] = registerLightBlock(i);
        }
        
        // 添加到ALL_ITEMS
        ALL_ITEMS.add(COMMAND_BLOCK);
        ALL_ITEMS.add(CHAIN_COMMAND_BLOCK);
        ALL_ITEMS.add(REPEATING_COMMAND_BLOCK);
        ALL_ITEMS.add(STRUCTURE_BLOCK);
        ALL_ITEMS.add(STRUCTURE_VOID);
        ALL_ITEMS.add(BARRIER);
        for (int i = 1; i <= 15; i++) {
            ALL_ITEMS.add(LIGHT_BLOCKS[i]);
        }
        
        // The counts in this message are literal text and are not computed, so adding an entry
        // needs a matching edit here.
        LOGGER.info("违规方块注册完成：6 种 OP 方块 + 15 级光源 = 共 21 项 (v1.3.26)");
    }
}
