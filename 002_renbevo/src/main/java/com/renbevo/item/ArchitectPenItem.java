/*
 * Implements a two-click box tool that acts only when the world's field_9236 flag is false. The
 * first use on a block records point A for that player. The second use removes A and acts on the
 * box between A and the clicked block B. A plain use fills every air position in the box from one
 * inventory stack, and a sneaking use turns every non-air position into air. Both modes share one
 * static map of pending points keyed by player UUID, so a point picked in one mode is used by the
 * next click in either mode.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 建筑师之笔 - World Edit风格的区域操作工具
 * 右键点A，再右键点B → 填充整个长方体区域
 */
public class ArchitectPenItem extends class_1792 {

    /**
     * Per-axis cap counted from the lower corner: a span from x=0 to x=100 becomes x=0..31, so one
     * use visits at most 32×32×32 = 32768 positions.
     */
    private static final int MAX_RANGE = 32; // 每次最多处理32格
    /**
     * Pending point A per player UUID. It is static, so it is shared by every instance of the
     * item, and entries are removed only by the second click.
     */
    private static final Map<java.util.UUID, class_2338> firstPoint = new HashMap<>();

    public ArchitectPenItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        // Returns before touching the map or any block when field_9236 is set.
        if (world.field_9236) return class_1269.field_5812;
        class_1657 player = ctx.method_8036();
        // With no player there is no UUID to key the pending point on, so the use returns
        // field_5811 instead.
        if (player == null) return class_1269.field_5811;
        class_2338 clicked = ctx.method_8037();

        if (player.method_5715()) {
            // Shift+右键：清除模式（点A→点B清除）
            clearRegion(player, world, clicked);
        } else {
            java.util.UUID id = player.method_5667();
            if (!firstPoint.containsKey(id)) {
                // First click in fill mode only stores A and reports it; nothing is placed yet.
                firstPoint.put(id, clicked.method_10062());
                player.method_7353(class_2561.method_43470("§a✎ 建筑师之笔: §f选点A = " + fmt(clicked) + " §7(再次右键选B并填充)"), false);
            } else {
                // remove both reads A and resets the state, so the next click starts a new
                // selection.
                class_2338 a = firstPoint.remove(id);
                fillRegion(player, world, a, clicked);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Material comes from a single stack: the first slot holding a block item whose block is not
     * air. When method_7337 is false, each placement takes one from that stack, and nothing more
     * is placed once it is empty.
     */
    private void fillRegion(class_1657 player, class_1937 world, class_2338 a, class_2338 b) {
        // 找背包中第一个方块材料
        class_1799 blockStack = class_1799.field_8037;
        int slotIdx = -1;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_7909() instanceof class_1747 bi
                    && bi.method_7711() != class_2246.field_10124) {
                blockStack = s;
                slotIdx = i;
                break;
            }
        }

        // Still EMPTY means no slot qualified, so the player is told and the region is left as it
        // was.
        if (blockStack.method_7960()) {
            player.method_7353(class_2561.method_43470("§c✎ 建筑师之笔: §f背包中没有可放置的方块！"), false);
            return;
        }

        // The default state of the stack's block is used for every filled position.
        class_2680 fill =
                ((class_1747) blockStack.method_7909()).method_7711().method_9564();

        // 计算区域范围（限制最大32格）
        int minX = Math.min(a.method_10263(), b.method_10263());
        int maxX = Math.max(a.method_10263(), b.method_10263());
        int minY = Math.min(a.method_10264(), b.method_10264());
        int maxY = Math.max(a.method_10264(), b.method_10264());
        int minZ = Math.min(a.method_10260(), b.method_10260());
        int maxZ = Math.max(a.method_10260(), b.method_10260());

        // 限制最大范围
        maxX = Math.min(maxX, minX + MAX_RANGE - 1);
        maxY = Math.min(maxY, minY + MAX_RANGE - 1);
        maxZ = Math.min(maxZ, minZ + MAX_RANGE - 1);

        int placed = 0;
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Only air positions are filled, so existing blocks stay and cost no material.
                    if (world.method_8320(pos).method_26215()) {
                        if (!player.method_7337() && blockStack.method_7960()) break;
                        world.method_8501(pos, fill);
                        if (!player.method_7337()) {
                            blockStack.method_7934(1);
                        }
                        placed++;
                    }
                }
            }
        }

        // placed can be below the box volume when positions were occupied or the stack ran out;
        // the sound plays at A.
        player.method_7353(class_2561.method_43470("§a✎ 建筑师之笔: §f已填充 §e" + placed + "§f 个方块。"), false);
        world.method_8396(null, a, class_3417.field_14622.comp_349(), class_3419.field_15248, 1.0f, 1.2f);
    }

    /**
     * Sneak-use path. The clicked block is B, and A comes from the same map the fill path uses.
     */
    private void clearRegion(class_1657 player, class_1937 world, class_2338 b) {
        java.util.UUID id = player.method_5667();
        if (!firstPoint.containsKey(id)) {
            firstPoint.put(id, b.method_10062());
            player.method_7353(class_2561.method_43470("§c✎ 建筑师之笔: §f清除模式 - 选点A = " + fmt(b)), false);
            return;
        }
        class_2338 a = firstPoint.remove(id);
        int minX = Math.min(a.method_10263(), b.method_10263());
        int maxX = Math.min(Math.max(a.method_10263(), b.method_10263()), minX + MAX_RANGE - 1);
        int minY = Math.min(a.method_10264(), b.method_10264());
        int maxY = Math.min(Math.max(a.method_10264(), b.method_10264()), minY + MAX_RANGE - 1);
        int minZ = Math.min(a.method_10260(), b.method_10260());
        int maxZ = Math.min(Math.max(a.method_10260(), b.method_10260()), minZ + MAX_RANGE - 1);

        int cleared = 0;
        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (!world.method_8320(pos).method_26215()) {
                        // When method_7337 is false, method_9497 is called with the old state
                        // before the position is set to air; otherwise the block is replaced
                        // directly.
                        if (!player.method_7337()) {
                            class_2248.method_9497(world.method_8320(pos), world, pos);
                        }
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                        cleared++;
                    }
                }
        player.method_7353(class_2561.method_43470("§c✎ 建筑师之笔: §f已清除 §e" + cleared + "§f 个方块。"), false);
    }

    /**
     * Formats a position as (x, y, z) for the chat messages.
     */
    private String fmt(class_2338 pos) {
        return "(" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ")";
    }

    @Override
    public boolean method_7846() { return false; }
}
