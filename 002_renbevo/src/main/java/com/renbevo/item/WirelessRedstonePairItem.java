/*
 * Defines a linked transmitter and receiver pair that relays a redstone signal between two
 * positions on one channel. Using the item on the server gives the stack a channel and records the
 * player's block position in the stack's NBT and in the static PAIRS map, slot 0 for a transmitter
 * and slot 1 for a receiver. The transmitter also records its dimension. Every fourth game tick, a
 * transmitter in a player's inventory reads the redstone power at its saved position. When that
 * power is above zero, it sends an update and particles to the receiver position.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class WirelessRedstonePairItem extends class_1792 {

    public enum PairRole { TRANSMITTER, RECEIVER }
    /**
     * Fixed at construction: one class serves both items and branches on this value.
     */
    private final PairRole role;

    // 配对注册表：channel → [txPos, rxPos, ...]
    private static final Map<String, long[]> PAIRS = new HashMap<>();
    /**
     * Holds a dimension id per channel, set only by transmitter binding. Both maps are static and
     * held in memory, shared by all instances of both roles.
     */
    private static final Map<String, String> PAIR_WORLDS = new HashMap<>();

    public WirelessRedstonePairItem(PairRole role, class_1792.class_1793 settings) {
        super(settings);
        this.role = role;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Client calls return success without changes, so binding and map updates happen once, on
        // the server.
        if (world.field_9236) return class_1271.method_22427(stack);

        // Creates the tag if it is missing, so the channel and coordinates written below stay on
        // the stack.
        class_2487 nbt = stack.method_7948();
        // A stack gets a channel only once, copied from a pair item held in the other hand, or
        // else from the first 8 characters of a random UUID. A transmitter and a receiver pair
        // only when both stacks carry the same string.
        if (!nbt.method_10545("channel")) {
            class_1799 other = player.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
            class_2487 otherNbt = other.method_7909() instanceof WirelessRedstonePairItem ? other.method_7969() : null;
            nbt.method_10582("channel", otherNbt != null && otherNbt.method_10545("channel")
                ? otherNbt.method_10558("channel")
                : UUID.randomUUID().toString().substring(0, 8));
        }
        String channel = nbt.method_10558("channel");
        // The binding point is the block the player stands in, not a targeted block.
        class_2338 pos = player.method_24515();

        if (role == PairRole.TRANSMITTER) {
            nbt.method_10569("tx", pos.method_10263());
            nbt.method_10569("ty", pos.method_10264());
            nbt.method_10569("tz", pos.method_10260());
            // Binding again overwrites slot 0, so the last transmitter use on a channel wins. Each
            // position is packed into one long.
            PAIRS.computeIfAbsent(channel, k -> new long[6])[0] = pos.method_10063();
            PAIR_WORLDS.put(channel, world.method_27983().method_29177().toString());
            player.method_7353(class_2561.method_43470(
                "§c📡 发射器绑定: " + pos.method_23854() +
                " [频道:" + channel + "]"), false);
        } else {
            nbt.method_10569("rx", pos.method_10263());
            nbt.method_10569("ry", pos.method_10264());
            nbt.method_10569("rz", pos.method_10260());
            // Receiver binding does not touch the dimension entry, so the tick compares only
            // against the transmitter's recorded world.
            long[] arr = PAIRS.computeIfAbsent(channel, k -> new long[6]);
            arr[1] = pos.method_10063();
            player.method_7353(class_2561.method_43470(
                "§c📻 接收器绑定: " + pos.method_23854() +
                " [频道:" + channel + "]"), false);
        }

        // The pitch tells the roles apart by ear: 2.0 for a transmitter, 0.5 for a receiver.
        world.method_8396(null, pos,
            class_3417.field_14622.comp_349(),
            class_3419.field_15248,
            1.0f, role == PairRole.TRANSMITTER ? 2.0f : 0.5f);
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The guards run cheapest first: a player on the server, then every fourth game-time tick,
        // then the role. For example, time 100 passes while 101 to 103 return.
        if (!(entity instanceof class_1657) || world.field_9236) return;
        if (world.method_8510() % 4 != 0) return;
        if (role != PairRole.TRANSMITTER) return;

        class_2487 nbt = stack.method_7969();
        // The stack may have no tag at all, so a transmitter that was never used does nothing.
        if (nbt == null || !nbt.method_10545("channel")) return;
        String channel = nbt.method_10558("channel");
        if (!PAIRS.containsKey(channel)) return;

        // A channel with no recorded dimension gives null, which never equals the current id, so
        // the tick returns.
        if (!world.method_27983().method_29177().toString().equals(PAIR_WORLDS.get(channel))) return;
        long[] arr = PAIRS.get(channel);
        // A zero in slot 1 is read as no receiver bound yet, which is how an array from
        // computeIfAbsent starts.
        if (arr[1] == 0) return;

        class_2338 tPos = class_2338.method_10092(arr[0]);
        class_2338 rPos = class_2338.method_10092(arr[1]);

        // Only a power above zero acts, and the power level itself is not passed on to the
        // receiver.
        int power = world.method_49804(tPos);
        if (power > 0 && world instanceof class_3218 sw) {
            // 触发接收器位置的方块更新，模拟无线信号
            sw.method_8408(rPos, class_2246.field_10002);
            // Three particles just above the receiver block's centre mark each pulse, at most five
            // times a second given one check per four ticks.
            sw.method_14199(class_2398.field_29644,
                rPos.method_10263()+0.5, rPos.method_10264()+1, rPos.method_10260()+0.5,
                3, 0.2, 0.2, 0.2, 0.05);
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        class_2487 nbt = stack.method_7969();
        // Falls back to the unpaired label when the stack has no tag or no channel yet.
        String channel = nbt != null && nbt.method_10545("channel")
            ? nbt.method_10558("channel") : "未配对";
        tooltip.add(class_2561.method_43470(role == PairRole.TRANSMITTER
            ? "§c§l📡 无线红石发射器"
            : "§c§l📻 无线红石接收器"));
        tooltip.add(class_2561.method_43470("§7频道: §c" + channel));
        tooltip.add(class_2561.method_43470("§e右键: §7绑定当前位置"));
        tooltip.add(class_2561.method_43470("§7发射器检测到信号→接收器位置触发"));
    }
}
