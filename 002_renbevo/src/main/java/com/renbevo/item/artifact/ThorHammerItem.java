/*
 * Defines a weapon item that calls down lightning. Each call to the hit handler spawns one bolt on
 * the target, and using the item casts a 50-block ray along the view and drops five bolts
 * scattered around the point it finds. Attribute modifiers are built once in the constructor into
 * an immutable map and returned for one equipment slot. Entity spawning runs on the server only;
 * the client just gets the use result.
 */
package com.renbevo.item.artifact;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * 雷神之锤
 * 被动：攻击时召唤闪电
 * 右键:雷暴(5道闪电)
 */
public class ThorHammerItem extends class_1829 {
    private final Multimap<class_1320, class_1322> modifiers;

    public ThorHammerItem(class_1792.class_1793 settings) {
        // Passes 0 and -3.0f to super, but for the main slot the modifiers come from the map built
        // below, not from super.
        super(class_1834.field_22033, 0, -3.0f, settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // Adds 40.0 to the first attribute and -3.0 to the second, both with the same operation
        // constant and reusing the base class's two identifier fields.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 40.0, class_1322.class_1323.field_6328));

        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -3.0, class_1322.class_1323.field_6328));
        this.modifiers =builder.build();
    }
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 equipment) {

        // Any other slot falls back to super's modifiers.
        return equipment == class_1304.field_6173 ? modifiers: super.method_7844(equipment);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Runs only on a server world; the pattern match also supplies the world needed to create
        // and add the entity.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 serverWorld) {
            class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
            // Entity creation can return null; then no bolt spawns, but the hit still reports
            // super's result.
            if (lightning != null) {
                lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                serverWorld.method_8649(lightning);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            class_243 start = user.method_33571();
            class_243 direction = user.method_5828(1.0f);
            class_243 end = start.method_1019(direction.method_1021(50.0));
            
            // The ray starts at the eye, runs 50 blocks along the look vector and excludes the
            // user.
            class_3965 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
            // If the ray hit a block, the bolts center on that block; otherwise they center on a
            // point 10 blocks along +Z from the player's feet, whatever the facing.
            class_2338 targetPos = hit.method_17783() == class_239.class_240.field_1332 ? hit.method_17777() : user.method_24515().method_10069(0, 0, 10);
            
            for (int i = 0; i < 5; i++) {
                class_1538 lightning = class_1299.field_6112.method_5883(serverWorld);
                if (lightning != null) {
                    // method_43048(6) gives 0 to 5, and minus 3 that is -3 to 2, so the bolts
                    // scatter over a 6 × 6 grid leaning one block toward negative X and Z, while Y
                    // stays at the target block's height.
                    int offsetX = world.field_9229.method_43048(6) - 3;
                    int offsetZ = world.field_9229.method_43048(6) - 3;
                    lightning.method_24203(targetPos.method_10263() + offsetX, targetPos.method_10264(), targetPos.method_10260() + offsetZ);
                    serverWorld.method_8649(lightning);
                }
            }
            world.method_8396(null, user.method_24515(), class_3417.field_14865, class_3419.field_15248, 2.0f, 1.0f);
            // Cooldown of 60 ticks, which is 3 seconds.
            user.method_7357().method_7906(this, 60);
        }
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e§l雷神之锤"));
        tooltip.add(class_2561.method_43470("§7被动: 攻击召唤闪电"));
        tooltip.add(class_2561.method_43470("§7主动: 雷暴(5道闪电)"));
    }
}
