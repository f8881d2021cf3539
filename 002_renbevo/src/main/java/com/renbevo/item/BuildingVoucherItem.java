/*
 * A stackable item, up to 64, whose use only sends chat text and leaves the stack unchanged. The
 * text states that the /build command consumes it, and it shows the level cost read from
 * ModConfig.getBuildingXpCost on each use. While world.field_9236 is set, the use returns without
 * sending anything.
 */
package com.renbevo.item;

import com.renbevo.config.ModConfig;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class BuildingVoucherItem extends class_1792 {

    public BuildingVoucherItem() {
        super(new FabricItemSettings()
                .maxCount(64)
                .rarity(class_1814.field_8907));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            int xpCost = ModConfig.getBuildingXpCost();
            user.method_7353(class_2561.method_43470("§6§l📜 建筑兑换券\n" +
                "§7使用 §e/build <建筑类型> §7命令时自动消耗此券。\n" +
                "§7每张兑换券可生成一栋建筑（新手小屋除外）。\n" +
                "§8  ↳ 也可消耗 §b" + xpCost + " §8级经验代替兑换券"), false);
        }
        // The stack is returned as it is; nothing here decrements it.
        return class_1271.method_22430(user.method_5998(hand));
    }
}
