/*
 * Builds three class_1887 subclasses and registers each in a static field initializer, through
 * class_2378.method_10230 into class_7923.field_41176 under a class_2960 id in the renbevo
 * namespace, so registration runs when the class is first initialized. Calling register() only
 * logs, but as a static method call it triggers that initialization first if it has not yet run.
 * Each nested class fixes its own constants, cap and linear method_8182 cost, and adds a static
 * helper that grows linearly with level.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 重锤附魔注册
 * 共3个附魔
 */
public class MaceEnchantments {
    
    // 密度附魔
    public static final class_1887 DENSITY = register("density", new DensityEnchantment());
    
    // 穿甲附魔
    public static final class_1887 BREACH = register("breach", new BreachEnchantment());
    
    // 风爆附魔
    public static final class_1887 WIND_BURST = register("wind_burst", new WindBurstEnchantment());
    
    /**
     * Each name becomes the path of an id under the renbevo namespace.
     */
    private static class_1887 register(String name, class_1887 enchantment) {
        // Static field initializers run in declaration order, so density, breach and wind_burst
        // are registered in that order, each exactly once per class initialization.
        return class_2378.method_10230(class_7923.field_41176, 
                new class_2960("renbevo", name), enchantment);
    }
    
    public static void register() {
        RenbeVoMod.LOGGER.info("重锤附魔注册完成! (密度/穿甲/风爆)");
    }
    
    /**
     * 密度附魔
     */
    public static class DensityEnchantment extends class_1887 {
        public DensityEnchantment() {
            // Only the first superclass constant differs among the three nested classes; all three
            // pass the same class_1886 value and the single class_1304 slot.
            super(class_1887.class_1888.field_9090, class_1886.field_9074, 
                  new class_1304[]{class_1304.field_6173});
        }
        
        public int method_8182(int level) {
            // Steps of 11 from 1: level 1 gives 1 and level 5 gives 45, and method_20742 adds 20,
            // giving 65 at level 5.
            return 1 + (level - 1) * 11;
        }
        
        public int method_20742(int level) {
            return method_8182(level) + 20;
        }
        
        @Override
        public int method_8183() {
            return 5;
        }
        
        public boolean method_8193() {
            return true;
        }
        
        /**
         * 计算密度附魔额外攻击力
         * @param level 附魔等级 (1-5)
         * @return 额外攻击力
         */
        public static float getBonusPerBlock(int level) {
            // Nothing clamps the level here, so level 0 gives 0 and levels above 5 keep adding 0.5
            // each.
            return 0.5f * level; // 1级对应0.5，5级对应2.5
        }
    }
    
    /**
     * 穿甲附魔
     */
    public static class BreachEnchantment extends class_1887 {
        public BreachEnchantment() {
            super(class_1887.class_1888.field_9088, class_1886.field_9074, 
                  new class_1304[]{class_1304.field_6173});
        }
        
        public int method_8182(int level) {
            // Unlike the other nested classes there is no level-1 offset, so costs start at 15;
            // level 4 gives 60 and method_20742 gives 110.
            return 15 * level;
        }
        
        public int method_20742(int level) {
            return method_8182(level) + 50;
        }
        
        @Override
        public int method_8183() {
            return 4;
        }
        
        public boolean method_8193() {
            return true;
        }
        
        /**
         * 获取穿甲比例
         * @param level 附魔等级
         * @return 穿甲比例 (0.0-1.0)
         */
        public static float getArmorBypass(int level) {
            // Lv.1 15%, Lv.2 30%, Lv.3 45%, Lv.4 60%
            return 0.15f * level;
        }
    }
    
    /**
     * 风爆附魔
     */
    public static class WindBurstEnchantment extends class_1887 {
        public WindBurstEnchantment() {
            super(class_1887.class_1888.field_9091, class_1886.field_9074, 
                  new class_1304[]{class_1304.field_6173});
        }
        
        public int method_8182(int level) {
            // Steps of 25 from 1: level 3 gives 51, and method_20742 then gives 81.
            return 1 + (level - 1) * 25;
        }
        
        public int method_20742(int level) {
            return method_8182(level) + 30;
        }
        
        @Override
        public int method_8183() {
            return 3;
        }
        
        public boolean method_8193() {
            return true;
        }
        
        /**
         * 获取风爆发射高度
         * @param level 附魔等级
         * @return 高度
         */
        public static double getLaunchHeight(int level) {
            // Lv.1 8格, Lv.2 16格, Lv.3 24格
            return 8.0 * level;
        }
    }
}
