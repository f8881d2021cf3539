/*
 * Defines a weapon item that adds two attribute modifiers for one slot and, when used on the
 * server world, either switches or casts one of three skills chosen by an integer "Skill" kept in
 * the stack's tag. Sneaking while using advances Skill through 0, 1, 2 and shows the new name.
 * Otherwise skill 0 damages everything near the player, skill 1 gives everything in a wider area
 * two effects of amplifier 255, and skill 2 walks along the look direction to find a target, moves
 * the player behind it and damages it. Each cast then sets a cooldown on this item and plays a
 * sound. The tooltip reads the same Skill value to show the current choice.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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

/**
 * 超级彩虹之剑
 */
public class SuperRenbeVoItem extends class_1829 {

    /**
     * Built once in the constructor and returned as is for the matching slot; being immutable, one
     * map serves every call.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public SuperRenbeVoItem(class_1792.class_1793 settings) {
        // The 0 and -2.4 go to the parent constructor, but for slot field_6173 the map built below
        // is returned instead of the parent's.
        super(class_1834.field_22033, 0, -2.4f, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder =
                ImmutableMultimap.builder();
        // Adds 100 with operation field_6328 under the parent's field_8006 id; the tooltip's
        // hard-coded 100 restates this number, so change both together.
        builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 100.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -1.5, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only field_6173 gets this item's own map; every other slot falls back to the parent's
        // result.
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Both checks gate all skill logic, so a client call changes no tag and spawns nothing;
        // the sw pattern variable is needed for the method_14199 particle calls.
        if (!world.field_9236 && world instanceof class_3218 sw) {
            class_2487 nbt = stack.method_7948();
            // A missing Skill key reads as 0, so a fresh stack starts on the first skill.
            int skill = nbt.method_10550("Skill");

            // Shift + 右键 切换技能
            if (player.method_5715()) {
                // Wraps 0 to 1 to 2 to 0; for example, a stored 2 becomes (2+1)%3 = 0.
                skill = (skill + 1) % 3;
                nbt.method_10569("Skill", skill);
                String skillName = switch (skill) {
                    case 0 -> "§c§l彩光斩";
                    case 1 -> "§e§l时停";
                    case 2 -> "§b§l瞬移斩";
                    // A switch expression over an int must cover every value; the modulo above
                    // keeps skill within 0 to 2.
                    default -> "";
                };
                player.method_7353(class_2561.method_43470("§7技能: " + skillName), true);
            } else {
                // 释放技能
                switch (skill) {
                    case 0 -> {
                        // The box grows by 8 on every side, so the hit area is a cube, wider at
                        // its corners than the radius-8 ring drawn below.
                        class_238 box = player.method_5829().method_1014(8);
                        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player);

                        // Thirty-six bursts at 10-degree steps on a radius-8 circle one block
                        // above the player's y; for example, i=90 gives x+0, z+8.
                        for (int i = 0; i < 360; i += 10) {
                            double rad = Math.toRadians(i);
                            double x = player.method_23317() + Math.cos(rad) * 8;
                            double z = player.method_23321() + Math.sin(rad) * 8;
                            sw.method_14199(class_2398.field_11207, x, player.method_23318() + 1, z, 5, 0, 0.5, 0, 0.02);
                        }

                        for (class_1309 target : targets) {
                            // Deals 80 through a source built from the player; every entity in the
                            // box except the player is hit.
                            target.method_5643(world.method_48963().method_48802(player), 80);
                            sw.method_14199(class_2398.field_11205, target.method_23317(), target.method_23318() + 1, target.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
                        }

                        player.method_7353(class_2561.method_43470("§c§l✦ 彩光斩! §7击中 " + targets.size() + " 个目标"), true);
                        // The 100 cooldown is set even when targets is empty.
                        player.method_7357().method_7906(this, 100);
                    }
                    case 1 -> {
                        // Skill 1 uses a box grown by 20; each entity in it gets two effects, each
                        // with duration 100 and amplifier 255.
                        class_238 freezeBox = player.method_5829().method_1014(20);
                        List<class_1309> enemies = world.method_8390(class_1309.class, freezeBox, e -> e != player);

                        for (class_1309 enemy : enemies) {
                            enemy.method_6092(new class_1293(class_1294.field_5909, 100, 255, false, false));
                            enemy.method_6092(new class_1293(class_1294.field_5901, 100, 255, false, false));
                        }

                        sw.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1, player.method_23321(), 100, 10, 3, 10, 0.01);
                        player.method_7353(class_2561.method_43470("§e§l✦ 时停! §7冻结 " + enemies.size() + " 个目标"), true);
                        // The longest cooldown of the three skills, 300.
                        player.method_7357().method_7906(this, 300);
                    }
                    case 2 -> {
                        class_243 startPos = player.method_33571();
                        class_243 look = player.method_5828(1);

                        // Probes the points at 1 to 30 multiples of the look vector from the eye
                        // position; each probe is a cube reaching 2 either way, and only entities
                        // other than the player that pass method_5805 count.
                        for (int i = 1; i <= 30; i++) {
                            class_243 check = startPos.method_1019(look.method_1021(i));
                            class_238 hitBox = new class_238(check.field_1352 - 2, check.field_1351 - 2, check.field_1350 - 2, check.field_1352 + 2, check.field_1351 + 2, check.field_1350 + 2);
                            List<class_1309> targets = world.method_8390(class_1309.class, hitBox, e -> e != player && e.method_5805());

                            if (!targets.isEmpty()) {
                                // The first entity at the nearest probe that has one is taken, and
                                // the break below stops the scan, so at most one target is hit.
                                class_1309 target = targets.get(0);
                                // Two look lengths past the target; for example, a target at x=10
                                // with the player looking along +x puts the player at x=12.
                                class_243 behind = target.method_19538().method_1019(look.method_1021(2));

                                sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 0.5, 1, 0.5, 0.1);
                                // The height is the target's, so looking down at it does not
                                // put the player into the ground.
                                player.method_20620(behind.field_1352, target.method_23318(), behind.field_1350);
                                // Deals 150 through a source built from the player.
                                target.method_5643(world.method_48963().method_48802(player), 150);
                                sw.method_14199(class_2398.field_11227, target.method_23317(), target.method_23318() + 1, target.method_23321(), 5, 0.5, 0.5, 0.5, 0);

                                player.method_7353(class_2561.method_43470("§b§l✦ 瞬移斩!"), true);
                                break;
                            }
                        }
                        // Sits after the loop, so the 60 cooldown runs whether or not a target was
                        // found.
                        player.method_7357().method_7906(this, 60);
                    }
                }
                // Plays for every cast but not on a skill switch, since it sits in the else
                // branch.
                world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15248, 1f, 1f);
            }
        }

        // The stack is returned unchanged on both sides, with the result kind picked by
        // field_9236.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Particles come only from the server world; the parent method still runs on both sides
        // and its result is returned.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11220, target.method_23317(), target.method_23318() + 1, target.method_23321(), 15, 0.5, 0.5, 0.5, 0.2);
        }
        return super.method_7873(stack, target, attacker);
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§c§l超§6§l级§e§l彩§a§l虹§b§l之§d§l剑"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c100"));
        tooltip.add(class_2561.method_43470(""));
        class_2487 nbt = stack.method_7969();
        // method_7969 can return null for a stack never used, so the tooltip falls back to skill
        // 0, which matches what a missing key reads as in method_7836.
        int skill = nbt != null ? nbt.method_10550("Skill") : 0;
        String skillName = switch (skill) {
            case 0 -> "§c彩光斩";
            case 1 -> "§e时停";
            case 2 -> "§b瞬移斩";
            default -> "";
        };
        tooltip.add(class_2561.method_43470("§7当前技能: " + skillName));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§c彩光斩: 8格范围攻击"));
        tooltip.add(class_2561.method_43470("§e时停: 冻结20格内敌人"));
        tooltip.add(class_2561.method_43470("§b瞬移斩: 瞬移到目标身后"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7潜行右键切换技能"));
    }

    public boolean method_7886(class_1799 stack) {
        // True for every stack, whatever its state.
        return true;
    }
}
