/*
 * Defines a class_1792 item with fixed attribute modifiers in slot field_6173. On each hit on the
 * server it creates a class_1538 from class_1299.field_6112 at the target and passes it to the
 * target's method_5800. When the world random's method_43048(4) returns 0, the same is done for
 * every other living class_1309 within 6 blocks of the target. The stack value set through
 * method_7974 is forced to 0 on every hit and every inventory tick, and holding the item selected
 * on the server gives one 40-tick class_1293 each tick.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class ThunderSwordItem extends class_1792 {

    /**
     * Built once per instance and returned for the main slot.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    // 固定的属性修饰符 UUID
    private static final UUID DMG_UUID = UUID.fromString("CC000001-0001-0001-0001-000000000001");
    /**
     * Constant IDs mean each instance hands out modifiers with the same identity, not new random
     * ones.
     */
    private static final UUID SPD_UUID = UUID.fromString("CC000002-0002-0002-0002-000000000002");

    public ThunderSwordItem(class_1792.class_1793 settings) {
        super(settings);
        var b = ImmutableMultimap.<class_1320, class_1322>builder();
        // +32.0 on field_23721 and -2.2 on field_23723, both with operation field_6328.
        b.put(class_5134.field_23721,
                new class_1322(DMG_UUID, "Thunder", 32.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
                new class_1322(SPD_UUID, "Thunder speed", -2.2F, class_1322.class_1323.field_6328));
        this.modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Other slots use the superclass's modifiers.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    // 不可损坏
    @Override
    public boolean method_7846() {
        // Always false.
        return false; // 无限耐久
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // 强制清空耐久
        stack.method_7974(0);

        // Returns before any server work, so bolts and chain hits run only on the server; the
        // reset above runs on both sides.
        if (attacker.method_37908().field_9236) return true;

        // An unchecked cast that relies on any non-client world here being a class_3218.
        class_3218 sw = (class_3218) attacker.method_37908();

        // 必然在被攻击生物的位置召唤闪电
        class_1538 bolt = class_1299.field_6112.method_5883(sw);
        // If method_5883 returns null, no bolt is placed and the target gets no method_5800 call.
        if (bolt != null) {
            bolt.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
            bolt.method_29498(true);
            sw.method_8649(bolt);
            // The target receives the bolt directly, as well as the bolt being added to the world.
            target.method_5800(sw, bolt);
        }

        // 25%概率连锁闪电，对周围6格生物触发
        if (sw.field_9229.method_43048(4) == 0) {
            // Grows the target's box by 6 on each side.
            class_238 box = target.method_5829().method_1014(6.0D);
            // Excludes the attacker, the struck target and any entity failing method_5805; each
            // match gets its own bolt.
            sw.method_8390(class_1309.class, box,
                    e -> e != attacker && e != target && e.method_5805()
            ).forEach(e -> {
                class_1538 b2 = class_1299.field_6112.method_5883(sw);
                if (b2 != null) {
                    b2.method_24203(e.method_23317(), e.method_23318(), e.method_23321());
                    b2.method_29498(true);
                    sw.method_8649(b2);
                    e.method_5800(sw, b2);
                }
            });

            // The message is only sent when the attacker is a class_1657.
            if (attacker instanceof class_1657 player) {
                player.method_7353(class_2561.method_43470("§e⚡ 连锁雷击！"), true);
            }
        }

        // 电击粒子特效
        sw.method_14199(class_2398.field_29644,
                target.method_23317(), target.method_23318() + 1, target.method_23321(),
                20, 0.5, 0.5, 0.5, 0.1);

        // The server path always returns true.
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                            int slot, boolean selected) {
        // 每tick重置耐久
        stack.method_7974(0);

        // Reapplied every tick at 40 ticks, amplifier 1, so it never runs out while held.
        if (entity instanceof class_1657 p && !world.field_9236 && selected) {
            p.method_6092(new class_1293(class_1294.field_5904, 40, 1, false, false));
        }
    }

    @Override
    public void method_7851(class_1799 s, @Nullable class_1937 w, List<class_2561> t,
                            class_1836 c) {
        // Fixed text, not read from the modifiers.
        t.add(class_2561.method_43470("§e§l⚡ 雷霆之剑"));
        t.add(class_2561.method_43470("§7攻击力: §e32  §7无限耐久"));
        t.add(class_2561.method_43470("§7命中: §e必然召唤闪电"));
        t.add(class_2561.method_43470("§725%概率: §e连锁闪电(周围6格)"));
        t.add(class_2561.method_43470("§7持有: 速度II"));
    }
}
