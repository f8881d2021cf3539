/*
 * Registers the chat commands for twelve custom realms, a set of riding commands for a tamed
 * dragon, and an overview listing that /dimensions, /dimensions list and /dim all print. Each
 * realm command gets the same three-part shape: the bare literal teleports the caller in, a
 * "return" child built by ret sends them back, and an "info" child built by info prints a fixed
 * description. Every realm entry and return executor runs inside safeTeleport, so exceptions
 * become a red chat message and a result of 0 instead of reaching the dispatcher. The realm
 * classes own the actual teleport logic; this class only checks "already there" and "not loaded"
 * where those classes expose such checks.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.renbevo.chaos.dimension.ChaosDimension;
import com.renbevo.endrealm.dimension.EndRealmDimension;
import com.renbevo.entity.dragon.TamedEnderDragonEntity;
import com.renbevo.heaven.dimension.HeavenDimension;
import com.renbevo.hellrealm.dimension.HellRealmDimension;
import com.renbevo.inferno.dimension.InfernoDimension;
import com.renbevo.sky.dimension.SkyDimension;
import com.renbevo.timerift.dimension.TimeRiftDimension;
import com.renbevo.twilight.dimension.TwilightDimension;
import com.renbevo.voidabyss.dimension.VoidAbyssDimension;
import com.renbevo.woodenman.dimension.WoodenManDimension;
import com.renbevo.world.dimension.LingxiaoDimension;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * 整合 12 个维度传送命令：
 *   - null 检查防崩溃
 *   - 防止重复传送
 *   - return 命令安全返回
 *   - 统一 try-catch 保护
 */
public class AllDimensionCommands {

    /**
     * Registry key for the deep-dark realm, built from namespace "renbevo" and path
     * "deep_dark_realm"; unlike the other realms it has no helper class here, so this key drives
     * both the world lookup and the "already there" comparison below.
     */
    private static final class_5321<class_1937> DEEP_DARK_KEY =
            class_5321.method_29179(class_7924.field_41223, new class_2960("renbevo", "deep_dark_realm"));

    /**
     * Must be called with the server's dispatcher before these commands can be typed; each
     * dispatcher.register call adds one root literal, and the .then children are attached before
     * registration, so "chaos return" is parsed as literal "chaos" followed by literal "return".
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {

        // ========== /chaos ==========
        dispatcher.register(class_2170.method_9247("chaos")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                // The player is resolved inside the safeTeleport lambda, so a source that cannot
                // yield a player is reported through safeTeleport's catch rather than escaping.
                class_3222 p = ctx.getSource().method_9207();
                // The "already here" check runs first and returns 0, so repeating /chaos while
                // inside the realm sends a notice instead of teleporting again.
                if (ChaosDimension.isInChaosRealm(p)) {
                    send(ctx.getSource(), "§8你已经在混沌裂界了！");
                    return 0;
                }
                // teleportPlayer reports success as a boolean; false is treated as the realm not
                // being loaded and yields result 0.
                if (!ChaosDimension.teleportPlayer(p)) {
                    send(ctx.getSource(), "§c✗ 混沌裂界维度未加载，请重启服务器");
                    return 0;
                }
                // Brigadier treats the returned int as the command result: 1 on a completed
                // teleport, 0 on every refusal branch.
                return 1;
            }))
            .then(ret(dispatcher, "chaos return", p -> {
                ChaosDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "chaos",
                "§8§l════ 混沌裂界 Chaos Realm ════\n" +
                "§7  红黑裂缝地形，混沌矿石遍布\n" +
                "§8  进入: §710个下界合金框架 + 末影之眼激活\n" +
                "§8  或命令: §7/chaos\n" +
                "§8  返回: §7/chaos return")));

        // ========== /sky ==========
        dispatcher.register(class_2170.method_9247("sky")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (SkyDimension.isInSkyRealm(p)) {
                    send(ctx.getSource(), "§b你已经在天之域！");
                    return 0;
                }
                // Same boolean contract as the chaos branch: a false return means nothing happened
                // and the player gets the unloaded message.
                if (!SkyDimension.teleportPlayer(p)) {
                    send(ctx.getSource(), "§c✗ 天之域维度未加载");
                    return 0;
                }
                return 1;
            }))
            .then(ret(dispatcher, "sky return", p -> {
                SkyDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "sky",
                "§b§l════ 天之域 Sky Realm ════\n" +
                "§7  浮空岛屿，踩空即死\n" +
                "§b  进入: §710个海晶灯框架 + 雪球激活\n" +
                "§b  或命令: §7/sky\n" +
                "§b  返回: §7/sky return")));

        // ========== /deepdark ==========
        dispatcher.register(class_2170.method_9247("deepdark")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                // The lookup by DEEP_DARK_KEY yields null when no world is registered under that
                // key, which is why the null check must come before any use of darkWorld.
                class_3218 darkWorld = ctx.getSource().method_9211().method_3847(DEEP_DARK_KEY);
                if (darkWorld == null) { send(ctx.getSource(), "§c✗ 深暗之域未加载"); return 0; }
                // Compares registry keys of the player's current world and the target, so the
                // check holds regardless of the player's position inside the realm.
                if (p.method_37908().method_27983().equals(DEEP_DARK_KEY)) {
                    send(ctx.getSource(), "§3你已经在深暗之域！"); return 0;
                }
                // Entry always lands at the fixed point x 0, y 64, z 0 with both rotation angles
                // at 0, whatever the player's position was before.
                p.method_14251(darkWorld, 0.0, 64.0, 0.0, 0.0F, 0.0F);
                p.method_7353(class_2561.method_43470("§3§l⚠ 欢迎来到深暗之域！小心深渊守望者..."), false);
                p.method_7353(class_2561.method_43470("§7  /deepdark return §3— 返回主世界"), false);
                return 1;
            }))
            .then(class_2170.method_9247("return")
                .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                    class_3222 p = ctx.getSource().method_9207();
                    // Return is refused with result 0 unless the player is currently in the
                    // deep-dark realm, so the command cannot be used as a free teleport home from
                    // other worlds.
                    if (!p.method_37908().method_27983().equals(DEEP_DARK_KEY)) {
                        send(ctx.getSource(), "§c✗ 你不在深暗之域！"); return 0;
                    }
                    class_3218 overworld = ctx.getSource().method_9211().method_30002();
                    // Example: if method_43126 gives block position (10, 70, -5), the player is
                    // placed at (10, 71, -5); the int coordinates widen to doubles for
                    // method_14251, and the extra 1 in Y lifts the player one block above that
                    // position.
                    class_2338 spawn = overworld.method_43126();
                    p.method_14251(overworld, spawn.method_10263(), spawn.method_10264() + 1, spawn.method_10260(), 0.0F, 0.0F);
                    p.method_7353(class_2561.method_43470("§a✓ 已返回主世界"), false);
                    return 1;
                })))
            .then(info(dispatcher, "deepdark",
                "§3§l════ 深暗之域 Deep Dark Realm ════\n" +
                "§7  深暗地底，Sculk蔓延，Boss守护\n" +
                "§3  进入: §7紫水晶碎片右键强化深板岩\n" +
                "§3  或命令: §7/deepdark\n" +
                "§3  返回: §7/deepdark return")));

        // ========== /lingxiao ==========
        dispatcher.register(class_2170.method_9247("lingxiao")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                // Exceptions from teleportPlayer are caught and reported here with their own
                // prefix, and execution then falls through to return 1; only a failure in
                // obtaining the player above reaches safeTeleport's handler.
                try { LingxiaoDimension.teleportPlayer(p); }
                catch (Exception e) { send(ctx.getSource(), "§c传送失败: " + e.getMessage()); }
                return 1;
            }))
            .then(ret(dispatcher, "lingxiao return", p -> {
                LingxiaoDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "lingxiao",
                "§5§l════ 凌霄幻域 Lingxiao Realm ════\n" +
                "§7  仙侠·浮空仙岛，仙草遍地\n" +
                "§5  进入: §710个哭泣的黑曜石框架 + 水桶激活\n" +
                "§5  或命令: §7/lingxiao\n" +
                "§5  返回: §7/lingxiao return")));

        // ========== /twilight ==========
        dispatcher.register(class_2170.method_9247("twilight")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (TwilightDimension.isInTwilightForest(p)) {
                    send(ctx.getSource(), "§5你已在暮光森林！"); return 0;
                }
                // No boolean is checked here, so the command returns 1 once teleportPlayer
                // completes without throwing; only an exception changes the result, via
                // safeTeleport.
                TwilightDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "twilight return", p -> {
                TwilightDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "twilight",
                "§5§l════ 暮光森林 Twilight Forest ════\n" +
                "§7  迷雾森林，骑士·巫妖·九头蛇Boss\n" +
                "§5  进入: §78个暮光门框 + 暮光点火石激活\n" +
                "§5  或命令: §7/twilight\n" +
                "§5  返回: §7/twilight return")));

        // ========== /inferno ==========
        dispatcher.register(class_2170.method_9247("inferno")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (InfernoDimension.isInInferno(p)) {
                    send(ctx.getSource(), "§4你已在炼狱界！"); return 0;
                }
                InfernoDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "inferno return", p -> {
                InfernoDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "inferno",
                "§4§l════ 炼狱界 Inferno Realm ════\n" +
                "§7  熔岩海洋，持续灼烧，极度危险！\n" +
                "§4  进入: §7/inferno 命令\n" +
                "§4  返回: §7/inferno return")));

        // ========== /voidabyss ==========
        dispatcher.register(class_2170.method_9247("voidabyss")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (VoidAbyssDimension.isInVoidAbyss(p)) {
                    send(ctx.getSource(), "§5你已在虚空深渊！"); return 0;
                }
                VoidAbyssDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "voidabyss return", p -> {
                VoidAbyssDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "voidabyss",
                "§5§l════ 虚空深渊 Void Abyss ════\n" +
                "§7  悬浮岛·酸雾层·踩空即死\n" +
                "§5  进入: §7/voidabyss 命令\n" +
                "§5  返回: §7/voidabyss return")));

        // ========== /timerift ==========
        dispatcher.register(class_2170.method_9247("timerift")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                // Time Rift, like Wooden Man and Lingxiao, has no "already inside" check in this
                // class, so repeating the command calls the realm's teleport again.
                TimeRiftDimension.teleportToTimeRift(p);
                return 1;
            }))
            .then(ret(dispatcher, "timerift return", p -> {
                TimeRiftDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "timerift",
                "§9§l════ 时间裂缝 Time Rift ════\n" +
                "§7  时间混乱·随机传送·极度危险\n" +
                "§9  进入: §7/timerift 命令\n" +
                "§9  返回: §7/timerift return")));

        // ========== /woodenman ==========
        dispatcher.register(class_2170.method_9247("woodenman")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                WoodenManDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "woodenman return", p -> {
                WoodenManDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "woodenman",
                "§a§l════ 木头人维度 Wooden Man ════\n" +
                "§7  木头人Boss守护，原木建筑林立\n" +
                "§a  进入: §78个原木框架 + 木头人点火石激活\n" +
                "§a  或命令: §7/woodenman\n" +
                "§a  返回: §7/woodenman return")));

        // ========== /endrealm ==========
        dispatcher.register(class_2170.method_9247("endrealm")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (EndRealmDimension.isInEndRealm(p)) {
                    send(ctx.getSource(), "§5你已在末界裂域！"); return 0;
                }
                EndRealmDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "endrealm return", p -> {
                EndRealmDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "endrealm",
                "§5§l════ 末界裂域 End Realm ════\n" +
                "§7  末地附属·Boss末影龙守护·可驯服末影龙\n" +
                "§5  进入: §7末地中，8块末地石框架 + 投掷末影珍珠\n" +
                "§5  或命令: §7/endrealm\n" +
                "§7  驯服: 手持附魔金苹果右键末影龙\n" +
                "§7  骑乘后: WASD控制 | F喷火 | G龙息 | H冲刺\n" +
                "§5  返回: §7/endrealm return")));

        // ========== /hellrealm ==========
        dispatcher.register(class_2170.method_9247("hellrealm")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (HellRealmDimension.isInHellRealm(p)) {
                    send(ctx.getSource(), "§4你已在地府！"); return 0;
                }
                HellRealmDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "hellrealm return", p -> {
                // Hell Realm is the one realm whose return path calls teleportToNether rather than
                // teleportToOverworld, matching its info text, which says the player returns to
                // the Nether.
                HellRealmDimension.teleportToNether(p); return 1;
            }))
            .then(info(dispatcher, "hellrealm",
                "§8§l════ 地府 Hell Realm ════\n" +
                "§7  下界附属·奈何桥·地府大殿·孟婆汤摊\n" +
                "§8  进入: §7下界中，8块灵魂沙框架 + 手持骨头右键激活\n" +
                "§8  或命令: §7/hellrealm\n" +
                "§8  返回: §7/hellrealm return §8(返回下界)")));

        // ========== /heaven ==========
        dispatcher.register(class_2170.method_9247("heaven")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> {
                class_3222 p = ctx.getSource().method_9207();
                if (HeavenDimension.isInHeaven(p)) {
                    send(ctx.getSource(), "§e你已在天庭！"); return 0;
                }
                HeavenDimension.teleportPlayer(p);
                return 1;
            }))
            .then(ret(dispatcher, "heaven return", p -> {
                HeavenDimension.teleportToOverworld(p); return 1;
            }))
            .then(info(dispatcher, "heaven",
                "§e§l════ 天庭 Celestial Realm ════\n" +
                "§7  天宫·浴池·炼丹炉·仙境花园\n" +
                "§e  进入: §7主世界中，8块石英块框架 + 投掷水桶激活\n" +
                "§e  或命令: §7/heaven\n" +
                "§c  ⚠ 仙丹过量（1000刻内3颗）会致死！\n" +
                "§e  返回: §7/heaven return")));

        // ========== /md myl 龙之命令 ==========
        dispatcher.register(class_2170.method_9247("md")
            .then(class_2170.method_9247("myl")
                .then(class_2170.method_9247("t").executes(ctx -> {
                    // These dragon executors are not wrapped in safeTeleport, so an exception from
                    // dragonTeleport or dragonSkill goes to the dispatcher; each returns 1 even
                    // when the helper only printed a "no dragon" message.
                    class_3222 p = ctx.getSource().method_9207();
                    // t passes class_1937.field_25179 and y passes field_25180; the r help text
                    // describes these as the overworld and the Nether respectively.
                    dragonTeleport(p, class_1937.field_25179); return 1;
                }))
                .then(class_2170.method_9247("y").executes(ctx -> {
                    class_3222 p = ctx.getSource().method_9207();
                    dragonTeleport(p, class_1937.field_25180); return 1;
                }))
                .then(class_2170.method_9247("f").executes(ctx -> {
                    class_3222 p = ctx.getSource().method_9207();
                    // The skill is passed as a plain string; f, b and d map to "FIRE_BREATH",
                    // "DRAGON_BREATH" and "DASH", and useSelectedSkill on the dragon decides what
                    // each name does.
                    dragonSkill(p, "FIRE_BREATH"); return 1;
                }))
                .then(class_2170.method_9247("b").executes(ctx -> {
                    class_3222 p = ctx.getSource().method_9207();
                    dragonSkill(p, "DRAGON_BREATH"); return 1;
                }))
                .then(class_2170.method_9247("d").executes(ctx -> {
                    class_3222 p = ctx.getSource().method_9207();
                    dragonSkill(p, "DASH"); return 1;
                }))
                .then(class_2170.method_9247("r").executes(ctx -> {
                    ctx.getSource().method_9226(() -> class_2561.method_43470(
                        "§5§l末影龙骑乘命令:\n" +
                        "§7  /md myl t §8— §5传送龙到主世界\n" +
                        "§7  /md myl y §8— §5传送龙到下界\n" +
                        "§7  /md myl f §8— §c喷火技能\n" +
                        "§7  /md myl b §8— §d龙息技能\n" +
                        "§7  /md myl d §8— §b冲刺技能\n" +
                        "§7  骑乘: 空手右键已驯服的龙"), false); return 1;
                }))));

        // ========== /dimensions 总览 ==========
        dispatcher.register(class_2170.method_9247("dimensions")
            .executes(ctx -> { showDimensions(ctx.getSource()); return 1; })
            .then(class_2170.method_9247("list").executes(ctx -> { showDimensions(ctx.getSource()); return 1; })));
        // /dim is a separate root with no children, so unlike /dimensions it accepts no "list"
        // argument.
        dispatcher.register(class_2170.method_9247("dim").executes(ctx -> {
            showDimensions(ctx.getSource()); return 1;
        }));
    }

    // ==================== 辅助方法 ====================

    private static void showDimensions(class_2168 src) {
        // The text is built inside a supplier, so the string is assembled only when method_9226
        // asks for it; the § pairs are Minecraft formatting codes for colour and bold. It also
        // lists /monstercity, /zombieworld, /itemportal and /microreturn, which register() in this
        // class does not create.
        src.method_9226(() -> class_2561.method_43470(
            "§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
            "§6§l       所有自定义维度 v1.5.3\n" +
            "§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
            "§e§l【主世界附属】\n" +
            "§5  /lingxiao     §8——§7 凌霄幻域（10哭泣黑曜石+水桶）\n" +
            "§b  /sky          §8——§7 天之域（10海晶灯+雪球）\n" +
            "§3  /deepdark     §8——§7 深暗之域（紫水晶碎片+强化深板岩）\n" +
            "§e  /heaven       §8——§7 天庭（8石英块框架+水桶）§c[仙丹！]\n" +
            "§e§l【末地附属】\n" +
            "§5  /endrealm     §8——§7 末界裂域（8末地石框架+末影珍珠）\n" +
            "§e§l【下界附属】\n" +
            "§8  /hellrealm    §8——§7 地府（8灵魂沙框架+骨头激活）\n" +
            "§4  /inferno      §8——§7 炼狱界（危险！岩浆海）\n" +
            "§e§l【特殊维度】\n" +
            "§8  /chaos        §8——§7 混沌裂界（10下界合金+末影之眼）\n" +
            "§5  /twilight     §8——§7 暮光森林（8暮光门框+点火石）\n" +
            "§5  /voidabyss    §8——§7 虚空深渊（踩空即死！）\n" +
            "§9  /timerift     §8——§7 时间裂缝（随机传送！）\n" +
            "§a  /woodenman    §8——§7 木头人维度（8原木+点火石）\n" +
            "§4  /monstercity enter  §8——§7 怪物之城\n" +
            "§c  /zombieworld enter  §8——§7 僵尸维度\n" +
            "§e§l【物品传送门（黑曜石框+特定物品）】\n" +
            "§7  /itemportal list §8— 查看所有物品传送门\n" +
            "§e§l【微观世界】\n" +
            "§7  持放大镜右键方块/生物进入  /microreturn 返回\n" +
            "§6§l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
            "§7 提示: 每个维度命令后加 §ereturn§7 返回，加 §einfo§7 查看详情\n" +
            "§7 例: §e/chaos info §7或 §e/chaos return"), false);
    }

    /**
     * Moves a nearby tamed dragon, not the player, into the world named by target; every failure
     * path only sends the player a red message and returns.
     */
    private static void dragonTeleport(class_3222 player, class_5321<class_1937> target) {
        // The pattern match both checks and casts the player's world to class_3218; any other
        // world type ends the method silently with no message.
        if (!(player.method_37908() instanceof class_3218 world)) return;
        // Searches a box derived from the player's bounds via method_1014(50.0) for
        // TamedEnderDragonEntity instances, keeping only those whose isTamed() is true.
        List<TamedEnderDragonEntity> dragons = world.method_8390(
            TamedEnderDragonEntity.class,
            player.method_5829().method_1014(50.0),
            d -> d.isTamed()
        );
        if (dragons.isEmpty()) { player.method_7353(class_2561.method_43470("§c附近没有已驯服的末影龙！"), false); return; }
        // The target world is looked up only to confirm it is loaded; the dragon is then moved by
        // key, and t itself is not used further.
        class_3218 t = world.method_8503().method_3847(target);
        if (t == null) { player.method_7353(class_2561.method_43470("§c目标维度未加载！"), false); return; }
        // No sorting is applied to the list, so whichever tamed dragon the lookup lists first is
        // the one moved, even if several are in range.
        dragons.get(0).teleportToWorld(target);
        // The message shows only the path of the key's identifier; for example a key
        // renbevo:deep_dark_realm would print "deep_dark_realm".
        player.method_7353(class_2561.method_43470("§5末影龙已传送至 §7" + target.method_29177().method_12832()), false);
    }

    /**
     * Uses the same world check and tamed-dragon search as dragonTeleport, then hands the skill
     * name to the first dragon found without checking whether the player is riding it.
     */
    private static void dragonSkill(class_3222 player, String skill) {
        if (!(player.method_37908() instanceof class_3218 world)) return;
        List<TamedEnderDragonEntity> dragons = world.method_8390(
            TamedEnderDragonEntity.class,
            player.method_5829().method_1014(50.0),
            d -> d.isTamed()
        );
        if (dragons.isEmpty()) { player.method_7353(class_2561.method_43470("§c附近没有已驯服的末影龙！"), false); return; }
        dragons.get(0).useSelectedSkill(skill);
    }

    // ==================== 防崩溃包装 ====================

    /** 安全执行：捕获所有异常，不让一个命令导致崩溃 */
    private static int safeTeleport(class_2168 src, TeleportAction action) {
        // The action's own int is passed through untouched, so branches that return 0 for a
        // refusal stay 0 and successes stay 1.
        try {
            return action.run();
        } catch (Exception e) {
            // Any Exception subtype is caught, including checked ones declared by the actions; the
            // message text is appended as-is, and the method returns 0 so the dispatcher sees a
            // failed command.
            src.method_9226(() -> class_2561.method_43470("§c✗ 传送失败: " + e.getMessage()), false);
            return 0;
        }
    }

    /**
     * run is declared to throw Exception so the lambdas passed to safeTeleport can call methods
     * with checked exceptions without wrapping them.
     */
    @FunctionalInterface interface TeleportAction { int run() throws Exception; }

    /** 简化的 return 命令构建器 */
    private static LiteralArgumentBuilder<class_2168> ret(
            CommandDispatcher<class_2168> dispatcher, String name, PlayerAction action) {
        // Builds the "return" literal that each realm root attaches; the player is fetched inside
        // the safeTeleport lambda so both player lookup and the realm's return call share one
        // error handler.
        return class_2170.method_9247("return")
            .executes(ctx -> safeTeleport(ctx.getSource(), () -> action.run(ctx.getSource().method_9207())));
    }
    /**
     * Receives the already-resolved player; its int result becomes the command result through
     * safeTeleport.
     */
    @FunctionalInterface interface PlayerAction { int run(class_3222 p) throws Exception; }

    /** 简化的 info 命令构建器 */
    private static LiteralArgumentBuilder<class_2168> info(
            CommandDispatcher<class_2168> dispatcher, String name, String text) {
        // The description string is captured once at registration and the same text is sent on
        // every /<realm> info call, always with result 1.
        return class_2170.method_9247("info")
            .executes(ctx -> {
                ctx.getSource().method_9226(() -> class_2561.method_43470(text), false);
                return 1;
            });
    }

    /**
     * Shared by the realm executors for the "already here" and "not loaded" notices; it sends the
     * message as feedback to the command's source rather than to a looked-up player.
     */
    private static void send(class_2168 src, String msg) {
        src.method_9226(() -> class_2561.method_43470(msg), false);
    }
}
