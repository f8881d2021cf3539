/*
 * Checks and repairs minecart position, velocity and saved data, and reshapes rails from their
 * neighbours, through one lazily created instance whose switches come from PerformanceConfig.
 * validateMinecart runs the position, velocity and NBT checks in that order. fixMinecart reuses
 * the position and velocity checks to decide what to clamp. removeInvalidMinecart needs two calls
 * for the same UUID before it discards a minecart. correctSurroundingRails passes ten nearby
 * positions to correctRailDirection, which writes a shape inferred by calculateCorrectRailShape.
 * safeWriteNbt returns the written compound, a pruned copy or a default one, and the counters and
 * flagged-UUID set persist until resetStatistics.
 */
package com.renbevo.system;

import com.renbevo.config.PerformanceConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1688;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_2768;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 矿车崩溃修复系统
 * 
 * 解决功能：
 * 1. 矿车NBT序列化错误导致的崩溃
 * 2. 矿车数据损坏导致的崩溃
 * 3. 异常矿车自动修复和移除
 * 4. 轨道方向自动校正
 * 
 * 技术细节：
 * - 检查矿车位置、速度和NBT数据的有效性
 * - 安全的NBT序列化
 * - 自动检测和修复轨道方向
 * - 异常矿车自动清理
 */
public class MinecartCrashFixSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/MinecartFix");
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static MinecartCrashFixSystem INSTANCE;
    
    /**
     * Held for the instance's lifetime; its enableMinecartCrashFix, enableRailAutoCorrection and
     * enableVerboseLogging fields are read again at each call rather than stored here.
     */
    private final PerformanceConfig config;
    
    // 问题矿车缓存
    private final Set<UUID> problemMinecarts = new HashSet<>();
    
    // 轨道方向缓存
    private final Map<class_2338, class_2768> railCache = new HashMap<>();
    
    // 修复统计
    private int fixedMinecarts = 0;
    /**
     * Raised only when correctRailDirection actually writes a different rail state.
     */
    private int correctedRails = 0;
    /**
     * Raised only on a removeInvalidMinecart call that finds the UUID already flagged.
     */
    private int removedInvalidMinecarts = 0;
    
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MinecartCrashFixSystem() {
        this.config = PerformanceConfig.getInstance();
    }
    
    public static MinecartCrashFixSystem getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MinecartCrashFixSystem();
        }
        return INSTANCE;
    }
    
    /**
     * 验证矿车数据有效性
     * @param minecart 要验证的矿车
     * @return true如果数据有效
     */
    public boolean validateMinecart(class_1688 minecart) {
        // With the fix switched off, every minecart is reported valid and callers take no action.
        if (!config.enableMinecartCrashFix) return true;
        
        // Any exception thrown while reading the minecart is logged and reported as invalid, so a
        // broken entity yields false instead of propagating.
        try {
            // 1. 验证位置
            if (!isValidPosition(minecart)) {
                // Checks stop at the first failure, so a cart with both a bad position and a bad
                // velocity logs only the position warning.
                LOGGER.warn("矿车位置无效: {} at ({}, {}, {})", 
                    minecart.method_5864().method_5882(),
                    minecart.method_23317(), minecart.method_23318(), minecart.method_23321());
                return false;
            }
            
            // 2. 验证速度
            if (!isValidVelocity(minecart)) {
                LOGGER.warn("矿车速度异常: {} velocity=({}, {}, {})",
                    minecart.method_5864().method_5882(),
                    minecart.method_18798().field_1352, minecart.method_18798().field_1351, minecart.method_18798().field_1350);
                return false;
            }
            
            // 3. 验证NBT数据
            if (!validateMinecartNBT(minecart)) {
                LOGGER.warn("矿车NBT数据损坏: {}", minecart.method_5864().method_5882());
                return false;
            }
            
            return true;
        } catch (Exception e) {
            LOGGER.error("验证矿车时发生错误", e);
            return false;
        }
    }
    
    /**
     * 检查位置是否有效
     */
    private boolean isValidPosition(class_1688 minecart) {
        // A position passes only when all three coordinates are finite, x and z lie within
        // ±30000000, and y lies within -64 to 320 inclusive.
        double x = minecart.method_23317();
        double y = minecart.method_23318();
        double z = minecart.method_23321();
        
        // 检查NaN或Infinity
        if (Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(z)) return false;
        if (Double.isInfinite(x) || Double.isInfinite(y) || Double.isInfinite(z)) return false;
        
        // 检查坐标范围
        if (Math.abs(x) > 30000000 || Math.abs(z) > 30000000) return false;
        // Both bounds are inclusive: y = 320.0 passes, y = 320.5 fails.
        if (y < -64 || y > 320) return false;
        
        return true;
    }
    
    /**
     * 检查速度是否有效
     */
    private boolean isValidVelocity(class_1688 minecart) {
        double vx = minecart.method_18798().field_1352;
        double vy = minecart.method_18798().field_1351;
        double vz = minecart.method_18798().field_1350;
        
        // 检查NaN或Infinity
        if (Double.isNaN(vx) || Double.isNaN(vy) || Double.isNaN(vz)) return false;
        if (Double.isInfinite(vx) || Double.isInfinite(vy) || Double.isInfinite(vz)) return false;
        
        // 检查速度范围
        double speed = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // The limit applies to the vector's length, not to each axis: (6, 0, 8) has speed 10.0 and
        // passes, while (6, 0, 8.1) fails.
        if (speed > 10.0) return false;
        
        return true;
    }
    
    /**
     * 验证矿车NBT数据
     */
    private boolean validateMinecartNBT(class_1688 minecart) {
        try {
            // 尝试写出NBT数据
            class_2487 nbt = new class_2487();
            // Only the presence of the Pos and Motion keys is tested here; their contents are
            // checked only in validateNbtData.
            minecart.method_5647(nbt);
            
            // 验证必需字段
            if (!nbt.method_10545("Pos") || !nbt.method_10545("Motion")) {
                return false;
            }
            
            return true;
        } catch (Exception e) {
            LOGGER.error("读取矿车NBT失败", e);
            return false;
        }
    }
    
    /**
     * 修复矿车数据
     * @param minecart 要修复的矿车
     * @return true如果修复成功
     */
    public boolean fixMinecart(class_1688 minecart) {
        // A disabled fix reports success without touching the minecart.
        if (!config.enableMinecartCrashFix) return true;
        
        try {
            // The flag drives only the counter and the log line; the method returns true whether
            // or not anything changed.
            boolean fixed = false;
            
            // 1. 修复位置
            if (!isValidPosition(minecart)) {
                // Position and velocity are repaired independently, so a cart can have both fixed
                // in one call and still count once.
                fixPosition(minecart);
                fixed = true;
            }
            
            // 2. 修复速度
            if (!isValidVelocity(minecart)) {
                fixVelocity(minecart);
                fixed = true;
            }
            
            if (fixed) {
                fixedMinecarts++;
                LOGGER.info("已修复矿车: {}", minecart.method_5864().method_5882());
            }
            
            // true means no exception was thrown, not that a repair was made.
            return true;
        } catch (Exception e) {
            LOGGER.error("修复矿车失败", e);
            return false;
        }
    }
    
    /**
     * 修复矿车位置
     */
    private void fixPosition(class_1688 minecart) {
        double x = minecart.method_23317();
        double y = minecart.method_23318();
        double z = minecart.method_23321();
        
        // 修复NaN或Infinity
        if (Double.isNaN(x) || Double.isInfinite(x)) x = 0;
        // Non-finite values are replaced first, then all three are clamped; x = NaN, y = 500, z =
        // -4e7 becomes (0, 320, -29999999). The ±29999999 limit sits inside the validation limit,
        // so a fixed position passes isValidPosition.
        if (Double.isNaN(y) || Double.isInfinite(y)) y = 64;
        if (Double.isNaN(z) || Double.isInfinite(z)) z = 0;
        
        // 修复坐标范围
        x = Math.max(-29999999, Math.min(29999999, x));
        z = Math.max(-29999999, Math.min(29999999, z));
        y = Math.max(-64, Math.min(320, y));
        
        minecart.method_5814(x, y, z);
    }
    
    /**
     * 修复矿车速度
     */
    private void fixVelocity(class_1688 minecart) {
        double vx = minecart.method_18798().field_1352;
        double vy = minecart.method_18798().field_1351;
        double vz = minecart.method_18798().field_1350;
        
        // 修复NaN或Infinity
        if (Double.isNaN(vx) || Double.isInfinite(vx)) vx = 0;
        // A zeroed axis is still clamped below, which leaves it at 0.
        if (Double.isNaN(vy) || Double.isInfinite(vy)) vy = 0;
        if (Double.isNaN(vz) || Double.isInfinite(vz)) vz = 0;
        
        // 限制速度
        vx = Math.max(-5.0, Math.min(5.0, vx));
        // Clamping each axis to ±5 caps the length at sqrt(75) ≈ 8.66, under the 10.0 validation
        // limit, so a fixed velocity always passes isValidVelocity.
        vy = Math.max(-5.0, Math.min(5.0, vy));
        vz = Math.max(-5.0, Math.min(5.0, vz));
        
        // Example: (12, NaN, -3) is written back as (5, 0, -3).
        minecart.method_18800(vx, vy, vz);
    }
    
    /**
     * 移除无效矿车
     * @param minecart 要移除的矿车
     * @return true如果移除成功
     */
    public boolean removeInvalidMinecart(class_1688 minecart) {
        // Disabled means nothing is flagged or removed and false is returned.
        if (!config.enableMinecartCrashFix) return false;
        
        // The first call for a UUID only records it and returns false; any later call removes the
        // minecart. The UUID stays in the set after removal until resetStatistics clears it.
        UUID uuid = minecart.method_5667();
        
        // 检查是否已经是问题矿车
        if (!problemMinecarts.contains(uuid)) {
            problemMinecarts.add(uuid);
            LOGGER.warn("发现问题矿车，将在下次tick移除: {}", minecart.method_5864().method_5882());
            return false;
        }
        
        // 安全移除
        minecart.method_31472();
        // Counted only on the second step, never when a cart is first flagged.
        removedInvalidMinecarts++;
        LOGGER.info("已移除无效矿车: {}", minecart.method_5864().method_5882());
        return true;
    }
    
    /**
     * 校正轨道方向
     * @param world 世界
     * @param pos 轨道位置
     * @return true如果校正成功
     */
    public boolean correctRailDirection(class_1937 world, class_2338 pos) {
        // Returns false without reading the world when correction is off or the world is not a
        // class_3218.
        if (!config.enableRailAutoCorrection) return false;
        if (!(world instanceof class_3218)) return false;
        
        try {
            class_2680 state = world.method_8320(pos);
            // Any block that is not a class_2241 is left alone and reported as not corrected.
            if (!(state.method_26204() instanceof class_2241)) return false;
            
            class_2241 railBlock = (class_2241) state.method_26204();
            // The current shape is read from the rail's own shape property, method_9474, which is
            // also used to check that the new shape is allowed.
            class_2768 currentShape = state.method_11654(railBlock.method_9474());
            
            // 计算正确的轨道形状
            class_2768 correctShape = calculateCorrectRailShape(world, pos, railBlock);
            
            // A null shape means no horizontal neighbour was found, so the rail keeps its shape.
            // An equal shape, or one this rail does not allow, causes no write and no count.
            if (correctShape != null && correctShape != currentShape && railBlock.method_9474().method_11898().contains(correctShape)) {
                // 更新轨道形状
                class_2680 newState = state.method_11657(railBlock.method_9474(), correctShape);
                world.method_8652(pos, newState, 3);
                
                // Incremented only after the new state has been written.
                correctedRails++;
                
                if (config.enableVerboseLogging) {
                    LOGGER.info("已校正铁轨方向: {} at ({}, {}, {}) {} -> {}", 
                        railBlock.method_9539(),
                        pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        currentShape, correctShape);
                }
                
                return true;
            }
            
            // false covers a non-rail, an unknown shape, an unchanged shape and a shape this rail
            // does not allow alike.
            return false;
        } catch (Exception e) {
            LOGGER.error("校正铁轨方向失败", e);
            return false;
        }
    }
    
    /**
     * 计算正确的轨道形状
     */
    private class_2768 calculateCorrectRailShape(class_1937 world, class_2338 pos, class_2241 railBlock) {
        // 检查四个方向的相邻铁轨
        boolean north = isRailAt(world, pos.method_10095());
        // Neighbours are tested only by block type, so a neighbouring rail counts whatever its own
        // shape is.
        boolean south = isRailAt(world, pos.method_10072());
        boolean east = isRailAt(world, pos.method_10078());
        boolean west = isRailAt(world, pos.method_10067());
        boolean up = isRailAt(world, pos.method_10084());
        boolean down = isRailAt(world, pos.method_10074());
        
        // 检查斜坡
        boolean northUp = isRailAt(world, pos.method_10095().method_10084());
        boolean southUp = isRailAt(world, pos.method_10072().method_10084());
        boolean eastUp = isRailAt(world, pos.method_10078().method_10084());
        boolean westUp = isRailAt(world, pos.method_10067().method_10084());
        
        boolean northDown = isRailAt(world, pos.method_10095().method_10074());
        boolean southDown = isRailAt(world, pos.method_10072().method_10074());
        boolean eastDown = isRailAt(world, pos.method_10078().method_10074());
        boolean westDown = isRailAt(world, pos.method_10067().method_10074());
        
        // 根据邻居推断正确的轨道形状
        
        // 斜坡检测
        if (northUp && !east && !west) return class_2768.field_12670;
        // Order decides the result. Slope tests run first, so a rail with a raised neighbour and
        // no neighbours on the two perpendicular sides becomes a slope even if a plain rail also
        // sits on the raised or low side. Straight pairs come next, then corners, then single-side
        // fallbacks.
        if (southUp && !east && !west) return class_2768.field_12668;
        // Example: a raised rail to the east with a plain rail to the north skips the east slope,
        // because that rule needs both north and south empty.
        if (eastUp && !north && !south) return class_2768.field_12667;
        if (westUp && !north && !south) return class_2768.field_12666;
        
        // 直线铁轨检测
        if (north && south && !east && !west) return class_2768.field_12665;
        // A rail with neighbours on exactly east and west and none north or south becomes the
        // east-west straight shape.
        if (east && west && !north && !south) return class_2768.field_12674;
        
        // 弯道检测
        if (north && east && !south && !west) return class_2768.field_12663;
        // Example: rails to the north and west only, with no qualifying raised neighbour, give
        // field_12672.
        if (north && west && !south && !east) return class_2768.field_12672;
        if (south && east && !north && !west) return class_2768.field_12664;
        if (south && west && !north && !east) return class_2768.field_12671;
        
        // 默认为直线
        if (north || south) return class_2768.field_12665;
        if (east || west) return class_2768.field_12674;
        
        // 如果无法确定，保持当前形状
        return null;
    }
    
    /**
     * 检查指定位置是否为铁轨
     */
    private boolean isRailAt(class_1937 world, class_2338 pos) {
        // Returns true for any class_2241 block, at any height relative to the rail being
        // corrected.
        class_2680 state = world.method_8320(pos);
        return state.method_26204() instanceof class_2241;
    }
    
    /**
     * 批量校正矿车周围的铁轨
     * @param world 世界
     * @param minecartPos 矿车位置
     */
    public void correctSurroundingRails(class_1937 world, class_2338 minecartPos) {
        // Each position is passed to correctRailDirection, which checks the config and world type
        // again on its own.
        if (!config.enableRailAutoCorrection) return;
        
        // 检查矿车当前位置和周围的铁轨
        class_2338[] positions = {
            minecartPos,
            minecartPos.method_10074(),
            minecartPos.method_10095(),
            minecartPos.method_10072(),
            minecartPos.method_10078(),
            minecartPos.method_10067(),
            // 斜坡检查
            minecartPos.method_10095().method_10074(),
            minecartPos.method_10072().method_10074(),
            minecartPos.method_10078().method_10074(),
            minecartPos.method_10067().method_10074()
        };
        
        // Neighbour detection looks only at block type, not shape, so a shape written for an
        // earlier position does not change the result for a later one.
        for (class_2338 pos : positions) {
            correctRailDirection(world, pos);
        }
    }
    
    /**
     * 安全地序列化矿车NBT
     * @param minecart 矿车
     * @return NBT数据，失败时返回安全的默认值
     */
    public class_2487 safeWriteNbt(class_1688 minecart) {
        // Three outcomes: the written compound when it validates, a pruned copy when it does not,
        // or a default compound when writing or pruning throws.
        try {
            class_2487 nbt = new class_2487();
            minecart.method_5647(nbt);
            
            // 验证NBT数据
            if (validateNbtData(nbt)) {
                return nbt;
            }
            
            // The pruning step reads lists without its own try block, so any exception it throws
            // lands in the catch below.
            LOGGER.warn("矿车NBT数据可能损坏，尝试修复");
            
            // 尝试修复NBT数据
            return sanitizeNbtData(nbt);
        } catch (Exception e) {
            // The default compound keeps only the entity type id, so the cart's real position and
            // motion are replaced by (0, 64, 0) and zero.
            LOGGER.error("序列化矿车失败，使用安全默认值", e);
            
            // 返回安全的默认NBT
            return createSafeDefaultNbt(minecart);
        }
    }
    
    /**
     * 验证NBT数据
     */
    private boolean validateNbtData(class_2487 nbt) {
        // 检查必需字段
        if (!nbt.method_10545("Pos") || !nbt.method_10545("Motion")) {
            // A compound missing either key fails before any list is read.
            return false;
        }
        
        // 检查位置和速度列表能否读取
        try {
            // Both lists are read with element type 6, and an exception here makes the compound
            // invalid. Each list must also pass validateListData.
            if (!validateListData(nbt.method_10554("Pos", 6))) return false; // 6 = Double
            if (!validateListData(nbt.method_10554("Motion", 6))) return false;
        } catch (Exception e) {
            return false;
        }
        
        return true;
    }
    
    /**
     * 清理NBT数据
     */
    private class_2487 sanitizeNbtData(class_2487 nbt) {
        // Only id, Pos and Motion are copied; every other key in the written compound is dropped.
        // Each list is kept as the original tag when valid, otherwise replaced by its default.
        class_2487 clean = new class_2487();
        
        // 只保留必要的数据
        if (nbt.method_10545("id")) {
            clean.method_10582("id", nbt.method_10558("id"));
        }
        
        if (nbt.method_10545("Pos")) {
            class_2499 pos = nbt.method_10554("Pos", 6);
            if (validateListData(pos)) {
                clean.method_10566("Pos", nbt.method_10580("Pos"));
            } else {
                // 使用默认位置
                clean.method_10566("Pos", createDefaultPos());
            }
        } else {
            clean.method_10566("Pos", createDefaultPos());
        }
        
        if (nbt.method_10545("Motion")) {
            class_2499 motion = nbt.method_10554("Motion", 6);
            if (validateListData(motion)) {
                clean.method_10566("Motion", nbt.method_10580("Motion"));
            } else {
                // 使用默认速度
                clean.method_10566("Motion", createDefaultMotion());
            }
        } else {
            clean.method_10566("Motion", createDefaultMotion());
        }
        
        return clean;
    }
    
    /**
     * 验证列表数据
     */
    private boolean validateListData(class_2499 list) {
        // Exactly three elements are required; a two-element list fails even if both values are
        // finite.
        if (list.size() != 3) return false;
        
        for (int i = 0; i < 3; i++) {
            // Each element is read as a double and must be finite.
            double value = list.method_10611(i);
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 创建默认位置
     */
    private class_2499 createDefaultPos() {
        // The default position (0, 64, 0) uses the same y that fixPosition substitutes for a
        // non-finite y.
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(0));
        pos.add(class_2489.method_23241(64));
        pos.add(class_2489.method_23241(0));
        return pos;
    }
    
    /**
     * 创建默认速度
     */
    private class_2499 createDefaultMotion() {
        // Default motion is zero on all three axes.
        class_2499 motion = new class_2499();
        motion.add(class_2489.method_23241(0));
        motion.add(class_2489.method_23241(0));
        motion.add(class_2489.method_23241(0));
        return motion;
    }
    
    /**
     * 创建安全的默认NBT
     */
    private class_2487 createSafeDefaultNbt(class_1688 minecart) {
        class_2487 nbt = new class_2487();
        // The id uses the same entity-type string that the log lines print.
        nbt.method_10582("id", minecart.method_5864().method_5882());
        nbt.method_10566("Pos", createDefaultPos());
        nbt.method_10566("Motion", createDefaultMotion());
        return nbt;
    }
    
    /**
     * 获取统计信息
     */
    public String getStatistics() {
        // Reports the three counters only, not how many UUIDs are currently flagged.
        return String.format("矿车修复统计: 修复=%d, 铁轨校正=%d, 移除无效=%d",
            fixedMinecarts,
            correctedRails,
            removedInvalidMinecarts
        );
    }
    
    /**
     * 重置统计
     */
    public void resetStatistics() {
        fixedMinecarts = 0;
        correctedRails = 0;
        removedInvalidMinecarts = 0;
        // Clearing the flagged set means a cart flagged before the reset must be flagged again
        // before it can be removed.
        problemMinecarts.clear();
        railCache.clear();
        LOGGER.info("矿车修复统计已重置");
    }
}
