/*
 * Builds the /skilltree command tree, in which every branch reads its arguments and delegates to
 * SkillTreeSystem. The show branch suggests and accepts the SkillTree enum constants by name in
 * any letter case. The points branch is only available when method_9259(2) holds for the source.
 * learn turns SkillTreeSystem's boolean into 1 or 0, and show gives 0 for an unknown tree name;
 * the other branches report 1 once they have called the system.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.renbevo.system.SkillTreeSystem;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;

/**
 * /skilltree 技能树命令
 *
 * 用法:
 *   /skilltree learn <技能ID>       → 学习技能 (消耗1技能点)
 *   /skilltree show <技能树>        → 查看技能树 (warrior|mage|archer|miner|builder)
 *   /skilltree info <技能ID>        → 查看技能详情
 *   /skilltree reset                → 重置技能，返还技能点
 *   /skilltree points <玩家> <数量> → 给予技能点 (需OP权限)
 */
public class SkillTreeCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("skilltree")
            .executes(ctx -> {
                // The bare /skilltree only sends this usage line and reports 1.
                ctx.getSource().method_45068(class_2561.method_43470(
                    "§e用法: /skilltree learn <技能ID> | show <技能树> | info <技能ID> | reset | points <玩家> <数量>"));
                return 1;
            })
            .then(class_2170.method_9247("learn")
                .then(class_2170.method_9244("skill", StringArgumentType.word())
                    .executes(ctx -> SkillTreeSystem.learnSkill(ctx.getSource().method_9207(),
                        StringArgumentType.getString(ctx, "skill")) ? 1 : 0)))
            .then(class_2170.method_9247("show")
                .then(class_2170.method_9244("tree", StringArgumentType.word())
                    .suggests((ctx, builder) -> {
                        // Suggestions are taken from SkillTree.values() in lower case, so a
                        // constant added to the enum appears here with no change to this file.
                        for (SkillTreeSystem.SkillTree tree : SkillTreeSystem.SkillTree.values()) {
                            builder.suggest(tree.name().toLowerCase());
                        }
                        return builder.buildFuture();
                    })
                    .executes(ctx -> {
                        // The raw text is kept so the error message echoes exactly what was typed.
                        String treeName = StringArgumentType.getString(ctx, "tree");
                        SkillTreeSystem.SkillTree tree;
                        try {
                            // Upper-casing lets any letter case of a constant name match. valueOf
                            // throws IllegalArgumentException for a name that is not a constant,
                            // and that becomes an error message and result 0 before showSkillTree
                            // runs.
                            tree = SkillTreeSystem.SkillTree.valueOf(treeName.toUpperCase());
                        } catch (IllegalArgumentException e) {
                            ctx.getSource().method_9213(class_2561.method_43470("§c无效的技能树: " + treeName));
                            return 0;
                        }
                        SkillTreeSystem.showSkillTree(ctx.getSource().method_9207(), tree);
                        return 1;
                    })))
            .then(class_2170.method_9247("info")
                .then(class_2170.method_9244("skill", StringArgumentType.word())
                    .executes(ctx -> {
                        // info always reports 1; checking whether the skill id exists is left to
                        // showSkillInfo.
                        SkillTreeSystem.showSkillInfo(ctx.getSource().method_9207(), StringArgumentType.getString(ctx, "skill"));
                        return 1;
                    })))
            .then(class_2170.method_9247("reset")
                .executes(ctx -> { SkillTreeSystem.resetSkills(ctx.getSource().method_9207()); return 1; }))
            .then(class_2170.method_9247("points")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            // method_9315 resolves the player argument, and the amount argument is
                            // at least 1, so a zero or negative count never reaches
                            // giveSkillPoints.
                            SkillTreeSystem.giveSkillPoints(class_2186.method_9315(ctx, "player"),
                                IntegerArgumentType.getInteger(ctx, "amount"));
                            return 1;
                        }))))
        );
    }
}
