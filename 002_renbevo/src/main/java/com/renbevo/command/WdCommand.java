/*
 * Registers the /wd command tree and sends each subcommand to a private handler. A bare dimension
 * word teleports the caller there, "<dim> return" sends them back, and "<dim> info" prints a
 * description; list, help and return also stand alone. teleport, returnFrom and info switch on the
 * same string names that register passes, so a dimension needs its node in register and a matching
 * case in each helper. Most dimensions hand off to their own dimension classes. deepdark, zombie
 * and monstercity are looked up as worlds here, and the caller is placed at 0, 64, 0. Failures go
 * back to the command source as chat text rather than being thrown.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.chaos.dimension.ChaosDimension;
import com.renbevo.inferno.dimension.InfernoDimension;
import com.renbevo.sky.dimension.SkyDimension;
import com.renbevo.timerift.dimension.TimeRiftDimension;
import com.renbevo.twilight.dimension.TwilightDimension;
import com.renbevo.voidabyss.dimension.VoidAbyssDimension;
import com.renbevo.woodenman.dimension.WoodenManDimension;
import com.renbevo.world.dimension.LingxiaoDimension;

import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * 维度传送指令 /wd
 *
 * 可用命令：
 *   /wd lingxiao  — 进入凌霄幻域（仙侠风格）
 *   /wd chaos     — 进入混沌裂界
 *   /wd return    — 从任意维度返回主世界
 *   /wd list      — 显示可用维度列表
 */
public class WdCommand {

    /**
     * Registry key made from namespace renbevo and path deep_dark_realm. teleport uses it for a
     * direct world lookup because no dimension class is called for deepdark. If no world is
     * registered under this key, the lookup yields null and the caller gets the not-loaded message
     * from fail.
     */
    private static final net.minecraft.class_5321<net.minecraft.class_1937> DEEP_DARK_KEY =
            net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_41223,
                new net.minecraft.class_2960("renbevo", "deep_dark_realm"));
    /**
     * Key for the zombie world, built the same way as DEEP_DARK_KEY and used only by the zombie
     * case in teleport.
     */
    private static final net.minecraft.class_5321<net.minecraft.class_1937> ZOMBIE_KEY =
            net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_41223,
                new net.minecraft.class_2960("renbevo", "zombie_world"));

    /**
     * Builds the whole tree in one register call. Every executes lambda returns 1, so Brigadier
     * counts the command as a success even when the handler only printed an error. This happens
     * because the handlers report failures as messages instead of throwing.
     */
    public static void register(CommandDispatcher<net.minecraft.class_2168> dispatcher) {
        // Each word passed to class_2170.method_9247 becomes a node, and each .then nests the next
        // word under it. That nesting gives "/wd chaos return" its own branch, separate from the
        // top-level "/wd return".
        dispatcher.register(
            class_2170.method_9247("wd")

                // /wd（无参数 = list）
                .executes(ctx -> {
                    // With no further word, /wd shows the same text as /wd list.
                    showList(ctx.getSource());
                    return 1;
                })

                // /wd help
                .then(class_2170.method_9247("help")
                    .executes(ctx -> { showHelp(ctx.getSource()); return 1; })
                )

                // /wd list
                .then(class_2170.method_9247("list")
                    .executes(ctx -> { showList(ctx.getSource()); return 1; })
                )

                // /wd return
                .then(class_2170.method_9247("return")
                    .executes(ctx -> { returnToOverworld(ctx.getSource()); return 1; })
                )

                // /wd lingxiao
                .then(class_2170.method_9247("lingxiao")
                    .executes(ctx -> { teleport(ctx.getSource(), "lingxiao"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "lingxiao"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "lingxiao"); return 1; })
                    )
                )

                // /wd chaos
                .then(class_2170.method_9247("chaos")
                    .executes(ctx -> { teleport(ctx.getSource(), "chaos"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "chaos"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "chaos"); return 1; })
                    )
                )

                // /wd twilight
                .then(class_2170.method_9247("twilight")
                    .executes(ctx -> { teleport(ctx.getSource(), "twilight"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "twilight"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "twilight"); return 1; })
                    )
                )

                // /wd sky
                .then(class_2170.method_9247("sky")
                    .executes(ctx -> { teleport(ctx.getSource(), "sky"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "sky"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "sky"); return 1; })
                    )
                )

                // /wd deepdark
                .then(class_2170.method_9247("deepdark")
                    .executes(ctx -> { teleport(ctx.getSource(), "deepdark"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "deepdark"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "deepdark"); return 1; })
                    )
                )

                // /wd inferno
                .then(class_2170.method_9247("inferno")
                    .executes(ctx -> { teleport(ctx.getSource(), "inferno"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "inferno"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "inferno"); return 1; })
                    )
                )

                // /wd voidabyss
                .then(class_2170.method_9247("voidabyss")
                    .executes(ctx -> { teleport(ctx.getSource(), "voidabyss"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "voidabyss"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "voidabyss"); return 1; })
                    )
                )

                // /wd timerift
                .then(class_2170.method_9247("timerift")
                    .executes(ctx -> { teleport(ctx.getSource(), "timerift"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "timerift"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "timerift"); return 1; })
                    )
                )
                // /wd woodenman
                .then(class_2170.method_9247("woodenman")
                    .executes(ctx -> { teleport(ctx.getSource(), "woodenman"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "woodenman"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "woodenman"); return 1; })
                    )
                )
                // /wd monstercity
                .then(class_2170.method_9247("monstercity")
                    .executes(ctx -> { teleport(ctx.getSource(), "monstercity"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "monstercity"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "monstercity"); return 1; })
                    )
                )
                .then(class_2170.method_9247("zombie")
                    .executes(ctx -> { teleport(ctx.getSource(), "zombie"); return 1; })
                    .then(class_2170.method_9247("return")
                        .executes(ctx -> { returnFrom(ctx.getSource(), "zombie"); return 1; })
                    )
                    .then(class_2170.method_9247("info")
                        .executes(ctx -> { info(ctx.getSource(), "zombie"); return 1; })
                    )
                )
        );
    }

    // ========== 执行方法 ==========

    private static void teleport(net.minecraft.class_2168 src, String dim) {
        // The try covers getting the player too, so an exception from any step, including that
        // first one, ends in the catch below instead of escaping the command.
        try {
            net.minecraft.class_3222 p = src.method_9207();
            // Switches on the literal word that register passed. There is no default branch, so a
            // name with no case leaves the switch without moving anyone or sending a message.
            switch (dim) {
                case "lingxiao":
                    // The result of this call is not checked here, unlike chaos and sky. A failure
                    // inside it only shows if it throws.
                    LingxiaoDimension.teleportPlayer(p);
                    break;
                case "chaos":
                    // chaos and sky return a boolean, so a false result turns into the not-loaded
                    // message from fail.
                    if (!ChaosDimension.teleportPlayer(p)) fail(src, dim);
                    break;
                case "twilight":
                    TwilightDimension.teleportPlayer(p);
                    break;
                case "sky":
                    if (!SkyDimension.teleportPlayer(p)) fail(src, dim);
                    break;
                // The braces give this case its own scope. That lets the local w be declared again
                // in the monstercity and zombie cases.
                case "deepdark": {
                    net.minecraft.class_3218 w = src.method_9211().method_3847(DEEP_DARK_KEY);
                    // The break inside the if leaves the switch before the move. A missing world
                    // therefore never reaches the teleport call and the player stays where they
                    // were.
                    if (w == null) { fail(src, dim); break; }
                    // The arrival point is fixed at x 0, y 64, z 0, and both float arguments are
                    // 0. Nothing here checks which blocks are at that spot.
                    p.method_14251(w, 0.0D, 64.0D, 0.0D, 0.0f, 0.0f);
                    p.method_7353(class_2561.method_43470("§3§l⚠ 深暗之域！ /wd deepdark return 返回"), false);
                    break;
                }
                case "inferno":
                    InfernoDimension.teleportPlayer(p);
                    break;
                case "voidabyss":
                    VoidAbyssDimension.teleportPlayer(p);
                    break;
                case "timerift":
                    TimeRiftDimension.teleportToTimeRift(p);
                    break;
                case "woodenman":
                    WoodenManDimension.teleportPlayer(p);
                    break;
                case "monstercity": {
                    // The world comes from MonsterCityRegistry.getWorld, given the same object
                    // from src.method_9211() that the key lookups use. A null result is handled
                    // like the deepdark case.
                    net.minecraft.class_3218 w = com.renbevo.monstercity.dimension.MonsterCityRegistry.getWorld(src.method_9211());
                    if (w == null) { fail(src, dim); break; }
                    p.method_14251(w, 0.0D, 64.0D, 0.0D, 0.0f, 0.0f);
                    p.method_7353(class_2561.method_43470("§4§l⚠ 怪物之城！ /wd monstercity return 返回"), false);
                    break;
                }
                case "zombie": {
                    net.minecraft.class_3218 w = src.method_9211().method_3847(ZOMBIE_KEY);
                    if (w == null) { fail(src, dim); break; }
                    p.method_14251(w, 0.0D, 64.0D, 0.0D, 0.0f, 0.0f);
                    // The 50-day rule is only printed here. The zombie return subcommand goes
                    // through returnFrom's default branch, which moves the player back with no
                    // check.
                    p.method_7353(class_2561.method_43470("§c§l⚠ 僵尸维度！生存50天才能离开！ /wd zombie return 强制返回"), false);
                    break;
                }
            }
        } catch (Exception e) {
            // The message is built from the exception text. If e.getMessage() is null, string
            // concatenation prints the word null after the prefix.
            src.method_9226(() -> class_2561.method_43470("§c传送失败: " + e.getMessage()), false);
        }
    }

    /**
     * Dimensions with their own class return through that class's teleportToOverworld.
     * monstercity, zombie, deepdark (which has no case) and any unknown name all share the default
     * branch.
     */
    private static void returnFrom(net.minecraft.class_2168 src, String dim) {
        try {
            net.minecraft.class_3222 p = src.method_9207();
            switch (dim) {
                // Return values from these teleportToOverworld calls are ignored, so only a thrown
                // exception produces the failure message.
                case "lingxiao":   LingxiaoDimension.teleportToOverworld(p); break;
                case "chaos":      ChaosDimension.teleportToOverworld(p);    break;
                case "twilight":   TwilightDimension.teleportToOverworld(p); break;
                case "sky":        SkyDimension.teleportToOverworld(p);      break;
                case "inferno":
                    InfernoDimension.teleportToOverworld(p);
                    break;
                case "voidabyss":
                    VoidAbyssDimension.teleportToOverworld(p);
                    break;
                case "timerift":
                    TimeRiftDimension.teleportToOverworld(p);
                    break;
                case "woodenman":  WoodenManDimension.teleportToOverworld(p); break;
                // These labels only mark which names rely on the default branch; removing them
                // would not change behavior.
                case "monstercity": // fall through
                case "zombie":     // fall through
                default: {
                    // 通用：返回主世界出生点
                    net.minecraft.class_3218 ow = src.method_9211().method_30002();
                    // sp is the overworld position used as the arrival point. The player lands one
                    // block above it in y, so a stored position of (10, 70, -5) puts them at (10,
                    // 71, -5), with x and z passed as whole numbers.
                    net.minecraft.class_2338 sp = ow.method_43126();
                    p.method_14251(ow, sp.method_10263(), sp.method_10264() + 1, sp.method_10260(), 0.0f, 0.0f);
                    p.method_7353(class_2561.method_43470("§a✓ 已返回主世界"), false);
                    break;
                }
            }
        } catch (Exception e) {
            // Like teleport's catch, this reports the exception text, and a null message prints as
            // null.
            src.method_9226(() -> class_2561.method_43470("§c返回失败: " + e.getMessage()), false);
        }
    }

    /**
     * Uses the same arrival logic as returnFrom's default branch, no matter which world the player
     * is in. It does not call any dimension class's teleportToOverworld.
     */
    private static void returnToOverworld(net.minecraft.class_2168 src) {
        try {
            net.minecraft.class_3222 p = src.method_9207();
            // The overworld comes from the same object as every other lookup here.
            net.minecraft.class_3218 ow = src.method_9211().method_30002();
            net.minecraft.class_2338 sp = ow.method_43126();
            p.method_14251(ow, sp.method_10263(), sp.method_10264() + 1, sp.method_10260(), 0.0f, 0.0f);
            p.method_7353(class_2561.method_43470("§a✓ 已返回主世界"), false);
        } catch (Exception e) {
            // Unlike the other handlers' catches, this one leaves out the exception text, so the
            // cause does not show in chat.
            src.method_9226(() -> class_2561.method_43470("§c返回失败"), false);
        }
    }

    /**
     * Shared by teleport for every null world and every false result. The message names the
     * dimension by its command word, for example "✗ chaos 维度未加载，请重启服务器".
     */
    private static void fail(net.minecraft.class_2168 src, String dim) {
        src.method_9226(() -> class_2561.method_43470(
            "§c✗ " + dim + " 维度未加载，请重启服务器"), false);
    }

    /**
     * Picks one multi-line message per name and sends it as a single text. Each \n starts a new
     * chat line, and each § code sets the color or style of the text after it.
     */
    private static void info(net.minecraft.class_2168 src, String dim) {
        String msg;
        switch (dim) {
            case "lingxiao":
                msg = "§e§l凌霄幻域\n§7仙侠风格维度，特有矿石和Boss（天帝）\n§7进入: 10个哭泣黑曜石框架 + 水桶激活\n§b/wd lingxiao return §7— 返回";
                break;
            case "chaos":
                msg = "§8§l混沌裂界\n§7红黑裂缝地形，混沌矿石，强力Boss\n§7进入: 10个下界合金框架 + 末影之眼激活\n§b/wd chaos return §7— 返回";
                break;
            case "twilight":
                msg = "§5§l暮光森林\n§7神秘迷雾森林，森林野狼，特殊宝箱\n§7进入: 8个暮光门框 + 暮光点火石激活\n§b/wd twilight return §7— 返回";
                break;
            case "sky":
                msg = "§b§l天之域\n§7浮空岛屿，踩空即死！海晶灯发光\n§7进入: 10个海晶灯框架 + 雪球激活\n§b/wd sky return §7— 返回";
                break;
            case "deepdark":
                msg = "§3§l深暗之域\n§7Sculk蔓延，深渊守望者和幽匿议长Boss\n§7进入: 紫水晶碎片右键强化深板岩\n§b/wd deepdark return §7— 返回";
                break;
            case "inferno":
                msg = "§4§l炼狱界\n§7熔岩海+灼烧柱，极度危险！几乎全是岩浆\n§7需要火焰抵抗才能生存！\n§b/wd inferno return §7— 返回";
                break;
            case "voidabyss":
                msg = "§5§l虚空深渊\n§7悬浮岛，酸雾持续中毒+凋零，踩空即死！\n§7只能跳跃/飞行通行，末影水晶宝箱\n§b/wd voidabyss return §7— 返回";
                break;
            case "timerift":
                msg = "§9§l时间裂缝\n§7时间已破碎！每10秒随机极速/极慢+失明\n§7持续凋零伤害，掉入熔岩海即死！\n§b/wd timerift return §7— 返回";
                break;
            case "woodenman":
                msg = "§a§l木头人维度\n§7神秘木头人Boss：被看着静止，不看极速！\n§7需要独特策略击败\n§b/wd woodenman return §7— 返回";
                break;
            case "monstercity":
                msg = "§4§l怪物之城\n§775个超级Boss：城市暴君/暗影巨神/钢铁城主/毒化女王/黑暗主宰\n§7最高HP 10000，特殊掉落\n§b/wd monstercity return §7— 返回";
                break;
            case "zombie":
                msg = "§c§l僵尸维度\n§7末日废城地形，生存50天才能主动离开！\n§7进入: 灵魂沙框架 + 5腐肉 + 1末影珍珠\n§b/wd zombie return §7— 强制返回";
                break;
            // A name wired into register without a case here prints this unknown-dimension line
            // with the raw word appended.
            default:
                msg = "§c未知维度: " + dim;
        }
        // finalMsg holds the chosen text for the lambda passed to method_9226, which builds the
        // message when called.
        final String finalMsg = msg;
        src.method_9226(() -> class_2561.method_43470(finalMsg), false);
    }

    /**
     * The list is fixed text with no link to register. Adding, renaming or removing a subcommand
     * there means editing these lines by hand.
     */
    private static void showList(net.minecraft.class_2168 src) {
        src.method_9226(() -> class_2561.method_43470(
            "§6§l══ /wd 维度传送命令 ══\n" +
            "§e  /wd lingxiao  §8——§7 凌霄幻域（仙侠）\n" +
            "§8  /wd chaos     §8——§7 混沌裂界（红黑地形）\n" +
            "§5  /wd twilight  §8——§7 暮光森林（迷雾）\n" +
            "§b  /wd sky       §8——§7 天之域（浮空岛）\n" +
            "§3  /wd deepdark  §8——§7 深暗之域（Sculk）\n" +
            "§4  /wd inferno   §8——§7 炼狱界（岩浆海）\n" +
            "§5  /wd voidabyss §8——§7 虚空深渊（悬浮岛）\n" +
            "§9  /wd timerift  §8——§7 时间裂缝（时间破碎）\n" +
            "§a  /wd woodenman §8——§7 木头人维度\n" +
            "§4  /wd monstercity §8——§7 怪物之城（5 Boss）\n" +
            "§c  /wd zombie    §8——§7 僵尸维度（50天逃脱）\n" +
            "§7  /wd <维度> return §8—§7 返回主世界\n" +
            "§7  /wd <维度> info   §8—§7 查看维度详情\n" +
            "§7  /wd return        §8—§7 从任意维度返回\n" +
            "§7  /wd help          §8—§7 完整玩法指南"
        ), false);
    }

    /**
     * The guide is one literal string. The entry steps and Boss health numbers shown here are
     * display text only and are not read from any dimension code in this file.
     */
    private static void showHelp(net.minecraft.class_2168 src) {
        src.method_9226(() -> class_2561.method_43470(
            "§6§l══ 维度玩法指南 ══\n\n" +
            "§e§l【凌霄幻域】§7 /wd lingxiao\n" +
            "  进入: 10块哭泣黑曜石框架 + 水桶点击激活\n" +
            "  内容: 仙侠地形 | 凌霄矿石→凌霄锭 | 黄金士兵Boss | 天帝终Boss\n" +
            "  奖励: 凌霄装备、仙女图腾\n\n" +
            "§8§l【混沌裂界】§7 /wd chaos\n" +
            "  进入: 10块下界合金框架 + 末影之眼激活\n" +
            "  内容: 红黑裂缝地形 | 混沌岩矿石 | 混沌Boss\n" +
            "  奖励: 混沌精华→混沌装备\n\n" +
            "§5§l【暮光森林】§7 /wd twilight\n" +
            "  进入: 8块暮光门框 + 暮光点火石（末影之眼+暮光水晶合成）激活\n" +
            "  内容: 迷雾森林 | 森林野狼 | 特殊宝箱\n\n" +
            "§b§l【天之域】§7 /wd sky\n" +
            "  进入: 10个海晶灯围成框架 + 雪球右键激活\n" +
            "  ⚠ 踩空即死！岛间只能跳跃或飞行\n\n" +
            "§3§l【深暗之域】§7 /wd deepdark\n" +
            "  进入: 紫水晶碎片右键强化深板岩\n" +
            "  Boss: 深渊守望者(HP2000) | 幽匿议长(HP4000)\n\n" +
            "§4§l【炼狱界】§7 /wd inferno\n" +
            "  ⚠ 必须携带火焰抵抗！地面几乎全是岩浆\n" +
            "  内容: 熔岩海 | 灼烧柱 | 地下熔岩洞\n\n" +
            "§5§l【虚空深渊】§7 /wd voidabyss\n" +
            "  ⚠ 酸雾持续中毒+凋零！悬浮岛间需飞行\n" +
            "  内容: 末影水晶岛→末影箱宝藏\n\n" +
            "§9§l【时间裂缝】§7 /wd timerift\n" +
            "  ⚠ 极度危险！每10秒随机极速/极慢+失明\n" +
            "  每30秒随机凋零爆发！y<15是熔岩海！\n\n" +
            "§a§l【木头人维度】§7 /wd woodenman\n" +
            "  进入: 木头框架传送门激活\n" +
            "  机制: 被看着时静止，不看时极速移动！\n\n" +
            "§4§l【怪物之城】§7 /wd monstercity\n" +
            "  5个超级Boss: 城市暴君(2000) | 暗影巨神(3000)\n" +
            "             钢铁城主(5000) | 毒化女王(4000) | 黑暗主宰(10000)\n\n" +
            "§c§l【僵尸维度】§7 /wd zombie\n" +
            "  进入: 灵魂沙框架 + 5腐肉+1末影珍珠激活\n" +
            "  ⚠ 进入后需生存50天才能主动离开！\n\n" +
            "§7  /wd <维度> return §8— 返回主世界\n" +
            "§7  /wd return §8— 从任意地方返回主世界\n" +
            "§6  放大镜右键方块/生物进入微观世界 → /microreturn 返回"
        ), false);
    }
}
