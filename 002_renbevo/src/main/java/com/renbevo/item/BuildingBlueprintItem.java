/*
 * Lets a player mark two corners of a box, copy every non-air block in that box into the item's
 * own tag, and paste that copy elsewhere. The corners are stored under PosA and PosB by setCornerA
 * and setCornerB; setCornerA is reached through onLeftClickBlock and setCornerB through a sneaking
 * use on a block. saveBlueprintFromSelection is meant for the save command and writes BlockData,
 * name, author and size. After that, use on a block or sneaking use in the air calls
 * pasteBlueprint, which replays each stored offset from a chosen origin. The item tag is the only
 * state these methods share, and the presence of BlockData decides whether the item counts as
 * filled.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;

/**
 * 建筑蓝图物品
 *
 * 使用流程:
 * 1. 潜行+左键/右键 选择建筑范围两个角落
 * 2. 使用 /blueprint save <名称> 保存蓝图 (蓝图存储在物品NBT)
 * 3. 右键方块在该位置粘贴蓝图
 *
 * 操作方式:
 * - 不蹲下 + 右键方块: 粘贴蓝图
 * - 蹲下 + 右键: 在脚下粘贴蓝图
 * - 蹲下 + 左键方块: 设置第一个选点 (PosA)
 * - 蹲下 + 右键方块: 设置第二个选点 (PosB)
 */
public class BuildingBlueprintItem extends class_1792 {

    public BuildingBlueprintItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Stops at once while world.field_9236 is set, before the tag is read. Without BlockData it
     * prints the usage steps. With BlockData, sneaking pastes at the player's position and any
     * other use prints the name, author and size.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.field_9236) {
            return class_1271.method_22430(player.method_5998(hand));
        }

        class_1799 stack = player.method_5998(hand);
        class_2487 nbt = stack.method_7948();

        if (!nbt.method_10545("BlockData")) {
            player.method_7353(class_2561.method_43470("§e§l【蓝图使用说明】"), false);
            player.method_7353(class_2561.method_43470("§71. 潜行+左键 选择第一角"), false);
            player.method_7353(class_2561.method_43470("§72. 潜行+右键 选择第二角"), false);
            player.method_7353(class_2561.method_43470("§73. 输入 §b/blueprint save <名称> §7保存"), false);
            return class_1271.method_22427(stack);
        }

        if (player.method_5715()) {
            // The casts to class_3222 and class_3218 rely on the field_9236 check above having
            // returned first.
            pasteBlueprintAtPlayer(stack, (class_3222) player, (class_3218) world);
        } else {
            player.method_7353(class_2561.method_43470("§a右键点击一个方块来放置蓝图 (潜行+右键在脚下放置)"), false);
            player.method_7353(class_2561.method_43470("§7蓝图: §f" + nbt.method_10558("BlueprintName") +
                    " §7作者: §b" + nbt.method_10558("Author")), false);
            showBlueprintInfo(stack, player);
        }

        return class_1271.method_22427(stack);
    }

    /**
     * Checks run in a fixed order. A set field_9236 returns early and a null player returns
     * field_5811 without doing anything. Sneaking sets corner B, a stored blueprint pastes, and an
     * empty item prints a hint.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) return class_1269.field_5812;

        class_1657 player = context.method_8036();
        if (player == null) return class_1269.field_5811;

        class_1799 stack = context.method_8041();
        class_2487 nbt = stack.method_7948();

        // Sneaking is tested before BlockData, so a sneaking use on a block always moves corner B
        // and never pastes, even on a filled blueprint.
        if (player.method_5715()) {
            // 潜行+右键 = 设置PosB
            class_2338 pos = context.method_8037();
            setCornerB(stack, pos, player);
        } else if (nbt.method_10545("BlockData")) {
            // 普通右键有蓝图 = 粘贴
            class_2338 pos = context.method_8037().method_10084();
            pasteBlueprint(stack, (class_3222) player, (class_3218) world, pos);
        } else {
            player.method_7353(class_2561.method_43470("§7蓝图为空，请先用 §b/blueprint save §7保存建筑"), false);
        }

        return class_1269.field_5812;
    }

    /** 潜行左键方块时设置角落A */
    public static void onLeftClickBlock(class_1799 stack, class_3222 player, class_2338 pos) {
        if (player.method_5715()) {
            setCornerA(stack, pos, player);
        }
    }

    /**
     * Replaces any earlier PosA with a fresh compound of x, y and z ints. It mirrors setCornerB
     * with the two keys swapped.
     */
    public static void setCornerA(class_1799 stack, class_2338 pos, class_1657 player) {
        class_2487 nbt = stack.method_7948();
        class_2487 posNbt = new class_2487();
        posNbt.method_10569("x", pos.method_10263());
        posNbt.method_10569("y", pos.method_10264());
        posNbt.method_10569("z", pos.method_10260());
        nbt.method_10566("PosA", posNbt);

        player.method_7353(class_2561.method_43470("§a✔ 第一角已设置: §f(" +
                pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ")"), false);

        // The size is reported only once both corners exist. Otherwise the player is told which
        // action sets the other one.
        if (nbt.method_10545("PosB")) {
            showSelectionSize(stack, player);
        } else {
            player.method_7353(class_2561.method_43470("§7接下来 §b潜行+右键 §7设置第二角"), false);
        }
    }

    public static void setCornerB(class_1799 stack, class_2338 pos, class_1657 player) {
        class_2487 nbt = stack.method_7948();
        class_2487 posNbt = new class_2487();
        posNbt.method_10569("x", pos.method_10263());
        posNbt.method_10569("y", pos.method_10264());
        posNbt.method_10569("z", pos.method_10260());
        nbt.method_10566("PosB", posNbt);

        player.method_7353(class_2561.method_43470("§a✔ 第二角已设置: §f(" +
                pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + ")"), false);

        if (nbt.method_10545("PosA")) {
            showSelectionSize(stack, player);
            // Only setCornerB adds the save-command prompt, so finishing with corner A shows the
            // size but not this hint.
            player.method_7353(class_2561.method_43470("§e输入 §b/blueprint save <蓝图名称> §e完成保存"), false);
        } else {
            player.method_7353(class_2561.method_43470("§7接下来 §b潜行+左键 §7设置第一角"), false);
        }
    }

    /** 发送选区大小信息 */
    private static void showSelectionSize(class_1799 stack, class_1657 player) {
        class_2487 nbt = stack.method_7969();
        // Returns silently when there is no tag or a corner is missing, so callers need not check
        // first.
        if (nbt == null || !nbt.method_10545("PosA") || !nbt.method_10545("PosB")) return;

        class_2487 posA = nbt.method_10562("PosA");
        class_2487 posB = nbt.method_10562("PosB");
        int sx = Math.abs(posB.method_10550("x") - posA.method_10550("x")) + 1;
        int sy = Math.abs(posB.method_10550("y") - posA.method_10550("y")) + 1;
        int sz = Math.abs(posB.method_10550("z") - posA.method_10550("z")) + 1;

        player.method_7353(class_2561.method_43470("§7选区大小: §6" + sx + "x" + sy + "x" + sz +
                " §7(" + (sx * sy * sz) + " 格)"), false);
    }

    /** 保存当前选区为蓝图 (供指令调用) */
    public static boolean saveBlueprintFromSelection(class_1799 stack, class_3222 player,
                                                      class_3218 world, String name) {
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545("PosA") || !nbt.method_10545("PosB")) {
            player.method_7353(class_2561.method_43470("§c错误: 请先设置两个角 (潜行+左键/右键)"), false);
            return false;
        }

        class_2487 posA = nbt.method_10562("PosA");
        class_2487 posB = nbt.method_10562("PosB");

        // Taking min and max per axis lets the corners be chosen in any order. For (10,64,5) and
        // (7,66,5) this gives a minimum of (7,64,5) and a maximum of (10,66,5).
        int minX = Math.min(posA.method_10550("x"), posB.method_10550("x"));
        int minY = Math.min(posA.method_10550("y"), posB.method_10550("y"));
        int minZ = Math.min(posA.method_10550("z"), posB.method_10550("z"));
        int maxX = Math.max(posA.method_10550("x"), posB.method_10550("x"));
        int maxY = Math.max(posA.method_10550("y"), posB.method_10550("y"));
        int maxZ = Math.max(posA.method_10550("z"), posB.method_10550("z"));

        // The limit is checked against the full box before any block is read. For the example
        // above, 4*3*1 = 12 passes and a 100x100x6 box of 60000 is refused.
        int totalBlocks = (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1);
        if (totalBlocks > 50000) {
            player.method_7353(class_2561.method_43470("§c选区太大！最多 50000 格，当前 " + totalBlocks + " 格"), false);
            return false;
        }

        player.method_7353(class_2561.method_43470("§7正在保存蓝图，共 §e" + totalBlocks + " §7格..."), false);

        class_2499 blockList = new class_2499();
        int saved = 0;

        // Entries are appended with x outermost and z innermost. Each one stores its offset from
        // the minimum corner, so the list does not depend on where the box was.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    // Air is skipped, so saved can be smaller than totalBlocks, and paste never
                    // clears blocks at air offsets.
                    if (state.method_26215()) continue; // 只保存非空气方块

                    class_2487 blockNbt = new class_2487();
                    blockNbt.method_10569("dx", x - minX); // 相对偏移
                    blockNbt.method_10569("dy", y - minY);
                    blockNbt.method_10569("dz", z - minZ);

                    class_2487 stateNbt = class_2512.method_10686(state);
                    blockNbt.method_10566("State", stateNbt);

                    // The block entity snapshot is stored only when one exists at that position;
                    // plain blocks carry only State.
                    class_2586 be = world.method_8321(pos);
                    if (be != null) {
                        class_2487 beNbt = be.method_38244();
                        blockNbt.method_10566("BlockEntity", beNbt);
                    }

                    blockList.add(blockNbt);
                    saved++;
                }
            }
        }

        // 保存到物品NBT
        nbt.method_10582("BlueprintName", name);
        // These keys replace any earlier blueprint in the same tag. PosA and PosB stay, so the
        // same box can be saved again under a new name.
        nbt.method_10582("Author", player.method_5477().getString());
        nbt.method_10569("SizeX", maxX - minX + 1);
        nbt.method_10569("SizeY", maxY - minY + 1);
        nbt.method_10569("SizeZ", maxZ - minZ + 1);
        nbt.method_10566("BlockData", blockList);

        // 更新物品显示名称
        stack.method_7977(class_2561.method_43470("§d§l📐 蓝图: " + name));

        player.method_7353(class_2561.method_43470("§a✔ 蓝图 §6「" + name + "」§a保存完成！"), false);
        player.method_7353(class_2561.method_43470("§7共保存 §e" + saved + " §7个非空气方块"), false);
        player.method_7353(class_2561.method_43470("§7右键点击地面粘贴"), false);

        return true;
    }

    /**
     * Uses method_24515 of the player as the origin, so the box's minimum corner is placed at the
     * player's own block position.
     */
    private void pasteBlueprintAtPlayer(class_1799 stack, class_3222 player, class_3218 world) {
        class_2338 pos = player.method_24515();
        pasteBlueprint(stack, player, world, pos);
    }

    /**
     * Refuses with a message when there is no tag or no BlockData. Otherwise each list entry is
     * placed on its own, and the placed and failed counts are reported at the end.
     */
    public static void pasteBlueprint(class_1799 stack, class_3222 player,
                                       class_3218 world, class_2338 origin) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545("BlockData")) {
            player.method_7353(class_2561.method_43470("§c蓝图为空！"), false);
            return;
        }

        class_2499 blockList = nbt.method_10554("BlockData", 10);
        String name = nbt.method_10558("BlueprintName");
        int sizeX = nbt.method_10550("SizeX");
        int sizeY = nbt.method_10550("SizeY");
        int sizeZ = nbt.method_10550("SizeZ");

        player.method_7353(class_2561.method_43470("§7正在放置蓝图 §6「" + name + "」§7..."), false);

        int placed = 0;
        int failed = 0;

        for (int i = 0; i < blockList.size(); i++) {
            class_2487 blockNbt = blockList.method_10602(i);
            int dx = blockNbt.method_10550("dx");
            int dy = blockNbt.method_10550("dy");
            int dz = blockNbt.method_10550("dz");

            // For origin (100,70,-20) and offset (3,2,0), the target is (103,72,-20).
            class_2338 target = origin.method_10069(dx, dy, dz);

            // 检查是否在世界范围内
            if (target.method_10264() < world.method_31607() || target.method_10264() > world.method_31600()) {
                // A target above method_31600 or below method_31607 is counted as failed and
                // skipped, so part of a blueprint can still be placed.
                failed++;
                continue;
            }

            // Any exception for one entry is counted as a failure and the loop carries on with the
            // remaining entries.
            try {
                class_2680 state = class_2512.method_10681(
                        world.method_45448(class_7924.field_41254),
                        blockNbt.method_10562("State")
                );
                world.method_8652(target, state, 3);

                // 恢复方块实体
                if (blockNbt.method_10545("BlockEntity")) {
                    class_2487 beNbt = blockNbt.method_10562("BlockEntity");
                    class_2586 be = world.method_8321(target);
                    if (be != null) {
                        // The saved x, y and z are replaced with the target's coordinates before
                        // method_11014 loads the data into the block entity now at the target.
                        beNbt.method_10569("x", target.method_10263());
                        beNbt.method_10569("y", target.method_10264());
                        beNbt.method_10569("z", target.method_10260());
                        be.method_11014(beNbt);
                    }
                }
                placed++;
            } catch (Exception e) {
                failed++;
            }
        }

        // The failure count is appended only when it is above zero.
        player.method_7353(class_2561.method_43470("§a✔ 蓝图放置完成！已放置 §e" + placed + " §a格" +
                (failed > 0 ? "§c (失败 " + failed + " 格)" : "")), false);
    }

    /**
     * Reached only from method_7836 after BlockData was found, so the size keys and list read here
     * belong to a saved blueprint.
     */
    private void showBlueprintInfo(class_1799 stack, class_1657 player) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null) return;

        int sx = nbt.method_10550("SizeX");
        int sy = nbt.method_10550("SizeY");
        int sz = nbt.method_10550("SizeZ");
        int blockCount = nbt.method_10554("BlockData", 10).size();

        player.method_7353(class_2561.method_43470("§7尺寸: §6" + sx + "x" + sy + "x" + sz +
                " §7| 方块数: §e" + blockCount), false);
    }

    /**
     * Branches on BlueprintName rather than BlockData, and still guards the BlockData read so a
     * tag without a list shows a count of 0.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("BlueprintName")) {
            tooltip.add(class_2561.method_43470("§7蓝图: §d" + nbt.method_10558("BlueprintName")));
            tooltip.add(class_2561.method_43470("§7作者: §b" + nbt.method_10558("Author")));
            int sx = nbt.method_10550("SizeX");
            int sy = nbt.method_10550("SizeY");
            int sz = nbt.method_10550("SizeZ");
            tooltip.add(class_2561.method_43470("§7尺寸: §6" + sx + "x" + sy + "x" + sz));
            int blocks = nbt.method_10545("BlockData") ? nbt.method_10554("BlockData", 10).size() : 0;
            tooltip.add(class_2561.method_43470("§7方块数: §e" + blocks));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§b右键方块 §7粘贴蓝图"));
            tooltip.add(class_2561.method_43470("§b潜行+右键 §7在脚下粘贴"));
        } else {
            tooltip.add(class_2561.method_43470("§7空白蓝图纸，可保存建筑"));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§e操作方法:"));
            tooltip.add(class_2561.method_43470("§b潜行+左键方块 §7→ 设置第一角"));
            tooltip.add(class_2561.method_43470("§b潜行+右键方块 §7→ 设置第二角"));
            tooltip.add(class_2561.method_43470("§b/blueprint save <名称> §7→ 保存"));
            tooltip.add(class_2561.method_43470("§b/blueprint list §7→ 查看已保存蓝图"));
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§c最大选区: 50000 格"));
        }
    }
}
