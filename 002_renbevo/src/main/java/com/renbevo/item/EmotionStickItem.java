/*
 * Like the staff, this item picks at most one effect from the target's type, applies it to a
 * player attacker and shows an action-bar message. Here the effect object is built first and
 * applied in one place after the branches. Durations vary by branch. The durability reset comes at
 * the end, after the player check.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1452;
import net.minecraft.class_1472;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * 【情绪棍】Emotion Stick
 *
 * 打不同的生物，给对应 Buff
 *
 * 生物 → Buff 映射：
 *   绵羊         → 摔落免疫 (缓降)
 *   牛 / 哞菇    → 力量II (Strength II)
 *   鸡            → 跳跃提升II (Jump Boost II)
 *   猪            → 饱和 (Saturation)
 *   其他动物      → 速度I (Speed I)
 * 耐久无限
 */
public class EmotionStickItem extends class_1792 {

    public EmotionStickItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!(attacker instanceof class_1657 player)) return true;

        // Stays null when no branch matches, so unmatched targets give no effect and no message.
        class_1293 effect = null;
        String msg = "";

        if (target instanceof class_1472) {
            // Durations are in ticks: 200 is 10 seconds. The other branches use 300 (15 s), 240
            // (12 s), 200 (10 s) and 160 (8 s).
            effect = new class_1293(class_1294.field_5906, 200, 0);
            msg = "§f🐑 绵绵羊 — 摔落免疫！";
        } else if (target instanceof class_1430 || target instanceof class_1438) {
            // Amplifier 1 gives level II, as in the chicken branch. The other branches use
            // amplifier 0.
            effect = new class_1293(class_1294.field_5910, 300, 1);
            msg = "§4🐄 壮如牛 — 力量 II！";
        } else if (target instanceof class_1428) {
            effect = new class_1293(class_1294.field_5913, 240, 1);
            msg = "§e🐔 鸡飞腾 — 跳跃提升 II！";
        } else if (target instanceof class_1452) {
            effect = new class_1293(class_1294.field_5922, 200, 0);
            msg = "§d🐷 猪猪饱 — 饱和回复！";
        } else if (target instanceof class_1429) {
            // The general type comes last so the narrower checks above win. Only targets matching
            // none of them get this.
            effect = new class_1293(class_1294.field_5904, 160, 0);
            msg = "§a✦ 速度提升！";
        }

        if (effect != null) {
            player.method_6092(effect);
            player.method_7353(class_2561.method_43470(msg), true);
        }

        // Reached only for player attackers, because the early return skips it for others.
        stack.method_7974(0);
        return true;
    }

    @Override public boolean method_7846() { return false; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6打不同的被动生物获得不同Buff"));
        tooltip.add(class_2561.method_43470("§f羊→摔落免疫  §4牛→力量II  §e鸡→跳跃II"));
        tooltip.add(class_2561.method_43470("§d猪→饱和  §a其他→速度I"));
    }
}
