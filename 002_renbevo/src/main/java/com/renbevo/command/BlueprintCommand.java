/*
 * Registers the /blueprint command and its alias /bp. Their subcommands act on the blueprint item
 * the player holds. Each handler resolves the player from the command source and checks the held
 * stack. It then either reads or edits the stack's NBT itself (list, clear) or passes the stack to
 * BuildingBlueprintItem to save a selection or to paste at the player's position. The help text
 * says the selection corners are set by sneak-clicking blocks, and list reads them from the PosA
 * and PosB compounds. Handlers return 1 on success, and 0 on refusal or on a caught exception,
 * whose message is sent back to the source.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.ModV1318Items;
import com.renbevo.item.BuildingBlueprintItem;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class BlueprintCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The bare command runs help. The save name is a greedy string, so it can contain spaces:
        // /blueprint save my house stores "my house".
        dispatcher.register(
                class_2170.method_9247("blueprint")
                        .then(class_2170.method_9247("save")
                                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                                        .executes(BlueprintCommand::save)))
                        .then(class_2170.method_9247("list")
                                .executes(BlueprintCommand::listInfo))
                        .then(class_2170.method_9247("paste")
                                .executes(BlueprintCommand::paste))
                        .then(class_2170.method_9247("clear")
                                .executes(BlueprintCommand::clear))
                        .then(class_2170.method_9247("give")
                                .executes(BlueprintCommand::give))
                        .executes(BlueprintCommand::help)
        );

        // The same tree is registered a second time under /bp rather than redirected, so any
        // change to the subcommands must be made in both trees.
        dispatcher.register(
                class_2170.method_9247("bp")
                        .then(class_2170.method_9247("save")
                                .then(class_2170.method_9244("name", StringArgumentType.greedyString())
                                        .executes(BlueprintCommand::save)))
                        .then(class_2170.method_9247("list")
                                .executes(BlueprintCommand::listInfo))
                        .then(class_2170.method_9247("paste")
                                .executes(BlueprintCommand::paste))
                        .then(class_2170.method_9247("clear")
                                .executes(BlueprintCommand::clear))
                        .then(class_2170.method_9247("give")
                                .executes(BlueprintCommand::give))
                        .executes(BlueprintCommand::help)
        );
    }

    /**
     * Sends the usage lines, with § colour codes, to the player only; a non-player source gets
     * nothing back and a result of 0.
     */
    private static int help(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;
            player.method_7353(class_2561.method_43470("§6§l─── 建筑蓝图系统 ───"), false);
            player.method_7353(class_2561.method_43470("§b/blueprint give §7- 获取空白蓝图纸"), false);
            player.method_7353(class_2561.method_43470("§7手持蓝图纸:"), false);
            player.method_7353(class_2561.method_43470("  §b潜行+左键方块 §7→ 设置第一角"), false);
            player.method_7353(class_2561.method_43470("  §b潜行+右键方块 §7→ 设置第二角"), false);
            player.method_7353(class_2561.method_43470("§b/blueprint save <名称> §7- 保存选区"), false);
            player.method_7353(class_2561.method_43470("§b/blueprint paste §7- 在脚下粘贴"), false);
            player.method_7353(class_2561.method_43470("§b/blueprint clear §7- 清除蓝图数据"), false);
            player.method_7353(class_2561.method_43470("§7快捷指令: §b/bp save/paste/give"), false);
        } catch (Exception ignored) {}
        return 1;
    }

    private static int save(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            // A non-player source is refused, since saving needs a held item and a world.
            if (player == null) {
                ctx.getSource().method_9213(class_2561.method_43470("仅玩家可用"));
                return 0;
            }

            class_1799 held = player.method_6047();
            // Only the main-hand stack is accepted here, unlike paste, which also tries the second
            // hand.
            if (!(held.method_7909() instanceof BuildingBlueprintItem)) {
                player.method_7353(class_2561.method_43470("§c请手持蓝图纸！用 §b/blueprint give §c获取"), false);
                return 0;
            }

            String name = StringArgumentType.getString(ctx, "name");
            // Length is counted in Java chars, so "my house" (8) passes and a 33-char name is
            // refused. The empty check enforces the lower bound of 1.
            if (name.isEmpty() || name.length() > 32) {
                player.method_7353(class_2561.method_43470("§c名称长度需在 1-32 字符之间"), false);
                return 0;
            }

            // Delegates the save to BuildingBlueprintItem with the held stack, player, world and
            // name; its boolean becomes the result 1 or 0.
            boolean success = BuildingBlueprintItem.saveBlueprintFromSelection(
                    held, player, (class_3218) player.method_37908(), name);
            return success ? 1 : 0;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    private static int listInfo(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            class_1799 held = player.method_6047();
            if (!(held.method_7909() instanceof BuildingBlueprintItem)) {
                player.method_7353(class_2561.method_43470("§c请手持蓝图纸"), false);
                return 0;
            }

            // This read can yield null. That case is treated like a stack without BlueprintName:
            // the blueprint counts as empty.
            class_2487 nbt = held.method_7969();
            if (nbt == null || !nbt.method_10545("BlueprintName")) {
                player.method_7353(class_2561.method_43470("§7手持的蓝图纸为空"), false);
                // An empty blueprint may still hold a partial selection, so each stored corner is
                // shown as its x, y, z ints. The method then returns 0 even though it printed
                // information.
                if (nbt != null && nbt.method_10545("PosA")) {
                    class_2487 posA = nbt.method_10562("PosA");
                    player.method_7353(class_2561.method_43470("§7第一角: §f(" +
                            posA.method_10550("x") + ", " + posA.method_10550("y") + ", " + posA.method_10550("z") + ")"), false);
                }
                if (nbt != null && nbt.method_10545("PosB")) {
                    class_2487 posB = nbt.method_10562("PosB");
                    player.method_7353(class_2561.method_43470("§7第二角: §f(" +
                            posB.method_10550("x") + ", " + posB.method_10550("y") + ", " + posB.method_10550("z") + ")"), false);
                }
                return 0;
            }

            player.method_7353(class_2561.method_43470("§6§l─── 蓝图信息 ───"), false);
            player.method_7353(class_2561.method_43470("§7名称: §d" + nbt.method_10558("BlueprintName")), false);
            player.method_7353(class_2561.method_43470("§7作者: §b" + nbt.method_10558("Author")), false);
            player.method_7353(class_2561.method_43470("§7尺寸: §6" + nbt.method_10550("SizeX") + "x" +
                    nbt.method_10550("SizeY") + "x" + nbt.method_10550("SizeZ")), false);

            // The block count is the size of the BlockData list read with NBT tag type 10
            // (compound). A blueprint storing 120 block entries reports 120, and a missing list
            // counts as 0.
            int blocks = nbt.method_10545("BlockData") ? nbt.method_10554("BlockData", 10).size() : 0;
            player.method_7353(class_2561.method_43470("§7方块数: §e" + blocks), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    private static int paste(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            // The main hand is tried first. If it holds no blueprint, the second stack (the off
            // hand, per the message) is tried before refusing.
            class_1799 held = player.method_6047();
            if (!(held.method_7909() instanceof BuildingBlueprintItem)) {
                held = player.method_6079();
                if (!(held.method_7909() instanceof BuildingBlueprintItem)) {
                    player.method_7353(class_2561.method_43470("§c请手持或副手持有蓝图纸"), false);
                    return 0;
                }
            }

            // The paste origin is the player's block position, which the help text describes as
            // under the player's feet.
            class_2338 origin = player.method_24515();
            // The result is 1 whenever pasteBlueprint returns without throwing; no status comes
            // back from it.
            BuildingBlueprintItem.pasteBlueprint(held, player, (class_3218) player.method_37908(), origin);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    private static int clear(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            class_1799 held = player.method_6047();
            if (!(held.method_7909() instanceof BuildingBlueprintItem)) {
                player.method_7353(class_2561.method_43470("§c请手持蓝图纸"), false);
                return 0;
            }

            // The name is read before the removals so the confirmation can still show it. A
            // blueprint without a name shows （空）, meaning "empty".
            class_2487 nbt = held.method_7948();
            String name = nbt.method_10545("BlueprintName") ? nbt.method_10558("BlueprintName") : "（空）";
            // Removes the stored structure keys and the PosA/PosB corners, so both the saved
            // blueprint and any pending selection are discarded.
            nbt.method_10551("BlueprintName");
            nbt.method_10551("Author");
            nbt.method_10551("SizeX");
            nbt.method_10551("SizeY");
            nbt.method_10551("SizeZ");
            nbt.method_10551("BlockData");
            nbt.method_10551("PosA");
            nbt.method_10551("PosB");

            held.method_7925();
            player.method_7353(class_2561.method_43470("§a✔ 已清除蓝图 §7「" + name + "」"), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }

    private static int give(CommandContext<class_2168> ctx) {
        try {
            class_3222 player = ctx.getSource().method_44023();
            if (player == null) return 0;

            // A fresh single stack is created on each call, so every /bp give hands out one more
            // blank blueprint.
            class_1799 blueprint = new class_1799(ModV1318Items.BLUEPRINT_TOOL);
            // If the inventory insert reports failure, the same stack is dropped at the player
            // instead, and the command still returns 1.
            if (!player.method_31548().method_7394(blueprint)) {
                player.method_7328(blueprint, false);
                player.method_7353(class_2561.method_43470("§e背包已满，蓝图纸掉落在脚下"), false);
            } else {
                player.method_7353(class_2561.method_43470("§a✔ 已获得 §d§l📐 空白蓝图纸"), false);
                player.method_7353(class_2561.method_43470("§7潜行+左键/右键方块设置选区，再用 §b/bp save <名称> §7保存"), false);
            }
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("错误: " + e.getMessage()));
            return 0;
        }
    }
}
