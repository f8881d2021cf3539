/*
 * Connects the mod's gameplay systems to server events. Kills and incoming damage feed the box,
 * quest, grenade and debt systems. A tick listener runs per-player upkeep every ten ticks.
 * Block-break and block-use listeners enforce chunk claims and record broken blocks. register
 * attaches all of these listeners, and checkLevelUp and onExpGain are entry points for outside
 * callers. Most calls into other systems are wrapped so that an exception is swallowed and the
 * event carries on.
 */
package com.renbevo.event;

import com.renbevo.block.DisguiseBlock;
import com.renbevo.command.ClaimCommand;
import com.renbevo.command.QuestCommand;
import com.renbevo.item.CausalGrenadeItem;
import com.renbevo.item.DebtSickleItem;
import com.renbevo.item.FlightRingItem;
import com.renbevo.system.CBoxSystem;
import com.renbevo.system.PlayerBoxSystem;
import com.renbevo.system.TimeRewindSystem;
import com.renbevo.world.MultiWorldManager;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 玩家事件处理器
 * 监听玩家升级、击杀和区块保护
 */
public class PlayerEventHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/PlayerEvents");

    public static void register() {
        LOGGER.info("注册玩家事件监听器...");
        
        // 监听玩家死亡事件（击杀生物）
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only kills credited to a class_3222 entity count. The three calls share one try, so
            // if an earlier call throws, the later ones miss that kill.
            class_1297 attacker = damageSource.method_5529();
            if (attacker instanceof class_3222 player) {
                try {
                    PlayerBoxSystem.onPlayerKillEntity(player);
                    CBoxSystem.onPlayerKillEntity(player);
                    QuestCommand.onKillMob(player);
                } catch (Exception e) {
                    // 出错时跳过
                }
            }
        });
        
        // 监听玩家受到伤害事件（增加受击次数）
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // 关闭了PVP的私人世界里，玩家不能伤害玩家（在计数、录制、反弹之前拒绝）
            if (entity instanceof class_3222 && source.method_5529() instanceof class_3222 && !MultiWorldManager.isPvpEnabled(entity.method_37908())) {
                return false;
            }
            // This is reached only when the PvP check has not refused the hit, so refused hits
            // never increase the counters.
            if (entity instanceof class_3222 player) {
                try {
                    PlayerBoxSystem.onPlayerTakeDamage(player);
                    CBoxSystem.onPlayerTakeDamage(player);
                } catch (Exception e) {
                    // 出错时跳过
                }
            }
            try {
                // 因果手雷：录制窗口内记录玩家的攻击（方向：攻击者指向受击者）
                if (source.method_5529() instanceof class_3222 attacker) {
                    // This runs for any victim, not only players. The vector is the victim's
                    // position minus the attacker's, reduced to a direction.
                    CausalGrenadeItem.recordAttack(attacker, amount, entity.method_19538().method_1020(attacker.method_19538()).method_1029());
                }
                // 债主镰刀：被标记债务的攻击者承受反弹伤害
                class_1297 debtor = source.method_5529();
                // Any attacking entity, player or not, is looked up by UUID. For example, an
                // 8-point hit with a reflect ratio of 0.5 sends 4 back to the attacker, while the
                // original hit still goes through.
                if (debtor != null && DebtSickleItem.hasDebt(debtor.method_5667())) {
                    debtor.method_5643(debtor.method_48923().method_48831(), amount * DebtSickleItem.getReflectRatio());
                }
            } catch (Exception e) {
                // 出错时跳过
            }
            return true;
        });
        
        // 监听每tick的服务器事件
        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            // 每10 ticks检查一次所有玩家
            tickCounter++;
            // On ticks 1 to 9 this returns early; on the tenth tick the counter resets and the
            // loop below runs, so upkeep happens once every ten server ticks.
            if (tickCounter < 10) return;
            tickCounter = 0;
            
            try {
                // One try wraps the whole loop, so an exception for one player skips the remaining
                // players until the next pass.
                for (class_3222 player : server.method_3760().method_14571()) {
                    CBoxSystem.checkBoundary(player);
                    MultiWorldManager.restoreGameMode(player);
                    FlightRingItem.onPlayerTick(player);
                }
            } catch (Exception e) {
                // 出错时跳过
            }
        });
        
        LOGGER.info("✓ 玩家事件监听器注册完成");
        
        // ============================================
        // 领地保护：方块破坏前检查（带异常处理）
        // ============================================
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Returning true lets the break go ahead; the client side and players with method_7337
            // set are never checked.
            if (level.method_8608()) return true;
            if (player.method_7337()) return true; // 创造模式不检查
            
            if (player instanceof class_3222 sp) {
                try {
                    class_1923 cp = new class_1923(pos);
                    String dim = level.method_27983().method_29177().toString();
                    // The key is the dimension id, a colon, then the two class_1923 coordinates of
                    // the block's chunk joined by a comma. The use-block listener below builds it
                    // the same way, so one claim guards both breaking and using.
                    String key = dim + ":" + cp.field_9181 + "," + cp.field_9180;
                    
                    ClaimCommand.ClaimData data = ClaimCommand.getData(sp.method_5682());
                    if (data.canModify(key, sp)) {
                        return true; // 允许破坏
                    }
                    
                    sp.method_7353(class_2561.method_43470("§c此区块已被保护"), true);
                    // Returning false cancels the break. Any exception, or a player that is not a
                    // class_3222, lets the break through.
                    return false; // 禁止破坏
                } catch (Exception e) {
                    // 保护系统出错时允许破坏
                    return true;
                }
            }
            return true;
        });
        
        // ============================================
        // 领地保护：右键方块检查（带异常保护）
        // ============================================
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (level.method_8608()) return class_1269.field_5811;
            if (player.method_7337()) return class_1269.field_5811;
            
            if (player instanceof class_3222 sp) {
                try {
                    class_1923 cp = new class_1923(hitResult.method_17777());
                    String dim = level.method_27983().method_29177().toString();
                    String key = dim + ":" + cp.field_9181 + "," + cp.field_9180;
                    
                    ClaimCommand.ClaimData data = ClaimCommand.getData(sp.method_5682());
                    if (!data.canModify(key, sp)) {
                        sp.method_7353(class_2561.method_43470("§c此区块已被保护"), true);
                        // A refused use returns a distinct result. Allowed uses, and checks that
                        // throw, return the pass value so that other use-block listeners still get
                        // the click.
                        return class_1269.field_5814;
                    }
                } catch (Exception e) {
                    // 保护系统出错时放行
                }
            }
            return class_1269.field_5811;
        });

        // 伪装方块破坏时自动清除
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (level.method_8608()) return;
            try {
                // All follow-up work shares one try, so if clearing the disguise throws, rewind
                // recording and quest progress are skipped for that break.
                DisguiseBlock.clearDisguiseAt(level, pos);
                // 时空回溯只记录主世界的方块变化
                if (level instanceof class_3218 sw && sw.method_27983() == class_1937.field_25179) {
                    // state is the block as it was before the break, and method_8320(pos) reads
                    // what is there now, giving a before-and-after pair.
                    TimeRewindSystem.getInstance().recordBlockChange(sw, pos, state, level.method_8320(pos));
                }
                if (player instanceof class_3222 sp) QuestCommand.onBreakBlock(sp);
                // Ores are recognised by the suffix of the registry path: iron_ore and
                // deepslate_iron_ore both count, while a path without the _ore ending does not.
                if (player instanceof class_3222 sp && net.minecraft.class_7923.field_41175.method_10221(state.method_26204()).method_12832().endsWith("_ore")) QuestCommand.onMineOre(sp);
            } catch (Exception e) {}
        });
        LOGGER.info("✓ 领地保护监听器注册完成");
    }
    
    /**
     * Counts server ticks since the last upkeep pass and is read and written only by the tick
     * listener; it is back at 0 after each pass.
     */
    private static int tickCounter = 0;
    
    /**
     * 玩家升级时调用
     */
    public static void checkLevelUp(class_3222 player, int oldLevel, int newLevel) {
        // Only a rise notifies the box system, and it is given the new level. For example, going
        // from 4 to 5 passes 5, while an equal or lower level does nothing.
        if (newLevel > oldLevel) {
            try {
                PlayerBoxSystem.onPlayerLevelUp(player, newLevel);
            } catch (Exception e) {
                // 不可用则跳过
            }
        }
    }
    
    /**
     * 玩家获得经验时调用（用于箱子系统）
     */
    public static void onExpGain(class_3222 player, int amount) {
        try {
            // The amount is passed on unchanged, and any failure in CBoxSystem is ignored.
            CBoxSystem.onPlayerGainExp(player, amount);
        } catch (Exception e) {
            // 不可用则跳过
        }
    }
}
