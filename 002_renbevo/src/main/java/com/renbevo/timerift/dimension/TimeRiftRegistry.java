/*
 * Registers the rift chunk generator's codec, logging before and after.
 */
package com.renbevo.timerift.dimension;

import com.renbevo.RenbeVoMod;

/** 时间裂缝维度注册入口 */
public class TimeRiftRegistry {

    public static void register() {
        RenbeVoMod.LOGGER.info("[TimeRift] 注册时间裂缝维度...");
        TimeRiftChunkGenerator.register();
        RenbeVoMod.LOGGER.info("[TimeRift] 时间裂缝维度注册完成！");
    }
}
