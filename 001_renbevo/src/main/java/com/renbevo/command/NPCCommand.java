/*
 * Registers the /npc command tree with Brigadier and implements one static handler per subcommand,
 * each returning 1 on success and 0 on failure. Every handler except summonNPC resolves the "npc"
 * entity argument and rejects anything that is not an NPCHelperEntity. It then reads its own typed
 * argument, calls a method on that entity and reports the outcome to the command source. Only the
 * level and exp branches are gated by method_9259(2); the other branches have no requires check.
 * Each handler wraps its body in a catch-all that turns any exception into a method_9213 message
 * and a 0 result.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.entity.NPCHelperEntity;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * NPC助手命令
 */
public class NPCCommand {
    
    /**
     * Builds the literal "npc" node with eight literal children. Each branch that targets an NPC
     * takes a single-entity argument named "npc" (class_2186.method_9309) before its own
     * arguments. Handlers read arguments back by these exact strings, so renaming one here means
     * changing the matching getter call in its handler.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("npc")
                .then(class_2170.method_9247("summon")
                    .executes(NPCCommand::summonNPC))
                .then(class_2170.method_9247("task")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("task", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Suggestions are only tab-completion hints:
                                // StringArgumentType.word() still accepts any single word, so
                                // setTask has to validate the value itself.
                                builder.suggest("idle");
                                builder.suggest("following");
                                builder.suggest("mining");
                                builder.suggest("fighting");
                                builder.suggest("collecting");
                                builder.suggest("guarding");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::setTask))))
                .then(class_2170.method_9247("skill")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("skill", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // These five names are the ones priced in learnSkill's switch; a
                                // name suggested here but missing from that switch would be
                                // rejected there with cost 0.
                                builder.suggest("autosmelt");
                                builder.suggest("fortune");
                                builder.suggest("looting");
                                builder.suggest("areamining");
                                builder.suggest("teleport");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::learnSkill))))
                .then(class_2170.method_9247("level")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 100))
                            .executes(NPCCommand::setLevel))))
                .then(class_2170.method_9247("exp")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1, 10000))
                            .executes(NPCCommand::addExperience))))
                .then(class_2170.method_9247("stats")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .executes(NPCCommand::showStats)))
                .then(class_2170.method_9247("teleport")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .executes(NPCCommand::teleportToPlayer)))
                .then(class_2170.method_9247("language")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("lang", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Only two codes are suggested, but setLanguage forwards whatever
                                // single word is typed, for example fr_fr.
                                builder.suggest("zh_cn");
                                builder.suggest("en_us");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::setLanguage))))
        );
    }
    
    /**
     * Sends two fixed feedback lines through method_45068 and returns 1. The catch path reports
     * through method_9213 and returns 0.
     */
    private static int summonNPC(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        
        try {
            // 提示玩家如何设置主人
            source.method_45068(class_2561.method_43470("\u00a7a\u5df2\u53ec\u5524NPC\u52a9\u624b"));
            source.method_45068(class_2561.method_43470("\u00a77\u7a7a\u624b\u53f3\u952e\u70b9\u51fb\u8bbe\u7f6e\u4e3a\u4e3b\u4eba"));
            
            return 1;
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("\u00a7c\u53ec\u5524NPC\u5931\u8d25: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int setTask(CommandContext<class_2168> context) {
        try {
            // method_9313 resolves the single-entity argument registered as "npc". Any exception
            // raised while resolving it falls through to the outer catch.
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            // The pattern variable npc is bound only when the entity is an NPCHelperEntity; any
            // other entity, such as a player, gets an error and 0.
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u9009\u62e9\u7684\u4e0d\u662fNPC\u52a9\u624b"));
                return 0;
            }
            
            String taskName = StringArgumentType.getString(context, "task");
            NPCHelperEntity.NPCTask task;
            
            try {
                // Maps the typed word onto the enum constant by upper-casing it, so "mining"
                // becomes MINING. A word with no matching constant throws
                // IllegalArgumentException, which is caught right here so the specific message is
                // sent instead of the outer generic one.
                task = NPCHelperEntity.NPCTask.valueOf(taskName.toUpperCase());
            } catch (IllegalArgumentException e) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u65e0\u6548\u7684\u4efb\u52a1: " + taskName));
                return 0;
            }
            
            npc.setTask(task);
            // The confirmation passes the fixed key zh_cn to getName, whatever language the NPC
            // has been given with /npc language.
            context.getSource().method_45068(class_2561.method_43470(
                String.format("\u00a7a\u5df2\u8bbe\u7f6eNPC\u4efb\u52a1\u4e3a: \u00a7e%s", task.getName("zh_cn"))));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c\u8bbe\u7f6e\u4efb\u52a1\u5931\u8d25: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int learnSkill(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u9009\u62e9\u7684\u4e0d\u662fNPC\u52a9\u624b"));
                return 0;
            }
            
            String skillName = StringArgumentType.getString(context, "skill");
            
            // 确定技能成本
            int cost = switch (skillName.toLowerCase()) {
                // Cost is chosen on the lower-cased name, so FORTUNE and fortune both cost 2. The
                // value 0 doubles as the marker for an unknown skill, so no real skill can be
                // priced at 0 without being rejected.
                case "autosmelt" -> 1;
                case "fortune", "looting" -> 2;
                case "areamining", "teleport" -> 3;
                default -> 0;
            };
            
            if (cost == 0) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u65e0\u6548\u7684\u6280\u80fd: " + skillName));
                return 0;
            }
            
            // The spelling as typed, not the lower-cased one, is passed on together with the cost.
            // A false result from learnSkill yields 0 with an error through method_9213.
            if (npc.learnSkill(skillName, cost)) {
                context.getSource().method_45068(class_2561.method_43470(
                    String.format("\u00a7a\u5df2\u5b66\u4e60\u6280\u80fd: \u00a7e%s \u00a77(\u6d88\u8017 %d \u6280\u80fd\u70b9)", skillName, cost)));
                return 1;
            } else {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u6280\u80fd\u70b9\u4e0d\u8db3\u6216\u5df2\u5b66\u4e60"));
                return 0;
            }
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c\u5b66\u4e60\u6280\u80fd\u5931\u8d25: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int setLevel(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u9009\u62e9\u7684\u4e0d\u662fNPC\u52a9\u624b"));
                return 0;
            }
            
            int level = IntegerArgumentType.getInteger(context, "level");
            
            // 通过添加从当前等级升到目标等级所需的经验来设置等级
            int currentLevel = npc.getLevel();
            // The target must be at least the current level. An equal target runs the loop below
            // zero times and still reports success.
            if (level < currentLevel) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u76ee\u6807\u7b49\u7ea7\u4e0d\u80fd\u4f4e\u4e8e\u5f53\u524d\u7b49\u7ea7: " + currentLevel));
                return 0;
            }
            // Adds i * 100 for each level from the current one to level - 1. From 3, level 5 adds
            // 300 then 400, and the current level itself adds nothing. One call per level, since
            // addExperience raises at most one level per call; progress the NPC already had is kept.
            for (int i = currentLevel; i < level; i++) {
                // Because the argument caps level at 100, i is at most 99, so each call adds at
                // most 9900.
                npc.addExperience(i * 100);
            }
            
            context.getSource().method_45068(class_2561.method_43470(
                String.format("\u00a7a\u5df2\u8bbe\u7f6eNPC\u7b49\u7ea7\u4e3a: \u00a7e%d", level)));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c\u8bbe\u7f6e\u7b49\u7ea7\u5931\u8d25: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int addExperience(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u9009\u62e9\u7684\u4e0d\u662fNPC\u52a9\u624b"));
                return 0;
            }
            
            // The argument type already limits amount to 1..10000, so no zero or negative amount
            // reaches addExperience.
            int amount = IntegerArgumentType.getInteger(context, "amount");
            npc.addExperience(amount);
            
            context.getSource().method_45068(class_2561.method_43470(
                String.format("\u00a7a\u5df2\u6dfb\u52a0 \u00a7e%d \u00a7a\u7ecf\u9a8c", amount)));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c\u6dfb\u52a0\u7ecf\u9a8c\u5931\u8d25: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int showStats(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c\u9009\u62e9\u7684\u4e0d\u662fNPC\u52a9\u624b"));
                return 0;
            }
            
            // Prints only a header and the current task. The task name again uses the fixed zh_cn
            // key.
            context.getSource().method_45068(class_2561.method_43470("\u00a76=== NPC\u52a9\u624b\u7edf\u8ba1 ==="));
            context.getSource().method_45068(class_2561.method_43470(
                String.format("\u00a7e当前任务: \u00a7a%s", npc.getCurrentTask().getName("zh_cn"))));
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c查看统计失败: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int teleportToPlayer(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c选择的不是NPC助手"));
                return 0;
            }
            
            // method_44023 can return null here, and the check below turns that case into an error
            // instead of a NullPointerException at the teleport call.
            class_3222 player = context.getSource().method_44023();
            if (player == null) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c只有玩家可以执行此命令"));
                return 0;
            }
            
            // Hands the player's three coordinate values to the NPC's method_20620.
            npc.method_20620(player.method_23317(), player.method_23318(), player.method_23321());
            context.getSource().method_45068(class_2561.method_43470("\u00a7aNPC已传送到你身边"));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c传送失败: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int setLanguage(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("\u00a7c选择的不是NPC助手"));
                return 0;
            }
            
            String language = StringArgumentType.getString(context, "lang");
            // No check against the suggested codes is made; the word goes to setLanguage exactly
            // as typed and is echoed back in the confirmation.
            npc.setLanguage(language);
            
            context.getSource().method_45068(class_2561.method_43470(
                String.format("\u00a7a已设置NPC语言为: \u00a7e%s", language)));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("\u00a7c设置语言失败: " + e.getMessage()));
            return 0;
        }
    }
}
