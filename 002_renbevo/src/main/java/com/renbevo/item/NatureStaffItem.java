/*
 * Implements a staff item with two alternative use actions, a hit effect and a held effect.
 * method_7836 does nothing when world.field_9236 is true, and it refuses while the item's cooldown
 * is active. Otherwise it runs healArea when method_5715 is true and growNature when it is not,
 * then starts one cooldown of COOLDOWN. growNature converts blocks in a 9×9 layer around the
 * position from getTargetBlock and may plant on top. healArea buffs the player and nearby entities
 * that are not class_1588. Hitting and holding reset method_7974 to 0 and add class_1293
 * instances.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class NatureStaffItem extends class_1792 {

    /**
     * Passed to method_7906 after either action, so a single wait of 100 covers both the grow and
     * heal modes.
     */
    private static final int COOLDOWN = 100;

    public NatureStaffItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // growNature and healArea cast the world to class_3218, and they are only reached after
        // this early return for a true field_9236.
        if (world.field_9236) return class_1271.method_22427(stack);
        // The cooldown is checked before the action and set after it, so a refused use neither
        // acts nor restarts the cooldown.
        if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);

        if (player.method_5715()) {
            healArea(world, player);
        } else {
            growNature(world, player);
        }
        player.method_7357().method_7906(this, COOLDOWN);
        return class_1271.method_22427(stack);
    }

    // ============ 右键：将前方地面变为草原 ============
    private void growNature(class_1937 world, class_1657 player) {
        class_3218 sw = (class_3218) world;
        // A block hit within 8 becomes the centre. On a miss, the player's method_24515 position
        // is used, so the loop works on the layer at that height.
        class_2338 target = getTargetBlock(world, player, 8);
        if (target == null) target = player.method_24515();

        int radius = 4;
        // x and z each run from -4 to 4, so 81 positions at the centre's y level are examined; y
        // never changes.
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++) {
                class_2338 p = target.method_10069(x, 0, z);
                class_2680 state = world.method_8320(p);
                class_2248 b = state.method_26204();

                // 石头/泥土/砂土 → 草方块
                if (b == class_2246.field_10340 || b == class_2246.field_10566 || b == class_2246.field_10253) {
                    world.method_8652(p, class_2246.field_10219.method_9564(), 3);
                }
                // 沙子 → 草方块
                else if (b == class_2246.field_10102) {
                    world.method_8652(p, class_2246.field_10219.method_9564(), 3);
                }
                else if (b == class_2246.field_10255) {
                    // field_10255 becomes field_28681 rather than field_10219, so the planting
                    // check below skips these positions.
                    world.method_8652(p, class_2246.field_28681.method_9564(), 3);
                }

                // 在草方块上随机生长花草
                class_2338 above = p.method_10084();
                // The state at p is read again because the branches above may have just replaced
                // it. Positions that already held field_10219 before the call also qualify.
                if (world.method_8320(p).method_27852(class_2246.field_10219)
                        && world.method_8320(above).method_26215()) {
                    // A first draw of 5 gates planting at 1 in 5, and a second draw picks the
                    // block: cases 0–3 plus default for 4. Each plant therefore has a 1 in 25
                    // chance per eligible position.
                    if (sw.field_9229.method_43048(5) == 0) {
                        class_2248 plant = switch (sw.field_9229.method_43048(5)) {
                            case 0 -> class_2246.field_10479;
                            case 1 -> class_2246.field_10449;
                            case 2 -> class_2246.field_10182;
                            case 3 -> class_2246.field_10573;
                            default -> class_2246.field_10394;
                        };
                        world.method_8652(above, plant.method_9564(), 3);
                    }
                }
            }

        // Particles, sound and message are centred on the player, not on the converted area.
        sw.method_14199(class_2398.field_11211,
                player.method_23317(), player.method_23318() + 1, player.method_23321(), 25, 2, 1, 2, 0.05);
        world.method_8396(null, player.method_24515(), class_3417.field_14653,
                class_3419.field_15248, 1.0f, 0.8f);
        player.method_7353(class_2561.method_43470("§2🌿 自然之力涌现！"), true);
    }

    // ============ Shift+右键：治愈范围内友好生物 ============
    private void healArea(class_1937 world, class_1657 player) {
        class_3218 sw = (class_3218) world;
        // 给自己强化buff
        player.method_6092(new class_1293(class_1294.field_5924, 200, 2));
        player.method_6092(new class_1293(class_1294.field_5922, 100, 2));
        player.method_6092(new class_1293(class_1294.field_5898, 200, 1));
        player.method_6025(10f);

        // 治愈附近所有非敌对生物
        world.method_8390(class_1309.class,
                player.method_5829().method_1014(12),
                e -> e != player && !(e instanceof class_1588) && e.method_5805()
        ).forEach(entity -> {
            // Each match gets method_6025(8f), one 100-long instance and 5 particles placed 1.5
            // above its position.
            entity.method_6025(8f);
            entity.method_6092(new class_1293(class_1294.field_5924, 100, 1));
            sw.method_14199(class_2398.field_11201,
                    entity.method_23317(), entity.method_23318() + 1.5, entity.method_23321(), 5, 0.3, 0.3, 0.3, 0.05);
        });

        sw.method_14199(class_2398.field_17741,
                player.method_23317(), player.method_23318() + 1, player.method_23321(), 40, 3, 2, 3, 0.05);
        world.method_8396(null, player.method_24515(), class_3417.field_26980,
                class_3419.field_15248, 1.0f, 0.6f);
        // Unlike the grow message, this one passes false to method_7353.
        player.method_7353(class_2561.method_43470("§a🌿 自然治愈波动！"), false);
    }

    // 左键攻击：中毒+缓慢+失明
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Each hit sets method_7974 to 0 on the stack, and method_7888 does the same on each of
        // its calls.
        stack.method_7974(0);
        // Only class_1588 targets get the three instances, lasting 80, 100 and 60, and only when
        // the attacker's world has field_9236 false. The method returns true in every case.
        if (!attacker.method_37908().field_9236 && target instanceof class_1588) {
            target.method_6092(new class_1293(class_1294.field_5899, 80, 1));
            target.method_6092(new class_1293(class_1294.field_5909, 100, 2));
            target.method_6092(new class_1293(class_1294.field_5919, 60, 0));
        }
        return true;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        stack.method_7974(0);
        // The 40-long instance is added again on each call while selected, so it lasts only as
        // long as those calls keep coming.
        if (entity instanceof class_1657 p && !world.field_9236 && selected) {
            p.method_6092(new class_1293(class_1294.field_5922, 40, 0, false, false));
        }
    }

    @Nullable
    private class_2338 getTargetBlock(class_1937 world, class_1657 player, int range) {
        // method_5745 receives the range, 0 and false. Only a result whose method_17783 is
        // field_1332 is cast to class_3965; any other kind yields null, which the caller replaces.
        class_239 hit = player.method_5745(range, 0, false);
        if (hit.method_17783() == class_239.class_240.field_1332) {
            return ((class_3965) hit).method_17777();
        }
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // Five fixed lines, the same for every stack.
        tooltip.add(class_2561.method_43470("§2§l🌿 自然之杖"));
        tooltip.add(class_2561.method_43470("§e右键: §2将荒地变为草原（半径4格）"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §a治疗附近友好生物+玩家"));
        tooltip.add(class_2561.method_43470("§7攻击: 中毒+缓慢+失明（对怪物）"));
        tooltip.add(class_2561.method_43470("§7持有: 永久不饥饿  §c无限耐久"));
    }
}
