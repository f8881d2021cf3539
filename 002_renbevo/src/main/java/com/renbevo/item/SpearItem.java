/*
 * Implements a chargeable spear whose stats per tier come from SpearMaterial. The tier's
 * durability becomes the item's maximum damage, and its attack damage goes into a main-hand
 * modifier beside a fixed -3.0 attack-speed penalty. Right-click starts an open-ended use.
 * Releasing after at least 5 ticks triggers a thrust that, on the server, lunges the player
 * forward, damages living non-teammates ahead within 4.5 blocks, knocks them back and costs one
 * durability per target. Holding for 20 ticks or more raises both damage and lunge. Ordinary melee
 * hits also cost durability, and each tier accepts one vanilla repair material.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.renbevo.enchantment.SpearEnchantments;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SpearItem extends class_1792 {

    /**
     * Each constant carries durability, melee damage, a colour-coded tooltip name and a repair
     * item id string; whether a repair is allowed is decided by the switch in the repair check.
     */
    public enum SpearMaterial {
        WOOD    ( 250, 5.0f, "§e木制长矛",     "oak_planks"),
        STONE   ( 500, 7.0f, "§7石制长矛",     "cobblestone"),
        IRON    ( 750, 9.0f, "§f铁制长矛",     "iron_ingot"),
        GOLDEN  ( 200, 7.0f, "§6金制长矛",     "gold_ingot"),
        DIAMOND (1500,12.0f, "§b钻石长矛",     "diamond"),
        NETHERITE(2031,15.0f,"§5§l下界合金长矛","netherite_ingot");

        public final int durability;
        public final float attackDamage;
        public final String displayName;
        public final String repairItem;

        SpearMaterial(int dur, float atk, String name, String repair) {
            this.durability  = dur;
            this.attackDamage = atk;
            this.displayName  = name;
            this.repairItem   = repair;
        }
    }

    /**
     * Constant UUIDs keep both modifiers' identities stable on every call.
     */
    private static final UUID ATTACK_DAMAGE_ID = UUID.fromString("EC3D7C69-1F88-4A09-B9D3-EE3A4A37A3E2");
    private static final UUID ATTACK_SPEED_ID  = UUID.fromString("D3BE22C5-1F91-4D4B-9D7C-AFD9A92DF134");

    /**
     * THRUST_REACH bounds both the search box and the distance check; THRUST_SPEED is the lunge
     * strength for a full charge only.
     */
    private static final double THRUST_REACH = 4.5;
    private static final double THRUST_SPEED = 1.8;

    private final SpearMaterial material;
    private final Multimap<class_1320, class_1322> attributes;

    public SpearItem(SpearMaterial material, class_1792.class_1793 settings) {
        // The tier's durability is set as the maximum damage before the settings reach the
        // superclass.
        super(settings.method_7895(material.durability));
        this.material = material;

        ImmutableMultimap.Builder<class_1320, class_1322> b =
                ImmutableMultimap.builder();
        b.put(class_5134.field_23721,
            new class_1322(ATTACK_DAMAGE_ID, "Weapon modifier",
                material.attackDamage, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723,
            new class_1322(ATTACK_SPEED_ID, "Weapon modifier",
                -3.0, class_1322.class_1323.field_6328));
        attributes = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322>
    method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? attributes : super.method_7844(slot);
    }


    @Override 
    public class_1839 method_7853(class_1799 stack) { 
        // Selects the use animation shown while the spear is being charged.
        return class_1839.field_8951; 
    }

    @Override 
    public int method_7881(class_1799 stack) { 
        // 72000 ticks keeps the use open-ended; the release handler subtracts the remaining ticks
        // from this value to measure the charge.
        return 72000; 
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // A spear one point from breaking cannot be charged
        if (stack.method_7919() >= stack.method_7936() - 1) {
            // Returns a failed result without starting use, so no charge sound plays.
            return class_1271.method_22431(stack);
        }
        // Starting use of the hand is what lets the release handler run later; the charge sound
        // plays only on the server.
        player.method_6019(hand);
        if (!world.field_9236) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_21866, class_3419.field_15248,
                0.5f, 1.2f);
        }
        return class_1271.method_22428(stack);
    }


    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user,
                            int remainingUseTicks) {
        // Only players can thrust; other users release without effect.
        if (!(user instanceof class_1657 player)) return;
        // charged is the number of ticks held: releasing with 71985 ticks remaining gives 72000 -
        // 71985 = 15, a partial charge.
        int charged = method_7881(stack) - remainingUseTicks;
        // Releases under 5 ticks return before the use statistic is counted.
        if (charged < 5) return;

        // At 20 ticks or more the damage is x2.5 with a 1.8 lunge; from 5 to 19 ticks it is x1.5
        // with a 0.8 lunge.
        boolean fullCharge = charged >= 20;
        float damageMultiplier = fullCharge ? 2.5f : 1.5f;
        double thrustDist = fullCharge ? THRUST_SPEED : 0.8;

        if (!world.field_9236) {
            // Lunge the player forward along the look direction
            class_243 look = player.method_5828(1.0f).method_1029();
            class_243 thrust = look.method_1021(thrustDist);
            // The vertical part is cut to 30% so the lunge stays mostly horizontal.
            player.method_5762(thrust.field_1352, thrust.field_1351 * 0.3, thrust.field_1350);

            // The box encloses the segment from the eyes to 4.5 blocks along the look, padded by
            // one block on each axis, and only pre-filters candidates for the checks below.
            class_243 start = player.method_33571();
            class_243 end   = start.method_1019(look.method_1021(THRUST_REACH));
            class_238 hitBox  = new class_238(
                Math.min(start.field_1352, end.field_1352) - 1, Math.min(start.field_1351, end.field_1351) - 1, Math.min(start.field_1350, end.field_1350) - 1,
                Math.max(start.field_1352, end.field_1352) + 1, Math.max(start.field_1351, end.field_1351) + 1, Math.max(start.field_1350, end.field_1350) + 1
            );
            // Candidates must be living entities other than the user that are alive and not on the
            // user's team.
            var targets = world.method_8390(class_1309.class, hitBox,
                e -> e != player && e.method_5805() && !e.method_5722(player));

            int pierced = 0;
            for (class_1309 target : targets) {
                // Only hit entities roughly in front of the player and within reach
                class_243 toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();
                double dot = toTarget.method_1026(look);
                // A dot product of 0.4 between unit vectors admits targets within about 66 degrees
                // of the look, measured from the player's feet rather than the eyes.
                if (dot < 0.4) continue;

                double dist = target.method_19538().method_1022(player.method_19538());
                // Distance is also taken from feet to feet, so an entity inside the padded box can
                // still be rejected here.
                if (dist > THRUST_REACH) continue;

                // Every pierced target takes the same damage; there is no falloff.
                // The spear thrust enchantment multiplies it once more (x1.0 without it).
                float baseDmg = material.attackDamage * damageMultiplier
                        * SpearEnchantments.SpearThrustEnchantment.getDamageMultiplier(class_1890.method_8225(SpearEnchantments.SPEAR_THRUST, stack));
                // pierced is still 0 for the first accepted target, so only that one gets the
                // full-charge impact particles.
                if (pierced == 0 && fullCharge && world instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_11205, target.method_23317(), target.method_23318() + 1,
                            target.method_23321(), 12, 0.4, 0.4, 0.4, 0.3);
                    sw.method_14199(class_2398.field_11227, target.method_23317(), target.method_23318() + 1,
                            target.method_23321(), 4, 0.3, 0.3, 0.3, 0.0);
                }

                // Example: an iron spear at full charge deals 9 × 2.5 = 22.5, times the multiplier
                // for the stack's spear-thrust level, as player attack damage to every accepted
                // target.
                target.method_5643(world.method_48963().method_48802(player), baseDmg);
                
                class_243 knockVec = look.method_1021(0.6);
                // Knockback uses the look direction scaled to 0.6 horizontally and a fixed 0.2
                // upward.
                target.method_5762(knockVec.field_1352, 0.2, knockVec.field_1350);
                
                pierced++;

                // Each accepted target costs one durability; the callback sends the main-hand
                // break event if the stack breaks.
                stack.method_7956(1, player, e -> e.method_20235(class_1304.field_6173));
            }

            // Hit and miss play different sounds, chosen by whether any target was accepted.
            if (pierced > 0) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14706, class_3419.field_15248, 1.0f, 0.9f);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15016, class_3419.field_15248, 0.6f, 1.2f);
            } else {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14840, class_3419.field_15248, 0.8f, 1.3f);
            }

            // Adding half of (thrust - velocity) leaves the horizontal velocity halfway between
            // its value and the lunge: an x velocity of 3.0 with a thrust x of 1.8 gets -0.6 and
            // becomes 2.4; vertical velocity is unchanged.
            if (fullCharge) {
                // Damp the horizontal momentum carried into a full-charge thrust, keeping the lunge itself
                player.method_5762(-(player.method_18798().field_1352 - thrust.field_1352) * 0.5, 0,
                    -(player.method_18798().field_1350 - thrust.field_1350) * 0.5);

            }
        }
        // Counted on both client and server for every release of 5 ticks or more, hit or miss.
        player.method_7259(class_3468.field_15372.method_14956(this));
    }


    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Ordinary melee hits cost one durability too, separately from the thrust's wear.
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }


    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        // A switch expression over an enum must cover every constant, so adding a tier requires a
        // case here.
        return switch (material) {
            case WOOD     -> ingredient.method_31574(class_1802.field_8118);
            case STONE    -> ingredient.method_31574(class_1802.field_20412);
            case IRON     -> ingredient.method_31574(class_1802.field_8620);
            case GOLDEN   -> ingredient.method_31574(class_1802.field_8695);
            case DIAMOND  -> ingredient.method_31574(class_1802.field_8477);
            case NETHERITE-> ingredient.method_31574(class_1802.field_22020);
        };
    }


    /**
     * Netherite spears return true whatever the superclass says; the other tiers defer to it.
     */
    @Override
    public boolean method_7886(class_1799 stack) { return material == SpearMaterial.NETHERITE || super.method_7886(stack); }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(material.displayName).method_27692(class_124.field_1067));
        // Damage is cast to int for display, dropping any fraction; the charge and enchantment
        // lines below are fixed text that is not derived from the constants above.
        tooltip.add(class_2561.method_43470("§7近战伤害: §c" + (int)material.attackDamage));
        tooltip.add(class_2561.method_43470("§7耐久: §e" + material.durability + "  §7攻速: §e慢"));
        tooltip.add(class_2561.method_43470("§a▶ 右键蓄力(0.5秒)松开 = 突刺冲锋！").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("§6  · 全蓄力: §cx2.5 §6伤害 + 冲刺2.5格 + 穿透多目标"));
        tooltip.add(class_2561.method_43470("§6  · 半蓄力: §ex1.5 §6伤害 + 小位移"));
        tooltip.add(class_2561.method_43470("§5支持附魔: §d突刺/穿透/触发主手").method_27692(class_124.field_1064));
    }

    /**
     * Exposes the tier so other code can read this spear's stats.
     */
    public SpearMaterial getMaterial() { return material; }

}
