/*
 * Holds the block a camouflage trapdoor imitates, starting as stone (class_2246.field_10340).
 * setDisguisedBlock marks the entity dirty and, on the server, calls method_8413 so clients get
 * the update packet built by method_38235. method_11007 and method_11014 save and load the block
 * as a registry id string under the key DisguisedBlock.
 */
package com.renbevo.block;

import com.renbevo.ModBlockEntities;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * 伪装活板门方块实体 - 保存伪装材质信息
 */
public class CamouflageTrapdoorBlockEntity extends class_2586 {
    private class_2248 disguisedBlock = class_2246.field_10340;

    public CamouflageTrapdoorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CAMOUFLAGE_TRAPDOOR_ENTITY, pos, state);
    }

    public void setDisguisedBlock(class_2248 block) {
        this.disguisedBlock = block;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            // The old and new state are the same cached state, so the call only triggers a resync,
            // using flags 3.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public class_2248 getDisguisedBlock() {
        return disguisedBlock;
    }

    public class_2680 getDisguisedBlockState() {
        return disguisedBlock.method_9564();
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Written as a registry id string such as minecraft:stone.
        class_2960 blockId = class_7923.field_41175.method_10221(disguisedBlock);
        nbt.method_10582("DisguisedBlock", blockId.toString());
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_10545("DisguisedBlock")) {
            String blockIdString = nbt.method_10558("DisguisedBlock");
            // A malformed id string makes this constructor throw, which aborts the rest of the
            // load.
            class_2960 blockId = new class_2960(blockIdString);
            class_2248 block = class_7923.field_41175.method_10223(blockId);
            // An unknown id resolves to air (field_10124), so this check keeps the current block
            // instead of disguising as air. A missing key also keeps the current block.
            if (block != null && block != class_2246.field_10124) {
                this.disguisedBlock = block;
            }
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // Chunk-load data carries the full NBT, so the disguise is present when a client first
        // loads the chunk.
        return method_38244();
    }
}
