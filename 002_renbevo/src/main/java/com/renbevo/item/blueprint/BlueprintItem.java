/*
 * Lets a player capture a box of blocks into an item stack's NBT and place a copy of it elsewhere.
 * Sneak-clicking two blocks stores the two corners, and the second click scans the box. A plain
 * use with a recorded blueprint raycasts and places each stored block relative to the first
 * corner. Sneak-using into air removes all four keys. A small integer in the stack's NBT drives
 * these steps (0 idle, 1 first corner set, 2 recorded), and the two use handlers and the tooltip
 * all branch on it; both handlers return early on the client, so changes happen on the server.
 */
package com.renbevo.item.blueprint;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no per-blueprint fields, only key names, so each stack carries its own corners, block map
 * and state in its NBT.
 */
public class BlueprintItem extends class_1792 {

    // NBT键名
    private static final String NBT_POS1 = "blueprint_pos1";
    private static final String NBT_POS2 = "blueprint_pos2";
    private static final String NBT_BLOCKS = "blueprint_blocks";
    /**
     * Read with getInt, so a stack that has never had this key reads as 0 and counts as idle.
     */
    private static final String NBT_STATE = "blueprint_state";
    // 状态值: 0=空闲, 1=已设置位置1, 2=已录制蓝图

    public BlueprintItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (world.field_9236) {
            return class_1271.method_22430(stack);
        }

        // 潜行右键空气: 清除蓝图数据
        if (player.method_5715()) {
            // The 5-block raycast ignores fluids; clearing happens only when it misses every
            // block, so a sneak click aimed at a nearby block does not wipe the blueprint.
            class_239 hit = player.method_5745(5.0D, 1.0F, false);
            if (hit.method_17783() == class_239.class_240.field_1333) {
                clearBlueprint(stack);
                player.method_7353(class_2561.method_43470("§e[蓝图] §f已清除蓝图数据"), true);
                return class_1271.method_22427(stack);
            }
        }

        // 普通右键: 粘贴蓝图到目标位置
        if (!player.method_5715() && getBlueprintState(stack) == 2) {
            // Paste reach is 10 blocks, and the origin is the block next to the face that was hit,
            // so clicking the top of a floor block pastes starting one block above it.
            class_239 hit = player.method_5745(10.0D, 1.0F, false);
            if (hit instanceof class_3965 blockHit && world instanceof class_3218 serverWorld) {
                class_2338 pasteOrigin = blockHit.method_17777().method_10093(blockHit.method_17780());
                pasteBlueprint(serverWorld, stack, pasteOrigin, player);
                return class_1271.method_22427(stack);
            }
        }

        // The client side, a blueprint not yet recorded, or a ray that hits no block all end here
        // with pass.
        return class_1271.method_22430(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) return class_1269.field_5811;

        class_1657 player = context.method_8036();
        // With no player there is no one to message, so the click is passed on unchanged.
        if (player == null) return class_1269.field_5811;

        class_1799 stack = context.method_8041();
        class_2338 clickedPos = context.method_8037();
        int state = getBlueprintState(stack);

        // 潜行右键: 设置位置1和位置2
        if (player.method_5715() && (state == 0 || state == 1)) {
            if (state == 0) {
                // 第一次右键 = 设置位置1
                setPos1(stack, clickedPos);
                setBlueprintState(stack, 1);
                player.method_7353(class_2561.method_43470(
                    "§e[蓝图] §a位置1 已设置: " + posStr(clickedPos) + " §7再次右键方块设置位置2"
                ), true);
            } else {
                // 第二次右键 = 设置位置2并录制蓝图
                setPos2(stack, clickedPos);
                // Recording needs the server world to read block states; state moves to 2 only
                // after recordBlocks has written the block map.
                if (world instanceof class_3218 serverWorld) {
                    int count = recordBlocks(serverWorld, stack);
                    setBlueprintState(stack, 2);
                    player.method_7353(class_2561.method_43470(
                        "§e[蓝图] §a蓝图录制完成! 共记录 §b" + count + " §a个方块"
                    ), true);
                    player.method_7353(class_2561.method_43470(
                        "§e[蓝图] §f右键地面粘贴蓝图"
                    ), true);
                }
            }
            // Both corner clicks report success, so the interaction is consumed.
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    // ==================== NBT录制逻辑 ====================

    private int recordBlocks(class_3218 world, class_1799 stack) {
        class_2487 nbt = stack.method_7948();

        // getIntArray yields an empty array for a missing key, so if either corner is absent
        // nothing is scanned and 0 is returned.
        int[] p1 = nbt.method_10561(NBT_POS1);
        int[] p2 = nbt.method_10561(NBT_POS2);
        if (p1.length < 3 || p2.length < 3) return 0;

        class_2338 pos1 = new class_2338(p1[0], p1[1], p1[2]);
        class_2338 pos2 = new class_2338(p2[0], p2[1], p2[2]);

        // 确保从小到大遍历
        class_2338 min = new class_2338(
            Math.min(pos1.method_10263(), pos2.method_10263()),
            Math.min(pos1.method_10264(), pos2.method_10264()),
            Math.min(pos1.method_10260(), pos2.method_10260())
        );
        // Corners may come in any order; per-axis min and max let the loops walk upward from the
        // lower corner.
        class_2338 max = new class_2338(
            Math.max(pos1.method_10263(), pos2.method_10263()),
            Math.max(pos1.method_10264(), pos2.method_10264()),
            Math.max(pos1.method_10260(), pos2.method_10260())
        );

        // 每个方向最多录制64格
        int maxX = Math.min(max.method_10263() - min.method_10263() + 1, 64);
        int maxY = Math.min(max.method_10264() - min.method_10264() + 1, 64);
        int maxZ = Math.min(max.method_10260() - min.method_10260() + 1, 64);

        class_2487 blocks = new class_2487();
        int count = 0;

        // At the cap this reads 64*64*64 = 262,144 positions.
        for (int x = 0; x < maxX; x++) {
            for (int y = 0; y < maxY; y++) {
                for (int z = 0; z < maxZ; z++) {
                    class_2338 bp = min.method_10069(x, y, z);
                    class_2680 state = world.method_8320(bp);
                    // Air is skipped, so the map and count hold only non-air blocks; only the
                    // registry id is kept, not block properties.
                    if (!state.method_26215()) {
                        // 用坐标字符串作为键名
                        String key = bp.method_10263() + "," + bp.method_10264() + "," + bp.method_10260();
                        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
                        blocks.method_10582(key, blockId);
                        count++;
                    }
                }
            }
        }

        // Replaces any earlier block map as a whole.
        nbt.method_10566(NBT_BLOCKS, blocks);
        return count;
    }

    // ==================== 粘贴逻辑 ====================

    private void pasteBlueprint(class_3218 world, class_1799 stack,
                                class_2338 origin, class_1657 player) {
        class_2487 nbt = stack.method_7948();
        // No block map means nothing has been recorded.
        if (!nbt.method_10545(NBT_BLOCKS)) {
            player.method_7353(class_2561.method_43470("§c[蓝图] 蓝图为空!"), true);
            return;
        }

        // 获取蓝图录制时的位置1坐标，用于计算相对偏移
        int[] p1 = nbt.method_10561(NBT_POS1);
        if (p1.length < 3) return;
        // Offsets are taken from the first corner as clicked: key "12,65,7" with first corner
        // (10,64,5) gives offset (2,1,2), and with a paste origin of (0,70,0) the block lands at
        // (2,71,2).
        class_2338 recordOrigin = new class_2338(p1[0], p1[1], p1[2]);

        class_2487 blocks = nbt.method_10562(NBT_BLOCKS);
        int pasted = 0;

        // Keys that don't split into exactly three parts are skipped, and non-numeric parts are
        // dropped by the catch; each placement overwrites whatever stood at the target.
        for (String key : blocks.method_10541()) {
            String[] parts = key.split(",");
            if (parts.length != 3) continue;

            try {
                int dx = Integer.parseInt(parts[0]) - recordOrigin.method_10263();
                int dy = Integer.parseInt(parts[1]) - recordOrigin.method_10264();
                int dz = Integer.parseInt(parts[2]) - recordOrigin.method_10260();
                class_2338 target = origin.method_10069(dx, dy, dz);

                String blockId = blocks.method_10558(key);
                // The stored id is looked up in the block registry again and placed in that
                // block's default state.
                class_2248 block = class_7923.field_41175.method_10223(new class_2960(blockId));
                world.method_8501(target, block.method_9564());
                pasted++;
            } catch (NumberFormatException ignored) {}
        }

        player.method_7353(class_2561.method_43470("§e[蓝图] §a粘贴完成! 共放置 §b" + pasted + " §a个方块"), true);
    }

    // ==================== NBT工具 ====================

    private void setPos1(class_1799 stack, class_2338 pos) {
        // Corners are stored as [x, y, z] int arrays, the layout that recordBlocks and
        // pasteBlueprint read back.
        stack.method_7948().method_10539(NBT_POS1, new int[]{pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }

    private void setPos2(class_1799 stack, class_2338 pos) {
        stack.method_7948().method_10539(NBT_POS2, new int[]{pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }

    private int getBlueprintState(class_1799 stack) {
        return stack.method_7948().method_10550(NBT_STATE);
    }

    private void setBlueprintState(class_1799 stack, int state) {
        stack.method_7948().method_10569(NBT_STATE, state);
    }

    private void clearBlueprint(class_1799 stack) {
        // Removing all four keys returns the stack to state 0, because a missing state key reads
        // as 0.
        class_2487 nbt = stack.method_7948();
        nbt.method_10551(NBT_POS1);
        nbt.method_10551(NBT_POS2);
        nbt.method_10551(NBT_BLOCKS);
        nbt.method_10551(NBT_STATE);
    }

    private String posStr(class_2338 pos) {
        return "(" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ")";
    }

    // ==================== Tooltip ====================

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Lines follow the same state value; for state 2 the count shown is the number of keys in
        // the block map, which matches the count reported at recording since each position gives
        // one unique key.
        int state = getBlueprintState(stack);

        tooltip.add(class_2561.method_43470("§b§l建筑蓝图").method_27692(class_124.field_1067));

        if (state == 0) {
            tooltip.add(class_2561.method_43470("§7潜行右键方块 → 设置位置1").method_27692(class_124.field_1080));
        } else if (state == 1) {
            tooltip.add(class_2561.method_43470("§a位置1已设置").method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43470("§7潜行右键另一个方块 → 设置位置2并录制").method_27692(class_124.field_1080));
        } else if (state == 2) {
            class_2487 nbt = stack.method_7948();
            int blockCount = nbt.method_10545(NBT_BLOCKS) ? nbt.method_10562(NBT_BLOCKS).method_10541().size() : 0;
            tooltip.add(class_2561.method_43470("§a蓝图已录制: §b" + blockCount + " §a个方块").method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43470("§7右键地面 → 粘贴蓝图").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("§7潜行右键空气 → 清除蓝图").method_27692(class_124.field_1080));
        }

        tooltip.add(class_2561.method_43470("§8指令获取: /give @s renbevo:blueprint_tool"));
    }
}
