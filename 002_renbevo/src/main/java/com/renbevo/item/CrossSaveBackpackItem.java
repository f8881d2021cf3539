/*
 * Gives each player a 54-slot container stored in a per-UUID file under a crosssave directory, so
 * its contents belong to no single world. A use on the server loads the file into a fresh
 * class_1277, opens it in a six-row screen and registers saving. OPEN_BACKPACKS and
 * tickHookRegistered are static and shared by every instance, and the tick callback is registered
 * at most once.
 */
package com.renbevo.item;

import com.renbevo.RenbeVoMod;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

public class CrossSaveBackpackItem extends class_1792 {

    /**
     * Must match the 6 rows passed to class_1707 in openBackpack; loadInventory drops any saved
     * slot at or above this value.
     */
    private static final int SLOTS = 54; // 6行
    private static final String SAVE_DIR = "crosssave";
    /**
     * Keyed by player, so reopening replaces that player's entry with the newly loaded inventory.
     */
    private static final Map<class_3222, class_1277> OPEN_BACKPACKS = new HashMap<>();
    private static boolean tickHookRegistered;

    public CrossSaveBackpackItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));

        if (player instanceof class_3222 sp) {
            openBackpack(sp);
        }
        return class_1271.method_22427(player.method_5998(hand));
    }

    private void openBackpack(class_3222 player) {
        UUID uuid = player.method_5667();
        class_1277 inv;
        try {
            inv = loadInventory(uuid);
        } catch (UncheckedIOException e) {
            // A failed read returns before scheduleInventorySave, so no listener or tick entry
            // exists that could overwrite the file with an empty inventory.
            return;
        }

        // 打开虚拟箱子
        player.method_17355(new class_747(
                (syncId, playerInv, syncedPlayer) -> new class_1707(
                        class_3917.field_17327, syncId, playerInv, inv, 6),
                class_2561.method_43470("§b§l跨存档背包 §7[54格]")
        ));

        // 注册保存逻辑
        scheduleInventorySave(player, uuid, inv);
    }

    /**
     * Two save triggers: every change to inv, and every server tick while field_7512 differs from
     * field_7498. The tick callback keeps references to this player and inv until field_7512 equals
     * field_7498 again.
     */
    private void scheduleInventorySave(class_3222 player, UUID uuid, class_1277 inv) {
        // 物品栏内容变化时保存
        inv.method_5489(sender -> saveInventory(uuid, inv));

        // 每tick在玩家打开着其他界面时保存
        OPEN_BACKPACKS.put(player, inv);
        if (!tickHookRegistered) {
            tickHookRegistered = true;
            // The lambda returns true to drop an entry and false to keep it, so saving and pruning
            // happen in one pass.
            ServerTickEvents.END_SERVER_TICK.register(server -> OPEN_BACKPACKS.entrySet().removeIf(e -> {
                class_3222 p = e.getKey();
                if (p.field_7512.equals(p.field_7498)) return true;
                saveInventory(p.method_5667(), e.getValue());
                return false;
            }));
        }
    }

    public static class_1277 loadInventory(UUID uuid) {
        class_1277 inv = new class_1277(SLOTS);
        File file = getSaveFile(uuid);
        // A player with no file yet gets an empty 54-slot inventory.
        if (!file.exists()) return inv;

        try {
            class_2487 nbt = class_2507.method_30613(file);
            class_2499 list = nbt.method_10554("items", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 itemNbt = list.method_10602(i);
                // Masking with 255 turns a negative byte into 128 to 255 instead of a negative
                // index. For example, -1 becomes 255, which fails the check below and is skipped.
                int slot = itemNbt.method_10571("Slot") & 255;
                if (slot < SLOTS) {
                    inv.method_5447(slot, class_1799.method_7915(itemNbt));
                }
            }
        } catch (IOException e) {
            // A read error is rethrown so that a partly loaded inventory is never returned.
            RenbeVoMod.LOGGER.error("无法加载跨存档背包: " + uuid, e);
            throw new UncheckedIOException(e);
        }
        return inv;
    }

    public static void saveInventory(UUID uuid, class_1277 inv) {
        File dir = new File(SAVE_DIR);
        if (!dir.exists()) dir.mkdirs();

        class_2487 nbt = new class_2487();
        class_2499 list = new class_2499();
        // Only non-empty stacks are written, each tagged with its slot as a byte; indices up to 53
        // fit in a byte.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (!stack.method_7960()) {
                class_2487 itemNbt = new class_2487();
                itemNbt.method_10567("Slot", (byte) i);
                stack.method_7953(itemNbt);
                list.add(itemNbt);
            }
        }
        nbt.method_10566("items", list);

        try {
            // The whole file is rewritten on each call. A failed write is only logged, so the
            // change listener and the tick hook carry on.
            class_2507.method_30614(nbt, getSaveFile(uuid));
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("无法保存跨存档背包: " + uuid, e);
        }
    }

    private static File getSaveFile(UUID uuid) {
        // The path is relative, so the file lands under the process working directory, one per
        // UUID.
        return new File(SAVE_DIR + "/" + uuid + "_backpack.dat");
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b右键打开跨存档背包 §754格")
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("§7换存档后物品不会丢失！")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7数据保存在 crosssave/ 目录")
                .method_27692(class_124.field_1063));
    }
}
