/*
 * Implements a ring that grants flight while an active copy is carried, keeping its state as an
 * "Active" boolean in the stack's NBT. method_7836 flips the flag and grants or revokes the
 * player's flight fields at once. method_7888 re-grants them to non-creative holders of an active
 * ring. The static onPlayerTick revokes them once no active ring is found. flyingPlayers links
 * these paths: the item handlers add UUIDs, and onPlayerTick only inspects players in the set and
 * removes them when their ring is gone.
 */
package com.renbevo.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FlightRingItem extends class_1792 {

    /**
     * Static and not saved: the players whose flight came from an active ring since load (switched
     * on, or ticked in the inventory). It is shared by all worlds and emptied by clearAllData.
     */
    private static final Set<UUID> flyingPlayers = new HashSet<>();

    public FlightRingItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!world.field_9236) {
            // method_7948 is used here because the flag is written back. The read-only paths use
            // method_7969 and treat a null result as inactive.
            class_2487 nbt = stack.method_7948();
            // The new state is the negation of the stored flag, so each use toggles it.
            boolean active = !nbt.method_10577("Active");
            nbt.method_10556("Active", active);

            if (active) {
                player.method_31549().field_7478 = true;
                flyingPlayers.add(player.method_5667());
                player.method_7353(class_2561.method_43470("§b✓ 飞行已开启"), true);
                if (world instanceof class_3218 sw)
                    sw.method_14199(class_2398.field_11207,
                            player.method_23317(), player.method_23318()+1, player.method_23321(), 20, 0.5, 0.5, 0.5, 0.05);
            } else {
                // Creative players keep their abilities when the ring is switched off; only their
                // UUID is dropped from the set.
                if (!player.method_7337()) {
                    player.method_31549().field_7478 = false;
                    player.method_31549().field_7479 = false;
                }
                flyingPlayers.remove(player.method_5667());
                player.method_7353(class_2561.method_43470("§c✗ 飞行已关闭"), true);
            }
            // This runs after either branch, since each branch may have changed the ability
            // fields.
            player.method_7355();
            world.method_8396(null, player.method_24515(), class_3417.field_15155,
                    class_3419.field_15248, 0.5f, active ? 1.5f : 0.8f);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only player holders are handled, and only when field_9236 is false; other entities and
        // calls with field_9236 set return at once.
        if (world.field_9236 || !(entity instanceof class_1657 player)) return;

        class_2487 nbt = stack.method_7969();
        boolean active = nbt != null && nbt.method_10577("Active");

        // 只有飞行戒指激活才配置飞行，不碰其他飞行物品
        if (active && !player.method_7337()) flyingPlayers.add(player.method_5667());
        // The field_7478 test skips method_7355 when flight is already granted, so holding an
        // active ring does not repeat the call every tick.
        if (active && !player.method_7337() && !player.method_31549().field_7478) {
            player.method_31549().field_7478 = true;
            player.method_7355();
        }
    }

    public static void onPlayerTick(class_1657 player) {
        // Only players whose flight came from a ring are checked; creative players are skipped.
        if (!flyingPlayers.contains(player.method_5667()) || player.method_7337()) return;

        // 检查是否有激活的飞行戒指
        boolean hasActiveRing = false;
        // The field_7547 list and the offhand stack are searched for an active ring.
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_7909() instanceof FlightRingItem) {
                class_2487 nbt = stack.method_7969();
                if (nbt != null && nbt.method_10577("Active")) {
                    hasActiveRing = true;
                    break;
                }
            }
        }
        // The offhand test goes through method_7886, which reads the same Active flag as the loop
        // above.
        class_1799 offhand = player.method_6079();
        if (offhand.method_7909() instanceof FlightRingItem ring && ring.method_7886(offhand)) hasActiveRing = true;
        // Once a player is removed, later calls stop at the contains check until a ring handler
        // adds them again. So flight is switched off only on the first call that finds no active
        // ring.
        if (!hasActiveRing) flyingPlayers.remove(player.method_5667());
        
        // 如果没有激活的戒指且玩家仍可飞行，关闭飞行
        if (!hasActiveRing && player.method_31549().field_7478) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("Active");
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l飞行戒指"));
        class_2487 nbt = stack.method_7969();
        boolean active = nbt != null && nbt.method_10577("Active");
        tooltip.add(class_2561.method_43470("§7状态: " + (active ? "§a开启" : "§c关闭")));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键切换飞行"));
        tooltip.add(class_2561.method_43470("§8放在背包中保持飞行"));
    }
    
    /**
     * 清除所有飞行玩家记录
     */
    public static void clearAllData() {
        // After clearing, onPlayerTick ignores every player until method_7836 or method_7888 adds
        // them back, so flight granted earlier is not revoked in the meantime.
        flyingPlayers.clear();
    }
}
