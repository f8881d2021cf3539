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
 * 跳跳板方块物品
 */
public class JumpPadItem extends class_1747 {

    public JumpPadItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§a§l跳跳板"));
        tooltip.add(class_2561.method_43470("§7踩上去会被高高弹起"));
        tooltip.add(class_2561.method_43470("§7落地前获得缓降，不会摔伤"));
        tooltip.add(class_2561.method_43470("§7潜行时不会弹起"));
    }
}
