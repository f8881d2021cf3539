/*
 * Defines a sword item whose method_7873 rolls the attacker's random source against a 30% chance
 * on each call. On a success it applies two status effects to the target for 60 ticks, and on the
 * server side only it spawns particles around the target. The superclass method_7873 runs
 * afterwards whether or not the roll succeeds, and its result is returned. The tooltip is fixed
 * text.
 */
package com.renbevo.item.weapon;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * 暮光之剑
 * 
 * - 30%概率触发: 虚弱 + 缓慢效果（3秒）
 */
public class TwilightSwordItem extends class_1829 {

    private static final float NORMAL_TRIGGER_CHANCE = 0.30f;
    /**
     * At 20 ticks per second, 60 ticks is 3 seconds.
     */
    private static final int EFFECT_DURATION = 60; // 3 秒

    public TwilightSwordItem() {
        // The tier field_22033, the values 8 and -2.4, and durability 3000 go to the superclass.
        super(class_1834.field_22033, 8, -2.4f, new FabricItemSettings()
                .rarity(class_1814.field_8904)
                .maxDamage(3000));
    }

    @Override
    public boolean method_7873(class_1799 stack,
            class_1309 target,
            class_1309 attacker) {
        // 30% 概率触发虚弱和缓慢
        if (attacker.method_6051().method_43057() < NORMAL_TRIGGER_CHANCE) {
            // Amplifiers are zero-based, so 1 here and 2 below mean levels II and III.
            target.method_6092(new class_1293(class_1294.field_5911, EFFECT_DURATION, 1));
            target.method_6092(new class_1293(class_1294.field_5909, EFFECT_DURATION, 2));

            // 粒子效果
            if (!attacker.method_37908().field_9236) { // !isClient
                class_3218 sw = (class_3218) attacker.method_37908();
                for (int i = 0; i < 12; i++) {
                    // Each of the 12 particles is offset by up to ±0.5 on x and z, because
                    // method_43058 returns a value in [0, 1). Each spawns 1.0 above the target's y
                    // with a count of 1, a y spread of 0.05 and a speed of 0.1.
                    sw.method_14199(class_2398.field_11249,
                            target.method_23317() + (attacker.method_6051().method_43058() - 0.5),
                            target.method_23318() + 1.0,
                            target.method_23321() + (attacker.method_6051().method_43058() - 0.5),
                            1, 0, 0.05, 0, 0.1);
                }
            }
        }

        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack,
            class_1937 world,
            List<class_2561> tooltip,
            class_1836 context) {
        tooltip.add(class_2561.method_43470("§5暮光之力贯穿！")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("§d攻击力 +14")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§d30%概率: 暮光斩击（虚弱+缓慢3秒）")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§8来自暮光森林的力量")
                .method_27692(class_124.field_1063));
    }
}
