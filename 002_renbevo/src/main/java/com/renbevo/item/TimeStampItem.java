/*
 * Item that calls TimeStampSystem on the server only. A plain right-click calls snapshot and
 * reports the block count it returns. A sneaking right-click calls restore and reports how many
 * blocks came back. Both paths end with the same sound, and the item is not damageable.
 */
package com.renbevo.item;

import com.renbevo.system.TimeStampSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TimeStampItem extends class_1792 {

    public TimeStampItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The client returns success at once; snapshots and restores happen only on the server.
        if (world.field_9236) return class_1271.method_22427(stack);

        if (user.method_5715()) {
            // 潜行右键 → 恢复快照
            int restored = TimeStampSystem.restore(user, world);
            // A negative count means no snapshot was available; a count of zero is still reported
            // as a restore of 0 blocks.
            if (restored < 0) {
                user.method_7353(class_2561.method_43470("§6⏱ 时间印记: §7没有可用的快照。"), false);
            } else {
                user.method_7353(class_2561.method_43470("§6⏱ 时间印记: §f已还原 §e" + restored + "§f 个方块！"), false);
            }
        } else {
            // 普通右键 → 创建快照
            int saved = TimeStampSystem.snapshot(user, world);
            user.method_7353(class_2561.method_43470("§6⏱ 时间印记: §f已保存区域快照（§e" + saved + "§f 个方块）。潜行右键可还原！"), false);
        }
        // The sound plays after either branch, at the user's block position.
        world.method_8396(null, user.method_24515(), class_3417.field_26942, class_3419.field_15248, 1.0f, 1.5f);
        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_7846() { return false; }
}
