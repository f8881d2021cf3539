package com.renbevo.entity.dragon;

/**
 * 龙的驯化阶段
 */
public enum DragonPhase {
    /** 驯化阶段 */
    TAME,
    /** 觉醒阶段 */
    AWAKENED,
    /** 天崩地裂形态 */
    APOCALYPSE
}
