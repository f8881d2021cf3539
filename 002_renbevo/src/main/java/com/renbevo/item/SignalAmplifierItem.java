/*
 * Right-click on the server side, outside cooldown, scans a box 41 blocks wide on x and z and 11
 * tall around the player. Every repeater (per the file comment) with a delay above 1 is set to 1,
 * and orange dust particles mark each change. It then plays a sound, reports how many were
 * changed, and starts a 60-tick cooldown even when none were found.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2462;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * 信号放大器 — 将周围中继器延迟调为1
 */
public class SignalAmplifierItem extends class_1792 {

    public SignalAmplifierItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(player.method_5998(hand));

        class_3218 sw = (class_3218) world;
        class_2338 center = player.method_24515();
        // The y span is fixed at ±5, independent of range, so the box holds 41 × 11 × 41 = 18,491
        // positions.
        int range = 20;
        int fixed = 0;

        for (int x = -range; x <= range; x++)
            for (int y = -5; y <= 5; y++)
                for (int z = -range; z <= range; z++) {
                    class_2338 p = center.method_10069(x, y, z);
                    class_2680 st = world.method_8320(p);
                    if (st.method_26204() == class_2246.field_10450) {
                        int delay = st.method_11654(class_2462.field_11451);
                        // Repeaters already at 1 are left untouched and not counted, so fixed
                        // counts only actual changes.
                        if (delay > 1) {
                            // Only the delay property is replaced, and the rest of the repeater's
                            // state is kept.
                            world.method_8652(p, st.method_11657(class_2462.field_11451, 1), 3);
                            // 特效
                            sw.method_14199(new class_2390(
                                new Vector3f(1.0f, 0.3f, 0.0f), 1.0f),
                                p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5,
                                2, 0.2, 0.2, 0.2, 0);
                            fixed++;
                        }
                    }
                }

        world.method_8396(null, center, class_3417.field_14891, class_3419.field_15248, 1.0f, 1.5f);
        // The count goes to chat rather than the action bar, so it stays visible.
        player.method_7353(class_2561.method_43470("§6📡 信号放大！优化了 "+fixed+" 个中继器延迟→1"), false);
        // 60 ticks matches the 3-second cooldown the tooltip states.
        player.method_7357().method_7906(this, 60);
        return class_1271.method_22427(player.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l📡 信号放大器"));
        tooltip.add(class_2561.method_43470("§e右键: §7优化20格内所有中继器延迟为1"));
        tooltip.add(class_2561.method_43470("§8冷却3秒"));
    }
}
