/*
 * Defines a four-piece armor item backed by its own anonymous material, with one attribute
 * modifier per piece under a UUID derived from the type name. On each method_7888 call, the first
 * three statements return early unless the world's field_9236 is false, the stack is one of the
 * player's method_5661 stacks, and the full set is worn. Past those checks, the call refreshes two
 * effects, zeroes field_6017, may teleport the player when health is low, and emits orbiting
 * particles. The tooltip repeats the per-type defense values.
 */
package com.renbevo.item.armor;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class VoidArmorItem extends class_1738 {
    public static final class_1741 VOID_MAT = new class_1741() {
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 560; case field_41936 -> 640; case field_41935 -> 680; case field_41934 -> 460; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 5; case field_41936 -> 9; case field_41935 -> 11; case field_41934 -> 5; }; }
        @Override public int method_7699() { return 25; }
        @Override public class_3414 method_7698() { return class_3417.field_14879; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8634); }
        @Override public String method_7694() { return "void"; }
        @Override public float method_7700() { return 5.0f; }
        @Override public float method_24355() { return 0.2f; }
    };

    private final UUID armorUUID;
    private final Multimap<class_1320, class_1322> modifiers;

    public VoidArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(VOID_MAT, type, settings);
        // A name-based UUID is deterministic, so a given type gets the same id on every
        // construction and every run, while the four types get different ids.
        this.armorUUID = UUID.nameUUIDFromBytes(("void_" + type.name()).getBytes());
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23724, new class_1322(armorUUID, "Void armor", switch (type) { case field_41937 -> 10; case field_41936 -> 15; case field_41935 -> 20; case field_41934 -> 10; }, class_1322.class_1323.field_6328));
        modifiers = builder.build();
    }

    @Override public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == this.field_41933.method_48399() ? this.modifiers : super.method_7844(slot);
    }

    @Override public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The guards run cheapest first. isInArmorSlot limits the effect to the exact stack object
        // held in one of the player's method_5661 slots.
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        if (!isInArmorSlot(stack, player)) return;
        if (!hasFullSet(player)) return;

        player.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
        player.method_6092(new class_1293(class_1294.field_5913, 40, 1, false, false));
        // Every worn piece passes the guards, so with a full set these lines run four times per
        // tick. Re-applying is idempotent, and field_6017 is simply held at 0.
        player.field_6017 = 0;

        // Low health: blink to a random nearby spot every 40 ticks
        if (player.method_6032() < 6.0f && world.method_8510() % 40 == 0 && this.field_41933 == class_1738.class_8051.field_41935) {
            // The offset is (draw − 0.5) × 10. A draw of 0.9 gives +4.0 and a draw of 0.1 gives
            // −4.0. Y is kept, so the player lands at the current height.
            double x = player.method_23317() + (world.field_9229.method_43058() - 0.5) * 10;
            double z = player.method_23321() + (world.field_9229.method_43058() - 0.5) * 10;
            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
                // The particles are emitted at the old position before the move and at the
                // destination after it, so the order of these three calls matters.
                player.method_20620(x, player.method_23318(), z);
                sw.method_14199(class_2398.field_11214, x, player.method_23318() + 1, z, 20, 0.5, 0.5, 0.5, 0.1);
            }
        }

        // Orbiting particles around the wearer
        if (world instanceof class_3218 sw && world.method_8510() % 20 == 0) {
            // Only ticks divisible by 20 reach here, so time % 360 is always a multiple of 20. The
            // angle therefore steps 20° through 18 positions on a radius-1 circle. For example,
            // tick 380 gives 20°. There is no type check, so each of the four pieces emits at the
            // same angle.
            double angle = (world.method_8510() % 360) * Math.PI / 180;
            sw.method_14199(class_2398.field_11214, player.method_23317() + Math.cos(angle), player.method_23318() + 1, player.method_23321() + Math.sin(angle), 2, 0, 0.1, 0, 0.02);
        }
    }

    private boolean isInArmorSlot(class_1799 stack, class_1657 player) {
        // Compares by reference, not by contents. An equal but separate copy of the stack does not
        // count.
        for (class_1799 armor : player.method_5661()) if (armor == stack) return true;
        return false;
    }

    public static boolean hasFullSet(class_1657 player) {
        // Returns false at the first stack whose item is not a VoidArmorItem, and true when every
        // stack, or no stack at all, is found.
        for (class_1799 armor : player.method_5661()) {
            if (!(armor.method_7909() instanceof VoidArmorItem)) return false;
        }
        return true;
    }

    @Override public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§5§l✦ 虚空套装"));
        tooltip.add(class_2561.method_43470("§7全套效果: §5速度II + 跳跃II + 无坠落"));
        tooltip.add(class_2561.method_43470("§7低血量: §5自动随机闪现！"));
        tooltip.add(class_2561.method_43470("§7防御: §5" + switch (this.field_41933) { case field_41937 -> "10"; case field_41936 -> "15"; case field_41935 -> "20"; case field_41934 -> "10"; }));
    }
}
