/*
 * Creates four enchantment objects and registers each one in class_7923.field_41176 from a static
 * field initialiser, so all four registrations run when the class is first initialised. Calling
 * the no-argument register() triggers that initialisation and then only logs a message. Three of
 * the subclasses also expose static helpers that turn a level into a damage multiplier, a distance
 * bonus, a decay factor or a target count. None of these helpers reads the registry.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class SpearEnchantments {

    /**
     * 长矛突刺 / 远程突刺 / 触发主手 / 穿透
     */
    public static final class_1887 SPEAR_THRUST = register("spear_thrust", new SpearThrustEnchantment());
    /**
     * Static fields initialise in declaration order, so the registry receives the four entries in
     * the order they are written here.
     */
    public static final class_1887 RANGED_THRUST = register("ranged_thrust", new RangedThrustEnchantment());
    public static final class_1887 TRIGGER_MAIN_HAND = register("trigger_main_hand", new TriggerMainHandEnchantment());
    public static final class_1887 PIERCE_THROUGH = register("pierce_through", new PierceThroughEnchantment());

    /**
     * Each field stores whatever method_10230 returns, which is why this helper passes that result
     * straight back.
     */
    private static class_1887 register(String name, class_1887 enchantment) {
        // Each entry is keyed under the "renbevo" namespace with the name given, for example
        // "renbevo:spear_thrust".
        return class_2378.method_10230(class_7923.field_41176, new class_2960("renbevo", name), enchantment);
    }

    /**
     * Being a static method, its first call forces class initialisation, so the four registrations
     * finish before the log line prints.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("长矛附魔注册完成! (突刺/远程突刺/触发主手/穿透)");
    }

    /**
     * 长矛突刺
     */
    public static class SpearThrustEnchantment extends class_1887 {

        public SpearThrustEnchantment() {
            // The enchantment is allowed on the two slots field_6173 and field_6171, while
            // TriggerMainHandEnchantment lists only field_6171.
            super(class_1887.class_1888.field_9088, class_1886.field_9073, new class_1304[]{
                    class_1304.field_6173, class_1304.field_6171
            });
        }

        @Override
        public int method_8182(int level) {
            // Rises by 12 per level: level 1 gives 1, level 2 gives 13 and level 3 gives 25.
            return 1 + (level - 1) * 12;
        }

        @Override
        public int method_20742(int level) {
            // Always sits 25 above method_8182, so level 2 spans 13 to 38.
            return method_8182(level) + 25;
        }

        @Override
        public int method_8183() {
            return 3;
        }

        /**
         * 计算突刺伤害倍率
         */
        public static float getDamageMultiplier(int level) {
            // There is no clamp, so level 0 returns 1.0 and the result keeps growing past level 3.
            return 1.0f + 0.5f * level; // 1级:1.5x, 2级:2.0x, 3级:2.5x
        }
    }

    /**
     * 远程突刺
     */
    public static class RangedThrustEnchantment extends class_1887 {

        public RangedThrustEnchantment() {
            super(class_1887.class_1888.field_9088, class_1886.field_9073, new class_1304[]{
                    class_1304.field_6173, class_1304.field_6171
            });
        }

        @Override
        public int method_8182(int level) {
            // Rises by 15 per level: level 1 gives 5 and level 3 gives 35.
            return 5 + (level - 1) * 15;
        }

        @Override
        public int method_20742(int level) {
            return method_8182(level) + 30;
        }

        @Override
        public int method_8183() {
            return 3;
        }

        /**
         * 根据飞行距离计算额外远程伤害
         */
        public static float getBonusDamage(float distanceTraveled, int level) {
            // The distance term stops growing at 50 blocks, where it reaches 10. At level 2, a
            // 20-block flight gives 4 × 2 = 8 and a 60-block flight gives 10 × 2 = 20. A negative
            // distance yields a negative bonus.
            return Math.min(distanceTraveled / 5.0f, 10.0f) * level;
        }
    }

    /**
     * 触发主手
     */
    public static class TriggerMainHandEnchantment extends class_1887 {

        public TriggerMainHandEnchantment() {
            super(class_1887.class_1888.field_9091, class_1886.field_9073, new class_1304[]{
                    class_1304.field_6171
            });
        }

        @Override
        public int method_8182(int level) {
            // Fixed at 10 and ignores the level, as does the 50 below.
            return 10;
        }

        @Override
        public int method_20742(int level) {
            return 50;
        }

        @Override
        public int method_8183() {
            return 1;
        }

        @Override
        public boolean method_8193() {
            return true;
        }
    }

    /**
     * 穿透 - 攻击穿透一定数量的目标
     */
    public static class PierceThroughEnchantment extends class_1887 {

        public PierceThroughEnchantment() {
            super(class_1887.class_1888.field_9090, class_1886.field_9073, new class_1304[]{
                    class_1304.field_6173, class_1304.field_6171
            });
        }

        @Override
        public int method_8182(int level) {
            // Rises by 10 per level: 1, 11 and 21 for levels 1 to 3. The value below adds 20 to
            // each.
            return 1 + (level - 1) * 10;
        }

        @Override
        public int method_20742(int level) {
            return method_8182(level) + 20;
        }

        @Override
        public int method_8183() {
            return 3;
        }

        /**
         * 计算穿透目标的伤害衰减
         */
        public static float getDamageDecay(int level) {
            // Math.max floors the decay at 0, so every level from 4 upward returns 0. Level 0
            // would return 0.4.
            return Math.max(0.0f, 0.4f - 0.1f * level); // 1级:0.3, 2级:0.2, 3级:0.1
        }

        /**
         * 计算最大穿透目标数
         */
        public static int getMaxTargets(int level) {
            // Has no cap, so each level beyond 3 adds one more target.
            return level + 1; // 1级穿2个, 2级穿3个, 3级穿4个
        }
    }
}
