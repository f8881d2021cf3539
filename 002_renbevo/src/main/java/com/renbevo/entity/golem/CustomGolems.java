/*
 * Defines eight class_1439 subclasses that share one ability timer and one hit hook from an
 * abstract base. BaseCustomGolem's method_5773 counts specialCooldown down on every call. When the
 * world's field_9236 is false and the count has reached zero, it runs the subclass's
 * onSpecialAbility and reloads the count from getSpecialCooldownTicks. Its method_6121 passes
 * successful hits to onHitEffect, and its method_6078 adds a particle burst after the inherited
 * handling. Each subclass supplies a static createAttributes builder, a fixed name set in its
 * constructor, an area ability built on a method_8390 query around its grown bounding box, and a
 * method_31480 item; some also override method_5679, method_5753 or method_6078.
 */
package com.renbevo.entity.golem;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

/**
 * 定制铁傀儡 — 8种各有特色的傀儡
 * 每种傀儡外观、属性、攻击特效和特殊技能各不相同
 */
public class CustomGolems {

    // ==================== 抽象基类 ====================
    public static abstract class BaseCustomGolem extends class_1439 {
        /**
         * Per-instance countdown that starts at 0, so the first qualifying method_5773 call fires
         * the ability at once. After that it holds the value last returned by
         * getSpecialCooldownTicks.
         */
        protected int specialCooldown = 0;

        public BaseCustomGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
        }

        /**
         * Drives the ability timer. With the default 120, the firing call sets 120, the next 119
         * calls count down to 1, and the 120th call reaches 0 and fires again. That gives one
         * ability per 120 calls while field_9236 is false.
         */
        @Override
        public void method_5773() {
            // The inherited tick runs first, so subclasses that override this method and call
            // super see this call's ability already fired.
            super.method_5773();
            // The decrement happens whatever field_9236 is, but firing and reloading happen only
            // when it is false.
            if (specialCooldown > 0) specialCooldown--;
            if (!method_37908().field_9236 && specialCooldown <= 0) {
                onSpecialAbility();
                // The interval is read after the ability has run, so a subclass whose interval
                // depends on state changed during onSpecialAbility gets the new value.
                specialCooldown = getSpecialCooldownTicks();
            }
        }

        /**
         * Called only from method_5773, and only when field_9236 is false.
         */
        protected abstract void onSpecialAbility();
        /**
         * Fallback interval for DiamondGolem, GoldGolem, IceGolem, LavaGolem and ObsidianGolem,
         * which don't override it.
         */
        protected int getSpecialCooldownTicks() { return 120; } // 默认6秒

        // 攻击命中时触发特效
        @Override
        public boolean method_6121(class_1297 target) {
            // When the inherited call returns false, onHitEffect is skipped and that false is
            // returned unchanged.
            boolean hit = super.method_6121(target);
            if (hit && !method_37908().field_9236) {
                onHitEffect(target);
            }
            return hit;
        }

        /**
         * No-op default, so EmeraldGolem, the one subclass without an override, adds nothing on
         * hit.
         */
        protected void onHitEffect(class_1297 target) {}

        // 死亡粒子特效
        @Override
        public void method_6078(class_1282 source) {
            // Inherited death handling runs before the particles. Every subclass override of this
            // method calls super first, so the burst happens for them too.
            super.method_6078(source);
            // The particle call needs the class_3218 instance, so the pattern match doubles as the
            // side check.
            if (method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11221, method_23317(), method_23318() + 1.0, method_23321(), 3, 0.5, 0.5, 0.5, 0.1);
            }
        }
    }

    // ==================== 钻石傀儡 ====================
    public static class DiamondGolem extends BaseCustomGolem {
        /**
         * All eight constructors forward to the base, then set a fixed name text and call
         * method_5880(true). No attribute values are set here.
         */
        public DiamondGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§b§l钻石傀儡"));
            method_5880(true);
        }

        /**
         * Starts from the class_1439 default builder and replaces five attributes. The same five
         * keys appear in every subclass builder; only the numbers differ.
         */
        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 600.0)
                .method_26868(class_5134.field_23721, 40.0)
                .method_26868(class_5134.field_23724, 40.0)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_23719, 0.24);
        }

        /**
         * Queries class_1309 entities in the box grown by 6. The filter keeps only class_1308
         * instances that are not class_1439, so this golem, the other golems of this file and any
         * class_1309 that isn't a class_1308 are skipped.
         */
        @Override
        protected void onSpecialAbility() {
            // 钻石冲击波：周围生物减速+冰冻+虚弱
            method_37908().method_8390(class_1309.class, method_5829().method_1014(6.0),
                e -> e != this && e instanceof class_1308 && !(e instanceof class_1439))
                .forEach(e -> {
                    // Each match gets two class_1293 effects of duration 80 plus method_32317(80).
                    // These are longer than the hit versions in onHitEffect: 80 and 4 here against
                    // 60 and 3 there.
                    e.method_6092(new class_1293(class_1294.field_5909, 80, 4));
                    e.method_32317(80);
                    e.method_6092(new class_1293(class_1294.field_5911, 80, 1));
                });
            if (method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_28013, method_23317(), method_23318() + 1.0, method_23321(), 30, 1.5, 1.0, 1.5, 0.05);
            }
        }

        @Override
        protected void onHitEffect(class_1297 target) {
            // Only class_1309 targets get the extras; other class_1297 targets are hit with
            // nothing added.
            if (target instanceof class_1309 le) {
                le.method_6092(new class_1293(class_1294.field_5909, 60, 3));
                le.method_32317(60);
            }
        }

        /**
         * Returns a new class_1799 on every call. The other subclasses follow the same pattern,
         * each with its own item.
         */
        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8603);
        }
    }

    // ==================== 下界合金傀儡 ====================
    public static class NetheriteGolem extends BaseCustomGolem {
        /**
         * Moves from 1 to 2 at most once, in method_5773, and no code here sets it back.
         * onSpecialAbility, getSpecialCooldownTicks and onHitEffect all branch on it.
         */
        private int phase = 1; // 阶段：2 为狂暴模式

        public NetheriteGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§8§l★ 下界合金傀儡 ★"));
            method_5880(true);
        }

        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 1500.0)
                .method_26868(class_5134.field_23721, 90.0)
                .method_26868(class_5134.field_23724, 50.0)
                .method_26868(class_5134.field_23718, 1.0) // 不可击退
                .method_26868(class_5134.field_23719, 0.25);
        }

        /**
         * Constant true, like LavaGolem's. IceGolem returns false from the same method.
         */
        public boolean method_5753() { return true; }

        @Override
        public void method_5773() {
            // The shared timer runs inside super first. If the ability fires in the same call that
            // switches the phase, its cooldown was already loaded with the phase-1 value 100, and
            // the 60 only applies from the next reload.
            super.method_5773();
            // 血量低于50%进入狂暴
            if (!method_37908().field_9236 && phase == 1 && method_6032() < method_6063() / 2.0F) {
                // Example: if method_6063 returns 1500, the switch happens on the first call with
                // field_9236 false where method_6032 is below 750.0. The phase == 1 test makes the
                // effects, rename, sound and particles run once.
                phase = 2;
                // Both effects use Integer.MAX_VALUE durations because they are applied only at
                // this switch and never reapplied by this class.
                method_6092(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 2));
                method_6092(new class_1293(class_1294.field_5904, Integer.MAX_VALUE, 1));
                method_5665(class_2561.method_43470("§4§l★★ 下界合金傀儡·暴走 ★★"));
                method_37908().method_8396(null, method_24515(), class_3417.field_14792, class_3419.field_15251, 2.0F, 0.8F);
                if (method_37908() instanceof class_3218 sw)
                    sw.method_14199(class_2398.field_11221, method_23317(), method_23318() + 1.0, method_23321(), 5, 1.0, 1.0, 1.0, 0.1);
            }
        }

        /**
         * The query box grows with the phase: by 10 in phase 1 and by 15 in phase 2. Targets are
         * class_1308 entities other than this one and other class_1439.
         */
        @Override
        protected void onSpecialAbility() {
            // 下界裂痕：凋零 + 虚弱 + 点燃，狂暴时把目标拉向自身
            int spread = phase == 2 ? 15 : 10;
            method_37908().method_8390(class_1308.class, method_5829().method_1014(spread),
                e -> e != this && !(e instanceof class_1439))
                .forEach(e -> {
                    // Each target gets two effects of duration 100 and method_5639(4) in both
                    // phases. Only the pull is limited to phase 2.
                    e.method_6092(new class_1293(class_1294.field_5920, 100, 2));
                    e.method_6092(new class_1293(class_1294.field_5911, 100, 3));
                    e.method_5639(4);
                    if (phase == 2) {
                        // 朝自身方向牵引
                        class_243 dir = method_19538().method_1020(e.method_19538()).method_1029();
                        // Pull example: golem at (0,0,0), target at (3,0,4). The difference is
                        // (-3,0,-4), normalized to (-0.6,0,-0.8), so method_5762 adds
                        // (-1.2,0.5,-1.6). The vertical part is a fixed 0.5 and is not taken from
                        // dir.
                        e.method_5762(dir.field_1352 * 2.0, 0.5, dir.field_1350 * 2.0);
                        // field_6037 is set after each velocity change, as ObsidianGolem and
                        // BedrockGolem also do.
                        e.field_6037 = true;
                    }
                });
            // 自身强化
            method_6092(new class_1293(class_1294.field_5924, 60, 1));
            if (method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_23114, method_23317(), method_23318() + 1.0, method_23321(), 30, 2.0, 1.0, 2.0, 0.15);
        }

        /**
         * Read by the base right after onSpecialAbility: 100 between abilities in phase 1, 60 once
         * the phase is 2.
         */
        @Override
        protected int getSpecialCooldownTicks() { return phase == 2 ? 60 : 100; }

        // 攻击附带凋零 + 挖掘疲劳，狂暴时还会点燃
        @Override
        protected void onHitEffect(class_1297 target) {
            // class_1309 targets get two effects, plus method_5639(3) in phase 2.
            if (target instanceof class_1309 le) {
                le.method_6092(new class_1293(class_1294.field_5920, 60, 1));
                le.method_6092(new class_1293(class_1294.field_5901, 80, 2));
                if (phase == 2) le.method_5639(3);
            }
        }

        // 免疫部分伤害类型
        @Override
        public boolean method_5679(class_1282 source) {
            // Returns true for a source matching any of four class_8111 keys through method_49708,
            // without consulting the inherited check. Anything else defers to super. BedrockGolem
            // tests these four plus field_42349, and ObsidianGolem only the first two.
            if (source.method_49708(class_8111.field_42331) ||
                source.method_49708(class_8111.field_42332) ||
                source.method_49708(class_8111.field_42335) ||
                source.method_49708(class_8111.field_42337)) return true;
            return super.method_5679(source);
        }

        public class_1799 method_31480() {
            // The same item as the single extra drop in method_6078.
            return new class_1799(class_1802.field_22018);
        }

        @Override
        public void method_6078(class_1282 source) {
            super.method_6078(source);
            // Drops and the explosion are skipped when field_9236 is true. Four field_22020 and
            // one field_22018 are spawned after the power-6 explosion, so it does not destroy them.
            if (!method_37908().field_9236) {
                // The explosion needs both field_9236 false and the class_3218 instance, and
                // passes this as its first argument. The drops need only field_9236 false.
                if (method_37908() instanceof class_3218 sw)
                    sw.method_8437(this, method_23317(), method_23318(), method_23321(), 6.0F, class_1937.class_7867.field_40890);
                // 爆出一堆下界合金
                for (int i = 0; i < 4; i++) method_5706(class_1802.field_22020);
                method_5706(class_1802.field_22018);
            }
        }
    }

    // ==================== 黄金傀儡 ====================
    public static class GoldGolem extends BaseCustomGolem {
        public GoldGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§e§l黄金傀儡"));
            method_5880(true);
        }

        /**
         * Lowest health value (350.0) and highest speed value (0.32) of the eight builders.
         */
        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 350.0)
                .method_26868(class_5134.field_23721, 35.0)
                .method_26868(class_5134.field_23724, 15.0)
                .method_26868(class_5134.field_23718, 0.5)
                .method_26868(class_5134.field_23719, 0.32); // 更快的跑步速度
        }

        /**
         * Box grown by 8. Each class_1308 that isn't a class_1439 gets one class_1293 with
         * arguments 60 and 0. onHitEffect applies the same effect for 40.
         */
        @Override
        protected void onSpecialAbility() {
            // 黄金闪光：致盲周围生物
            method_37908().method_8390(class_1308.class, method_5829().method_1014(8.0),
                e -> e != this && !(e instanceof class_1439))
                .forEach(e -> {
                    e.method_6092(new class_1293(class_1294.field_5919, 60, 0));
                });
            if (method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_11205, method_23317(), method_23318() + 1.0, method_23321(), 20, 1.0, 1.0, 1.0, 0.15);
        }

        @Override
        protected void onHitEffect(class_1297 target) {
            if (target instanceof class_1309 le)
                le.method_6092(new class_1293(class_1294.field_5919, 40, 0));
        }

        @Override
        public void method_6078(class_1282 source) {
            super.method_6078(source);
            // Eight field_8695 and one field_8494, which is also the item method_31480 returns.
            if (!method_37908().field_9236) {
                // 金锭散落
                for (int i = 0; i < 8; i++) method_5706(class_1802.field_8695);
                method_5706(class_1802.field_8494);
            }
        }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8494);
        }
    }

    // ==================== 冰霜傀儡 ====================
    public static class IceGolem extends BaseCustomGolem {
        public IceGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§f§l冰霜傀儡"));
            method_5880(true);
        }

        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 500.0)
                .method_26868(class_5134.field_23721, 35.0)
                .method_26868(class_5134.field_23724, 22.0)
                .method_26868(class_5134.field_23718, 0.65)
                .method_26868(class_5134.field_23719, 0.28);
        }

        /**
         * Constant false, unlike NetheriteGolem and LavaGolem, which return true.
         */
        public boolean method_5753() { return false; } // 怕火！

        /**
         * The filter excludes only this golem. Other class_1439 entities, including the golems of
         * this file, and class_1309 entities that aren't class_1308 are all hit. Only the third
         * effect is limited to class_1308.
         */
        @Override
        protected void onSpecialAbility() {
            // 冰封：冰冻并减速周围所有生物
            method_37908().method_8390(class_1309.class, method_5829().method_1014(8.0),
                e -> e != this)
                .forEach(e -> {
                    e.method_32317(100); // 冰冻效果
                    // Arguments 120 and 5 are the largest used with class_1294.field_5909 in this
                    // file.
                    e.method_6092(new class_1293(class_1294.field_5909, 120, 5));
                    if (e instanceof class_1308)
                        e.method_6092(new class_1293(class_1294.field_5911, 100, 2));
                });
            if (method_37908() instanceof class_3218 sw) {
                // 填充脚下一圈的空气方块
                class_2338 center = method_24515();
                // Covers a 7 by 7 square: 49 positions from -3 to 3 on x and z, at the y of
                // method_24515, including the golem's own position. Only positions where
                // method_26215 is true are replaced with the default state of
                // class_2246.field_10477. The rest are left as they are, so repeated abilities
                // only fill what has become empty again.
                for (int x = -3; x <= 3; x++) {
                    for (int z = -3; z <= 3; z++) {
                        class_2338 bp = center.method_10069(x, 0, z);
                        if (sw.method_8320(bp).method_26215())
                            sw.method_8501(bp, class_2246.field_10477.method_9564());
                    }
                }
                sw.method_14199(class_2398.field_28013, method_23317(), method_23318() + 1.0, method_23321(), 60, 2.0, 1.0, 2.0, 0.05);
            }
        }

        @Override
        protected void onHitEffect(class_1297 target) {
            if (target instanceof class_1309 le) {
                // Same numbers as DiamondGolem's ability, method_32317(80) and an effect of 80 and
                // 4, applied to one target.
                le.method_32317(80);
                le.method_6092(new class_1293(class_1294.field_5909, 80, 4));
            }
        }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8178);
        }
    }

    // ==================== 岩浆傀儡 ====================
    public static class LavaGolem extends BaseCustomGolem {
        public LavaGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§c§l熔岩傀儡"));
            method_5880(true);
        }

        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 800.0)
                .method_26868(class_5134.field_23721, 55.0)
                .method_26868(class_5134.field_23724, 25.0)
                .method_26868(class_5134.field_23718, 0.7)
                .method_26868(class_5134.field_23719, 0.26);
        }

        /**
         * Both this and method_5753 are constant true, independent of state.
         */
        public boolean method_5809() { return true; }

        public boolean method_5753() { return true; }

        /**
         * The smallest query box in the file, grown by 5. Only class_1308 targets that aren't
         * class_1439 are chosen, and method_5639(5) is their only effect.
         */
        @Override
        protected void onSpecialAbility() {
            // 熔岩喷发：范围点燃
            method_37908().method_8390(class_1308.class, method_5829().method_1014(5.0),
                e -> e != this && !(e instanceof class_1439))
                .forEach(e -> e.method_5639(5)); // 点燃5秒
            if (method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11239, method_23317(), method_23318() + 0.5, method_23321(), 20, 1.0, 0.2, 1.0, 0.05);
                sw.method_14199(class_2398.field_11240, method_23317(), method_23318() + 1.0, method_23321(), 15, 0.5, 1.0, 0.5, 0.1);
            }
        }

        @Override
        protected void onHitEffect(class_1297 target) {
            // The only onHitEffect without a class_1309 check, so method_5639(6) is called on any
            // class_1297 target.
            target.method_5639(6);
        }

        @Override
        public void method_6078(class_1282 source) {
            super.method_6078(source);
            // No field_9236 test here; the class_3218 match alone gates the 4.0F explosion, which
            // follows the base particles.
            if (method_37908() instanceof class_3218 sw)
                sw.method_8437(this, method_23317(), method_23318(), method_23321(), 4.0F, class_1937.class_7867.field_40890);
        }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8354);
        }
    }

    // ==================== 黑曜石傀儡 ====================
    public static class ObsidianGolem extends BaseCustomGolem {
        public ObsidianGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§5§l黑曜石傀儡"));
            method_5880(true);
        }

        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 1200.0)
                .method_26868(class_5134.field_23721, 65.0)
                .method_26868(class_5134.field_23724, 45.0)
                .method_26868(class_5134.field_23718, 0.95)
                .method_26868(class_5134.field_23719, 0.22); // 较慢但超坚固
        }

        /**
         * Box grown by 12, with class_1308 targets that aren't class_1439, each pulled toward this
         * golem and given one effect of 80 and 0.
         */
        @Override
        protected void onSpecialAbility() {
            // 暗影牵引：拉向自身 + 黑暗
            method_37908().method_8390(class_1308.class, method_5829().method_1014(12.0),
                e -> e != this && !(e instanceof class_1439))
                .forEach(e -> {
                    class_243 dir = method_19538().method_1020(e.method_19538()).method_1029();
                    // Pull example: golem at (0,0,0), target at (0,3,4). The difference is
                    // (0,-3,-4), normalized to (0,-0.6,-0.8), so this adds (0,-0.48,-2.0). Unlike
                    // NetheriteGolem, the vertical part comes from dir scaled by 0.8, so a target
                    // above is pulled downward.
                    e.method_5762(dir.field_1352 * 2.5, dir.field_1351 * 0.8, dir.field_1350 * 2.5);
                    e.field_6037 = true;
                    e.method_6092(new class_1293(class_1294.field_38092, 80, 0));
                });
            if (method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_11214, method_23317(), method_23318() + 1.0, method_23321(), 40, 1.5, 1.0, 1.5, 0.2);
        }

        @Override
        protected void onHitEffect(class_1297 target) {
            if (target instanceof class_1309 le) {
                le.method_6092(new class_1293(class_1294.field_5920, 60, 1));
                le.method_6092(new class_1293(class_1294.field_38092, 60, 0));
            }
        }

        /**
         * Only two class_8111 keys, the first two of NetheriteGolem's four.
         */
        @Override
        public boolean method_5679(class_1282 source) {
            // 免疫部分伤害类型
            if (source.method_49708(class_8111.field_42331) ||
                source.method_49708(class_8111.field_42332)) return true;
            return super.method_5679(source);
        }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8281);
        }
    }

    // ==================== 基岩傀儡 ====================
    public static class BedrockGolem extends BaseCustomGolem {
        public BedrockGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§8§l基岩傀儡"));
            method_5880(true);
        }

        /**
         * Highest health value (2000.0) and lowest speed value (0.2) of the eight builders.
         */
        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 2000.0)
                .method_26868(class_5134.field_23721, 80.0)
                .method_26868(class_5134.field_23724, 50.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23719, 0.2);
        }

        @Override
        protected void onSpecialAbility() {
            // 震地：把周围生物掀向空中
            method_37908().method_8390(class_1308.class, method_5829().method_1014(8.0),
                e -> e != this && !(e instanceof class_1439))
                .forEach(e -> {
                    // Only a vertical push of 1.2 is added, and horizontal velocity is left
                    // untouched.
                    e.method_5762(0.0, 1.2, 0.0);
                    e.field_6037 = true;
                });
            if (method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_11236, method_23317(), method_23318(), method_23321(), 8, 1.0, 0.0, 1.0, 0.05);
        }

        /**
         * The longest interval in the file: 160 calls between abilities.
         */
        @Override
        protected int getSpecialCooldownTicks() { return 160; }

        @Override
        protected void onHitEffect(class_1297 target) {
            if (target instanceof class_1309 le) {
                le.method_6092(new class_1293(class_1294.field_5901, 100, 2));
                // Hits push upward by 1.5, more than the ability's 1.2, and add one effect of 100
                // and 2.
                le.method_5762(0.0, 1.5, 0.0);
                le.field_6037 = true;
            }
        }

        // 免疫部分伤害类型
        @Override
        public boolean method_5679(class_1282 source) {
            if (source.method_49708(class_8111.field_42331) ||
                source.method_49708(class_8111.field_42332) ||
                source.method_49708(class_8111.field_42335) ||
                source.method_49708(class_8111.field_42337) ||
                source.method_49708(class_8111.field_42349)) return true;
            return super.method_5679(source);
        }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8542);
        }
    }

    // ==================== 绿宝石傀儡 ====================
    public static class EmeraldGolem extends BaseCustomGolem {
        public EmeraldGolem(class_1299<? extends class_1439> type, class_1937 world) {
            super(type, world);
            method_5665(class_2561.method_43470("§a§l绿宝石傀儡"));
            method_5880(true);
        }

        public static class_5132.class_5133 createAttributes() {
            return class_1439.method_26886()
                .method_26868(class_5134.field_23716, 450.0)
                .method_26868(class_5134.field_23721, 25.0)
                .method_26868(class_5134.field_23724, 20.0)
                .method_26868(class_5134.field_23718, 0.6)
                .method_26868(class_5134.field_23719, 0.3);
        }

        /**
         * Helps instead of harming, with two queries. The first takes every class_1657 within 16,
         * since its predicate accepts all. The second takes class_1439 within 12 except this one,
         * which also reaches the golems of this file because they extend class_1439.
         */
        @Override
        protected void onSpecialAbility() {
            // 支援：增益周围玩家和其他傀儡
            method_37908().method_8390(class_1657.class, method_5829().method_1014(16.0), p -> true)
                .forEach(p -> {
                    p.method_6092(new class_1293(class_1294.field_5924, 100, 2));
                    p.method_6092(new class_1293(class_1294.field_5898, 200, 1));
                });
            // Golems get one effect with 100 and 1, while players get the same effect with 100 and
            // 2 plus a second, longer one.
            method_37908().method_8390(class_1439.class, method_5829().method_1014(12.0), g -> g != this)
                .forEach(g -> g.method_6092(new class_1293(class_1294.field_5924, 100, 1)));
            if (method_37908() instanceof class_3218 sw)
                sw.method_14199(class_2398.field_11201, method_23317(), method_23318() + 1.0, method_23321(), 12, 1.0, 0.5, 1.0, 0.1);
            // 五分之一概率在原地召唤一名村民
            if (field_5974.method_43048(5) == 0 && method_37908() instanceof class_3218 sw1) {
                // method_43048(5) is tested first in the condition above, so it runs even when the
                // world is not class_3218. The new class_1646 is placed at this golem's
                // coordinates with both angles 0.0F before method_8649 adds it.
                class_1646 villager = new class_1646(class_1299.field_6077, sw1);
                villager.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
                sw1.method_8649(villager);
            }
        }

        /**
         * The same 100 as NetheriteGolem's phase 1, so the spawn chance is rolled again every 100
         * calls.
         */
        @Override
        protected int getSpecialCooldownTicks() { return 100; }

        public class_1799 method_31480() {
            return new class_1799(class_1802.field_8733);
        }
    }
}
