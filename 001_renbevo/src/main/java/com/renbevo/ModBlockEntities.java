/*
 * Registers the block entity type for the camouflage trapdoor and keeps it in a mutable static
 * field that registerBlockEntities fills.
 */
package com.renbevo;

import com.renbevo.block.CamouflageTrapdoorBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * This field stays null until registerBlockEntities() runs, so any reader must run after that
     * call.
     */
    public static class_2591<CamouflageTrapdoorBlockEntity> CAMOUFLAGE_TRAPDOOR_ENTITY;

    public static void registerBlockEntities() {
        // Reading ModBlocks.CAMOUFLAGE_TRAPDOOR forces ModBlocks to initialize first, so the block
        // is already registered when the type binds to it.
        CAMOUFLAGE_TRAPDOOR_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("renbevo", "camouflage_trapdoor"),
            FabricBlockEntityTypeBuilder.create(CamouflageTrapdoorBlockEntity::new, ModBlocks.CAMOUFLAGE_TRAPDOOR).build()
        );
        RenbeVoMod.LOGGER.info("注册方块实体");
    }
}
