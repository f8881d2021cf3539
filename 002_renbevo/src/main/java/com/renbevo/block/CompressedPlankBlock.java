package com.renbevo.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * 压缩木板方块
 * n级压缩木板 = 9^n 木板，等级越高越硬（硬度与抗性由 ModCompressedWood 按等级设置）
 */
public class CompressedPlankBlock extends class_2248 {
    private final int tier;

    public CompressedPlankBlock(int tier, class_4970.class_2251 settings) {
        super(settings);
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
