package com.renbevo;

import com.renbevo.item.RainbowTridentItem;
import com.renbevo.item.StoneBoatItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 杂项物品注册中心
 * 集中注册彩虹三叉戟、石头船等独立小物品
 */
public class ModMiscItems {

    // 石头船 —— 防火
    public static final class_1792 STONE_BOAT = registerItem(
            "stone_boat",
            new StoneBoatItem(new FabricItemSettings().maxCount(1).fireproof().rarity(class_1814.field_8907))
    );

    /**
     * Unlike the stone boat, no maxCount is set here. maxDamage(3000) gives the trident 3000
     * points of durability.
     */
    public static final class_1792 RAINBOW_TRIDENT = registerItem(
            "rainbow_trident",
            new RainbowTridentItem(new FabricItemSettings().maxDamage(3000).rarity(class_1814.field_8904).fireproof())
    );

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * Calling this loads the class, and that is what runs both registerItem calls above.
     */
    public static void register() {
        // 纯数据注册已在静态字段初始化时完成，无需额外逻辑
        RenbeVoMod.LOGGER.info("v1.5.0 杂项物品注册完成! (彩虹三叉戟/石头船)");
    }
}
