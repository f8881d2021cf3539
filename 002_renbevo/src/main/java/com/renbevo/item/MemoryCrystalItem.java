/*
 * Records the holder's position, health, dimension id and server wall-clock time into the stack's
 * NBT on a plain right-click, and reads them back as chat lines on a sneaking right-click without
 * teleporting. Both branches run only on the server and share the mem_* keys, so reading before
 * any write reports that nothing is stored. A new recording overwrites the previous one.
 */
package com.renbevo.item;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 💾 记忆水晶球道具
 * 潜行右键 → 查看已记录坐标（不传送）
 * 普通右键 → 记录当前坐标
 */
public class MemoryCrystalItem extends class_1792 {

    public MemoryCrystalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);

        // The stack's tag is shared by both branches; values written here persist with the item.
        class_2487 nbt = stack.method_7948();

        if (user.method_5715()) {
            // 【潜行右键】：查看已记录坐标
            if (!nbt.method_10545("mem_x")) {
                user.method_7353(class_2561.method_43470("§b◉ 记忆水晶球: §7还没有记录任何位置。"), false);
            } else {
                double x = nbt.method_10574("mem_x");
                double y = nbt.method_10574("mem_y");
                double z = nbt.method_10574("mem_z");
                float hp = nbt.method_10583("mem_hp");
                String dim = nbt.method_10558("mem_dim");
                String time = nbt.method_10558("mem_time");

                user.method_7353(class_2561.method_43470("§b◉ 记忆水晶球 §7— 上次记录："), false);
                // The int casts truncate toward zero, so x = -3.7 shows as -3 rather than the
                // floor block -4.
                user.method_7353(class_2561.method_43470("  §f坐标: §e" + (int)x + ", " + (int)y + ", " + (int)z), false);
                user.method_7353(class_2561.method_43470("  §f维度: §e" + dim), false);
                // Health is shown to one decimal place, so 19.96 displays as "20.0".
                user.method_7353(class_2561.method_43470("  §f血量: §c" + String.format("%.1f", hp) + " HP"), false);
                user.method_7353(class_2561.method_43470("  §f时间: §7" + time), false);
            }

        } else {
            // 【普通右键】：记录当前坐标
            nbt.method_10549("mem_x", user.method_23317());
            nbt.method_10549("mem_y", user.method_23318());
            nbt.method_10549("mem_z", user.method_23321());
            nbt.method_10548("mem_hp", user.method_6032());
            nbt.method_10582("mem_dim", world.method_27983().method_29177().toString());
            // The time comes from the server machine's local clock and is kept only as display
            // text.
            nbt.method_10582("mem_time", LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

            user.method_7353(class_2561.method_43470("§b◉ 记忆水晶球: §f已记录当前位置！潜行右键查看。"), false);
            world.method_8396(null, user.method_24515(), class_3417.field_26980,
                    class_3419.field_15248, 1.0f, 1.4f);
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_7846() {
        return false;
    }
}
