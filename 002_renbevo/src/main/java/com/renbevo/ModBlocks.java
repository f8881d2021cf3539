/*
 * Declares the mod's custom blocks and their items as static final fields, and each field
 * initializer registers its object as soon as the class loads. Each pair goes through
 * registerBlock into the block registry and registerBlockItem into the item registry under the
 * same "renbevo:<name>" id. The item in each pair wraps the block field declared just above it.
 * One extra entry, the building voucher, is an item with no block. initialize() itself only logs;
 * calling it is what forces the class to load, and all registration happens then.
 */
package com.renbevo;

import com.renbevo.block.CamouflageTrapdoorBlock;
import com.renbevo.block.DisguiseBlock;
import com.renbevo.block.FriendlyTNTBlock;
import com.renbevo.block.GravityPadBlock;
import com.renbevo.block.GravityPlateBlock;
import com.renbevo.block.JumpPadBlock;
import com.renbevo.block.LingxiaoPortalBlock;
import com.renbevo.block.MemorySlabBlock;
import com.renbevo.block.MemoryStepBlock;
import com.renbevo.block.PhaseBlock;
import com.renbevo.block.QuantumChestBlock;
import com.renbevo.block.TeleportPadBlock;
import com.renbevo.block.crafter.CrafterBlock;
import com.renbevo.item.BuildingVoucherItem;
import com.renbevo.item.CamouflageTrapdoorItem;
import com.renbevo.item.DisguiseBlockItem;
import com.renbevo.item.JumpPadItem;
import com.renbevo.item.TeleportPadItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Static initializers run top to bottom. Each item initializer reads the block field above it by
 * simple name, so moving an item field above its block is a compile-time forward-reference error.
 */
public class ModBlocks {
    // 跳跳板
    public static final class_2248 JUMP_PAD = registerBlock("jump_pad", 
        new JumpPadBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    
    /**
     * The first four pairs use their own item classes (JumpPadItem, TeleportPadItem,
     * DisguiseBlockItem, CamouflageTrapdoorItem); every later block item is a plain class_1747
     * wrapper.
     */
    public static final class_1792 JUMP_PAD_ITEM = registerBlockItem("jump_pad", 
        new JumpPadItem(JUMP_PAD, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 传送板
    public static final class_2248 TELEPORT_PAD = registerBlock("teleport_pad", 
        new TeleportPadBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    
    public static final class_1792 TELEPORT_PAD_ITEM = registerBlockItem("teleport_pad", 
        new TeleportPadItem(TELEPORT_PAD, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    // 变装方块
    public static final class_2248 DISGUISE_BLOCK = registerBlock("disguise_block", 
        new DisguiseBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    
    public static final class_1792 DISGUISE_BLOCK_ITEM = registerBlockItem("disguise_block", 
        new DisguiseBlockItem(DISGUISE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 友好TNT
    public static final class_2248 FRIENDLY_TNT = registerBlock("friendly_tnt", 
        new FriendlyTNTBlock(FabricBlockSettings.copyOf(class_2246.field_10375)));
    
    /**
     * The TNT block copies all settings from class_2246.field_10375 and makes no strength call, so
     * its hardness is whatever that source block has.
     */
    public static final class_1792 FRIENDLY_TNT_ITEM = registerBlockItem("friendly_tnt", 
        new class_1747(FRIENDLY_TNT, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 伪装活板门
    public static final class_2248 CAMOUFLAGE_TRAPDOOR = registerBlock("camouflage_trapdoor",
        new CamouflageTrapdoorBlock(FabricBlockSettings.copyOf(class_2246.field_10033).strength(1.0f).nonOpaque().noCollision()));
    
    /**
     * The trapdoor block is nonOpaque and noCollision with strength 1.0, and ModBlockEntities
     * attaches its block entity type to this block field.
     */
    public static final class_1792 CAMOUFLAGE_TRAPDOOR_ITEM = registerBlockItem("camouflage_trapdoor",
        new CamouflageTrapdoorItem(CAMOUFLAGE_TRAPDOOR, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    // 建造代金券
    public static final class_1792 BUILDING_VOUCHER = class_2378.method_10230(class_7923.field_41178,
        new class_2960("renbevo", "building_voucher"),
        new BuildingVoucherItem());
    
    // 合成器
    public static final class_2248 CRAFTER = registerBlock("crafter",
        new CrafterBlock(FabricBlockSettings.copyOf(class_2246.field_9980).strength(3.5f)));
    
    /**
     * The crafter block copies class_2246.field_9980 at strength 3.5. ModBlockEntities registers
     * its block entity type and screen handler type under the same "crafter" path.
     */
    public static final class_1792 CRAFTER_ITEM = registerBlockItem("crafter",
        new class_1747(CRAFTER, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 重力板
    public static final class_2248 GRAVITY_PAD = registerBlock("gravity_pad",
        new GravityPadBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f).nonOpaque()));
    /**
     * Besides the trapdoor, this pad is the only block marked nonOpaque; the gravity plate below
     * uses the same source settings and strength without that flag.
     */
    public static final class_1792 GRAVITY_PAD_ITEM = registerBlockItem("gravity_pad",
        new class_1747(GRAVITY_PAD, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 重力板（上推/弹飞/拉向中心）
    public static final class_2248 GRAVITY_PLATE = registerBlock("gravity_plate",
        new GravityPlateBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    /**
     * Has the same Chinese label as the pad above, but registers under its own id,
     * "gravity_plate", with a separate block class.
     */
    public static final class_1792 GRAVITY_PLATE_ITEM = registerBlockItem("gravity_plate",
        new class_1747(GRAVITY_PLATE, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 凌霄界传送门
    public static final class_2248 LINGXIAO_PORTAL = registerBlock("lingxiao_portal",
        new LingxiaoPortalBlock(FabricBlockSettings.copyOf(class_2246.field_10540)));
    public static final class_1792 LINGXIAO_PORTAL_ITEM = registerBlockItem("lingxiao_portal",
        new class_1747(LINGXIAO_PORTAL, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    // 记忆台阶（记录走过的玩家）
    public static final class_2248 MEMORY_SLAB = registerBlock("memory_slab",
        new MemorySlabBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    public static final class_1792 MEMORY_SLAB_ITEM = registerBlockItem("memory_slab",
        new class_1747(MEMORY_SLAB, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 记忆台阶（颜色混合值）
    public static final class_2248 MEMORY_STEP = registerBlock("memory_step",
        new MemoryStepBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    /**
     * memory_slab and memory_step carry the same Chinese label, but they are distinct ids backed
     * by distinct classes, MemorySlabBlock and MemoryStepBlock.
     */
    public static final class_1792 MEMORY_STEP_ITEM = registerBlockItem("memory_step",
        new class_1747(MEMORY_STEP, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 相位方块
    public static final class_2248 PHASE_BLOCK = registerBlock("phase_block",
        new PhaseBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    public static final class_1792 PHASE_BLOCK_ITEM = registerBlockItem("phase_block",
        new class_1747(PHASE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8907)));
    
    // 量子叠加箱
    public static final class_2248 QUANTUM_CHEST = registerBlock("quantum_chest",
        new QuantumChestBlock(FabricBlockSettings.copyOf(class_2246.field_10034)));
    public static final class_1792 QUANTUM_CHEST_ITEM = registerBlockItem("quantum_chest",
        new class_1747(QUANTUM_CHEST, new FabricItemSettings().rarity(class_1814.field_8903)));
    
    /**
     * Uses the name unchanged as the id path, so "jump_pad" becomes renbevo:jump_pad in
     * class_7923.field_41175, while registerBlockItem puts the item under the same id in
     * class_7923.field_41178.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }
    
    /**
     * Takes an item that is already built, so each caller chooses the item class; the name passed
     * here must match the block's name to keep the pair under one id.
     */
    private static class_1792 registerBlockItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }
    
    /**
     * By the time this body runs, every field above is already registered, because calling a
     * static method first initializes the class; the log line is all this method adds.
     */
    public static void initialize() {
        RenbeVoMod.LOGGER.info("注册彩虹之剑方块");
    }
}
