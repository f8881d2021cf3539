/*
 * Implements a held item with three right-click skills, chosen by an integer "Skill" tag on the
 * stack. On the server, using the item either advances that tag to the next skill or runs the
 * current skill and then starts a 60-tick cooldown. Each skill queries entities in a box around or
 * ahead of the player, damages them or applies effects to them, and reports to the player. The hit
 * hook adds particles and occasional effects, and the tooltip reads the same tag.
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

public class UltimateRenbeVoItem extends class_1829 {
    
    /**
     * Built once in the constructor and returned for every matching-slot call, so all callers
     * share one immutable map.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    /**
     * Ids must stay 0, 1, 2 in declaration order, because use cycles with (id + 1) %
     * values().length and looks the result up through fromId.
     */
    public enum Skill {
        RAINBOW_SLASH("§c§l虹光斩", "范围攻击周围敌人", 0),
        TIME_STOP("§e§l时停", "冻结周围所有敌人", 1),
        BLINK_STRIKE("§b§l瞬移斩", "瞬移到敌人身后攻击", 2);
        
        public final String name;
        public final String desc;
        public final int id;
        
        Skill(String name, String desc, int id) {
            this.name = name;
            this.desc = desc;
            this.id = id;
        }
        
        /**
         * Linear search by id; any unmatched id, such as 5 or -1, falls back to RAINBOW_SLASH, so
         * an out-of-range tag still acts and displays as the first skill.
         */
        public static Skill fromId(int id) {
            for (Skill s : values()) {
                if (s.id == id) return s;
            }
            return RAINBOW_SLASH;
        }
    }

    public UltimateRenbeVoItem(class_1792.class_1793 settings) {
        // 参数依次为：ToolMaterial, attackDamage(toolMaterial bonus), attackSpeed, settings
        super(class_1834.field_22033, 0, -2.0F, settings);
        // The damage value 100 is repeated as hard-coded text in the tooltip, so change both
        // together.
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", 100, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", (double)-1.5F, class_1322.class_1323.field_6328));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.modifiers : super.method_7844(slot);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // Tag changes, skills and the cooldown all happen only when field_9236 is false; on the
        // other side the method just returns the stack.
        if (!world.field_9236) {
            class_2487 nbt = stack.method_7948();
            
            Skill skill = Skill.fromId(nbt.method_10550("Skill"));
            
            if (player.method_5715()) {
                // Cycles 0 → 1 → 2 → 0; for example BLINK_STRIKE (id 2) gives (2 + 1) % 3 = 0,
                // RAINBOW_SLASH.
                int newSkill = (skill.id + 1) % Skill.values().length;
                nbt.method_10569("Skill", newSkill);
                // Re-resolved from the new id so the message names the skill just selected, not
                // the previous one.
                skill = Skill.fromId(newSkill);
                
                player.method_7353(class_2561.method_43470("§7技能切换: " + skill.name), true);
                world.method_8396(null, player.method_24515(), class_3417.field_15015.comp_349(), class_3419.field_15248, 0.5F, 1.0F);
            } else {
                // A new Skill constant with no case here would only start the cooldown when used.
                switch (skill) {
                    case RAINBOW_SLASH:
                        rainbowSlash(world, player);
                        break;
                    case TIME_STOP:
                        timeStop(world, player);
                        break;
                    case BLINK_STRIKE:
                        blinkStrike(world, player);
                        break;
                }
                
                // 3秒冷却
                player.method_7357().method_7906(this, 60);
            }
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }

    private void rainbowSlash(class_1937 world, class_1657 player) {
        // If the world is not a class_3218 the skill does nothing, though the caller still applies
        // the cooldown.
        if (!(world instanceof class_3218 sw)) return;
        
        // The player's box grown by 10 on every side; the filter drops the player and entities
        // whose method_5805 is false.
        class_238 box = player.method_5829().method_1014(10.0);
        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player && e.method_5805());
        
        int hit = 0;
        for (class_1309 e : targets) {
            // Flat 80.0 per target; hit counts targets processed, not confirmed damage.
            e.method_5643(world.method_48963().method_48802(player), 80.0f);
            sw.method_14199(class_2398.field_11207, e.method_23317(), e.method_23318() + 1.0, e.method_23321(), 30, 0.5, 1.0, 0.5, 0.1);
            hit++;
        }
        
        // 36 particle points on a circle of radius 8: i = 0 lands at (x + 8, z), and i = 90 lands
        // at (x, z + 8).
        for (int i = 0; i < 360; i += 10) {
            double rad = Math.toRadians(i);
            double x = player.method_23317() + Math.cos(rad) * 8.0;
            double z = player.method_23321() + Math.sin(rad) * 8.0;
            sw.method_14199(class_2398.field_11207, x, player.method_23318() + 1.0, z, 5, 0.2, 0.5, 0.2, 0.02);
        }
        
        player.method_7353(class_2561.method_43470("§c§l✦ 虹光斩! §7击中 " + hit + " 个敌人"), true);
        world.method_8396(null, player.method_24515(), class_3417.field_14706, class_3419.field_15248, 2.0F, 0.8F);
    }

    private void timeStop(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        
        // Radius 15 and no method_5805 filter, so frozen counts every other entity in range.
        class_238 box = player.method_5829().method_1014(15.0);
        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player);
        
        int frozen = 0;
        for (class_1309 e : targets) {
            // Four effects, each lasting 100 ticks: three at amplifier 255 and one at 0, all with
            // both flags false.
            e.method_6092(new class_1293(class_1294.field_5909, 100, 255, false, false));
            e.method_6092(new class_1293(class_1294.field_5901, 100, 255, false, false));
            e.method_6092(new class_1293(class_1294.field_5911, 100, 255, false, false));
            e.method_6092(new class_1293(class_1294.field_5919, 100, 0, false, false));
            sw.method_14199(class_2398.field_11207, e.method_23317(), e.method_23318() + 1.0, e.method_23321(), 20, 0.3, 0.5, 0.3, 0.01);
            frozen++;
        }
        
        sw.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 100, 8.0, 3.0, 8.0, 0.01);
        player.method_7353(class_2561.method_43470("§e§l✦ 时停! §7冻结 " + frozen + " 个目标"), true);
        world.method_8396(null, player.method_24515(), class_3417.field_14703, class_3419.field_15248, 1.0F, 2.0F);
    }

    private void blinkStrike(class_1937 world, class_1657 player) {
        if (!(world instanceof class_3218 sw)) return;
        
        class_243 look = player.method_5828(1.0f);
        // Shifts the player's box 10 along the look vector, then grows it by 5; looking along +x,
        // it spans from 5 to 15 blocks past the box's edges.
        class_238 box = player.method_5829().method_997(look.method_1021(10.0)).method_1014(5.0);
        List<class_1309> targets = world.method_8390(class_1309.class, box, e -> e != player && e.method_5805());
        
        class_1309 target = null;
        double minDist = Double.MAX_VALUE;
        // Keeps the smallest method_5858 value; on a tie the earlier entity in the list stays.
        for (class_1309 e : targets) {
            double dist = e.method_5858(player);
            if (dist < minDist) {
                minDist = dist;
                target = e;
            }
        }
        
        if (target != null) {
            class_243 targetPos = target.method_19538();
            // 2 blocks opposite the target's own look vector: a target at (0, 64, 0) looking along
            // +z gives (0, 64, -2).
            class_243 behindPos = targetPos.method_1019(target.method_5828(1.0f).method_1021(-2.0));
            
            sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.5, 1.0, 0.5, 0.1);
            // Called before the damage, so the next particle burst uses the player's position
            // after this call.
            player.method_20620(behindPos.field_1352, behindPos.field_1351, behindPos.field_1350);
            sw.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.5, 1.0, 0.5, 0.1);
            
            target.method_5643(world.method_48963().method_48802(player), 120.0f);
            sw.method_14199(class_2398.field_11205, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.5, 0.5, 0.5, 0.3);
            
            player.method_7353(class_2561.method_43470("§b§l✦ 瞬移斩! §7对 " + target.method_5477().getString() + " 造成暴击"), true);
        } else {
            player.method_7353(class_2561.method_43470("§c没有找到目标"), true);
        }
        
        // Plays whether or not a target was found.
        world.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 1.0F, 1.5F);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11207, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.3, 0.5, 0.3, 0.1);
            // The two 60-tick effects (amplifiers 4 and 0) apply only when method_43057 returns
            // below 0.1.
            if (attacker.method_37908().field_9229.method_43057() < 0.1f) {
                target.method_6092(new class_1293(class_1294.field_5909, 60, 4));
                target.method_6092(new class_1293(class_1294.field_5916, 60, 0));
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l§k||§r §c§l终§6§l极§e§l彩§a§l虹§b§l之§d§l剑 §6§l§k||§r"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c100"));
        tooltip.add(class_2561.method_43470(""));
        
        // Uses method_7969 with a null check, so showing the tooltip needs no tag; it defaults to
        // the same skill as fromId's fallback.
        class_2487 nbt = stack.method_7969();
        Skill skill = nbt != null ? Skill.fromId(nbt.method_10550("Skill")) : Skill.RAINBOW_SLASH;
        
        tooltip.add(class_2561.method_43470("§7当前技能: " + skill.name));
        tooltip.add(class_2561.method_43470("§8" + skill.desc));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键: 使用技能"));
        tooltip.add(class_2561.method_43470("§7Shift+右键: 切换技能"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§8§o传说中的神器..."));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
