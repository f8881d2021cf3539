/*
 * Builds a melee item that adds two fixed attribute modifiers in one slot and, on each hit on the
 * server, applies effects, a chance-based area blast and a health-based bonus hit. It also buffs
 * the holder while selected. The modifier multimap is built once in the constructor and returned
 * from method_7844. method_7873 drives each hit and calls chaosExplosion, while method_7888 runs
 * on its own while the stack is in an inventory.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class ChaosSwordItem extends class_1792 {

    /**
     * Constant identifiers give both modifiers the same identity every time they are built.
     */
    private static final UUID DAMAGE_UUID = UUID.fromString("9C8A54D3-45BE-4B90-BC1F-A4E27B88A00C");
    private static final UUID SPEED_UUID = UUID.fromString("2F3A7B9E-12CD-47FF-8D1A-CC3E4F5A8B1D");
    /**
     * Both values are added with operation field_6328; the tooltip shows BASE_DAMAGE as +35.
     */
    private static final float BASE_DAMAGE = 35.0f;
    private static final float ATTACK_SPEED = -2.0f;

    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ChaosSwordItem(class_1792.class_1793 settings) {
        super(settings);
        // The multimap is built once here, and the same instance is returned on every later call
        // to method_7844.
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(DAMAGE_UUID, "Chaos Sword", BASE_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(SPEED_UUID, "Chaos Sword", ATTACK_SPEED, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets these modifiers; any other slot gets whatever the superclass
        // returns.
        if (slot == class_1304.field_6173) return attributeModifiers;
        return super.method_7844(slot);
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Returns early when the attacker's world has field_9236 set; the cast on the next line
        // relies on that check having failed.
        if (attacker.method_37908().field_9236) return true;
        class_3218 serverWorld = (class_3218) attacker.method_37908();

        // 30%概率触发混沌爆炸
        if (serverWorld.field_9229.method_43048(10) < 3) {
            // The draw is bounded by 10 and only results 0, 1 and 2 reach this call, which gives
            // the 30% the comment above states.
            chaosExplosion(serverWorld, target);
        }

        // 附加失明
        target.method_6092(new class_1293(class_1294.field_5919, 60, 0, false, false));
        // 附加虚弱
        target.method_6092(new class_1293(class_1294.field_5911, 100, 1, false, false));

        // Boss伤害加成
        if (target.method_6063() > 200 && attacker instanceof class_1657) {
            // The thresholds are strict: method_6063 of 200 gets no bonus, 300 gets 25, exactly
            // 500 still gets 25 and 600 gets 50. The bonus is a separate hit on top of the sword's
            // own damage, and only a class_1657 attacker earns it.
            float bonus = target.method_6063() > 500 ? 50.0f : 25.0f;
            target.method_5643(serverWorld.method_48963().method_48831(), bonus);
        }

        // 视觉效果
        serverWorld.method_14199(class_2398.field_11214,
                target.method_23317(), target.method_23318() + 1, target.method_23321(), 10, 0.5, 0.5, 0.5, 0.2);

        return true;
    }

    /**
     * Plays the blast at the struck entity, then hurts and pushes every nearby class_1309 except
     * the struck one and any class_1657.
     */
    private void chaosExplosion(class_3218 world, class_1309 center) {
        world.method_14199(class_2398.field_11221,
                center.method_23317(), center.method_23318(), center.method_23321(), 2, 0, 0, 0, 0);
        world.method_8396(null, center.method_24515(), class_3417.field_15152,
                class_3419.field_15248, 0.8f, 0.7f);

        // 范围伤害
        class_238 box = new class_238(center.method_23317() - 4, center.method_23318() - 2, center.method_23321() - 4,
                center.method_23317() + 4, center.method_23318() + 4, center.method_23321() + 4);
        // The box spans 4 each way horizontally but reaches from 2 below to 4 above. For example,
        // a target at y 64 covers y 62 to 68.
        List<class_1309> nearby = world.method_8390(class_1309.class, box,
                e -> e != center && !(e instanceof class_1657));

        for (class_1309 e : nearby) {
            e.method_5643(world.method_48963().method_48831(), 15.0f);
            // 击退
            class_243 knockback = e.method_19538().method_1020(center.method_19538()).method_1029().method_1021(1.5);
            // The horizontal push follows the offset from the struck entity to e, scaled by 1.5,
            // with a fixed 0.5 upward.
            e.method_5762(knockback.field_1352, 0.5, knockback.field_1350);
        }
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only where field_9236 is false, only for a class_1657 holder, and only while this
        // stack is the selected one.
        if (world.field_9236 || !(entity instanceof class_1657 player)) return;
        if (!selected) return;

        // 持有时的Buff
        if (world.method_8510() % 20 == 0) {
            // The effects last 25 but are reapplied whenever method_8510 is a multiple of 20, so
            // with a steadily advancing count each one is renewed before it runs out.
            player.method_6092(new class_1293(class_1294.field_5904, 25, 1, false, false));
            player.method_6092(new class_1293(class_1294.field_5910, 25, 0, false, false));
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * The tooltip is fixed text, not computed from the constants, so it must be edited by hand if
     * the numbers here change.
     */
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5混沌力量的结晶")
                .method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470("§7基础伤害: §c+35")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7• 30%概率触发混沌爆炸 (AOE 4格, 15伤害)")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7• 攻击附加: 失明3秒 + 虚弱5秒")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7• 持有时: 速度II + 力量I")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7• 对Boss伤害x1.5")
                .method_27692(class_124.field_1080));
    }
}
