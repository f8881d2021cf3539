/*
 * Toggles a world-wide pause that is driven by a boolean flag in each stack's NBT. On the server,
 * method_7836 flips the flag. On activation it saves the field_19396 rule per player, switches the
 * rule off, records every non-player entity's position and freezes those entities. On
 * deactivation, deactivate restores the rule and undoes only the AI and gravity changes it
 * recorded. While the flag is set, method_7888 zeroes velocity and hands each entity's recorded
 * coordinates back to method_5814, with a heavier refresh whenever method_3780() is a multiple of
 * 40. All tracking lives in static collections keyed by player UUID or entity id and shared by
 * every stack and player; onPlayerDisconnect and clearAllData release that state from outside.
 */
package com.renbevo.item.artifact;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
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

/**
 * 时间停止器
 * 带有"TimePauseActive"状态
 * 通过速度锁定与位置锁定冻结其他实体，玩家可正常移动
 */
public class TimePauserItem extends class_1792 {
    /**
     * Key of the only per-stack state; everything else below is static, so two pausing players
     * share the same position maps and id sets.
     */
    private static final String NBT_ACTIVE = "TimePauseActive";
    // 冷却时间设为30秒 (600 ticks) - 用于防止刚关闭就开启
    private static final int COOLDOWN_TICKS = 600;

    // 追踪所有激活时间静止的玩家UUID
    private static final Set<UUID> activePlayers = new HashSet<>();
    
    // 记录激活前的游戏规则状态（用于关闭时恢复）
    private static final Map<UUID, Boolean> savedDaylightCycle = new HashMap<>();

    // 记录非物品实体冻结时的位置（用于恢复到冻结位置）
    private static final Map<Integer, class_243> frozenEntityPositions = new HashMap<>();
    // 记录物品实体冻结时的位置（用于恢复到冻结位置）
    private static final Map<Integer, class_243> frozenItemPositions = new HashMap<>();
    // Mobs whose AI and items whose gravity were switched off by the pause, so only these are restored
    private static final Set<Integer> aiDisabledByPause = new HashSet<>();
    /**
     * An id lands here only when this code itself switched gravity off, so an item that already
     * had it off keeps it off after the pause; each id is removed as it is restored.
     */
    private static final Set<Integer> gravityDisabledByPause = new HashSet<>();

    public TimePauserItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Returns early on the side where field_9236 is set, so the toggle and the static
        // collections only change on the other side.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }

        // Only a class_3222 holder toggles; any other class_1657 falls through to method_22430 at
        // the end.
        if (player instanceof class_3222 serverPlayer) {
            class_3218 serverWorld = serverPlayer.method_51469();
            class_2487 nbt = stack.method_7948();

            // The stored flag picks the branch: false activates the pause, true deactivates it.
            boolean currentlyActive = nbt.method_10577(NBT_ACTIVE);

            if (!currentlyActive) {
                // 激活时间停止
                nbt.method_10556(NBT_ACTIVE, true);
                // The UUID joins activePlayers before the loop below, so the loop also visits this
                // player, and the equals check then skips that entry.
                activePlayers.add(player.method_5667());

                // 保存并关闭日夜循环
                boolean oldDaylightCycle = serverWorld.method_8450().method_8355(class_1928.field_19396);
                // The earlier rule value is saved per player so deactivate can put it back. A
                // second player activating reuses the value saved by a player already pausing.
                for (UUID other : activePlayers) {
                    // Example: A activates while the rule is true, saves true and turns it off. B
                    // then reads false from the world but finds A's saved true and stores that, so
                    // B's later deactivate restores true rather than false.
                    Boolean shared = savedDaylightCycle.get(other);
                    if (shared != null && !other.equals(player.method_5667())) {
                        oldDaylightCycle = shared;
                    }
                }
                savedDaylightCycle.put(player.method_5667(), oldDaylightCycle);
                // Switched off only after the old value is saved; saving afterwards would record
                // false.
                serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(false, serverWorld.method_8503());

                // 记录并冻结所有其他实体（非玩家）
                recordAllEntityPositions(serverWorld, serverPlayer);
                // Recording must come first because freezeAllEntities snaps each entity to its
                // recorded position. Without a record it would store the entity's current spot
                // instead.
                freezeAllEntities(serverWorld, serverPlayer);

                // 施加速度与急迫
                serverPlayer.method_6092(new class_1293(class_1294.field_5904, 72000, 1, false, true, true));
                // Both effects last 72000 ticks at amplifier 1; method_7888 reapplies them when
                // missing, and deactivate removes both.
                serverPlayer.method_6092(new class_1293(class_1294.field_5917, 72000, 1, false, true, true));

                // 播放音效
                serverWorld.method_8396(null, player.method_24515(),
                        class_3417.field_23117.comp_349(), class_3419.field_15248, 1.0f, 0.5f);
                serverWorld.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        80, 3.0, 2.0, 3.0, 0.02);
                serverWorld.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        40, 2.0, 1.5, 2.0, 0.05);

                serverPlayer.method_7353(class_2561.method_43470("§d§l✦ 时间暂停! §7世界已冻结"), false);
                // The same player also gets a second message, sent with the true flag instead of
                // false.
                serverPlayer.method_7353(class_2561.method_43470("§7再次右键关闭"), true);

            } else {
                // 关闭时间停止
                deactivate(serverPlayer, serverWorld, nbt);

                // 进入冷却 (30秒)
                serverPlayer.method_7357().method_7906(this, COOLDOWN_TICKS);

                serverWorld.method_8396(null, player.method_24515(),
                        class_3417.field_23116, class_3419.field_15248, 1.0f, 1.5f);
                serverWorld.method_14199(class_2398.field_11211, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                        30, 2.0, 1.5, 2.0, 0.1);

                serverPlayer.method_7353(class_2561.method_43470("§a§l✦ 时间恢复! §7世界已解冻"), false);
            }

            // Both branches report success with the unchanged stack; the toggle lives only in the
            // stack's NBT and the static state.
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    /**
     * 关闭时间停止效果（提取公共方法）
     */
    private void deactivate(class_3222 serverPlayer, class_3218 serverWorld, class_2487 nbt) {
        // Clearing the flag first makes method_7888 return early for this stack from the next tick
        // on.
        nbt.method_10556(NBT_ACTIVE, false);
        activePlayers.remove(serverPlayer.method_5667());
        
        // 恢复日夜循环游戏规则
        Boolean oldValue = savedDaylightCycle.remove(serverPlayer.method_5667());
        // With no saved value the rule is forced on rather than left off. This happens when the
        // flag outlived the map, e.g. after clearAllData.
        if (oldValue != null) {
            // Puts back the value saved at activation, which may have been inherited from another
            // pausing player.
            serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(oldValue, serverWorld.method_8503());
        } else {
            serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(true, serverWorld.method_8503());
        }

        // 恢复实体运动：清除冻结效果，恢复AI，恢复物品重力
        unfreezeAllEntities(serverWorld, serverPlayer);
        // The maps are shared, so this also wipes positions held for any other pausing player;
        // that player's method_7888 re-records entities at their current spots on its next tick.
        frozenEntityPositions.clear(); // 清除位置缓存
        frozenItemPositions.clear(); // 清除位置缓存

        // 清除状态效果
        serverPlayer.method_6016(class_1294.field_5904);
        serverPlayer.method_6016(class_1294.field_5917);
    }

    /**
     * 记录所有实体的位置
     */
    private void recordAllEntityPositions(class_3218 world, class_3222 user) {
        // Both maps start empty so ids recorded by an earlier pause are dropped.
        frozenEntityPositions.clear();
        frozenItemPositions.clear();
        
        // Only entities in this one world are recorded, while unfreezeAllEntities later sweeps
        // every world.
        for (class_1297 entity : world.method_27909()) {
            // Every class_1657 is skipped, not just the user, so all players keep moving.
            if (entity == user || entity instanceof class_1657) {
                continue;
            }
            
            // Items and other entities go to separate maps. Each lookup checks
            // frozenEntityPositions first and then frozenItemPositions, so the split does not
            // change where an entity is held.
            if (entity instanceof class_1542) {
                // 物品掉落物 - 记录位置
                frozenItemPositions.put(entity.method_5628(), entity.method_19538());
            } else {
                // 其他实体 - 记录位置
                frozenEntityPositions.put(entity.method_5628(), entity.method_19538());
            }
        }
    }

    /**
     * 瞬间冻结所有其他实体
     * 将其他实体速度锁定为0，并恢复到记录的冻结位置
     */
    private static void freezeAllEntities(class_3218 world, class_3222 user) {
        for (class_1297 entity : world.method_27909()) {
            if (entity == user || entity instanceof class_1657) {
                continue;
            }

            // Living entities get four effects lasting 60 ticks at amplifiers 255, 255, 255 and
            // 128. The refresh in method_7888 calls this every 40 ticks, so the effects are
            // renewed before they lapse.
            if (entity instanceof class_1309 le) {
                // 施加高级别缓慢和挖掘疲劳来表现"无法动弹"
                le.method_6092(new class_1293(class_1294.field_5909, 60, 255, false, false, false));
                le.method_6092(new class_1293(class_1294.field_5901, 60, 255, false, false, false));
                le.method_6092(new class_1293(class_1294.field_5911, 60, 255, false, false, false));
                le.method_6092(new class_1293(class_1294.field_5913, 60, 128, false, false, false));

                // 禁用AI移动
                if (le instanceof class_1308 mob && !mob.method_5987()) {
                    mob.method_5977(true);
                    aiDisabledByPause.add(mob.method_5628());
                }
                
                // 速度锁定为0
                le.method_18799(class_243.field_1353);
                le.field_6037 = true;
            }
            
            // 特殊处理物品实体 - 禁用重力并速度锁定
            if (entity instanceof class_1542 item) {
                item.method_18799(class_243.field_1353);
                item.field_6037 = true;
                // Same rule as the AI check above: only items this call switched are recorded for
                // restoring.
                if (!item.method_5740()) {
                    item.method_5875(true);
                    gravityDisabledByPause.add(item.method_5628());
                }
            }
            
            // 特殊处理投射物 - 速度锁定
            if (entity instanceof class_1676 proj) {
                proj.method_18799(class_243.field_1353);
                proj.field_6037 = true;
            }
            
            // 特殊处理盔甲架等静态实体
            if (entity instanceof class_1531 stand) {
                stand.method_18799(class_243.field_1353);
                stand.field_6037 = true;
            }

            // 恢复或设置冻结位置（支持新加入的实体）
            final int entityId = entity.method_5628();
            // Every entity of any type reaches this point. One that is absent from both maps, such
            // as one spawned after activation, gets its current position stored so later ticks
            // hold it there.
            var frozenPos = frozenEntityPositions.get(entityId);
            if (frozenPos == null) {
                frozenPos = frozenItemPositions.get(entityId);
            }
            if (frozenPos != null) {
                // 强制恢复到冻结的位置
                entity.method_5814(frozenPos.field_1352, frozenPos.field_1351, frozenPos.field_1350);
                entity.method_18799(class_243.field_1353);
                entity.field_6037 = true;
            } else {
                // 新加入的实体 - 记录当前位置
                if (entity instanceof class_1542) {
                    frozenItemPositions.put(entityId, entity.method_19538());
                } else {
                    frozenEntityPositions.put(entityId, entity.method_19538());
                }
                entity.method_18799(class_243.field_1353);
                entity.field_6037 = true;
            }
        }
    }

    /**
     * 恢复所有实体运动
     */
    private static void unfreezeAllEntities(class_3218 world, class_3222 user) {
        // Unlike recording and freezing, this walks every world from method_3738(), so it restores
        // entities outside the world that was frozen.
        for (class_3218 w : world.method_8503().method_3738()) {
        for (class_1297 entity : w.method_27909()) {
            if (entity == user || entity instanceof class_1657) {
                continue;
            }

            // All four effects are removed from every living entity, whether or not the pause
            // applied them.
            if (entity instanceof class_1309 le) {
                // 清除我们添加的状态效果
                le.method_6016(class_1294.field_5909);
                le.method_6016(class_1294.field_5901);
                le.method_6016(class_1294.field_5911);
                le.method_6016(class_1294.field_5913);

                // 恢复AI
                if (le instanceof class_1308 mob && aiDisabledByPause.remove(mob.method_5628())) {
                    mob.method_5977(false);
                }
            }
            
            // 恢复物品实体重力
            if (entity instanceof class_1542 item && gravityDisabledByPause.remove(item.method_5628())) {
                item.method_5875(false);
            }
            
            // setNoGravity还原后，实体会正常受重力影响
        }
        }
    }

    /**
     * 每tick调用 - 持续锁定所有实体的动作
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236)
            return;

        // Upkeep runs only for a class_3222 holder whose stack still carries the flag.
        if (entity instanceof class_3222 serverPlayer) {
            class_2487 nbt = stack.method_7948();
            boolean isActive = nbt.method_10577(NBT_ACTIVE);

            if (!isActive) {
                // 不激活时，不需要做任何事
                return;
            }

            // 确保玩家在列表中
            if (!activePlayers.contains(serverPlayer.method_5667())) {
                // Re-adds the UUID when the flag has outlived the set, as after clearAllData or
                // onPlayerDisconnect, so isPlayerPausing reports true again.
                activePlayers.add(serverPlayer.method_5667());
            }

            class_3218 serverWorld = serverPlayer.method_51469();

            // Unlike freezeAllEntities, this per-tick pass zeroes velocity on every non-player
            // entity without looking at its type.
            for (class_1297 e : serverWorld.method_27909()) {
                if (e == serverPlayer || e instanceof class_1657) {
                    continue;
                }

                // 1. 持续速度锁定为0
                e.method_18799(class_243.field_1353);
                e.field_6037 = true;

                // 2. 恢复位置到冻结位置
                var frozenPos = frozenEntityPositions.get(e.method_5628());
                if (frozenPos == null) {
                    frozenPos = frozenItemPositions.get(e.method_5628());
                }
                if (frozenPos != null) {
                    e.method_5814(frozenPos.field_1352, frozenPos.field_1351, frozenPos.field_1350);
                } else {
                    // 没有记录 - 动态记录当前位置
                    if (e instanceof class_1542) {
                        frozenItemPositions.put(e.method_5628(), e.method_19538());
                    } else {
                        frozenEntityPositions.put(e.method_5628(), e.method_19538());
                    }
                }

                // 3. 强制AI停止
                if (e instanceof class_1308 mob) {
                    // Same rule as in freezeAllEntities: only mobs switched here are recorded for
                    // restoring.
                    if (!mob.method_5987()) {
                        mob.method_5977(true);
                        aiDisabledByPause.add(mob.method_5628());
                    }
                }
            }

            // 4. 每2秒强制刷新状态效果和游戏规则
            if (serverWorld.method_8503().method_3780() % 40 == 0) {
                freezeAllEntities(serverWorld, serverPlayer);

                // 持续关闭日夜循环
                if (serverWorld.method_8450().method_8355(class_1928.field_19396)) {
                    serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(false, serverWorld.method_8503());
                }

                // 保持玩家状态效果
                if (!serverPlayer.method_6059(class_1294.field_5904)) {
                    serverPlayer.method_6092(new class_1293(class_1294.field_5904, 72000, 1, false, true, true));
                }
                if (!serverPlayer.method_6059(class_1294.field_5917)) {
                    serverPlayer.method_6092(new class_1293(class_1294.field_5917, 72000, 1, false, true, true));
                }
            }

            // 持续粒子效果
            if (serverWorld.method_8503().method_3780() % 20 == 0) {
                serverWorld.method_14199(class_2398.field_11207, serverPlayer.method_23317(), serverPlayer.method_23318() + 2,
                        serverPlayer.method_23321(), 5, 0.5, 0.5, 0.5, 0.01);
            }
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // True only when NBT exists and the flag is set; the null check covers a stack without
        // NBT.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10577(NBT_ACTIVE)) {
            return true;
        }
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        // Only the first tooltip line depends on the flag; the lines after it are fixed.
        boolean isActive = nbt != null && nbt.method_10577(NBT_ACTIVE);

        if (isActive) {
            tooltip.add(class_2561.method_43470("§d§l⏸ 时间已暂停").method_27692(class_124.field_1076));
        } else {
            tooltip.add(class_2561.method_43470("§7⏵ 时间正常流逝"));
        }
        // Empty text entries act as spacer lines between tooltip sections.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键: 切换时间暂停"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§d暂停效果:"));
        tooltip.add(class_2561.method_43470("§7 - 冻结所有实体"));
        tooltip.add(class_2561.method_43470("§7 - 停止昼夜循环"));
        tooltip.add(class_2561.method_43470("§7 - 获得速度与急迫"));
        tooltip.add(class_2561.method_43470("§8关闭后冷却: 30秒"));
    }

    /**
     * 检查玩家是否激活时间停止
     */
    public static boolean isPlayerPausing(UUID playerUuid) {
        // Reads only the shared set, so the answer follows toggles, disconnects and clearAllData
        // rather than the stack's flag.
        return activePlayers.contains(playerUuid);
    }

    /**
     * 清除所有数据
     */
    public static void clearAllData() {
        // Each stack's flag stays set, so a held active stack re-adds its holder in method_7888
        // and freezing resumes.
        activePlayers.clear();
        savedDaylightCycle.clear();
        frozenEntityPositions.clear();
        frozenItemPositions.clear();
    }

    /**
     * 在玩家断开连接时，如果该玩家激活了时间停止，则恢复世界并清除追踪
     */
    public static void onPlayerDisconnect(class_3222 player) {
        // The stack's flag is not cleared here. If the player returns with the stack, method_7888
        // resumes the pause, and switching off later restores the saved value, which is kept
        // here.
        if (activePlayers.contains(player.method_5667())) {
            // The rule is restored in the player's current world, while unfreezeAllEntities still
            // sweeps every world.
            class_3218 serverWorld = player.method_51469();

            // 恢复游戏规则
            Boolean oldValue = savedDaylightCycle.get(player.method_5667());
            // Read with get rather than remove, so the value stays available for a later
            // deactivate.
            if (oldValue != null) {
                serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(oldValue, serverWorld.method_8503());
            } else {
                serverWorld.method_8450().method_20746(class_1928.field_19396).method_20758(true, serverWorld.method_8503());
            }

            // 恢复所有实体
            unfreezeAllEntities(serverWorld, player);

            // 移除追踪
            activePlayers.remove(player.method_5667());
            // 清理位置记录
            frozenEntityPositions.clear();
            // As in deactivate, this also clears positions shared with any other pausing player,
            // whose upkeep re-records them next tick.
            frozenItemPositions.clear();
        }
    }
}
