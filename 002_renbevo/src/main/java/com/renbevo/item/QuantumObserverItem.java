/*
 * Item that watches one block position per stack and reports whether the block state there has
 * changed between uses. Sneaking and using it on a block stores the position and the world key
 * under an id kept in the stack's NBT, and clears the stored state. A later plain use in the same
 * world compares the block state's text with the stored copy. The first check after binding only
 * stores that copy, and each change found replaces it.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

/**
 * 量子观测器
 * 
 * Shift+右键一个方块，锁定观测。
 * 之后右键时，如果方块状态发生变化（开关、活塞、红石变化等），
 * 观测器会报警并显示变化。
 * 
 * 用途：远程监控机器状态。
 */
public class QuantumObserverItem extends class_1792 {

    /**
     * All maps are keyed by the stack's qo_id and held only in static memory, shared across all
     * worlds. Bindings are not written to the stack.
     */
    private static final Map<String, String> LAST_STATE = new HashMap<>();
    /**
     * Bound position for each id; there is no entry until the first sneaking use on a block.
     */
    private static final Map<String, class_2338> TARGETS = new HashMap<>();
    /**
     * World key stored with each position, so a position is only read in the world it was bound
     * in.
     */
    private static final Map<String, class_5321<class_1937>> TARGET_WORLDS = new HashMap<>();

    public QuantumObserverItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Does nothing on the client side; the maps are only read and written in the server pass.
        if (world.field_9236) return class_1271.method_22427(stack);

        // Creates the id even when nothing is bound yet, so an unbound stack still gets a qo_id
        // tag.
        String id = getOrCreateId(stack);
        // The position is stored with the world it was bound in, and is only read in that world.
        class_2338 target = TARGETS.get(id);
        if (target == null) {
            player.method_7353(class_2561.method_43470("§9🔭 未绑定目标！Shift+右键方块绑定"), true);
            return class_1271.method_22431(stack);
        }
        if (!world.method_27983().equals(TARGET_WORLDS.get(id))) {
            player.method_7353(class_2561.method_43470("§9🔭 目标不在当前维度"), true);
            return class_1271.method_22431(stack);
        }

        class_2680 current = world.method_8320(target);
        // The state's text includes its property values. For example, a lever going from
        // powered=false to powered=true counts as a change.
        String currentStr = current.toString();
        String lastStr = LAST_STATE.get(id);

        // The first check after a binding has nothing to compare with, so it stores the current
        // state and reports the block's name.
        if (lastStr == null) {
            LAST_STATE.put(id, currentStr);
            player.method_7353(class_2561.method_43470("§9🔭 初始状态: §e" + current.method_26204().method_9518().getString()), false);
        } else if (!lastStr.equals(currentStr)) {
            player.method_7353(class_2561.method_43470("§c🔭 §l状态已改变！"), false);
            player.method_7353(class_2561.method_43470("§7位置: " + target.method_10263() + "," + target.method_10264() + "," + target.method_10260()), false);
            player.method_7353(class_2561.method_43470("§7方块: §e" + current.method_26204().method_9518().getString()), false);
            // The new state replaces the stored one, so the alert fires once per change and not on
            // every later check.
            LAST_STATE.put(id, currentStr);
            world.method_8396(null, player.method_24515(), class_3417.field_14627,
                    class_3419.field_15248, 1.0F, 2.0F);
        } else {
            player.method_7353(class_2561.method_43470("§a🔭 无变化 — " + current.method_26204().method_9518().getString()), true);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_1937 world = ctx.method_8045();
        // Returns field_5811 on the client, for a null player, or when the player is not sneaking,
        // so these clicks do not bind anything.
        if (world.field_9236 || player == null) return class_1269.field_5811;
        if (!player.method_5715()) return class_1269.field_5811;

        class_2338 pos = ctx.method_8037();
        String id = getOrCreateId(ctx.method_8041());
        // Binding again overwrites the old position and world. Removing LAST_STATE makes the next
        // check store a new copy instead of comparing with the old block.
        TARGETS.put(id, pos);
        TARGET_WORLDS.put(id, world.method_27983());
        LAST_STATE.remove(id);
        player.method_7353(class_2561.method_43470("§9🔭 绑定观测: " + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260()
                + " — " + world.method_8320(pos).method_26204().method_9518().getString()), false);
        world.method_8396(null, pos, class_3417.field_14967, class_3419.field_15248, 0.3F, 2.0F);
        return class_1269.field_5812;
    }

    private String getOrCreateId(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        // The UUID is made once and then kept in the stack's NBT. A copied stack with the same tag
        // therefore shares the same bindings.
        if (!nbt.method_10545("qo_id")) nbt.method_10582("qo_id", UUID.randomUUID().toString());
        return nbt.method_10558("qo_id");
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§9§l🔭 量子观测器"));
        tooltip.add(class_2561.method_43470("§eShift+右键方块: §7绑定观测目标"));
        tooltip.add(class_2561.method_43470("§e右键: §7检测目标方块是否发生变化"));
        tooltip.add(class_2561.method_43470("§8适合监控远处机器运行状态"));
    }
}
