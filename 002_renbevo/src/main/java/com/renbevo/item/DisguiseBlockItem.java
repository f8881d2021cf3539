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
 * 伪装方块物品
 */
public class DisguiseBlockItem extends class_1747 {

    public DisguiseBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l伪装方块"));
        tooltip.add(class_2561.method_43470("§e手持方块右键 §7设置伪装外观"));
        tooltip.add(class_2561.method_43470("§e空手Shift+右键 §7切换弹射/陷阱门模式"));
        tooltip.add(class_2561.method_43470("§e空手右键 §7查看状态"));
        tooltip.add(class_2561.method_43470("§7踩上去触发弹射或陷阱"));
    }
}
