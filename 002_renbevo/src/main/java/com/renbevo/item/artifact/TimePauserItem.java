/*
 * Freezes the non-player entities around a player while a per-stack NBT flag, NBT_ACTIVE, is set.
 * Per-player FreezeData is stored in a static map keyed by UUID. method_7836 turns the freeze on
 * by saving and switching off rule field_19396, recording positions and calling freezeAllEntities;
 * it turns it off through deactivate. While the flag is set, method_7888 rebuilds missing data
 * and, paced by tickCounter, pins entities, refreshes effects and emits particles. deactivate and
 * onPlayerDisconnect both restore the rule and unfreeze each world in frozenWorlds. The disconnect
 * path keeps the flag and stores the saved rule value in savedOnDisconnect.
 */
package com.renbevo.item.artifact;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class TimePauserItem extends class_1792 {
    private static final String NBT_ACTIVE = "TimePauseActive";
    private static final int COOLDOWN_TICKS = 600;
    /**
     * These intervals count calls to method_7888 through tickCounter. At counter 120 all three
     * match, since 120 is a multiple of 4, 60 and 40, so pinning, refreshing and particles happen
     * in the same call.
     */
    private static final int FREEZE_TICK_INTERVAL = 4;
    private static final int EFFECT_REFRESH_INTERVAL = 60;
    private static final int PARTICLE_INTERVAL = 40;

    /**
     * Static and shared by every instance of the item and by the static helpers; isPlayerPausing
     * reports an entry's presence.
     */
    private static final Map<UUID, FreezeData> playerFreezeData = new ConcurrentHashMap<>();
    // Daylight values saved by players who left while pausing; their flagged stack resumes with it.
    private static final Map<UUID, Boolean> savedOnDisconnect = new ConcurrentHashMap<>();

    private static class FreezeData {
        /**
         * Keyed by the method_5628 id. class_1542 entities go to the item map and all others here,
         * and lookups try this map first.
         */
        final Map<Integer, class_243> frozenEntityPositions = new HashMap<>();
        final Map<Integer, class_243> frozenItemPositions = new HashMap<>();
        /**
         * The true default means data built without a saved value turns the rule back on when the
         * freeze ends.
         */
        boolean savedDaylightCycle = true;
        /**
         * Incremented before the modulo checks, so the first pin happens on the fourth call.
         */
        int tickCounter = 0;
        /**
         * Records every world that freezeAllEntities or method_7888 touched, so unfreezing reaches
         * worlds the player has since left.
         */
        final Set<class_3218> frozenWorlds = new HashSet<>();
        // Ids of mobs and items that this pause switched AI or gravity off for; only these are restored.
        final Set<Integer> aiDisabledByPause = new HashSet<>();
        final Set<Integer> gravityDisabledByPause = new HashSet<>();
    }

    public TimePauserItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (world.field_9236) {
            // When field_9236 is true nothing changes, and the stack comes back through
            // method_22427.
            return class_1271.method_22427(stack);
        }

        if (player instanceof class_3222 serverPlayer) {
            class_3218 serverWorld = serverPlayer.method_51469();

            class_2487 nbt = stack.method_7948();
            // The flag on this stack alone picks the toggle direction; the per-player map is not
            // consulted.
            boolean currentlyActive = nbt.method_10577(NBT_ACTIVE);

            if (!currentlyActive) {
                // ========== 开启时间暂停 ==========
                nbt.method_10556(NBT_ACTIVE, true);

                FreezeData data = new FreezeData();
                // This must be read before the rule is switched off below, or the saved value
                // would always be false. While another pause runs, its saved value is reused.
                FreezeData running = playerFreezeData.values().stream().findFirst().orElse(null);
                data.savedDaylightCycle = running != null ? running.savedDaylightCycle
                        : serverWorld.method_8450().method_8355(class_1928.field_19396);
                // put replaces any entry already held for this player.
                playerFreezeData.put(player.method_5667(), data);

                // 停止昼夜循环
                serverWorld.method_8450()
                        .method_20746(class_1928.field_19396)
                        .method_20758(false, serverWorld.method_8503());

                // 记录并冻结所有实体
                recordAllEntityPositions(serverWorld, serverPlayer, data);
                // Recording must come first: freezeAllEntities moves each entity already in the
                // maps back to its stored spot and records the rest itself.
                freezeAllEntities(serverWorld, serverPlayer, data);

                // 给予玩家速度和急迫效果
                serverPlayer.method_6092(new class_1293(class_1294.field_5904, 72000, 1, false, true, true));
                // Both effects last 72000 ticks at amplifier 1, and method_7888 re-adds either one
                // if it is missing at a refresh.
                serverPlayer.method_6092(new class_1293(class_1294.field_5917, 72000, 1, false, true, true));

                serverWorld.method_8396(null, player.method_24515(), class_3417.field_23117.comp_349(),
                        class_3419.field_15248, 1.0f, 0.5f);
                serverWorld.method_14199(class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 1,
                        player.method_23321(), 50, 3, 2, 3, 0.02);
                serverWorld.method_14199(class_2398.field_23190,
                        player.method_23317(), player.method_23318() + 1,
                        player.method_23321(), 30, 2, 1.5, 2, 0.05);

                serverPlayer.method_7353(class_2561.method_43470("§d§l✦ 时间暂停! §7世界已冻结"), false);
                serverPlayer.method_7353(class_2561.method_43470("§7再次右键关闭"), true);

            } else {
                // ========== 关闭时间暂停 ==========
                deactivate(serverPlayer, serverWorld, nbt);

                // The cooldown is set only when the freeze is switched off; switching it on sets
                // none.
                serverPlayer.method_7357().method_7906(this, COOLDOWN_TICKS);

                serverWorld.method_8396(null, player.method_24515(), class_3417.field_23116,
                        class_3419.field_15248, 1.0f, 1.5f);
                serverWorld.method_14199(class_2398.field_11211,
                        player.method_23317(), player.method_23318() + 1,
                        player.method_23321(), 20, 2, 1.5, 2, 0.1);

                serverPlayer.method_7353(class_2561.method_43470("§a§l✦ 时间恢复! §7世界已解冻"), false);
            }

            // Both toggle branches return method_22427; only a holder that is not a class_3222
            // gets method_22430.
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    private void deactivate(class_3222 serverPlayer, class_3218 serverWorld, class_2487 nbt) {
        // Clearing the flag first makes method_7888 ignore this stack from its next call on.
        nbt.method_10556(NBT_ACTIVE, false);

        UUID uuid = serverPlayer.method_5667();
        // Removing the entry first makes isPlayerPausing false from here on; data can be null,
        // e.g. after clearAllData.
        FreezeData data = playerFreezeData.remove(uuid);

        // 恢复昼夜循环
        if (data != null) {
            serverWorld.method_8450()
                    .method_20746(class_1928.field_19396)
                    .method_20758(data.savedDaylightCycle, serverWorld.method_8503());
        } else {
            // With no data there is no saved value, so the rule is set to true.
            serverWorld.method_8450()
                    .method_20746(class_1928.field_19396)
                    .method_20758(true, serverWorld.method_8503());
        }

        // 解冻所有实体
        unfreezeAllEntities(serverWorld, serverPlayer, data);
        // The current world was unfrozen just above, so the loop handles only the other worlds in
        // frozenWorlds; with null data only the current world is unfrozen.
        if (data != null) {
            for (class_3218 frozenWorld : data.frozenWorlds) {
                if (frozenWorld != serverWorld) unfreezeAllEntities(frozenWorld, serverPlayer, data);
            }
        }

        // 移除玩家特殊效果
        serverPlayer.method_6016(class_1294.field_5904);
        serverPlayer.method_6016(class_1294.field_5917);
    }

    private void recordAllEntityPositions(class_3218 world, class_3222 user, FreezeData data) {
        // Clearing both maps means a new record replaces earlier positions instead of merging with
        // them.
        data.frozenEntityPositions.clear();
        data.frozenItemPositions.clear();
        for (class_1297 entity : world.method_27909()) {
            // Each loop in this class skips every class_1657, the user included, so no player is
            // recorded, pinned or unfrozen.
            if (entity == user || entity instanceof class_1657) continue;

            if (entity instanceof class_1542) {
                data.frozenItemPositions.put(entity.method_5628(), entity.method_19538());
            } else {
                data.frozenEntityPositions.put(entity.method_5628(), entity.method_19538());
            }
        }
    }

    private static void freezeAllEntities(class_3218 world, class_3222 user, FreezeData data) {
        // Added before the loop, so the world is unfrozen later even if it holds no entities now.
        data.frozenWorlds.add(world);
        for (class_1297 entity : world.method_27909()) {
            if (entity == user || entity instanceof class_1657) continue;

            if (entity instanceof class_1309 livingEntity) {
                // Effects last 80 ticks and method_7888 reapplies them every 60 calls, leaving a
                // 20-tick overlap. Three use amplifier 255 and the fourth 128, all with flags
                // false.
                livingEntity.method_6092(new class_1293(class_1294.field_5909, 80, 255, false, false, false));
                livingEntity.method_6092(new class_1293(class_1294.field_5901, 80, 255, false, false, false));
                livingEntity.method_6092(new class_1293(class_1294.field_5911, 80, 255, false, false, false));
                livingEntity.method_6092(new class_1293(class_1294.field_5913, 80, 128, false, false, false));
                // Only a mob whose flag was off is switched and recorded, so a flag that was
                // already set stays set after unfreezing.
                if (livingEntity instanceof class_1308 mobEntity && !mobEntity.method_5987()) {
                    mobEntity.method_5977(true);
                    data.aiDisabledByPause.add(mobEntity.method_5628());
                }
            }

            if (entity instanceof class_1542 itemEntity && !itemEntity.method_5740()) {
                itemEntity.method_5875(true);
                data.gravityDisabledByPause.add(itemEntity.method_5628());
            }

            class_243 savedPos = data.frozenEntityPositions.get(entity.method_5628());
            if (savedPos == null) {
                savedPos = data.frozenItemPositions.get(entity.method_5628());
            }
            // A known entity goes back to its recorded position, while an unknown one has its
            // current position recorded and is pinned from then on.
            if (savedPos != null) {
                entity.method_5814(savedPos.field_1352, savedPos.field_1351, savedPos.field_1350);
            } else {
                if (entity instanceof class_1542) {
                    data.frozenItemPositions.put(entity.method_5628(), entity.method_19538());
                } else {
                    data.frozenEntityPositions.put(entity.method_5628(), entity.method_19538());
                }
            }

            // Runs for every entity on each pass, whether it was recorded earlier or just now.
            entity.method_18799(class_243.field_1353);
            entity.field_6037 = true;
        }
    }

    private static void unfreezeAllEntities(class_3218 world, class_3222 user, @Nullable FreezeData data) {
        for (class_1297 entity : world.method_27909()) {
            if (entity == user || entity instanceof class_1657) continue;

            if (entity instanceof class_1309 livingEntity) {
                // Removes these four effects; the AI flag is cleared only where the pause set it
                // (on every mob when the pause data is gone).
                livingEntity.method_6016(class_1294.field_5909);
                livingEntity.method_6016(class_1294.field_5901);
                livingEntity.method_6016(class_1294.field_5911);
                livingEntity.method_6016(class_1294.field_5913);
                if (livingEntity instanceof class_1308 mobEntity
                        && (data == null || data.aiDisabledByPause.remove(mobEntity.method_5628()))) {
                    mobEntity.method_5977(false); // 解除无AI
                }
            }

            if (entity instanceof class_1542 itemEntity
                    && (data == null || data.gravityDisabledByPause.remove(itemEntity.method_5628()))) {
                itemEntity.method_5875(false);
            }
        }
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                            int slot, boolean selected) {
        // Nothing happens when field_9236 is true, and only a class_3222 holder reaches the code
        // below.
        if (world.field_9236) return;

        // 激活状态由NBT控制：只要NBT.TimePauseActive=true就持续生效
        if (entity instanceof class_3222 serverPlayer) {
            class_2487 nbt = stack.method_7948();
            if (!nbt.method_10577(NBT_ACTIVE)) return;

            // 获取或创建冻结数据
            UUID uuid = serverPlayer.method_5667();
            FreezeData data = playerFreezeData.get(uuid);
            // Rebuilt data takes the value saved when the player left; otherwise it assumes the
            // rule was on, so deactivate will switch it back on.
            if (data == null) {
                // 数据缺失时重新创建
                data = new FreezeData();
                data.savedDaylightCycle = savedOnDisconnect.getOrDefault(uuid, true); // 下次deactivate时恢复昼夜循环
                // Removing the entry means the stored value seeds only one rebuild.
                savedOnDisconnect.remove(uuid);
                playerFreezeData.put(uuid, data);
                // A rebuild records positions from scratch, so entities are pinned where they
                // stand now.
                recordAllEntityPositions(serverPlayer.method_51469(), serverPlayer, data);
            }

            data.tickCounter++;
            class_3218 serverWorld = serverPlayer.method_51469();
            // Added on every call, so each world the holder visits while the flag is set gets
            // unfrozen later.
            data.frozenWorlds.add(serverWorld);

            // 每4tick冻结实体
            if (data.tickCounter % FREEZE_TICK_INTERVAL == 0) {
                // Unlike freezeAllEntities, this pass gives no effects, and it sets AI and gravity
                // flags only on entities seen for the first time; those entities get effects at
                // the next 60-call refresh.
                for (class_1297 e : serverWorld.method_27909()) {
                    if (e == serverPlayer || e instanceof class_1657) continue;

                    class_243 savedPos = data.frozenEntityPositions.get(e.method_5628());
                    if (savedPos == null) {
                        savedPos = data.frozenItemPositions.get(e.method_5628());
                    }
                    if (savedPos != null) {
                        e.method_5814(savedPos.field_1352, savedPos.field_1351, savedPos.field_1350);
                    } else {
                        if (e instanceof class_1542) {
                            data.frozenItemPositions.put(e.method_5628(), e.method_19538());
                        } else {
                            data.frozenEntityPositions.put(e.method_5628(), e.method_19538());
                        }
                        if (e instanceof class_1308 mobEntity && !mobEntity.method_5987()) {
                            mobEntity.method_5977(true);
                            data.aiDisabledByPause.add(mobEntity.method_5628());
                        }
                        if (e instanceof class_1542 itemEntity && !itemEntity.method_5740()) {
                            itemEntity.method_5875(true);
                            data.gravityDisabledByPause.add(itemEntity.method_5628());
                        }
                    }
                    e.method_18799(class_243.field_1353);
                    e.field_6037 = true;
                }
            }

            // 每60tick刷新效果
            if (data.tickCounter % EFFECT_REFRESH_INTERVAL == 0) {
                freezeAllEntities(serverWorld, serverPlayer, data);
                // 确保昼夜循环保持停止
                if (serverWorld.method_8450().method_8355(class_1928.field_19396)) {
                    serverWorld.method_8450()
                            .method_20746(class_1928.field_19396)
                            .method_20758(false, serverWorld.method_8503());
                }
                // 确保玩家效果存在
                if (!serverPlayer.method_6059(class_1294.field_5904)) {
                    serverPlayer.method_6092(new class_1293(class_1294.field_5904, 72000, 1, false, true, true));
                }
                if (!serverPlayer.method_6059(class_1294.field_5917)) {
                    serverPlayer.method_6092(new class_1293(class_1294.field_5917, 72000, 1, false, true, true));
                }
            }

            // 每40tick生成粒子
            if (data.tickCounter % PARTICLE_INTERVAL == 0) {
                // Two particles every 40 calls, two blocks above the player's position.
                serverWorld.method_14199(class_2398.field_11207,
                        serverPlayer.method_23317(), serverPlayer.method_23318() + 2,
                        serverPlayer.method_23321(), 2, 0.3, 0.3, 0.3, 0.01);
            }
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // A null result from method_7969 counts as inactive; the result is true only while the
        // stack's flag is set.
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577(NBT_ACTIVE);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        boolean isActive = nbt != null && nbt.method_10577(NBT_ACTIVE);

        // Only this first line depends on the flag. The cooldown line states 30, which matches
        // COOLDOWN_TICKS of 600 at 20 ticks a second.
        if (isActive) {
            tooltip.add(class_2561.method_43470("§d§l⏸ 时间已暂停")
                    .method_27692(class_124.field_1076));
        } else {
            tooltip.add(class_2561.method_43470("§7⏵ 时间正常流逝"));
        }
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键: 切换时间暂停"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d暂停效果:"));
        tooltip.add(class_2561.method_43470("§7 - 冻结所有实体"));
        tooltip.add(class_2561.method_43470("§7 - 停止昼夜循环"));
        tooltip.add(class_2561.method_43470("§7 - 获得速度与急迫"));
        tooltip.add(class_2561.method_43470("§8关闭后冷却: 30秒"));
    }

    public static boolean isPlayerPausing(UUID playerUuid) {
        // After onPlayerDisconnect or clearAllData this is false even if a stack still has its
        // flag set, until method_7888 rebuilds the entry.
        return playerFreezeData.containsKey(playerUuid);
    }

    public static void clearAllData() {
        // Empties only the per-player map; rules, entity flags, stack flags and savedOnDisconnect
        // stay as they are. A later deactivate then takes the null-data path and sets the rule to
        // true.
        playerFreezeData.clear();
    }

    public static void onPlayerDisconnect(class_3222 player) {
        UUID uuid = player.method_5667();
        // No stack is touched here, so the flag stays set, and the next method_7888 call on that
        // stack rebuilds the data using the value stored in savedOnDisconnect.
        FreezeData data = playerFreezeData.remove(uuid);
        if (data != null) {
            savedOnDisconnect.put(uuid, data.savedDaylightCycle);
            class_3218 serverWorld = player.method_51469();
            serverWorld.method_8450()
                    .method_20746(class_1928.field_19396)
                    .method_20758(data.savedDaylightCycle, serverWorld.method_8503());
            unfreezeAllEntities(serverWorld, player, data);
            for (class_3218 frozenWorld : data.frozenWorlds) {
                if (frozenWorld != serverWorld) unfreezeAllEntities(frozenWorld, player, data);
            }
        }
    }
}
