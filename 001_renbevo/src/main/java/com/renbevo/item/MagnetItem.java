/*
 * Item whose use flips a boolean "Active" tag on the held stack, and whose per-tick hook pulls
 * item drops and experience orbs toward the holding player while that tag is set. The tag is the
 * only state. method_7836 writes it, and method_7888, method_7886 and the tooltip read it,
 * treating a stack with no tag as off. Tag writes and entity pushes happen only when
 * world.field_9236 is false.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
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
 * 物品磁铁 — 右键开启/关闭，自动吸附周围掉落物和经验球
 */
public class MagnetItem extends class_1792 {

    /**
     * Amount by which the player's bounding box is grown to form the search box; the tooltip
     * prints it cast to int, 15.
     */
    private static final double RANGE = 15.0;
    /**
     * Pull speed per tick; a drop's velocity is set to it each tick, an experience orb's to 1.5
     * times it.
     */
    private static final double PULL_SPEED = 0.5;

    public MagnetItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // The toggle runs only when field_9236 is false; otherwise control falls straight through
        // to the return with the unchanged stack.
        if (!world.field_9236) {
            // 获取NBT数据，切换开关状态
            class_2487 nbt = stack.method_7948();
            // A missing key reads as false, so the first use on a fresh stack turns the magnet on.
            boolean active = !nbt.method_10577("Active");
            nbt.method_10556("Active", active);

            if (active) {
                player.method_7353(class_2561.method_43470("§a✓ 磁铁已开启"), true);
            } else {
                player.method_7353(class_2561.method_43470("§c✗ 磁铁已关闭"), true);
            }

            // Pitch 1.5 when turning on and 1.0 when turning off, so the two states sound
            // different.
            world.method_8396(null, player.method_24515(),
                class_3417.field_14962, class_3419.field_15248,
                0.5f, active ? 1.5f : 1.0f);
        }

        // Both sides return the same stack; only the flag passed into the result differs by side.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Pulls run on the non-client side only and only for a player holder; the pattern binding
        // supplies player for the rest of the method.
        if (world.field_9236 || !(entity instanceof class_1657 player)) return;

        // 检查是否开启
        class_2487 nbt = stack.method_7969();
        // method_7969 can give null here, and a null tag counts as off, so the tick does nothing.
        if (nbt == null || !nbt.method_10577("Active")) return;

        // 吸附范围内的物品和经验球
        class_238 searchBox = player.method_5829().method_1014(RANGE);

        // 吸附掉落物
        for (class_1542 item : world.method_8390(class_1542.class, searchBox, e -> true)) {
            // Direction is player position minus drop position, normalized, then scaled: a drop 3
            // blocks east gives (-3,0,0), unit (-1,0,0), velocity (-0.5,0,0).
            class_243 dir = player.method_19538().method_1020(item.method_19538()).method_1029().method_1021(PULL_SPEED);
            // Adds 0.1 upward on every tick, so a drop level with the player still rises slightly
            // while moving in.
            item.method_18800(dir.field_1352, dir.field_1351 + 0.1, dir.field_1350);
            // Marks the velocity as changed after it is set directly.
            item.field_6037 = true;

            // 粒子效果
            if (world.method_8510() % 5 == 0 && world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_29644,
                    item.method_23317(), item.method_23318() + 0.3, item.method_23321(),
                    1, 0, 0, 0, 0);
            }
        }

        // 吸附经验球
        for (class_1303 xp : world.method_8390(class_1303.class, searchBox, e -> true)) {
            // Orbs use 1.5 times the drop speed, 0.75 per tick along the same normalized
            // direction.
            class_243 dir = player.method_19538().method_1020(xp.method_19538()).method_1029().method_1021(PULL_SPEED * 1.5);
            xp.method_18800(dir.field_1352, dir.field_1351 + 0.1, dir.field_1350);
            xp.field_6037 = true;
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // True only for a stack whose Active tag is set; a stack with no tag gives false.
        return nbt != null && nbt.method_10577("Active");
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Shows the title, the state read from the same Active tag, the range from RANGE, a blank
        // spacer and two usage hints.
        tooltip.add(class_2561.method_43470("§b§l物品磁铁"));
        class_2487 nbt = stack.method_7969();
        boolean active = nbt != null && nbt.method_10577("Active");
        tooltip.add(class_2561.method_43470("§7状态: " + (active ? "§a开启" : "§c关闭")));
        tooltip.add(class_2561.method_43470("§7范围: §e" + (int)RANGE + " §7格"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键切换开关"));
        tooltip.add(class_2561.method_43470("§8放在背包中自动吸引"));
    }
}
