/*
 * Right-click on the server side, outside cooldown, follows one of two branches, and both end with
 * a 20-tick cooldown. With Shift held, a 10-block look trace finds a block face. If the cell
 * beside that face is empty, it places a block there and schedules a tick 60 ticks ahead. A
 * background thread then waits 3 seconds and queues work on the server to set air, if that block
 * is still present. Otherwise activateRedstoneRay marches 50 points along the view direction,
 * switching lamps on and replacing TNT blocks with spawned entities, until a blocking block ends
 * the ray.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2453;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * 红石魔杖 — 右键沿视线激活前方的红石元件
 * Shift+右键：放置一个临时红石信号方块（3秒后消失）
 */
public class RedstoneWandItem extends class_1792 {

    public RedstoneWandItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);

        // The cast is reached only after the client check has returned, so it always operates on
        // the server-side world.
        class_3218 sw = (class_3218) world;

        if (player.method_5715()) {
            // Shift+右键：放置临时红石信号块
            class_239 hit = player.method_5745(10, 0, false);
            if (hit.method_17783() == class_239.class_240.field_1332) {
                // Offsetting by the hit face puts the new block in the neighbouring cell the
                // player was looking at, not in the targeted block itself.
                class_2338 pos = ((class_3965) hit).method_17777().method_10093(((class_3965) hit).method_17780());
                // An occupied cell skips the placement and the message but still costs the
                // cooldown.
                if (world.method_8320(pos).method_26215()) {
                    world.method_8652(pos, class_2246.field_10002.method_9564(), 3);
                    // The 60-tick delay equals the 3 seconds the thread waits below; the timed
                    // removal does not depend on this scheduled tick.
                    world.method_39279(pos, class_2246.field_10002, 60);
                    world.method_8397();
                    // 3秒后恢复空气
                    final class_2338 fpos = pos;
                    // Waiting on a separate thread keeps the server tick from blocking. The world
                    // change is passed to the server's execute so it runs there, and an
                    // interrupted sleep just proceeds to removal early.
                    new Thread(() -> {
                        try { Thread.sleep(3000); } catch (Exception ignored) {}
                        sw.method_8503().execute(() -> {
                            // The cell is cleared only if it still holds the placed block, so
                            // anything put there in the meantime is left alone.
                            if (sw.method_8320(fpos).method_27852(class_2246.field_10002)) {
                                sw.method_8652(fpos, class_2246.field_10124.method_9564(), 3);
                            }
                        });
                    }).start();
                    player.method_7353(class_2561.method_43470("§c⚡ 临时红石信号放置（3秒）"), true);
                }
            }
        } else {
            // 右键：沿视线激活前方的红石元件
            activateRedstoneRay(world, player, sw);
        }

        // 20 ticks is 1 second, and it applies on both branches whether or not anything happened.
        player.method_7357().method_7906(this, 20);
        return class_1271.method_22427(stack);
    }

    private void activateRedstoneRay(class_1937 world, class_1657 player, class_3218 sw) {
        // Normalising makes step i land i blocks along the view. One sample per block can miss
        // cells that a diagonal line only clips.
        class_243 dir = player.method_5720().method_1029();
        int activated = 0;
        // 扫描前方最长50格直线
        for (int i = 1; i <= 50; i++) {
            double x = player.method_23317() + dir.field_1352 * i;
            double y = player.method_23320() + dir.field_1351 * i;
            double z = player.method_23321() + dir.field_1350 * i;
            // Flooring before the int cast keeps negative coordinates right: -0.3 floors to -1,
            // while a plain cast would give 0.
            class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(class_2246.field_10524)) {
                world.method_8652(pos, state.method_11657(class_2453.field_11413, true), 3);
                activated++;
            } else if (state.method_27852(class_2246.field_10375)) {
                // The TNT block is cleared to air first, then an entity is spawned at the block's
                // x/z centre and bottom y.
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, null);
                world.method_8649(tnt);
                activated++;
            } else if (!state.method_26215() && state.method_26227().method_15769()) {
                break;
            }
            // Particles are drawn after the block check, so the block that ends the ray gets none,
            // while every passed point, lamps and TNT included, gets two.
            sw.method_14199(new class_2390(
                new Vector3f(1.0f, 0.1f, 0.1f), 0.8f),
                x, y, z, 2, 0.1, 0.1, 0.1, 0);
        }
        world.method_8396(null, player.method_24515(), class_3417.field_19199, class_3419.field_15248, 1.0f, 1.5f);
        // The count includes lamps that were already lit, because they are set again without
        // checking.
        player.method_7353(class_2561.method_43470("§c⚡ 红石射线！激活了 " + activated + " 个元件"), true);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l⚡ 红石魔杖"));
        tooltip.add(class_2561.method_43470("§e右键: §c向前发射红石激活射线(50格)"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §c放置3秒临时红石信号"));
    }
}
