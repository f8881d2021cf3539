/*
 * Registers the /pvp command tree and turns its arguments into in-world actions: spawning enemies
 * around the calling player, handing out tiered sword-and-shield kits, and running three-wave
 * arenas. Spawning runs spawnPvpEnemy, then createEnemy picks a type by difficulty band, then
 * applyDifficultyScaling raises attributes and adds gear and effects before the entity enters the
 * world. Arenas live in the static ARENAS map shared by startArena, stopArena and tickArenas.
 * startArena records wave one, and tickArenas has to be invoked repeatedly to notice a cleared
 * wave and spawn the next, until wave three is cleared. Kits come from createPvpSword and
 * createPvpShield, each stamped with a display name carrying the level.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renbevo.twilight.dimension.TwilightRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1564;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1613;
import net.minecraft.class_1632;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * PvP竞技场指令
 * 生成各种难度的PvP敌人供玩家训练或挑战
 * 难度越高，敌人越强——从普通僵尸到地狱凋零精英！
 */
public class PvpCommand {

    // 进行中的竞技场：玩家UUID -> 竞技场（难度、当前波数、本波敌人）
    private record Arena(class_2168 source, int difficulty, int wave, List<class_1588> enemies) {}
    /**
     * Keyed by player UUID, so each player has at most one arena; a new put for the same player
     * replaces the old entry.
     */
    private static final Map<UUID, Arena> ARENAS = new HashMap<>();

    /**
     * The integer argument types reject out-of-range input before any handler runs, so handlers
     * only see difficulty 1–10 or weapon level 1–9. The bare /pvp <difficulty> form passes a fresh
     * list that nothing keeps, so those enemies are never tracked as an arena wave.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("pvp")
                .requires(source -> source.method_9259(0))

                // /pvp <difficulty 1-10>
                .then(class_2170.method_9244("difficulty",
                                IntegerArgumentType.integer(1, 10))
                        .executes(ctx -> spawnPvpEnemy(ctx.getSource(),
                                IntegerArgumentType.getInteger(ctx, "difficulty"), new ArrayList<>()))
                )

                // /pvp weapon <level>  — 给玩家对应等级的PvP装备
                .then(class_2170.method_9247("weapon")
                        .then(class_2170.method_9244("level",
                                        IntegerArgumentType.integer(1, 9))
                                .executes(ctx -> givePvpWeapon(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "level")))
                        )
                )

                // /pvp arena <difficulty>  — 开始PvP竞技场
                .then(class_2170.method_9247("arena")
                        .then(class_2170.method_9244("difficulty",
                                        IntegerArgumentType.integer(1, 10))
                                .executes(ctx -> startArena(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "difficulty")))
                        )
                )

                // /pvp stop  — 停止竞技场
                .then(class_2170.method_9247("stop")
                        .executes(ctx -> stopArena(ctx.getSource()))
                )

                // /pvp help
                .then(class_2170.method_9247("help")
                        .executes(ctx -> showHelp(ctx.getSource()))
                )
        );
    }

    // -----------------------------------------------------------------------
    // 核心功能
    // -----------------------------------------------------------------------

    private static int spawnPvpEnemy(class_2168 source, int difficulty, List<class_1588> spawned)
            throws CommandSyntaxException {

        class_3222 player = source.method_9207();
        class_3218 world = (class_3218) player.method_37908();

        // 根据难度生成1-5个敌人
        int count = Math.max(1, difficulty / 2);
        class_2338 playerPos = player.method_24515();

        // count is difficulty/2 with a floor of 1, so difficulties 1–3 spawn one enemy and 10
        // spawns five. For example, difficulty 6 gives 3 enemies at angles 0, 2π/3 and 4π/3, each
        // 14 blocks out.
        for (int i = 0; i < count; i++) {
            class_1588 enemy = createEnemy(difficulty, world);
            if (enemy != null) {
                // 在玩家周围按圆周均匀分布，距离随难度增加（9-18格）
                double angle = 2 * Math.PI * i / count;
                double dist = 8 + difficulty;
                // Cosine drives the X offset and sine the Z offset, placing the enemies on a
                // horizontal circle centred on the player's block.
                double spawnX = playerPos.method_10263() + Math.cos(angle) * dist;
                double spawnZ = playerPos.method_10260() + Math.sin(angle) * dist;

                // Y is the player's block Y, and yaw and pitch start at zero.
                enemy.method_5808(spawnX, playerPos.method_10264(), spawnZ, 0, 0);
                // Scaling and equipping happen before the entity is added to the world, so it
                // appears at full scaled health with its gear already on.
                applyDifficultyScaling(enemy, difficulty);
                world.method_8649(enemy);
                // Only enemies that were actually created are appended to the caller's list;
                // startArena and tickArenas rely on this list as the wave's roster.
                spawned.add(enemy);
            }
        }

        player.method_7353(class_2561.method_43470(
                String.format("§c§l⚔ PvP 挑战！§r §7难度 §e%d/10 §7— §c%d §7个敌人已生成！",
                        difficulty, count)), false);
        player.method_7353(class_2561.method_43470(
                getDifficultyDescription(difficulty)), false);

        return 1;
    }

    private static class_1588 createEnemy(int difficulty, class_3218 world) {
        // Difficulties are grouped in pairs up to 8, while 9 and 10 each get their own type. The
        // default branch only catches values outside 1–10, which the command ranges already
        // exclude.
        return switch (difficulty) {
            case 1, 2 -> new class_1642(world);
            case 3, 4 -> new class_1613(class_1299.field_6137, world);
            case 5, 6 -> new class_1604(class_1299.field_6105, world);
            case 7, 8 -> new class_1632(class_1299.field_6117, world);
            case 9 -> new class_1564(class_1299.field_6090, world);
            case 10 -> new class_1639(class_1299.field_6076, world);
            default -> new class_1642(world);
        };
    }

    private static void applyDifficultyScaling(class_1588 enemy, int difficulty) {
        // At difficulty 10 this gives 1 + 9×0.8 = 8.2× health and 1 + 9×0.6 = 6.4× attack;
        // difficulty 1 leaves both at 1×.
        double hpMult = 1.0 + (difficulty - 1) * 0.8;     // 难度5=4.2倍HP
        double atkMult = 1.0 + (difficulty - 1) * 0.6;    // 难度5=3.4倍攻击

        var hp = enemy.method_5996(class_5134.field_23716);
        var atk = enemy.method_5996(class_5134.field_23721);

        // An attribute lookup can come back null, and in that case the matching stat is simply
        // left unscaled.
        if (hp != null) {
            // The value read from the attribute is multiplied, then capped. A base of 20 at
            // difficulty 10 becomes 164, and the 2000 cap only applies once base × 8.2 goes past
            // it.
            hp.method_6192(Math.min(hp.method_6201() * hpMult, 2000.0)); // 生命上限2000点
            enemy.method_6033((float) hp.method_6194()); // 新生命加成后再补满血
        }
        if (atk != null) {
            atk.method_6192(Math.min(atk.method_6201() * atkMult, 100.0)); // 伤害上限100点
        }

        // 根据难度给敌人装备
        if (difficulty >= 5) {
            // From difficulty 5 the enemy gets a weapon plus an item in each of four more slots.
            // At 8 and above every slot switches to the alternative item set, and only the
            // weapon-slot item is enchanted.
            enemy.method_5673(class_1304.field_6173,
                    enchantWeapon(new class_1799(difficulty >= 8 ?
                            class_1802.field_22022 : class_1802.field_8802), difficulty));
            enemy.method_5673(class_1304.field_6169,
                    new class_1799(difficulty >= 8 ? class_1802.field_22027 : class_1802.field_8805));
            enemy.method_5673(class_1304.field_6174,
                    new class_1799(difficulty >= 8 ? class_1802.field_22028 : class_1802.field_8058));
            enemy.method_5673(class_1304.field_6172,
                    new class_1799(difficulty >= 8 ? class_1802.field_22029 : class_1802.field_8348));
            enemy.method_5673(class_1304.field_6166,
                    new class_1799(difficulty >= 8 ? class_1802.field_22030 : class_1802.field_8285));
        }

        // 难度9-10: 有加成状态效果
        if (difficulty >= 9) {
            // A duration of Integer.MAX_VALUE makes the effects last for the enemy's lifetime in
            // practice. The amplifiers are zero-based, so 2, 3 and 1 mean levels III, IV and II.
            enemy.method_6092(new class_1293(
                    class_1294.field_5904, Integer.MAX_VALUE, 2));
            enemy.method_6092(new class_1293(
                    class_1294.field_5910, Integer.MAX_VALUE, 3));
            enemy.method_6092(new class_1293(
                    class_1294.field_5907, Integer.MAX_VALUE, 1));
        }
    }

    private static class_1799 enchantWeapon(class_1799 weapon, int difficulty) {
        // This is only called for difficulty 5 and up, so enchLevel runs from 2 to 5 (5→2, 8→4,
        // 10→5), and the second enchantment is always capped at 2.
        int enchLevel = Math.min(5, difficulty / 2);
        weapon.method_7978(class_1893.field_9118, enchLevel); // 锋利
        weapon.method_7978(class_1893.field_9124, Math.min(2, enchLevel));
        if (difficulty >= 8) {
            weapon.method_7978(class_1893.field_9110, 3);
        }
        return weapon;
    }

    // -----------------------------------------------------------------------
    // 装备生成（PvP装备——从简单到神话级）
    // -----------------------------------------------------------------------

    private static int givePvpWeapon(class_2168 source, int level)
            throws CommandSyntaxException {

        // Returns 1 after adding one sword and one shield built for the requested level, then
        // sends the player two chat lines.
        class_3222 player = source.method_9207();

        class_1799 sword = createPvpSword(level);
        class_1799 shield = createPvpShield(level);

        player.method_31548().method_7394(sword);
        player.method_31548().method_7394(shield);

        player.method_7353(class_2561.method_43470(
                String.format("§a§l⚔ 获得 §e等级%d PvP装备！", level)), false);
        player.method_7353(class_2561.method_43470(
                "§7" + getPvpWeaponDescription(level)), false);

        return 1;
    }

    private static class_1799 createPvpSword(int level) {
        // Levels 1–5 give plain swords, while 6, 8 and 9 add enchantments.
        var sword = switch (level) {
            case 1 -> new class_1799(class_1802.field_8091);   // 木剑
            case 2 -> new class_1799(class_1802.field_8528);   // 石剑
            case 3 -> new class_1799(class_1802.field_8371);   // 铁剑
            case 4 -> new class_1799(class_1802.field_8845);   // 金剑
            case 5 -> new class_1799(class_1802.field_8802);   // 钻石剑
            case 6 -> {
                var s = new class_1799(class_1802.field_8802);
                s.method_7978(class_1893.field_9118, 4);   // 锋利4
                yield s;
            }
            case 7 -> new class_1799(class_1802.field_22022);  // 下界合金剑
            case 8 -> {
                var s = new class_1799(class_1802.field_22022);
                s.method_7978(class_1893.field_9118, 5);  // 锋利5
                s.method_7978(class_1893.field_9124, 2);
                s.method_7978(class_1893.field_9110, 3);
                s.method_7978(class_1893.field_9119, 3);
                yield s;
            }
            case 9 -> {
                // 尝试使用暮光剑，失败时退回下界合金剑
                try {
                    // If building the item from TwilightRegistry throws anything, the catch falls
                    // back to a sword from the built-in item set with a single level-5
                    // enchantment.
                    var s = new class_1799(TwilightRegistry.TWILIGHT_SWORD);
                    s.method_7978(class_1893.field_9118, 5);
                    s.method_7978(class_1893.field_9124, 2);
                    s.method_7978(class_1893.field_9110, 3);
                    s.method_7978(class_1893.field_9119, 3);
                    s.method_7978(class_1893.field_9101, 1);
                    yield s;
                } catch (Exception e) {
                    var s = new class_1799(class_1802.field_22022);
                    s.method_7978(class_1893.field_9118, 5);
                    yield s;
                }
            }
            // Unreachable from the command because the level argument is limited to 1–9; it yields
            // the level-1 sword.
            default -> new class_1799(class_1802.field_8091);
        };

        // The Name entry holds a JSON text component with italic set to false, so the custom name
        // is not drawn in italics.
        var display = new class_2487();
        display.method_10582("Name",
                String.format("{\"text\":\"§e等级%d PvP之剑\",\"italic\":false}", level));
        // Sets the whole display compound on the stack, carrying the level-stamped name.
        sword.method_7959("display", display);
        return sword;
    }

    private static class_1799 createPvpShield(int level) {
        var shield = new class_1799(class_1802.field_8255);
        if (level >= 6) {
            // Level 6 gives enchantment level 2, and levels 7–9 are capped at 3.
            shield.method_7978(class_1893.field_9119, Math.min(3, level - 4));
        }
        if (level >= 8) {
            shield.method_7978(class_1893.field_9101, 1);
        }

        var display = new class_2487();
        display.method_10582("Name",
                String.format("{\"text\":\"§e等级%d PvP之盾\",\"italic\":false}", level));
        shield.method_7959("display", display);
        return shield;
    }

    // -----------------------------------------------------------------------
    // 竞技场 & 辅助命令
    // -----------------------------------------------------------------------

    private static int startArena(class_2168 source, int difficulty)
            throws CommandSyntaxException {

        class_3222 player = source.method_9207();
        player.method_7353(class_2561.method_43470(
                String.format("§c§l🏟 PvP 竞技场开始！§r §7难度 §e%d/10", difficulty)), false);
        player.method_7353(class_2561.method_43470(
                "§7共3波敌人，每波消灭后进入下一波。"), false);

        // 生成第一波
        List<class_1588> wave = new ArrayList<>();
        // The first wave is spawned before the arena is registered, and the list filled here
        // becomes the roster that tickArenas later checks.
        spawnPvpEnemy(source, difficulty, wave);
        // 开始新竞技场时结束正在进行的竞技场（同 /pvp stop）
        Arena running = ARENAS.put(player.method_5667(), new Arena(source, difficulty, 1, wave));
        // A replaced arena's leftover enemies are removed only after the new wave has spawned.
        // Because the map entry was overwritten, the old arena never advances again.
        if (running != null) running.enemies().forEach(class_1588::method_31472);

        return 1;
    }

    private static int stopArena(class_2168 source) throws CommandSyntaxException {
        // 移除本波剩余敌人，不再生成下一波
        Arena arena = ARENAS.remove(source.method_9207().method_5667());
        if (arena != null) arena.enemies().forEach(class_1588::method_31472);
        // The confirmation is sent whether or not an arena was running.
        source.method_9226(() -> class_2561.method_43470(
                "§7PvP竞技场已停止。"), false);
        return 1;
    }

    // 本波敌人全部死亡后生成下一波（同难度），第3波消灭后竞技场胜利
    public static void tickArenas() {
        // An explicit iterator is used so entries can be removed or replaced while the loop is
        // still walking the map.
        var it = ARENAS.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            Arena arena = entry.getValue();
            // Any living enemy keeps the wave open. An empty roster counts as cleared, so the next
            // wave spawns on the next call.
            if (arena.enemies().stream().anyMatch(class_1588::method_5805)) continue;
            // The wave count starts at 1, so equality with 3 means the last wave has been cleared
            // and the arena is dropped with a victory message.
            if (arena.wave() == 3) {
                it.remove();
                arena.source().method_9226(() -> class_2561.method_43470(
                        "§a§l🏆 PvP 竞技场胜利！§r §73波敌人已全部消灭。"), false);
                continue;
            }
            // The announcement uses the upcoming wave number, so after wave 1 it reads wave 2.
            arena.source().method_9226(() -> class_2561.method_43470(
                    "§c§l🏟 第" + (arena.wave() + 1) + "波！"), false);
            List<class_1588> wave = new ArrayList<>();
            try {
                spawnPvpEnemy(arena.source(), arena.difficulty(), wave);
                // The record is immutable, so advancing means storing a new Arena with wave+1 and
                // the new roster. setValue replaces only the value, so the iteration can continue.
                entry.setValue(new Arena(arena.source(), arena.difficulty(), arena.wave() + 1, wave));
            } catch (CommandSyntaxException e) {
                // If spawning throws, the arena entry is dropped without a further message to the
                // player.
                it.remove();
            }
        }
    }

    private static int showHelp(class_2168 source) {
        // Lists every subcommand and its argument range in one multi-line message, then returns 1.
        source.method_9226(() -> class_2561.method_43470(
                "§e=== PvP 命令帮助 ===\n" +
                        "§a/pvp <1-10>§7 — 生成对应难度的PvP敌人\n" +
                        "§a/pvp weapon <1-9>§7 — 获得对应等级的剑+盾\n" +
                        "§a/pvp arena <1-10>§7 — 开始PvP竞技场\n" +
                        "§a/pvp stop§7 — 停止竞技场\n"+
                        "§7难度1=基础僵尸, 难度10=超级凋零骷髅！"
        ), false);
        return 1;
    }

    // -----------------------------------------------------------------------
    // 描述工具
    // -----------------------------------------------------------------------

    private static String getDifficultyDescription(int diff) {
        // Descriptions follow the same difficulty bands as createEnemy, and any value outside 1–10
        // gives an empty string.
        return switch (diff) {
            case 1, 2 -> "§7低级: 普通僵尸，适合练习基础战斗";
            case 3, 4 -> "§6中级: 骷髅射手，需要走位闪避";
            case 5, 6 -> "§c高级: 掠夺者，有远程攻击！";
            case 7, 8 -> "§4精英: 卫道士，近战极强！";
            case 9 -> "§5宗师: 唤魔者，会召唤牙突！";
            case 10 -> "§d地狱: 凋零骷髅，极限挑战！";
            default -> "";
        };
    }

    private static String getPvpWeaponDescription(int level) {
        // Levels follow createPvpSword's switch, and anything outside 1–9 falls to the default
        // text.
        return switch (level) {
            case 1 -> "木剑+盾 — 入门级PvP";
            case 2 -> "石剑+盾 — 基础战士";
            case 3 -> "铁剑+盾 — 普通战士";
            case 4 -> "金剑+盾 — 优雅战士（高攻速）";
            case 5 -> "钻石剑+盾 — 精英战士";
            case 6 -> "附魔钻石剑+盾 — 高级战士";
            case 7 -> "下界合金剑+盾 — 顶级战士";
            case 8 -> "满附魔下界合金剑+盾 — 冠军级";
            case 9 -> "暮光剑+盾 — 神话级PvP装备！";
            default -> "神秘武器";
        };
    }
}
