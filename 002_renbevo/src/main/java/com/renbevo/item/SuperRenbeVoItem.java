/*
 * Defines a class_1829 item whose use action fires one of three skills, chosen by an integer kept
 * under the stack's "Skill" NBT key. Sneaking while using moves that index forward modulo 3.
 * Otherwise the stored index picks one of three skills: a strike on every class_1309 in a box 8
 * blocks out, a freeze on every class_1309 20 blocks out, or a jump to the first living target
 * found along the look ray within 30 steps. Each skill sets its own cooldown on this item. While
 * the item is selected on the server, sixteen class_1293 instances are reapplied every 40 ticks,
 * and the tooltip reads the same "Skill" value to name the active skill.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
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
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SuperRenbeVoItem extends class_1829 {

    /**
     * Built once in the constructor and immutable, so method_7844 can return the same instance on
     * every call.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public SuperRenbeVoItem(class_1792.class_1793 settings) {
        // Passes class_1834.field_22033, 0 and -2.4f to the superclass; the attack values that
        // matter here come from the modifiers built below.
        super(class_1834.field_22033, 0, -2.4f, settings);
        // Two entries, both using operation field_6328: +66666666.0 on class_5134.field_23721 and
        // -1.5 on class_5134.field_23723, identified by the inherited field_8006 and field_8001.
        var builder = ImmutableMultimap.<class_1320, class_1322>builder();
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 66666666.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -1.5, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot falls back to the superclass, so these two modifiers apply only in slot
        // field_6173.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // All three checks must pass: non-client world (field_9236 false), a class_1657 holder,
        // and the item in the selected slot.
        if (!world.field_9236 && entity instanceof class_1657 player && selected) {
            // 持有时给予全Buff + 持续生命恢复
            if (player.field_6012 % 40 == 0) {
                int dur = 100;
                // Amplifier 2 on most lines, 0 on some; the last line uses 9.
                player.method_6092(new class_1293(class_1294.field_5904, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5917, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5910, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5913, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5924, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5907, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5918, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5923, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5925, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_18980, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5927, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5900, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5926, dur, 2, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5906, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5922, dur, 0, false, false, true));
                player.method_6092(new class_1293(class_1294.field_5898, dur, 9, false, false, true));
            }
        }
        // The superclass call runs on every tick, whether or not the effects were applied.
        super.method_7888(stack, world, entity, slot, selected);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Client worlds, and any world that is not a class_3218, return at once without reading or
        // changing NBT; sw is needed below for the particle calls.
        if (world.field_9236 || !(world instanceof class_3218 sw))
            return class_1271.method_29237(stack, world.field_9236);

        class_2487 nbt = stack.method_7948();
        // A missing "Skill" key reads as 0, so a new stack starts on the first skill.
        int skill = nbt.method_10550("Skill");

        if (player.method_5715()) {
            // 切换技能
            skill = (skill + 1) % 3;
            nbt.method_10569("Skill", skill);
            String[] names = {"§c§l虹光斩", "§e§l时停", "§b§l瞬移斩"};
            // The bounds check gives an empty name instead of an out-of-range array access.
            String skillName = skill >= 0 && skill < names.length ? names[skill] : "";
            player.method_7353(class_2561.method_43470("§7技能: " + skillName), true);
        } else {
            // No default branch, so an unknown index does nothing here and sets no cooldown, but
            // the sound at the end still plays.
            switch (skill) {
                case 0 -> { // 虹光斩: 范围斩击
                    // r sets both the box growth and the radius of the particle ring, so the ring
                    // marks the reach along the x and z axes.
                    double r = 8;
                    // The grown box is square, so a target near its corner can be about 11.3
                    // blocks away horizontally (8·√2) and still be hit.
                    var box = player.method_5829().method_1014(r);
                    // Only the user is excluded; unlike the third skill, no alive check is
                    // applied.
                    List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player);
                    // 视觉: 环形粒子
                    for (int i = 0; i < 360; i += 10) {
                        double rad = Math.toRadians(i);
                        // For i = 90, cos is 0 and sin is 1, so the point sits 8 blocks along +z
                        // at head height.
                        sw.method_14199(class_2398.field_11207,
                                player.method_23317() + Math.cos(rad) * r, player.method_23318() + 1,
                                player.method_23321() + Math.sin(rad) * r, 5, 0, 0.5, 0, 0.02);
                    }
                    for (class_1309 t : targets) {
                        // Uses the same 66666666 magnitude as the attribute modifier, with a
                        // source from method_48802(player).
                        t.method_5643(world.method_48963().method_48802(player), 66666666f);
                        sw.method_14199(class_2398.field_11205,
                                t.method_23317(), t.method_23318() + 1, t.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
                    }
                    // The count is the number of entities in the box, not the number of hits that
                    // landed.
                    player.method_7353(class_2561.method_43470("§c§l✦ 虹光斩! §7击中 " + targets.size() + " 个目标"), true);
                    // 100-tick cooldown on this item through method_7357().method_7906.
                    player.method_7357().method_7906(this, 100);
                }
                case 1 -> { // 时停: 冻结附近敌人
                    // A much larger box than the first skill: 20 blocks on each side.
                    var box = player.method_5829().method_1014(20);
                    List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player);
                    for (class_1309 t : targets) {
                        // 100 ticks at amplifier 255 for both class_1293 instances on each target.
                        t.method_6092(new class_1293(class_1294.field_5909, 100, 255, false, false)); // Slowness 255
                        t.method_6092(new class_1293(class_1294.field_5901, 100, 255, false, false)); // Mining Fatigue 255
                    }
                    // 视觉
                    sw.method_14199(class_2398.field_11207,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            100, 10, 3, 10, 0.01);
                    player.method_7353(class_2561.method_43470("§e§l✦ 时停! §7冻结 " + targets.size() + " 个目标"), true);
                    // The longest cooldown of the three, at 300 ticks.
                    player.method_7357().method_7906(this, 300);
                }
                case 2 -> { // 瞬移斩: 瞬移到最近目标身后
                    class_243 eye = player.method_33571();
                    // method_5828(1.0f) supplies the direction that is scaled for both the search
                    // steps and the landing offset.
                    class_243 look = player.method_5828(1.0f);
                    // 找最近面前30格内目标
                    for (int i = 1; i <= 30; i++) {
                        // Step i is i blocks from the eye along the look direction, so the search
                        // reaches 30 blocks in one-block steps.
                        class_243 check = eye.method_1019(look.method_1021(i));
                        // A 4×4×4 cube centred on the step point, so anything within 2 blocks of
                        // the ray on each axis is found.
                        var box = new class_238(check.field_1352 - 2, check.field_1351 - 2, check.field_1350 - 2, check.field_1352 + 2, check.field_1351 + 2, check.field_1350 + 2);
                        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player && e.method_5805());
                        if (!targets.isEmpty()) {
                            // Inside one cube the first listed entity is taken, not the closest
                            // one; the nearness comes only from the outer loop stopping at the
                            // first step that finds anything.
                            class_1309 t = targets.get(0);
                            // Two blocks past the target along the user's look direction, so the
                            // user lands on the far side of the target.
                            class_243 behind = t.method_19538().method_1019(look.method_1021(2));
                            // 视觉
                            sw.method_14199(class_2398.field_11214,
                                    player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 1, 0.5, 0.1);
                            // 高度取目标的高度，低头看目标时不会落进地面
                            player.method_20620(behind.field_1352, t.method_23318(), behind.field_1350);
                            // 斩击
                            t.method_5643(world.method_48963().method_48802(player), 66666666f);
                            sw.method_14199(class_2398.field_11227,
                                    t.method_23317(), t.method_23318() + 1, t.method_23321(), 5, 0.5, 0.5, 0.5, 0);
                            player.method_7353(class_2561.method_43470("§b§l✦ 瞬移斩!"), true);
                            // Leaves the step loop only; with no target in 30 steps the loop
                            // simply ends.
                            break;
                        }
                    }
                    // The 60-tick cooldown is set even when no target was found.
                    player.method_7357().method_7906(this, 60);
                }
            }
            // Runs after any of the three skills, but not after a sneak toggle.
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14706, class_3419.field_15248, 1.0f, 1.0f);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Particles are only sent from a non-client class_3218 world.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 sw) {
            // 普通攻击也有粒子
            sw.method_14199(class_2398.field_11220,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    15, 0.5, 0.5, 0.5, 0.2);
        }
        // The superclass result is returned unchanged.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
                            class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l超§6§l级§e§l彩§a§l虹§b§l之§d§l剑"));
        // These lines are fixed text; they are not read from the modifiers or from the effects
        // list.
        tooltip.add(class_2561.method_43470("§7攻击力: §c66,666,666"));
        tooltip.add(class_2561.method_43470("§7手持获得: §b所有正向Buff + §e40临时血量"));
        tooltip.add(class_2561.method_43470(""));
        class_2487 nbt = stack.method_7969();
        // method_7969 can be null here and the code treats that as skill 0, matching method_7836.
        int skill = nbt != null ? nbt.method_10550("Skill") : 0;
        // Same order as the array in method_7836; both must change together if skills are added or
        // reordered.
        String[] names = {"§c虹光斩", "§e时停", "§b瞬移斩"};
        String skillName = skill >= 0 && skill < names.length ? names[skill] : "";
        tooltip.add(class_2561.method_43470("§7当前技能: " + skillName));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c虹光斩: 8格范围攻击"));
        tooltip.add(class_2561.method_43470("§e时停: 冻结20格内敌人"));
        tooltip.add(class_2561.method_43470("§b瞬移斩: 瞬移到目标身后"));
        tooltip.add(class_2561.method_43470("§7潜行右键切换技能"));
    }

    @Override
    public boolean method_7886(class_1799 stack) { return true; }
}
