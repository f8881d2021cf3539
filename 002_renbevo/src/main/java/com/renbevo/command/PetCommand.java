/*
 * Builds the /pet command tree, in which each branch reads its arguments and delegates to
 * PetSystem. The bare command only prints a usage line. tame and summon turn PetSystem's boolean
 * result into 1 or 0, while feed and list always report 1. tame passes the method_5864 result of
 * the selected entity, not the entity itself, together with a name read by
 * StringArgumentType.string(), so a quoted name may contain spaces.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.renbevo.system.PetSystem;

import java.util.UUID;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /pet 宠物命令
 *
 * 用法:
 *   /pet tame <实体> <名字>  → 驯服所选生物为宠物
 *   /pet summon <宠物ID>     → 召唤宠物 (ID 见 /pet list)
 *   /pet feed                → 喂食召唤中的宠物
 *   /pet list                → 查看宠物列表
 */
public class PetCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pet")
            .executes(ctx -> {
                // The bare /pet only sends feedback and reports 1; it runs no pet action.
                ctx.getSource().method_45068(class_2561.method_43470(
                    "§e用法: /pet tame <实体> <名字> | summon <宠物ID> | feed | list"));
                return 1;
            })
            .then(class_2170.method_9247("tame")
                .then(class_2170.method_9244("entity", class_2186.method_9309())
                    .then(class_2170.method_9244("name", StringArgumentType.string())
                        .executes(ctx -> PetSystem.tamePet(ctx.getSource().method_9207(),
                            class_2186.method_9313(ctx, "entity").method_5864(),
                            StringArgumentType.getString(ctx, "name")) ? 1 : 0))))
            .then(class_2170.method_9247("summon")
                .then(class_2170.method_9244("id", StringArgumentType.word())
                    .executes(ctx -> {
                        class_3222 player = ctx.getSource().method_9207();
                        // id is read with word(), which accepts letters, digits and hyphens, so
                        // the usual hyphenated UUID text fits in a single argument.
                        String id = StringArgumentType.getString(ctx, "id");
                        UUID petId;
                        try {
                            // UUID.fromString throws IllegalArgumentException on malformed text.
                            // The catch turns that into an error message and result 0, so
                            // summonPet is called only with a parsed UUID.
                            petId = UUID.fromString(id);
                        } catch (IllegalArgumentException e) {
                            ctx.getSource().method_9213(class_2561.method_43470("§c无效的宠物ID: " + id));
                            return 0;
                        }
                        // The command result follows summonPet's boolean: true gives 1 and false
                        // gives 0.
                        return PetSystem.summonPet(player, petId) ? 1 : 0;
                    })))
            .then(class_2170.method_9247("feed")
                .executes(ctx -> { PetSystem.feedPet(ctx.getSource().method_9207()); return 1; }))
            .then(class_2170.method_9247("list")
                .executes(ctx -> { PetSystem.listPets(ctx.getSource().method_9207()); return 1; }))
        );
    }
}
