/*
 * Launches living entities that touch the block, limited by a per-entity cooldown kept in a static
 * map from UUID to millisecond timestamp. A successful launch keeps the horizontal velocity, sets
 * the vertical velocity to 1.5, applies a 60-tick effect, and plays a sound with particles. The
 * map is shared by every pad and gains an entry for each distinct entity launched, so
 * cleanupOldData has to run from time to time to prune it.
 */
package com.renbevo.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;

/**
 * 跳跳板方块
 * 生物踩上去会被高高弹起，并获得短暂缓降防止摔伤；
 * 潜行时不会弹起。每个实体有0.5秒冷却。
 */
public class JumpPadBlock extends class_2248 {
    // 实体UUID → 上次弹起时间戳（毫秒）
    private static final Map<UUID, Long> LAST_JUMP = new HashMap<>();
    /**
     * The cooldown is per entity across all pads: an entity launched at t=1000 ms is refused until
     * t=1500 ms, even on a different pad.
     */
    private static final long COOLDOWN_MS = 500L;
    // 超过30秒的记录视为过期
    private static final long EXPIRE_MS = 30000L;

    public JumpPadBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // This runs only on the server, and only for living entities while method_5715 is false;
        // the pattern variable living is needed later to apply the effect.
        if (!world.field_9236 && entity instanceof class_1309 living && !entity.method_5715()) {
            long now = System.currentTimeMillis();
            Long last = LAST_JUMP.get(entity.method_5667());
            if (last == null || now - last >= COOLDOWN_MS) {
                // The timestamp is stored before the velocity change, so contact in the following
                // frames falls inside the cooldown and does not launch the entity again.
                LAST_JUMP.put(entity.method_5667(), now);
                entity.method_18800(entity.method_18798().field_1352, 1.5, entity.method_18798().field_1350);
                entity.field_6037 = true;
                living.method_6092(new class_1293(class_1294.field_5906, 60, 0, false, false));
                world.method_8396(null, pos, class_3417.field_14919, class_3419.field_15245, 1.0f, 1.5f);
                if (world instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_11204, pos.method_10263() + 0.5, pos.method_10264() + 1.0,
                            pos.method_10260() + 0.5, 10, 0.3, 0.1, 0.3, 0.05);
                }
            }
        }
        // super runs in every case, so the parent's handling applies whether or not the entity was
        // launched.
        super.method_9591(world, pos, state, entity);
    }

    /**
     * 清理过期的冷却记录（服务端每30秒调用一次，服务器关闭时也会调用）
     */
    public static void cleanupOldData() {
        long now = System.currentTimeMillis();
        // Any entry older than EXPIRE_MS is far past COOLDOWN_MS, so removing it cannot let an
        // entity launch early: a missing entry is treated the same as an expired cooldown.
        LAST_JUMP.values().removeIf(time -> now - time > EXPIRE_MS);
    }
}
