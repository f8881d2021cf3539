/*
 * Registers a single-stack zombie_igniter item through a static field initializer. register()
 * registers the zombie chunk generator's codec, and calling it also initializes this class, which
 * registers the item.
 */
package com.renbevo.zombie.dimension;

import com.renbevo.RenbeVoMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 僵尸维度注册
 * 注册僵尸点燃器物品，并将 ChunkGenerator 注册到 Minecraft 注册表
 */
public class ZombieRegistry {

    /** 僵尸点燃器 */
    public static final class_1792 ZOMBIE_IGNITER = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("renbevo", "zombie_igniter"),
        new class_1792(new FabricItemSettings()
            .rarity(class_1814.field_8907)
            .maxCount(1))
    );

    public static void register() {
        // 注册区块生成器
        ZombieChunkGenerator.register();

        RenbeVoMod.LOGGER.info("[ZombieWorld] 僵尸维度注册完成");
    }
}
