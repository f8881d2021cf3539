/*
 * Runs the inferno generator's registration between two log messages.
 */
package com.renbevo.inferno.dimension;

import com.renbevo.RenbeVoMod;

public class InfernoRegistry {
    public static void register() {
        RenbeVoMod.LOGGER.info("注册炼狱界...");
        InfernoChunkGenerator.register();
        RenbeVoMod.LOGGER.info("炼狱界注册完成！");
    }
}
