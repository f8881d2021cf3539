/*
 * Checks and repairs cart entities and the rail blocks around them, with each public entry point
 * gated by a flag in the shared performance config. validateMinecart tests position, then
 * velocity, then a serialized snapshot. fixMinecart reuses the position and velocity tests to
 * decide what to clamp, and removeInvalidMinecart discards a cart only when it is reported a
 * second time. correctSurroundingRails runs correctRailDirection over ten nearby positions; each
 * call infers a shape from neighbouring rail blocks and writes it back. A per-thread flag, shared
 * by validateMinecartNBT and safeWriteNbt, stops nested serialization, and the counters feed
 * getStatistics until resetStatistics clears them.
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
 */
public class MinecartCrashFixSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/MinecartFix");
    /**
     * Created on the first getInstance call and then reused; every caller shares its counters and
     * the problem set.
     */
    private static MinecartCrashFixSystem INSTANCE;

    /**
     * Fetched once in the constructor; each public method reads its enable flag from this object
     * at call time.
     */
    private final PerformanceConfig config;

    // 问题矿车追踪
    private final Set<UUID> problemMinecarts = new HashSet<>();

    // 铁轨数据缓存
    private final Map<class_2338, class_2768> railCache = new HashMap<>();

    // 统计
    private int fixedMinecarts = 0;
    private int correctedRails = 0;
    /**
     * Rises only when a cart is actually removed, not when it is first marked.
     */
    private int removedInvalidMinecarts = 0;

    // NBT写入管理
    private static final ThreadLocal<Boolean> IS_WRITING_NBT = ThreadLocal.withInitial(() -> false);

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
     */
    public boolean validateMinecart(class_1688 minecart) {
        // With the fix disabled every cart counts as valid, so callers never act on it.
        if (!config.enableMinecartCrashFix) return true;

        // Any exception from the checks or from the log calls makes the cart invalid instead of
        // propagating.
        try {
            // 检查位置有效性
            if (!isValidPosition(minecart)) {
                LOGGER.warn("矿车位置无效: {} at ({}, {}, {})",
                    minecart.method_5864().method_5882(),
                    minecart.method_23317(), minecart.method_23318(), minecart.method_23321());
                return false;
            }

            // 检查速度有效性
            if (!isValidVelocity(minecart)) {
                LOGGER.warn("矿车速度异常: {} velocity=({}, {}, {})",
                    minecart.method_5864().method_5882(),
                    minecart.method_18798().field_1352,
                    minecart.method_18798().field_1351,
                    minecart.method_18798().field_1350);
                return false;
            }

            // 检查NBT数据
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
     * 检查矿车位置有效性
     */
    private boolean isValidPosition(class_1688 minecart) {
        double x = minecart.method_23317();
        double y = minecart.method_23318();
        double z = minecart.method_23321();

        // 检查坐标是否为NaN或无穷大
        if (Double.isNaN(x) || Double.isNaN(y) || Double.isNaN(z) ||
            Double.isInfinite(x) || Double.isInfinite(y) || Double.isInfinite(z)) {
            // NaN must be caught here because every comparison with NaN is false, so the range
            // tests below would let it pass.
            return false;
        }

        // 检查坐标范围
        if (Math.abs(x) > 30000000 || Math.abs(z) > 30000000) {
            // A coordinate of exactly 30,000,000 passes; 30,000,000.5 fails.
            return false;
        }

        // 检查Y轴范围 (世界高度限制)
        if (y < -64 || y > 320) {
            // Both ends are inclusive: y = -64 and y = 320 pass, while y = 320.01 fails.
            return false;
        }

        return true;
    }

    /**
     * 检查矿车速度有效性
     */
    private boolean isValidVelocity(class_1688 minecart) {
        double vx = minecart.method_18798().field_1352;
        double vy = minecart.method_18798().field_1351;
        double vz = minecart.method_18798().field_1350;

        // 检查速度是否为NaN或无穷大
        if (Double.isNaN(vx) || Double.isNaN(vy) || Double.isNaN(vz) ||
            Double.isInfinite(vx) || Double.isInfinite(vy) || Double.isInfinite(vz)) {
            return false;
        }

        // 检查速度是否异常高
        double speed = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // The limit applies to the magnitude, not to each axis: (8, 0, 8) gives about 11.31 and
        // fails, while (7, 0, 7) gives about 9.90 and passes.
        if (speed > 10.0) {
            return false;
        }

        return true;
    }

    /**
     * 验证矿车NBT数据
     */
    private boolean validateMinecartNBT(class_1688 minecart) {
        // 避免递归调用
        if (IS_WRITING_NBT.get()) {
            // Reports valid while this thread is already serializing, so a nested call neither
            // serializes again nor clears the flag that the outer call set.
            return true;
        }

        try {
            // Set before serializing so that any re-entry on this thread takes the early return
            // above; the finally block clears it even when serialization throws.
            IS_WRITING_NBT.set(true);
            // 读取NBT数据
            class_2487 nbt = new class_2487();
            // Only the presence of the Pos and Motion keys is checked afterwards, not their
            // values.
            minecart.method_5647(nbt);

            // 检查关键NBT标签
            if (!nbt.method_10545("Pos") || !nbt.method_10545("Motion")) {
                return false;
            }

            return true;
        } catch (Exception e) {
            LOGGER.error("读取矿车NBT失败", e);
            return false;
        } finally {
            IS_WRITING_NBT.set(false);
        }
    }

    /**
     * 修复矿车
     */
    public boolean fixMinecart(class_1688 minecart) {
        // Returns true whenever no exception occurs, whether or not anything changed; only the
        // counter and the log show that a repair happened.
        if (!config.enableMinecartCrashFix) return true;

        try {
            boolean fixed = false;

            // 修复位置
            if (!isValidPosition(minecart)) {
                fixPosition(minecart);
                fixed = true;
            }

            // 修复速度
            if (!isValidVelocity(minecart)) {
                fixVelocity(minecart);
                fixed = true;
            }

            // The cart is counted once, even when both its position and its velocity were
            // repaired.
            if (fixed) {
                fixedMinecarts++;
                LOGGER.info("已修复矿车: {}", minecart.method_5864().method_5882());
            }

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

        // 修复NaN或无穷大
        if (Double.isNaN(x) || Double.isInfinite(x)) x = 0;
        // Only non-finite axes are replaced: x and z become 0 and y becomes 64. Finite values are
        // kept and only clamped below.
        if (Double.isNaN(y) || Double.isInfinite(y)) y = 64;
        if (Double.isNaN(z) || Double.isInfinite(z)) z = 0;

        // 限制坐标范围
        x = Math.max(-2.9999999E07, Math.min(2.9999999E07, x));
        // The limit of 29,999,999 lies just inside the 30,000,000 bound of isValidPosition, so a
        // repaired x or z passes it. For example, x = 31,000,000 becomes 29,999,999.
        z = Math.max(-2.9999999E07, Math.min(2.9999999E07, z));

        // 限制Y轴
        y = Math.max(-64, Math.min(320, y));

        // y was clamped to [-64, 320] just above, so y = 400 becomes 320, which isValidPosition
        // accepts because its bounds are inclusive. All three values are applied in one call.
        minecart.method_5814(x, y, z);
    }

    /**
     * 修复矿车速度
     */
    private void fixVelocity(class_1688 minecart) {
        double vx = minecart.method_18798().field_1352;
        double vy = minecart.method_18798().field_1351;
        double vz = minecart.method_18798().field_1350;

        // 修复NaN或无穷大
        if (Double.isNaN(vx) || Double.isInfinite(vx)) vx = 0;
        // Non-finite components become 0 before clamping.
        if (Double.isNaN(vy) || Double.isInfinite(vy)) vy = 0;
        if (Double.isNaN(vz) || Double.isInfinite(vz)) vz = 0;

        // 限制速度
        vx = Math.max(-5, Math.min(5, vx));
        vy = Math.max(-5, Math.min(5, vy));
        vz = Math.max(-5, Math.min(5, vz));

        // Each axis is clamped to [-5, 5] on its own. The largest possible result, (5, 5, 5), has
        // a magnitude of about 8.66 and passes the speed limit of 10; for example, (8, 0, 8)
        // becomes (5, 0, 5).
        minecart.method_18800(vx, vy, vz);
    }

    /**
     * 移除无效矿车
     */
    public boolean removeInvalidMinecart(class_1688 minecart) {
        // With the fix disabled, nothing is ever marked or removed.
        if (!config.enableMinecartCrashFix) return false;

        UUID uuid = minecart.method_5667();

        // 标记为问题矿车
        if (!problemMinecarts.contains(uuid)) {
            // The first report only records the UUID and returns false; the cart is removed on a
            // later call with the same UUID.
            problemMinecarts.add(uuid);
            LOGGER.warn("发现问题矿车，将在下次tick移除: {}", minecart.method_5864().method_5882());
            return false;
        }

        // 移除矿车
        minecart.method_31472();
        // The UUID stays in problemMinecarts after removal; only resetStatistics clears the set.
        removedInvalidMinecarts++;
        LOGGER.info("已移除无效矿车: {}", minecart.method_5864().method_5882());

        return true;
    }

    /**
     * 修复铁轨方向
     */
    public boolean correctRailDirection(class_1937 world, class_2338 pos) {
        if (!config.enableRailAutoCorrection) return false;

        // Only a class_3218 world is handled; any other world returns false without reading any
        // blocks.
        if (!(world instanceof class_3218)) return false;

        try {
            class_2680 state = world.method_8320(pos);
            // A position without a rail block returns false, so correctSurroundingRails can probe
            // any position.
            if (!(state.method_26204() instanceof class_2241)) return false;

            class_2241 railBlock = (class_2241) state.method_26204();

            // 获取当前形状
            class_2768 currentShape = state.method_11654(railBlock.method_9474());

            // 计算正确的形状
            class_2768 correctShape = calculateCorrectRailShape(world, pos, railBlock);

            // Nothing is written or counted when the shape cannot be determined, is already the
            // computed one, or is not allowed for this rail.
            if (correctShape == null || correctShape == currentShape
                    || !railBlock.method_9474().method_11898().contains(correctShape)) {
                return false;
            }

            // 更新铁轨形状
            class_2680 newState = state.method_11657(railBlock.method_9474(), correctShape);
            world.method_8652(pos, newState, 3);

            // The counter rises only after the block write has returned without throwing.
            correctedRails++;

            // Details are logged only when verbose logging is on; the counter above is updated
            // either way.
            if (config.enableVerboseLogging) {
                LOGGER.info("已校正铁轨方向: {} at ({}, {}, {}) {} -> {}",
                    railBlock.method_9539(),
                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    currentShape, correctShape);
            }

            return true;
        } catch (Exception e) {
            LOGGER.error("校正铁轨方向失败", e);
            return false;
        }
    }

    /**
     * 计算正确的铁轨形状
     */
    private class_2768 calculateCorrectRailShape(class_1937 world, class_2338 pos, class_2241 railBlock) {
        // 检查四个方向的相邻铁轨
        boolean north = isRailAt(world, pos.method_10095());
        boolean south = isRailAt(world, pos.method_10072());
        boolean east = isRailAt(world, pos.method_10078());
        boolean west = isRailAt(world, pos.method_10067());

        isRailAt(world, pos.method_10084());
        isRailAt(world, pos.method_10074());

        // 检查高低差
        boolean upNorth = isRailAt(world, pos.method_10095().method_10084());
        boolean upSouth = isRailAt(world, pos.method_10072().method_10084());
        boolean upEast = isRailAt(world, pos.method_10078().method_10084());
        boolean upWest = isRailAt(world, pos.method_10067().method_10084());

        isRailAt(world, pos.method_10095().method_10074());
        isRailAt(world, pos.method_10072().method_10074());
        isRailAt(world, pos.method_10078().method_10074());
        isRailAt(world, pos.method_10067().method_10074());

        // 根据相邻铁轨确定形状
        if (upNorth && !east && !west) {
            // Order matters: with raised rails both north and south and nothing level to the east
            // or west, this first test wins and field_12670 is returned.
            return class_2768.field_12670;
        }
        // Slope cases are tested first. A raised rail on one side wins only when neither
        // perpendicular side has a level rail; level rails on the raised or low side are not
        // checked.
        if (upSouth && !east && !west) {
            return class_2768.field_12668;
        }
        if (upEast && !north && !south) {
            return class_2768.field_12667;
        }
        if (upWest && !north && !south) {
            return class_2768.field_12666;
        }

        // 平直轨道
        if (north && south && !east && !west) {
            // Reached only when no slope matched; for example, level rails north and south and
            // nowhere else give field_12665.
            return class_2768.field_12665;
        }
        if (east && west && !north && !south) {
            return class_2768.field_12674;
        }

        // 弯轨
        if (north && east && !south && !west) {
            // Each curve needs exactly its two neighbours, with the other two sides empty.
            return class_2768.field_12663;
        }
        if (north && west && !south && !east) {
            return class_2768.field_12672;
        }
        if (south && east && !north && !west) {
            return class_2768.field_12664;
        }
        if (south && west && !north && !east) {
            return class_2768.field_12671;
        }

        // 仅东西方向有铁轨时为东西向
        if (!north && !south) {
            // Here neither north nor south has a rail. No neighbour at all gives null, which makes
            // correctRailDirection return false; a rail to the east, the west or both gives
            // field_12674.
            if (!east && !west) {
                return null; // 无法确定形状
            }
            return class_2768.field_12674;
        }

        // Fallback for every remaining mix that includes a north or south neighbour, such as a
        // single north rail or three level neighbours.
        return class_2768.field_12665;
    }

    /**
     * 检查指定位置是否有铁轨
     */
    private boolean isRailAt(class_1937 world, class_2338 pos) {
        // Only the block type is tested, not its current shape.
        class_2680 state = world.method_8320(pos);
        return state.method_26204() instanceof class_2241;
    }

    /**
     * 校正矿车周围的铁轨
     */
    public void correctSurroundingRails(class_1937 world, class_2338 minecartPos) {
        if (!config.enableRailAutoCorrection) return;

        // 检查矿车位置及周围方块的铁轨
        class_2338[] positions = {
            minecartPos,
            minecartPos.method_10074(),
            minecartPos.method_10095(),
            minecartPos.method_10072(),
            minecartPos.method_10078(),
            minecartPos.method_10067(),
            minecartPos.method_10095().method_10074(),
            minecartPos.method_10072().method_10074(),
            minecartPos.method_10078().method_10074(),
            minecartPos.method_10067().method_10074()
        };

        // The ten positions are the cart's block, the block below it, the four horizontal
        // neighbours and the block below each neighbour. Shapes are derived from block types only
        // and writes change only the shape, so the order of these calls does not affect the
        // results.
        for (class_2338 pos : positions) {
            correctRailDirection(world, pos);
        }
    }

    /**
     * 安全的NBT写入
     */
    public class_2487 safeWriteNbt(class_1688 minecart) {
        // A nested call on the same thread returns null, so callers must handle null.
        if (IS_WRITING_NBT.get()) {
            // 避免递归调用
            return null;
        }

        try {
            IS_WRITING_NBT.set(true);

            class_2487 nbt = new class_2487();
            // Serializes into a fresh compound while the flag blocks re-entry.
            minecart.method_5647(nbt);

            // 验证NBT数据
            if (!validateNbtData(nbt)) {
                LOGGER.warn("矿车NBT数据可能损坏，尝试修复");
                // The returned compound holds only id, Pos and Motion; every other tag from the
                // serialization is dropped.
                return sanitizeNbtData(nbt);
            }

            return nbt;
        } catch (Exception e) {
            LOGGER.error("序列化矿车失败，使用安全默认值", e);
            // If serialization or validation throws, falls back to the entity type id, position
            // (0, 64, 0) and zero motion.
            return createSafeDefaultNbt(minecart);
        } finally {
            IS_WRITING_NBT.set(false);
        }
    }

    /**
     * 验证NBT数据
     */
    private boolean validateNbtData(class_2487 nbt) {
        // 检查关键字段
        if (!nbt.method_10545("Pos") || !nbt.method_10545("Motion")) {
            return false;
        }

        // 检查Pos数组
        try {
            // An exception from either list read makes the data invalid, and so does a list that
            // fails validateListData.
            return validateListData(nbt.method_10554("Pos", 6))
                    && validateListData(nbt.method_10554("Motion", 6));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 清理NBT数据
     */
    private class_2487 sanitizeNbtData(class_2487 nbt) {
        class_2487 clean = new class_2487();

        // 保留基本字段
        if (nbt.method_10545("id")) {
            // id is copied only if it is present; Pos and Motion are always written.
            clean.method_10582("id", nbt.method_10558("id"));
        }

        // 修复位置
        if (nbt.method_10545("Pos") && validateListData(nbt.method_10554("Pos", 6))) {
            // The original tag is kept when its list has three finite values; otherwise a default
            // list replaces it.
            clean.method_10566("Pos", nbt.method_10580("Pos"));
        } else {
            clean.method_10566("Pos", createDefaultPos());
        }

        // 修复速度
        if (nbt.method_10545("Motion") && validateListData(nbt.method_10554("Motion", 6))) {
            clean.method_10566("Motion", nbt.method_10580("Motion"));
        } else {
            clean.method_10566("Motion", createDefaultMotion());
        }

        return clean;
    }

    /**
     * 验证列表数据
     */
    private boolean validateListData(class_2499 list) {
        // Exactly three entries are required, so a two-entry list fails before any value is read.
        if (list.size() != 3) return false;

        for (int i = 0; i < 3; i++) {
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
        // (0, 64, 0), the same y fallback that fixPosition uses.
        class_2499 list = new class_2499();
        list.add(class_2489.method_23241(0));
        list.add(class_2489.method_23241(64));
        list.add(class_2489.method_23241(0));
        return list;
    }

    /**
     * 创建默认速度
     */
    private class_2499 createDefaultMotion() {
        class_2499 list = new class_2499();
        list.add(class_2489.method_23241(0));
        list.add(class_2489.method_23241(0));
        list.add(class_2489.method_23241(0));
        return list;
    }

    /**
     * 创建安全的默认NBT
     */
    private class_2487 createSafeDefaultNbt(class_1688 minecart) {
        // Holds only the type id and the default position and motion.
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", minecart.method_5864().method_5882());
        nbt.method_10566("Pos", createDefaultPos());
        nbt.method_10566("Motion", createDefaultMotion());
        return nbt;
    }

    /**
     * 获取统计信息
     */
    public String getStatistics() {
        return String.format("矿车修复统计: 修复=%d, 铁轨校正=%d, 移除无效=%d",
            fixedMinecarts, correctedRails, removedInvalidMinecarts);
    }

    /**
     * 重置统计
     */
    public void resetStatistics() {
        fixedMinecarts = 0;
        correctedRails = 0;
        removedInvalidMinecarts = 0;
        // Also forgets marked carts, so a cart marked before a reset needs two more reports before
        // it is removed.
        problemMinecarts.clear();
        railCache.clear();
        LOGGER.info("矿车修复统计已重置");
    }
}
