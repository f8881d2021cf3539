/*
 * Gives an item with three abilities chosen by a mode number stored in the stack's NBT under
 * "Mode": freeze nearby living entities, save and then return to a position with its health, or
 * boost the user. Sneak-use advances the mode and plain use fires the current one, both on the
 * server. The return ability keeps its saved point in two static maps keyed by player UUID, shared
 * by every hourglass a player holds and kept only in memory. The tooltip reads the same key to
 * show the current mode.
 */
package com.renbevo.item.artifact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 时间沙漏
 * 潜行右键切换模式：时停/回溯/加速
 */
public class TimeHourglassItem extends class_1792 {
    /**
     * Holds at most one saved point per player; an entry exists only between a save use and the
     * next return use.
     */
    private static final Map<UUID, class_243> savedPositions = new HashMap<>();
    private static final Map<UUID, Float> savedHealth = new HashMap<>();

    public TimeHourglassItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // The tag is created here if absent so the mode can be written; a missing "Mode" key
            // reads as 0, the freeze mode.
            class_2487 nbt = stack.method_7948();
            int mode = nbt.method_10550("Mode");

            if (player.method_5715()) {
                // 潜行右键：切换模式
                mode = (mode + 1) % 3;
                // Cycles 0 → 1 → 2 → 0, and the modulo also folds an out-of-range stored value
                // back into range on the next switch, for example 5 becomes 0.
                nbt.method_10569("Mode", mode);
                String modeName = switch (mode) {
                    case 0 -> "\u00a7e时停";
                    case 1 -> "\u00a7b回溯";
                    case 2 -> "\u00a7a加速";
                    default -> "未知";
                };
                player.method_7353(class_2561.method_43470("\u00a77模式: " + modeName), true);
            } else {
                // 普通右键：释放能力
                switch (mode) {
                    case 0: // 时停
                        // Grows the player's bounding box by 15 blocks on every side, and every
                        // living entity inside except the user gets both effects for 100 ticks at
                        // amplifier 255.
                        class_238 box = player.method_5829().method_1014(15.0);
                        for (class_1309 entity : world.method_8390(class_1309.class, box, e -> e != player)) {
                            entity.method_6092(new class_1293(class_1294.field_5909, 100, 255, false, false));
                            entity.method_6092(new class_1293(class_1294.field_5901, 100, 255, false, false));
                        }
                        player.method_7353(class_2561.method_43470("\u00a7e\u00a7l\u2726 时停!"), true);
                        serverWorld.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 50, 5.0, 2.0, 5.0, 0.01);
                        // Cooldown of 400 ticks, or 20 seconds; modes 0 and 2 always set theirs,
                        // while mode 1 sets one only when it returns.
                        player.method_7357().method_7906(this, 400);
                        break;
                    case 1: // 回溯
                        // Acts as a toggle: with a saved point it returns and clears it, otherwise
                        // it saves the current point with no cooldown.
                        if (savedPositions.containsKey(player.method_5667())) {
                            class_243 pos = savedPositions.get(player.method_5667());
                            // Falls back to the current health when no health entry exists, so the
                            // health then stays as it is.
                            float hp = savedHealth.getOrDefault(player.method_5667(), player.method_6032());
                            // Only coordinates and health are saved and restored, not facing.
                            player.method_20620(pos.field_1352, pos.field_1351, pos.field_1350);
                            player.method_6033(hp);
                            // Both entries are removed so the next use saves a fresh point.
                            savedPositions.remove(player.method_5667());
                            savedHealth.remove(player.method_5667());
                            player.method_7353(class_2561.method_43470("\u00a7b\u00a7l\u2726 时间回溯!"), true);
                            player.method_7357().method_7906(this, 200);
                        } else {
                            savedPositions.put(player.method_5667(), player.method_19538());
                            savedHealth.put(player.method_5667(), player.method_6032());
                            player.method_7353(class_2561.method_43470("\u00a7b已保存时间点"), true);
                        }
                        serverWorld.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.5, 0.5, 0.5, 0.05);
                        break;
                    case 2: // 加速
                        // Lasts 200 ticks (10 seconds) with amplifiers 4 and 2, followed by a
                        // 600-tick (30-second) cooldown.
                        player.method_6092(new class_1293(class_1294.field_5904, 200, 4, false, false));
                        player.method_6092(new class_1293(class_1294.field_5917, 200, 2, false, false));
                        player.method_7353(class_2561.method_43470("\u00a7a\u00a7l\u2726 时间加速!"), true);
                        player.method_7357().method_7906(this, 600);
                        break;
                }
                // The sound plays after any ability use, including the save step, but not after a
                // mode switch.
                world.method_8396(null, player.method_24515(), class_3417.field_14703, class_3419.field_15248, 1.0f, 2.0f);
            }
        }
        // Returns the same stack, unconsumed, on both sides.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("\u00a7e\u00a7l时间沙漏"));
        class_2487 nbt = stack.method_7969();
        // Reads the tag without creating one, so a stack never used shows mode 0.
        int mode = nbt != null ? nbt.method_10550("Mode") : 0;
        // Repeats the mode names from the use handler, so both switches must change together when
        // a mode is added.
        String modeName = switch (mode) {
            case 0 -> "\u00a7e时停";
            case 1 -> "\u00a7b回溯";
            case 2 -> "\u00a7a加速";
            default -> "未知";
        };
        tooltip.add(class_2561.method_43470("\u00a77当前: " + modeName));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("\u00a77潜行右键: 切换模式"));
        tooltip.add(class_2561.method_43470("\u00a7e时停: 冻结周围敌人"));
        tooltip.add(class_2561.method_43470("\u00a7b回溯: 保存/返回时间点"));
        tooltip.add(class_2561.method_43470("\u00a7a加速: 极速移动"));
    }
}
