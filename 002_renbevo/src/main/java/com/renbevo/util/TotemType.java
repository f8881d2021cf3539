package com.renbevo.util;

/**
 * 图腾类型枚举
 * RAINBOW_SWORD - 彩虹剑
 * TOTEM_BACKPACK - 不死图腾背包
 * SUBSTITUTE - 替身
 */
public enum TotemType {
    /** 彩虹剑 */
    RAINBOW_SWORD,
    /** 不死图腾背包 */
    TOTEM_BACKPACK,
    /** 替身 */
    SUBSTITUTE
}
