/*
 * Uses a server-side right click to either record a photo or replay it. It records the current
 * dimension id, block coordinates and day number into the stack's NBT when no photo exists yet or
 * when method_5715 is true. Otherwise it prints the stored values, and describe formats both
 * messages from the same keys.
 */
package com.renbevo.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 照片 — 右键拍下当前所在的位置、维度和游戏天数，
 * 之后右键即可回忆这张照片。Shift+右键重新拍摄。
 */
public class PhotoItem extends class_1792 {

    public PhotoItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);

        class_2487 nbt = stack.method_7969();
        // The "PhotoDim" key alone marks a photo as taken; a null compound or a missing key leads
        // to a new capture.
        if (nbt == null || !nbt.method_10545("PhotoDim") || player.method_5715()) {
            class_2338 pos = player.method_24515();
            // Writes into the stack's own compound, creating it if needed, because nbt above may
            // be null.
            class_2487 tag = stack.method_7948();
            tag.method_10582("PhotoDim", world.method_27983().method_29177().toString());
            tag.method_10569("PhotoX", pos.method_10263());
            tag.method_10569("PhotoY", pos.method_10264());
            tag.method_10569("PhotoZ", pos.method_10260());
            // Day = time / 24000 + 1 in whole days: time 0 gives day 1, 30000 gives day 2, 48000
            // gives day 3.
            tag.method_10544("PhotoDay", world.method_8532() / 24000L + 1);
            world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15248, 1.0f, 2.0f);
            // describe reads the tag that was just written, so the message shows the new capture.
            player.method_7353(class_2561.method_43470("§e📷 咔嚓！§7已拍下: " + describe(tag)), false);
        } else {
            player.method_7353(class_2561.method_43470("§e📷 照片: §7" + describe(nbt)), false);
        }
        return class_1271.method_22427(stack);
    }

    /**
     * Expects all five Photo keys together, as the capture branch always writes them.
     */
    private static String describe(class_2487 tag) {
        return String.format("%s §f(%d, %d, %d) §7第%d天", tag.method_10558("PhotoDim"),
                tag.method_10550("PhotoX"), tag.method_10550("PhotoY"), tag.method_10550("PhotoZ"),
                tag.method_10537("PhotoDay"));
    }
}
