/*
 * Implements a remote item. Using it on a block matching field_10375 appends that block's x, y, z
 * as a compound to a TNTPositions list in the stack's tag. Using it in the air later replaces each
 * recorded block that still matches with a spawned class_1541 entity, then drops the whole list.
 * Sneaking while using in the air clears the list instead. Only the server side edits tags or the
 * world.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * TNT遥控器
 */
public class TNTRemoteItem extends class_1792 {

    public TNTRemoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // Client calls, and calls with no player, return field_5812 without changes; only a server
        // call on a non-matching block returns field_5811.
        if (!world.field_9236 && player != null) {
            if (world.method_8320(pos).method_27852(class_2246.field_10375)) {
                class_2487 nbt = stack.method_7948();
                // Type 10 selects a list of compounds; an absent key yields an empty list, which
                // is why it is written back below.
                class_2499 positions = nbt.method_10554("TNTPositions", 10);

                class_2487 posNbt = new class_2487();
                posNbt.method_10569("x", pos.method_10263());
                posNbt.method_10569("y", pos.method_10264());
                posNbt.method_10569("z", pos.method_10260());
                // Nothing stops the same position being added twice; both copies count in the
                // total shown, and on detonation the second finds the block already cleared and is
                // skipped.
                positions.add(posNbt);
                nbt.method_10566("TNTPositions", positions);

                player.method_7353(class_2561.method_43470("§c§l✓ TNT已标记! §7总计: " + positions.size() + " 个"), true);
                world.method_8396(null, pos, class_3417.field_15015.comp_349(), class_3419.field_15248, 1f, 1f);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }
        return class_1269.field_5812;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            class_2487 nbt = stack.method_7969();

            // Sneaking takes priority over detonation; the message is sent even when there was no
            // tag to clear.
            if (player.method_5715()) {
                // 清除标记
                if (nbt != null) nbt.method_10551("TNTPositions");
                player.method_7353(class_2561.method_43470("§7已清除所有TNT标记"), true);
            } else if (nbt != null && nbt.method_10545("TNTPositions")) {
                // 引爆
                class_2499 positions = nbt.method_10554("TNTPositions", 10);
                int count = 0;

                for (int i = 0; i < positions.size(); i++) {
                    class_2487 posNbt = positions.method_10602(i);
                    class_2338 pos = new class_2338(posNbt.method_10550("x"), posNbt.method_10550("y"), posNbt.method_10550("z"));

                    // Positions whose block has changed are skipped and not counted; for example,
                    // three marked and one mined gives count 2.
                    if (world.method_8320(pos).method_27852(class_2246.field_10375)) {
                        world.method_8650(pos, false);
                        // Placed at the block's x and z plus 0.5 and at its bottom y, with the
                        // player passed in; method_6967 then gets 40.
                        class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player);
                        tnt.method_6967(40);
                        world.method_8649(tnt);
                        count++;
                    }
                }

                // Removed even when some entries were skipped, so each mark is acted on at most
                // once.
                nbt.method_10551("TNTPositions");

                // With count zero, no message or sound is given.
                if (count > 0) {
                    player.method_7353(class_2561.method_43470("§c§l✦ 引爆! §7" + count + " 个TNT"), true);
                    world.method_8396(null, player.method_24515(), class_3417.field_15079, class_3419.field_15245, 1f, 1f);
                }
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§lTNT遥控器"));
        tooltip.add(class_2561.method_43470("§7右键TNT: 标记"));
        tooltip.add(class_2561.method_43470("§7空中右键: 引爆所有"));
        tooltip.add(class_2561.method_43470("§7潜行右键: 清除标记"));
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("TNTPositions")) {
            // The count is the stored list size, so it includes positions whose block may since
            // have changed.
            tooltip.add(class_2561.method_43470("§c已标记: " + nbt.method_10554("TNTPositions", 10).size() + " 个"));
        }
    }
}
