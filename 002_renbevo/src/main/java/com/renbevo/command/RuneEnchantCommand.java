/*
 * Registers /rench, which parses an enchantment id and a level. It passes both, together with the
 * calling player, to AdvancedEnchantingTableBlock.applyEnchantmentFromCommand. The result is 1
 * when that call returns true, and 0 when it returns false or the source is not a player.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.renbevo.block.functional.AdvancedEnchantingTableBlock;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /rench 命令实现
 *
 * 用法: /rench <附魔> <等级>
 */
public class RuneEnchantCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("rench")
            .then(class_2170.method_9244("enchantment", class_2232.method_9441())
                .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, Short.MAX_VALUE))
                    .executes(ctx -> {
                        class_3222 player = ctx.getSource().method_44023();
                        if (player == null) {
                            ctx.getSource().method_9213(class_2561.method_43470("此命令只能由玩家使用"));
                            return 0;
                        }

                        // The id may carry a namespace (renbevo:life_steal); a bare name is minecraft's.
                        String enchId = class_2232.method_9443(ctx, "enchantment").toString();
                        int level = IntegerArgumentType.getInteger(ctx, "level");

                        // Only the returned boolean is used here. Apart from the non-player case,
                        // this lambda sends no feedback itself.
                        boolean success = AdvancedEnchantingTableBlock.applyEnchantmentFromCommand(
                            player, enchId, level);
                        return success ? 1 : 0;
                    })
                )
            )
        );
    }
}
