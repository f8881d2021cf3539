/*
 * On the server, scans a cube around the user and acts on what it finds. When sneaking, it removes
 * three block kinds. Otherwise it turns off a set field_11413 on one kind and removes another. It
 * then reports the count, plays effects and starts a cooldown. A use during the cooldown returns
 * at once without scanning.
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
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2453;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class CircuitBreakerItem extends class_1792 {

    private static final List<class_2248> POWERABLE = List.of(
            class_2246.field_10524, class_2246.field_10560, class_2246.field_10615,
            class_2246.field_10200, class_2246.field_10228, class_2246.field_10179,
            class_2246.field_10375
    );

    public CircuitBreakerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Only returns when field_9236 is set, so the scan and all block changes happen in the
        // class_3218 world.
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));
        // A use while method_7904 reports this item cooling down does no scan and yields
        // method_22431 rather than method_22427.
        if (player.method_7357().method_7904(this)) {
            return class_1271.method_22431(player.method_5998(hand));
        }

        class_3218 serverWorld = (class_3218) world;
        class_2338 center = player.method_24515();
        // With range 10, each loop runs from -10 to 10, so either mode checks 21 × 21 × 21 = 9261
        // positions.
        int range = 10;
        int affected = 0;

        if (player.method_5715()) {
            // Shift+右键：删除红石线
            for (int x = -range; x <= range; x++)
                for (int y = -range; y <= range; y++)
                    for (int z = -range; z <= range; z++) {
                        class_2338 pos = center.method_10069(x, y, z);
                        class_2248 block = world.method_8320(pos).method_26204();
                        if (block == class_2246.field_10091 || block == class_2246.field_10523
                                || block == class_2246.field_10301) {
                            // Each match is replaced by field_10124's default state with flag 3,
                            // the same flag used for every change in this method.
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            affected++;
                        }
                    }
            player.method_7353(class_2561.method_43470("§c✂ 清除了 " + affected + " 个红石线/火把"), false);
        } else {
            // 普通右键：关闭激活的机器
            for (int x = -range; x <= range; x++)
                for (int y = -range; y <= range; y++)
                    for (int z = -range; z <= range; z++) {
                        class_2338 pos = center.method_10069(x, y, z);
                        class_2680 state = world.method_8320(pos);
                        class_2248 block = state.method_26204();
                        // 关闭处于激活状态的元件
                        if (block == class_2246.field_10524 && state.method_11654(class_2453.field_11413)) {
                            // Only a field_10524 whose field_11413 is true is changed and counted;
                            // one already false is left as it is and not counted.
                            world.method_8652(pos, state.method_11657(class_2453.field_11413, false), 3);
                            affected++;
                        }
                        // 移除该元件
                        if (block == class_2246.field_10523) {
                            // This check runs regardless of the one above, but the block kinds
                            // differ, so no position is counted twice.
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            affected++;
                        }
                    }
            player.method_7353(class_2561.method_43470("§c⚡ 断路！关断了 " + affected + " 个有源元件"), false);
        }

        // 视觉效果
        serverWorld.method_14199(class_2398.field_29644,
                center.method_10263(), center.method_10264() + 1, center.method_10260(),
                40, range * 0.3, 2, range * 0.3, 0.1);
        // The particles and the sound play even when nothing was affected.
        world.method_8396(null, center, class_3417.field_14865,
                class_3419.field_15248, 0.5f, 2.0f);

        // The comment puts 100 at 5 seconds. The cooldown starts only here, after a full scan, so
        // the early return above never restarts it.
        player.method_7357().method_7906(this, 100); // 5秒冷却
        return class_1271.method_22427(player.method_5998(hand));
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        // The 10 and the 5 seconds in this text are fixed and are not read from range or the
        // cooldown value.
        tooltip.add(class_2561.method_43470("§c§l✂ 电路断路器"));
        tooltip.add(class_2561.method_43470("§e右键: §7断开10格内所有红石信号"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §c删除10格内所有红石线"));
        tooltip.add(class_2561.method_43470("§8紧急停止失控红石机器！冷却5秒"));
    }
}
