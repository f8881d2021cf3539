/*
 * MAGNIFYING_GLASS stays null until register() copies ModV151Items.MAGNIFYING_GLASS into it, which
 * also initializes ModV151Items.
 */
package com.renbevo;

import net.minecraft.class_1792;

public class ModV140Items {

    // magnifying_glass 已迁移到 ModV151Items，此处仅保留引用
    public static class_1792 MAGNIFYING_GLASS = null;

    public static void register() {
        MAGNIFYING_GLASS = ModV151Items.MAGNIFYING_GLASS;
        RenbeVoMod.LOGGER.info("v1.4.0 物品已委托给 v1.5.1 注册 (magnifying_glass)");
    }
}
