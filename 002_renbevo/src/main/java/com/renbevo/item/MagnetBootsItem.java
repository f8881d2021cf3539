/*
 * Defines boots-slot armor built on an anonymous material; while the boots are worn, they pull
 * item entities and experience orbs within a 10-block box toward the wearer's mid-height. The
 * material returns the same values for every armor type. The inventory tick runs the pull on the
 * server every fourth game tick and adds to each entity's existing velocity, so speed builds up
 * over repeated pulls. Every twentieth tick it also shows particles when something was in range.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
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
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * 磁力靴 Magnet Boots — 盔甲形式的吸引装备
 * 穿戴在靴子槽位时自动吸引10格范围内的物品和经验球
 * 合成：磁铁 + 铁靴子
 */
public class MagnetBootsItem extends class_1738 {

    /** 磁力靴使用的自定义盔甲材质 */
    public static final class_1741 MAGNET_ARMOR_MATERIAL = new class_1741() {
        @Override
        public int method_48402(class_1738.class_8051 type) {
            // Returns 400 regardless of the armor type passed in.
            return 400;
        }

        @Override
        public int method_48403(class_1738.class_8051 type) {
            // Returns 2 for every armor type.
            return 2;
        }

        @Override
        public int method_7699() {
            return 15;
        }

        @Override
        public class_3414 method_7698() {
            return class_3417.field_14862;
        }

        @Override
        public class_1856 method_7695() {
            // Repair accepts only field_8620.
            return class_1856.method_8091(new class_1935[]{class_1802.field_8620});
        }

        @Override
        public String method_7694() {
            return "magnet_boots";
        }

        @Override
        public float method_7700() {
            return 0.5f;
        }

        @Override
        public float method_24355() {
            return 0.0f;
        }
    };

    /** 磁力靴吸引范围 (格) */
    private static final double ATTRACT_RANGE = 10.0;
    /** 吸引力度 (朝玩家移动的速度) */
    private static final double PULL_SPEED = 0.25;

    public MagnetBootsItem(class_1792.class_1793 settings) {
        super(MAGNET_ARMOR_MATERIAL, class_1738.class_8051.field_41937, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // The parent tick runs first, before any early return below.
        super.method_7888(stack, world, entity, slot, selected);

        // Pulling happens only on the server; the client sees the resulting motion.
        if (world.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;

        // 检查是否穿在靴子槽位
        if (!player.method_31548().method_7372(0).method_31574(this)) return;

        // 每4tick吸引一次
        if (world.method_8510() % 4 != 0) return;

        // The pull target is the player's position raised by half the player's height, so entities
        // head toward the body's centre.
        class_243 playerPos = player.method_19538().method_1031(0, player.method_17682() / 2.0, 0);
        // The box is a 20-block cube around the feet, so its corners reach farther than 10 blocks
        // diagonally.
        class_238 searchBox = new class_238(
                player.method_23317() - ATTRACT_RANGE, player.method_23318() - ATTRACT_RANGE, player.method_23321() - ATTRACT_RANGE,
                player.method_23317() + ATTRACT_RANGE, player.method_23318() + ATTRACT_RANGE, player.method_23321() + ATTRACT_RANGE
        );

        // 吸引物品实体
        List<class_1542> items = world.method_8390(class_1542.class, searchBox, e -> !e.method_31481());
        // Entities already marked removed are filtered out by the query predicate.
        for (class_1542 itemEntity : items) {
            class_243 pull = playerPos.method_1020(itemEntity.method_19538()).method_1029().method_1021(PULL_SPEED);
            // Adds 0.25 to the current velocity instead of setting it; an item at rest has gained
            // 0.5 toward the player after two pulls.
            itemEntity.method_18799(itemEntity.method_18798().method_1019(pull));
            itemEntity.field_6037 = true;
        }

        // 吸引经验球
        List<class_1303> orbs = world.method_8390(class_1303.class, searchBox, e -> !e.method_31481());
        for (class_1303 orb : orbs) {
            // Orbs get 1.5 times the pull, which is 0.375 per pulled tick.
            class_243 pull = playerPos.method_1020(orb.method_19538()).method_1029().method_1021(PULL_SPEED * 1.5);
            orb.method_18799(orb.method_18798().method_1019(pull));
            orb.field_6037 = true;
        }

        // 粒子效果（每20tick一次）
        if (world.method_8510() % 20 == 0 && (!items.isEmpty() || !orbs.isEmpty())) {
            // Because 20 is a multiple of 4, every twentieth tick has already passed the 4-tick
            // gate, so this check can succeed.
            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 0.5, player.method_23321(),
                        5, 0.3, 0.3, 0.3, 0.05);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§5§l🧲 磁力靴 / Magnet Boots").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("§7穿着时自动吸引周围 §d" + (int) ATTRACT_RANGE + " §7格内的物品和经验球").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7无需手持，被动生效").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§8合成: 磁铁 + 铁靴子").method_27692(class_124.field_1063));
        // The parent's tooltip lines are appended after the custom ones.
        super.method_7851(stack, world, tooltip, context);
    }
}
