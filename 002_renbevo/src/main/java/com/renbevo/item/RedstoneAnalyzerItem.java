/*
 * Reports on a clicked block by sending chat lines to the player, only on the server side. It
 * names the block, reads method_49808 for each class_2350 value to find the highest output among
 * the faces and list those above 0, and takes method_49804 as the received strength. Particles
 * whose colour shifts with both numbers appear when either is positive. Repeater or comparator
 * settings are printed only when the state carries the class_2462 or class_2286 property.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2286;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2462;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class RedstoneAnalyzerItem extends class_1792 {

    public RedstoneAnalyzerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // On the client, or without a player, it returns field_5811 with no output; otherwise it
        // always ends with field_5812.
        if (level.field_9236 || player == null) return class_1269.field_5811;

        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();

        player.method_7353(class_2561.method_43470("§c§l📊 红石分析: §e" + block.method_9518().getString()), false);

        // Power output on each face
        int maxPower = 0;
        StringBuilder powerInfo = new StringBuilder();
        // Only faces with a value above 0 are listed, and maxPower keeps the highest; e.g. face
        // values 0, 15, 3 give maxPower 15 and two lines.
        for (class_2350 dir : class_2350.values()) {
            int power = level.method_49808(pos, dir);
            level.method_49804(pos);
            if (power > 0) {
                powerInfo.append("§7  ").append(getDirName(dir)).append(": §c").append(power).append("\n");
                maxPower = Math.max(maxPower, power);
            }
        }
        int received = level.method_49804(pos);
        player.method_7353(class_2561.method_43470("§7  接收信号强度: §c" + received + " §7/ 发射最高: §c" + maxPower), false);
        if (powerInfo.length() > 0) {
            player.method_7353(class_2561.method_43470("§7  各面发射:\n" + powerInfo), false);
        }

        if (level instanceof class_3218 sl) {
            // Particles appear only when at least one of the two numbers is positive.
            if (received > 0 || maxPower > 0) {
                // Example: received 15 and maxPower 15 give intensity 1.0 and a second colour
                // component of 0.2; received 3 and maxPower 0 give 0.1 and 0.02.
                float intensity = (received + maxPower) / 30f;
                sl.method_14199(new class_2390(new Vector3f(1.0f, intensity*0.2f, 0.0f), 1.0f),
                    pos.method_10263()+0.5, pos.method_10264()+0.5, pos.method_10260()+0.5, 10, 0.4, 0.4, 0.4, 0.0);
            }
        }

        // method_28498 confirms the property exists, so method_11654 is only called on states that
        // have it.
        if (state.method_28498(class_2462.field_11451)) {
            player.method_7353(class_2561.method_43470("§7  中继器延迟: §c" +
                state.method_11654(class_2462.field_11451) + " tick"), false);
        }
        if (state.method_28498(class_2286.field_10789)) {
            player.method_7353(class_2561.method_43470("§7  比较器模式: §c" +
                state.method_11654(class_2286.field_10789)), false);
        }

        return class_1269.field_5812;
    }

    /**
     * Being a switch expression with no default, it compiles only because these six constants
     * cover every class_2350 value.
     */
    private String getDirName(class_2350 d) {
        return switch(d) {
            case field_11036 -> "上"; case field_11033 -> "下";
            case field_11043 -> "北"; case field_11035 -> "南";
            case field_11034 -> "东"; case field_11039 -> "西";
        };
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43470("§c§l📊 红石分析仪"));
        tooltip.add(class_2561.method_43470("§e右键方块: §7显示各面信号强度"));
        tooltip.add(class_2561.method_43470("§7支持中继器/比较器参数显示"));
    }
}
