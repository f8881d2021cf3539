/*
 * Toggles an Active boolean in the stack's NBT on right-click, and while it is set, pulls nearby
 * item entities and experience orbs toward the player every server tick from any inventory slot.
 * method_7836 writes the tag, and method_7888, method_7886 and the tooltip each read it, so all
 * behavior depends on that one flag.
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
 * 物品磁铁 - 开启后放在背包中即吸引周围物品和经验球
 * 右键切换开关状态
 */
public class MagnetItem extends class_1792 {
    /**
     * Added to each side of the player's bounding box, so the search region spans about 30 blocks
     * plus the player's size.
     */
    private static final double RANGE = 15.0;
    private static final double PULL_SPEED = 0.5;
    
    public MagnetItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // The tag is changed only on the server; the client returns the same stack without
        // touching it.
        if (!world.field_9236) {
            // 切换开关状态
            class_2487 nbt = stack.method_7948();
            // An absent key reads as false, so the first use on a fresh stack turns the magnet on.
            boolean active = !nbt.method_10577("Active");
            nbt.method_10556("Active", active);
            
            if (active) {
                player.method_7353(class_2561.method_43470("§a✓ 磁铁已开启"), true);
            } else {
                player.method_7353(class_2561.method_43470("§c✗ 磁铁已关闭"), true);
            }
            // Pitch tells the states apart: 1.5 when switched on, 1.0 when switched off.
            world.method_8396(null, player.method_24515(), class_3417.field_14962, class_3419.field_15248, 0.5f, active ? 1.5f : 1.0f);
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // 在背包中即生效（如果NBT中Active为true）
        if (world.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;
        
        // A stack that has never been toggled has no tag, and that counts as off.
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10577("Active")) return;
        
        // Unlike the boots, there is no tick gate, so this search runs every server tick while the
        // magnet is active.
        class_238 box = player.method_5829().method_1014(RANGE);
        
        // 吸引物品
        for (class_1542 item : world.method_8390(class_1542.class, box, e -> true)) {
            // Pulls toward the feet position. It sets the speed to 0.5 per tick plus 0.1 upward, so the
            // speed does not build up.
            class_243 direction = player.method_19538().method_1020(item.method_19538()).method_1029().method_1021(PULL_SPEED);
            item.method_18800(direction.field_1352, direction.field_1351 + 0.1, direction.field_1350);
            item.field_6037 = true;
            
            // 粒子效果
            if (world.method_8510() % 5 == 0 && world instanceof class_3218 sw) {
                // One particle per pulled item, spawned only on ticks divisible by 5 and only on a
                // class_3218.
                sw.method_14199(class_2398.field_29644, item.method_23317(), item.method_23318() + 0.3, item.method_23321(), 1, 0, 0, 0, 0);
            }
        }
        
        // 吸引经验球
        for (class_1303 orb : world.method_8390(class_1303.class, box, e -> true)) {
            // Orbs are set to 0.75 per tick toward the feet, plus the same 0.1 upward.
            class_243 direction = player.method_19538().method_1020(orb.method_19538()).method_1029().method_1021(PULL_SPEED * 1.5);
            orb.method_18800(direction.field_1352, direction.field_1351 + 0.1, direction.field_1350);
            orb.field_6037 = true;
        }
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // Uses the same null-or-false rule as the tick method.
        return nbt != null && nbt.method_10577("Active");
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l物品磁铁"));
        class_2487 nbt = stack.method_7969();
        // Reads the stack tag directly, so the status line still works when world is null.
        boolean active = nbt != null && nbt.method_10577("Active");
        tooltip.add(class_2561.method_43470("§7状态: " + (active ? "§a开启" : "§c关闭")));
        tooltip.add(class_2561.method_43470("§7范围: §e" + (int) RANGE + " §7格"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键切换开关"));
        tooltip.add(class_2561.method_43470("§8放在背包中自动吸引"));
    }
}
