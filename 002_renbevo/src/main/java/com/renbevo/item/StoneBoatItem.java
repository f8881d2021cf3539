/*
 * Places a stone boat entity on a water or lava surface the player is looking at. A 5-block
 * raycast that includes fluids finds the spot. A miss passes, and a block without water or lava
 * fails. Otherwise the server spawns the boat centred one block above the hit, turned to the
 * player's yaw, and plays a sound that depends on the fluid. Both sides then count the use and
 * take one item unless the player is in creative mode.
 */
package com.renbevo.item;

import com.renbevo.entity.boat.StoneBoatEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class StoneBoatItem extends class_1792 {
    public StoneBoatItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Raycast including fluids so the boat can be placed on water or lava surfaces
        class_239 hitResult = user.method_5745(5.0, 1.0f, true);
        // Anything other than a block hit, including a miss, passes so that other handlers may
        // act.
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(stack);
        }
        class_3965 blockHit = (class_3965) hitResult;
        class_2338 hitPos = blockHit.method_17777();
        class_3610 fluidState = world.method_8316(hitPos);
        // Both the still and the flowing form of each fluid count, so placing works on flowing
        // water or lava too.
        boolean onWater = fluidState.method_39360(class_3612.field_15910)
                || fluidState.method_39360(class_3612.field_15909);
        boolean onLava  = fluidState.method_39360(class_3612.field_15908)
                || fluidState.method_39360(class_3612.field_15907);
        if (!onWater && !onLava) {
            // Aiming at ground without fluid returns a failed result and uses up nothing.
            return class_1271.method_22431(stack);
        }
        if (!world.field_9236) {
            // The hit block is the fluid block itself, so the boat spawns centred on it, one block
            // higher.
            double spawnX = hitPos.method_10263() + 0.5;
            double spawnY = hitPos.method_10264() + 1.0;
            double spawnZ = hitPos.method_10260() + 0.5;
            StoneBoatEntity boat = new StoneBoatEntity(world, spawnX, spawnY, spawnZ);
            // Copying the user's yaw makes the boat face the way the player is looking.
            boat.method_36456(user.method_36454());
            world.method_8649(boat);
            // Lava and water placements play different sounds at the hit position.
            if (onLava) {
                world.method_8396(null, hitPos,
                        class_3417.field_19198,
                        class_3419.field_15248, 0.5f, 1.0f);
            } else {
                world.method_8396(null, hitPos, class_3417.field_15171, class_3419.field_15248, 1.0f, 1.0f);
            }
        }
        user.method_7259(class_3468.field_15372.method_14956(this));
        // Creative players keep the item; others lose one on both client and server.
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }
        // Passing the client flag gives a success with a hand swing on the client and a consume on
        // the server.
        return class_1271.method_29237(stack, world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        // Both lines are translation keys, so the wording comes from the language files.
        tooltip.add(class_2561.method_43471("item.renbevo.stone_boat.tooltip.line1")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.renbevo.stone_boat.tooltip.line2")
                .method_27692(class_124.field_1065));
    }
}
