/*
 * Defines a shield subclass whose static hook sets the attacker on fire for 5, pushes it, plays a
 * sound at it, and shows particles when the world is a class_3218.
 */
package com.renbevo.item;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1819;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 永恒熔岩盾牌
 * 格挡生物的攻击时，攻击者被点燃5秒并被击退
 */
public class LavaShieldItem extends class_1819 {

    public LavaShieldItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** 由 LavaShieldMixin 在玩家格挡生物攻击时调用（服务端） */
    public static void onBlockAttack(class_1657 player, class_1309 attacker) {
        attacker.method_5639(5);
        // The x and z inputs are player minus attacker at strength 1.0, so the push depends only
        // on horizontal position, never height.
        attacker.method_6005(1.0, player.method_23317() - attacker.method_23317(), player.method_23321() - attacker.method_23321());
        class_1937 world = player.method_37908();
        world.method_8396(null, attacker.method_24515(), class_3417.field_19198, class_3419.field_15248, 1.0f, 1.0f);
        // Particles go out only when the world is a class_3218, which has method_14199: 10 of
        // them, one block above the attacker's feet, spread 0.3, 0.5 and 0.3, with speed 0.1.
        if (world instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11239, attacker.method_23317(), attacker.method_23318() + 1,
                    attacker.method_23321(), 10, 0.3, 0.5, 0.3, 0.1);
        }
    }
}
