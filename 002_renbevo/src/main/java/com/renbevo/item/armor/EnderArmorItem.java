/*
 * Defines an armor item on CustomArmorMaterials.ENDER that moves the player to where they are
 * looking. It acts only when field_9236 is false, every method_5661 stack is an EnderArmorItem and
 * method_5715 is true. teleportToLook then casts a ray up to 32 units along the look vector and
 * moves the player to a block position derived from the hit. A static map of last move times per
 * player UUID, shared by all pieces and players, keeps moves at least 40 world-time units apart.
 */
package com.renbevo.item.armor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/**
 * 末影套装 — 潜行时传送玩家指向的位置32格
 */
public class EnderArmorItem extends class_1738 {
    private static final double TELEPORT_DISTANCE = 32.0;
    /**
     * Static, so one entry per player gates all pieces together: once one piece records the
     * current time, other calls with that time see a difference of 0 and return.
     */
    private static final Map<UUID, Long> lastTeleport = new HashMap<>();

    public EnderArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(CustomArmorMaterials.ENDER, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        if (!hasFullSet(player)) return;
        if (!player.method_5715()) return;

        long now = world.method_8510();
        long last = lastTeleport.getOrDefault(player.method_5667(), 0L);
        // The default of 0 lets the first attempt through once world time reaches 40; e.g. with
        // last 100, now 139 gives 39 and returns, while now 140 passes.
        if (now - last < 40) return; // 2秒冷却

        // The cast assumes the world is a class_3218 whenever field_9236 is false; otherwise it
        // throws ClassCastException.
        teleportToLook(player, (class_3218) world);
        // Recorded whether or not the ray hit anything, so a miss also starts the 40-unit wait.
        lastTeleport.put(player.method_5667(), now);
    }

    private void teleportToLook(class_1657 player, class_3218 world) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1.0f);
        // target = eye + look * 32, so the ray ends 32 units away when the look vector has length
        // 1.
        class_243 target = eye.method_1019(look.method_1021(TELEPORT_DISTANCE));

        class_3965 hit = world.method_17742(new class_3959(eye, target,
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

        if (hit.method_17783() == class_239.class_240.field_1332) {
            // Only a hit of type field_1332 moves the player; pos is the hit block position
            // shifted by method_10084.
            class_2338 pos = hit.method_17777().method_10084();
            // 粒子效果
            world.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                50, 0.5, 1.0, 0.5, 0.1);
            // Adding 0.5 to pos's integer x and z centres the player in that block column, e.g.
            // (10, 64, -3) becomes (10.5, 64, -2.5).
            player.method_20620(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            // Reads the position after the move, so this burst marks the destination while the
            // earlier one marks the start.
            world.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                30, 0.3, 0.5, 0.3, 0.05);
            world.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
        }
    }

    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 stack : player.method_5661()) {
            if (!(stack.method_7909() instanceof EnderArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5§l末影套装"));
        tooltip.add(class_2561.method_43470("§7套装效果: §d潜行瞬移(32格)"));
    }
}
