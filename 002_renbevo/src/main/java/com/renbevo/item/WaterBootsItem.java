/*
 * Defines boots with their own armour material that remove the wither effect from the player
 * wearing them. Each inventory tick on the server checks that this item sits in the feet armour
 * slot. If the wearer has wither, the tick removes it, shows particles at the feet and posts an
 * action-bar message.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * 水之靴 / Water Boots
 * 穿着时清除凋零效果
 */
public class WaterBootsItem extends class_1738 {

    /**
     * Every armour type gets durability 300 and protection 3, with toughness 1.0 and knockback
     * resistance 0. A single item serves as the repair ingredient.
     */
    public static final class_1741 WATER_ARMOR_MATERIAL = new class_1741() {
        public int method_48402(class_1738.class_8051 type) { return 300; }
        public int method_48403(class_1738.class_8051 type) { return 3; }
        public int method_7699() { return 20; }
        public class_3414 method_7698() { return class_3417.field_14862; }
        public class_1856 method_7695() { return class_1856.method_8091(new class_1935[]{ class_1802.field_8620 }); }
        public String method_7694() { return "water_boots"; }
        public float method_7700() { return 1.0f; }
        public float method_24355() { return 0.0f; }
    };

    public WaterBootsItem(class_1792.class_1793 settings) {
        super(WATER_ARMOR_MATERIAL, class_1738.class_8051.field_41937, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The inherited tick runs first, on both sides, before the server-only cure.
        super.method_7888(stack, world, entity, slot, selected);
        if (world.field_9236) return;

        if (entity instanceof class_1657 player) {
            // Armour index 0 is the feet slot. The tick fires for the stack anywhere in the
            // inventory, so without this test, merely carrying the boots would also cure.
            class_1799 boots = player.method_31548().method_7372(0);
            if (!boots.method_31574(this)) return;

            // 始终免疫凋零——清除凋零效果（而非仅减免）
            if (player.method_6059(class_1294.field_5920)) {
                // The effect is removed on the first server tick that sees it, so the feedback
                // below fires once per application rather than on every tick.
                player.method_6016(class_1294.field_5920);
                // 凋零清除效果：玩家脚下的粒子
                if (world instanceof class_3218 serverWorld) {
                    // Ten particles spread 0.3 sideways and 0.1 vertically, placed 0.2 above the
                    // player's position.
                    serverWorld.method_14199(
                        class_2398.field_11202,
                        player.method_23317(),
                        player.method_23318() + 0.2,
                        player.method_23321(),
                        10, 0.3, 0.1, 0.3, 0.05
                    );
                }
                // The true flag sends the message to the action bar rather than chat.
                player.method_7353(
                    class_2561.method_43470("§b§l💧 §3水之靴净化了凋零!"),
                    true
                );
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§b§l💧 水之靴 / Water Boots")
            .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("§7免疫凋零(衰落)伤害")
            .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7自动清除凋零效果")
            .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§8合成: 铁靴子 + 水桶")
            .method_27692(class_124.field_1063));
        // The inherited tooltip lines follow the custom ones.
        super.method_7851(stack, world, tooltip, context);
    }
}
