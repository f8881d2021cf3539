/*
 * Registers five custom blocks, each paired with an item that references it. Every block copies
 * its base settings from a vanilla block in class_2246, and most of them override the strength.
 * Each item field is declared directly after its block because the item constructor receives the
 * block field's value.
 */
package com.renbevo;

import com.renbevo.block.CamouflageTrapdoorBlock;
import com.renbevo.block.DisguiseBlock;
import com.renbevo.block.FriendlyTNTBlock;
import com.renbevo.block.JumpPadBlock;
import com.renbevo.block.TeleportPadBlock;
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
 * Every field registers during class initialization, and initialize() only triggers it. Each block
 * and its item share one id, e.g. renbevo:jump_pad in both the block and the item registry.
 */
public class ModBlocks {
    /**
     * copyOf takes the settings of class_2246.field_10340, and strength(2.0f) then replaces the
     * copied hardness and resistance. The same pattern is repeated for the next two blocks.
     */
    public static final class_2248 JUMP_PAD = registerBlock("jump_pad",
            new JumpPadBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    /**
     * Static fields initialize in textual order, so this item must stay below JUMP_PAD; moved
     * above it, JumpPadItem would receive null.
     */
    public static final class_1792 JUMP_PAD_ITEM = registerBlockItem("jump_pad",
            new JumpPadItem(JUMP_PAD, new FabricItemSettings().rarity(class_1814.field_8907)));

    public static final class_2248 TELEPORT_PAD = registerBlock("teleport_pad",
            new TeleportPadBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    public static final class_1792 TELEPORT_PAD_ITEM = registerBlockItem("teleport_pad",
            new TeleportPadItem(TELEPORT_PAD, new FabricItemSettings().rarity(class_1814.field_8903)));

    public static final class_2248 DISGUISE_BLOCK = registerBlock("disguise_block",
            new DisguiseBlock(FabricBlockSettings.copyOf(class_2246.field_10340).strength(2.0f)));
    public static final class_1792 DISGUISE_BLOCK_ITEM = registerBlockItem("disguise_block",
            new DisguiseBlockItem(DISGUISE_BLOCK, new FabricItemSettings().rarity(class_1814.field_8907)));

    /**
     * Unlike the others, this block copies class_2246.field_10375 with no strength override, so it
     * keeps that block's hardness.
     */
    public static final class_2248 FRIENDLY_TNT = registerBlock("friendly_tnt",
            new FriendlyTNTBlock(FabricBlockSettings.copyOf(class_2246.field_10375)));
    /**
     * This is the only pair here that uses a plain class_1747 instead of a custom item subclass.
     */
    public static final class_1792 FRIENDLY_TNT_ITEM = registerBlockItem("friendly_tnt",
            new class_1747(FRIENDLY_TNT, new FabricItemSettings().rarity(class_1814.field_8907)));

    // 伪装活板门
    public static final class_2248 CAMOUFLAGE_TRAPDOOR = registerBlock("camouflage_trapdoor",
            new CamouflageTrapdoorBlock(FabricBlockSettings.copyOf(class_2246.field_10033)
                    .strength(1.0f).nonOpaque().noCollision()));
    /**
     * The block above copies class_2246.field_10033, then sets strength 1.0, nonOpaque and
     * noCollision. ModBlockEntities binds its block entity type to that block.
     */
    public static final class_1792 CAMOUFLAGE_TRAPDOOR_ITEM = registerBlockItem("camouflage_trapdoor",
            new CamouflageTrapdoorItem(CAMOUFLAGE_TRAPDOOR, new FabricItemSettings().rarity(class_1814.field_8903)));

    /**
     * This goes to the block registry. The same name may also appear in the item registry, but
     * each name can occur only once within a registry.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("renbevo", name), block);
    }

    /**
     * This goes to the item registry and returns the item it was given, which is what the item
     * fields hold.
     */
    private static class_1792 registerBlockItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Only logs. Calling it is what forces this class to load, which runs the registrations above.
     */
    public static void initialize() {
        RenbeVoMod.LOGGER.info("注册彩虹之剑方块");
    }
}
