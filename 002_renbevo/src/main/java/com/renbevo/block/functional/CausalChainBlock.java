/*
 * A block that, when used on the server, stores the user's name under the world's dimension key
 * and the block position, sets POWERED to true, announces the trigger to players within 16 blocks,
 * plays a sound and schedules a tick 20 ticks later that sets POWERED back to false. While POWERED
 * is true the block reports signal strength 15. Sneak-use only reads the stored name back. The
 * name map is static, so every instance and every world share it, and an entry is dropped when the
 * block at that position becomes a different block.
 */
package com.renbevo.block.functional;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

/**
 * 因果链方块
 *
 * 右键触发后，向附近 16 格内的玩家发送聊天消息："⚡ 因果链：[触发者名字] 触发了因果链！"
 *
 * 行为说明：
 * 1. 右键点击 → 发送消息给附近玩家
 * 2. 触发后方块进入激活状态并输出红石信号
 * 3. 1 秒后恢复普通状态
 * 4. 触发者名字从点击者对象获取
 * 5. Shift + 右键查看上次触发者
 */
public class CausalChainBlock extends class_2248 {
    // 方块状态属性：是否处于激活（触发）状态
    public static final class_2746 POWERED = class_2741.field_12484;

    // 记录每个方块最后一次触发者的名字
    private static final Map<class_5321<class_1937>, Map<class_2338, String>> lastTrigger = new HashMap<>();

    // 记录每个方块的信号传递计时器（ticks）
    private static final Map<class_2338, Long> signalTimer = new HashMap<>();

    // 信号持续时间：20 ticks = 1 秒
    private static final int SIGNAL_TICKS = 20;

    /**
     * Every placed block starts unpowered; POWERED must already be registered by method_9515 for
     * this state update to work.
     */
    public CausalChainBlock(class_4970.class_2251 settings) {
        super(settings);
        // 默认状态为未触发
        this.method_9590(this.method_9595().method_11664()
                .method_11657((class_2769) POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        // On the client nothing is recorded or sent, so the static maps are only written by the
        // server-side path.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Shift + 右键：查看上次触发者
        if (player.method_5715()) {
            // getOrDefault with a throwaway map means a lookup in a dimension with no records adds
            // no entry and falls back to the "无记录" text.
            Map<class_2338, String> records = lastTrigger.getOrDefault(world.method_27983(), new HashMap<>());
            String lastName = records.getOrDefault(pos.method_10062(), "无记录");
            player.method_7353(class_2561.method_43470("§e⚡ 因果链: §f上次触发者：§a" + lastName), false);
            return class_1269.field_5812;
        }

        // 记录本次触发者
        class_2338 immutablePos = pos.method_10062();
        // Keyed by the immutable copy so the key cannot change after insertion; a new trigger at
        // the same position overwrites the earlier name, so only the latest user is kept.
        lastTrigger.computeIfAbsent(world.method_27983(), k -> new HashMap<>())
                .put(immutablePos, player.method_5477().getString());
        signalTimer.put(immutablePos, (long) SIGNAL_TICKS);

        // 设置激活状态，计划定时任务关掉
        world.method_8652(pos, state.method_11657((class_2769) POWERED, true), 3);
        // The scheduled tick reaches method_9588 after SIGNAL_TICKS (20 ticks), and that is what
        // ends the signal; without it POWERED would stay true.
        world.method_39279(pos, this, SIGNAL_TICKS);

        // 发送消息给附近 16 格内的玩家
        String triggerName = player.method_5477().getString();
        String msg = "§e⚡ 因果链: §a" + triggerName + " §f触发了因果链！";
        // Compares squared distance with 256, that is 16 squared, measured to the block's integer
        // corner: a player 10 blocks off in x and 12 in z gives 100 + 144 = 244 and gets the
        // message, one at 12 and 12 gives 288 and does not.
        world.method_18456().stream()
                .filter(p -> p.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= 256.0)
                .collect(Collectors.toList())
                .forEach(p -> p.method_7353(class_2561.method_43470(msg), false));

        // 播放触发音效
        world.method_8396(null, pos, class_3417.field_19199,
                class_3419.field_15245, 1.0f, 1.5f);

        return class_1269.field_5812;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // 信号结束，关闭激活状态
        if ((Boolean) state.method_11654((class_2769) POWERED)) {
            // Writes only while still powered, so a tick that finds the block already off causes
            // no state update.
            world.method_8652(pos, state.method_11657((class_2769) POWERED, false), 3);
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 方块被移除或替换时清除该位置的触发记录
        if (!world.field_9236 && !state.method_27852(newState.method_26204())) {
            Map<class_2338, String> records = lastTrigger.get(world.method_27983());
            if (records != null) {
                records.remove(pos);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Direction and world are ignored, so every side reads 15 while powered and 0 otherwise.
        return (Boolean) state.method_11654((class_2769) POWERED) ? 15 : 0;
    }
}
