package com.renbevo.voidabyss.dimension;

import com.renbevo.RenbeVoMod;

/**
 * 虚空深渊内容注册器。
 * 注册虚空深渊的世界生成器。
 */
public class VoidAbyssRegistry {

    /**
     * Registers the generator codec under renbevo:void_abyss_generator, between two log
     * lines.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册虚空深渊内容...");

        // 注册区块生成器
        VoidAbyssChunkGenerator.register();

        RenbeVoMod.LOGGER.info("虚空深渊内容注册完成！");
    }
}
