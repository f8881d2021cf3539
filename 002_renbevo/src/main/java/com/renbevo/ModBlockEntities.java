/*
 * Registers the block entity types for the camouflage trapdoor, the trading post and the crafter,
 * plus the crafter's screen handler type, and stores each in a static field. Each builder pairs a
 * block entity constructor with the block it belongs to. Reading a ModBlocks field here forces
 * that class to initialize first, and its field initializers do its block registration.
 * registerBlockEntities must run before any of these types is used, because the fields are only
 * assigned inside it.
 */
package com.renbevo;

import com.renbevo.block.CamouflageTrapdoorBlockEntity;
import com.renbevo.block.TradingPostBlockEntity;
import com.renbevo.block.crafter.CrafterBlockEntity;
import com.renbevo.block.crafter.CrafterScreenHandler;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModBlockEntities {
    public static class_2591<CamouflageTrapdoorBlockEntity> CAMOUFLAGE_TRAPDOOR_ENTITY;
    public static class_2591<TradingPostBlockEntity> TRADING_POST;
    
    public static void registerBlockEntities() {
        CAMOUFLAGE_TRAPDOOR_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("renbevo", "camouflage_trapdoor"),
            FabricBlockEntityTypeBuilder.create(
                CamouflageTrapdoorBlockEntity::new,
                ModBlocks.CAMOUFLAGE_TRAPDOOR
            ).build()
        );
        
        TRADING_POST = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("renbevo", "trading_post"),
            FabricBlockEntityTypeBuilder.create(
                TradingPostBlockEntity::new,
                com.renbevo.ModFunctionalBlocks.TRADING_POST_BLOCK
            ).build()
        );
        
        // 合成器
        CrafterBlockEntity.TYPE = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("renbevo", "crafter"),
            FabricBlockEntityTypeBuilder.create(
                CrafterBlockEntity::new,
                ModBlocks.CRAFTER
            ).build()
        );
        // Reuses the "renbevo:crafter" id of the block entity type above, but places it in a
        // different registry, class_7923.field_41187, so the two entries do not share a registry.
        CrafterScreenHandler.TYPE = class_2378.method_10230(
            class_7923.field_41187,
            new class_2960("renbevo", "crafter"),
            new class_3917<>(CrafterScreenHandler::new, class_7701.field_40182)
        );
        
        RenbeVoMod.LOGGER.info("注册方块实体 (含交易台 + 合成器)");
    }
}
