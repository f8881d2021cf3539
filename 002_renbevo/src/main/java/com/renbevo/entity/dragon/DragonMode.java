package com.renbevo.entity.dragon;

/**
 * 龙的行为模式
 */
public enum DragonMode {
    /** 跟随模式 */
    FOLLOW,
    /** 出击模式 */
    COMBAT,
    /** 骑乘模式 */
    RIDE,
    /** 待命模式 */
    STAY
}
