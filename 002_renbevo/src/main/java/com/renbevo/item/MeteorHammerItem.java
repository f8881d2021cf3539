/*
 * Defines a weapon item with fixed attribute modifiers for one equipment slot. Right-click
 * triggers explosions at the point the holder looks at, up to 60 blocks away. A per-tick hook
 * resets the stack's damage to zero and applies two short effects while the item is selected. A
 * sneaking use schedules five explosions that each hop back onto the server thread and sets a
 * 1200-tick cooldown, while a plain use explodes once immediately with a 200-tick cooldown.
 */
package com.renbevo.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * ☄️ 陨石锤
 */
public class MeteorHammerItem extends class_1792 {

    /**
     * Fixed UUIDs give each modifier a stable identity every time the map is returned.
     */
    private static final UUID DMG_UUID = UUID.fromString("FF110011-0011-0011-0011-001100110011");
    private static final UUID SPD_UUID = UUID.fromString("FF220022-0022-0022-0022-002200220022");
    /**
     * Built once in the constructor as an immutable map and returned for every query of the
     * matching slot.
     */
    private final Multimap<class_1320, class_1322> modifiers;

    public MeteorHammerItem(class_1792.class_1793 settings) {
        super(settings);
        var b = ImmutableMultimap.<class_1320, class_1322>builder();
        // Both modifiers use the additive operation: 55 is added to attack damage and 3.2 is
        // subtracted from attack speed.
        b.put(class_5134.field_23721, new class_1322(DMG_UUID, "Meteor", 55.0, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723, new class_1322(SPD_UUID, "Meteor speed", -3.2f, class_1322.class_1323.field_6328));
        modifiers = b.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the slot compared here receives the modifiers; every other slot gets the inherited
        // result.
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override public boolean method_7846() { return false; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));
        // While on cooldown the use fails with no explosion and the cooldown is not restarted.
        if (player.method_7357().method_7904(this))
            return class_1271.method_22431(player.method_5998(hand));

        class_3218 sw = (class_3218) world;
        // On a miss the hit location is the end of the 60-block ray, so the explosion can land in
        // open air.
        class_239 hit = player.method_5745(60.0, 0.0f, false);
        class_2338 targetPos = class_2338.method_49638(hit.method_17784());

        if (player.method_5715()) {
            // Thread i sleeps i × 400 ms, giving strikes at 0, 400, 800, 1200 and 1600 ms; the
            // world work is posted to the server executor so the random and the explosion run on
            // the server thread.
            for (int i = 0; i < 5; i++) {
                final int fi = i;
                new Thread(() -> {
                    try { Thread.sleep(fi * 400L); } catch (Exception ignored) {}
                    sw.method_8503().execute(() -> {
                        // nextInt(10) - 5 ranges from -5 to 4, so each strike lands within a 10 ×
                        // 10 area around the target column at the target's y.
                        int rx = targetPos.method_10263() + sw.field_9229.method_43048(10) - 5;
                        int rz = targetPos.method_10260() + sw.field_9229.method_43048(10) - 5;
                        spawnMeteor(sw, new class_2338(rx, targetPos.method_10264(), rz));
                    });
                }).start();
            }
            // 1200 ticks is the 60 seconds named in the tooltip.
            player.method_7357().method_7906(this, 1200);
            player.method_7353(class_2561.method_43470("§c§l☄ 陨石雨降临！"), false);
        } else {
            spawnMeteor(sw, targetPos);
            player.method_7357().method_7906(this, 200);
            player.method_7353(class_2561.method_43470("§c☄ 陨石！"), true);
        }
        return class_1271.method_22427(player.method_5998(hand));
    }

    private void spawnMeteor(class_3218 sw, class_2338 target) {
        // spawnY only places the particles 80 blocks up; the power-4 explosion itself is one block
        // above the target at the block centre.
        int spawnY = target.method_10264() + 80;
        sw.method_8437(null, target.method_10263() + 0.5, target.method_10264() + 1, target.method_10260() + 0.5, 4.0f, class_1937.class_7867.field_40891);
        sw.method_14199(class_2398.field_11239, target.method_10263(), spawnY, target.method_10260(), 5, 0.5, 0.5, 0.5, 0.1);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 e, int slot, boolean selected) {
        // Setting damage to 0 on every inventory tick keeps the stack unworn regardless of what
        // damaged it.
        stack.method_7974(0); // 保持无耐久

        // 随身buff
        if (e instanceof class_1657 p && !world.field_9236 && selected) {
            // 抗性II
            p.method_6092(new class_1293(class_1294.field_5907, 40, 1, false, false));
            // 缓降
            p.method_6092(new class_1293(class_1294.field_5906, 40, 0, false, false));
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§c§l☄ 陨石锤"));
        tooltip.add(class_2561.method_43470("§7攻击力: §c55  §7无限耐久"));
        tooltip.add(class_2561.method_43470("§e右键: §c向准星位置召唤陨石"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §c5连陨石雨（冷却60秒）"));
        tooltip.add(class_2561.method_43470("§7持有: 抗性II + 缓降"));
    }
}
