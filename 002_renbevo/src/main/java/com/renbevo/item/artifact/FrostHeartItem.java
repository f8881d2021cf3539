/*
 * Gives two server-side casts that slow and freeze living entities other than the user. A sneaking
 * use hits everything in a box grown 15 blocks around the player and lays a layer of blocks on
 * solid ground in a 21×21 square at the player's feet. A plain use samples 30 points along the
 * look direction and hits the entities near each one. Both casts end with the same sound, and each
 * sets its own item cooldown.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class FrostHeartItem extends class_1792 {

    public FrostHeartItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            if (player.method_5715()) {
                // 暴风雪 - 潜行右键
                class_238 box = player.method_5829().method_1014(15);
                // The filter leaves out the caster, so every other living entity in the box is
                // affected.
                List<class_1309> entities = world.method_8390(class_1309.class, box, e -> e != player);

                for (class_1309 entity : entities) {
                    entity.method_6092(new class_1293(class_1294.field_5909, 200, 4));
                    // Sets a freeze tick count of 400 on top of the effect.
                    entity.method_32317(400);
                    serverWorld.method_14199(class_2398.field_28013,
                            entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                            30, 0.5, 0.5, 0.5, 0.1);
                }

                // 创建冰原
                class_2338 center = player.method_24515();
                // Offsets from -10 to 10 give 21×21 = 441 columns, each checked one block below
                // the player's block position.
                for (int x = -10; x <= 10; x++) {
                    for (int z = -10; z <= 10; z++) {
                        class_2338 pos = center.method_10069(x, -1, z);
                        // A block goes in only where the lower block is solid and the one above is
                        // air, so the new layer sits at foot level and replaces nothing.
                        if (world.method_8320(pos).method_26212(world, pos) &&
                            world.method_8320(pos.method_10084()).method_26215()) {
                            world.method_8501(pos.method_10084(), class_2246.field_10477.method_9564());
                        }
                    }
                }

                player.method_7353(class_2561.method_43470("§b§l✦ 暴风雪!"), true);
                player.method_7357().method_7906(this, 200); // 10秒冷却
            } else {
                // 冰刃 - 右键
                class_243 eye = player.method_33571();
                class_243 look = player.method_5828(1.0F);

                // Samples start one block from the eyes; with a look of (0,0,1), i=5 checks the
                // point 5 blocks ahead.
                for (int i = 1; i <= 30; i++) {
                    class_243 check = eye.method_1019(look.method_1021(i));

                    serverWorld.method_14199(class_2398.field_28013,
                            check.field_1352, check.field_1351, check.field_1350, 3, 0.1, 0.1, 0.1, 0.01);

                    // This is a 1×1×1 box centred on the sample point.
                    class_238 hitBox = new class_238(
                            check.field_1352 - 0.5, check.field_1351 - 0.5, check.field_1350 - 0.5,
                            check.field_1352 + 0.5, check.field_1351 + 0.5, check.field_1350 + 0.5
                    );

                    // An entity that overlaps the boxes of several samples is found once per
                    // sample and takes the effect, freeze and damage each time.
                    var entities = world.method_8390(class_1309.class, hitBox, e -> e != player);

                    for (class_1309 entity : entities) {
                        entity.method_6092(new class_1293(class_1294.field_5909, 100, 3));
                        entity.method_32317(200);
                        entity.method_5643(world.method_48963().method_48836(), 10.0F);
                    }
                }

                // This cast waits 40 ticks, against 200 for the blizzard.
                player.method_7357().method_7906(this, 40); // 2秒冷却
            }

            // A pitch of 0.5 lowers the sound for both casts.
            world.method_8396(null, player.method_24515(), class_3417.field_27852,
                    class_3419.field_15248, 1.0F, 0.5F);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l冰霜之心"));
        tooltip.add(class_2561.method_43470("§b右键: 冻结射线(30格)"));
        tooltip.add(class_2561.method_43470("§b潜行右键: 暴风雪"));
    }
}
