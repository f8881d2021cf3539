/*
 * Turns the staff into a server-side fire caster with a passive revive, and the one item cooldown
 * kept for this item gates all of it. Using the staff launches one projectile along the look
 * direction, or, while sneaking, drops twenty from above the player. Each inventory tick can
 * restore a nearly dead holder to full health. Casting and reviving read and set the same
 * cooldown, so each delays the other.
 */
package com.renbevo.item.artifact;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1677;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class BlazeStaffItem extends class_1792 {

    public BlazeStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // All world changes run only on the server; on the client the method falls straight
        // through to the return.
        if (!world.field_9236) {
            if (player.method_5715()) {
                // 火雨 - 潜行右键
                class_243 pos = player.method_19538();
                for (int i = 0; i < 20; i++) {
                    // nextDouble lies in [0,1), so each offset lies in [-10,10); for example, a
                    // draw of 0.25 gives 0.25*20-10 = -5 blocks.
                    double x = pos.field_1352 + world.field_9229.method_43058() * 20 - 10;
                    double z = pos.field_1350 + world.field_9229.method_43058() * 20 - 10;

                    // Each projectile gets a straight-down direction of (0,-1,0) and is then moved
                    // 15 blocks above the player's feet.
                    class_1677 fireball = new class_1677(world, player, 0, -1, 0);
                    fireball.method_5814(x, pos.field_1351 + 15, z);
                    world.method_8649(fireball);
                }
                player.method_7353(class_2561.method_43470("§6§l✦ 火雨!"), true);

                player.method_7357().method_7906(this, 200); // 10秒冷却
            } else {
                // 火球弹射 - 右键
                class_243 look = player.method_5828(1.0F);
                class_1677 fireball = new class_1677(world, player, look.field_1352, look.field_1351, look.field_1350);
                fireball.method_5814(
                        player.method_23317() + look.field_1352,
                        player.method_23320() + look.field_1351,
                        player.method_23321() + look.field_1350
                );
                world.method_8649(fireball);

                player.method_7357().method_7906(this, 10); // 0.5秒冷却
            }

            // This runs after either branch, so both casts share this sound.
            world.method_8396(null, player.method_24515(), class_3417.field_14970,
                    class_3419.field_15248, 1.0F, 1.0F);
        }

        // The client flag is passed as the second argument, so the result differs between client
        // and server calls.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // 被动效果：生命值不高于1颗心时触发凤凰复活
        if (entity instanceof class_1657 player) {
            // This check runs on every tick that the staff sits in the player's inventory, and a
            // health of 1.5 passes it. It reads the same cooldown that casting sets, so no revive
            // happens within 10 or 200 ticks of a cast, and a revive blocks casting for 6000
            // ticks.
            if (!world.field_9236 && player.method_6032() <= 2.0F && !player.method_7357().method_7904(this)) {
                player.method_6033(player.method_6063());
                player.method_6092(new class_1293(class_1294.field_5918, 200, 0));
                player.method_6092(new class_1293(class_1294.field_5924, 100, 2));

                // The particle burst needs the server world type and is skipped for any other
                // world, while the heal, message and cooldown still apply.
                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11240,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            100, 1.0, 1.0, 1.0, 0.2);
                }

                player.method_7353(class_2561.method_43470("§6§l✦ 凤凰涅槃!"), false);
                player.method_7357().method_7906(this, 6000); // 5分钟冷却
                
                world.method_8396(null, player.method_24515(), class_3417.field_14931, 
                        class_3419.field_15248, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Tooltip lines are fixed text and never read the stack.
        tooltip.add(class_2561.method_43470("§6§l烈焰权杖"));
        tooltip.add(class_2561.method_43470("§c右键: 发射火球"));
        tooltip.add(class_2561.method_43470("§c潜行右键: 火雨"));
        tooltip.add(class_2561.method_43470("§6被动: 凤凰复活(5分钟CD)"));
    }
}
