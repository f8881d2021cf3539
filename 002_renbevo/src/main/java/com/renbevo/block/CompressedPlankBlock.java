/*
 * A thin block subclass whose behaviour comes entirely from the settings passed to the parent
 * constructor.
 */
package com.renbevo.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * 压缩木板方块
 * n级压缩木板 = 9^n 木板，等级越高越硬（硬度与抗性由 ModCompressedWood 按等级设置）
 */
public class CompressedPlankBlock extends class_2248 {
    public CompressedPlankBlock(int tier, class_4970.class_2251 settings) {
        super(settings);
    }
}
