/*
 * Force-loads the 3-by-3 chunks centred on the block's own chunk for as long as the block stands,
 * and tracks every placed loader position in one static set. method_9615 adds the position and
 * forces the chunks. method_9536 removes the position first, then releases only those chunks that
 * no remaining loader's 3-by-3 area reaches, as judged by isCoveredByOtherLoader. A use reports
 * the chunk and a fixed count of 9, and method_9496 sometimes spawns particles above the block.
 */
package com.renbevo.block.functional;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * 区块加载器方块
 * 
 * 功能说明：
 * 1. 以自己为中心强制加载 3x3 区块（共9个区块）
 * 2. 即使没有玩家在附近，区块内的功能性方块也会持续工作
 * 3. 右键查看加载状态和范围信息
 * 
 * 技术特点：
 * - 使用 Set 跟踪所有活跃的区块加载器
 * - 每个区块加载器管理自己的 3x3 区域
 * - 粒子效果提示方块活跃状态
 * 
 * 使用方法：
 * - 将需要持续运行的功能方块放在 3x3 范围内
 */
public class ChunkLoaderBlock extends class_2248 {
    private static final Set<class_2338> activeLoaders = new HashSet<>();
    /**
     * With RANGE 1, the loops run dx and dz over -1..1, giving 9 chunks. isCoveredByOtherLoader
     * uses the same value, so forcing and release cover the same area.
     */
    private static final int RANGE = 1;  // 中心区块 ±1，共 3x3
    
    public ChunkLoaderBlock(class_4970.class_2251 settings) {
        super(settings.method_9631(state -> 12));  // 发光效果
    }
    
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            activeLoaders.add(pos.method_10062());
            loadChunks(serverWorld, pos, true);
        }
    }
    
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a switch to a different block counts as removal. The set entry is removed before
        // loadChunks runs, so this loader does not count as covering its own chunks.
        if (!state.method_27852(newState.method_26204()) && world instanceof class_3218 serverWorld) {
            activeLoaders.remove(pos);
            loadChunks(serverWorld, pos, false);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
    
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            class_1923 chunkPos = new class_1923(pos);
            // The count is fixed at 9 rather than read from RANGE or from the forced chunks.
            int loadedChunks = 9;
            
            player.method_7353(class_2561.method_43470("§b§l区块加载器"), false);
            player.method_7353(class_2561.method_43470("§7位置: §e" + chunkPos.field_9181 + ", " + chunkPos.field_9180), false);
            player.method_7353(class_2561.method_43470("§7加载区块数: §a" + loadedChunks + " §7(3×3)"), false);
            player.method_7353(class_2561.method_43470("§7状态: §a运行中"), false);
            
            world.method_8396(null, pos, class_3417.field_15045, 
                class_3419.field_15245, 1.0f, 1.5f);
        }
        return class_1269.field_5812;
    }
    
    /**
     * 加载或卸载区块
     */
    private void loadChunks(class_3218 world, class_2338 pos, boolean load) {
        class_1923 center = new class_1923(pos);
        
        for (int dx = -RANGE; dx <= RANGE; dx++) {
            for (int dz = -RANGE; dz <= RANGE; dz++) {
                class_1923 chunkPos = new class_1923(center.field_9181 + dx, center.field_9180 + dz);
                
                if (load) {
                    // 强制加载区块（即使没有玩家）
                    world.method_17988(chunkPos.field_9181, chunkPos.field_9180, true);
                } else if (!isCoveredByOtherLoader(chunkPos)) {
                    // 取消强制加载
                    world.method_17988(chunkPos.field_9181, chunkPos.field_9180, false);
                }
            }
        }
    }
    
    private static boolean isCoveredByOtherLoader(class_1923 chunkPos) {
        for (class_2338 other : activeLoaders) {
            class_1923 c = new class_1923(other);
            // Example: with loaders in chunks (0,0) and (2,0), removing the first keeps chunk
            // (1,0) forced because |2-1| is 1, but releases (-1,0), which is 3 away. With two
            // loaders in one chunk, removing one keeps all nine chunks forced.
            if (Math.abs(c.field_9181 - chunkPos.field_9181) <= RANGE
                    && Math.abs(c.field_9180 - chunkPos.field_9180) <= RANGE) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 持续的粒子效果
     */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // About one call in three spawns a particle. x and z stay within 0.3 of the block centre,
        // and y lies between 0.7 and 1.0 above the block's base.
        if (random.method_43048(3) == 0) {
            // 在方块上方生成粒子
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.6;
            double y = pos.method_10264() + 0.7 + random.method_43058() * 0.3;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.6;
            
            world.method_8406(
                class_2398.field_11214,
                x, y, z,
                0.0, 0.1, 0.0
            );
        }
    }
    
    /**
     * 获取所有活跃的区块加载器
     */
    public static Set<class_2338> getActiveLoaders() {
        // Returns the set itself rather than a copy, so callers see later changes, and any edit
        // they make changes what isCoveredByOtherLoader sees.
        return activeLoaders;
    }
    
    /**
     * 清除所有数据
     */
    public static void clearAllData() {
        // The set is static, so this clears the loaders of every world at once.
        activeLoaders.clear();
    }
}
