/*
 * Static pass-through that reports whether ModConfig has the universal totem enabled.
 */
package com.renbevo.util;

import com.renbevo.config.ModConfig;

/**
 * 万能图腾的开关，读取 ModConfig 的 enableUniversalTotem
 */
public class TotemConfig {
    public static boolean isUniversalTotemEnabled() {
        return ModConfig.isUniversalTotemEnabled();
    }
}
