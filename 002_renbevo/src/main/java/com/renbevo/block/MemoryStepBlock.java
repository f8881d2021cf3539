/*
 * When a class_3222 entity triggers method_9591 on the server, derives a code from 0 to 15 from
 * the hash of method_5667 and appends it to the list for this dimension and packed position. It
 * then shows the player the integer mean of every code recorded there, as a hex digit and as a
 * number. clearAll is the only way the lists get emptied.
 */
package com.renbevo.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;

/**
 * 记忆台阶方块 — 记录踩在上面的玩家对应的颜色编号
 * 踩上去时显示所有记录的平均颜色值（由玩家UUID得出）
 */
public class MemoryStepBlock extends class_2482 {

    /**
     * Keyed by dimension, then by the packed long of the position, so equal coordinates in
     * different dimensions stay apart. Each step appends one code, and the lists are never trimmed.
     */
    private static final Map<class_5321<class_1937>, Map<Long, List<Integer>>> stepHistory = new HashMap<>();

    public MemoryStepBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (world.field_9236) return;
        if (entity instanceof class_3222 player) {
            long key = pos.method_10063();
            // Math.abs of the hash, taken modulo 16, gives a value from 0 to 15 that the colour
            // code and the hex digit both use.
            int colorCode = Math.abs(player.method_5667().hashCode()) % 16;
            Map<Long, List<Integer>> worldHistory = stepHistory.computeIfAbsent(world.method_27983(), k -> new HashMap<>());
            worldHistory.computeIfAbsent(key, k -> new ArrayList<>()).add(colorCode);

            // 显示平均颜色值（颜色代码为十六进制字符）
            List<Integer> history = worldHistory.get(key);
            // The int cast truncates: codes 3 and 8 average 5.5 and show as 5. The list has just
            // been added to, so orElse(0) is never reached here.
            int avgColor = (int) history.stream().mapToInt(Integer::intValue).average().orElse(0);
            // Because the average stays between 0 and 15, toHexString always yields a single digit
            // after the section sign.
            player.method_7353(class_2561.method_43470("§7[记忆台阶] 颜色混合值: §" + Integer.toHexString(avgColor) + "█ (编号 " + avgColor + ")"), true);
        }
    }

    public static void clearAll() {
        stepHistory.clear();
    }
}
