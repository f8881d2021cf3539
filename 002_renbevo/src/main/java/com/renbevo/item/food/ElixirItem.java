/*
 * Defines eaten elixirs: each ElixirType gives a fixed effect bundle when consumed, and eating too
 * many in a short span brings a penalty. method_7861 first lets the superclass finish eating.
 * Then, only when world.field_9236 is false and the eater is a class_1657, it calls
 * applyElixirEffect and then checkOverdose. One static tracker keyed by player UUID serves all
 * ElixirItem instances, so elixirs of different types count together toward the same limit.
 */
package com.renbevo.item.food;

import com.renbevo.achievement.ModAchievements;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

// ===== 丹药 ===== //
public class ElixirItem extends class_1792 {
    public enum ElixirType {
        ELIXIR_LIFE("生命仙丹", "§d", "再生V + 吸收IV × 3分钟", class_1814.field_8903),
        ELIXIR_POWER("力量仙丹", "§c", "力量V + 抗性III × 3分钟", class_1814.field_8903),
        ELIXIR_WISDOM("智慧仙丹", "§9", "幸运V + 急迫III × 5分钟", class_1814.field_8903),
        ELIXIR_WIND("疾风仙丹", "§b", "速度V + 跳跃提升IV × 3分", class_1814.field_8903),
        ELIXIR_EARTH("大地仙丹", "§2", "抗性V × 5分钟（坦克）", class_1814.field_8904),
        ELIXIR_IMMORTAL("不死仙丹", "§f", "再生V + 吸收VIII × 2分", class_1814.field_8904),
        ELIXIR_RAINBOW("彩虹仙丹", "§e", "所有正面效果IV × 2分钟", class_1814.field_8904),
        ELIXIR_DARK("黑暗仙丹", "§8", "隐身 + 夜视 × 10分钟", class_1814.field_8907),
        ELIXIR_VOID("虚空仙丹", "§5", "缓慢下落 + 速度III × 5分", class_1814.field_8907),
        ELIXIR_FLAME("烈焰仙丹", "§6", "防火 + 力量IV × 5分钟", class_1814.field_8903);

        public final String displayName;
        public final String color;
        public final String desc;
        public final class_1814 rarity;

        ElixirType(String n, String c, String d, class_1814 r) {
            this.displayName = n; this.color = c; this.desc = d; this.rarity = r;
        }
    }

    private final ElixirType type;
    /**
     * Maps a player UUID to a two-element array. Index 0 counts the elixirs eaten in the current
     * window, and index 1 holds the tick at which that window started.
     */
    private static final Map<UUID, long[]> ELIXIR_TRACKER
        = new WeakHashMap<>();
    /**
     * Counted in the same ticks as method_8510, so 1000 / 20 gives the 50 seconds in the comment
     * and the tooltip.
     */
    private static final int WINDOW_TICKS = 1000; // 50秒窗口
    private static final int DEADLY_THRESHOLD = 3;

    public ElixirItem(ElixirType type) {
        super(new class_1792.class_1793()
            .method_7889(16).method_7894(type.rarity)
            .method_19265(new class_4174.class_4175()
                .method_19238(2).method_19237(1.5F)
                .method_19240().method_19242()));
        this.type = type;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Calling super first completes the normal eating. The effects and the overdose check are
        // added on top of it and never replace the returned stack.
        class_1799 result = super.method_7861(stack, world, user);
        if (!world.field_9236 && user instanceof class_1657 player) {
            applyElixirEffect(player, world);
            checkOverdose(player, world);
        }
        return result;
    }

    private void applyElixirEffect(class_1657 p, class_1937 world) {
        int t = 20;
        // Amplifiers count from zero: ELIXIR_LIFE's 4 and 3 match the V and IV in its description,
        // and ELIXIR_IMMORTAL's 7 matches VIII. With t = 20, 180 * t = 3600 stands for three
        // minutes.
        switch (type) {
            case ELIXIR_LIFE -> {
                p.method_6092(new class_1293(class_1294.field_5924, 180 * t, 4));
                p.method_6092(new class_1293(class_1294.field_5898, 180 * t, 3));
            }
            case ELIXIR_POWER -> {
                p.method_6092(new class_1293(class_1294.field_5910, 180 * t, 4));
                p.method_6092(new class_1293(class_1294.field_5907, 180 * t, 2));
            }
            case ELIXIR_WISDOM -> {
                p.method_6092(new class_1293(class_1294.field_5926, 300 * t, 4));
                p.method_6092(new class_1293(class_1294.field_5917, 300 * t, 2));
            }
            case ELIXIR_WIND -> {
                p.method_6092(new class_1293(class_1294.field_5904, 180 * t, 4));
                p.method_6092(new class_1293(class_1294.field_5913, 180 * t, 3));
            }
            case ELIXIR_EARTH -> p.method_6092(new class_1293(class_1294.field_5907, 300 * t, 4));
            case ELIXIR_IMMORTAL -> {
                p.method_6092(new class_1293(class_1294.field_5924, 120 * t, 4));
                p.method_6092(new class_1293(class_1294.field_5898, 120 * t, 7));
            }
            case ELIXIR_RAINBOW -> {
                p.method_6092(new class_1293(class_1294.field_5910, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5904, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5924, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5907, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5917, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5926, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5898, 120 * t, 3));
                p.method_6092(new class_1293(class_1294.field_5913, 120 * t, 3));
            }
            case ELIXIR_DARK -> {
                p.method_6092(new class_1293(class_1294.field_5905, 600 * t, 0));
                p.method_6092(new class_1293(class_1294.field_5925, 600 * t, 0));
            }
            case ELIXIR_VOID -> {
                p.method_6092(new class_1293(class_1294.field_5906, 300 * t, 0));
                p.method_6092(new class_1293(class_1294.field_5904, 300 * t, 2));
            }
            case ELIXIR_FLAME -> {
                p.method_6092(new class_1293(class_1294.field_5918, 300 * t, 0));
                p.method_6092(new class_1293(class_1294.field_5910, 300 * t, 3));
            }
        }
    }

    private void checkOverdose(class_1657 player, class_1937 world) {
        UUID uuid = player.method_5667();
        long currentTick = world.method_8510();
        long[] data = ELIXIR_TRACKER.computeIfAbsent(uuid, k -> new long[]{0, 0});
        // The window is fixed from its first elixir and does not slide. A new array starts at tick
        // 0, so the first call resets it and stamps the current tick once the world tick is past
        // 1000. Example: eating at 5000 gives count 1 with start 5000, at 5400 count 2, and at
        // 5900 count 3 and the penalty. Eating at 6001 instead gives 1001 > 1000, so the count
        // starts over.
        if (currentTick - data[1] > WINDOW_TICKS) {
            data[0] = 0;
            data[1] = currentTick;
        }
        data[0]++;
        // Reaching the threshold applies two effects at amplifier 4. For a class_3222 player it
        // also passes byte 60 to method_8421 and tries the achievement grant; any exception from
        // the grant is discarded, so eating still completes.
        if (data[0] >= DEADLY_THRESHOLD) {
            player.method_6092(new class_1293(class_1294.field_5899, 4000, 4, false, true));
            player.method_6092(new class_1293(class_1294.field_5920, 2000, 4, false, true));
            if (player instanceof class_3222 sp) {
                player.method_37908().method_8421(player, (byte) 60);
                try { ModAchievements.grantElixirDeath(sp); }
                catch (Exception ignored) {}
            }
            // Only the count resets, not the window start. A fourth elixir at 5950 therefore
            // counts as 1, and three more within the same window are needed for another penalty.
            data[0] = 0;
        }
        ELIXIR_TRACKER.put(uuid, data);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470(type.color + "✦ " + type.desc));
        tooltip.add(class_2561.method_43470("§7在50秒内吃≥3颗仙丹..."));
        tooltip.add(class_2561.method_43470("§c⚠ 贪心有致命风险"));
    }
}
