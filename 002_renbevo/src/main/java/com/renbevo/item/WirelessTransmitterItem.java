/*
 * Binds a handheld transmitter to a block position and its dimension, then sends a redstone pulse
 * to that spot on later uses. Sneak-clicking a block (method_7884) stores the clicked position and
 * world key in two static maps. Both maps are keyed by a random id that getOrCreateId writes into
 * the stack's NBT. A plain use (method_7836) looks that id up, resolves the target world through
 * the server and calls sendPulse. The maps are shared by every transmitter in the process, so
 * copies of a stack carrying the same id share one binding.
 */
package com.renbevo.item;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class WirelessTransmitterItem extends class_1792 {

    // Key: transmitterId (String), Value: BlockPos (bound target)
    private static final Map<String, class_2338> BINDINGS = new ConcurrentHashMap<>();
    // Key: transmitterId (String), Value: dimension of the bound target
    private static final Map<String, class_5321<class_1937>> BINDING_DIMS = new ConcurrentHashMap<>();

    public WirelessTransmitterItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Only the server acts; on the client the stack is returned as a success without binding
        // or pulsing.
        if (world.field_9236) return class_1271.method_22427(stack);
        // While the 10-tick cooldown set at the end of a successful send is running, the use fails
        // and nothing is sent.
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);

        // This runs before the binding check, so even an unbound stack leaves here carrying a
        // freshly written id.
        String id = getOrCreateId(stack);
        class_2338 target = BINDINGS.get(id);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§c📡 未绑定目标！Shift+右键方块绑定"), true);
            return class_1271.method_22431(stack);
        }
        class_5321<class_1937> dim = BINDING_DIMS.get(id);
        // A missing dimension entry falls back to the player's current world. Otherwise the server
        // is asked for the stored world, and a null answer ends the use as a failure.
        class_1937 targetWorld = dim == null ? world : world.method_8503().method_3847(dim);
        if (targetWorld == null) return class_1271.method_22431(stack);

        // Fire a redstone pulse at the bound target
        sendPulse(targetWorld, target);
        player.method_7353(class_2561.method_43470("§a📡 信号发送至 " + target.method_10263() + "," + target.method_10264() + "," + target.method_10260()), true);
        // Red dust appears above the target only when the target world is a server world, while
        // the sound below plays at the player and not at the target.
        if (targetWorld instanceof class_3218 sw)
            sw.method_14199(new class_2390(new Vector3f(1f, 0.1f, 0.1f), 1.5f),
                target.method_10263()+0.5, target.method_10264()+1.0, target.method_10260()+0.5, 8, 0.3, 0.3, 0.3, 0.05);
        world.method_8396(null, player.method_24515(), class_3417.field_14622.comp_349(),
            class_3419.field_15248, 1f, 2.0f);
        // 10 ticks is half a second at the normal 20 ticks per second.
        player.method_7357().method_7906(this, 10);
        return class_1271.method_22427(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_1937 world = ctx.method_8045();
        // Passing on the client or without a player leaves the click unhandled here.
        if (world.field_9236 || player == null) return class_1269.field_5811;

        if (player.method_5715()) {
            // Bind mode
            class_2338 pos = ctx.method_8037();
            String id = getOrCreateId(ctx.method_8041());
            // A later bind with the same stack overwrites both entries, so each id has at most one
            // target.
            BINDINGS.put(id, pos);
            BINDING_DIMS.put(id, world.method_27983());
            player.method_7353(class_2561.method_43470("§a📡 已绑定到 " + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260()), false);
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 1f, 1.5f);
            return class_1269.field_5812;
        }
        // Without sneaking the click is not consumed here and is left to the normal use handling.
        return class_1269.field_5811;
    }

    private void sendPulse(class_1937 world, class_2338 target) {
        // Place a temporary redstone block above the target if that spot is free,
        // otherwise just update the target's neighbors
        class_2338 above = target.method_10084();
        // Only an air block above counts as free, and flag 3 both notifies neighbours and sends
        // the change to clients.
        if (world.method_8320(above).method_26215()) {
            world.method_8652(above, class_2246.field_10002.method_9564(), 3);
            // Remove the redstone block again shortly afterwards
            if (world instanceof class_3218 sw) {
                // The 100 ms wait (about two ticks) runs on its own thread, but the removal is
                // handed back to the server through execute, so the world is only changed there.
                // The block is cleared only if it is still a redstone block, leaving anything
                // placed there in the meantime alone.
                new Thread(() -> {
                    try { Thread.sleep(100); } catch (Exception ignored) {}
                    sw.method_8503().execute(() -> {
                        if (sw.method_8320(above).method_27852(class_2246.field_10002))
                            sw.method_8652(above, class_2246.field_10124.method_9564(), 3);
                    });
                }).start();
            }
        } else {
            // With the space taken, no power is placed; the target's neighbours are only updated
            // with the target's own block as the source.
            world.method_8408(target, world.method_8320(target).method_26204());
        }
    }

    private String getOrCreateId(class_1799 stack) {
        // The NBT and the key are created on first access, so even reading the id changes the
        // stack.
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545("wrt_id"))
            nbt.method_10582("wrt_id", UUID.randomUUID().toString());
        return nbt.method_10558("wrt_id");
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§c§l📡 无线红石发射器"));
        tooltip.add(class_2561.method_43470("§eShift+右键方块: §7绑定目标"));
        tooltip.add(class_2561.method_43470("§e右键: §7向绑定位置发送红石脉冲（无距离限制）"));
        // NBT is read without being created, so a never-used stack shows no binding line and gains
        // no id here.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("wrt_id")) {
            String id = nbt.method_10558("wrt_id");
            // The binding line appears only when this process's map holds an entry for the id.
            class_2338 bound = BINDINGS.get(id);
            if (bound != null)
                tooltip.add(class_2561.method_43470("§7绑定: §c" + bound.method_10263() + "," + bound.method_10264() + "," + bound.method_10260()));
        }
    }
}
