/*
 * Lets a wearer of a full Ender set teleport onto the block in front of their view by sneaking.
 * Each server-side tick of a worn piece checks the set and the sneak state, then consults a static
 * map from player UUID to the world time of the last attempt, allowing one attempt per 40 ticks.
 * teleportToLook casts a ray up to 32 blocks from the eyes and, on a block hit, moves the player
 * onto the top of that block with particles at both ends and a sound.
 */
package com.renbevo.item.armor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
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
 * Ender Armor (末影套装)
 *
 * Effect (Full set only): Sneaking teleports to the look target (max 32 blocks), at most once every 2s
 */
public class EnderArmorItem extends class_1738 {

    /**
     * Shared by every piece and every player; because all pieces update it, a teleport from one
     * piece blocks the others for the same tick and the following 39.
     */
    private static final Map<UUID, Long> lastTeleport = new HashMap<>();

    public EnderArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(class_1740.field_7889, type, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;
        if (world.field_9236 || !hasFullSet(player)) return;

        // Teleport while sneaking, at most once every 40 ticks
        if (player.method_5715()) {
            long now = world.method_8510();
            // Defaults to 0 so a player without an entry can teleport once world time reaches 40.
            long last = lastTeleport.getOrDefault(player.method_5667(), 0L);

            // Example: last attempt at tick 100 blocks tick 139 (difference 39) and allows tick
            // 140.
            if (now - last >= 40) {
                // The cast holds because the client case returned earlier.
                teleportToLook(player, (class_3218) world);
                // Recorded even when the ray misses and no teleport happens, so a miss also starts
                // the 40-tick wait.
                lastTeleport.put(player.method_5667(), now);
            }
        }
    }

    private void teleportToLook(class_1657 player, class_3218 world) {
        class_243 eyePos = player.method_33571();
        class_243 lookDir = player.method_5828(1.0F);
        // The end point is 32 blocks along the unit look vector from the eyes, which bounds the
        // teleport range.
        class_243 targetPos = eyePos.method_1019(lookDir.method_1021(32.0));

        // Raycast along the look direction to find a block to land on
        class_3965 hit = world.method_17742(new class_3959(
            eyePos, targetPos,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            player
        ));

        // Only a block hit moves the player; a miss leaves position and effects untouched.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            // Lands on the block above the one hit; the destination is not checked for free space.
            class_2338 safePos = hit.method_17777().method_10084();

            // Teleport effect
            world.method_14199(class_2398.field_11214,
                player.method_23317(), player.method_23318() + 1, player.method_23321(), 50, 0.5, 1.0, 0.5, 0.1);

            // The 0.5 offsets center the player horizontally on the target block.
            player.method_20620(safePos.method_10263() + 0.5, safePos.method_10264(), safePos.method_10260() + 0.5);

            world.method_14199(class_2398.field_23190,
                player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.3, 0.5, 0.3, 0.05);

            world.method_8396(null, player.method_24515(), class_3417.field_14879,
                class_3419.field_15248, 1.0f, 1.0f);
        }
    }

    public static boolean hasFullSet(class_1657 player) {
        for (class_1799 s : player.method_5661()) {
            if (!(s.method_7909() instanceof EnderArmorItem)) return false;
        }
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5§l末影套装"));
        tooltip.add(class_2561.method_43470("§7套装效果: §d潜行瞬移(32格)"));
    }
}
