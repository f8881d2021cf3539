package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * 传送垫方块物品
 */
public class TeleportPadItem extends class_1747 {

    public TeleportPadItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l传送垫"));
        tooltip.add(class_2561.method_43470("§eShift+右键 §7设置目标为你当前的位置"));
        tooltip.add(class_2561.method_43470("§e右键 §7查看目标位置"));
        tooltip.add(class_2561.method_43470("§7站上去即传送（2秒冷却）"));
    }
}
