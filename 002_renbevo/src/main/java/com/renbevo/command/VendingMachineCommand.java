/*
 * Registers the "vendingmachine" command tree, where subcommands that act on a single machine find
 * it at the block the executing player stands on, through machineHere. place, remove, lookup, mine
 * and nearby go to static VendingMachineSystem calls, while add, buy and info go to the
 * VendingMachine object that was found. Each handler returns 1 on success and 0 on failure, except
 * the listing ones, which return how many machines they found. Only sources at permission level 2
 * can see or run add.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renbevo.system.VendingMachineSystem;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * /vendingmachine 自动售货机命令 (售货机位于玩家脚下的方块位置)
 *
 * 用法:
 *   /vendingmachine place                     → 在脚下放置售货机
 *   /vendingmachine remove                    → 移除脚下的售货机
 *   /vendingmachine info                      → 查看脚下售货机的商品与统计
 *   /vendingmachine add <物品ID> <库存> <价格> → 上架商品 (需OP权限)
 *   /vendingmachine buy <物品ID> <数量>        → 用钻石购买商品
 *   /vendingmachine mine                      → 查看自己的售货机
 *   /vendingmachine nearby <半径>              → 查看附近的售货机
 */
public class VendingMachineCommand {

    /**
     * Builds the whole tree in one register call, so it must run once per dispatcher before
     * players can use any subcommand.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("vendingmachine")
            .executes(ctx -> {
                // The bare command only prints the usage line and counts as a success.
                ctx.getSource().method_45068(class_2561.method_43470(
                    "§e用法: /vendingmachine place | remove | info | add <物品ID> <库存> <价格> | buy <物品ID> <数量> | mine | nearby <半径>"));
                return 1;
            })
            .then(class_2170.method_9247("place")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    // The machine goes at the player's own block position, the same position that
                    // machineHere later uses to find it, and the boolean from the system becomes 1
                    // or 0.
                    return VendingMachineSystem.placeVendingMachine(player, player.method_24515()) ? 1 : 0;
                }))
            .then(class_2170.method_9247("remove")
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    // machineHere has already sent the error message when nothing is here, so the
                    // handler just returns 0.
                    VendingMachineSystem.VendingMachine machine = machineHere(ctx.getSource());
                    if (machine == null) return 0;
                    // 只有售货机主人或OP可以移除
                    if (!ctx.getSource().method_9259(2) && !VendingMachineSystem.getPlayerMachines(player.method_5667()).contains(machine)) {
                        ctx.getSource().method_9213(class_2561.method_43470("§c只有售货机主人或OP可以移除"));
                        return 0;
                    }
                    // Removes by the player's current position, which is the position machineHere
                    // just resolved, so it removes the machine that was checked.
                    VendingMachineSystem.removeVendingMachine(player.method_24515());
                    ctx.getSource().method_45068(class_2561.method_43470("§a售货机已移除"));
                    return 1;
                }))
            .then(class_2170.method_9247("info")
                .executes(ctx -> {
                    VendingMachineSystem.VendingMachine machine = machineHere(ctx.getSource());
                    if (machine == null) return 0;
                    ctx.getSource().method_45068(class_2561.method_43470(machine.getStatistics()));
                    return 1;
                }))
            .then(class_2170.method_9247("add")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("item", class_2232.method_9441())
                    .then(class_2170.method_9244("stock", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("price", IntegerArgumentType.integer(0))
                            .executes(ctx -> {
                                VendingMachineSystem.VendingMachine machine = machineHere(ctx.getSource());
                                if (machine == null) return 0;
                                // 未注册的ID得到空气
                                class_1792 item = class_7923.field_41178.method_10223(class_2232.method_9443(ctx, "item"));
                                // Because an unknown id comes back as air, entering air itself is
                                // also refused as unknown.
                                if (item == class_1802.field_8162) {
                                    ctx.getSource().method_9213(class_2561.method_43470("§c未知物品: " + class_2232.method_9443(ctx, "item")));
                                    return 0;
                                }
                                // The argument types already enforce stock of at least 1 and price
                                // of at least 0, so a product priced at 0 is accepted.
                                int stock = IntegerArgumentType.getInteger(ctx, "stock");
                                int price = IntegerArgumentType.getInteger(ctx, "price");
                                machine.addProduct(item, stock, price);
                                ctx.getSource().method_45068(class_2561.method_43470(String.format(
                                    "§a已上架 §e%s §7库存: %d 价格: %d钻石", item, stock, price)));
                                return 1;
                            })))))
            .then(class_2170.method_9247("buy")
                .then(class_2170.method_9244("item", class_2232.method_9441())
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            VendingMachineSystem.VendingMachine machine = machineHere(ctx.getSource());
                            if (machine == null) return 0;
                            // The registry result and an amount of at least 1 go straight to
                            // purchase, and its boolean becomes the command result.
                            return machine.purchase(ctx.getSource().method_9207(),
                                class_7923.field_41178.method_10223(class_2232.method_9443(ctx, "item")),
                                IntegerArgumentType.getInteger(ctx, "amount")) ? 1 : 0;
                        }))))
            .then(class_2170.method_9247("mine")
                .executes(ctx -> list(ctx.getSource(),
                    VendingMachineSystem.getPlayerMachines(ctx.getSource().method_9207().method_5667()))))
            .then(class_2170.method_9247("nearby")
                .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                    .executes(ctx -> list(ctx.getSource(), VendingMachineSystem.getNearbyMachines(
                        ctx.getSource().method_9207().method_24515(), IntegerArgumentType.getInteger(ctx, "radius"))))))
        );
    }

    /**
     * Looks up the machine at the executing player's block position; when there is none, it sends
     * the error to the source and returns null, and every caller then returns 0.
     */
    private static VendingMachineSystem.VendingMachine machineHere(class_2168 source) throws CommandSyntaxException {
        VendingMachineSystem.VendingMachine machine = VendingMachineSystem.getVendingMachine(source.method_9207().method_24515());
        if (machine == null) {
            source.method_9213(class_2561.method_43470("§c该位置没有售货机"));
        }
        return machine;
    }

    /**
     * Sends a count header and then one statistics message per machine; with no machines it still
     * sends the header, for example "找到 0 台", and returns 0.
     */
    private static int list(class_2168 source, List<VendingMachineSystem.VendingMachine> machines) {
        source.method_45068(class_2561.method_43470(String.format("§a找到 §e%d §a台售货机", machines.size())));
        for (VendingMachineSystem.VendingMachine machine : machines) {
            source.method_45068(class_2561.method_43470(machine.getStatistics()));
        }
        return machines.size();
    }
}
