/*
 * Registers the /npc command tree with Brigadier and implements each subcommand as a static
 * handler that reads its arguments from the CommandContext, acts on an NPCHelperEntity, and
 * reports back through the command source. Seven of the nine handlers resolve one entity from the
 * "npc" selector argument and stop with an error unless it is an NPCHelperEntity; summon and chat
 * instead work from the executing player. Each handler returns 1 on success and 0 on failure, and
 * wraps its body in a catch of Exception so that selector errors and errors thrown by the entity
 * become a red error message instead of propagating. Only the level and exp branches carry a
 * permission requirement, level 2.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.ModEntities;
import com.renbevo.entity.NPCHelperEntity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * NPC助手命令
 */
public class NPCCommand {
    
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // All subcommands hang under the single "npc" literal, so a full call looks like /npc task
        // <selector> mining; intermediate nodes such as "task" or "skill" have no executes of
        // their own, so they cannot be run with missing arguments.
        dispatcher.register(
            class_2170.method_9247("npc")
                // 召唤NPC
                .then(class_2170.method_9247("summon")
                    .executes(NPCCommand::summonNPC)
                )
                
                // 设置任务
                .then(class_2170.method_9247("task")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("task", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Suggestions are only tab-completion hints:
                                // StringArgumentType.word() still accepts any single word, so
                                // setTask must validate the value itself.
                                builder.suggest("idle");
                                builder.suggest("following");
                                builder.suggest("mining");
                                builder.suggest("fighting");
                                builder.suggest("collecting");
                                builder.suggest("guarding");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::setTask)
                        )
                    )
                )
                
                // 技能学习
                .then(class_2170.method_9247("skill")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("skill", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // As with tasks, these hints do not limit input; learnSkill
                                // rejects any word that is missing from its cost table.
                                builder.suggest("autosmelt");
                                builder.suggest("fortune");
                                builder.suggest("looting");
                                builder.suggest("areamining");
                                builder.suggest("teleport");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::learnSkill)
                        )
                    )
                )
                
                // 设置等级
                .then(class_2170.method_9247("level")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 100))
                            .executes(NPCCommand::setLevel)
                        )
                    )
                )
                
                // 添加经验
                .then(class_2170.method_9247("exp")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1, 10000))
                            .executes(NPCCommand::addExperience)
                        )
                    )
                )
                
                // 查看统计
                .then(class_2170.method_9247("stats")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .executes(NPCCommand::showStats)
                    )
                )
                
                // 传送到玩家
                .then(class_2170.method_9247("teleport")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .executes(NPCCommand::teleportToPlayer)
                    )
                )
                
                // 与NPC聊天
                .then(class_2170.method_9247("chat")
                    .then(class_2170.method_9244("message", StringArgumentType.greedyString())
                        .executes(NPCCommand::chatWithNPC)
                    )
                )
                
                // 设置语言
                .then(class_2170.method_9247("language")
                    .then(class_2170.method_9244("npc", class_2186.method_9309())
                        .then(class_2170.method_9244("lang", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                // Only these two codes are suggested, but any single word reaches
                                // setLanguage.
                                builder.suggest("zh_cn");
                                builder.suggest("en_us");
                                return builder.buildFuture();
                            })
                            .executes(NPCCommand::setLanguage)
                        )
                    )
                )
        );
    }
    
    /**
     * 召唤NPC
     */
    private static int summonNPC(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        
        try {
            // The command is refused when the source has no player, for example the server
            // console, because the spawn position is taken from that player.
            if (source.method_44023() == null) {
                source.method_9213(class_2561.method_43470("§c只有玩家可以召唤NPC"));
                return 0;
            }
            
            class_3222 player = source.method_44023();
            class_3218 world = source.method_9225();
            
            // The entity is built with the registered NPC_HELPER type in the source's world, then
            // placed at the player's exact x, y, z before it is added, so it appears where the
            // player stands.
            NPCHelperEntity npc = new NPCHelperEntity(
                ModEntities.NPC_HELPER,
                world
            );
            
            npc.method_5814(
                player.method_23317(),
                player.method_23318(),
                player.method_23321()
            );
            
            // Adding the entity to the world is what makes it exist in the game; without this call
            // the constructed NPC is never placed.
            world.method_8649(npc);
            
            source.method_45068(class_2561.method_43470("§a已召唤NPC助手！"));
            source.method_45068(class_2561.method_43470("§7空手右键点击认主 | 镐=挖矿 | 剑=战斗 | 箱子=收集 | 盾=守卫"));
            
            return 1;
        } catch (Exception e) {
            // Any exception during construction or spawning is reported with its message and
            // counted as a failure.
            source.method_9213(class_2561.method_43470("§c召唤NPC失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 设置任务
     */
    private static int setTask(CommandContext<class_2168> context) {
        try {
            // Resolving the single-entity selector throws when it matches nothing; the outer catch
            // turns that into an error message.
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            String taskName = StringArgumentType.getString(context, "task");
            
            NPCHelperEntity.NPCTask task;
            try {
                // valueOf needs the exact constant name, so the word is upper-cased first:
                // "mining" would match a constant MINING. A word with no matching constant throws
                // IllegalArgumentException, which is caught here so the error names the bad word
                // instead of falling to the generic handler.
                task = NPCHelperEntity.NPCTask.valueOf(taskName.toUpperCase());
            } catch (IllegalArgumentException e) {
                context.getSource().method_9213(class_2561.method_43470("§c无效的任务: " + taskName));
                return 0;
            }
            
            npc.setTask(task);
            
            // The confirmation always uses the task's Chinese name from getName("zh_cn"), whatever
            // language was set on the NPC with /npc language.
            context.getSource().method_45068(class_2561.method_43470(String.format(
                "§a已设置NPC任务为: §e%s",
                task.getName("zh_cn")
            )));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c设置任务失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 学习技能
     */
    private static int learnSkill(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            String skillName = StringArgumentType.getString(context, "skill");
            
            // 技能点消耗
            int cost = switch (skillName.toLowerCase()) {
                case "autosmelt" -> 1;
                case "fortune", "looting" -> 2;
                case "areamining", "teleport" -> 3;
                default -> 0;
            };
            
            if (cost == 0) {
                context.getSource().method_9213(class_2561.method_43470("§c无效的技能: " + skillName));
                return 0;
            }
            
            // learnSkill decides whether the NPC can afford the skill and has not learned it yet.
            // A false result gets one message covering both reasons, because the boolean cannot
            // tell them apart.
            if (npc.learnSkill(skillName, cost)) {
                context.getSource().method_45068(class_2561.method_43470(String.format(
                    "§a已学习技能: §e%s §7(消耗 %d 技能点)",
                    skillName,
                    cost
                )));
                return 1;
            } else {
                context.getSource().method_9213(class_2561.method_43470("§c技能点不足或已学习"));
                return 0;
            }
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c学习技能失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 设置等级
     */
    private static int setLevel(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            // The argument type already limits the target to 1..100, and the branch needs
            // permission level 2, so only that range reaches this code.
            int level = IntegerArgumentType.getInteger(context, "level");
            
            // 通过添加足够的经验来提升等级
            int currentLevel = npc.getLevel();
            if (level < currentLevel) {
                context.getSource().method_9213(class_2561.method_43470("§c目标等级不能低于当前等级: " + currentLevel));
                return 0;
            }
            // Experience for going from level i to i+1 is taken as i*100. For example, 3 -> 5 adds
            // 300 + 400 = 700. A target below the current level is rejected above, since the level
            // cannot be lowered, and the current level itself adds 0. The largest sum, 1 -> 100, is
            // 495000, so the int cannot overflow.
            int requiredExp = 0;
            for (int i = currentLevel; i < level; i++) {
                requiredExp += i * 100;
            }
            // The whole sum goes in one call; even when it is 0, the success message below is
            // still sent.
            npc.addExperience(requiredExp);
            
            context.getSource().method_45068(class_2561.method_43470(String.format(
                "§a已设置NPC等级为: §e%d",
                level
            )));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c设置等级失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 添加经验
     */
    private static int addExperience(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            // The argument limits amounts to 1..10000, and the branch needs permission level 2;
            // the value goes to the entity unchanged.
            int amount = IntegerArgumentType.getInteger(context, "amount");
            npc.addExperience(amount);
            
            context.getSource().method_45068(class_2561.method_43470(String.format(
                "§a已添加 §e%d §a经验",
                amount
            )));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c添加经验失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 显示统计
     */
    private static int showStats(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            // Only the current task is printed under the header, again by its Chinese name.
            context.getSource().method_45068(class_2561.method_43470("§6=== NPC助手统计 ==="));
            context.getSource().method_45068(class_2561.method_43470(String.format(
                "§e当前任务: §a%s",
                npc.getCurrentTask().getName("zh_cn")
            )));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c查看统计失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 传送到玩家身边
     */
    private static int teleportToPlayer(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            // The NPC is resolved and type-checked first, so when both checks would fail, a
            // selector or type error is reported before the missing player.
            class_3222 player = context.getSource().method_44023();
            if (player == null) {
                context.getSource().method_9213(class_2561.method_43470("§c只有玩家可以执行此命令"));
                return 0;
            }
            
            // The NPC is moved to the player's exact coordinates.
            npc.method_20620(
                player.method_23317(),
                player.method_23318(),
                player.method_23321()
            );
            
            context.getSource().method_45068(class_2561.method_43470("§aNPC已传送到你身边"));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c传送失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 设置语言
     */
    private static int setLanguage(CommandContext<class_2168> context) {
        try {
            class_1297 entity = class_2186.method_9313(context, "npc");
            
            if (!(entity instanceof NPCHelperEntity npc)) {
                context.getSource().method_9213(class_2561.method_43470("§c选择的不是NPC助手"));
                return 0;
            }
            
            String lang = StringArgumentType.getString(context, "lang");
            // The word is passed straight through, without being checked against the suggested
            // codes.
            npc.setLanguage(lang);
            
            context.getSource().method_45068(class_2561.method_43470(String.format(
                "§a已设置NPC语言为: §e%s",
                lang
            )));
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c设置语言失败: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 与NPC聊天
     */
    private static int chatWithNPC(CommandContext<class_2168> context) {
        try {
            class_2168 source = context.getSource();
            // The chat branch takes no selector: its target is found around the player, so it
            // needs a player source.
            class_3222 player = source.method_44023();
            
            if (player == null) {
                source.method_9213(class_2561.method_43470("§c只有玩家可以使用此命令"));
                return 0;
            }
            
            // greedyString takes the whole rest of the input, spaces included, so a message can be
            // a full sentence.
            String message = StringArgumentType.getString(context, "message");
            
            // 查找玩家附近的NPC助手
            class_238 searchBox = player.method_5829().method_1014(64.0);
            List<NPCHelperEntity> npcs = player.method_37908().method_8390(
                NPCHelperEntity.class,
                searchBox,
                npc -> npc.getOwnerUuid() != null && npc.getOwnerUuid().equals(player.method_5667())
            );
            
            if (npcs.isEmpty()) {
                source.method_9213(class_2561.method_43470("§c附近没有找到你的NPC助手！"));
                return 0;
            }
            
            // 使用最近的NPC
            NPCHelperEntity nearest = npcs.stream()
                .min(Comparator.comparingDouble(npc -> npc.method_5858(player)))
                .orElse(npcs.get(0));
            
            // 发送玩家消息
            player.method_7353(class_2561.method_43470("§7[你] §f" + message), false);
            
            // 获取NPC回复
            List<String> responses = nearest.handleChatMessage(message);
            
            // 发送NPC回复
            for (String response : responses) {
                // Each string from handleChatMessage becomes its own chat line; an empty list
                // sends nothing after the echo, yet the command still returns 1.
                player.method_7353(class_2561.method_43470("§6[NPC] " + response), false);
            }
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c聊天失败: " + e.getMessage()));
            return 0;
        }
    }
}
